/*
 * Holds the fixed display data for one zone tool card: its type, its texts, its background image
 * and its gradient colours as strings.
 */
package app.zone

import me.dravomex.zone.tools.ZoneToolType
import dev.icerock.moko.resources.desc.StringDesc

data class ZoneToolItem(
    val type: ZoneToolType,
    val title: StringDesc,
    val subtitle: StringDesc,
    val backgroundImage: Int,
    val backgroundGradientStart: String,
    val backgroundGradientEnd: String,
)
