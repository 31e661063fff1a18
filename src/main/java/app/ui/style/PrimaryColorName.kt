package app.ui.style

import app.icons.StringIds

/** The app's primary colour as a string resource, under the name the coordinator's room window imports. */
val StringIds.primaryColor get() = toPrimaryColor()
