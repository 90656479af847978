/*
 * Decides whether the Taikendan guide appears. The no-argument check reads the displayed flag and
 * launch count from UserModel and passes them to the overload, which returns false once the guide
 * is displayed and otherwise needs LAUNCH_COUNT_THRESHOLD launches.
 */
package jp.co.briratia.ninarubaby.models

class TaikendanGuideModel {

    /**
     * チュートリアルを表示するかチェックする。
     * @return Boolean
     */
    fun needsToDisplayGuide(): Boolean {
        val isAlreadyDisplayed = this.isAlreadyDisplayed
        val launchCount = UserModel.getLaunchAppCount()
        return this.needsToDisplayGuide(isAlreadyDisplayed, launchCount)
    }

    fun saveAsDisplayed() {
        UserModel.finishTaikendanGuide()
    }

    private val isAlreadyDisplayed: Boolean
        get() {
            return UserModel.isTaikendanGuideV2Finished()
        }

    /**
     * With the flag unset, 3 launches give false and 4 give true.
     */
    fun needsToDisplayGuide(isAlreadyDisplayed: Boolean, launchCount: Int): Boolean {
        if (isAlreadyDisplayed) { // 表示済みなら表示しない
            return false
        }

        // 4回目以上の起動時のみ
        return launchCount >= LAUNCH_COUNT_THRESHOLD
    }

    companion object {

        private const val LAUNCH_COUNT_THRESHOLD = 4
    }
}
