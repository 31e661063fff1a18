package me.dravomex.raid.create

import dev.icerock.moko.resources.desc.StringDesc

class DisplayWarningCardLambda : Function1<StringDesc?, Boolean> {
  override operator fun invoke(warningMessage: StringDesc?): Boolean {
    // Any non-null warning, whatever its content, shows the card.
    return ( warningMessage != null )
  }
}
