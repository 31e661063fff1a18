/*
 * Holds the state of the profile edit form. It subscribes to the user's own profile stream from
 * ProfileManager, and onDataLoaded copies a loaded profile into the form's LiveData fields and the
 * location selection. Visibility and enablement flags come from FeatureFlags, the current App and
 * the profile's verification status, and several of them are fixed at construction. The same
 * LiveData are exposed again through ObservableData wrappers for the content binding. One-off UI
 * actions go through an EventsDispatcher as small lambdas or event objects, and each of them calls
 * one method of Events.
 */
package me.dravomex.profile.edit

import auth.AuthManager
import app.core2.AppState
import app.core2.hasProfileVerification
import app.core2.supportsLocationFields
import com.badoo.reaktive.disposable.Disposable
import app.icons.DrawableIds
import app.icons.StringIds
import location.select.LocationSelectionState
import app.logging.Logger2 as Logger
import app.logging2.ErrorReporter
import app.raid3.BrideNorUtilsKt
import app.observable.MutableObservableData
import app.observable.ObservableData
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.doOnBeforeNext
import app.resource.Resource
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import dev.icerock.moko.resources.desc.StringDesc
import app.observable.StringResolver
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import me.dravomex.app.App
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.LocationItem
import me.dravomex.network.model.UserProfileResponse
import me.dravomex.profile.ProfileAnalytics
import me.dravomex.profile.ProfileManager
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData
import dev.icerock.moko.resources.desc.StringDesc as DisplayText
import com.badoo.reaktive.disposable.Disposable as SubscriptionHandle

/**
 * Requires a signed-in user, since isAuthRequired is true. The profile is refreshed when the auth
 * state changes, when auth is required and when the user retries.
 */
class EditProfileViewModel(authManager: AuthManager, profileManager: ProfileManager, analytics: ProfileAnalytics, featureFlags: FeatureFlags, textHelper: TextHelper, logger: Logger, firebaseCrashlytics: ErrorReporter) : BaseStatefulDataViewModel<UserProfileResponse>(authManager, logger) {
  val profileManager: ProfileManager = profileManager

  val analytics: ProfileAnalytics = analytics

  val featureFlags: FeatureFlags = featureFlags

  val textHelper: TextHelper = textHelper

  val crashlytics: ErrorReporter = firebaseCrashlytics

  override val tag: String = "EditProfileViewModel"

  override fun isAuthRequired(): Boolean = true

  /**
   * Single reload path: retry, the empty-state action, auth changes and the first subscription all
   * go through here.
   */
  fun refreshProfile() {
    profileManager.refreshProfile(0)
  }

  /**
   * Disposed in onCleared when it is non-null.
   */
  var disposable: SubscriptionHandle? = null

  /**
   * The executor runs on the main looper, so receivers get dispatched events on the main thread.
   */
  val events: EventsDispatcher<Events> = EventsDispatcher(mainThreadExecutor())

  // Loads the profile on subscription while the state is still initial
  var userProfileState: ObservableData<Resource<UserProfileResponse>> = profileManager.getSelfProfileFlow().doOnBeforeSubscribe { _: Disposable ->
    if (this.userProfileState.value is Resource.ResourceEmpty) {
      // Skipped once the state holds any other resource, so a later subscription does not trigger
      // another refresh.
      refreshProfile()
    }
  }.doOnBeforeNext(::onStatefulDataChanged).toStateLiveData()

  /**
   * Holds the country as origin, the state as destination and the city as current location, as
   * onDataLoaded sets them. The state and city field visibility below follows the first two.
   */
  val locationFields: LocationSelectionState = LocationSelectionState()

  /**
   * Starts false and is set only in onDataLoaded; it drives displaySaveButton.
   */
  val formValid: MutableLiveData<Boolean> = MutableLiveData(false)

