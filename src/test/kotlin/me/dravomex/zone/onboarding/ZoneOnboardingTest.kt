/*
 * Covers the zone onboarding in two ways. The first test inflates the onboarding layout by hand,
 * binds a ZoneOnboardingViewModel to it, and clicks next three times: after the first click step
 * one is shown, after the second step two is shown and completion is stored in onboardingManager,
 * and the third finishes. The second test runs the real activity, advances one step, recreates it,
 * and checks which texts are visible afterwards.
 */
package me.dravomex.zone.onboarding

import android.os.Looper
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR
import androidx.test.core.app.ApplicationProvider
import app.databinding.OnboardingFragmentBinding
import app.logging.LogDispatcher
import app.onboarding.ZoneOnboardingViewModel
import me.dravomex.alert.AlertModule
import me.dravomex.screen.allViews
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ZoneOnboardingTest {

    @Test
    fun theNextButtonWalksTheTwoStepsStoresCompletionAndThenFinishes() {
        // Inflating through the app theme lets the layout's theme attributes resolve.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = OnboardingFragmentBinding(null, LayoutInflater.from(context).inflate(R.layout.fragment_zone_onboarding, null))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val prefs = AlertModule.onboardingManager
        val model = ZoneOnboardingViewModel(prefs, LogDispatcher())
        var finished = false
        model.events.bind(activity, object : ZoneOnboardingViewModel.ZoneOnboardingEvents { override fun finish() { finished = true } })
        // Without a lifecycle owner, LiveData-bound expressions in the layout would not update the
        // views.
        binding.setVariable(BR.viewModel, model)
        binding.lifecycleOwner = activity

        binding.nextButton.performClick()
        // Pending bindings are flushed so the title text reflects the step just reached.
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.stepOneTitle), binding.titleText.text.toString())
        // After the first step, completion is not stored yet.
        assertEquals(false, prefs.isZoneOnboardingCompleted)

        binding.nextButton.performClick()
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.stepTwoTitle), binding.titleText.text.toString())
        // Completion is stored as soon as the second step is shown, before the final click.
        assertEquals(true, prefs.isZoneOnboardingCompleted)

        binding.nextButton.performClick()
        // Anything the last click posted to the main looper runs here, before finished is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, finished)
    }

    // Turned after its first step, the onboarding shows that step alone, with no fresh onboarding laid over it.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theTurnedScreenShowsTheStepReachedAlone() {
        val screen = Robolectric.buildActivity(ZoneOnboardingActivity::class.java).setup()
        // single() requires exactly one fragment; one click on its next button reaches step one.
        DataBindingUtil.getBinding<OnboardingFragmentBinding>(screen.get().supportFragmentManager.fragments.single().requireView())!!.nextButton.performClick()
        // recreate destroys and rebuilds the activity as a configuration change does, restoring
        // fragments from saved state.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Visible TextViews are collected in view-tree order, so a second, overlaid onboarding
        // would add texts to this list.
        val shown = screen.get().window.decorView.allViews().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        // Exactly step one's title, subtitle and button text must be shown, in that order.
        assertEquals(listOf(R.string.stepOneTitle, R.string.stepOneSubtitle, R.string.stepOneButton).map { screen.get().getString(it) }, shown)
    }
}
