package common

import android.content.Context
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc

/** moko's resource text, under the name the fast move picker reads. */
object DisplayTexts {
    fun resource(res: StringResource): ResourceStringDesc = ResourceStringDesc(res)
}

/** app.ui.common.showToast in the receiver form the charged move picker imports from here. */
fun StringDesc.showToast(context: Context) = app.ui.common.showToast(this, context)
