/*
 * View model base that holds Rx subscriptions and, when the model is cleared, releases them and
 * drops its RxBus registration.
 */
package co.solvaza.miracastandroid.base

import android.app.Application

import co.solvaza.library.managers.RxBus
import co.solvaza.library.views.base.CommonBaseViewModel

import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseViewModel(app: Application) : CommonBaseViewModel(app) {

    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // clear disposes the current subscriptions but leaves the container usable.
        compositeDisposable.clear()
        RxBus.unRegister(this)
    }
}
