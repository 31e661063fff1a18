package me.dravomex.friendship.tracker

import androidx.test.core.app.ApplicationProvider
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
    private val store = SharedPreferencesStore(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE))

    @Test
    fun choosingATypeHighlightsItsCardAndEnablesContinue() {
        val screen = TrackerTypeSelectorViewModel(FriendshipConfig(MPFirebaseRemoteConfig(LogDispatcher(), store)), LogDispatcher())
        listOf(screen.isContinueEnabled, screen.highlightPersonalPlan, screen.highlightCollaborativePlan).forEach { it.liveData.observeForever { } }
        assertEquals(false, screen.isContinueEnabled.value)

        screen.selectedType.value = FriendshipTrackerType.Personal

        assertEquals(true, screen.isContinueEnabled.value)
        assertEquals(true, screen.highlightPersonalPlan.value)
        assertEquals(false, screen.highlightCollaborativePlan.value)
    }

    @Test
    fun anUpgradeStartsAtThePlanSelectorWithTheTrackersTypeAndDay() {
        val info = FriendshipTrackerInfo("t1", type = "collaborative", plan = FriendshipTrackerPlanInfo(targetInteractionDay = 30))
        val wizard = CreateFriendshipTrackerViewModel(CreateFriendshipTrackerViewModel.Source.Upgrade(info), FriendshipModule.friendshipManager,
            ErrorReporter(), FriendshipModule.createFriendshipAnalytics(), LogDispatcher())

        wizard.displayTrackerPlanSelectorScreen.liveData.observeForever { }
        assertEquals(true, wizard.displayTrackerPlanSelectorScreen.value)
        assertEquals(FriendshipTrackerType.Collaborative, wizard.planSelectorParams.trackerType)
        assertEquals(30, wizard.planSelectorParams.interactionDay)
        assertEquals("t1", wizard.trackerId)
    }

    @Test
    fun confirmingPersonalDaysPassesThemOnOnlyWhenSet() {
        val confirmed = mutableListOf<Int>()
        val screen = FriendshipTrackerUpdatePersonalInteractionsViewModel(null, FriendshipTrackerInfo("t1"), { _, _ -> },
            { _, days, done -> confirmed += days; done() }, LogDispatcher())
        screen.doneButtonEnabled.ld().observeForever { }
        assertEquals(false, screen.doneButtonEnabled.value)
        screen.onDoneButtonClicked()

        screen.selectedDays.value = 12
        assertEquals(true, screen.doneButtonEnabled.value)
        screen.onDoneButtonClicked()
        assertEquals(listOf(12), confirmed)
    }
}
