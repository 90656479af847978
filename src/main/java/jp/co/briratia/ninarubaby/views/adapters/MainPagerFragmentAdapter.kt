package jp.co.briratia.ninarubaby.views.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager adapter of the main tabs. The one-argument constructor keeps the behaviour in which the
 * pager calls setUserVisibleHint and setMenuVisibility on the pages as they are shown.
 */
@Suppress("DEPRECATION")
class MainPagerFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val fragments = ArrayList<Fragment>()

    /**
     * The page the pager shows now; null until the pager has set its first page.
     */
    var currentFragment: Fragment? = null
        private set

    fun add(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        if (currentFragment !== `object`) {
            currentFragment = `object` as Fragment
        }
        super.setPrimaryItem(container, position, `object`)
    }
}
