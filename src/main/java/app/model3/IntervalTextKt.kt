package app.model3

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.extensions.format
import me.dravomex.network.model.LevelInterval
import me.dravomex.network.model.RankInterval
import ui.text.e_2

/**
 * A null interval is reported as "any" for analytics.
 */
fun LevelInterval?.analyticIdFormatted(): String = this?.analyticsName ?: "any"

fun RankInterval?.analyticIdFormatted(): String = this?.analyticsName ?: "any"

/**
 * Formatted interval string, or the "any" text when there is no interval.
 */
fun LevelInterval?.formattedString(): e_2 =
    this?.let { StringIds.intervalRange.format(it.from, it.to) }
      ?: StringResolver.resource(StringIds.anyInterval)

/**
 * Formatted interval string, or the "any" text when there is no interval.
 */
fun RankInterval?.formattedString(): e_2 =
    when (this) {
      null ->
        StringResolver.resource(StringIds.anyInterval)
      // RANK_21_24 has its own text instead of the generic from and to range.
      RankInterval.RANK_21_24 ->
        StringResolver.resource(StringIds.rank21To24)
      else ->
        StringIds.intervalRange.format(from, to)
    }
