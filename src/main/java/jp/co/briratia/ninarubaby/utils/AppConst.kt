/*
 * Holds app-wide constants: site domains and the HTTPS roots built from them, key names, a path
 * segment, the User-Agent value that TaikendanApi sends, and string resource IDs for ad units.
 */
package jp.co.briratia.ninarubaby.utils

import jp.co.briratia.ninarubaby.R

/**
 * 定数
 */
object AppConst {

    /** ベビーネットのドメイン */
    const val BABYNET_DOMAIN = "parenting-site.example"

    /** ベビーネットのURL */
    const val BABYNET_ROOT = "https://${BABYNET_DOMAIN}"

    /** ハックのドメイン */
    const val HACK_DOMAIN = "hack-site.example"

    /** ハックのURL */
    const val HACK_ROOT = "https://${HACK_DOMAIN}"

    const val PACKAGE_NAME = "jp.co.briratia.ninarubaby"

    const val UID = "uid"
    const val EMAIL = "email"
    const val SOURCE_IDENTITY_KEY = "transferSourceActivityName"
    const val IS_TRANSFER_ACCOUNT_TERMINATION = "isTransferAccountTermination"

    /**
     * baby announcement path
     */
    const val BABY_ANNOUNCEMENT_PATH = "baby_announcement"

    /**
     * Sent verbatim as the User-Agent header by TaikendanApi.setUpFuel.
     */
    const val ADDITIONAL_USER_AGENT = "jp.co.briratia.ninaru-baby/3.9"

    /**
     * 公式ページの製品ページ
     */
    const val CORPORATE_PRODUCT_ROOT = "https://corporate.example/product/app/"

    /**
     * These hold string resource IDs, not the ad unit IDs themselves; resolve them with
     * Context.getString before use.
     */
    val DFP_AD_UNIT_ID_MAIN_PAST_INFEED_ANDROID = R.string.dfp_ad_unit_id_main_past_infeed_android
    val DFP_AD_UNIT_ID_MAIN_PAST_INFEED_2_ANDROID =
        R.string.dfp_ad_unit_id_main_past_infeed_2_android
    val DFP_AD_UNIT_ID_MAIN_INFEED = R.string.dfp_ad_unit_id_main_infeed
    val DFP_AD_UNIT_ID_MAIN_NEW2ND_INFEED = R.string.dfp_ad_unit_id_main_new2nd_infeed
}
