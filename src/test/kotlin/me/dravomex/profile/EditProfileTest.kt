/*
 * Tests profile editing and display through the service stack, with the schedulers overridden to
 * run inline. register() creates users on the backend. edit() runs an edit call and passes its
 * result to the result handler, which updates the repository's profile state. The first test shows
 * that a rejected edit leaves the state empty while an accepted one loads the edited profile. The
 * other two bind the edit form and the own profile view to a signed-in trainer.
 */
package me.dravomex.profile

import me.dravomex.screen.ServiceStackBase
import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import alert.support.PackageChecker
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.library.baseAdapters.BR
import app.databinding.EditProfileBinding3
import app.friendship.VivillonPreferences
import app.logging2.ErrorReporter
import app.matcher.TradeServiceHolder
import me.dravomex.battle.BattleManager
import me.dravomex.friendship.FriendshipManager
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.metadata.MetadataModule
import me.dravomex.profile.edit.EditProfileViewModel
import me.pokemate.R
import app.logging.LogDispatcher
import app.resource.Resource
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import me.dravomex.app.FeatureFlags
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.EditUserProfileRequest
import me.dravomex.network.model.RegisterRequest
import me.dravomex.network.model.UserProfileResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditProfileTest : ServiceStackBase() {
    /**
     * The first test reads this repository's profileState after each edit.
     */
    private val repository = ProfileRepository(0, authManager, service, requests)
    /**
     * Built over the same auth manager, service and request manager as the repository above.
     */
    private val profileManager = ProfileManager(authManager, BattleManager(TradeServiceHolder(service, requests)), Triple(authManager, service, requests),
        FriendshipManager(FriendshipRepository(service, requests), VivillonPreferences(store), LocaleInfo(), requests))

    @Before fun runInline() = mainScheduler.let { main -> overrideSchedulers(main = { main }, computation = { trampolineScheduler }, io = { trampolineScheduler }) }

    @After fun stop() = overrideSchedulers()

    /**
     * Returns the AuthResponse without saving the user id; callers that need a signed-in user save
     * it themselves.
     */
    private fun register(email: String, name: String) = service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
        RegisterRequest(email, "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
    }

    /**
     * Every edit sends level 31 along with the given username.
     */
    private fun edit(username: String) =
        EditUserProfileResultHandler(repository)(EditUserProfileCall(repository, EditUserProfileRequest(username, null, 31, null, null, null, null))())

    @Test
    fun onlyAnAcceptedEditReloadsTheOwnProfile() {
        register("misty@kanto.example", "misty")
        register("ash@kanto.example", "ash")

        // "Misty" differs from the taken "misty" only in case; the state staying ResourceEmpty
        // shows no reload happened.
        edit("Misty")
        assertEquals(Resource.ResourceEmpty, repository.profileState.value)

        // An accepted edit loads the profile with the new name and level 31.
        edit("ashk")
        val user = (repository.profileState.value as Resource.ResourceLoaded<UserProfileResponse>).value.user!!
        assertEquals("ashk" to 31, user.username to user.level)
    }

    @Test
    fun theEditFormSavesWhatWasTypedIntoIt() {
        authManager.setUserId(register("ash@kanto.example", "ash").session!!.userId)
        val form = EditProfileViewModel(authManager, profileManager, ProfileAnalytics(analytics), FeatureFlags(remoteConfig, PackageChecker(context)),
            MetadataModule.createTextHelper(), LogDispatcher(), ErrorReporter())
        form.userProfileState.liveData.observeForever { }
        // Idling lets the own profile load before the form is bound.
        shadowOf(Looper.getMainLooper()).idle()
        // Inflates the content layout under AppTheme and binds it by hand, with no lifecycle
        // owner.
        val binding = EditProfileBinding3(null, LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.fragment_edit_profile_content, null))
        binding.setVariable(BR.viewModel, form)
        // Pushes the loaded profile into the fields before they are read.
        binding.executePendingBindings()
        // The level field shows the registered level 30 as text.
        assertEquals("ash" to "30", binding.usernameField.text.toString() to binding.levelField.text.toString())

        binding.usernameField.setText("ashk")
        binding.levelField.setText("31")
        // The typed values reach the form through the binding, and the click saves them.
        binding.editButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The saved edit must be visible through repository 0 of the profile manager.
        val user = (profileManager.getRepository(0).profileState.value as Resource.ResourceLoaded<UserProfileResponse>).value.user!!
        assertEquals("ashk" to 31, user.username to user.level)
    }

    @Test
    fun theOwnProfileShowsTheSignedInTrainer() {
        authManager.setUserId(register("ash@kanto.example", "ash").session!!.userId)
        val profile = UserProfileViewModel(AndroidDateFormatter(context), MetadataModule.createTextHelper(), profileManager, authManager, 0,
            FeatureFlags(remoteConfig, PackageChecker(context)), LogDispatcher())
        profile.responseState.liveData.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        // The display name joins username and level, so "ash" at level 30 shows as "ash, 30".
        assertEquals("ash, 30" to "ash", profile.displayName.value to profile.username.value)
    }
}
