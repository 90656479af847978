package jp.co.briratia.ninarubaby.ui.home

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import jp.co.briratia.ninarubaby.AppViewModel

class HomeViewModel : AppViewModel() {
    private var popupId: Int = 0
    private var popupScrollId: Int = 0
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
     * The id is stored in a field, not captured; a second call within the delay overwrites it, so
     * both pending runs emit the latest id.
     */
    fun setPopupAsync(popupId: Int) {
        this.popupId = popupId
        try {
            // Posted to the main looper because LiveData.value may only be set on the main thread;
            // the delay is 500 ms.
            Handler(Looper.getMainLooper()).postDelayed(popupRunnable, popupDelayMillis)
        }catch (e: IllegalStateException) {

        }
    }

    /**
     * Same rules as setPopupAsync, with its own id field, delay and LiveData.
     */
    fun setPopupScrollAsync(popupScrollId: Int) {
        this.popupScrollId = popupScrollId
        try {
            Handler(Looper.getMainLooper()).postDelayed(popupScrollRunnable, popupDelayScrollMillis)
        }catch (e: IllegalStateException) {

        }
    }


    private val popupRunnable: Runnable =
        Runnable {
            try {
                _targetPopupId.value = popupId
            }catch (e: IllegalStateException) {

            }
        }
    private val popupScrollRunnable: Runnable =
        Runnable {
            try {
                _targetScrollId.value = popupScrollId
            }catch (e: IllegalStateException) {

            }
        }
}
