/*
 * Describes each recommended app listed from the tool screen as a bundle of resource ids, with
 * titles, subtitles and link Uris resolved only when a Context is supplied. The icon id is public
 * for direct image loading. The other ids are private and go through the getters, so the text
 * follows the given Context's configuration. Each entry uses a tool-specific link resource, so the
 * same app can open a different Uri here than from settings.
 */
package jp.co.briratia.ninarubaby.enums

import android.content.Context
import android.net.Uri
import jp.co.briratia.ninarubaby.R

/**
 * 各アプリのアイテム情報
 */
enum class ToolRecommendAppItem(
    private val titleId: Int,
    private val subtitleId: Int,
    val iconId: Int,
    private val uriId: Int
) {

    NAKIYAMI(
        R.string.app_title_nakiyami,
        R.string.app_sub_title_nakiyami,
        R.drawable.recommend_app_icon_nakiyami,
        R.string.app_link_nakiyami_tool
    ),
    BABYFOOD(
        R.string.app_title_babyfood,
        R.string.app_sub_title_babyfood,
        R.drawable.recommend_app_icon_babyfood,
        R.string.app_link_babyfood_tool
    ),
    PAPANINARU(
        R.string.app_title_papaninaru,
        R.string.app_sub_title_papaninaru,
        R.drawable.recommend_app_icon_papa,
        R.string.app_link_papaninaru_tool
    ),
    NINARUPOCKE(
        R.string.app_title_ninarupocke,
        R.string.app_sub_title_ninarupocke,
        R.drawable.recommend_app_icon_pocke,
        R.string.app_link_ninarupocke_tool
    ),
    SOFUBO_NINARU(
        R.string.app_title_sofuboninaru,
        R.string.app_sub_title_sofuboninaru,
        R.drawable.recommend_app_icon_sofubo,
        R.string.app_link_sofuboninaru_tool
    ),
    KIDS_DOCTOR(
        R.string.app_title_kidsdoctor,
        R.string.app_sub_title_kidsdoctor,
        R.drawable.recommend_app_icon_kids,
        R.string.app_link_kidsdoctor_tool
    );

    fun getTitle(context: Context): String {
        return context.getString(titleId)
    }

    fun getSubtitle(context: Context): String {
        return context.getString(subtitleId)
    }

    /**
     * Uri.parse does not check the string, so a malformed link yields a Uri and fails only when it
     * is opened.
     */
    fun getUri(context: Context): Uri {
        return Uri.parse(context.getString(uriId))
    }
}
