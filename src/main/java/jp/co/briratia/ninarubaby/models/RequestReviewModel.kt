/*
 * Decides whether to ask the user for a store review and records when that request is done.
 * canShowRequestReview first reads a finish flag from shared preferences, then fetches the
 * remote-config switch and passes every value to isConditionMatched, which takes all its inputs as
 * arguments and does no I/O. setReviewFinish writes the same flag, so once it has been called,
 * later checks return false.
 */
package jp.co.briratia.ninarubaby.models

import android.content.Context
import android.content.SharedPreferences

import jp.co.briratia.ninarubaby.ContextManager
import jp.co.briratia.ninarubaby.enums.PrefKeysEnum
import jp.co.briratia.ninarubaby.utils.RemoteConfigManager

class RequestReviewModel {

    private val TAG = RequestReviewModel::class.java.name

    private var mSharedPref: SharedPreferences? = null

    /**
     * レビュー表示するかチェックする。
     * @return Boolean
     */
    fun canShowRequestReview(
            childDaysOld: Int,
            launchAppCount: Int,
            newArticleReadCount: Int
    ): Boolean {
        val context = ContextManager.instance.context
        // The finish flag short-circuits before remote config is read.
        if (this.getReviewFinish(context)) {
            return false
        }
        val valueReviewEnabled = RemoteConfigManager.getValueReviewEnabled()
        return isConditionMatched(
                valueReviewEnabled,
                childDaysOld,
                launchAppCount,
                newArticleReadCount
        )
    }

    fun isConditionMatched(
            reviewEnabled: Boolean,
            childDaysOld: Int,
            launchAppCount: Int,
            newArticleReadCount: Int
    ): Boolean {
        if (!reviewEnabled) {
            return false
        }

        val countReadNewArticle = 3
        val minLaunchCount = 20
        val availableDaysOldRange = IntRange(0, 28)
        // Ranges are inclusive, so days old 0 and 28 pass and 29 fails. For example, 10 days, 20
        // launches and 3 reads give true, while 19 launches give false.
        return availableDaysOldRange.contains(childDaysOld) &&
                launchAppCount >= minLaunchCount &&
                newArticleReadCount >= countReadNewArticle
    }

    fun setReviewFinish(context: Context) {
        // The preferences handle is opened once and cached in mSharedPref, and later calls ignore
        // their context argument.
        if (mSharedPref == null) {
            mSharedPref = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE)
        }
        mSharedPref!!.edit().putBoolean(PrefKeysEnum.REQUEST_REVIEW_COMPLETE.key, true).apply()
    }

    private fun getReviewFinish(context: Context): Boolean {
        if (mSharedPref == null) {
            mSharedPref = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE)
        }
        return mSharedPref!!.getBoolean(PrefKeysEnum.REQUEST_REVIEW_COMPLETE.key, false)
    }
}
