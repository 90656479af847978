/*
 * Decides whether the area-selection popup and a separate weather popup should appear, and records
 * through UserModel that each was shown. needsToDisplayGuide collects the displayed flag, stored
 * area, current child and launch count, and passes them to isNeedsToDisplay. canShowSeparatePopUp
 * reuses that check; if it fails, it falls back to an age test plus flags read straight from
 * shared preferences.
 */
package jp.co.briratia.ninarubaby.models

import android.content.Context

import jp.co.briratia.ninarubaby.ContextManager
import jp.co.briratia.ninarubaby.entities.ChildEntity
import jp.co.briratia.ninarubaby.entities.UserAreaEntity
import jp.co.briratia.ninarubaby.enums.PrefKeysEnum

class WeatherInfoGuideModel {

    /**
     * 地域選択ポップアップを表示するかチェックする。
     * @return Boolean
     */
    fun needsToDisplayGuide(): Boolean {
        val isAlreadyDisplayed = this.isAlreadyDisplayed
        val userArea = UserModel.getCurrentArea()
        val child = UserModel.getCurrentChild()
        val launchCount = UserModel.getLaunchAppCount()
        return this.isNeedsToDisplay(isAlreadyDisplayed, userArea, child, launchCount)
    }

    /**
     * 地域選択ポップアップが表示されたことを保存する
     */
    fun saveAsDisplayed(context: Context) {
        UserModel.finishWeatherInfoGuide()
    }

    /**
     * 個別の天気情報ポップアップが表示されたことを保存する
     */
    fun saveAsSeparateDisplayed() {
        UserModel.finishSeparateWeatherInfoGuide()
    }

    fun isNeedsToDisplay(
            isAlreadyDisplayed: Boolean,
            userArea: UserAreaEntity?,
            child: ChildEntity?,
            launchCount: Int): Boolean {
        if (isAlreadyDisplayed) { // 表示済みなら表示しない
            return false
        }

        // すでに地域情報を持っていれば表示しない
        if (userArea != null) {
            return false
        }

        // 生後30日未満の子供には表示しない
        if (child != null) {
            // A null child skips this age test; daysOld 29 returns false, and 30 moves on to the
            // launch check.
            val daysOld = child.daysOld()
            val daysOldThreshold = 30
            if (daysOld < daysOldThreshold) {
                return false
            }
        }

        // 2回目以上の起動時のみ
        val launchCountThreshold = 2
        return launchCount >= launchCountThreshold
    }

    /**
     * 個別の天気情報ポップアップを表示するかチェックする
     * @return Boolean
     */
    fun canShowSeparatePopUp(): Boolean {

        // 地域選択ポップアップの対象であるか、
        // 対象月齢で個別ポップアップが未表示かつ起動回数が2回以上なら表示する
        val pref = ContextManager.instance.context
                .getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE)
        // Reads the shared launch-count key directly rather than through UserModel.
        val appSeparateWeatherInfoGuideLaunchCount = pref.getInt(
                PrefKeysEnum.LAUNCH_APP_COUNT_KEY.key, 0)
        val isSeparateWeatherInfoGuideDisplayed = pref.getBoolean(
                PrefKeysEnum.IS_WEATHER_SEPARATE_POPUP_FINISHED.key,
                false
        )
        // && binds tighter than ||, so this is needsToDisplayGuide() or all three separate-popup
        // conditions together. When the first is true, the preference values are read but unused.
        return this.needsToDisplayGuide() ||
                this.checkSeigoRangeForSeparatePopUp() &&
                !isSeparateWeatherInfoGuideDisplayed &&
                appSeparateWeatherInfoGuideLaunchCount >= 2
    }

    /**
     * 子供が生後6ヶ月2日以上かどうかをチェックする
     * @return Boolean
     */
    fun checkSeigoRangeForSeparatePopUp(): Boolean {
        val child = UserModel.getCurrentChild()
        val y_m_dsOld = child.ymDsOld
        val monthsOld = child.monthsOld()
        // Index 5 of ymDsOld is used as the day component; a null there throws.
        val days = y_m_dsOld[5]!!
        val daysRange = 2
        // 6 months 1 day gives false, 6 months 2 days gives true, 7 months 0 days gives true, and
        // 5 months gives false on any day.
        return (monthsOld == 6 && days >= daysRange) || monthsOld >= 7
    }

    private val isAlreadyDisplayed: Boolean
        get() {
            return UserModel.isWeatherInfoGuideFinished()
        }

    companion object {

        private const val DAYS_OLD_THRESHOLD = 2

        private const val LAUNCH_COUNT_THRESHOLD = 30
    }
}
