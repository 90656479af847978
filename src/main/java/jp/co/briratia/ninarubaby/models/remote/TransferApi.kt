/*
 * Retrofit endpoints for user lookup, data transfer and account deletion, each returning an RxJava
 * Single of the JSON response body.
 */
package jp.co.briratia.ninarubaby.models.remote

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface TransferApi {
    /**
     * The JsonObject is converted to a string and sent as the query parameter.
     */
    @GET("user/")
    fun get(@Query("query") query: JsonObject): Single<JsonObject>

    @POST("data-transfer/")
    fun insertOrUpdate(@Body userData: JsonObject): Single<JsonObject>

    @PUT("user/delete/")
    fun terminateAccount(@Body userData: JsonObject): Single<JsonObject>
}
