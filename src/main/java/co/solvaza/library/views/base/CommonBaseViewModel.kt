package co.solvaza.library.views.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds the Rx subscriptions of the model; they are disposed when it is cleared.
 */
open class CommonBaseViewModel(val app: Application) : AndroidViewModel(app) {

    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
