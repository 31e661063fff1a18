package me.dravomex.raid.create

import dev.icerock.moko.resources.desc.StringDesc

class DisplayGuestCountInfoLambda : Function1<StringDesc?, Boolean> {
  override operator fun invoke(guestCountLimitInfo: StringDesc?): Boolean {
    // Shown whenever limit info exists; its content is not inspected here.
    return ( guestCountLimitInfo != null )
  }
}
