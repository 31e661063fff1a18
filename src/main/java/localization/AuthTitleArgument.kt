package localization

import app.icons.StringIds
import dev.icerock.moko.resources.StringResource

/** The subject filled into the sign-in-required title (as the gym channel screen fills it). */
fun StringIds.authTitleArgument(): StringResource = authRequiredSubject
