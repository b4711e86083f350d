package co.solvaza.library.managers

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide event bus. Subscriptions are kept per subscriber, so unRegister(subscriber) ends all of
 * them at once.
 */
object RxBus {

    private val bus = PublishSubject.create<Any>().toSerialized()
    private val subscriptions = mutableMapOf<Any, CompositeDisposable>()

    fun publish(event: Any) {
        bus.onNext(event)
    }

    @Synchronized
    fun <T : Any> register(subscriber: Any, eventType: Class<T>, onEvent: (T) -> Unit) {
        subscriptions.getOrPut(subscriber) { CompositeDisposable() }
            .add(bus.ofType(eventType).subscribe { onEvent(it) })
    }

    @Synchronized
    fun unRegister(subscriber: Any) {
        subscriptions.remove(subscriber)?.dispose()
    }
}
