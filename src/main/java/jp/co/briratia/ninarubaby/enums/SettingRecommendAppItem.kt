/*
 * Describes each recommended app listed from settings as a bundle of resource ids, with text and
 * links resolved only when a Context is passed in. The icon id is public so a view can load it
 * directly. Title, subtitle and link ids stay private and are read through the getters, so the
 * strings follow the configuration of the given Context. values() returns the entries in
 * declaration order, which sets the order of any list built from them.
 */
package jp.co.briratia.ninarubaby.enums

import android.content.Context
import android.net.Uri
import jp.co.briratia.ninarubaby.R

/**
 * 各アプリのアイテム情報
 */
enum class SettingRecommendAppItem(
    private val titleId: Int,
    private val subtitleId: Int,
    val iconId: Int,
    private val uriId: Int
) {

    NAKIYAMI(
        R.string.app_title_nakiyami,
        R.string.app_sub_title_nakiyami,
        R.drawable.recommend_app_icon_nakiyami,
        R.string.app_link_nakiyami_setting
    ),
    BABYFOOD(
        R.string.app_title_babyfood,
        R.string.app_sub_title_babyfood,
        R.drawable.recommend_app_icon_babyfood,
        R.string.app_link_babyfood_setting
    ),
    PAPANINARU(
        R.string.app_title_papaninaru,
        R.string.app_sub_title_papaninaru,
        R.drawable.recommend_app_icon_papa,
        R.string.app_link_papaninaru_setting
    ),
    NINARUPOCKE(
        R.string.app_title_ninarupocke,
        R.string.app_sub_title_ninarupocke,
        R.drawable.recommend_app_icon_pocke,
        R.string.app_link_ninarupocke_setting
    ),
    SOFUBO_NINARU(
        R.string.app_title_sofuboninaru,
        R.string.app_sub_title_sofuboninaru,
        R.drawable.recommend_app_icon_sofubo,
        R.string.app_link_sofuboninaru_setting
    ),
    KIDS_DOCTOR(
        R.string.app_title_kidsdoctor,
        R.string.app_sub_title_kidsdoctor,
        R.drawable.recommend_app_icon_kids,
        R.string.app_link_kidsdoctor_setting
    );

    fun getTitle(context: Context): String {
        return context.getString(titleId)
    }

    fun getSubtitle(context: Context): String {
        return context.getString(subtitleId)
    }

    /**
     * Uri.parse does not validate its input, so a malformed link string still yields a Uri and any
     * error shows up only when it is opened.
     */
    fun getUri(context: Context): Uri {
        return Uri.parse(context.getString(uriId))
    }
}
