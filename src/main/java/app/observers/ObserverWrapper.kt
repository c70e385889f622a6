package app.observers

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Hands every event of a request to the wrapped observer.
 */
class ObserverWrapper<T : Any>(val delegate: Observer<in T>) : Observer<T> {
    override fun onSubscribe(d: Disposable) = delegate.onSubscribe(d)
    override fun onNext(t: T) = delegate.onNext(t)
    override fun onError(e: Throwable) = delegate.onError(e)
    override fun onComplete() = delegate.onComplete()
}
