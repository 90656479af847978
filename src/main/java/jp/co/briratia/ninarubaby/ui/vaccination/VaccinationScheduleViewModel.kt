/*
 * Builds the vaccination schedule screen state for the current child in two layouts, one grouped
 * by vaccine and one grouped by age, plus an article list that can hold an ad. Each layout is
 * rebuilt from the vaccine detail master, the dose master and the stored status of each dose, then
 * posted through LiveData. Every status or date change is written through VaccinationStatusModel
 * and followed by refreshDataList, so both layouts are rebuilt together. The article list is
 * filled once by setVaccinationArticle, and a loaded ad is later inserted at index 1 of that same
 * list, so the articles must be loaded before the ad arrives.
 */
package jp.co.briratia.ninarubaby.ui.vaccination

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import java.util.Date
import jp.co.briratia.ninarubaby.AppViewModel
import jp.co.briratia.ninarubaby.ContextManager
import jp.co.briratia.ninarubaby.Event
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.entities.ArticleEntity
import jp.co.briratia.ninarubaby.entities.ChildEntity
import jp.co.briratia.ninarubaby.entities.vaccination.NumberOfVaccinationMasterEntity
import jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity
import jp.co.briratia.ninarubaby.entities.vaccination.VaccineDetailMasterEntity
import jp.co.briratia.ninarubaby.enums.VaccineType
import jp.co.briratia.ninarubaby.models.DfpModel
import jp.co.briratia.ninarubaby.models.ReadArticleModel
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.models.vaccination.NumberOfVaccinationMasterModel
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationArticleModel
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationStatusModel
import jp.co.briratia.ninarubaby.models.vaccination.VaccineDetailMasterModel
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject
import jp.co.briratia.ninarubaby.views.objects.ByMonthOldContent
import jp.co.briratia.ninarubaby.views.objects.ByVaccineContent

class VaccinationScheduleViewModel : AppViewModel() {

    /**
     * Read once at construction, so every status lookup, date calculation and write uses this
     * child's id and birthday for the life of the ViewModel.
     */
    private var currentChildInfo: ChildEntity = UserModel.getCurrentChild()

    private val context: Context = ContextManager.getInstance().context
    private val numberOfVaccinationMasterModel = NumberOfVaccinationMasterModel()
    private val vaccineDetailMasterModel = VaccineDetailMasterModel()
    private val vaccinationStatusModel = VaccinationStatusModel()
    private val vaccinationArticleModel = VaccinationArticleModel()
    private val dfpModel = DfpModel(context)

    /**
     * Flat list that mixes section headers and dose rows, where each vaccine's header is followed
     * by its doses.
     */
    val byVaccineContents: LiveData<Event<List<ByVaccineContent>>> get() = _byVaccineContents
    private val _byVaccineContents = MutableLiveData<Event<List<ByVaccineContent>>>()

    /**
     * Flat list of age headers and dose rows, built by getByMonthOldDataList.
     */
    val byMonthOldContents: LiveData<Event<List<ByMonthOldContent>>> get() = _byMonthOldContents
    private val _byMonthOldContents = MutableLiveData<Event<List<ByMonthOldContent>>>()

    val vaccinationArticles: LiveData<List<ArticleItemObject>> get() = _vaccinationArticles
    private val _vaccinationArticles = MutableLiveData<List<ArticleItemObject>>()
    /**
     * Backing list shared by setVaccinationArticle and onDfpLoaded. It is changed in place and
     * posted again, so observers receive the same list instance each time.
     */
    private var articleItemObjects = arrayListOf<ArticleItemObject>()

    /**
     * Carries the extras for opening the article web view: the URL, and the ad flag as the string
     * true or false.
     */
    val openArticleWebViewEvent: LiveData<Event<Map<String, String>>> get() = _openArticleWebViewEvent
    private val _openArticleWebViewEvent = MutableLiveData<Event<Map<String, String>>>()


    /**
     * Both layouts are posted during construction by setting value, so the ViewModel must be
     * created on the main thread.
     */
    init {
        refreshDataList()
    }

    fun refreshDataList() {
        getByVaccineDataList()
        getByMonthOldDataList()
    }

    fun shouldShowVaccinationTutorial(): Boolean {
        return !UserModel.isVaccinationScheduleOpened()
    }

    fun setVaccinationScheduleStateToOpened() {
        UserModel.setVaccinationScheduleAsOpened()
    }

