/*
 * Drives a three-page zone onboarding screen: pageIndex starts at 1, and the title, subtitle and
 * button texts start on the intro strings. Each press of the next button goes through
 * onNextButtonClicked, which swaps all three texts and advances pageIndex. The second press also
 * stores the onboarding as completed in the preferences. The third press sends finish() to the
 * screen through the events dispatcher, which runs on the main looper.
 */
package app.onboarding

import alert.core.ZoneOnboardingPreferences
import app.icons.StringIds
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.StringResolver
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import me.dravomex.extensions.format
import app.ui.style.toPrimaryColor
import dev.icerock.moko.resources.desc.StringDesc
import viewmodel.BaseViewModel

class ZoneOnboardingViewModel(
    private val onboardingManager: ZoneOnboardingPreferences,
    logger: Logger2
) : BaseViewModel(logger) {
    override val tag: String = "ZoneOnboardingViewModel"

    val events = EventsDispatcher<ZoneOnboardingEvents>(createExecutorOnMainLooper())

    /**
     * Counts presses rather than naming the visible page: 1 means the intro texts are showing, and
     * each handled press adds one, up to 3.
     */
    val pageIndex = MutableObservableData(1)

    @JvmField
    val titleText =
        MutableObservableData<StringDesc>(
            format(
                StringIds.zoneOnboardingTitle,
                StringResolver.resource(StringIds.zoneOnboardingTitleArgument)
            )
        )
    @JvmField
    val subtitleText =
        MutableObservableData<StringDesc>(
            StringResolver.resource(StringIds.zoneOnboardingSubtitle)
        )
    @JvmField
    val buttonText =
        MutableObservableData<StringDesc>(
            StringResolver.resource(
                StringIds.zoneOnboardingButton
            )
        )

    /**
     * Page 1 shows step one, page 2 shows step two and stores the onboarding as completed, page 3
     * asks the screen to finish.
     */
    fun onNextButtonClicked() {
        when (pageIndex.value) {
            1 -> {
                titleText.value = StringResolver.resource(StringIds.stepOneTitle)
                subtitleText.value = StringResolver.resource(StringIds.stepOneSubtitle)
                buttonText.value = StringResolver.resource(StringIds.stepOneButton)
                // The !! relies on pageIndex being non-null, which the match on 1 already proved,
                // so this sets it to 2.
                pageIndex.value = pageIndex.value!! + 1
            }
            2 -> {
                titleText.value = StringResolver.resource(StringIds.stepTwoTitle)
                subtitleText.value = StringResolver.resource(StringIds.stepTwoSubtitle)
                buttonText.value = format(StringIds.stepTwoButtonFormat, StringResolver.resource(StringIds.toPrimaryColor()))
                pageIndex.value = pageIndex.value!! + 1
                // Completion is stored as soon as step two is shown, so leaving from that page
                // without pressing again still counts as completed.
                onboardingManager.isZoneOnboardingCompleted = true
            }
            // pageIndex stays at 3 here, so every later press dispatches finish() again; a value
            // outside 1 to 3 matches no branch and the press does nothing.
            3 -> events.dispatchEvent { finish() }
        }
    }

    interface ZoneOnboardingEvents {
        fun finish()
    }
}
