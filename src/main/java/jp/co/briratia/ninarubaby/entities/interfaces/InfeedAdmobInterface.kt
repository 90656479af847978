/*
 * Implementers receive a non-null UnifiedNativeAd through setupAdMob to show it.
 */
package jp.co.briratia.ninarubaby.entities.interfaces

import com.google.android.gms.ads.formats.UnifiedNativeAd

interface InfeedAdmobInterface {
    fun setupAdMob(ad: UnifiedNativeAd)
}
