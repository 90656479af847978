/*
 * Copies the app's current state into Firebase Analytics user properties. set stores the given
 * FirebaseAnalytics in the lateinit field, runs the four private setters in a fixed order and
 * returns that same object. The setters read the field, so they only work after set has assigned
 * it. Values come from UserModel, ChildModel, VaccinationStatusModel and ESAppsInfo, and each is
 * turned into a string before it is written.
 */
package jp.co.briratia.ninarubaby.models

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Calendar

import jp.co.briratia.esappsinfo_android.ESAppsInfo
import jp.co.briratia.ninarubaby.ContextManager
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationStatusModel

class FirebaseUserPropertyModel {

    /**
     * Assigned only in set; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var firebase: FirebaseAnalytics

    /**
     * FirebaseUserPropertyモデルのエントリーポイントです。
     *
     * FirebaseUserPropertyの設定を行う各メソッドをここで呼び出します。
     */
    fun set(firebaseObj: FirebaseAnalytics, isRegisterUser: Boolean): FirebaseAnalytics {

        firebase = firebaseObj

        setCurrentChild()

        setVaccination()

        setUser()

        setRegisterUser(isRegisterUser)

        return firebase

    }

    /**
     * 選択中の子供に関するUserPropertyを設定します。
     */
    private fun setCurrentChild() {

        // With no selected child the method returns here, so none of the age, sex, launch count or
        // installed-app properties are written on this call.
        val currentChild = UserModel.getCurrentChild() ?: return

        val eSAppsInfo = ESAppsInfo(ContextManager.getInstance().context)

        val ymdAge = currentChild.ymDsOld

        // The map is keyed by Calendar field constants; each !! throws NullPointerException if
        // ymDsOld lacks that key, which aborts set before the remaining setters run.
        val yearsOld = ymdAge[Calendar.YEAR]!!
        val monthsOfYearOld = ymdAge[Calendar.MONTH]!!
        val daysOfMonthOld = ymdAge[Calendar.DAY_OF_MONTH]!!

        val daysOld = currentChild.daysOld()
        val monthsOld = currentChild.monthsOld()
        val daysOldOfYear = currentChild.daysOldOfYear()

        val sex = currentChild.sex

        val usageCount = UserModel.getLaunchAppCount()

        firebase.setUserProperty("daysOld", "$daysOld")
        firebase.setUserProperty("monthsOld", "$monthsOld")
        firebase.setUserProperty("sex", "$sex")
        firebase.setUserProperty("launchTimes", "$usageCount")

        firebase.setUserProperty("yearsOld", "$yearsOld")
        firebase.setUserProperty("monthsOfYearOld", "$monthsOfYearOld")
        firebase.setUserProperty("daysOfMonthOld", "$daysOfMonthOld")
        firebase.setUserProperty("daysOldOfYear", "$daysOldOfYear")

        // 自社インストールタグのユーザープロパティ
        firebase.setUserProperty(eSAppsInfo.firebaseUserPropertyKeyOfInstalledApps, eSAppsInfo.installedAppsAsShortCodeByCommaSeparated())
    }

    /**
     * 予防接種モデルに関するUserPropertyを設定します。
     */
    private fun setVaccination() {

        // 予防接種スケジュールを登録済みの子供データのリスト
        val vaccinationRegisteredChildren = VaccinationStatusModel().findVaccinationStatusOfAllChildren()

        // 予防接種スケジュールの状態をFirebaseに送る
        // 3パターン送信
        //   "neither" - 予防接種スケジュール機能が一度も開かれていない
        //   "opened" - 子供が未登録 or 子供は登録している
        //   "registered" - 登録している子供の中で一人でも予防接種スケジュールを登録したことがある
        if (!UserModel.isVaccinationScheduleOpened()) {
            // This branch comes first, so "neither" is sent whenever the schedule was never
            // opened, even if stored vaccination statuses exist.
            firebase.setUserProperty("vaccination_user", "neither")
        } else if (UserModel.isVaccinationScheduleOpened() && vaccinationRegisteredChildren.isNotEmpty()) {
            // This branch is reached only when the schedule has been opened; "opened" is sent when
            // no child has a stored schedule, including when there are no children.
            firebase.setUserProperty("vaccination_user", "registered")
        } else {
            firebase.setUserProperty("vaccination_user", "opened")
        }

    }

    /**
     * ユーザーに関するUserPropertyを設定します。
     */
    private fun setUser() {

        val children = ChildModel.all()
        // With no children the property is not written at all, which also keeps setLength below
        // from getting -1.
        if(children.isNotEmpty()) {
            val childrenMonthsOld = StringBuilder()
            children
                    .forEach { child ->
                        childrenMonthsOld.append("${child.monthsOld()},")
                    }
            // Removes the trailing comma that the loop leaves; for example, children of 3 and 14
            // months build "3,14," and this trims it to "3,14".
            childrenMonthsOld.setLength(childrenMonthsOld.length - 1)
            firebase.setUserProperty("childrenMonthsOld", "$childrenMonthsOld")
        }

        // Inside run, prefecture, postalCode and city are the area's own members; when
        // getCurrentArea returns null, none of the three is written.
        UserModel.getCurrentArea()?.run {
            firebase.setUserProperty("prefecture", prefecture)
            firebase.setUserProperty("postalCode", postalCode)
            firebase.setUserProperty("city", city)
        }

    }

    /**
     * 会員ユーザーに関するUserPropertyを設定します。
     */
    private fun setRegisterUser(isRegisterUser: Boolean) {
        firebase.setUserProperty("isRegisterUser", "$isRegisterUser")
    }
}
