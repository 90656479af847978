/*
 * setupDFP accepts a nullable NativeCustomTemplateAd plus an Int unit id; resetDfpData takes
 * nothing.
 */
package jp.co.briratia.ninarubaby.entities.interfaces

import com.google.android.gms.ads.formats.NativeCustomTemplateAd

interface InfeedDfpInterface {
    fun setupDFP(customTemplateAd: NativeCustomTemplateAd?, adUnitId: Int)
    fun resetDfpData()
}
