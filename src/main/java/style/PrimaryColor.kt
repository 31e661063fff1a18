package style

import app.icons.StringIds
import app.ui.style.toPrimaryColor
import dev.icerock.moko.resources.StringResource

/** The app's primary colour as a string resource ([toPrimaryColor]). */
fun StringIds.getPrimaryColor(): StringResource = toPrimaryColor()
