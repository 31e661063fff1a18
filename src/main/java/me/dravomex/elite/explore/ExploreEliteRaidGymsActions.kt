package me.dravomex.elite.explore

import app.icons.StringIds
import com.badoo.reaktive.disposable.Disposable
import dev.icerock.moko.resources.desc.desc

/*
 * The steps of the locate button's 30-second location search (ExploreEliteRaidGymsBinding2) and of
 * its publish button.
 */

/** The search started: the locate button shows progress. */
class OnCurrentLocationButtonClicked1(private val model: ExploreEliteRaidGymsViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        model.isLocating.value = true
    }
}

/** The 30 seconds ran out (or failed): the progress ends. */
class OnCurrentLocationButtonClicked2(private val model: ExploreEliteRaidGymsViewModel) : () -> Unit {
    override fun invoke() {
        model.isLocating.value = false
    }
}

class OnCurrentLocationButtonClicked3(private val model: ExploreEliteRaidGymsViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        model.locationTracker.trackLocationUpdateStarted()
    }
}

class OnCurrentLocationButtonClicked4(private val model: ExploreEliteRaidGymsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.crashlytics.recordError(error)
    }
}

/** No fix came within 30 seconds. */
class OnCurrentLocationButtonClicked5(private val model: ExploreEliteRaidGymsViewModel) : (Long) -> Unit {
    override fun invoke(time: Long) {
        model.locationTracker.trackLocationRetrieveTimeout()
        model.events.dispatchEvent { showError(StringIds.locationTimedOutMessage.desc()) }
    }
}

object OnCurrentLocationButtonClicked6 : (ExploreEliteRaidGymsViewModel.ViewEvents) -> Unit {
    override fun invoke(events: ExploreEliteRaidGymsViewModel.ViewEvents) = events.requestLocation()
}

/** Publish while signed in: the create screen. */
object OnPublishButtonClicked1 : (ExploreEliteRaidGymsViewModel.ViewEvents) -> Unit {
    override fun invoke(events: ExploreEliteRaidGymsViewModel.ViewEvents) = events.openPublish()
}

/** Publish while signed out: sign-in first. */
object OnPublishButtonClicked2 : (ExploreEliteRaidGymsViewModel.ViewEvents) -> Unit {
    override fun invoke(events: ExploreEliteRaidGymsViewModel.ViewEvents) = events.confirmPublish()
}
