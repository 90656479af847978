/*
 * Realm-persisted notification record; open and fully defaulted so Realm can subclass and
 * construct it.
 */
package jp.co.briratia.ninarubaby.entities.vaccination

import io.realm.RealmObject
import jp.co.briratia.ninarubaby.entities.PushNotificationEntity

// オンデバイスで予防接種のスケジュールの日付をスケジューリングする通知を保持するEntity
open class VaccinationScheduleNotificationEntity (
        var title: String = "",
        var message: String = "",
        var alarmAt: String = ""
): RealmObject() {
        /**
         * Builds a plain, non-Realm PushNotificationEntity from the same title, message and
         * alarmAt.
         */
        fun toPushNotificationEntity(): PushNotificationEntity {
                return PushNotificationEntity(this.title, this.message, this.alarmAt)
        }
}
