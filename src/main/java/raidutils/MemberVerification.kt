package raidutils

import app.raid3.BrideNorUtilsKt
import me.dravomex.network.model.BrideNorMemberItem

/** Whether the member is verified, as the room's utilities tell it. */
val BrideNorMemberItem.isVerifiedItem: Boolean get() = BrideNorUtilsKt.isVerifiedItem(this)
