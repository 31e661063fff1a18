package me.dravomex.raid.coordinator

import app.raid3.BrideNorUtilsKt
import app.resource.Resource

object ObservableResponseCombiner : Function2<Resource<*>, Resource<*>, Any> {
  /**
   * Passes info before the raid room. Keep this order in line with the casts in the loaded
   * handler.
   */
  override fun invoke(info: Resource<*>, brideNor: Resource<*>) = BrideNorUtilsKt.combineResults(info, brideNor)
}
