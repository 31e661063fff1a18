package observable

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceStringDesc

/** The string description factory under the name the raid tab uses: app.observable.StringResolver's. */
object StringDescFactory {
    fun resource(key: StringResource): ResourceStringDesc = app.observable.StringResolver.resource(key)
}
