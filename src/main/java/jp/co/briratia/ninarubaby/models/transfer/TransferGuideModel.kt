/*
 * Decides whether to show the transfer guide: it shows once the launch count reaches seven (six
 * launches does not), and stops for good after saveAsDisplayed marks it finished.
 */
package jp.co.briratia.ninarubaby.models.transfer

import jp.co.briratia.ninarubaby.models.UserModel

class TransferGuideModel {

    fun saveAsDisplayed() {
        UserModel.finishTransferGuide()
    }

    fun canDisplay(): Boolean {
        return !UserModel.isTransferGuideFinished() && UserModel.getLaunchAppCount() >= LAUNCH_COUNT_THRESHOLD
    }

    companion object {

        /** 引継ぎガイドを表示するかのしきい値 */
        private const val LAUNCH_COUNT_THRESHOLD = 7
    }

}
