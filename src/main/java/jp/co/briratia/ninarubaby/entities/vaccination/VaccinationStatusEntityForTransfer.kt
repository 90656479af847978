/*
 * Mirrors VaccinationStatusEntity, but vaccinationDate is a String defaulting to "0", not a
 * nullable Date.
 */
package jp.co.briratia.ninarubaby.entities.vaccination

open class VaccinationStatusEntityForTransfer {
    var childId: Int = 0
    var vaccineDetailId: Int = 0
    var vaccinationDate: String = "0"
    var numberOfVaccination: Int = 0
    var isVaccinated: Boolean = false
}
