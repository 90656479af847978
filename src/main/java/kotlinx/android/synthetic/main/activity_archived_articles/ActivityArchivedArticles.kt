// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_archived_articles: each property is a findViewById of the view id (non-null, as the callers use it).
package kotlinx.android.synthetic.main.activity_archived_articles

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView

import jp.co.briratia.ninarubaby.R

val Activity.basic_article_recycler_view: RecyclerView
    get() = findViewById<RecyclerView>(R.id.basic_article_recycler_view)!!
