package text

import android.content.Context

/** moko's StringDesc and ResourceStringDesc, under the names the tracker screen and the dashboard import from here. */
typealias DisplayText = dev.icerock.moko.resources.desc.StringDesc

typealias ResourceDisplayText = dev.icerock.moko.resources.desc.ResourceStringDesc

/** The text in the context's language. */
fun DisplayText.resolve(context: Context): String = toString(context)
