/*
 * True only when the formatted text is non-null and the flag is false; a null text short-circuits
 * before the flag is cast.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc as FormattedText

object DisplayWeatherBoostCost : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?) = (p1 as FormattedText?) != null && !(p2 as Boolean)
}
