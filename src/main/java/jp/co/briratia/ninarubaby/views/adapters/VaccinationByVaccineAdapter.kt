/*
 * Shows a flat list of ByVaccineContent in a RecyclerView, with section rows and vaccine item
 * rows. getItemViewType picks a view type for each row, and getLayoutRes maps that type to one of
 * two layouts. onBindViewHolder casts the row's generic binding to the matching binding class and
 * fills it in. On item rows, tapping the status area or the date button leads, directly or through
 * a popup menu or date picker, to a VaccinationScheduleViewModel update, then sendCurrentUserData,
 * then an analytics event. Section rows share userActionListener, which opens a vaccine article.
 * setVaccinationList replaces the whole list at once.
 */
package jp.co.briratia.ninarubaby.views.adapters

import android.app.DatePickerDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.databinding.ViewVaccinationByVaccineCellBinding
import jp.co.briratia.ninarubaby.databinding.ViewVaccinationByVaccineSectionBinding
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.enums.VaccinationDateUpdateStatusEnum
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleViewModel
import jp.co.briratia.ninarubaby.ui.vaccination.VaccineNameClickListener
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil
import jp.co.briratia.ninarubaby.views.objects.ByVaccineContent

class VaccinationByVaccineAdapter(
    private val context: Context,
    private var vaccinationList: List<ByVaccineContent>,
    private val viewModel: VaccinationScheduleViewModel,
    private val parentLifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<VaccinationByVaccineAdapter.ContentViewHolder>() {

    companion object {
        /**
         * getItemViewType returns these two values and getLayoutRes maps them back to layouts;
         * getLayoutRes throws for any other value.
         */
        private const val VIEW_TYPE_SECTION = 1
        private const val VIEW_TYPE_ITEM = 2

        /**
         * One Calendar held in the companion object, so every instance of this adapter shares it;
         * getDatePickerDefaultValue sets its time and reads it back in the same call.
         */
        private val calendar = Calendar.getInstance()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(getLayoutRes(viewType), parent, false)
        return ContentViewHolder(view)
    }


    /**
     * The cast below works only because getItemViewType chose the matching layout for the same
     * position. A section binding paired with item content, or the reverse, would throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val content = vaccinationList[position]
        if (content is ByVaccineContent.ByVaccineSectionContent) {
            (holder.binding as ViewVaccinationByVaccineSectionBinding).apply {
                data = content
                // All section rows share one userActionListener, so the article click behaves the
                // same in every section.
                listener = userActionListener
                lifecycleOwner = parentLifecycleOwner
            }
        } else if (content is ByVaccineContent.ByVaccineItemContent) {
            (holder.binding as ViewVaccinationByVaccineCellBinding).apply {
                // The qualified this is needed because inside apply, viewModel refers to the
                // binding's own variable, not the adapter's.
                this.viewModel = this@VaccinationByVaccineAdapter.viewModel
                data = content
                lifecycleOwner = parentLifecycleOwner
                // Listeners are set again on every bind because holders are recycled; the lambdas
                // must capture this row's content, not a previous row's.
                setItemClickListener(this, content)
            }

        }
        // Forces the binding to apply now, so a recycled row does not briefly show the previous
        // row's data.
        holder.binding.executePendingBindings()
    }

    /**
     * RecyclerView.Adapterに予防接種のリストデータをセットするメソッド.
     * ユーザーのデータ更新の度に一度リストを空にして再度リストをセットす流のではなく変更された部分をリストの部分的に更新するようにしたほうが良い.
     *
     * @param list 予防接種のリストデータ
     */
    fun setVaccinationList(list: List<ByVaccineContent>) {
        this.vaccinationList = list
        // Redraws every row, whatever changed in the list.
        notifyDataSetChanged()
    }


    /**
     * 予防接種のステータスと接種日ボタンのクリックイベントを設定する処理
     *
     * @param binding 予防接種の各行のView
     * @param content 予防接種の各行のデータ
     */
    private fun setItemClickListener(
        binding: ViewVaccinationByVaccineCellBinding,
        content: ByVaccineContent.ByVaccineItemContent
    ) {
        // 予防接種のステータス
        binding.statusClickArea.setOnClickListener {
            // An already vaccinated row asks for confirmation through a popup. An unvaccinated row
            // is marked at once.
            if (content.isVaccinated) {
                showStatusPopupMenu(it, content)
            } else {
                // Passes the flag as it is before the change (false on this branch). The popup's
                // unvaccinated branch passes true for the reverse change.
                viewModel.updateVaccinationStatus(
                    content.vaccineDetailId,
                    content.numberOfVaccination,
                    content.isVaccinated
                )
                // Each change path in this adapter follows its ViewModel update with this call,
                // and then sends its analytics event.
                viewModel.sendCurrentUserData(parentLifecycleOwner)

                // GA送信用のパラメータ
                val gaParam = HashMap<String, String>()
                gaParam["vaccine_name"] = content.vaccineName
                gaParam["num_of_vaccination"] = content.numberOfVaccination.toString()
                gaParam["is_optional_vaccination"] = content.isOptional.toString()
                // The label is fixed because this branch runs only when isVaccinated is false.
                gaParam["vaccination_update_status"] = "vaccinated"

                FAEventName.VACCINATION_CHANGE_STATUS_
                    .sendEvent(context, gaParam)
            }
        }

        // 接種日
        binding.vaccinationDateButton.setOnClickListener {
            // Without a date, the picker opens directly, tagged REGISTER. With a date, a popup
            // offers change or delete first.
            if (content.vaccinationDate == null) {
                showDatePicker(content, VaccinationDateUpdateStatusEnum.REGISTER)
            } else {
                showDatePopupMenu(content, it as TextView)
            }
        }
    }

    /**
     * 予防接種のステータスのPopup Menuを表示するメソッド
     *
     * @param statusClickArea ステータスをタップした時に表示されるPopup Menuを配置するView
     * @param content 予防接種の各行の情報
     */
    private fun showStatusPopupMenu(
        statusClickArea: View, content: ByVaccineContent.ByVaccineItemContent
    ) {
        PopupMenu(context, statusClickArea).apply {
            menuInflater.inflate(R.menu.menu_vaccination_status_change, menu)
            setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    // This menu is only shown for vaccinated rows, so this item reverts the
                    // status, and the event is labelled "unvaccinated".
                    R.id.unvaccinated -> {
                        viewModel.updateVaccinationStatus(
                            content.vaccineDetailId,
                            content.numberOfVaccination,
                            content.isVaccinated
                        )
                        viewModel.sendCurrentUserData(parentLifecycleOwner)

                        // GA送信用パラメータ
                        val gaParam = HashMap<String, String>()
                        gaParam["vaccine_name"] = content.vaccineName
                        gaParam["num_of_vaccination"] = content.numberOfVaccination.toString()
                        gaParam["is_optional_vaccination"] = content.isOptional.toString()
                        gaParam["vaccination_update_status"] = "unvaccinated"

                        FAEventName.VACCINATION_CHANGE_STATUS_
                            .sendEvent(context, gaParam)
                    }
                    R.id.cancel -> {
                        // Cancel only logs; the popup closes without any update or event.
                        Log.v("vaccination", "cancel")
                    }
                }

                // Returning true marks the click as handled for every item, cancel included.
                return@setOnMenuItemClickListener true
            }
        }.show()
    }

    /**
     * 接種日ボタンを押した時のDatePickerの表示
     *
     * DatePickerを選択した時のイベントも同時にここで定義
     *
     * @param content 予防接種の各部の内容
     */
    private fun showDatePicker(
        content: ByVaccineContent.ByVaccineItemContent,
        dateUpdateStatus: VaccinationDateUpdateStatusEnum
    ) {
        // The picker opens on the stored vaccination date if there is one, otherwise on today.
        val datePickerDefaultValue = getDatePickerDefaultValue(content.vaccinationDate)

        // The listener runs only when the user confirms a date. Dismissing the dialog changes
        // nothing and sends no event.
        val datePickerDialog = DatePickerDialog(
            context,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                viewModel.updateVaccinationDate(
                    content.vaccineDetailId,
                    content.numberOfVaccination,
                    NinarubabyDateUtils.stringToDate("$year-${month + 1}-$dayOfMonth")
                )
                viewModel.sendCurrentUserData(parentLifecycleOwner)

                // GA送信用パラメータ
                val gaParam = HashMap<String, String>()
                gaParam["vaccine_name"] = content.vaccineName
                gaParam["num_of_vaccination"] = content.numberOfVaccination.toString()
                gaParam["is_optional_vaccination"] = content.isOptional.toString()
                // The rawValue of REGISTER or UPDATE tells a first entry apart from a change to an
                // existing date.
                gaParam["date_update_status"] = dateUpdateStatus.rawValue

                FAEventName.VACCINATION_CHANGE_DATE_
                    .sendEvent(context, gaParam)
            },
            // DatePickerにセットする初期値
            datePickerDefaultValue["year"] ?: 2020,
            datePickerDefaultValue["month"] ?: 1,
            datePickerDefaultValue["date"] ?: 1
        )

        datePickerDialog.show()
    }

    /**
     * 接種日ボタンの下に接種日の変更・削除のPopup Menuを表示するメソッド
     *
     * @param content 予防接種の各部の内容
     * @param dateButton 接種日ボタン
     */
    private fun showDatePopupMenu(
        content: ByVaccineContent.ByVaccineItemContent, dateButton: TextView
    ) {
        PopupMenu(context, dateButton).apply {
            menuInflater.inflate(R.menu.menu_vaccination_date_change, menu)
            setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.update_date -> {
                            // Changing the date reuses the same picker, tagged UPDATE, opened on
                            // the current date.
                            showDatePicker(content, VaccinationDateUpdateStatusEnum.UPDATE)
                        }
                        R.id.delete_date -> {
                            // Deleting clears the date with no confirmation step, then sends the
                            // DELETE status.
                            viewModel.deleteVaccinationDate(
                                content.vaccineDetailId, content.numberOfVaccination
                            )
                            viewModel.sendCurrentUserData(parentLifecycleOwner)

                            // GA送信用パラメータ
                            val gaParam = HashMap<String, String>()
                            gaParam["vaccine_name"] = content.vaccineName
                            gaParam["num_of_vaccination"] = content.numberOfVaccination.toString()
                            gaParam["is_optional_vaccination"] = content.isOptional.toString()
                            gaParam["date_update_status"] =
                                VaccinationDateUpdateStatusEnum.DELETE.rawValue

                            FAEventName.VACCINATION_CHANGE_DATE_
                                .sendEvent(context, gaParam)
                        }
                        R.id.cancel -> {
                            Log.v("vaccination", "cancel")
                        }
                    }
                    return true
                }
            })
        }.show()
    }

    /**
     * 接種日ボタンを押した時に表示するDatePickerにセットする初期値を取得する
     *
     * @param vaccinationDate 予防接種の接種日
     * @return 初期値;
     * { "year" to -----,
     *   "month" to -----,
     *   "date" to -----
     * }
     */
    private fun getDatePickerDefaultValue(vaccinationDate: Date?): Map<String, Int> {
        // Calendar.MONTH is 0-based, like DatePickerDialog's month argument, so no conversion is
        // needed here. For example, 10 March gives month 2.
        calendar.time = vaccinationDate ?: Date()
        return mapOf(
            "year" to calendar.get(Calendar.YEAR),
            "month" to calendar.get(Calendar.MONTH),
            "date" to calendar.get(Calendar.DATE),
        )
    }

    override fun getItemCount() = vaccinationList.size

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only if both subtypes cover every
        // ByVaccineContent case.
        return when (vaccinationList[position]) {
            is ByVaccineContent.ByVaccineSectionContent -> VIEW_TYPE_SECTION
            is ByVaccineContent.ByVaccineItemContent -> VIEW_TYPE_ITEM
        }
    }

    private fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_SECTION -> R.layout.view_vaccination_by_vaccine_section
            VIEW_TYPE_ITEM -> R.layout.view_vaccination_by_vaccine_cell
            else -> throw IllegalArgumentException("Unknown viewType " + viewType)
        }
    }

    /**
     * 予防接種名をタップしたときのイベントを設定するUserActionListener
     */
    private val userActionListener = object : VaccineNameClickListener {
        // The same id is sent as article_id in the event and turned into the article URL that the
        // ViewModel opens.
        override fun onVaccineNameClick(id: String) {
            // GA送信用パラメータ
            FAEventName.ARTICLEWEBVIEW_VACCINENAME_.sendEvent(
                context, hashMapOf("article_id" to id)
            )

            // 予防接種の記事表示
            val hackUrl = NinarubabyUtil.getHackUrlFromId(id)
            viewModel.openArticleWebView(hackUrl, false)
        }
    }

    class ContentViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * bind returns null for a layout without data binding, and !! then throws. Both layouts
         * from getLayoutRes must be data binding layouts.
         */
        val binding: ViewDataBinding = DataBindingUtil.bind(v)!!
    }

}
