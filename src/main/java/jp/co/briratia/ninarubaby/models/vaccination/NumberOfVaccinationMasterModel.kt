/*
 * Builds the vaccination-count master list from a bundled JSON asset: create reads the file text,
 * takes the array under the master's JSON key, turns each element into an entity through
 * getNumberOfVaccinationMaster, and returns the entities ordered by start date.
 */
package jp.co.briratia.ninarubaby.models.vaccination

import android.content.Context
import jp.co.briratia.ninarubaby.entities.vaccination.NumberOfVaccinationMasterEntity
import jp.co.briratia.ninarubaby.enums.ResourceItem
import jp.co.briratia.ninarubaby.utils.RealmSupport
import org.json.JSONArray
import org.json.JSONObject
import kotlin.collections.sortedWith

/**
 * 外部マスタ読み込み
 * assets直下の外部マスタ読み込み
 */
class NumberOfVaccinationMasterModel {
    private val jsonFileName = "vaccination_schedule_datasource.json"

    /**
     * Orders by startYear, then startMonth, then startDay; for example a start of (0, 11, 0) sorts
     * before (1, 0, 0), and since sortedWith is stable, entries with equal start dates keep their
     * file order.
     */
    private val vaccinationDateComparator = compareBy<NumberOfVaccinationMasterEntity> { it.startYear }
            .thenBy { it.startMonth }
            .thenBy {  it.startDay }

    fun create(context:Context): List<NumberOfVaccinationMasterEntity> {
        val jsonStr  = RealmSupport.loadJSONFromAsset(jsonFileName,context)
        // Throws JSONException when the asset text is not a JSON object, and getJSONArray throws
        // when the key is absent.
        val rootJsonObject = JSONObject(jsonStr)
        val jsonArray: JSONArray = rootJsonObject.getJSONArray(ResourceItem.NUMBER_OF_VACCINATION_MASTER.jsonKey)
        val numberOfVaccinationMaster = this.getNumberOfVaccinationMaster(jsonArray);
        return numberOfVaccinationMaster.sortedWith(vaccinationDateComparator)
    }

    private fun getNumberOfVaccinationMaster(jsonArray: JSONArray): ArrayList<NumberOfVaccinationMasterEntity> {
        val numberOfVaccinationMaster = ArrayList<NumberOfVaccinationMasterEntity>()
        // An empty array gives the range 0..-1, so an empty list comes back; a missing or
        // non-integer field makes getInt throw and aborts the whole load.
        for (i in 0..(jsonArray.length() - 1)) {
            val item = jsonArray.getJSONObject(i);
            numberOfVaccinationMaster.add(
                NumberOfVaccinationMasterEntity(
                    detailId = item.getInt("detailId"),
                    numberOfVaccination = item.getInt("numberOfVaccination"),
                    period = item.getInt("period"),
                    startYear = item.getInt("startYear"),
                    startMonth = item.getInt("startMonth"),
                    startDay = item.getInt("startDay")
                )
            )
        }
        return numberOfVaccinationMaster;
    }

}
