package app.navigation2

import app.icons.DrawableIds
import app.icons.StringIds
import app.raid3.getIntValue
import app.ui.style.toBackgroundStyle
import app.observable.g_2
import ui.text.e_2

/**
 * Every getter here looks its id up again on each access; nothing is cached, so repeated reads
 * repeat the lookup.
 */
val placeholderIcon: Int
    get() = getIntValue(DrawableIds.placeholderIcon)

/**
 * Text entries go through g_2.i and yield e_2; icon entries yield a plain Int.
 */
val placeholderText: e_2
    get() = g_2.i(StringIds.placeholderText)

val footerText: e_2
    get() = g_2.i(StringIds.footerText)

val headerTitle: e_2
    get() = g_2.i(StringIds.headerTitle)

val headerIcon: Int
    get() = getIntValue(DrawableIds.headerIcon)

val headerSubtitle: e_2
    get() = g_2.i(StringIds.headerSubtitle)

val badgeIcon: Int
    get() = getIntValue(DrawableIds.badgeIcon)

val badgeText: e_2
    get() = g_2.i(StringIds.badgeText)

val markerIcon: Int
    get() = getIntValue(DrawableIds.markerIcon)

val avatarIcon: Int
    get() = getIntValue(DrawableIds.avatarIcon)

val markerText: e_2
    get() = g_2.i(StringIds.markerText)

val avatarText: e_2
    get() = g_2.i(StringIds.avatarText)

/**
 * Unlike the other icons, this converts DrawableIds.instance with toBackgroundStyle before lookup
 * instead of reading a named id.
 */
val backgroundStyle: Int
    get() = getIntValue(DrawableIds.instance.toBackgroundStyle())

val bannerTitle: e_2
    get() = g_2.i(StringIds.bannerTitle)

val bannerIcon: Int
    get() = getIntValue(DrawableIds.bannerIcon)

val bannerText: e_2
    get() = g_2.i(StringIds.bannerText)

val chipIcon: Int
    get() = getIntValue(DrawableIds.chipIcon)

val chipText: e_2
    get() = g_2.i(StringIds.chipText)

val tabTitle: e_2
    get() = g_2.i(StringIds.tabTitle)

val tabIcon: Int
    get() = getIntValue(DrawableIds.tabIcon)

val tabText: e_2
    get() = g_2.i(StringIds.tabText)

val actionIcon: Int
    get() = getIntValue(DrawableIds.actionIcon)

val actionTitle: e_2
    get() = g_2.i(StringIds.actionTitle)

val actionText: e_2
    get() = g_2.i(StringIds.actionText)

val statusIcon: Int
    get() = getIntValue(DrawableIds.statusIcon)

val statusText: e_2
    get() = g_2.i(StringIds.statusText)

val indicatorIcon: Int
    get() = getIntValue(DrawableIds.indicatorIcon)

val indicatorText: e_2
    get() = g_2.i(StringIds.indicatorText)

val hintText: e_2
    get() = g_2.i(StringIds.hintText)
