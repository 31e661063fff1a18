package common

import android.content.Context
import dev.icerock.moko.resources.desc.StringDesc

/** app.ui.common.showToast, in the form the suggested Pokémon window imports from here. */
fun showToast(message: StringDesc, context: Context) = app.ui.common.showToast(message, context)
