package style

import app.icons.StringIds
import app.ui.style.toPrimaryColor as primaryColor
import dev.icerock.moko.resources.StringResource

/** The app's primary colour ([app.ui.style.toPrimaryColor]), under the package the clan info dialog imports it from. */
fun StringIds.toPrimaryColor(): StringResource = primaryColor()
