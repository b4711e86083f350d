/*
 * Lets a Disposable register itself with a CommonBaseViewModel when chained after subscribe.
 */
package co.solvaza.library.extension

import co.solvaza.library.views.base.CommonBaseViewModel

import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.add(commonBaseViewModel: CommonBaseViewModel) {
    commonBaseViewModel.addDisposable(this)
}
