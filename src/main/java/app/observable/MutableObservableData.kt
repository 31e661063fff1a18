package app.observable

import androidx.lifecycle.MutableLiveData

public open class MutableObservableData<T>(
  public override val liveData: MutableLiveData<T?>,
) : ObservableData<T?>(
    liveData = liveData
) {
  /**
   * LiveData.setValue must run on the main thread, so this constructor must as well.
   */
  public constructor(`value`: T?) : this(liveData = MutableLiveData<T?>().apply {
      setValue(`value`)
    })

  public override val `value`: T?
    get() = this.liveData.getValue()

  public val mutableLiveData: MutableLiveData<T?>
    get() = this.liveData

  public fun setValue(`value`: T?) {
    this.liveData.setValue(`value`)
  }
}
