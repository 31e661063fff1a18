package observables

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.ObservableObserver
import com.badoo.reaktive.observable.doOnBeforeSubscribe

/**
 * The source observable, running onBeforeSubscribe each time an observer subscribes to it.
 */
class BeforeSubscribeObservable<T>(
    private val onBeforeSubscribe: (Disposable) -> Unit,
    private val source: Observable<T>
) : Observable<T> {

    override fun subscribe(observer: ObservableObserver<T>) {
        source.doOnBeforeSubscribe(onBeforeSubscribe).subscribe(observer)
    }
}
