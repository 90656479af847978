package jp.co.briratia.ninarubaby.ui.home

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import jp.co.briratia.ninarubaby.AppViewModel

class HomeViewModel : AppViewModel() {
    private val _targetPopupId = MutableLiveData<Int>()
    val targetPopupId: LiveData<Int>
        get() = _targetPopupId
    private val _targetScrollId = MutableLiveData<Int>()
    val targetScrollId: LiveData<Int>
        get() = _targetScrollId

    // ポップアップ表示・スクロールはメインスレッドで時間差で実行する
    private var popupDelayMillis = 500L
    private var popupDelayScrollMillis = 500L

    /**
     * Each post carries its own id, so two calls within the delay emit both ids in turn.
     */
    fun setPopupAsync(popupId: Int) {
        try {
            // Posted to the main looper because LiveData.value may only be set on the main thread;
            // the delay is 500 ms.
            Handler(Looper.getMainLooper()).postDelayed({ emit(_targetPopupId, popupId) }, popupDelayMillis)
        }catch (e: IllegalStateException) {

        }
    }

    /**
     * Same rules as setPopupAsync, with its own delay and LiveData.
     */
    fun setPopupScrollAsync(popupScrollId: Int) {
        try {
            Handler(Looper.getMainLooper()).postDelayed({ emit(_targetScrollId, popupScrollId) }, popupDelayScrollMillis)
        }catch (e: IllegalStateException) {

        }
    }


    private fun emit(target: MutableLiveData<Int>, id: Int) {
        try {
            target.value = id
        }catch (e: IllegalStateException) {

        }
    }
}
