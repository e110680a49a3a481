package com.telbero.android.app14753;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher = 2131230885, sg_unified_launch_screen_2 = 2131230917, sg_unified_launch_screen_tablet_2 = 2131230918, com_braze_push_large_notification_icon = 2131230828, com_braze_push_small_notification_icon = 2131230829;
    }

    public static final class id {
        private id() {}

        public static int ivSplashScreen = 2131296566, UnifiedLaunchScreenLayer1 = 2131296262, UnifiedLaunchScreenLayer2 = 2131296263, bottomConstraint2 = 2131296353, leadingConstraint2 = 2131296569, topConstraint2 = 2131296703, trailingConstraint2 = 2131296706;
    }

    public static final class integer {
        private integer() {}

        public static int react_native_dev_server_port = 2131361797;
    }

    public static final class string {
        private string() {}

        public static int emarsys_application_code = 2131689599, google_crash_reporting_api_key = 2131689618, google_storage_bucket = 2131689619, google_app_id = 2131689617, default_notification_channel_id = 2131689598, klaviyo_public_api_key = 2131689623, app_name = 2131689501, emarsys_merchant_id = 2131689600, project_id = 2131689634, com_braze_api_key = 2131689540, react_native_dev_server_ip = 2131689636, google_api_key = 2131689616, com_braze_custom_endpoint = 2131689541, gcm_defaultSenderId = 2131689612;
    }

    public static final class bool {
        private bool() {}

        public static int com_braze_handle_push_deep_links_automatically = 2131034114, com_braze_push_deep_link_back_stack_activity_enabled = 2131034115, isTabletApp = 2131034116;
    }

    public static final class color {
        private color() {}

        public static int primary_dark = 2131099904;
    }

    public static final class layout {
        private layout() {}

        public static int unified_launch_screen_tablet = 2131492971, sg_splashscreen_container = 2131492967, unified_splash_screen = 2131492972;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400, ic_push_notification_shopping_cart = 2131558401;
    }

    public static final class style {
        private style() {}

        public static int SplashScreen_Fullscreen = 2131755408, AppTheme = 2131755015;
    }
}
