package me.dravomex.conversation.bridenor

import android.content.Context

import androidx.appcompat.app.AlertDialog

import app.icons.StringIds

import app.observable.StringResolver

import app.ui.common.showToast

import app.util.setNeutralButtonText
import app.util.setPositiveButtonText
import app.util.setTitleText

/**
 * When only one build is installed it is launched without asking.
 */
object BrideNorActions {
    /**
     * Launches Pokemon GO. When both builds are installed, returns a dialog that lets the user pick one.
     */
    fun launchPokemonGo(
        context: Context,
        onPokemonGoLaunched: () -> Unit
    ): AlertDialog? {
        // Check for the original Pokemon GO app.
        val playStoreIntent = context.packageManager
            .getLaunchIntentForPackage("com.nianticlabs.pokemongo")
        // Check for the Samsung store build of Pokemon GO.
        val samsungStoreIntent = context.packageManager
            .getLaunchIntentForPackage("com.nianticlabs.pokemongo.ares")

        // Check what intents we have found.
        if (playStoreIntent != null && samsungStoreIntent != null) {
            // Build a dialog to allow the user to select which app opens.
            val builder = AlertDialog.Builder(context)

            // The dialog is only built here, not shown; the caller must call show() on it. Both
            // buttons, like the single-app branches, run the callback before starting the
            // activity.
            return builder
                .setTitleText(StringResolver.resource(StringIds.raid_room_open_app_chooser_title))
                .setPositiveButtonText(StringResolver.resource(StringIds.raid_room_open_app_chooser_original_label)) {
                    onPokemonGoLaunched()
                    context.startActivity(playStoreIntent)
                }
                .setNeutralButtonText(StringResolver.resource(StringIds.raid_room_open_app_chooser_lite_label)) {
                    onPokemonGoLaunched()
                    context.startActivity(samsungStoreIntent)
                }
                .create()
        } else if (playStoreIntent != null) {
            onPokemonGoLaunched()
            context.startActivity(playStoreIntent)
        } else if (samsungStoreIntent != null) {
            onPokemonGoLaunched()
            context.startActivity(samsungStoreIntent)
        } else {
            // If neither is found, show a toast message.
            showToast(StringResolver.resource(StringIds.pokemon_go_not_found), context)
        }

        // Null means no choice was needed: an app was launched directly or the not-found toast was
        // shown.
        return null
    }
}
