package app.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Hands every event of a request to the given observer; kind only records which call site built
 * the instance. Each request gets its own CallbackObserver while the observer is shared (the
 * Instagram screen keeps one for all its links), so the subscription stays here: a
 * DisposableObserver accepts only one.
 */
class CallbackObserver<T : Any>(val kind: Int, val delegate: Observer<in T>) : Observer<T> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: T) = delegate.onNext(t)
    override fun onError(e: Throwable) = delegate.onError(e)
    override fun onComplete() = delegate.onComplete()
}