    /**
     * Fills the list only on the first call. Later calls leave it untouched, including any ad
     * already inserted. Positions are 1-based, so the first article gets position 1.
     */
    fun setVaccinationArticle() {
        if (articleItemObjects.isEmpty()) {
            vaccinationArticleModel.getVaccinationArticles().forEachIndexed {index, it ->
                articleItemObjects.add(ArticleItemObject(it as ArticleEntity, false, context = context, position = index + 1))
            }
            _vaccinationArticles.value = articleItemObjects
        }
    }

    /**
     * Marks the article as read only when it wraps an article entity; items without one are
     * ignored.
     */
    fun addReadArticle(article: ArticleItemObject) {
        article.articleEntity.let {
            if ( it != null ) {
                ReadArticleModel.setRead(it)
            }
        }
    }

    fun openArticleWebView(url: String, isAd: Boolean) {
        val extras = HashMap<String, String>()
        extras["jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL"] = url
        extras["EXTRA_IS_AD_ARTICLE"] = isAd.toString()
        _openArticleWebViewEvent.value = Event(extras)
    }

    /**
     * Starts the ad request and observes the result for the given owner. Each loaded ad goes
     * through onDfpLoaded.
     */
    fun requestVaccinationArticleDFP(lifecycleOwner: LifecycleOwner) {
        dfpModel.requestVaccinationArticleDFP()
        dfpModel.vaccinationArticleDfp.observe(lifecycleOwner, Observer {
            onDfpLoaded(it)
        })
    }

    /**
     * Inserts the ad as the second item, after the first article. add(1, ...) throws when the list
     * is empty, so setVaccinationArticle must have filled it first. The impression is recorded as
     * soon as the ad is placed in the list.
     */
    private fun onDfpLoaded(ad: NativeCustomTemplateAd) {
        val adItemObject = ArticleItemObject(ad)
        articleItemObjects.add(1, adItemObject)

        ad.recordImpression()

        _vaccinationArticles.value = articleItemObjects
    }

    fun getVaccinationUsageArticleId(): String = vaccinationArticleModel.getVaccinationUsageArticleId()

    /**
     * status is the dose's current vaccinated flag, so the call toggles it: true clears the mark
     * and false sets it. Both layouts are then rebuilt.
     */
    fun updateVaccinationStatus(detailId: Int, numberOfVaccination: Int, status: Boolean) {

        if (status) {
            setUnvaccinated(detailId, numberOfVaccination)
        }
        else {
            setVaccinated(detailId, numberOfVaccination)
        }

        refreshDataList()
    }

    /**
     * Stores the date for one dose of the current child and rebuilds both layouts so the new date
     * and background show.
     */
    fun updateVaccinationDate(detailId: Int, numberOfVaccination: Int, vaccinationDate: Date) {
        vaccinationStatusModel.updateVaccinationDate(currentChildInfo.id, detailId, numberOfVaccination, vaccinationDate)
        refreshDataList()
    }

    fun deleteVaccinationDate(detailId: Int, numberOfVaccination: Int) {
        vaccinationStatusModel.deleteVaccinationDate(currentChildInfo.id, detailId, numberOfVaccination)
        refreshDataList()
    }

    private fun setVaccinated(detailId: Int, numberOfVaccination: Int) {
        vaccinationStatusModel.setVaccinated(currentChildInfo.id, detailId, numberOfVaccination)
    }

    private fun setUnvaccinated(detailId: Int, numberOfVaccination: Int) {
        vaccinationStatusModel.setUnvaccinated(currentChildInfo.id, detailId, numberOfVaccination)
    }

    // by vaccine
    private fun getByVaccineDataList() {
        // Both master lists are created again on every refresh. Only the detail list takes the
        // child's birthday.
        val vdDataList = vaccineDetailMasterModel.create(context, currentChildInfo.birthday)
        val novDataList = numberOfVaccinationMasterModel.create(context)

        val contentList = arrayListOf<ByVaccineContent>()

        // Output order follows the detail list: one header per vaccine, then its doses in
        // dose-list order. A detail with no matching doses still gets a header.
        vdDataList.forEach {
            // section
            val sectionContent = getByVaccineSectionData(it)
            contentList.add(sectionContent)

            // item
            val filteredNovDataList = novDataList.filter { novData -> novData.detailId == it.vaccineDetailId }
            filteredNovDataList.forEach {novData ->
                val itemContent = getByVaccineItemData(novData, it)
                contentList.add(itemContent)
            }
        }

        _byVaccineContents.value = Event(contentList)
    }

