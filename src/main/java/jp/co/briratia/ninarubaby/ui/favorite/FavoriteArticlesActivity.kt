/*
 * Hosts the favorite-articles screen: it adds a FavoriteArticlesFragment on first creation and
 * sends the favorite screen-view event each time it is created.
 */
package jp.co.briratia.ninarubaby.ui.favorite

import android.os.Bundle

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.ui.NinarubabyBaseActivity

class FavoriteArticlesActivity: NinarubabyBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite_articles)

        // Skipped on restore, because the fragment manager re-adds the saved fragment and adding
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            setFragment()
        }

        FAEventName.FAVORITE_SCREENVIEW.sendEvent(this)
    }

    private fun setFragment() {
        val fragment = FavoriteArticlesFragment.newInstance()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.favorite_activity_container, fragment)
            commit()
        }
    }
}
