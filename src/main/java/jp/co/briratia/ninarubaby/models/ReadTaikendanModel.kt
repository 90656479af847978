/*
 * Keeps a read mark for each taikendan ID as a ReadTaikendanEntity row in the default Realm, with
 * the ID passed as createObject's primary key value. isRead counts matching rows. setRead inserts
 * a row only when isRead finds none. Each call opens its own Realm instance and closes it through
 * use.
 */
package jp.co.briratia.ninarubaby.models

import io.realm.Realm

import jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity

/**
 * 体験談の既読状態を管理するモデル。
 */
class ReadTaikendanModel {

    companion object {

        fun isRead(taikendanId: String): Boolean {
            return Realm
                    .getDefaultInstance()
                    .use { it.where(ReadTaikendanEntity::class.java)
                    .equalTo("taikendanId", taikendanId)
                    .count() > 0 }
        }

        fun setRead(taikendanId: String): Unit {

            // Skips IDs that already have a row, since createObject with an existing primary key
            // makes Realm throw.
            if (isRead(taikendanId)) {
                return
            }

            Realm
                    .getDefaultInstance()
                    .use { it.executeTransaction { realm ->
                        realm.createObject(ReadTaikendanEntity::class.java, taikendanId)
                    } }

        }

    }

}