    private fun getByVaccineSectionData(data: VaccineDetailMasterEntity): ByVaccineContent.ByVaccineSectionContent {
        // vaccine name
        val spannable = SpannableString(data.vaccineName)
        // Underlines the whole name, from index 0 to its length.
        spannable.setSpan(UnderlineSpan(), 0, data.vaccineName.length, 0)

        // description
        val description = getHeaderDescription(data)

        return ByVaccineContent.ByVaccineSectionContent(data.vaccineId, spannable, description, data.vaccinationArticleId)
    }

    private fun getByVaccineItemData(novData: NumberOfVaccinationMasterEntity, vdData: VaccineDetailMasterEntity) : ByVaccineContent.ByVaccineItemContent {
        // A dose with no stored status shows as not vaccinated and has no date.
        val vaccinationStatusData = vaccinationStatusModel.findVaccinationStatusByIds(currentChildInfo.id, novData.detailId, novData.numberOfVaccination)
        return ByVaccineContent.ByVaccineItemContent(
            novData.detailId,
            vdData.vaccineName,
            getCellTitleString(novData),
            getCellDescription(novData, currentChildInfo.birthday),
            novData.numberOfVaccination,
            vdData.isOptional,
            vaccinationStatusData?.isVaccinated ?: false,
            vaccinationStatusData?.vaccinationDate,
            getVaccinationDateString(vaccinationStatusData),
            getVaccinationDateBackground(vaccinationStatusData))
    }

    /**
     * Example: dose 2 starting at year 0, month 3 gives 2回目（生後3ヶ月）; dose 2 at year 1, month 0
     * gives 2回目（1歳0ヶ月）.
     */
    private fun getCellTitleString(data: NumberOfVaccinationMasterEntity) = if (data.startYear == 0) {
        """${data.numberOfVaccination}回目（生後${data.startMonth}ヶ月）"""
    } else {
        """${data.numberOfVaccination}回目（${data.startYear}歳${data.startMonth}ヶ月）"""
    }

    /**
     * The range starts at the birthday plus the dose's year, month and day offsets. It ends period
     * units later, passed in the day slot of addDate. Both ends are formatted with slashes and
     * joined with 〜.
     */
    private fun getCellDescription(data: NumberOfVaccinationMasterEntity, birthday: Date): String {
        val startDate = NinarubabyDateUtils.addDate(birthday, data.startYear, data.startMonth, data.startDay)
        val endDate = NinarubabyDateUtils.addDate(startDate, 0, 0, data.period)
        return NinarubabyDateUtils.dateToStringWithSlash(startDate) + "〜" + NinarubabyDateUtils.dateToStringWithSlash(endDate)
    }

    private fun getHeaderDescription(data: VaccineDetailMasterEntity) : String {
        // Example: an optional vaccine with 3 doses gives 任意 / 全3回 / followed by the text for its
        // vaccine type.
        return """${if (data.isOptional) "任意" else "定期"} / 全${data.totalNumberOfVaccination}回 / ${VaccineType.getVaccineTypeString(data.vaccineType.rawValue)}"""
    }

    // by months old
    private fun getByMonthOldDataList() {
        val vdDataList = vaccineDetailMasterModel.create(context, currentChildInfo.birthday)
        val novDataList = numberOfVaccinationMasterModel.create(context)

        val contentList = arrayListOf<ByMonthOldContent>()
        val sectionValueList = arrayListOf<Pair<Int, Int>>()

        // Walks the dose list in its stored order. A header is added only the first time a
        // (startYear, startMonth) pair appears. Doses that share an age therefore sit under one
        // header only when the dose list keeps them adjacent; a later dose with an earlier age is
        // placed under whichever header came last.
        novDataList.forEach {

            // section
            val sectionValue = Pair(it.startYear, it.startMonth)
            if (!sectionValueList.contains(sectionValue)) {
                val sectionContent = getByMonthOldSectionData(it)
                contentList.add(sectionContent)
                sectionValueList.add(sectionValue)
            }

            // item
            val filteredVdDataList = vdDataList.filter { vdData -> vdData.vaccineDetailId == it.detailId }
            filteredVdDataList.forEach { vdData ->
                val itemContent = getByMonthOldItemData(vdData, it)
                contentList.add(itemContent)
            }
        }

        _byMonthOldContents.value = Event(contentList)
    }

