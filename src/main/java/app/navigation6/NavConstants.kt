/*
 * Holds a null placeholder and an int that getIntValue reads from a drawable id when the object is
 * first used.
 */
package app.navigation6

import app.icons.DrawableIds
import app.raid3.BrideNorUtilsKt

object NavConstants {
    val unset: NavConstants? = null
    val defaultLimit = BrideNorUtilsKt.getIntValue(DrawableIds.iconRes2131166131)
}
