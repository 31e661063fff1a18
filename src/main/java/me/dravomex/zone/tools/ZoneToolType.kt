/*
 * Kinds of zone tool; each picks which tab a click opens.
 */
package me.dravomex.zone.tools

enum class ZoneToolType {
    Raid,
    Trade,
    Battle
}
