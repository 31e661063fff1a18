/*
 * Returns true only when the text is non-null, the second flag is true and the third is false.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.resources.desc.StringDesc as Text

object DisplayMinHostRatingInfoText : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) =
        (p1 as Text?) != null && (p2 as Boolean) && !(p3 as Boolean)
}
