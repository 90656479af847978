// Stand-in for the GMO SSP SDK's GSNativeAdRequest: a zone id and the listener for its result.
package jp.gmossp_sp;

public class GSNativeAdRequest {
    private final String zoneId;

    private GSNativeAdListener listener;

    public GSNativeAdRequest(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setListener(GSNativeAdListener listener) {
        this.listener = listener;
    }

    String getZoneId() {
        return zoneId;
    }

    GSNativeAdListener getListener() {
        return listener;
    }
}
