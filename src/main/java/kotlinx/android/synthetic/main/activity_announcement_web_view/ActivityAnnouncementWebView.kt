// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_announcement_web_view: each property is a findViewById of the view id (non-null, as the callers use it).
package kotlinx.android.synthetic.main.activity_announcement_web_view

import android.app.Activity
import android.webkit.WebView

import jp.co.briratia.ninarubaby.R

val Activity.announcementWebView: WebView
    get() = findViewById<WebView>(R.id.announcementWebView)!!
