/*
 * Wraps a LiveData so that plain lambdas can observe it without a lifecycle owner. Each lambda is
 * mapped to the Observer created for it, so removeObserver can find and detach that Observer
 * later.
 */
package app.observable

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

public open class ObservableData<T>(
  @JvmField public val liveData: LiveData<T?>,
) {
  public fun getLiveData(): LiveData<T?> = liveData

  public fun asLiveData(): LiveData<T?> = liveData

  /**
   * Keyed by the lambda itself, so removeObserver must receive the same lambda object that was
   * passed to observe.
   */
  private val observers: MutableMap<(@UnsafeVariance T?) -> Unit, Observer<@UnsafeVariance T?>> = mutableMapOf<(@UnsafeVariance T?) -> Unit, Observer<@UnsafeVariance T?>>()

  public open val `value`: T?
    get() = this.liveData.getValue()

  public fun observe(observer: (T?) -> Unit) {
    val observer2 = Observer<@UnsafeVariance T?> { value -> observer(value) }
    observers[(observer)] = (observer2)
    // observeForever keeps the observer active until it is removed explicitly.
    this.liveData.observeForever(observer2)
  }

  public fun removeObserver(observer: (T?) -> Unit) {
    // A lambda that was never registered is ignored.
    val observer2 = this.observers.remove(observer) ?: return
    this.liveData.removeObserver(observer2)
  }
}
