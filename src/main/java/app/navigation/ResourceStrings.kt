/*
 * Top-level read-only properties that expose strings and drawable ids, each recomputed by its
 * getter on every read rather than cached, so values follow whatever AppState and the selection
 * hold at that moment. String properties pass a StringIds entry to n9.g_2.i or to format, and
 * drawable properties pass a DrawableIds entry to getIntValue.
 */
package app.navigation

import app.icons.DrawableIds
import app.icons.StringIds
import app.resources.getIntValue
import app.selection.selectedImage
import app.selection.selectedText
import app.core2.AppState
import me.dravomex.extensions.format

val joinText
    get() = n9.g_2.i(StringIds.joinText)
val trainersCanJoinRaids
    get() = n9.g_2.i(StringIds.trainersCanJoinRaids)
val closedList
    get() = n9.g_2.i(StringIds.closedList)
val openKeys
    get() = n9.g_2.i(StringIds.openKeys)
val closedKeys
    get() = n9.g_2.i(StringIds.closedKeys)
val openedList
    get() = n9.g_2.i(StringIds.openedList)
val listSent
    get() = n9.g_2.i(StringIds.listSent)
val yesButton
    get() = n9.g_2.i(StringIds.yesButton)
val cancelInvite
    get() = n9.g_2.i(StringIds.cancelInvite)
val invites
    get() = n9.g_2.i(StringIds.invites)
val rank
    get() = n9.g_2.i(StringIds.rank)
val team
    get() = n9.g_2.i(StringIds.team)
val postedBy
    get() = n9.g_2.i(StringIds.postedBy)
val additionalDetails
    get() = n9.g_2.i(StringIds.additionalDetails)
val users
    get() = n9.g_2.i(StringIds.users)
/**
 * Unlike its neighbours, this reads AppState.value at each access and passes it to format with the
 * invitesAccepted id.
 */
val invitesAccepted
    get() = format(StringIds.invitesAccepted, AppState.value)
val inviteAccepted
    get() = n9.g_2.i(StringIds.inviteAccepted)
val deactivate
    get() = n9.g_2.i(StringIds.deactivate)
val yes
    get() = n9.g_2.i(StringIds.yes)
val whichPokemon
    get() = n9.g_2.i(StringIds.whichPokemon)
// Text depends on the ordinal of the current mode
val sendTo
    get() = when (AppState.mode.ordinal) {
        // Only the first mode formats its text with an argument, the result for the id that
        // StringIds.selectedText() returns at that moment; the other four use fixed ids.
        0 -> format(StringIds.sendToFirstMode, n9.g_2.i(StringIds.selectedText()))
        1 -> n9.g_2.i(StringIds.sendToSecondMode)
        2 -> n9.g_2.i(StringIds.sendToThirdMode)
        3 -> n9.g_2.i(StringIds.sendToFourthMode)
        4 -> n9.g_2.i(StringIds.sendToFifthMode)
        else -> throw NoWhenBranchMatchedException()
    }
val restored
    get() = n9.g_2.i(StringIds.restored)
val addInstagram
    get() = n9.g_2.i(StringIds.addInstagram)
val no
    get() = n9.g_2.i(StringIds.no)
val authenticated
    get() = n9.g_2.i(StringIds.authenticated)
val pokemonHidden
    get() = n9.g_2.i(StringIds.pokemonHidden)
/**
 * Built the same way as the first sendTo branch: the autoDeactivated id formatted with the result
 * for StringIds.selectedText().
 */
val autoDeactivated
    get() = format(StringIds.autoDeactivated, n9.g_2.i(StringIds.selectedText()))
val teamJadeHasWon
    get() = n9.g_2.i(StringIds.teamJadeHasWon)

/**
 * Each drawable property returns the Int that getIntValue gives for its DrawableIds entry.
 */
val drawableIcon
    get() = getIntValue(DrawableIds.icon)
val drawableImage
    get() = getIntValue(DrawableIds.image)
val drawableUsers
    get() = getIntValue(DrawableIds.users)
val drawableSendAlert
    get() = getIntValue(DrawableIds.sendAlert)
val drawableKey
    get() = getIntValue(DrawableIds.key)
val drawableCheckboxChecked
    get() = getIntValue(DrawableIds.checkboxChecked)
val drawableCheckboxUnchecked
    get() = getIntValue(DrawableIds.checkboxUnchecked)
val drawableTimer
    get() = getIntValue(DrawableIds.timer)
val drawableProfilePictureCircle
    get() = getIntValue(DrawableIds.profilePictureCircle)
val drawableRank
    get() = getIntValue(DrawableIds.rank)
val drawableShield
    get() = getIntValue(DrawableIds.shield)
val drawablePopularity
    get() = getIntValue(DrawableIds.popularity)
val drawableChevronRight
    get() = getIntValue(DrawableIds.chevronRight)
val drawableWarning
    get() = getIntValue(DrawableIds.warning)
val drawableImageCamera
    get() = getIntValue(DrawableIds.imageCamera)
val drawableImageGallery
    get() = getIntValue(DrawableIds.imageGallery)
val drawableShareVertical
    get() = getIntValue(DrawableIds.shareVertical)
val drawableShareLink
    get() = getIntValue(DrawableIds.shareLink)
/**
 * Unlike the other drawables, the id here is not a fixed entry but whatever
 * DrawableIds.selectedImage() returns when read, so the result can change between reads.
 */
val drawableEye
    get() = getIntValue(DrawableIds.selectedImage())
val drawableSendMessage
    get() = getIntValue(DrawableIds.sendMessage)
val drawableEnvelope
    get() = getIntValue(DrawableIds.envelope)
val drawableInviteAccepted
    get() = getIntValue(DrawableIds.inviteAccepted)
val drawableAutoDeactivated
    get() = getIntValue(DrawableIds.autoDeactivated)
val drawableMuted
    get() = getIntValue(DrawableIds.muted)
val drawablePvpAuthenticated
    get() = getIntValue(DrawableIds.pvpAuthenticated)
val drawableOvergownedIcon
    get() = getIntValue(DrawableIds.overgownedIcon)
