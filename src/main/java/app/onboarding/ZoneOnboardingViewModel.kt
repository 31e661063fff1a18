package app.onboarding

import alert.core.ZoneOnboardingPreferences
import app.icons.StringIds
import app.logging.Logger2
import app.observable.MutableObservableData
import app.observable.StringResolver
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import me.dravomex.extensions.format
import viewmodel.BaseViewModel

class ZoneOnboardingViewModel(
    private val onboardingManager: ZoneOnboardingPreferences,
    logger: Logger2
) : BaseViewModel(logger) {
    override val tag: String = "ZoneOnboardingViewModel"

    /**
     * Events are dispatched on the main dispatcher.
     */
    val events = EventsDispatcher<ZoneOnboardingEvents>(createExecutorOnMainLooper())

    /**
     * Page numbering starts at 1, not 0.
     */
    val pageIndex = MutableObservableData(1)

    /**
     * The title is built by formatting a template string with a second resolved string resource.
     */
    val titleText =
        MutableObservableData(
            format(
                StringIds.zoneOnboardingTitle,
                StringResolver.resource(StringIds.zoneOnboardingTitleArgument)
            )
        )
    val subtitleText =
        MutableObservableData(
            StringResolver.resource(StringIds.zoneOnboardingSubtitle)
        )
    val buttonText =
        MutableObservableData(
            StringResolver.resource(
                StringIds.zoneOnboardingButton
            )
        )

    /**
     * Implemented by the screen, which reacts when onboarding should end.
     */
    interface ZoneOnboardingEvents {
        fun finish()
    }
}
