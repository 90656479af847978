/*
 * Helpers for story posts: deciding whether a post is new today, computing a days figure and an
 * action-bar title from the current child's ymDsOld map, showing a network-error dialog, and
 * loading list or detail images with Glide. Posts arrive as PostDaysOldObject, keyed by the
 * child's age, or PostDateObject, keyed by calendar day, and each helper branches on these; any
 * other subtype falls through to a default.
 */
package jp.co.briratia.ninarubaby.utils

import android.app.AlertDialog
import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.util.Calendar

import jp.co.briratia.ninarubaby.ContextManager
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostDateObject
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostDaysOldObject
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostObject

import org.joda.time.DateTime

object TaikendanUtil {

    enum class ImageOnList(val value: Int) {
        CORNER_RADIUS(20)
    }

    fun isNewArrival(context: Context, post: PostObject): Boolean {
        val currentChild = UserModel.getCurrentChild()
        // A missing ymDsOld entry is null, which never equals an Int, so the post is then not new.
        if (post is PostDaysOldObject) {
            // monthsOld is split into whole years and leftover months to match the year/month/date
            // layout of ymDsOld; for example, 14 gives 1 year and 2 months.
            val years = post.postDaysOldDelivery.monthsOld / 12
            val months = post.postDaysOldDelivery.monthsOld % 12
            val days = post.postDaysOldDelivery.daysOfMonthsOld

            // 新着ラベルの表示条件
            // 投稿の月齢＋日数が現在の子供の年・月・日齢と一致する場合
            if (currentChild.ymDsOld[Calendar.YEAR] == years
                    && currentChild.ymDsOld[Calendar.MONTH] == months
                    && currentChild.ymDsOld[Calendar.DATE] == days) {
                return true
            }
        } else if (post is PostDateObject) {
            val month = post.postDateDelivery.month
            val day = post.postDateDelivery.day
            val calendar: Calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so 1 is added before comparing with the post's 1-based
            // month; for example, March is 2 + 1 = 3.
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
            if (month == currentMonth && day == currentDay) {
                return true
            }
        }
        // Any other PostObject subtype, or a date that does not match, is not new.
        return false
    }

    /**
     * 本日のタイムスタンプから該当投稿データの月齢/日数の分だけ遡る。
     * 遡った日付と対象の子供の誕生日からdiffを取得して返す。
     */
    fun getDiffDaysOld(context: Context, post: PostObject): String {
        val currentChild = UserModel.getCurrentChild()
        val birthday = currentChild.birthday

        // Only age-keyed posts get a number; any other post yields the four-letter text "null",
        // not a Kotlin null.
        return if (post is PostDaysOldObject) {
            val today = DateTime.now()
            val todayStartTime = today.withTimeAtStartOfDay().toDate() // 本日の00:00:00のタイムスタンプ
            val calendar = Calendar.getInstance().apply {
                time = todayStartTime
                // Months are subtracted before days, and Calendar clamps an overflowing day, so
                // stepping back one month from the 31st lands on the last day of a shorter month.
                add(Calendar.MONTH, -post.postDaysOldDelivery.monthsOld)
                add(Calendar.DAY_OF_MONTH, -post.postDaysOldDelivery.daysOfMonthsOld)
            }
            val days = NinarubabyDateUtils.getDiffDays(
                calendar.time,
                birthday
            )
            return days.toString()
        } else {
            "null"
        }
    }

    fun getActionBarTitle(context: Context, post: PostObject? = null): String {
        var years = 0
        var months = 0
        var days = 0

        // currentChild（年、月、日の成長データ）から現在の子供の成長データを取得
        val currentChild = UserModel.getCurrentChild()

        /** 取得できない値は0とする */
        currentChild.apply {
            // Entries missing from ymDsOld count as 0.
            years = ymDsOld[Calendar.YEAR] ?: 0
            months = ymDsOld[Calendar.MONTH] ?: 0
            days = ymDsOld[Calendar.DATE] ?: 0
        }

        /**
         * 投稿が月齢/日数指定の場合は投稿の月齢/日数で表示する
         */
        if (post is PostDaysOldObject) {
            // A PostDaysOldObject replaces the child's own age and is split the same way as in
            // isNewArrival.
            years = post.postDaysOldDelivery.monthsOld  / 12
            months = post.postDaysOldDelivery.monthsOld % 12
            days = post.postDaysOldDelivery.daysOfMonthsOld
        }

        // From one year up, the title starts with the year count, and below one year it starts
        // with 生後; for example, monthsOld 14 and days 3 give 1歳2ヶ月3日の体験談, while monthsOld 5 and
        // days 3 give 生後5ヶ月3日の体験談.
        return (if (years >= 1) "${years}歳" else "生後") + "${months}ヶ月${days}日の体験談"
    }

    fun showAlert(context: Context) {
        val dialog = AlertDialog.Builder(context)
        val title = context.getString(R.string.dialog_nw_error_title)
        val message = context.getString(R.string.dialog_nw_error_message)
        dialog.setTitle(title)
        dialog.setMessage(message)
        // The OK button only dismisses the dialog and starts nothing else.
        dialog.setPositiveButton(R.string.dialog_ok) { di, _ ->
            di.dismiss()
        }.create().show()
    }

    /**
     * 一覧用の画像を中央切り抜き・角丸で読み込む
     */
    fun loadImageOnList(uri: String, target: ImageView) {
        // Transforms run in order, so corners are rounded at a 20-pixel radius on the image after
        // it has been center-cropped.
        val options =
            RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(ImageOnList.CORNER_RADIUS.value))
        Glide.with(ContextManager.instance.context).load(uri)
            .apply(options).into(target)
    }

    /**
     * 詳細用の画像を読み込む
     */
    fun loadImageOnDetail(uri: String, target: ImageView) {
        // No transformation is applied here, unlike the list image.
        Glide.with(ContextManager.instance.context).load(uri).into(target)
    }
}
