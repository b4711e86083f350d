/*
 * Adds subscribe helpers for RxJava Single, Observable and Completable that hand each resulting
 * Disposable to a CommonBaseViewModel through addDisposable, plus a vibrate shortcut on that view
 * model. Callbacks left out are filled with no-op lambdas, so every stream still gets subscribed.
 */
package co.solvaza.library.extension

import co.solvaza.library.VIBRATION_DURATION
import co.solvaza.library.views.base.CommonBaseViewModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The default pattern has a single entry, VIBRATION_DURATION.
 */
fun CommonBaseViewModel.vibrator(patterns: Array<Long> = arrayOf(VIBRATION_DURATION)) {
    // Delegate to the Context-based vibrator using the app context
    app.vibrator(patterns)
}

/**
 * A missing callback becomes an empty lambda, as in the Observable form, so the Single always
 * runs.
 */
@Suppress("DuplicatedCode")
fun <T : Any> Single<T>.mySubscribe(
    baseViewModel: CommonBaseViewModel,
    onComplete: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null
) {
    baseViewModel.addDisposable(
        subscribe(onComplete ?: { }, onError ?: { })
    )
}

/**
 * Only onNext is required; an absent onError or onComplete becomes a no-op lambda.
 */
@Suppress("DuplicatedCode")
fun <T : Any> Observable<T>.mySubscribe(
    baseViewModel: CommonBaseViewModel,
    onNext: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
) {
    baseViewModel.addDisposable(
        subscribe(onNext, onError ?: { }, onComplete ?: { })
    )
}

@Suppress("DuplicatedCode")
fun Completable.mySubscribe(
    baseViewModel: CommonBaseViewModel,
    onComplete: () -> Unit,
    onError: ((Throwable) -> Unit)? = null
) {
    baseViewModel.addDisposable(
        subscribe({
            onComplete()
        }, {
            // Every error is printed first, whether or not onError was given, and is then
            // forwarded only if a handler exists.
            it.printStackTrace()
            onError?.invoke(it)
        })
    )
}
