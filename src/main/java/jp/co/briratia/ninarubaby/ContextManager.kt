/*
 * Keeps one application-wide Context that onCreateApplication sets. getInstance throws until then,
 * and each later call replaces it.
 */
package jp.co.briratia.ninarubaby

import android.content.Context

class ContextManager private constructor(val context: Context) {
    companion object {
        private var shared : ContextManager? = null

        fun onCreateApplication(applicationContext: Context) {
            shared = ContextManager(applicationContext)
        }

        fun getInstance() : ContextManager =
            shared ?: throw RuntimeException("ContextManager should be initialized.")
        /**
         * Same as getInstance; Java sees its getter as requireInstance.
         */
        @get:JvmName("requireInstance") val instance: ContextManager get() = getInstance()
    }
}
