/*
 * Writable ObservableData backed by a MutableLiveData. The value setter, setValue and set all
 * write to that one instance, so observers of liveData see every write.
 */
package app.observable

import androidx.lifecycle.MutableLiveData

public open class MutableObservableData<T>(
  @JvmField public val mutableLiveData: MutableLiveData<T?>,
) : ObservableData<T>(
    liveData = mutableLiveData
) {
  /**
   * This calls LiveData.setValue, so the constructor must run on the main thread.
   */
  public constructor(`value`: T?) : this(mutableLiveData = MutableLiveData<T?>().apply {
      setValue(`value`)
    })

  public final override var `value`: T?
    get() = this.liveData.getValue()
    /**
     * The JVM name is changed because this setter would otherwise clash with the setValue method
     * below.
     */
    @JvmName("assignValue") set(`value`) = setValue(`value`)

  public fun getMutableLiveData(): MutableLiveData<T?> = mutableLiveData

  public fun setValue(`value`: T?) {
    this.mutableLiveData.setValue(`value`)
  }

  /** The value read and written in ObservableField's terms (get/set), as data-binding code does. */
  public fun `get`(): T? = value

  public fun `set`(`value`: T?) {
    setValue(`value`)
  }
}
