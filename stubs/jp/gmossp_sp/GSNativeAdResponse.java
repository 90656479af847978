// Stand-in for the GMO SSP SDK's GSNativeAdResponse: the fields of a native ad that the app shows; none is ever delivered.
package jp.gmossp_sp;

public interface GSNativeAdResponse {
    String getTitle();

    String getImageUrl();

    String getClickUrl();
}
