package app.pvp.matcher

import me.dravomex.battle.matcher.Rank
import me.dravomex.extensions.format
import dev.icerock.moko.resources.desc.desc as resource
import app.icons.StringIds
import text.LocalizedText

// Ranks with ordinals 20 to 23 have their own titles; all others show their number.
fun Rank.toDisplayText(): LocalizedText {
  // Matches on declaration position, not value, so reordering Rank entries changes which ranks get
  // titles.
  return when (ordinal) {
    20 -> StringIds.rankTitle20.resource()
    21 -> StringIds.rankTitle21.resource()
    22 -> StringIds.rankTitle22.resource()
    23 -> StringIds.rankTitle23.resource()
    else -> StringIds.rankNumberFormat.format(value)
  }
}
