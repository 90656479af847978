package jp.co.briratia.ninarubaby.entities.vaccination

import io.realm.RealmObject
import java.util.Date

// 子供に対して予防接種を実施した記録を保持するEntity
open class VaccinationStatusEntity : RealmObject() {
    /**
     * All fields are private, so reads and writes go through these accessors.
     */
    private var childId: Int = 0
    private var vaccineDetailId: Int = 0
    /**
     * Nullable and set apart from isVaccinated; callers must handle null.
     */
    private var vaccinationDate: Date? = null
    private var numberOfVaccination: Int = 0
    private var isVaccinated: Boolean = false

    fun getChildId(): Int {
        return childId
    }

    fun setChildId(value: Int) {
        childId = value
    }

    fun getVaccineDetailId(): Int {
        return vaccineDetailId
    }

    fun setVaccineDetailId(value: Int) {
        vaccineDetailId = value
    }

    fun getVaccinationDate(): Date? {
        return vaccinationDate
    }

    fun setVaccinationDate(value: Date?) {
        vaccinationDate = value
    }

    fun getNumberOfVaccination(): Int {
        return numberOfVaccination
    }

    fun setNumberOfVaccination(value: Int) {
        numberOfVaccination = value
    }

    /**
     * Accessor names differ: isVaccinated() pairs with setVaccinated().
     */
    fun isVaccinated(): Boolean {
        return isVaccinated
    }

    fun setVaccinated(value: Boolean) {
        isVaccinated = value
    }
}
