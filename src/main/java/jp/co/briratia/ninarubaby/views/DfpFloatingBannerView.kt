/*
 * A LinearLayout that, once configure has run, requests a custom-template native ad and shows its
 * main image as a tappable banner. configure must be called first: it stores the unit id and
 * listener, inflates the banner layout, binds views, attaches the click handler and only then
 * starts the load. When the ad arrives, onDfpLoaded keeps it in the LiveData field,
 * showFloatingBanner loads its image from that field, and an impression is recorded. A tap reads
 * the same stored ad, reports the click to it and passes its in-app flag and link text to the
 * listener.
 */
package jp.co.briratia.ninarubaby.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.utils.DFPManager
import jp.co.briratia.ninarubaby.utils.loadImage

class DfpFloatingBannerView : LinearLayout {

    private var unitId: String? = null

    private var listener: DfpFloatingBannerViewEventListener? = null

    @BindView(R.id.dfpFloatingBannerImage)
    lateinit var mDfpFloatingBannerImage: ImageView

    private val _nativeCustomTemplateAd = MutableLiveData<NativeCustomTemplateAd>()

    companion object {
        val TAG: String = DfpFloatingBannerView::class.java.name
        private const val CUSTOM_TEMPLATE_ID = "11914967"
    }

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * True once configure has stored a unit id, whether or not an ad has loaded since.
     */
    val configured: Boolean
        get() = unitId != null

    fun configure(unitId: String, listener: DfpFloatingBannerViewEventListener) {
        this.unitId = unitId
        this.listener = listener
        // Inflation must come before binding and setupEvents, which both look up the banner
        // ImageView among the children added here.
        inflate(context, R.layout.view_dfp_floating_banner, this)
        ButterKnife.bind(this)
        setupEvents()

        AdLoader.Builder(
            context, this.unitId
        )
            .forCustomTemplateAd(CUSTOM_TEMPLATE_ID, { this.onDfpLoaded(it) }) {
                // The second handler receives custom clicks on the template and only logs the
                // asset name it is given.
                _: NativeCustomTemplateAd?, s: String? ->
                Log.d(TAG, "DFP just happend for $s")
            }
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build().loadAd(DFPManager.getRequest(context))
    }

    private fun setupEvents() {
        findViewById<ImageView>(R.id.dfpFloatingBannerImage).setOnClickListener {
            // A tap before any ad has loaded finds no stored value and does nothing.
            _nativeCustomTemplateAd.value?.let { ad: NativeCustomTemplateAd? ->
                ad!!.performClick("MainImage")
                // String.toBoolean is true only for "true" in any letter case, so any other text,
                // or a missing asset that prints as "null", gives false.
                val isBrowseInApp = ad.getText("IsBrowseInApp").toString().toBoolean()
                val url = ad.getText("LinkURL").toString()
                listener?.onClickFloatingBanner(isBrowseInApp, url)
            }
        }
    }

    private fun onDfpLoaded(nativeCustomTemplateAd: NativeCustomTemplateAd) {
        // Stored first because showFloatingBanner reads the ad back from this field rather than
        // from its argument.
        this._nativeCustomTemplateAd.value = nativeCustomTemplateAd
        showFloatingBanner()
        nativeCustomTemplateAd.recordImpression()
    }

    private fun showFloatingBanner() {
        _nativeCustomTemplateAd.value?.let { ad: NativeCustomTemplateAd? ->
            val uri: Uri = ad!!.getImage("MainImage").uri
            val view = findViewById<ImageView>(R.id.dfpFloatingBannerImage)
            uri.loadImage(view)
        }

    }
}
