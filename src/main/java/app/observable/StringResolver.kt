package app.observable

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.CompositionStringDesc
import dev.icerock.moko.resources.desc.RawStringDesc
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc

/**
 * Makes the texts that views resolve against their context: a string resource's text, or a
 * fixed one.
 */
object StringResolver {

    @JvmStatic
    fun resource(key: StringResource): ResourceStringDesc = ResourceStringDesc(key)

    @JvmStatic
    fun raw(text: String): RawStringDesc = RawStringDesc(text)

    /** The same as resource(key): the search tabs' name for it. */
    @JvmStatic
    fun fromResource(key: StringResource): ResourceStringDesc = resource(key)

    /** The same as resource(key): the clan channel menu's name for it. */
    @JvmStatic
    fun getStringDesc(key: StringResource): ResourceStringDesc = resource(key)

    /** The two texts one after the other. */
    @JvmStatic
    fun concat(first: StringDesc, second: StringDesc): StringDesc = CompositionStringDesc(listOf(first, second))
}
