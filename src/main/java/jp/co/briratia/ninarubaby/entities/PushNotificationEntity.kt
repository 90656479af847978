/*
 * Data class of title, message and alarmAt strings; equality compares all three.
 */
package jp.co.briratia.ninarubaby.entities

data class PushNotificationEntity(
        var title: String,
        var message: String,
        var alarmAt: String)
