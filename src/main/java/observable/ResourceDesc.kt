package observable

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceStringDesc

/** The string description of a resource (app.observable.StringResolver's). */
fun resourceDesc(key: StringResource): ResourceStringDesc = app.observable.StringResolver.resource(key)
