// Stand-in for the GMO SSP SDK's GSAdManager: there is no ad network offline, so every native ad request ends in its listener's onFailLoadedAds, posted on the main looper.
package jp.gmossp_sp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GSAdManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private GSAdManager() {
    }

    public static void init(Context context) {
    }

    public static void requestAds(GSNativeAdRequest request) {
        final GSNativeAdListener listener = request.getListener();
        MAIN.post(() -> {
            if (listener != null) {
                listener.onFailLoadedAds("No ad for zone " + request.getZoneId());
            }
        });
    }
}
