/*
 * Combines the info resource and the BrideNor resource into one result by passing both to
 * BrideNorUtilsKt.combineResults.
 */
package me.dravomex.raid.coordinator

import app.raid3.BrideNorUtilsKt
import app.resource.Resource
import app.resource.Resource as StatefulData

object ObservableResponseCombiner : Function2<StatefulData<*>, StatefulData<*>, Any> {
  override fun invoke(info: Resource<*>, brideNor: Resource<*>) = BrideNorUtilsKt.combineResults(info, brideNor)
}
