/*
 * Fixed palette of clan colors, each holding a hex color string; all lists every entry in
 * declaration order.
 */
package me.dravomex.clan

enum class ClanColor(val hex: String) {
    Primary("#6B58D5"),
    Red("#D31B0D"),
    Yellow("#FFD414"),
    Blue("#05A3FF"),
    Green("#3EC300"),
    Pink("#FF4DC4"),
    Orange("#F57200"),
    Brown("#A3570A"),
    DarkBlue("#1C41C4"),
    Dark("#303030");

    companion object {
        val all: Array<ClanColor> =
            arrayOf(Primary, Red, Yellow, Blue, Green, Pink, Orange, Brown, DarkBlue, Dark)
    }
}
