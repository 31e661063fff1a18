/*
 * Holds one shared ad text: a StringDesc over the adUnitFailedToShow string resource, resolved
 * against a context when it is shown.
 */
package ads

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import me.pokemate.R

/** Texts the ad screens share. */
object SharedStrings {
    val AdUnitFailedToShow: StringDesc = ResourceStringDesc(StringResource(R.string.adUnitFailedToShow))
}
