package me.dravomex.multiplatform

import androidx.lifecycle.LiveData
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler

class ReaktiveLiveData<T>(
    private val source: Observable<T>,
    defaultValue: T?,
) : LiveData<T>() {

    private var disposable: Disposable? = null

    init {
        // A null default leaves the value unset, so observers see nothing until the source first
        // emits.
        if (defaultValue != null) value = defaultValue
    }

    override fun onActive() {
        super.onActive()
        disposable = source.observeOn(mainScheduler).subscribe(onNext = { value = it })
    }

    override fun onInactive() {
        // The subscription lives only while active; the next onActive subscribes to the source
        // again.
        disposable?.dispose()
        super.onInactive()
    }
}
