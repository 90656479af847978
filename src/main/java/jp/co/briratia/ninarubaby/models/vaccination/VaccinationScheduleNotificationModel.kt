/*
 * Builds reminder records for children's vaccinations and stores them in the default Realm as
 * title, message and alarm-time rows. refreshNotifications first deletes every stored reminder and
 * clears the four date lists. It then runs four passes per child: month start, unscheduled start,
 * before a planned date, and after an unvaccinated date. Each pass refills the shared filtered
 * master list from the child's birthday. setNotification writes each row, and findByAlarmAt later
 * looks one up by the same formatted time string.
 */
package jp.co.briratia.ninarubaby.models.vaccination

import android.content.Context
import android.util.Log

import io.realm.Realm

import java.util.Date

import jp.co.briratia.ninarubaby.entities.ChildEntity
import jp.co.briratia.ninarubaby.entities.vaccination.NumberOfVaccinationMasterEntity
import jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils

/**
 * Rebuilds the stored vaccination reminders for the given children. The date lists are cleared at
 * the start of each refresh, so within a refresh a date already used in a category by an earlier
 * child is skipped.
 */
class VaccinationScheduleNotificationModel(private val context: Context) {
    /**
     * Shared scratch list that each pass overwrites for the current child, so its contents only
     * hold for the pass that last refilled it.
     */
    private var filteredNumberOfVaccinationData: ArrayList<NumberOfVaccinationMasterEntity> = ArrayList()
    private val vaccineDetailMasterModel = VaccineDetailMasterModel()
    private val numberOfVaccinationMasterModel = NumberOfVaccinationMasterModel()
    private val vaccinationStatusModel = VaccinationStatusModel()

    /**
     * Dates already written per category in this refresh, compared with Date.equals, so two
     * children whose dates match to the millisecond share one row.
     */
    private var monthNotificationDateList: ArrayList<Date> = ArrayList()
    private var unscheduledVaccineNotificationDateList: ArrayList<Date> = ArrayList()
    private var theDayBeforeNotificationDateList: ArrayList<Date> = ArrayList()
    /**
     * Unlike the other three date lists, this one is public and mutable from outside the class.
     */
    var notEnteredStatusNotificationList: ArrayList<Date> = ArrayList()

    companion object {
        private const val NOT_ENTERED_STATUS_MESSAGE = "予定通り完了していたら、予防接種スケジュールにチェックを入れましょう！"

        private const val NOT_ENTERED_STATUS_TITLE = "予防接種は無事終わりましたか？"

        private const val THE_DAY_BEFORE_NOTIFICATION_MESSAGE = "明後日はワクチンの接種日です。予防接種スケジュールから接種内容を確認しておきましょう！"

        private const val THE_DAY_BEFORE_NOTIFICATION_TITLE = "予防接種の予定日が近づいています"

        private const val UNSCHEDULED_NOTIFICATION_MESSAGE = "まだスケジュールが決まっていない方は病院と早めに調整して予定日を記入しましょう！"

        private const val UNSCHEDULED_NOTIFICATION_TITLE = "予防接種の計画は立てましたか？"

        private const val MONTH_OLD_TITLE = "今月の予防接種は？"

        private const val MONTH_OLD_MESSAGE = "予防接種スケジュールから、今月どんなワクチンを接種するのか確認しましょう！"
    }

    /**
     * The delete must run before creation, or rows from the previous refresh would stay beside the
     * new ones.
     */
    fun refreshNotifications(children: List<ChildEntity>) {
        deleteIfExist()
        monthNotificationDateList.clear()
        unscheduledVaccineNotificationDateList.clear()
        theDayBeforeNotificationDateList.clear()
        notEnteredStatusNotificationList.clear()
        createNotifications(children)
    }

    /**
     * Matches only when alarmAt equals the exact string setNotification produced through
     * NinarubabyDateUtils.dateToString, and returns null when no row matches.
     */
    fun findByAlarmAt(alarmAt: String): VaccinationScheduleNotificationEntity? {
        val realm = Realm.getDefaultInstance()
        return realm.where(VaccinationScheduleNotificationEntity::class.java)
            .equalTo("alarmAt",  alarmAt)
            .findFirst()
    }

    /**
     * Children are handled in list order, so when two children share a date, the earlier child's
     * pass writes that date.
     */
    private fun createNotifications(children: List<ChildEntity>) {
        for (child in children) {
            createMonthNotification(child);
            createUnscheduledVaccineNotification(child);
            createTheDayBeforeNotification(child);
            createNotEnteredStatusNotification(child);
        }
    }

