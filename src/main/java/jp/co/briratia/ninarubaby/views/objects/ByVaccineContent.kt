/*
 * Models the entries of a by-vaccine list as a closed pair of types: section entries that head a
 * vaccine, and item entries for one numbered dose with editable vaccination state.
 */
package jp.co.briratia.ninarubaby.views.objects

import android.graphics.drawable.Drawable
import android.text.SpannableString
import java.util.Date

/**
 * Sealed, so a when over these two subclasses needs no else branch.
 */
sealed class ByVaccineContent {
    /**
     * The vaccination fields are var so an entry can be changed in place; the date string starts
     * as a fixed Japanese label.
     */
    data class ByVaccineItemContent(
        val vaccineDetailId: Int,
        val vaccineName: String,
        val title: String,
        val description: String,
        val numberOfVaccination: Int,
        val isOptional: Boolean,
        var isVaccinated: Boolean,
        var vaccinationDate: Date?,
        var vaccinationDateString: String = "日付入力",
        var vaccinationDateBackground: Drawable
    ) : ByVaccineContent()

    /**
     * The title is a SpannableString, so its styling spans stay with the text.
     */
    data class ByVaccineSectionContent(
        val vaccineId: Int,
        val title: SpannableString,
        val description: String,
        val vaccinationArticleId: String
    ) : ByVaccineContent()
}
