/*
 * Builds the message the view shows when a chosen screenshot is rejected: the invalid-screenshot
 * text, formatted with its argument string, sent through showMessage.
 */
package me.dravomex.profile.verify

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds
import me.dravomex.extensions.format

internal class OnInvalidScreenshotSelectedEvent : (ProfileVerificationViewModel.ViewEvents) -> Unit {
    override fun invoke(events: ProfileVerificationViewModel.ViewEvents) = events.showMessage(
        StringIds.invalidScreenshotMessage.format(StringIds.invalidScreenshotArgument.desc())
    )
}
