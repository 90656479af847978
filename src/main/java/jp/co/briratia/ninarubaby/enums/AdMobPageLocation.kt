/*
 * Marks where interstitial AdMob ads are shown.
 */
package jp.co.briratia.ninarubaby.enums

/**
 *AdMob(Inter)広告表示場所
 */
enum class AdMobPageLocation {
    /** ホーム */
    HOME,

    READ_MORE,

}
