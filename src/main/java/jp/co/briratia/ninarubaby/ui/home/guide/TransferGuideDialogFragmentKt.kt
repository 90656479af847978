/*
 * Returns the first non-null of targetFragment, parentFragment and context, cast to T, or null
 * when that object is not a T.
 */
@file:JvmName("TransferGuideDialogFragmentKt")

package jp.co.briratia.ninarubaby.ui.home.guide

import androidx.fragment.app.DialogFragment

/**
 * targetFragment、parentFragment、contextの順にリスナを取得する
 * */
inline fun <reified T> DialogFragment.getTarget(): T? {
    return (targetFragment ?: parentFragment ?: context) as? T
}
