package strings

import dev.icerock.moko.resources.StringResource
import ui.text.ResourceStringDesc

/** The description of a string resource, resolved later against a context. */
fun describe(key: StringResource) = ResourceStringDesc(key)
