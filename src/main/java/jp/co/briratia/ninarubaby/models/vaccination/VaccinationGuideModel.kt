/*
 * Decides whether to show the vaccination schedule guide popup from the displayed flag, the
 * current child and the app launch count held by UserModel; saveAsDisplayed asks UserModel to mark
 * the popup as displayed.
 */
package jp.co.briratia.ninarubaby.models.vaccination

import jp.co.briratia.ninarubaby.entities.ChildEntity
import jp.co.briratia.ninarubaby.models.UserModel

class VaccinationGuideModel {

    companion object {
        private const val MONTH_OLD_THRESHOLD = 1
        private const val LAUNCH_COUNT_THRESHOLD = 6
    }

    fun needsToDisplayGuide(): Boolean {
        return shouldShowPopup(
            isAlreadyDisplayed = isAlreadyDisplayed(),
            child = UserModel.getCurrentChild(),
            launchCount = UserModel.getLaunchAppCount()
        )
    }

    /**
     * Works only on its arguments; e.g. not yet shown, child 1 month old and 6 launches gives
     * true, while 5 launches or 0 months gives false.
     */
    fun shouldShowPopup(isAlreadyDisplayed: Boolean, child: ChildEntity, launchCount: Int): Boolean {
        if (isAlreadyDisplayed) return false
        if (child.monthsOld() < MONTH_OLD_THRESHOLD) return false

        return launchCount >= LAUNCH_COUNT_THRESHOLD
    }

    fun saveAsDisplayed() {
        UserModel.setVaccinationSchedulePopupAsDisplayed()
    }

    private fun isAlreadyDisplayed():Boolean {
        return UserModel.isVaccinationSchedulePopupDisplayed()
    }
}
