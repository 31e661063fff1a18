/*
 * Checks five tracker-setup view models under Robolectric, each built directly with its
 * collaborators rather than through a screen. Each test drives a view model through its LiveData
 * properties or click methods and then reads the resulting values. Where a value is only read, a
 * no-op observer is attached first. The tests share only the preferences-backed store, which feeds
 * the remote-config objects that two of them need.
 */
package me.dravomex.friendship.tracker

import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.PackageChecker
import androidx.test.core.app.ApplicationProvider
import me.dravomex.app.FeatureFlags
import me.dravomex.auth.AuthModule
import me.dravomex.network.model.FriendshipTrackerPlan
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerUserInfo
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.store.SharedPreferencesStore
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.friendship.FriendshipConfig
import me.dravomex.friendship.FriendshipModule
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerPlanInfo
import me.dravomex.network.model.FriendshipTrackerType
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FriendshipTrackerSetupTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own store over the
     * preferences file named "t".
     */
    private val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE))

    @Test
    fun choosingATypeHighlightsItsCardAndEnablesContinue() {
        val screen = TrackerTypeSelectorViewModel(FriendshipConfig(MPFirebaseRemoteConfig(LogDispatcher(), store)), LogDispatcher())
        // No-op observers keep the three values active, so any of them derived from the selected
        // type is recomputed when it changes instead of keeping its initial value.
        listOf(screen.isContinueEnabled, screen.highlightPersonalPlan, screen.highlightCollaborativePlan).forEach { it.liveData.observeForever { } }
        assertEquals(false, screen.isContinueEnabled.value)

        screen.selectedType.value = FriendshipTrackerType.Personal

        // Before any choice Continue is off; choosing Personal turns it on and highlights only the
        // personal card, leaving the collaborative one off.
        assertEquals(true, screen.isContinueEnabled.value)
        assertEquals(true, screen.highlightPersonalPlan.value)
        assertEquals(false, screen.highlightCollaborativePlan.value)
    }

    @Test
    fun anUpgradeStartsAtThePlanSelectorWithTheTrackersTypeAndDay() {
        // The type arrives as the string "collaborative" and the day as a plain 30. The assertions
        // below check that they come out as the Collaborative enum and the same 30 in the plan
        // selector params.
        val info = FriendshipTrackerInfo("t1", type = "collaborative", plan = FriendshipTrackerPlanInfo(targetInteractionDay = 30))
        val wizard = CreateFriendshipTrackerViewModel(CreateFriendshipTrackerViewModel.Source.Upgrade(info), FriendshipModule.friendshipManager,
            ErrorReporter(), FriendshipModule.createFriendshipAnalytics(), LogDispatcher())

        wizard.displayTrackerPlanSelectorScreen.liveData.observeForever { }
        // An Upgrade source goes straight to the plan selector, so the flag is already true as
        // soon as it is observed.
        assertEquals(true, wizard.displayTrackerPlanSelectorScreen.value)
        assertEquals(FriendshipTrackerType.Collaborative, wizard.planSelectorParams.trackerType)
        assertEquals(30, wizard.planSelectorParams.interactionDay)
        assertEquals("t1", wizard.trackerId)
    }

    @Test
    fun confirmingPersonalDaysPassesThemOnOnlyWhenSet() {
        val confirmed = mutableListOf<Int>()
        // The second lambda stands for the confirm step: it records the days it receives and then
        // calls the completion it is given. The first lambda ignores its arguments.
        val screen = FriendshipTrackerUpdatePersonalInteractionsViewModel(null, FriendshipTrackerInfo("t1"), { _, _ -> },
            { _, days, done -> confirmed += days; done() }, LogDispatcher())
        screen.doneButtonEnabled.ld().observeForever { }
        assertEquals(false, screen.doneButtonEnabled.value)
        // With no days selected this click must not reach the confirm lambda, which the final
        // check proves by finding only 12 in the list.
        screen.onDoneButtonClicked()

        screen.selectedDays.value = 12
        assertEquals(true, screen.doneButtonEnabled.value)
        screen.onDoneButtonClicked()
        assertEquals(listOf(12), confirmed)
    }

    @Test
    fun aTrackerRowShowsItsProgressAndLocksItsButtonWhileItsRequestRuns() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val clicked = mutableListOf<FriendshipTrackerUserInfo>()
        // The row gets a click callback that records the user it is handed, plus real
        // date-formatting, locale and feature-flag objects over the test store.
        val row = FriendshipTrackerItemViewModel({ clicked += it }, { }, AndroidDateFormatter(context), LocaleInfo(),
            FeatureFlags(MPFirebaseRemoteConfig(LogDispatcher(), store), PackageChecker(context)))
        listOf(row.interactionButtonTranslucent, row.hasProgressText).forEach { it.liveData.observeForever { } }
        row.bind(FriendshipTrackerInfo("t1", type = "personal", status = "active", user = FriendshipTrackerUserInfo(username = "ash"),
            plan = FriendshipTrackerPlanInfo(targetInteractionDay = 30), interactionDay = 12))

        assertEquals(FriendshipTrackerType.Personal, row.trackerType.value)
        assertEquals("ash", row.trainerName.value)
        assertEquals(true, row.isInteractionAllowed.value)
        // The list names trackers with a request running. Because it contains this row's id "t1",
        // the row's interaction button turns disabled and translucent.
        row.setSelectedDays(listOf("t2", "t1"))
        assertEquals(false, row.interactionButtonEnabled.value)
        assertEquals(true, row.interactionButtonTranslucent.value)
        // A click still reports the bound tracker's user, whose username is the "ash" given in
        // bind.
        row.onClick()
        assertEquals("ash", clicked.single().username)
    }

    @Test
    fun pickingAPlanMarksOnlyItsRowAndSelectsIt() {
        val screen = TrackerPlanOptionsViewModel(FriendshipTrackerType.Personal, null, AuthModule.authManager,
            FriendshipModule.friendshipManager, FriendshipModule.createFriendshipAnalytics(), LogDispatcher())
        val great = FriendshipTrackerPlan(1, 10, null, FriendshipTrackerPlanType.Great)
        val best = FriendshipTrackerPlan(2, 30, null, FriendshipTrackerPlanType.Best)
        // Each row comes from the screen's own factory, which is how a row's plan change reaches
        // the screen's selectedPlan below.
        val rows = listOf(great, best).map { plan -> screen.itemViewModelFactory().also { it.bind(plan) } }

        rows[1].onPlanChanged(best)

        // Only the row whose plan was picked shows the loading state, and the picked plan becomes
        // the screen's selected plan.
        assertEquals(listOf(false, true), rows.map { it.isLoadingState.value })
        assertEquals(best, screen.selectedPlan.value)
    }
}
