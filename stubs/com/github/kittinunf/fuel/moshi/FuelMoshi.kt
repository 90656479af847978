// Replacement for fuel-moshi (not served): moshiDeserializerOf hands the response body to Moshi, with KotlinJsonAdapterFactory for plain Kotlin classes.
package com.github.kittinunf.fuel.moshi

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

val defaultMoshi: Moshi.Builder = Moshi.Builder().add(KotlinJsonAdapterFactory())

fun <T : Any> moshiDeserializerOf(clazz: Class<T>) = object : ResponseDeserializable<T> {
    override fun deserialize(content: String): T? = defaultMoshi.build().adapter(clazz).fromJson(content)
}
