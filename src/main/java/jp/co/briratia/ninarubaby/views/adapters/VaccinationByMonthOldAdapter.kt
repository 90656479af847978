/*
 * Shows a vaccination schedule grouped by months of age as a RecyclerView list that mixes section
 * headers and vaccine rows, each built with data binding. getItemViewType picks a layout for each
 * element and onCreateViewHolder inflates and binds it. onBindViewHolder then casts the holder's
 * binding to the matching generated class and wires the click handlers on vaccine rows. Taps on a
 * row's status or date open popup menus or a DatePickerDialog. Each confirmed change goes to the
 * view model, is followed by sendCurrentUserData, and is logged as an analytics event carrying the
 * vaccine name, dose number and optional flag. The list is only ever replaced as a whole, through
 * setVaccinationList.
 */
package jp.co.briratia.ninarubaby.views.adapters

import android.app.DatePickerDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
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
import jp.co.briratia.ninarubaby.databinding.ViewVaccinationByMonthOldCellBinding
import jp.co.briratia.ninarubaby.databinding.ViewVaccinationByMonthOldSectionBinding
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.enums.VaccinationDateUpdateStatusEnum
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleViewModel
import jp.co.briratia.ninarubaby.ui.vaccination.VaccineNameClickListener
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil
import jp.co.briratia.ninarubaby.views.objects.ByMonthOldContent

/**
 * The adapter holds the context, view model and lifecycle owner for its whole life, and the list
 * field is reassigned by setVaccinationList.
 */
