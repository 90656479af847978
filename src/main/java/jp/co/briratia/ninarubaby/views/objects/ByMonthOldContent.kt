/*
 * Models the two kinds of rows in a by-month-old vaccine list: section headers with a title and
 * description, and vaccine items. Because the class is sealed, a when over ByMonthOldContent can
 * cover both cases without an else branch. Item rows hold mutable vaccination state, and the date
 * text defaults to a fixed placeholder until it is set.
 */
package jp.co.briratia.ninarubaby.views.objects

import android.graphics.drawable.Drawable
import android.text.SpannableString

import java.util.Date

sealed class ByMonthOldContent {
    data class ByMonthOldSectionContent(val title: String, val description: String)
        : ByMonthOldContent()
    data class ByMonthOldItemContent(val vaccineDetailId: Int,
                                     val title: SpannableString,
                                     var isOptional: Boolean,
                                     val isOptionalString: String,
                                     val description: String,
                                     val numberOfVaccination: Int,
                                     val vaccinationArticleId: String,
                                     var isVaccinated: Boolean,
                                     var vaccinationDate: Date?,
                                     var vaccinationDateString: String = "日付入力",
                                     var vaccinationDateBackground: Drawable)
        : ByMonthOldContent()
}
