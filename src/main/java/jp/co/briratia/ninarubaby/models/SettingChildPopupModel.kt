/*
 * Decides whether the child-settings popup should appear. The no-argument shouldShowPopup pulls
 * the launch count, closed flag and first-display time from UserModel and passes them to the
 * overload. The overload needs at least 10 launches, a first display no more than 14 days back,
 * and the popup not yet closed.
 */
package jp.co.briratia.ninarubaby.models

import android.content.Context

import java.util.Date

import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils

import org.joda.time.DateTime

class SettingChildPopupModel constructor(private val context: Context) {

    fun shouldShowPopup(): Boolean {
        val launchAppCount = UserModel.getLaunchAppCount()
        val isPopupClosed = UserModel.isSettingChildPopupClosed()
        val firstDisplayDate = UserModel.getSettingChildPopupFirstDisplayTime()
        return shouldShowPopup(launchAppCount, isPopupClosed, firstDisplayDate)
    }

    fun shouldShowPopup(
            launchAppCount: Int,
            isPopupClosed: Boolean,
            firstDisplayDate: Long
    ): Boolean {
        val launchCountThreshold = 10
        if (launchAppCount < launchCountThreshold) {
            return false
        }
        // firstDisplayDate is in epoch milliseconds; a difference of 14 days still passes, and 15
        // fails.
        if (!isWithinValidPeriodDays(firstDisplayDate)) {
            return false
        }
        return !isPopupClosed
    }

    fun isWithinValidPeriodDays(firstDisplayDate: Long): Boolean {
        val validPeriodDaysThreshold = 14
        return NinarubabyDateUtils.getDiffDays(Date(firstDisplayDate), Date()) <= validPeriodDaysThreshold
    }

    fun setPopupStateToClosed() {
        UserModel.setSettingChildPopupStateToClosed()
    }

    fun setPopupFirstDisplayTime() {
        // Start of today in the device time zone, compared exactly against the stored millisecond
        // value.
        val todayDate = DateTime.now().withTimeAtStartOfDay().toDate()
        val startDateTime = UserModel.getSettingChildPopupFirstDisplayTime()
        if (todayDate.time == startDateTime) {
            UserModel.setSettingChildPopupFirstDisplayTime()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(context: Context): SettingChildPopupModel {
            return SettingChildPopupModel(context)
        }
    }
}