    private fun getByMonthOldSectionData(data: NumberOfVaccinationMasterEntity) : ByMonthOldContent.ByMonthOldSectionContent {
        val ageString = getHeaderAgeString(data)
        val headerPeriod = getHeaderPeriod(data, currentChildInfo.birthday)
        return ByMonthOldContent.ByMonthOldSectionContent(ageString, headerPeriod)
    }

    private fun getHeaderAgeString(data: NumberOfVaccinationMasterEntity) = if (data.startYear == 0) {
        """生後${data.startMonth}ヶ月"""
    } else {
        """${data.startYear}歳${data.startMonth}ヶ月"""
    }

    private fun getHeaderPeriod(data: NumberOfVaccinationMasterEntity, birthday: Date) : String {
        // The header covers one month of age, from the birthday plus the age offset to one month
        // later minus one day. Example: 0 years 2 months runs from the day the child turns 2
        // months to the day before 3 months.
        val startDate = NinarubabyDateUtils.addDate(birthday, data.startYear, data.startMonth, 0)
        val endDate = NinarubabyDateUtils.addDate(startDate, 0, 1, -1)
        return NinarubabyDateUtils.dateToStringWithSlash(startDate) + "〜" + NinarubabyDateUtils.dateToStringWithSlash(endDate)
    }

    private fun getByMonthOldItemData(vdData: VaccineDetailMasterEntity, novData: NumberOfVaccinationMasterEntity) : ByMonthOldContent.ByMonthOldItemContent {
        val vaccinationStatusData = vaccinationStatusModel.findVaccinationStatusByIds(currentChildInfo.id, novData.detailId, novData.numberOfVaccination)
        val itemContent = ByMonthOldContent.ByMonthOldItemContent(
                vdData.vaccineDetailId,
                getVaccineTitle(vdData),
                vdData.isOptional,
                getIsOptionalText(vdData),
                getVaccineDescription(vdData, novData),
                novData.numberOfVaccination,
                vdData.vaccinationArticleId,
                vaccinationStatusData?.isVaccinated ?: false,
                vaccinationStatusData?.vaccinationDate,
                getVaccinationDateString(vaccinationStatusData),
                getVaccinationDateBackground(vaccinationStatusData))

        return itemContent
    }

    private fun getVaccinationDateString(status: VaccinationStatusEntity?) : String {
        // Smart cast: a non-null vaccinationDate implies that status itself is non-null, so the
        // else branch can read it directly.
        return if (status?.vaccinationDate == null) {
            context.getString(R.string.vaccination_date_default_text)
        } else {
            NinarubabyDateUtils.dateToStringWithSlash(status.vaccinationDate)
        }
    }

    /**
     * A stored date takes priority. Without a date, a vaccinated dose gets its own background.
     * Otherwise, including a null status, the no-input background is used. The !! assumes each
     * drawable resource resolves.
     */
    private fun getVaccinationDateBackground(status: VaccinationStatusEntity?) : Drawable {
        if (status?.vaccinationDate != null) return ContextCompat.getDrawable(context, R.drawable.bg_vaccination_date)!!
        return if (status?.isVaccinated == true) {
            ContextCompat.getDrawable(context, R.drawable.bg_vaccination_date_no_input_with_vaccinated_status)!!
        } else {
            ContextCompat.getDrawable(context, R.drawable.bg_vaccination_date_no_input)!!
        }
    }

    private fun getVaccineTitle(data: VaccineDetailMasterEntity): SpannableString {
        val spannable = SpannableString(data.vaccineName)
        spannable.setSpan(UnderlineSpan(), 0, data.vaccineName.length, 0)
        return spannable
    }

    private fun getIsOptionalText(data: VaccineDetailMasterEntity): String {
        return if (data.isOptional) "任意" else "定期"
    }

    private fun getVaccineDescription(vdData: VaccineDetailMasterEntity, novData: NumberOfVaccinationMasterEntity): String {
        // Example: dose 2 of a 4-dose vaccine gives 2回 / 全4回.
        return "${novData.numberOfVaccination}回 / 全${vdData.totalNumberOfVaccination}回"
    }
}
