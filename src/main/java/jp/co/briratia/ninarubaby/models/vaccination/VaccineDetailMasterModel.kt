/*
 * Builds the vaccine detail master list for one child from a bundled JSON asset. create loads the
 * asset text, getJsonData pulls out the array stored under the vaccine detail master key, and
 * getVaccineDetailMaster turns each element into a VaccineDetailMasterEntity. The entries are then
 * narrowed to those whose publication window contains the birthday, and the result is sorted by
 * vaccineId. Nothing is cached, so each call reads and parses the asset again.
 */
package jp.co.briratia.ninarubaby.models.vaccination

import android.content.Context
import java.util.ArrayList
import java.util.Date
import jp.co.briratia.ninarubaby.entities.vaccination.VaccineDetailMasterEntity
import jp.co.briratia.ninarubaby.enums.ResourceItem
import jp.co.briratia.ninarubaby.enums.VaccineType
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils
import jp.co.briratia.ninarubaby.utils.RealmSupport
import org.json.JSONArray
import org.json.JSONObject

class VaccineDetailMasterModel {

  /**
   * Asset name passed to RealmSupport.loadJSONFromAsset on each create call.
   */
  private val jsonFileName = "vaccination_schedule_datasource.json"

  /**
   * Assetsより情報を取得して、子どもの誕生日の時点で公開中のものだけに絞り
   * 返す
   *
   * @param context Context:
   * @param birthday Date: 子どもの誕生日
   * @return List<VaccineDetailMasterEntity>: Assetsからデータを抽出し、子どもの誕生日で絞っ
   *   たListを返す
   */
  fun create(
    context: Context, birthday: Date
  ): List<VaccineDetailMasterEntity> {
    val jsonString = RealmSupport.loadJSONFromAsset(jsonFileName, context)
    val jsonData = getJsonData(jsonString)
    // sortedBy is stable, so entries with the same vaccineId keep their order from the JSON.
    val detailMasterList = getVaccineDetailMaster(jsonData)
      .sortedBy{ it.vaccineId }

    val filteredDetailMasterArray: ArrayList<VaccineDetailMasterEntity> = arrayListOf()
    detailMasterList.forEach{ detailMaster ->
      if ((detailMaster.publishDate <= birthday)
        && (detailMaster.endDate > birthday)) {
        filteredDetailMasterArray.add(detailMaster)
      }
    }

    return filteredDetailMasterArray
      .sortedBy{ it.vaccineId }
  }

  /**
   * JSON文字列を引数に受けてJSONObjectに変換し、resourceに指定されたキーの値を取り出し、JSONArray
   * に変換して返す
   *
   * @param json String:
   * @return JSONArray: 予防接種の詳細マスタのJSONArray
   */
  private fun getJsonData(json: String): JSONArray {
    val jsonArray = JSONObject(json)
    // getJSONArray throws JSONException if the key is absent or its value is not an array.
    return jsonArray.getJSONArray(ResourceItem.VACCINE_DETAIL_MASTER.jsonKey)
  }

  /**
   * JSONArrayからデータを精製してVaccineDetailMasterEntityを作成し、一つのArrayListとしてまとめて返す
   *
   * @param data JSONArray:
   * @return ArrayList<VaccineDetailMasterEntity>:
   */
  private fun getVaccineDetailMaster(data: JSONArray): ArrayList<VaccineDetailMasterEntity> {
    val detailMasters = arrayListOf<VaccineDetailMasterEntity>()
    val jsonArrayCount = data.length()
    // Each element must be an object with every key read below. A missing key or a wrong type
    // throws JSONException, which aborts the whole list rather than skipping that entry.
    for (i in 0 until jsonArrayCount) {
      val jsonObject = data.getJSONObject(i)

      val vaccineId = jsonObject.getInt("vaccineId")
      val vaccineDetailId = jsonObject.getInt("vaccineDetailId")
      val vaccineName = jsonObject.getString("vaccineName")
      val publishDate = NinarubabyDateUtils.stringToDateWithSlash(jsonObject.getString("publishDate"))
      val endDate = NinarubabyDateUtils.stringToDateWithSlash(jsonObject.getString("endDate"))
      val isOptional = jsonObject.getBoolean("isOptional")
      val totalNumberOfVaccination = jsonObject.getInt("totalNumberOfVaccination")
      val vaccinationType = VaccineType.fromString(jsonObject.getString("vaccineType"))
      val vaccinationArticleId = jsonObject.getString("vaccinationArticleId")

      detailMasters.add(
        VaccineDetailMasterEntity(
          vaccineId,
          vaccineDetailId,
          vaccineName,
          publishDate,
          endDate,
          isOptional,
          totalNumberOfVaccination,
          vaccinationType,
          vaccinationArticleId
        )
      )
    }
    return detailMasters
  }

}
