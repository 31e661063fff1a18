package me.dravomex.raid.coordinator

import app.raid.combineResults
import me.dravomex.repository.StatefulData

object ObservableResponseCombiner : Function2<StatefulData<*>, StatefulData<*>, Any> {
  /**
   * Passes info before the raid room. Keep this order in line with the casts in the loaded
   * handler.
   */
  override fun invoke(info: StatefulData<*>, brideNor: StatefulData<*>) = combineResults(info, brideNor)
}
