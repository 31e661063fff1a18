/*
 * Derives ObservableData values from other ObservableData through MediatorLiveData. Each function
 * seeds its result from the sources' current values and then adds each source with a callback that
 * recomputes from all of them. The mediatorOf overloads combine two to six sources with one
 * function, and mergeWith is the two-source form called on the first source.
 */
package app.observable

import androidx.lifecycle.MediatorLiveData

/*
 * The derived-data operations of moko-mvvm's LiveData, for ObservableData: each result holds its
 * value computed at once and follows its sources while it is observed.
 */

@Suppress("UNCHECKED_CAST")
fun <T, OT> ObservableData<T>.map(function: (T) -> OT): ObservableData<OT> {
    // The value is seeded when the result is created, so a reader sees a mapped value before any
    // observer attaches. A null source value passes the unchecked cast and reaches function as
    // null.
    val result = MediatorLiveData<OT?>().apply { value = function(this@map.value as T) }
    // Once the result gains an active observer, the source's current value is delivered again, so
    // function runs a second time for a value that was already mapped.
    result.addSource(liveData) { result.value = function(it as T) }
    // as moko-mvvm's map, the result is a mutable one: bindings read its mutableLiveData
    return MutableObservableData(mutableLiveData = result)
}

/** Passes a value on only when it differs from the last one passed. */
fun <T> ObservableData<T>.distinct(): ObservableData<T> {
    val result = MediatorLiveData<T?>().apply { value = this@distinct.value }
    // The check uses equals against the result's current value. For example, source values 1, 1, 2
    // pass 1 and then 2. The first delivery after an observer attaches equals the seeded value, so
    // it is dropped.
    result.addSource(liveData) { if (it != result.value) result.value = it }
    return ObservableData(result)
}

fun <T1, T2, OT> ObservableData<T1>.mergeWith(
    second: ObservableData<T2>,
    function: (T1, T2) -> OT
): ObservableData<OT> = mediatorOf(this, second, function)

@Suppress("UNCHECKED_CAST")
fun <T1, T2, OT> mediatorOf(
    first: ObservableData<T1>,
    second: ObservableData<T2>,
    function: (T1, T2) -> OT
): ObservableData<OT> {
    val result = MediatorLiveData<OT?>()
    val update = { result.value = function(first.value as T1, second.value as T2) }
    // Runs before the sources are added, so the result holds a value even while nothing observes
    // it. Every later call reads all the sources, not only the one that changed.
    update()
    // Each source must be a distinct LiveData. MediatorLiveData throws IllegalArgumentException
    // when the same source is added again with a different observer, and each of these lambdas is
    // a new one.
    result.addSource(first.liveData) { update() }
    result.addSource(second.liveData) { update() }
    return ObservableData(result)
}

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, OT> mediatorOf(
    first: ObservableData<T1>,
    second: ObservableData<T2>,
    third: ObservableData<T3>,
    function: (T1, T2, T3) -> OT
): ObservableData<OT> {
    val result = MediatorLiveData<OT?>()
    val update = { result.value = function(first.value as T1, second.value as T2, third.value as T3) }
    update()
    result.addSource(first.liveData) { update() }
    result.addSource(second.liveData) { update() }
    result.addSource(third.liveData) { update() }
    return ObservableData(result)
}

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, OT> mediatorOf(
    first: ObservableData<T1>,
    second: ObservableData<T2>,
    third: ObservableData<T3>,
    fourth: ObservableData<T4>,
    function: (T1, T2, T3, T4) -> OT
): ObservableData<OT> {
    val result = MediatorLiveData<OT?>()
    val update = { result.value = function(first.value as T1, second.value as T2, third.value as T3, fourth.value as T4) }
    update()
    // This is the same registration as the smaller overloads, written as a loop. The
    // distinct-source rule still holds.
    listOf(first, second, third, fourth).forEach { result.addSource(it.liveData) { update() } }
    return ObservableData(result)
}

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, OT> mediatorOf(
    first: ObservableData<T1>,
    second: ObservableData<T2>,
    third: ObservableData<T3>,
    fourth: ObservableData<T4>,
    fifth: ObservableData<T5>,
    function: (T1, T2, T3, T4, T5) -> OT
): ObservableData<OT> {
    val result = MediatorLiveData<OT?>()
    val update = {
        result.value = function(first.value as T1, second.value as T2, third.value as T3, fourth.value as T4, fifth.value as T5)
    }
    update()
    listOf(first, second, third, fourth, fifth).forEach { result.addSource(it.liveData) { update() } }
    return ObservableData(result)
}

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, OT> mediatorOf(
    first: ObservableData<T1>,
    second: ObservableData<T2>,
    third: ObservableData<T3>,
    fourth: ObservableData<T4>,
    fifth: ObservableData<T5>,
    sixth: ObservableData<T6>,
    function: (T1, T2, T3, T4, T5, T6) -> OT
): ObservableData<OT> {
    val result = MediatorLiveData<OT?>()
    val update = {
        result.value = function(first.value as T1, second.value as T2, third.value as T3, fourth.value as T4, fifth.value as T5, sixth.value as T6)
    }
    update()
    listOf(first, second, third, fourth, fifth, sixth).forEach { result.addSource(it.liveData) { update() } }
    return ObservableData(result)
}

/** Observes until the returned handle is closed (moko-mvvm's addCloseableObserver). */
@Suppress("UNCHECKED_CAST")
fun <T> ObservableData<T>.addCloseableObserver(observer: (T) -> Unit): Disposable {
    // observe takes a callback on T?, so the wrapper casts each value. The wrapper is kept in a
    // val so that the closing action removes the very instance that was registered.
    val wrapper: (T?) -> Unit = { observer(it as T) }
    observe(wrapper)
    return CloseableAction { removeObserver(wrapper) }
}

/** The same data, typed read-only (moko-mvvm's readOnly). */
fun <T> ObservableData<T>.readOnly(): ObservableData<T> = this
