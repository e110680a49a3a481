/*
 * Receives Firebase Cloud Messaging events and passes them to up to three push providers. Each
 * provider is used only when its key string is non-empty. New tokens go to Emarsys and Klaviyo.
 * Incoming messages are offered to Emarsys, then Braze, then Klaviyo, and a shared flag stops
 * later providers once one handles the message.
 */
package com.telbero.android.app14753;

import com.braze.push.BrazeFirebaseMessagingService;
import com.emarsys.Emarsys;
import com.emarsys.service.EmarsysFirebaseMessagingServiceUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.klaviyo.analytics.Klaviyo;
import com.klaviyo.pushFcm.KlaviyoNotification;
import com.klaviyo.pushFcm.KlaviyoRemoteMessage;

public class SGFirebaseMessagingService extends FirebaseMessagingService {

      @Override
      public void onNewToken(String token) {
        super.onNewToken(token);
        if (!getResources().getString(R.string.emarsys_application_code).equals("")) {
          Emarsys.getPush().setPushToken(token);
        }

        if (!getResources().getString(R.string.klaviyo_public_api_key).equals("")) {
          Klaviyo.INSTANCE.setPushToken(token);
        }
      }

      @Override
      public void onMessageReceived(RemoteMessage remoteMessage) {
        // handle emarsys push notification
        super.onMessageReceived(remoteMessage);
        // If Emarsys handles the message, Braze and Klaviyo are skipped. If Emarsys is
        // unconfigured, the flag stays false and Braze gets the message next.
        boolean handled = false;
        if (!getResources().getString(R.string.emarsys_application_code).equals("")) {
          handled = EmarsysFirebaseMessagingServiceUtils.handleMessage(this, remoteMessage);
        }
        // handle braze push notification
        if (!getResources().getString(R.string.com_braze_api_key).equals("")) {
          if (!handled) {
            handled = BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage);
          }
        }
        // handle klaviyo push notification
        if (!getResources().getString(R.string.klaviyo_public_api_key).equals("")) {
          if (!handled) {
            // Klaviyo only displays messages it recognizes as its own. Its result is not recorded
            // because no provider follows it.
            if (KlaviyoRemoteMessage.INSTANCE.isKlaviyoMessage(remoteMessage)) {
              KlaviyoNotification notification = new KlaviyoNotification(remoteMessage);
              notification.displayNotification(this);
            }
          }
        }
      }

}
