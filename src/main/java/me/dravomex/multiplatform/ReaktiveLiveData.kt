package me.dravomex.multiplatform

import androidx.lifecycle.LiveData
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.Observable
import android.os.Handler
import android.os.Looper
import com.badoo.reaktive.observable.subscribe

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
        disposable = source.subscribe(onNext = { value = it })
    }

    /**
     * LiveData is set on the main thread: a value the source emits there is set at once, so a
     * doOnBeforeNext step before it and the value agree; one from another thread is posted there.
     */
    override fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value)
        else Handler(Looper.getMainLooper()).post { super.setValue(value) }
    }

    override fun onInactive() {
        // The subscription lives only while active; the next onActive subscribes to the source
        // again.
        disposable?.dispose()
        super.onInactive()
    }
}
