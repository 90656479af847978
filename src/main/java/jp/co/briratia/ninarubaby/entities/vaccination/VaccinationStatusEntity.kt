/*
 * Realm record of one vaccination for a child; vaccinationDate stays null until set, isVaccinated
 * defaults false.
 */
package jp.co.briratia.ninarubaby.entities.vaccination

import io.realm.RealmObject
import java.util.Date

// 子供に対して予防接種を実施した記録を保持するEntity
open class VaccinationStatusEntity : RealmObject() {
    var childId: Int = 0
    var vaccineDetailId: Int = 0
    var vaccinationDate: Date? = null
    var numberOfVaccination: Int = 0
    var isVaccinated: Boolean = false
}