  /**
   * Fixed at construction from the current app; it is exposed as countryFieldVisible.
   */
  val stateFieldEnabled: MutableLiveData<Boolean> = MutableLiveData(supportsLocationFields(AppState.currentApp))

  /**
   * True once a country is chosen and the app supports location fields. For example, a chosen
   * country in an app without location fields still gives false.
   */
  val displayStateField: LiveData<Boolean> = locationFields.originSelected.map { it && supportsLocationFields(AppState.currentApp) }

  /**
   * Same rule for the city field, keyed on whether a state is chosen.
   */
  val displayCityField: LiveData<Boolean> = locationFields.destinationSelected.map { it && supportsLocationFields(AppState.currentApp) }

  /**
   * Filled with the profile's username in onDataLoaded and bound as username.
   */
  val countryName: MutableLiveData<String?> = MutableLiveData(null)

  val nameError: MutableLiveData<DisplayText?> = MutableLiveData(null)

  val nameErrorLive: LiveData<DisplayText?> = nameError

  /**
   * Init blocks run in declaration order, so this block must stay below nameErrorLive. Placed
   * above it, trackErrors would receive a field that is still null.
   */
  init {
    trackErrors(nameErrorLive)
  }

  val bio: MutableLiveData<String?> = MutableLiveData(null)

  val bioError: MutableLiveData<DisplayText?> = MutableLiveData(null)

  val bioErrorLive: LiveData<DisplayText?> = bioError

  /**
   * Same ordering rule: each of these init blocks must follow the field it passes.
   */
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

  /**
   * Fixed at construction from whether the current app supports location fields; it is bound as
   * descriptionVisible.
   */
  val editEnabled: LiveData<Boolean> = MutableLiveData(supportsLocationFields(AppState.currentApp))

  /**
   * Starts true and is set to true again on each load and by EditButtonEditMode. It backs
   * editButtonEnabled, fieldsEnabled and inputEnabled.
   */
  val editMode: MutableLiveData<Boolean> = MutableLiveData(true)

  val editModeLive: LiveData<Boolean> = editMode

  /**
   * Example: if formValid is false, the app has profile verification and it is not the one app
   * named here, the save button is hidden. Any one of the three conditions shows it.
   */
  val displaySaveButton: LiveData<Boolean> = formValid.map { it || !hasProfileVerification(AppState.currentApp) || AppState.currentApp == App.PokeZone }

  /**
   * Both flags are fixed at construction and both need profile verification enabled.
   * hasProfileVerification decides which one is true, so the two are never both true.
   */
  val displayVerifyButton: LiveData<Boolean> = MutableLiveData(featureFlags.isProfileVerificationEnabled() && hasProfileVerification(AppState.currentApp))

  val displayEditButton: LiveData<Boolean> = MutableLiveData(featureFlags.isProfileVerificationEnabled() && !hasProfileVerification(AppState.currentApp))

  /**
   * Null whenever the feature flag is off; it is recomputed on every load.
   */
  val verificationJustification: MutableLiveData<DisplayText?> = MutableLiveData(null)

  val displayVerificationJustification: LiveData<Boolean> = verificationJustification.map { it != null }

