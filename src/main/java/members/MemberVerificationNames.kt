package members

import app.raid3.BrideNorUtilsKt
import me.dravomex.network.model.BrideNorMemberItem

/** Whether the member is a verified trainer, as the nudge's analytics read it. */
val BrideNorMemberItem.isVerifiedItem: Boolean get() = BrideNorUtilsKt.isVerifiedItem(this)
