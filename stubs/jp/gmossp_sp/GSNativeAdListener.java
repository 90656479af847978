// Stand-in for the GMO SSP SDK's GSNativeAdListener.
package jp.gmossp_sp;

import java.util.List;

public interface GSNativeAdListener {
    void onLoadedAds(List<GSNativeAdResponse> nativeAds);

    void onFailLoadedAds(String reason);
}
