/*
 * Exposes top-level read-only properties that turn named ids into values the UI can use. Icon
 * properties read drawableResId from a DrawableIds entry and return a plain Int; text properties
 * pass a StringIds entry to StringResolver.resource. Every property is a getter with no backing
 * field, so the lookup runs again on each read and nothing is cached here.
 */
package app.navigation2

import app.icons.DrawableIds
import app.icons.StringIds
import app.ui.style.toBackgroundStyle
import app.observable.StringResolver
import ui.text.e_2

/**
 * Returns the Int drawable id held by DrawableIds.placeholderIcon; because it is computed in the
 * getter, a caller that reads it twice gets two lookups, not a stored copy.
 */
val placeholderIcon: Int
    get() = DrawableIds.placeholderIcon.drawableResId

/**
 * Text entries go through StringResolver.resource and yield e_2; icon entries yield a plain Int.
 */
val placeholderText: e_2
    get() = StringResolver.resource(StringIds.placeholderText)

val footerText: e_2
    get() = StringResolver.resource(StringIds.footerText)

val headerTitle: e_2
    get() = StringResolver.resource(StringIds.headerTitle)

val headerIcon: Int
    get() = DrawableIds.headerIcon.drawableResId

val headerSubtitle: e_2
    get() = StringResolver.resource(StringIds.headerSubtitle)

val badgeIcon: Int
    get() = DrawableIds.badgeIcon.drawableResId

val badgeText: e_2
    get() = StringResolver.resource(StringIds.badgeText)

val markerIcon: Int
    get() = DrawableIds.markerIcon.drawableResId

val avatarIcon: Int
    get() = DrawableIds.avatarIcon.drawableResId

val markerText: e_2
    get() = StringResolver.resource(StringIds.markerText)

val avatarText: e_2
    get() = StringResolver.resource(StringIds.avatarText)

/**
 * Unlike the other icons, this converts DrawableIds with toBackgroundStyle before lookup
 * instead of reading a named id.
 */
val backgroundStyle: Int
    get() = DrawableIds.toBackgroundStyle().drawableResId

val bannerTitle: e_2
    get() = StringResolver.resource(StringIds.bannerTitle)

val bannerIcon: Int
    get() = DrawableIds.bannerIcon.drawableResId

val bannerText: e_2
    get() = StringResolver.resource(StringIds.bannerText)

val chipIcon: Int
    get() = DrawableIds.chipIcon.drawableResId

val chipText: e_2
    get() = StringResolver.resource(StringIds.chipText)

val tabTitle: e_2
    get() = StringResolver.resource(StringIds.tabTitle)

val tabIcon: Int
    get() = DrawableIds.tabIcon.drawableResId

val tabText: e_2
    get() = StringResolver.resource(StringIds.tabText)

val actionIcon: Int
    get() = DrawableIds.actionIcon.drawableResId

val actionTitle: e_2
    get() = StringResolver.resource(StringIds.actionTitle)

val actionText: e_2
    get() = StringResolver.resource(StringIds.actionText)

val statusIcon: Int
    get() = DrawableIds.statusIcon.drawableResId

val statusText: e_2
    get() = StringResolver.resource(StringIds.statusText)

val indicatorIcon: Int
    get() = DrawableIds.indicatorIcon.drawableResId

val indicatorText: e_2
    get() = StringResolver.resource(StringIds.indicatorText)

/**
 * Text entries need not have an icon partner: hintText, like footerText, stands alone, so the file
 * holds no fixed icon-to-text pairing.
 */
val hintText: e_2
    get() = StringResolver.resource(StringIds.hintText)
