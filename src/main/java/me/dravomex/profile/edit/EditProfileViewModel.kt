package me.dravomex.profile.edit

import app.auth.AuthManager
import app.core2.AppState
import app.core2.hasProfileVerification
import app.core2.supportsLocationFields
import app.disposables.SubscriptionHandle
import app.icons.DrawableIds
import app.icons.StringIds
import location.select.LocationSelectionState
import app.logging.Logger
import app.logging2.ErrorReporter
import app.raid3.isPending
import app.raid3.isVerifiedUser
import app.state.showPlaceholder
import app.streams.DoOnSubscribeStream
import app.streams.doOnEachValue
import app.streams.shareLatest
import app.threading.mainThreadExecutor
import app.ui.text.DisplayText
import app.ui.text.joinText
import app.ui.text.rawText
import app.ui.text.textOf
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import me.dravomex.app.App
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.trackErrors
import me.dravomex.network.model.LocationItem
import me.dravomex.network.model.UserProfileResponse
import me.dravomex.profile.ProfileAnalytics
import me.dravomex.profile.ProfileManager
import me.dravomex.repository.StatefulData
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData

/**
 * Edit form for the signed-in user's profile. Fields are filled from the loaded profile, and
 * verification state decides which buttons and texts show.
 */
class EditProfileViewModel(authManager: AuthManager, profileManager: ProfileManager, analytics: ProfileAnalytics, featureFlags: FeatureFlags, textHelper: TextHelper, logger: Logger, firebaseCrashlytics: ErrorReporter) : BaseStatefulDataViewModel<UserProfileResponse>(authManager, logger) {
  val profileManager: ProfileManager = profileManager

  val analytics: ProfileAnalytics = analytics

  val featureFlags: FeatureFlags = featureFlags

  val textHelper: TextHelper = textHelper

  val crashlytics: ErrorReporter = firebaseCrashlytics

  override val tag: String = "EditProfileViewModel"

  override val isAuthRequired: Boolean = true

  fun refreshProfile() {
    // Every load path goes through here: first subscription, retry, the empty-state action and the
    // auth callback.
    profileManager.loadProfile(0)
  }

  /**
   * Released in onCleared; null means there is nothing to dispose.
   */
  var disposable: SubscriptionHandle? = null

  /**
   * Events are delivered to the screen on the main thread.
   */
  val events: EventsDispatcher<Events> = EventsDispatcher(mainThreadExecutor())

  // Loads the profile on subscription while the state is still initial
  var userProfileState: LiveData<StatefulData<UserProfileResponse>> = toStateLiveData(doOnEachValue(DoOnSubscribeStream({ _: SubscriptionHandle ->
    if (this.userProfileState.value is StatefulData.Initial) {
      // Skipped once the state has left Initial, so a later subscription does not start another
      // load.
      refreshProfile()
    }
  }, shareLatest(profileManager.observeProfile())), ::onDataStateChanged))

  val locationFields: LocationSelectionState = LocationSelectionState()

  val formValid: MutableLiveData<Boolean> = MutableLiveData(false)

  val stateFieldEnabled: MutableLiveData<Boolean> = MutableLiveData(supportsLocationFields(AppState.currentApp))

  /**
   * The state field shows only after a country is chosen, and only in apps that support location
   * fields.
   */
  val displayStateField: LiveData<Boolean> = locationFields.countrySelected.map { it && supportsLocationFields(AppState.currentApp) }

  /**
   * The city field likewise needs a selected state.
   */
  val displayCityField: LiveData<Boolean> = locationFields.stateSelected.map { it && supportsLocationFields(AppState.currentApp) }

  val countryName: MutableLiveData<String?> = MutableLiveData(null)

  val nameError: MutableLiveData<DisplayText?> = MutableLiveData(null)

  val nameErrorLive: LiveData<DisplayText?> = nameError

  init {
    trackErrors(nameErrorLive)
  }

  val bio: MutableLiveData<String?> = MutableLiveData(null)

  val bioError: MutableLiveData<DisplayText?> = MutableLiveData(null)

  val bioErrorLive: LiveData<DisplayText?> = bioError

  init {
    trackErrors(bioErrorLive)
  }

  val age: MutableLiveData<String?> = MutableLiveData(null)

  val ageError: MutableLiveData<DisplayText?> = MutableLiveData(null)

  val ageErrorLive: LiveData<DisplayText?> = ageError

  init {
    trackErrors(ageErrorLive)
  }

  val location: MutableLiveData<String?> = MutableLiveData(null)

  val editEnabled: LiveData<Boolean> = MutableLiveData(supportsLocationFields(AppState.currentApp))

  val editMode: MutableLiveData<Boolean> = MutableLiveData(true)

  val editModeLive: LiveData<Boolean> = editMode

  /**
   * PokeZone and apps without profile verification always show Save. Elsewhere Save needs
   * formValid.
   */
  val displaySaveButton: LiveData<Boolean> = formValid.map { it || !hasProfileVerification(AppState.currentApp) || AppState.currentApp == App.PokeZone }

  /**
   * Verify and Edit are mutually exclusive by hasProfileVerification, and both are hidden when the
   * flag is off.
   */
  val displayVerifyButton: LiveData<Boolean> = MutableLiveData(featureFlags.isProfileVerificationEnabled() && hasProfileVerification(AppState.currentApp))

