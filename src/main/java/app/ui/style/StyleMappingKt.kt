/*
 * Picks the per-app variant of shared drawable and string resources by switching on
 * AppState.currentApp, so one set of UI calls can serve every app. The app is read on each call
 * and nothing is cached, so a change to currentApp affects only later calls. Each switch lists
 * every App value without an else branch, so adding an app stops these functions compiling until
 * each gets a branch. The last group of string helpers ignores the current app and returns fixed
 * resources.
 */
package app.ui.style

import app.core2.AppState
import me.dravomex.app.App
import app.icons.DrawableIds
import app.icons.StringIds
import me.pokemate.R
import dev.icerock.moko.resources.ImageResource as BannerModel
import dev.icerock.moko.resources.StringResource as ResourceKey
import me.dravomex.app.App as MainApp

fun DrawableIds.toBadgeStyle(): BannerModel {
    return when (AppState.currentApp) {
        App.PokeZone -> DrawableIds.badgeUniversal
        App.PokeRaid -> DrawableIds.badgeTcgr
        // PokeMate, PokeBattle and PriveZo share the default badge, and only PokeZone and PokeRaid get their own.
        App.PokeMate -> DrawableIds.badge
        App.PokeBattle -> DrawableIds.badge
        App.PriveZo -> DrawableIds.badge
    }
}

fun DrawableIds.toOutlineStyle(): BannerModel {
    return when (AppState.currentApp) {
        App.PokeZone -> DrawableIds.outlineUniversal
        App.PokeRaid -> DrawableIds.outlineTcgr
        // PokeMate, PokeBattle and PriveZo share the default outline.
        App.PokeMate -> DrawableIds.outline
        App.PokeBattle -> DrawableIds.outline
        App.PriveZo -> DrawableIds.outline
    }
}

/**
 * Unlike badge and outline, each app has its own background: PokeBattle gets backgroundPg and
 * PriveZo gets backgroundTcg.
 */
fun DrawableIds.toBackgroundStyle(): BannerModel {
    return when (AppState.currentApp) {
        App.PokeZone -> DrawableIds.backgroundUniversal
        App.PriveZo -> DrawableIds.backgroundTcg
        App.PokeRaid -> DrawableIds.backgroundTcgr
        App.PokeMate -> DrawableIds.backgroundTcgrg
        App.PokeBattle -> DrawableIds.backgroundPg
    }
}

/**
 * Uses the same one-per-app suffixes as toBackgroundStyle, so an added app needs a border drawable
 * too.
 */
fun DrawableIds.toBorderStyle(): BannerModel {
    return when (AppState.currentApp) {
        App.PokeZone -> DrawableIds.borderUniversal
        App.PriveZo -> DrawableIds.borderTcg
        App.PokeRaid -> DrawableIds.borderTcgr
        App.PokeMate -> DrawableIds.borderTcgrg
        App.PokeBattle -> DrawableIds.borderPg
    }
}

fun DrawableIds.toShadowStyle(): BannerModel {
    return when (AppState.currentApp) {
        App.PokeZone -> DrawableIds.shadowUniversal
        App.PriveZo -> DrawableIds.shadowTcg
        App.PokeRaid -> DrawableIds.shadowTcgr
        App.PokeMate -> DrawableIds.shadowTcgrg
        App.PokeBattle -> DrawableIds.shadowPg
    }
}

fun DrawableIds.toTextStyle(): BannerModel {
    return when (AppState.currentApp) {
        App.PokeZone -> DrawableIds.textUniversal
        App.PriveZo -> DrawableIds.textTcg
        App.PokeRaid -> DrawableIds.textTcgr
        App.PokeMate -> DrawableIds.textTcgrg
        App.PokeBattle -> DrawableIds.textPg
    }
}

/**
 * Last of the five fully per-app drawable styles; PokeMate maps to accentTcgrg.
 */
fun DrawableIds.toAccentStyle(): BannerModel {
    return when (AppState.currentApp) {
        App.PokeZone -> DrawableIds.accentUniversal
        App.PriveZo -> DrawableIds.accentTcg
        App.PokeRaid -> DrawableIds.accentTcgr
        App.PokeMate -> DrawableIds.accentTcgrg
        App.PokeBattle -> DrawableIds.accentPg
    }
}

/** The coin icon shown beside a coin amount (the drawable side of StringIds.currencyName). */
fun DrawableIds.toCoinsText(): BannerModel = coin

/**
 * PokeZone ignores languageCode. The other apps match only the exact code "ja", so a tag like
 * "ja-JP" falls back to the default.
 */
fun DrawableIds.toLocalizedStyle(languageCode: String): BannerModel {
    // Example: PokeMate with "ja" gives localizedJa and with "en" gives localized.
    return when (AppState.currentApp) {
        App.PokeZone -> DrawableIds.localizedUniversal
        App.PokeMate, App.PriveZo, App.PokeRaid, App.PokeBattle ->
            when (languageCode) {
                "ja" -> DrawableIds.localizedJa
                else -> DrawableIds.localized
            }
    }
}

/**
 * The same per-app split applied to StringIds; PokeRaid, for instance, yields primaryColorTcgr.
 */
fun StringIds.toPrimaryColor(): ResourceKey {
    return when (AppState.currentApp) {
        App.PokeZone -> primaryColorUniversal
        App.PriveZo -> primaryColorTcg
        App.PokeRaid -> primaryColorTcgr
        App.PokeMate -> primaryColorTcgrg
        App.PokeBattle -> primaryColorPg
    }
}

/**
 * Does not read currentApp, so every app shows the same currency name.
 */
fun StringIds.currencyName(): ResourceKey = coinsText

/**
 * From here on each helper returns one fixed string, built from an R.string id or taken from a
 * StringIds member.
 */
fun StringIds.subscriptionName(): ResourceKey = ResourceKey(me.pokemate.R.string.subscriptionName)
fun StringIds.pokemonGoName(): ResourceKey = ResourceKey(R.string.pokemonGoName)
fun StringIds.challengeTitle(): ResourceKey = ResourceKey(R.string.challengeTitle)
fun StringIds.sharedString(): ResourceKey = ResourceKey(R.string.sharedString)
fun StringIds.signInLink(): ResourceKey = login
fun StringIds.formatArgument(): ResourceKey = ResourceKey(R.string.formatArgument)
/**
 * The bare appName names the StringIds property, not this function, so this is no recursive call.
 */
fun StringIds.appName(): ResourceKey = appName
fun StringIds.statusArgument(): ResourceKey = ResourceKey(R.string.statusArgument)

/** The flavour's variant of a drawable; this app has one drawable set, so it is the drawable itself. */
fun mapDrawable(image: BannerModel): BannerModel = image
