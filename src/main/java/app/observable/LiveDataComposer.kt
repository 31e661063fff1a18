/*
 * Combines a list of observable values into one derived ObservableData. The result is computed
 * once at creation and recomputed from all sources when any of them emits.
 */
package app.observable

import androidx.lifecycle.MediatorLiveData

public fun <OT, IT, LD : ObservableData<out IT?>> List<LD>.compose(lambda: (List<IT?>) -> OT?): ObservableData<OT?> {
  val values = this.map<ObservableData<out IT?>, IT?> { it.value }
  val value = lambda(values)
  val composition = MediatorLiveData<OT?>(value)
  val sources = this
  sources.forEach { ld ->
    // Recompute the combined value whenever any source changes
    composition.addSource(ld.liveData) {
      composition.setValue(lambda(sources.map<ObservableData<out IT?>, IT?> { it.value }))
    }
  }
  return ObservableData(composition)
}