  override fun onDataLoaded(data: UserProfileResponse) {
    // Each load re-enables editing before the fields are refilled.
    editMode.value = true
    val profile = data.user
    // The profile's username goes into countryName, which the binding exposes as username.
    countryName.value = profile?.username
    bio.value = profile?.description
    val profileAge = profile?.level
    // Only positive levels are shown: 25 becomes "25", while 0, a negative value or null leaves
    // the field null.
    age.value = if (profileAge != 0 && profileAge != null && profileAge >= 0) profileAge.toString() else null
    if (profile != null) {
      // Each location is set only when both its id and a non-empty name are present. Otherwise
      // this method leaves the previous selection unchanged.
      val countryId = profile.countryId
      if (countryId != null) {
        val country = profile.countryName
        if (!country.isNullOrEmpty()) {
          locationFields.setOriginLocation(LocationItem(countryId, country))
        }
      }
    }
    if (profile != null) {
      val stateId = profile.stateId
      if (stateId != null) {
        val state = profile.stateName
        if (!state.isNullOrEmpty()) {
          locationFields.setDestinationLocation(LocationItem(stateId, state))
        }
      }
    }
    if (profile != null) {
      val cityId = profile.cityId
      if (cityId != null) {
        val city = profile.cityName
        if (!city.isNullOrEmpty()) {
          locationFields.setCurrentLocation(LocationItem(cityId, city))
        }
      }
    }
    location.value = profile?.welsaLix
    // True when BrideNorUtilsKt reports the profile as pending or verified; a null profile counts
    // as neither.
    val pendingOrVerified = (profile != null && BrideNorUtilsKt.isPending(profile)) || (profile != null && BrideNorUtilsKt.isVerifiedUser(profile))
    // The form is valid only when the flag is on and the profile is neither pending nor verified.
    formValid.value = featureFlags.isProfileVerificationEnabled() && !pendingOrVerified
    // Texts are picked by the ordinal of the current App
    verificationJustification.value = if (featureFlags.isProfileVerificationEnabled()) {
      // Pending is checked before verified. For ordinal 3 the result is the pending text, a space,
      // then the info text.
      if (profile != null && BrideNorUtilsKt.isPending(profile)) {
        when (AppState.currentApp.ordinal) {
          0, 2, 3 -> StringResolver.concat(StringResolver.concat(StringResolver.resource(StringIds.verificationPendingText), StringResolver.raw(" ")), StringResolver.resource(StringIds.verificationInfoText))
          1, 4 -> StringResolver.concat(StringResolver.concat(StringResolver.resource(StringIds.verificationPendingTextSecondary), StringResolver.raw(" ")), StringResolver.resource(StringIds.verificationInfoTextSecondary))
          else -> throw NoWhenBranchMatchedException()
        }
      } else if (profile != null && BrideNorUtilsKt.isVerifiedUser(profile)) {
        when (AppState.currentApp.ordinal) {
          0, 2, 3 -> StringResolver.concat(StringResolver.concat(StringResolver.resource(StringIds.verificationApprovedText), StringResolver.raw(" ")), StringResolver.resource(StringIds.verificationInfoText))
          1, 4 -> StringResolver.concat(StringResolver.concat(StringResolver.resource(StringIds.verificationApprovedTextSecondary), StringResolver.raw(" ")), StringResolver.resource(StringIds.verificationInfoTextSecondary))
          else -> throw NoWhenBranchMatchedException()
        }
      } else {
        // For a profile that is neither pending nor verified, ordinal 3 gets its own request text.
        // Any ordinal above 4 throws NoWhenBranchMatchedException here, as in the branches above.
        when (AppState.currentApp.ordinal) {
          0, 2 -> StringResolver.resource(StringIds.verificationRequestText)
          3 -> StringResolver.resource(StringIds.verificationRequestTextTertiary)
          1, 4 -> StringResolver.resource(StringIds.verificationRequestTextSecondary)
          else -> throw NoWhenBranchMatchedException()
        }
      }
    } else {
      // Null hides the message through displayVerificationJustification.
      null
    }
  }

  override fun onStatefulDataChanged(value: Resource<UserProfileResponse>) {
    // doOnBeforeNext calls this before the new value is stored. A value equal (==) to the held one
    // is therefore dropped, and the base handling runs only for values that differ.
    if (value == userProfileState.value) {
      return
    }
    super.onStatefulDataChanged(value)
  }

  override fun onEmptyResponse() {
    // Used when isEmptyResponse finds no user in the response.
    emptyScreenViewModel.show(headerImage = DrawableIds.emptyProfileImage, warningMessage = StringResolver.resource(StringIds.emptyProfileMessage), mainButtonTitle = StringResolver.resource(StringIds.emptyStateAction))
  }

