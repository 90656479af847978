/*
 * Builds JSON payloads for moving a user's data and hands them to observers as Event values
 * through LiveData. collectGetData emits uid, env and app on query. The collectPostData overloads
 * add login times and snapshots of area, children, vaccinations and bookmarks, then emit on
 * postJson. collectAccountTerminationData emits identity keys only. Every builder writes into the
 * one json object, so each emitted Event wraps that same instance.
 */
package jp.co.briratia.ninarubaby.models.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.realm.Sort
import jp.co.briratia.es.authentication.ESFirebaseAuth
import jp.co.briratia.ninarubaby.ContextManager
import jp.co.briratia.ninarubaby.Event
import jp.co.briratia.ninarubaby.entities.ChildEntity
import jp.co.briratia.ninarubaby.entities.FavoriteArticleEntityForTransfer
import jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntityForTransfer
import jp.co.briratia.ninarubaby.models.ChildModel
import jp.co.briratia.ninarubaby.models.FavoriteArticleModel
import jp.co.briratia.ninarubaby.models.UserAreaModel
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationStatusModel
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils

class TransferUserDataCollectionModel {

    private val ctx = ContextManager.instance.context

    /**
     * One object is shared by every collect call. addProperty replaces a key that is set again,
     * but keys not set again stay from earlier calls. Birthday keys are cleared before children
     * are set.
     */
    private val json = JsonObject()

    private val auth = ESFirebaseAuth.getInstance(ctx)

    /**
     * The mutable streams stay private and only the read-only LiveData views are exposed; each
     * emission wraps json in a new Event.
     */
    private val _postJson = MutableLiveData<Event<JsonObject>>()
    val postJson: LiveData<Event<JsonObject>> = _postJson
    private val _query = MutableLiveData<Event<JsonObject>>()
    val query: LiveData<Event<JsonObject>> = _query

    fun collectGetData(isDebug: Boolean) {
        // When the callback receives null, nothing is set or emitted, so observers of query get no
        // event at all.
        auth.getUserIfVerified { user ->
            if (user == null) return@getUserIfVerified

            json.addProperty("firebase_uid", user.uid)
            setEnv(isDebug)
            setAppName()
            _query.value = Event(json)
        }
    }

    fun collectPostData(isDebug: Boolean, loginTime: String, logoutTime: String) {
        auth.getUserIfVerified { user ->
            if (user == null) return@getUserIfVerified
            startSettingData(isDebug, loginTime, logoutTime, user.uid, user.email)
        }
    }

    /**
     * This overload skips the auth lookup and uses the uid and email given by the caller.
     */
    fun collectPostData(isDebug: Boolean, loginTime: String, logoutTime: String, uid: String, email: String) {
        startSettingData(isDebug, loginTime, logoutTime, uid, email)
    }

    fun collectAccountTerminationData(isDebug: Boolean, uid: String, email: String) {
        json.addProperty("firebase_uid", uid)
        json.addProperty("email", email)
        setAppName()
        setEnv(isDebug)

        _postJson.value = Event(json)
    }

    /**
     * Every key is written before _postJson is assigned, so observers receive the finished object
     * rather than a partly filled one.
     */
    private fun startSettingData(isDebug: Boolean, loginTime: String, logoutTime: String, uid: String, email: String) {
        json.addProperty("firebase_uid", uid)
        json.addProperty("email", email)
        json.addProperty("last_login_time", loginTime)
        json.addProperty("last_logout_time", logoutTime)

        setEnv(isDebug)
        setAppName()
        setWeather()
        setAllChildren()
        setAllVaccination()
        setBookmarks()

        _postJson.value = Event(json)
    }

    /**
     * デバッグ環境かどうかを設定
     */
    private fun setEnv(isDebug: Boolean) {
        if (isDebug) {
            json.addProperty("env", "debug")
        } else {
            json.addProperty("env", "prod")
        }
    }

    /**
     * アプリ名を設定
     */
    private fun setAppName() {
        json.addProperty("app", "ninarubaby")
    }

    /**
     * 現在地域の位置情報を設定
     */
    private fun setWeather() {
        // A null result leaves any earlier weather key in place; otherwise Gson serialises the
        // whole result as the weather value.
        val weather = UserAreaModel.findAll() ?: return

        val gson = Gson()
        json.add("weather", gson.toJsonTree(weather))
    }

    /**
     * 子供一覧を設定
     */
    private fun setAllChildren() {
        // Removes birthday1, birthday2 and so on from an earlier call, so a shorter child list
        // leaves no stale entries; map copies the keys into a list first, so remove does not
        // change the set being iterated.
        json.entrySet().map { it.key }.filter { it.startsWith("birthday") }.forEach { json.remove(it) }
        val children = ChildModel.all() ?: return

        val childrenJson = JsonArray()
        val gson = Gson()
        children.forEachIndexed { index, child ->
            val data = ChildEntity()
            data.id = child.id
            data.setBirthdayString(child.birthday)
            data.sex = child.sex
            data.nickname = child.nickname
            childrenJson.add(gson.toJsonTree(data))

            // 生年月日を "月/日/年" の形式で設定する
            val splitBirthday = NinarubabyDateUtils.dateToString(child.birthday).split("-")
            json.addProperty("birthday${index + 1}", "${splitBirthday[1]}/${splitBirthday[2]}/${splitBirthday[0]}")
        }
        json.add("children", childrenJson)
    }

    /**
     * 子ども全員のワクチン接種状況を設定
     */
    private fun setAllVaccination() {
        val vaccinations = VaccinationStatusModel().findVaccinationStatusOfAllChildren()
        val vaccinationsJson = JsonArray()
        val gson = Gson()
        vaccinations.forEach { vaccination ->
            val data = VaccinationStatusEntityForTransfer()
            data.childId = vaccination.childId
            data.isVaccinated = vaccination.isVaccinated
            data.numberOfVaccination = vaccination.numberOfVaccination
            data.vaccineDetailId = vaccination.vaccineDetailId
            // let only scopes the nullable date; a set date is sent as its time value in decimal,
            // and "0" marks a missing one.
            vaccination.vaccinationDate.let {
                // vaccinationDateがnullの時は "0" を送る
                if (it == null)
                    data.vaccinationDate = "0"
                else
                    data.vaccinationDate = it.time.toString()
            }
            vaccinationsJson.add(gson.toJsonTree(data))
        }
        json.add("vaccinations", vaccinationsJson)
    }

    /**
     * ブックマークを設定
     */
    private fun setBookmarks() {
        // Bookmarks are sent in ascending Sort order, and createdAt is converted to its time value
        // as a decimal string, just as vaccination dates are.
        val bookmarks = FavoriteArticleModel.getFavoriteArticleEntities(Sort.ASCENDING)
        val bookmarksJson = JsonArray()
        val gson = Gson()
        bookmarks.forEach { bookmark ->
            val data = FavoriteArticleEntityForTransfer()
            data.title = bookmark.title
            data.thumbnailUrl = bookmark.thumbnailUrl
            data.path = bookmark.path
            data.domain = bookmark.domain
            data.createdAt = bookmark.createdAt.time.toString()
            bookmarksJson.add(gson.toJsonTree(data))
        }
        json.add("bookmarks", bookmarksJson)
    }
}
