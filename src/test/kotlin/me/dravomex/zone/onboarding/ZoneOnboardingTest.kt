package me.dravomex.zone.onboarding

import android.os.Looper
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.databinding.OnboardingFragmentBinding
import app.logging.LogDispatcher
import app.onboarding.ZoneOnboardingViewModel
import me.dravomex.alert.AlertModule
import me.pokemate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZoneOnboardingTest {

    @Test
    fun theNextButtonWalksTheTwoStepsStoresCompletionAndThenFinishes() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = OnboardingFragmentBinding(null, LayoutInflater.from(context).inflate(R.layout.fragment_zone_onboarding, null))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val prefs = AlertModule.onboardingManager
        val model = ZoneOnboardingViewModel(prefs, LogDispatcher())
        var finished = false
        model.events.bind(activity, object : ZoneOnboardingViewModel.ZoneOnboardingEvents { override fun finish() { finished = true } })
        binding.setVariable(62, model)
        binding.lifecycleOwner = activity

        binding.nextButton.performClick()
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.stepOneTitle), binding.titleText.text.toString())
        assertEquals(false, prefs.isZoneOnboardingCompleted)

        binding.nextButton.performClick()
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.stepTwoTitle), binding.titleText.text.toString())
        assertEquals(true, prefs.isZoneOnboardingCompleted)

        binding.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, finished)
    }
}
