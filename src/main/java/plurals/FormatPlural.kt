package plurals

import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.desc.PluralFormattedStringDesc
import dev.icerock.moko.resources.desc.StringDesc

/** The plural form for [quantity], filled with [args]. */
fun formatPlural(resource: PluralsResource, quantity: Int, vararg args: Any): StringDesc =
    PluralFormattedStringDesc(resource, quantity, args.toList())
