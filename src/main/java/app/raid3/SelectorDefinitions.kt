package app.raid3

import alert.support.SelectorDefinition
import me.dravomex.utils.ProxySelectorDefinition

/** The selector a window was handed in its args, as the selector view model takes it ([BrideNorUtilsKt.toDomainSelector]). */
fun ProxySelectorDefinition.toDomainSelector(): SelectorDefinition = BrideNorUtilsKt.toDomainSelector(this)
