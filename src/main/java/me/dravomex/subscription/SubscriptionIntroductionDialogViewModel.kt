/*
 * Holds what a subscription introduction dialog shows: title, message, an optional subtitle and
 * footnote, a country-specific image, and the positive and neutral actions, which default to
 * no-ops. It also holds an events dispatcher for Listener callbacks.
 */
package me.dravomex.subscription

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.icons.DrawableIds
import alert.support.CountryProvider
import localization.iconResByCountry
import app.raid3.BrideNorUtilsKt
import text.StringDesc
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper

class SubscriptionIntroductionDialogViewModel(
    val title: StringDesc,
    val message: StringDesc,
    val subtitle: StringDesc? = null,
    val footnote: StringDesc? = null,
    val positiveAction: () -> Unit = {},
    val neutralAction: () -> Unit = {},
    localeUtils: CountryProvider
) {
    fun interface Listener {
        fun onAction()
    }

    // Events sent through this dispatcher are run on the main looper.
    val events = EventsDispatcher<Listener>(createExecutorOnMainLooper())

    // Computed once from the constructor arguments, so the view can test for presence without null
    // checks.
    val hasSubtitle = subtitle != null
    val hasFootnote = footnote != null

    // Resolved on first read from the local country name and then cached; localeUtils is used only
    // here.
    val dialogImage by lazy {
        BrideNorUtilsKt.getIntValue(DrawableIds.subscriptionIntroImages.iconResByCountry(localeUtils.getLocalCountryName()))
    }
}