  val displayEditButton: LiveData<Boolean> = MutableLiveData(featureFlags.isProfileVerificationEnabled() && !hasProfileVerification(AppState.currentApp))

  val verificationJustification: MutableLiveData<DisplayText?> = MutableLiveData(null)

  val displayVerificationJustification: LiveData<Boolean> = verificationJustification.map { it != null }

  override fun onDataLoaded(data: UserProfileResponse) {
    editMode.value = true
    val profile = data.profile
    countryName.value = profile?.name
    bio.value = profile?.bio
    val profileAge = profile?.age
    // Null, zero and negative ages leave the field empty. For example, 25 becomes "25" and 0
    // becomes null.
    age.value = if (profileAge != 0 && profileAge != null && profileAge >= 0) profileAge.toString() else null
    if (profile != null) {
      // Each location level is applied only with both an id and a non-empty name. A missing
      // country does not stop state or city from being tried.
      val countryId = profile.countryId
      if (countryId != null) {
        val country = profile.country
        if (!country.isNullOrEmpty()) {
          locationFields.selectCountry(LocationItem(countryId, country))
        }
      }
    }
    if (profile != null) {
      val stateId = profile.stateId
      if (stateId != null) {
        val state = profile.state
        if (!state.isNullOrEmpty()) {
          locationFields.selectState(LocationItem(stateId, state))
        }
      }
    }
    if (profile != null) {
      val cityId = profile.cityId
      if (cityId != null) {
        val city = profile.city
        if (!city.isNullOrEmpty()) {
          locationFields.selectCity(LocationItem(cityId, city))
        }
      }
    }
    location.value = profile?.location
    // Pending and verified profiles are locked from resubmission, so formValid is false for them.
    val pendingOrVerified = (profile != null && profile.isPending()) || (profile != null && profile.isVerifiedUser())
    formValid.value = featureFlags.isProfileVerificationEnabled() && !pendingOrVerified
    // Texts are picked by the ordinal of the current App
    verificationJustification.value = if (featureFlags.isProfileVerificationEnabled()) {
      if (profile != null && profile.isPending()) {
        // Ordinals 0, 2 and 3 use the primary texts and 1 and 4 the secondary ones. Any other
        // ordinal throws, so a new App entry needs a branch in all three whens.
        when (AppState.currentApp.ordinal) {
          0, 2, 3 -> joinText(joinText(textOf(StringIds.verificationPendingText), rawText(" ")), textOf(StringIds.verificationInfoText))
          1, 4 -> joinText(joinText(textOf(StringIds.verificationPendingTextSecondary), rawText(" ")), textOf(StringIds.verificationInfoTextSecondary))
          else -> throw NoWhenBranchMatchedException()
        }
      } else if (profile != null && profile.isVerifiedUser()) {
        when (AppState.currentApp.ordinal) {
          0, 2, 3 -> joinText(joinText(textOf(StringIds.verificationApprovedText), rawText(" ")), textOf(StringIds.verificationInfoText))
          1, 4 -> joinText(joinText(textOf(StringIds.verificationApprovedTextSecondary), rawText(" ")), textOf(StringIds.verificationInfoTextSecondary))
          else -> throw NoWhenBranchMatchedException()
        }
      } else {
        when (AppState.currentApp.ordinal) {
          0, 2 -> textOf(StringIds.verificationRequestText)
          // Only ordinal 3 has its own request text.
          3 -> textOf(StringIds.verificationRequestTextTertiary)
          1, 4 -> textOf(StringIds.verificationRequestTextSecondary)
          else -> throw NoWhenBranchMatchedException()
        }
      }
    } else {
      // Null hides the justification through displayVerificationJustification.
      null
    }
  }

  override fun onDataStateChanged(value: StatefulData<UserProfileResponse>) {
    // An identical state is dropped here, so it never reaches the base handler again.
    if (value == currentState) {
      return
    }
    super.onDataStateChanged(value)
  }

  override fun onEmptyResponse() {
    // The action button on this placeholder retries the load.
    showPlaceholder(placeholderState, image = DrawableIds.emptyProfileImage, title = textOf(StringIds.emptyProfileMessage), actionText = textOf(StringIds.emptyStateAction))
  }

  override fun onEmptyResponseAction() {
    onRetry()
  }

  override fun onRetry() {
    refreshProfile()
  }

  override fun onAuthRequired() {
    refreshProfile()
  }

  override fun onAuthenticationRequiredMainButtonClicked() {
    events.dispatchEvent { onAuthenticationRequiredClicked() }
  }

  override fun onSignInClicked() {
    signIn()
  }

  override fun isEmpty(value: UserProfileResponse?): Boolean {
    // A response without a profile counts as empty, even if the response itself is present.
    return value?.profile == null
  }

  override fun onCleared() {
    disposable?.dispose()
  }

  /**
   * Implemented by the screen. Handlers run on the main thread through events.
   */
  public interface Events {
    public abstract fun openStatePicker(country: LocationItem): Unit

    public abstract fun openCityPicker(country: LocationItem, originState: LocationItem): Unit

    public abstract fun openCountryPicker(): Unit

    public abstract fun finish(): Unit

    public abstract fun showMessage(message: DisplayText): Unit

    public abstract fun onAuthenticationRequiredClicked(): Unit

    public abstract fun onVerifyRequested(): Unit
  }
}
