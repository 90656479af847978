/*
 * Loads Google Mobile Ads: a banner into a view found by id, and native ads for the past-article
 * and archived-article list adapters. Each native request builds an AdLoader from the
 * ContextManager context and a unit id from string resources. It places the AdChoices icon top
 * right, hands each loaded ad to the adapter and redraws the whole list. Load failures are only
 * recorded to Crashlytics as a non-fatal exception, so the list simply stays without ads.
 */
package jp.co.briratia.ninarubaby.ui.home.ads

import android.view.View

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.firebase.crashlytics.FirebaseCrashlytics

import jp.co.briratia.ninarubaby.ContextManager
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.views.adapters.articleAdapter.ArchivedArticleAdapter
import jp.co.briratia.ninarubaby.views.adapters.articleAdapter.PastArticleAdapter

class AdMobAdvertisement {

    fun requestBottomRectangleBanner(targetView: View) {
        // targetView must contain an AdView with this id, or the loadAd call below fails.
        val adView = targetView.findViewById<AdView>(R.id.admob_below_past_article)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    fun requestPastArticleInfeed(adapter: PastArticleAdapter) {
        val context = ContextManager.getInstance().context
        val adAppId = context.getString(R.string.admob_ad_unit_id_past_articles_infeed)
        val adLoader = AdLoader.Builder(context, adAppId)
            .forUnifiedNativeAd { ad : UnifiedNativeAd ->
                adapter.setupAdMob(ad)
                // Runs once per loaded ad; notifyDataSetChanged rebinds every row, not just the ad
                // slot.
                adapter.notifyDataSetChanged()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    // The errorCode is dropped, so every failure is logged with the same message.
                    FirebaseCrashlytics.getInstance().recordException(Exception("admobのロードに失敗しました"))
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build())
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun requestArchivedArticleInfeed(adapter: ArchivedArticleAdapter) {
        val context = ContextManager.getInstance().context
        val adAppId = context.getString(R.string.admob_ad_unit_id_archived_articles_infeed)
        val adLoader = AdLoader.Builder(context, adAppId)
            .forUnifiedNativeAd { ad : UnifiedNativeAd ->
                adapter.setupAdMob(ad)
                adapter.notifyDataSetChanged()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("admobのロードに失敗しました"))
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()).build()
        // Asks for up to 3 native ads in one request, so the callback above can run up to three
        // times. The past-article request loads only one.
        adLoader.loadAds(AdRequest.Builder().build(), 3)
    }
}
