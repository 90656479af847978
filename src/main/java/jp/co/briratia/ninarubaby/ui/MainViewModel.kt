/*
 * Decides whether the main screen shows the registration dialog and the tool guide, from times and
 * flags kept in UserModel. The dialog needs a recorded email time less than 24 hours old. The
 * guide needs a first-install version code below 251 and no expired flag.
 */
package jp.co.briratia.ninarubaby.ui

import java.util.Date

import jp.co.briratia.ninarubaby.AppViewModel
import jp.co.briratia.ninarubaby.models.UserModel

import org.joda.time.DateTime

class MainViewModel : AppViewModel() {
    // one day in milliseconds
    private val secondsForOneDay: Long = 1000L * 60 * 60 * 24

    fun canShowNotCompleteRegistrationDialog(): Boolean {
        // A stored time of zero always gives false.
        return UserModel.getTransferConformationEmailTime() != 0.toLong() && !isOver24Hours(UserModel.getTransferConformationEmailTime())
    }

    private fun isOver24Hours(emailTime: Long): Boolean {
        val current = Date()
        return (current.time - emailTime) > secondsForOneDay
    }

    fun canShowToolGuideView(): Boolean {

        // First Install Version
        if(UserModel.getFirstInstallVersionCode() == 0) {
            UserModel.setFirstInstallVersionCode()
        }

        return (UserModel.getFirstInstallVersionCode() < 251) && !UserModel.isToolGuideExpired()
    }

    fun saveAsToolGuideUsed() {
        UserModel.setToolGuideExpired()
    }


    fun saveAsToolGuideIfExpired() {
        val DAY = 24 * 60 * 60 * 1000L
        val WEEK = DAY * 7L

        val toolGuideFirstDisplayTime = UserModel.getToolGuideFirstDisplayTime()
        val currentStartDate = DateTime.now().withTimeAtStartOfDay()
        val currentTime = currentStartDate.toDate().time
        val diff = currentTime - toolGuideFirstDisplayTime

        // Under one year the guide expires after a day, otherwise after a week. For example, a
        // first display three midnights ago gives a diff of three days, which expires only the
        // under-one case.
        val expiredTime = if(UserModel.getCurrentChild().yearsOld()<1) DAY else WEEK

        if (diff > expiredTime) {
            UserModel.setToolGuideExpired()
        }
    }

    fun setToolGuideFirstDisplay() {
        val currentStartDate = DateTime.now().withTimeAtStartOfDay()
        if(currentStartDate.toDate().time == UserModel.getToolGuideFirstDisplayTime()) {
            UserModel.setToolGuideFirstDisplayTime()
        }
    }



}