  /**
   * Retries through onRetry, which refreshes the profile.
   */
  override fun onEmptyResponseAction() {
    onRetry()
  }

  override fun onRetry() {
    refreshProfile()
  }

  override fun onAuthRequired() {
    refreshProfile()
  }

  /**
   * Sends the sign-in request to the Events receiver as a lambda; onSignInClicked takes the same
   * path.
   */
  fun onAuthenticationRequiredMainButtonClicked() {
    events.dispatchEvent { onAuthenticationRequiredClicked() }
  }

  override fun onSignInClicked() {
    onAuthenticationRequiredMainButtonClicked()
  }

  /**
   * A response without a user counts as empty.
   */
  override fun isEmptyResponse(value: UserProfileResponse): Boolean {
    return value.user == null
  }

  override fun onCleared() {
    disposable?.dispose()
  }

  override fun onAuthStateChanged() {
    refreshProfile()
  }

  /**
   * Logs each error text that one of the form's error sources shows.
   */
  fun trackErrors(errors: LiveData<StringDesc?>) {
    // Null values, such as a cleared error, are not logged. Each non-null value is logged at info
    // level under the tag.
    errors.addObserver { if (it != null) logger.info(tag, "Form error shown: $it", null) }
  }

  /**
   * The cast only widens T to a nullable type argument; generics are erased, so it cannot fail at
   * runtime.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T> LiveData<T>.bound(): ObservableData<T> = ObservableData((this as LiveData<T?>).ld())

  /**
   * Same cast as in bound, for the writable wrapper.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T> MutableLiveData<T>.boundMutable(): MutableObservableData<T> = MutableObservableData((this as MutableLiveData<T?>).ld())

  // The content binding's sources, over the same LiveData as the fields above.
  @JvmField val username = countryName.boundMutable()
  @JvmField val description = bio.boundMutable()
  @JvmField val level = age.boundMutable()
  @JvmField val welsaLix = location.boundMutable()
  @JvmField val usernameError = nameError.boundMutable()
  @JvmField val usernameErrorText = nameErrorLive.bound()
  @JvmField val levelError = ageError.boundMutable()
  @JvmField val levelErrorText = ageErrorLive.bound()
  /**
   * Starts null and has no counterpart among the form's LiveData fields above.
   */
  @JvmField val welsaLixError = MutableObservableData<StringDesc>(null)
  @JvmField val welsaLixErrorText: ObservableData<StringDesc> = welsaLixError
  /**
   * Reads stateFieldEnabled, so country field visibility is fixed at construction.
   */
  @JvmField val countryFieldVisible = stateFieldEnabled.bound()
  @JvmField val stateFieldVisible = displayStateField.bound()
  @JvmField val cityFieldVisible = displayCityField.bound()
  /**
   * Reads editEnabled, which is fixed at construction.
   */
  @JvmField val descriptionVisible = editEnabled.bound()
  @JvmField val editButtonVisible = displaySaveButton.bound()
  /**
   * editButtonEnabled, fieldsEnabled and inputEnabled all follow editMode; only inputEnabled is
   * writable.
   */
  @JvmField val editButtonEnabled = editModeLive.bound()
  @JvmField val verifyButtonVisible = displayVerifyButton.bound()
  @JvmField val fieldsEnabled = editModeLive.bound()
  @JvmField val inputEnabled = editMode.boundMutable()
  @JvmField val validationMessageText = verificationJustification.bound()
  @JvmField val validationMessageVisible = displayVerificationJustification.bound()

  fun onVerifyButtonClicked() {
    // Only dispatches the event; VerifyButtonClickedEvent calls onVerifyRequested on the receiver.
    events.dispatchEvent(VerifyButtonClickedEvent)
  }

  /**
   * Receiver of every dispatched event. Each (Events) -> Unit object in this package calls exactly
   * one of these methods.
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
