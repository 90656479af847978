/*
 * Decides whether the timeline popup is shown and where its target button sits. The no-argument
 * shouldShowPopup gathers the current child's days old, the launch count and two flags from
 * UserModel. The overload then rejects, in order: days old outside 70 to 88 inclusive, fewer than
 * 5 launches, a timeline already opened, or a popup already displayed.
 */
package jp.co.briratia.ninarubaby.models

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import jp.co.briratia.ninarubaby.R

import kotlin.ranges.IntRange

class TimelinePopupModel {

    fun shouldShowPopup(): Boolean {
        val daysOld = UserModel.getCurrentChild().daysOld()
        val launchAppCount = UserModel.getLaunchAppCount()
        val isTimelineOpened = UserModel.isTimelineOpened()
        val isPopupDisplayed = UserModel.isTimelinePopupDisplayed()
        return shouldShowPopup(daysOld, launchAppCount, isTimelineOpened, isPopupDisplayed)
    }

    fun shouldShowPopup(
            daysOld: Int,
            launchAppCount: Int,
            isTimelineOpened: Boolean,
            isPopupDisplayed: Boolean
    ): Boolean {
        val availableDaysOldRange = IntRange(70, 88)
        if (!availableDaysOldRange.contains(daysOld)) { // ポップアップの有効期間外なら
            return false
        }

        val launchCountThreshold = 5
        if (launchAppCount < launchCountThreshold) { // 起動回数が閾値未満なら
            return false
        }

        if (isTimelineOpened) { // 既にタイムラインが開かれたことがあるなら
            return false
        }

        return !isPopupDisplayed
    }

    /**
     * タイムラインの表示ボタンのY座標を取得する
     * @param parentView Viewの階層の一番上のView
     * @return topYValue ボタンのY座標
     */
    fun getTimelineButtonPoint(parentView: View): Int {
        val newArticlesView = parentView.findViewById<View>(R.id.view_main_under_new_articles)
        // Heights and positions read 0 until the views are laid out, so this result is meaningful
        // only after layout.
        val newArticlesViewTopYValue = newArticlesView.top
        val newArticlesViewBottomYValue =
                parentView.height - newArticlesView.height

        val dpToTopY = 20
        val bottomYValueOfGroupPast =
                parentView.findViewById<RelativeLayout>(R.id.home_past_articles_logo_wrap).height -
                        dpToPx(dpToTopY)

        // Worked example: top 1500, parent 1920 and view 300 give 1620; a logo wrap of 200 minus
        // an offset of 60 gives 140; so 1500 - 1620 - 140 = -260.
        return newArticlesViewTopYValue - newArticlesViewBottomYValue - bottomYValueOfGroupPast
    }

    companion object {

        @JvmStatic
        fun newInstance(context: Context): TimelinePopupModel {
            return TimelinePopupModel()
        }
    }
}