    /**
     * Deletes every reminder row for every child inside one transaction.
     */
    private fun deleteIfExist() {
        val realm = Realm.getDefaultInstance()
        val localData = realm.where(VaccinationScheduleNotificationEntity::class.java)
            .findAll()
        realm.beginTransaction()
        localData.deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Keeps only the master dose rows whose detailId appears among the vaccine details returned
     * for this birthday; if none match, the list ends up empty.
     */
    private fun refreshNumberOfVaccinationData(birthday: Date) {
        filteredNumberOfVaccinationData.clear()
        val allNumberOfVaccination = numberOfVaccinationMasterModel.create(context)
        val vaccineDetailIdList = vaccineDetailMasterModel.create(context, birthday)
            .map { it.vaccineDetailId }
        filteredNumberOfVaccinationData.addAll(
            allNumberOfVaccination.filter { it.detailId in vaccineDetailIdList }
        )
    }

    private fun createMonthNotification(child: ChildEntity) {
        val birthday = child.birthday
        refreshNumberOfVaccinationData(birthday)

        val today = Date()
        for (data in filteredNumberOfVaccinationData) {
            // Example: with startYear 0 and startMonth 2, the reminder falls two months after the
            // birthday, if that moment is later than now.
            val startDate = NinarubabyDateUtils.addDate(child.birthday, data.startYear, data.startMonth, 0)
            // Start dates at or before the current moment are skipped.
            if (startDate > today && !monthNotificationDateList.contains(startDate)) {
                monthNotificationDateList.add(startDate)
                setNotification(
                    startDate,
                    MONTH_OLD_TITLE,
                    MONTH_OLD_MESSAGE
                )
            }
        }
    }

    private fun createUnscheduledVaccineNotification(child: ChildEntity) {
        val birthday = child.birthday
        refreshNumberOfVaccinationData(birthday)
        // Each entered status removes at most one matching dose row, the first one with the same
        // detail id and dose number.
        var enteredVaccination = vaccinationStatusModel.findVaccinationDateEnteredStatus(child.id)

        val today = Date()
        // Drop vaccinations whose date has already been entered
        for (vaccination in enteredVaccination) {
            // Removing from the shared list is only safe here because the next pass refills it
            // before use.
            val index = filteredNumberOfVaccinationData.indexOfFirst {
                (it.detailId == vaccination.vaccineDetailId) &&
                        (it.numberOfVaccination == vaccination.numberOfVaccination)
            }
            if (index >= 0)
                filteredNumberOfVaccinationData.removeAt(index)
        }

        // What remains are future-start doses with no entered date, and each distinct start date
        // gets one reminder.
        for (data in filteredNumberOfVaccinationData) {
            val startDate = NinarubabyDateUtils.addDate(child.birthday, data.startYear, data.startMonth, 0)
            if (startDate > today && !unscheduledVaccineNotificationDateList.contains(startDate)) {
                unscheduledVaccineNotificationDateList.add(startDate)
                setNotification(
                    startDate,
                    UNSCHEDULED_NOTIFICATION_TITLE,
                    UNSCHEDULED_NOTIFICATION_MESSAGE
                )
            }
        }
    }

    private fun createTheDayBeforeNotification(child: ChildEntity) {
        val birthday = child.birthday
        refreshNumberOfVaccinationData(birthday)
        // Only statuses with a vaccination date after now are returned, and each one's date is
        // dereferenced with !!, so a null date would throw here.
        val plannedVaccination = vaccinationStatusModel
            .findStatusWhichVaccinationDateAfter(Date(), child.id)
        for (vaccination in plannedVaccination) {
            // Notify two days before the planned vaccination date
            val notificationDate = NinarubabyDateUtils.addDate(vaccination.vaccinationDate!!, 0, 0, -2)
            // A notification date may already be past if the planned date is within two days; no
            // check against today is made here.
            if (!theDayBeforeNotificationDateList.contains(notificationDate)) {
                theDayBeforeNotificationDateList.add(notificationDate)
                setNotification(notificationDate, THE_DAY_BEFORE_NOTIFICATION_TITLE, THE_DAY_BEFORE_NOTIFICATION_MESSAGE)
            }
        }
    }

    private fun createNotEnteredStatusNotification(child: ChildEntity) {
        val birthday = child.birthday
        refreshNumberOfVaccinationData(birthday)
        // Statuses come from findUnvaccinatedStatusAfter for this child and the current time, and
        // their dates are also dereferenced with !!.
        val statusList = vaccinationStatusModel.findUnvaccinatedStatusAfter(Date(), child.id)
        for (status in statusList) {
            // Notify the day after the planned vaccination date
            val notificationDate = NinarubabyDateUtils.addDate(status.vaccinationDate!!, 0, 0, 1)
            if (!notEnteredStatusNotificationList.contains(notificationDate)) {
                notEnteredStatusNotificationList.add(notificationDate)
                setNotification(notificationDate, NOT_ENTERED_STATUS_TITLE, NOT_ENTERED_STATUS_MESSAGE)
            }
        }
    }

    /**
     * Each call opens its own Realm instance and commits one row, so a refresh performs one
     * transaction per reminder.
     */
    private fun setNotification(notificationDate: Date, title: String, message: String) {
        Log.v("vaccinationNotification", "date: $notificationDate, title: $title, message: $message")
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        val localData = VaccinationScheduleNotificationEntity()
        localData.title = title
        localData.message = message
        // The stored key is a string, so lookups depend on dateToString formatting the same way at
        // write and read time.
        val stringDate = NinarubabyDateUtils.dateToString(notificationDate)
        localData.alarmAt = stringDate
        realm.copyToRealm(localData)
        realm.commitTransaction()
        realm.close()
    }
}