class VaccinationByMonthOldAdapter(
    private val context: Context,
    private var vaccinationList: List<ByMonthOldContent>,
    private val viewModel: VaccinationScheduleViewModel,
    private val parentLifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<VaccinationByMonthOldAdapter.ContentViewHolder>() {

    /**
     * One listener instance is shared by every cell binding. A tap on a vaccine name logs the
     * article id, then opens the article whose URL NinarubabyUtil builds from that id.
     */
    private val userActionListener =
        object : VaccineNameClickListener {
            override fun onVaccineNameClick(id: String) {
                FAEventName.ARTICLEWEBVIEW_VACCINENAME_.sendEvent(
                    context,
                    hashMapOf("article_id" to id)
                )
                val articleUrl = NinarubabyUtil.getHackUrlFromId(id)
                viewModel.openArticleWebView(articleUrl, false)
            }
        }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The inflated view must
     * be a data binding layout, since ContentViewHolder binds it at once.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            getLayoutRes(viewType),
            parent,
            false
        )
        return ContentViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // The casts below rely on getItemViewType having chosen, for this same position, the
        // layout whose generated binding class they name.
        val content = vaccinationList[position]
        if (content is ByMonthOldContent.ByMonthOldSectionContent) {
            (holder.binding as ViewVaccinationByMonthOldSectionBinding).apply {
                this.data = content
                this.lifecycleOwner = parentLifecycleOwner
            }
        } else if (content is ByMonthOldContent.ByMonthOldItemContent) {
            (holder.binding as ViewVaccinationByMonthOldCellBinding).apply {
                // Cell rows also get the view model and the name listener. The click handlers are
                // set again on every bind so that they capture this row's content rather than the
                // item the recycled view showed before.
                viewModel = this@VaccinationByMonthOldAdapter.viewModel
                data = content
                listener = userActionListener
                lifecycleOwner = parentLifecycleOwner
                setItemClickListener(this, content)
            }
        }
        // executePendingBindings applies the new values now rather than on the next frame, so a
        // recycled row is not drawn with the previous item's data.
        holder.binding.executePendingBindings()
    }

    /**
     * Every visible row is rebound after this call; no diff is computed between the old and new
     * lists.
     */
    fun setVaccinationList(list: List<ByMonthOldContent>) {
        this.vaccinationList = list
        this.notifyDataSetChanged()
    }

    /**
     * A tap on the status of a row that is already vaccinated asks for confirmation through a
     * popup. Otherwise the view model gets the update at once with the current isVaccinated flag
     * (false here), the user data is sent, and an event tagged "vaccinated" is logged.
     */
    private fun setItemClickListener(
        binding: ViewVaccinationByMonthOldCellBinding,
        content: ByMonthOldContent.ByMonthOldItemContent
    ) {
        binding.apply {
            statusClickArea.setOnClickListener {
                if (content.isVaccinated) {
                    showStatusPopupMenu(it, content)
                } else {
                    this@VaccinationByMonthOldAdapter.viewModel.updateVaccinationStatus(
                        content.vaccineDetailId,
                        content.numberOfVaccination,
                        content.isVaccinated
                    )
                    this@VaccinationByMonthOldAdapter.viewModel.sendCurrentUserData(parentLifecycleOwner)
                    val eventParams = HashMap<String, String>()
                    eventParams["vaccine_name"] = content.title.toString()
                    eventParams["num_of_vaccination"] = content.numberOfVaccination.toString()
                    eventParams["is_optional_vaccination"] = content.isOptional.toString()
                    eventParams["vaccination_update_status"] = "vaccinated"
                    FAEventName.VACCINATION_CHANGE_STATUS_.sendEvent(context, eventParams)
                }
                // 予防接種済みのステータスを押下する
            }
            vaccinationDateButton.setOnClickListener {
                // 予防接種日の登録・編集の場合は異なる挙動をするので、場合分けが必要
                if (content.vaccinationDate != null) {
                    // A row with a saved date shows the date popup anchored to the button; without
                    // a date, the picker opens directly in REGISTER mode.
                    showDatePopupMenu(content, it as TextView)
                } else {
                    showDatePicker(
                        content,
                        VaccinationDateUpdateStatusEnum.REGISTER
                    )
                }
            }
        }
    }

    /**
     * The popup offers unvaccinated and cancel. Unvaccinated sends the same status update as the
     * direct path, passing isVaccinated, which is true here, and logs "unvaccinated". Cancel only
     * writes a verbose log. Returning true marks every menu click as handled.
     */
    private fun showStatusPopupMenu(statusClickArea: View, content: ByMonthOldContent.ByMonthOldItemContent) {
        val popup = PopupMenu(context, statusClickArea)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_vaccination_status_change, popup.menu)

        popup.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.unvaccinated -> {
                    viewModel.updateVaccinationStatus(
                        content.vaccineDetailId,
                        content.numberOfVaccination,
                        content.isVaccinated
                    )
                    viewModel.sendCurrentUserData(parentLifecycleOwner)
                    val eventParams = HashMap<String, String>()
                    eventParams["vaccine_name"] = content.title.toString()
                    eventParams["num_of_vaccination"] = content.numberOfVaccination.toString()
                    eventParams["is_optional_vaccination"] = content.isOptional.toString()
                    eventParams["vaccination_update_status"] = "unvaccinated"
                    FAEventName.VACCINATION_CHANGE_STATUS_.sendEvent(context, eventParams)
                }
                R.id.cancel -> {
                    Log.v("vaccination", "cancel")
                }
            }
            true
        }
        popup.show()
    }

    /**
     * DatePickerDialogの表示
     * @param content:ByMonthOldContent
     * @param dateUpdateStatus:VaccinationDateUpdateStatusEnum
     */
    private fun showDatePicker(
        content: ByMonthOldContent.ByMonthOldItemContent,
        dateUpdateStatus: VaccinationDateUpdateStatusEnum
    ) {
        // The saved date, or today's date, seeds the picker. Its month is Calendar's zero-based
        // value, which is the form DatePickerDialog takes, so no conversion is needed going in.
        val currentDate = getDatePickerDefaultValue(content.vaccinationDate)
        // On selection, monthOfYear is zero-based, so one is added before the string is built:
        // picking 5 March 2021 arrives as 2021, 2, 5 and becomes "2021-3-5" for
        // NinarubabyDateUtils.stringToDate. The logged event carries dateUpdateStatus.rawValue,
        // which is how register and update are told apart.
        DatePickerDialog(
            context,
            // 日付選択時の処理
            DatePickerDialog.OnDateSetListener() { view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                viewModel.updateVaccinationDate(
                    content.vaccineDetailId,
                    content.numberOfVaccination,
                    NinarubabyDateUtils.stringToDate("$year-${monthOfYear + 1}-$dayOfMonth")
                )

                viewModel.sendCurrentUserData(parentLifecycleOwner)
                val eventParams = HashMap<String, String>()
                eventParams["vaccine_name"] = content.title.toString()
                eventParams["num_of_vaccination"] = content.numberOfVaccination.toString()
                eventParams["is_optional_vaccination"] = content.isOptional.toString()
                eventParams["date_update_status"] = dateUpdateStatus.rawValue
                FAEventName.VACCINATION_CHANGE_DATE_.sendEvent(context, eventParams)
            },
            // 日付に初期値を指定
            currentDate["year"] ?: 2020,
            currentDate["month"] ?: 1,
            currentDate["date"] ?: 1
        ).show()
    }

    /**
     * This popup is reached only from rows that already have a date. Update reopens the picker,
     * seeded with that date, in UPDATE mode. Delete removes the date through the view model and
     * logs DELETE, and cancel only logs.
     */
    private fun showDatePopupMenu(content: ByMonthOldContent.ByMonthOldItemContent, dateButton: TextView) {
        val popup = PopupMenu(context, dateButton)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_vaccination_date_change, popup.menu)

        popup.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.update_date -> {
                    showDatePicker(
                        content,
                        VaccinationDateUpdateStatusEnum.UPDATE
                    )
                }
                R.id.delete_date -> {
                    viewModel.deleteVaccinationDate(content.vaccineDetailId, content.numberOfVaccination)
                    viewModel.sendCurrentUserData(parentLifecycleOwner)
                    val eventParams = HashMap<String, String>()
                    eventParams["vaccine_name"] = content.title.toString()
                    eventParams["num_of_vaccination"] = content.numberOfVaccination.toString()
                    eventParams["is_optional_vaccination"] = content.isOptional.toString()
                    eventParams["date_update_status"] = VaccinationDateUpdateStatusEnum.DELETE.rawValue
                    FAEventName.VACCINATION_CHANGE_DATE_.sendEvent(context, eventParams)
                }
                R.id.cancel -> {
                    Log.v("vaccination", "cancel")
                }
            }
            true
        }
        popup.show()
    }

    companion object {
        /**
         * A single Calendar lives in the companion object, so every adapter instance shares it.
         * getDatePickerDefaultValue overwrites its time before each read.
         */
        private val calendar = Calendar.getInstance()
        /**
         * These values link getItemViewType to getLayoutRes, and each pair must stay distinct.
         */
        private const val VIEW_TYPE_SECTION = 1
        private const val VIEW_TYPE_ITEM = 2
    }

    /**
     * The holder keeps only the binding, typed as the base class, and onBindViewHolder casts it to
     * the concrete class.
     */
    class ContentViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * bind(v)!! throws a NullPointerException if the inflated layout has no data binding root.
         */
        val binding: ViewDataBinding = DataBindingUtil.bind(v)!!
    }

    override fun getItemCount(): Int {
        return vaccinationList.size
    }

    /**
     * This when has no else branch yet compiles as an expression, so these two subtypes cover
     * every ByMonthOldContent.
     */
    override fun getItemViewType(position: Int): Int {
        return when (vaccinationList[position]) {
            is ByMonthOldContent.ByMonthOldSectionContent -> VIEW_TYPE_SECTION
            is ByMonthOldContent.ByMonthOldItemContent -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Any view type other than the two constants throws, so a new content subtype needs both a
     * constant and a layout here.
     */
    private fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_SECTION -> R.layout.view_vaccination_by_month_old_section
            VIEW_TYPE_ITEM -> R.layout.view_vaccination_by_month_old_cell
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    /**
     * DatePickerの初期値を取得する関数
     * @param vaccinationDate:Date?
     * @return mapOf<String, Int>
     */
    private fun getDatePickerDefaultValue(vaccinationDate: Date?): Map<String, Int> {
        // A date of 10 January 2021 yields year 2021, month 0 and date 10. The zero-based month is
        // passed to the picker unchanged.
        val defaultDate = vaccinationDate ?: Date()
        calendar.time = defaultDate
        return mapOf(
            "year" to calendar.get(Calendar.YEAR),
            "month" to calendar.get(Calendar.MONTH),
            "date" to calendar.get(Calendar.DATE)
        )
    }
}
