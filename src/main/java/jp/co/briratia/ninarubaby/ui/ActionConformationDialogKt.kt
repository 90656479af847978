/*
 * Casts the first non-null of target fragment, parent fragment and context to T, or gives null.
 */
package jp.co.briratia.ninarubaby.ui

import androidx.fragment.app.DialogFragment

inline fun <reified T> DialogFragment.getTarget(): T? =
        (targetFragment
                ?: parentFragment
                ?: context) as? T
