/*
 * Checks that the messaging service passes a new token to Emarsys and Klaviyo, and that each
 * message is shown only by the first provider whose data key it carries, in the order Emarsys,
 * Braze, Klaviyo.
 */
package com.telbero.android.app14753;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SGFirebaseMessagingServiceTest {
  /**
   * JUnit makes a new test instance per test, so each test gets its own created service.
   */
  private final SGFirebaseMessagingService service =
      Robolectric.buildService(SGFirebaseMessagingService.class).create().get();
  private final NotificationManager manager =
      RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

  /** The notifications that one message to the service brings. */
  private List<Notification> receive(Map<String, String> data) {
    // Clears earlier notifications so the returned list holds only what this message posted.
    manager.cancelAll();
    service.onMessageReceived(new RemoteMessage(data));
    return shadowOf(manager).getAllNotifications();
  }

  @Test
  public void newTokenReachesEmarsysAndKlaviyo() {
    service.onNewToken("fcm-token");
    assertEquals("push token set: fcm-token", ShadowLog.getLogsForTag("Emarsys").get(0).msg);
    assertEquals("push token set: fcm-token", ShadowLog.getLogsForTag("Klaviyo").get(0).msg);
  }

  @Test
  public void firstProviderToClaimAMessageShowsItsNotification() {
    // For example "ems_msg,_ab,_k" puts all three keys in one message and expects only Emarsys's
    // notification, on the channel named after the provider.
    String[][] cases = {
        {"ems_msg", "Emarsys"}, {"_ab", "Braze"}, {"_k", "Klaviyo"}, {"ems_msg,_ab,_k", "Emarsys"}, {"_ab,_k", "Braze"}};
    for (String[] keysAndProvider : cases) {
      Map<String, String> data = new HashMap<>(Map.of("title", "Sale", "body", "50% off"));
      for (String key : keysAndProvider[0].split(",")) {
        data.put(key, "1");
      }
      List<Notification> notifications = receive(data);
      assertEquals(keysAndProvider[0], 1, notifications.size());
      Notification notification = notifications.get(0);
      assertEquals(keysAndProvider[1], notification.getChannelId());
      assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
      // A tap opens MainActivity with the message's data.
      Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
      assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
      assertEquals("Sale", tap.getStringExtra("title"));
    }
  }

  @Test
  public void messageNoProviderClaimsShowsNothing() {
    // With none of the three keys no provider claims the message, so nothing is posted.
    assertTrue(receive(Map.of("title", "Sale", "body", "50% off")).isEmpty());
  }
}
