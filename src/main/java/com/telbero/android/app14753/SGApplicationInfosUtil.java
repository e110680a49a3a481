/*
 * Process-wide tablet flag, set by MainActivity's orientation check and read by SplashScreen.
 */
package com.telbero.android.app14753;

public class SGApplicationInfosUtil {
    private static boolean isTabletApp;

    public static boolean isIsTabletApp() {
        return isTabletApp;
    }

    public static void setIsTabletApp(boolean isTabletApp) {
        SGApplicationInfosUtil.isTabletApp = isTabletApp;
    }
}
