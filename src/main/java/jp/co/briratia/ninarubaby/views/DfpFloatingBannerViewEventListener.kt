/*
 * Receives banner taps with the ad's in-app flag and link URL.
 */
package jp.co.briratia.ninarubaby.views

import java.util.EventListener

interface DfpFloatingBannerViewEventListener : EventListener {
    fun onClickFloatingBanner(isBrowseInApp: Boolean, linkUrl: String)
}
