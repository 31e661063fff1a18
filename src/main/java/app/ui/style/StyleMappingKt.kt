package app.ui.style

import app.core2.AppState
import app.core2.MainApp
import app.icons.DrawableIds
import app.icons.StringIds
import app.resources.BannerModel
import app.resources.ResourceKey

/**
 * Each style function reads AppState.currentApp on every call, so the result follows the current
 * app. Caching it would go stale if the app changes. The when has no else branch, so adding a
 * MainApp value fails compilation until every mapping handles it.
 */
fun DrawableIds.toBadgeStyle(): BannerModel {
    return when (AppState.currentApp) {
        MainApp.Universal -> DrawableIds.badgeUniversal
        MainApp.TCGR -> DrawableIds.badgeTcgr
        // TCGRG, PG and TCG share the default badge, and only Universal and TCGR get their own.
        MainApp.TCGRG -> DrawableIds.badge
        MainApp.PG -> DrawableIds.badge
        MainApp.TCG -> DrawableIds.badge
    }
}

fun DrawableIds.toOutlineStyle(): BannerModel {
    return when (AppState.currentApp) {
        MainApp.Universal -> DrawableIds.outlineUniversal
        MainApp.TCGR -> DrawableIds.outlineTcgr
        // TCGRG, PG and TCG share the default outline.
        MainApp.TCGRG -> DrawableIds.outline
        MainApp.PG -> DrawableIds.outline
        MainApp.TCG -> DrawableIds.outline
    }
}

fun DrawableIds.toBackgroundStyle(): BannerModel {
    return when (AppState.currentApp) {
        MainApp.Universal -> DrawableIds.backgroundUniversal
        MainApp.TCG -> DrawableIds.backgroundTcg
        MainApp.TCGR -> DrawableIds.backgroundTcgr
        MainApp.TCGRG -> DrawableIds.backgroundTcgrg
        MainApp.PG -> DrawableIds.backgroundPg
    }
}

fun DrawableIds.toBorderStyle(): BannerModel {
    return when (AppState.currentApp) {
        MainApp.Universal -> DrawableIds.borderUniversal
        MainApp.TCG -> DrawableIds.borderTcg
        MainApp.TCGR -> DrawableIds.borderTcgr
        MainApp.TCGRG -> DrawableIds.borderTcgrg
        MainApp.PG -> DrawableIds.borderPg
    }
}

fun DrawableIds.toShadowStyle(): BannerModel {
    return when (AppState.currentApp) {
        MainApp.Universal -> DrawableIds.shadowUniversal
        MainApp.TCG -> DrawableIds.shadowTcg
        MainApp.TCGR -> DrawableIds.shadowTcgr
        MainApp.TCGRG -> DrawableIds.shadowTcgrg
        MainApp.PG -> DrawableIds.shadowPg
    }
}

fun DrawableIds.toTextStyle(): BannerModel {
    return when (AppState.currentApp) {
        MainApp.Universal -> DrawableIds.textUniversal
        MainApp.TCG -> DrawableIds.textTcg
        MainApp.TCGR -> DrawableIds.textTcgr
        MainApp.TCGRG -> DrawableIds.textTcgrg
        MainApp.PG -> DrawableIds.textPg
    }
}

fun DrawableIds.toAccentStyle(): BannerModel {
    return when (AppState.currentApp) {
        MainApp.Universal -> DrawableIds.accentUniversal
        MainApp.TCG -> DrawableIds.accentTcg
        MainApp.TCGR -> DrawableIds.accentTcgr
        MainApp.TCGRG -> DrawableIds.accentTcgrg
        MainApp.PG -> DrawableIds.accentPg
    }
}

/**
 * Universal ignores languageCode. The other apps match only the exact code "ja", so a tag like
 * "ja-JP" falls back to the default.
 */
fun DrawableIds.toLocalizedStyle(languageCode: String): BannerModel {
    return when (AppState.currentApp) {
        MainApp.Universal -> DrawableIds.localizedUniversal
        MainApp.TCGRG, MainApp.TCG, MainApp.TCGR, MainApp.PG ->
            when (languageCode) {
                "ja" -> DrawableIds.localizedJa
                else -> DrawableIds.localized
            }
    }
}

fun StringIds.toPrimaryColor(): ResourceKey {
    return when (AppState.currentApp) {
        MainApp.Universal -> primaryColorUniversal
        MainApp.TCG -> primaryColorTcg
        MainApp.TCGR -> primaryColorTcgr
        MainApp.TCGRG -> primaryColorTcgrg
        MainApp.PG -> primaryColorPg
    }
}
