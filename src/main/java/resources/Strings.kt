package resources

import app.icons.DrawableIds

/** The app's string keys, under the name the coordinator's room chat imports them by. */
typealias Strings = app.icons.StringIds

/** The app's images under the names the coordinator's room chat reads. */
object Images {
    /** The icon of the chat translation hint (the raid room's, [DrawableIds.translate]). */
    val translateOnboardingIcon = DrawableIds.translate
}
