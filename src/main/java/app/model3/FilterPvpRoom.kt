/*
 * All fields default to null, so an empty filter sets no league, rank or level.
 */
package app.model3

data class FilterPvpRoom(
  val league: Int? = null,
  val rankInterval: String? = null,
  val levelInterval: String? = null
)
