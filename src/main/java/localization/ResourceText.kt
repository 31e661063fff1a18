package localization

import app.observable.StringResolver
import dev.icerock.moko.resources.StringResource
import text.ResourceText

/** The text of a string resource, as [ResourceText]. */
fun resourceText(resource: StringResource): ResourceText = ResourceText(StringResolver.resource(resource))
