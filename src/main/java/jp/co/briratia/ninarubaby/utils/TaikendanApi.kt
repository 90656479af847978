/*
 * Builds GET requests for a stories API through Fuel's shared FuelManager. setUpFuel must run
 * first: it sets the base path that the relative Endpoint paths resolve against and the User-Agent
 * header added to every request. The two builders return Requests that the caller still has to
 * execute.
 */
package jp.co.briratia.ninarubaby.utils

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request

object TaikendanApi {

    enum class Endpoint(val path: String) {
        LIST("/post-list"),
        RECOMMEND("/recommend")
    }

    private const val THUMBNAIL_WIDTH = 75

    fun setUpFuel() {
        FuelManager.instance.apply {
            // A system property named ninarubaby.storiesApi, when set, replaces the default base
            // path.
            basePath = System.getProperty("ninarubaby.storiesApi", "https://stories-api.example")
            baseHeaders = mapOf(
                "User-Agent" to AppConst.ADDITIONAL_USER_AGENT
            )
        }
    }

    data class ChildInfo(
        val birthYear: Int,
        val birthMonth: Int,
        val birthDate: Int,
        val sex: Int
    )

    fun getTaikendanList(childInfo: ChildInfo, page: Int): Request {
        /**
         * Parameters are sorted by name, so the query always reads d, m, page, sex, w, y, whatever
         * order they are listed in.
         */
        return Fuel.get(
            Endpoint.LIST.path,
            listOf(
                "y" to childInfo.birthYear,
                "m" to childInfo.birthMonth,
                "d" to childInfo.birthDate,
                "sex" to childInfo.sex,
                "page" to page,
                "w" to THUMBNAIL_WIDTH
            ).sortedBy { it.first }
        )
    }

    fun getRecommendedList(childInfo: ChildInfo): Request {
        return Fuel.get(
            Endpoint.RECOMMEND.path,
            listOf(
                "y" to childInfo.birthYear,
                "m" to childInfo.birthMonth,
                "d" to childInfo.birthDate,
                "sex" to childInfo.sex,
                "w" to THUMBNAIL_WIDTH
            ).sortedBy { it.first }
        )
    }
}
