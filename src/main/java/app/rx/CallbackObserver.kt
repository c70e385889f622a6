package app.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Hands every event of a request to the given observer; kind only records which call site built
 * the instance.
 */
class CallbackObserver<T : Any>(val kind: Int, val delegate: Observer<in T>) : Observer<T> {
    override fun onSubscribe(d: Disposable) = delegate.onSubscribe(d)
    override fun onNext(t: T) = delegate.onNext(t)
    override fun onError(e: Throwable) = delegate.onError(e)
    override fun onComplete() = delegate.onComplete()
}
