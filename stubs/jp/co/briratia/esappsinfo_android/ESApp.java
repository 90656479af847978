// Replacement for the maker's esappsinfo_android ESApp: the sister apps, each with its package name, a short code and its Ad Manager targeting key.
package jp.co.briratia.esappsinfo_android;

public enum ESApp {
    NINARU("jp.co.briratia.ninaru", "nr"),
    NINARUBABY("jp.co.briratia.ninarubaby", "nb"),
    NINARUPOCKE("jp.co.briratia.ninarupocke", "np");

    private final String packageName;

    private final String shortCode;

    ESApp(String packageName, String shortCode) {
        this.packageName = packageName;
        this.shortCode = shortCode;
    }

    String getPackageName() {
        return packageName;
    }

    String getShortCode() {
        return shortCode;
    }

    /** The Ad Manager key-value key saying whether this app is installed, e.g. "installed_np". */
    public String getAdManagerKeyOfAppInstalled() {
        return "installed_" + shortCode;
    }
}
