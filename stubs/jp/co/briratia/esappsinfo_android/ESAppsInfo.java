// Replacement for the maker's esappsinfo_android ESAppsInfo: asks the PackageManager which of the sister apps (ESApp) are installed.
package jp.co.briratia.esappsinfo_android;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class ESAppsInfo {
    private static final String FIREBASE_USER_PROPERTY_KEY_OF_INSTALLED_APPS = "installed_apps";

    private final PackageManager packageManager;

    public ESAppsInfo(Context context) {
        this.packageManager = context.getPackageManager();
    }

    public boolean isInstalled(ESApp app) {
        try {
            packageManager.getPackageInfo(app.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public String getFirebaseUserPropertyKeyOfInstalledApps() {
        return FIREBASE_USER_PROPERTY_KEY_OF_INSTALLED_APPS;
    }

    /** The short codes of the installed sister apps in ESApp order, e.g. "nb,np". */
    public String installedAppsAsShortCodeByCommaSeparated() {
        List<String> codes = new ArrayList<>();
        for (ESApp app : ESApp.values()) {
            if (isInstalled(app)) {
                codes.add(app.getShortCode());
            }
        }
        return String.join(",", codes);
    }
}
