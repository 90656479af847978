/*
 * Writes a transfer JSON payload back into local storage. Children, area, vaccinations and
 * bookmarks are each replaced as a whole, and then the last logout time is set. After that the
 * read-only child Realm is refreshed and isCompleteRestore emits true. A section whose key holds
 * JSON null is skipped and its local data stays. An absent key makes json.get return null, and the
 * isJsonNull call then throws; a value that is not an array throws in asJsonArray.
 */
package jp.co.briratia.ninarubaby.models.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import jp.co.briratia.ninarubaby.ContextManager
import jp.co.briratia.ninarubaby.Event
import jp.co.briratia.ninarubaby.entities.ChildEntity
import jp.co.briratia.ninarubaby.entities.FavoriteArticleEntityForTransfer
import jp.co.briratia.ninarubaby.entities.UserAreaEntity
import jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntityForTransfer
import jp.co.briratia.ninarubaby.models.ChildModel
import jp.co.briratia.ninarubaby.models.FavoriteArticleModel
import jp.co.briratia.ninarubaby.models.UserAreaModel
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationStatusModel

class TransferUserDataRestorationModel {

    private val _isCompleteRestore = MutableLiveData<Event<Boolean>>()
    val isCompleteRestore: LiveData<Event<Boolean>> = _isCompleteRestore

    /**
     * Completion is emitted only after every step returns; an exception in any step stops the
     * method before the event is set.
     */
    fun restore(json: JsonObject) {
        restoreChildren(json)
        restoreWeather(json)
        restoreVaccination(json)
        restoreBookmark(json)
        restoreLastLogoutTime(json)

        refreshReadOnlyRealm()

        _isCompleteRestore.value = Event(true)
    }

    /**
     * 子供の情報復元
     */
    private fun restoreChildren(json: JsonObject) {
        val childrenJsonArray = json.get("children")
        // An empty list keeps the local children too: the app always needs a current child.
        if (childrenJsonArray.isJsonNull || childrenJsonArray.asJsonArray.size() == 0) return
        val gson = Gson()
        // Local children are deleted only once the array is known to be non-empty. They are
        // recreated from birthday, nickname and sex, so the id in the payload is not passed on.
        ChildModel.deleteAll()
        childrenJsonArray.asJsonArray.forEach { child ->
            val res = gson.fromJson(child, ChildEntity::class.java)
            ChildModel.create(res.birthday, res.nickname, res.sex)
        }
    }

    /**
     * 地域情報の復元
     */
    private fun restoreWeather(json: JsonObject) {
        val weatherJsonArray = json.get("weather")
        if (weatherJsonArray.isJsonNull) return
        val gson = Gson()
        UserAreaModel.deleteAll()
        weatherJsonArray.asJsonArray.forEach { location ->
            val res = gson.fromJson(location, UserAreaEntity::class.java)
            UserAreaModel.create(res.postalCode, res.name, res.prefecture, res.city)
            // setCurrentArea runs for every entry, so with several areas the last one in the array
            // ends up as the current area.
            UserModel.setCurrentArea(res)
        }
    }

    /**
     * ワクチン接種状況の復元
     */
    private fun restoreVaccination(json: JsonObject) {
        val vaccinationsJsonArray = json.get("vaccinations")
        if (vaccinationsJsonArray.isJsonNull) return
        val gson = Gson()
        val vaccinationModel = VaccinationStatusModel()
        // Everything is deleted first, so local statuses that are not in the payload do not
        // survive the restore.
        vaccinationModel.deleteAll()
        vaccinationsJsonArray.asJsonArray.forEach { vaccination ->
            val res = gson.fromJson(vaccination, VaccinationStatusEntityForTransfer::class.java)
            vaccinationModel.restore(res)
        }
    }

    /**
     * ブックマークの復元
     */
    private fun restoreBookmark(json: JsonObject) {
        val bookmarksJsonArray = json.get("bookmarks")
        if (bookmarksJsonArray.isJsonNull) return
        val gson = Gson()
        FavoriteArticleModel.deleteAll()
        bookmarksJsonArray.asJsonArray.forEach { bookmark ->
            val res = gson.fromJson(bookmark, FavoriteArticleEntityForTransfer::class.java)
            FavoriteArticleModel.restore(res)
        }
    }

    /**
     * 前回ログアウト時間の復元
     */
    private fun restoreLastLogoutTime(json: JsonObject) {
        val lastLogoutTime = json.get("last_logout_time")
        if (lastLogoutTime.isJsonNull) return
        // asString reads the value that the collection side wrote from its logoutTime argument.
        UserModel.setLastLogoutTime(lastLogoutTime.asString)
    }

    /**
     * ReadOnlyのRealmをupdate
     */
    private fun refreshReadOnlyRealm() {
        // This runs after every write, so the refreshed read-only contents include the restored
        // children.
        ChildModel.updateToLatestContents(ContextManager.instance.context)
    }
}
