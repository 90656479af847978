/*
 * Callback for a tap on a vaccine name, which receives that vaccine's id as a string.
 */
package jp.co.briratia.ninarubaby.ui.vaccination

interface VaccineNameClickListener {
    fun onVaccineNameClick(id: String)
}
