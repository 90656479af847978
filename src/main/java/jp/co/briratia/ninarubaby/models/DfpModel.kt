/*
 * Loads one native custom-template ad for the vaccination schedule in-feed slot and exposes the
 * loaded ad through vaccinationArticleDfp for observers. requestVaccinationArticleDFP builds an
 * AdLoader from string resources and a request from DFPManager. A successful load is written into
 * the private MutableLiveData. A failed load is sent to Crashlytics only for two error codes. A
 * late observer still gets the last loaded ad, because LiveData keeps the last value it was set
 * to.
 */
package jp.co.briratia.ninarubaby.models

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.google.firebase.crashlytics.FirebaseCrashlytics

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.utils.DFPManager

class DfpModel(private val context: Context) {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Holds only the most recent ad: each successful load replaces the earlier value, and it stays
     * empty until a load succeeds.
     */
    private val _vaccinationArticleDfp = MutableLiveData<NativeCustomTemplateAd>()
    val vaccinationArticleDfp : LiveData<NativeCustomTemplateAd>
        get() = _vaccinationArticleDfp

    // 予防接種スケジュールに入るDFP広告のリクエスト
    fun requestVaccinationArticleDFP() {

        // Only an IllegalStateException thrown while building or starting the load is caught; it
        // is recorded, and the caller goes on with no ad.
        try {

            AdLoader.Builder(
                    context,
                    context.getString(R.string.dfp_ad_unit_id_vaccination_schedule_infeed)
            )
                    .forCustomTemplateAd(context.getString(R.string.dfp_custom_template_id),

                            { ad ->
                                // A callback for the client when an ad has loaded successfully.
                                _vaccinationArticleDfp.value = ad
                            },

                            { _, _ ->
                                // A listener for custom click actions
                                // 未実装のため処理なし
                            }
                    )
                    .withAdListener(object : AdListener() {
                        // Any other error code leaves vaccinationArticleDfp unchanged and records
                        // nothing.
                        override fun onAdFailedToLoad(errorCode: Int) {
                            // 表示不要エラー以外のエラーはcrashlyticsで管理
                            if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST || errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
                                crashlytics.recordException(
                                        Exception("DFPリクエストでエラーが発生しました。errorCode = $errorCode")
                                )
                            }
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()
                    .loadAd(DFPManager.getRequest(context))

        } catch (e: IllegalStateException) {

            // IllegalStateExceptionが発生しても処理を続ける
            crashlytics.recordException(e)

        }
    }

}
