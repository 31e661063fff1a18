package toast

import android.content.Context
import dev.icerock.moko.resources.desc.StringDesc

/** Shows the text as a toast ([app.ui.common.showToast]). */
fun StringDesc.showToast(context: Context) = app.ui.common.showToast(this, context)
