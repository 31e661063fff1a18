/*
 * Binds an edit-profile form to an EditProfileViewModel. It copies the model's LiveData values
 * into text fields, hints, errors and visibility flags, and writes the user's edits back into the
 * model. Clicks become model events, or, for the edit button, a validated profile-update request.
 * Changes reach the views through one 64-bit dirty mask, mDirtyFlags: onFieldChange sets one bit
 * per observed LiveData, setVariable sets the view-model bit, and invalidateAll sets the
 * full-rebind bit. executeBindings reads and clears the mask, then refreshes only the views whose
 * bits are set. All click listeners route into _internalCallbackOnClick by a numeric id fixed in
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.Single;
import com.badoo.reaktive.single.VariousKt;
import com.badoo.reaktive.disposable.Disposable;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.network.model.EditUserProfileRequest;
import me.dravomex.network.model.LocationItem;
import me.dravomex.profile.ProfileAnalytics;
import me.dravomex.profile.ProfileManager;
import me.dravomex.profile.ProfileRepository;
import me.dravomex.profile.EditUserProfileCall;
import me.dravomex.profile.EditUserProfileResultHandler;
import me.dravomex.profile.edit.EditProfileViewModel;
import me.dravomex.profile.edit.CityFieldClickedEvent;
import me.dravomex.profile.edit.CountryFieldClickedEvent;
import me.dravomex.profile.edit.EditButtonEditMode;
import me.dravomex.profile.edit.EditButtonFailure;
import me.dravomex.profile.edit.EditButtonResponse;
import me.dravomex.profile.edit.StateFieldClickedEvent;
import me.dravomex.profile.edit.VerifyButtonClickedEvent;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import location.select.LocationSelectionState;
import app.observable.ObservableData;
import app.observable.StringResolver;
import com.badoo.reaktive.single.SubscribeKt;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.StringDesc;
import kotlin.text.StringsKt;

import com.badoo.reaktive.single.ThreadLocalKt;

/**
 * Bit layout of mDirtyFlags: bits 0 through 19 (0x1 to 0x80000) each stand for one observed
 * LiveData and equal 1 shifted left by that value's local field id. 0x100000 marks a new view
 * model and 0x200000 marks a full rebind. Every update mask in executeBindings includes both of
 * the top two bits, so either one refreshes every view that mask guards.
 */
public class EditProfileBinding3 extends EditProfileBindingBase implements OnClickListener.Listener {

    /**
     * Each of these five click listeners carries a numeric id (country 1, state 2, city 3, verify
     * 4, edit 5) that _internalCallbackOnClick switches on. They are created once in the
     * constructor and attached to their views in executeBindings only on a full rebind.
     */
    @Nullable
    public final View.OnClickListener verifyButtonClickListener;
    @Nullable
    public final View.OnClickListener stateFieldClickListener;
    @Nullable
    public final View.OnClickListener cityFieldClickListener;
    @Nullable
    public final View.OnClickListener editButtonClickListener;
    @Nullable
    public final View.OnClickListener countryFieldClickListener;
    /**
     * Views taken from the mapped bindings array in the constructor. The three location fields get
     * only click listeners and display names. The username, level, welsaLix and description fields
     * are also two-way bound through text watchers.
     */
    @NonNull
    public final TextInputEditText countryField;
    @NonNull
    public final TextInputEditText stateField;
    @NonNull
    public final TextInputEditText cityField;
    @NonNull
    public final TextView validationMessage;
    @NonNull
    public final TextInputEditText usernameField;
    @NonNull
    public final TextInputEditText levelField;
    @NonNull
    public final TextInputEditText welsaLixField;
    @NonNull
    public final TextInputEditText descriptionField;
    // Inverse Binding Event Handlers
    public InverseBindingListener usernameFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.username
            String callbackArg_0 = TextViewBindingAdapter.getTextString(EditProfileBinding3.this.usernameField);
            // The edit is dropped when no view model is set yet, or when its username holder or
            // LiveData is null, so typing before setVariable leaves the model unchanged; the
            // holder's LiveData is cast to MutableLiveData so it can be written.
            EditProfileViewModel viewModel = EditProfileBinding3.this.mViewModel;
            if (viewModel != null) {
                ObservableData viewModelUsername = viewModel.username;
                if (viewModelUsername != null) {
                    MutableLiveData liveData = (MutableLiveData) viewModelUsername.liveData;
                    if (liveData != null) {
                        liveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same write-back as for the username, but for the level field: the raw text, digits or not,
     * is stored as a String and is only parsed to an Int when the edit button is clicked.
     */
    public InverseBindingListener levelFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.level
            String callbackArg_0 = TextViewBindingAdapter.getTextString(EditProfileBinding3.this.levelField);
            EditProfileViewModel viewModel = EditProfileBinding3.this.mViewModel;
            if (viewModel != null) {
                ObservableData viewModelLevel = viewModel.level;
                if (viewModelLevel != null) {
                    MutableLiveData liveData = (MutableLiveData) viewModelLevel.liveData;
                    if (liveData != null) {
                        liveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Write-back for the welsaLix field; surrounding whitespace is kept here and is only trimmed
     * and stripped during edit-button validation.
     */
    public InverseBindingListener welsaLixFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.welsaLix
            String callbackArg_0 = TextViewBindingAdapter.getTextString(EditProfileBinding3.this.welsaLixField);
            EditProfileViewModel viewModel = EditProfileBinding3.this.mViewModel;
            if (viewModel != null) {
                ObservableData viewModelWelsaLix = viewModel.welsaLix;
                if (viewModelWelsaLix != null) {
                    MutableLiveData liveData = (MutableLiveData) viewModelWelsaLix.liveData;
                    if (liveData != null) {
                        liveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Write-back for the description field; the stored description is later sent in the update
     * request as is, with no trimming or validation.
     */
    public InverseBindingListener descriptionFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.description
            String callbackArg_0 = TextViewBindingAdapter.getTextString(EditProfileBinding3.this.descriptionField);
            EditProfileViewModel viewModel = EditProfileBinding3.this.mViewModel;
            if (viewModel != null) {
                ObservableData viewModelDescription = viewModel.description;
                if (viewModelDescription != null) {
                    MutableLiveData liveData = (MutableLiveData) viewModelDescription.liveData;
                    if (liveData != null) {
                        liveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set (-1), so hasPendingBindings reports work before the first pass;
     * the constructor's invalidateAll then replaces it with only the full-rebind bit. Each read
     * and write happens under this object's lock because executeBindings reads and clears it while
     * the change callbacks and setVariable set bits.
     */
    public long mDirtyFlags = -1L;

    /**
     * Looks up the layout's 18 bound views into an array (indices 0 to 17) and hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public EditProfileBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, null));
    }

    /**
     * The 20 passed to the base class matches the local field ids 0 to 19 that onFieldChange
     * handles. The slots given to super are the two PrimaryButtons and the seven TextInputLayouts,
     * and slot 0 is the root ConstraintLayout. If the layout's view order changes, these indices
     * and casts must change with it.
     */
    private EditProfileBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 20
                , (PrimaryButton) bindings[17]
                , (PrimaryButton) bindings[16]
                , (TextInputLayout) bindings[13]
                , (TextInputLayout) bindings[9]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[1]
        );
        // Each mapped view's tag is cleared once the view has been found, so the lookup tags do
        // not stay on the views.
        this.editButton.setTag(null);
        this.verifyButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.countryField = (TextInputEditText) bindings[10];
        this.countryField.setTag(null);
        this.stateField = (TextInputEditText) bindings[12];
        this.stateField.setTag(null);
        this.cityField = (TextInputEditText) bindings[14];
        this.cityField.setTag(null);
        this.validationMessage = (TextView) bindings[15];
        this.validationMessage.setTag(null);
        this.usernameField = (TextInputEditText) bindings[2];
        this.usernameField.setTag(null);
        this.levelField = (TextInputEditText) bindings[4];
        this.levelField.setTag(null);
        this.welsaLixField = (TextInputEditText) bindings[6];
        this.welsaLixField.setTag(null);
        this.descriptionField = (TextInputEditText) bindings[8];
        this.descriptionField.setTag(null);
        this.cityLayout.setTag(null);
        this.countryLayout.setTag(null);
        this.descriptionLayout.setTag(null);
        this.welsaLixLayout.setTag(null);
        this.levelLayout.setTag(null);
        this.stateLayout.setTag(null);
        this.usernameLayout.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to its binding.
        setRootTag(root);
        // listeners
        stateFieldClickListener = new OnClickListener(this, 2);
        verifyButtonClickListener = new OnClickListener(this, 4);
        countryFieldClickListener = new OnClickListener(this, 1);
        editButtonClickListener = new OnClickListener(this, 5);
        cityFieldClickListener = new OnClickListener(this, 3);
        // Sets only the full-rebind bit and schedules a pass, so the first executeBindings
        // resolves hints, labels and listeners as well as every model value.
        invalidateAll();
    }

    /**
     * Runs for each click on the five bound views. Every case reads mViewModel once and does
     * nothing if it is null, so clicks made before setVariable are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int flag, View v) {
        switch (flag) {
            // Country picker: always dispatched, since choosing a country needs no earlier
            // selection.
            case 1: {
                EditProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getLogger().debug(viewModel.getLogTag(), "Country field clicked", null);
                    viewModel.getEvents().dispatchEvent(CountryFieldClickedEvent.INSTANCE);
                }
                break;
            }
            // State picker: dispatched only once a country is chosen (origin location non-null),
            // because the event carries that country; otherwise the click is only logged.
            case 2: {
                EditProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getLogger().debug(viewModel.getLogTag(), "State field clicked", null);
                    LocationItem country = viewModel.getLocationFields().getOriginLocation();
                    if (country != null) {
                        viewModel.getEvents().dispatchEvent(new StateFieldClickedEvent(country));
                    }
                }
                break;
            }
            // City picker: needs both a country (origin) and a state (destination); if either is
            // missing, nothing follows the debug log.
            case 3: {
                EditProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getLogger().debug(viewModel.getLogTag(), "City field clicked", null);
                    LocationSelectionState locationSelection = viewModel.getLocationFields();
                    LocationItem country = locationSelection.getOriginLocation();
                    if (country != null) {
                        LocationItem state = locationSelection.getDestinationLocation();
                        if (state != null) {
                            viewModel.getEvents().dispatchEvent(new CityFieldClickedEvent(country, state));
                        }
                    }
                }
                break;
            }
            // Verify button: dispatches its event with no checks and, unlike the other cases,
            // writes no debug log.
            case 4: {
                EditProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getEvents().dispatchEvent(VerifyButtonClickedEvent.INSTANCE);
                }
                break;
            }
            // Edit button: validates username, welsaLix and level in that order, writing either an
            // error or null for each. Every invalid field therefore gets its message from one
            // click. It then either reports a validation failure to analytics or sends the update.
            case 5: {
                EditProfileViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getLogger().debug(viewModel.getLogTag(), "Edit button clicked", null);

                    // Validate the form before sending the profile update
                    String rawUsername = viewModel.username.getValue();
                    String username;
                    if (rawUsername != null) {
                        username = StringsKt.trim((CharSequence) rawUsername).toString();
                    } else {
                        username = null;
                    }
                    boolean formValid;
                    if (username == null || username.length() == 0) {
                        viewModel.getLogger().debug(viewModel.getLogTag(), "Validation Error: Username field is empty.", null);
                        ObservableData usernameError = viewModel.usernameError;
                        StringDesc errorText = StringResolver.resource(StringIds.INSTANCE.getUsernameRequired());
                        ((MutableLiveData) usernameError.liveData).setValue(errorText);
                        formValid = false;
                    } else {
                        viewModel.usernameError.setValue(null);
                        formValid = true;
                    }

                    // welsaLix is optional. It is trimmed and then passed through stripWhitespace,
                    // and that cleaned value, not the raw text, is both checked and sent in the
                    // request. A null or empty result skips the format check and clears the error.
                    String rawWelsaLix = viewModel.welsaLix.getValue();
                    String welsaLix;
                    if (rawWelsaLix != null) {
                        welsaLix = viewModel.getTextHelper().stripWhitespace(StringsKt.trim((CharSequence) rawWelsaLix).toString());
                    } else {
                        welsaLix = null;
                    }
                    if (welsaLix != null && welsaLix.length() != 0
                            && !viewModel.getTextHelper().isValidWelsaLix(welsaLix)) {
                        viewModel.getLogger().debug(viewModel.getLogTag(),
                                "Validation Error: Invalid friendship code: \"" + welsaLix + '"', null);
                        ObservableData welsaLixError = viewModel.welsaLixError;
                        StringDesc errorText = StringResolver.resource(StringIds.INSTANCE.getInvalidWelsaLix());
                        ((MutableLiveData) welsaLixError.liveData).setValue(errorText);
                        formValid = false;
                    } else {
                        viewModel.welsaLixError.setValue(null);
                    }

                    // Level parsing uses Kotlin toIntOrNull on the untrimmed text, so "12" gives
                    // 12, while "12a", " 12" and numbers beyond Int range give null.
                    String rawLevel = viewModel.level.getValue();
                    Integer level;
                    if (rawLevel != null) {
                        level = StringsKt.toIntOrNull(rawLevel);
                    } else {
                        level = null;
                    }
                    // The emptiness test reads the raw text again, apart from the parsed number,
                    // so an empty level is accepted and sent as a null level.
                    CharSequence levelInput = viewModel.level.getValue();
                    // Accepted levels are 1 to 50 inclusive. For example, "50" passes, while "0",
                    // "51" and "abc" (parsed as null) set the level error.
                    if (levelInput != null && levelInput.length() != 0
                            && (level == null || level.intValue() <= 0 || level.intValue() > 50)) {
                        viewModel.getLogger().debug(viewModel.getLogTag(), "Validation Error: Invalid level: \"" + level + "\"", null);
                        ObservableData levelError = viewModel.levelError;
                        StringDesc errorText = StringResolver.resource(StringIds.INSTANCE.getInvalidLevel());
                        ((MutableLiveData) levelError.liveData).setValue(errorText);
                        formValid = false;
                    } else {
                        viewModel.levelError.setValue(null);
                    }

                    // On failure no request is built and inputEnabled keeps its current value.
                    if (!formValid) {
                        viewModel.getLogger().debug(viewModel.getLogTag(), "Edit profile form is not valid", null);
                        viewModel.getAnalytics().reportEditProfileFailure(ProfileAnalytics.EditProfileFailureReason.ValidationError);
                    } else {
                        // Input is switched off before the request is built and is not switched
                        // back on anywhere in this method.
                        viewModel.inputEnabled.setValue(Boolean.FALSE);
                        // A request still running from an earlier click is disposed first, so its
                        // result is no longer delivered to the handlers below.
                        Disposable previousRequest = viewModel.getDisposable();
                        if (previousRequest != null) {
                            previousRequest.dispose();
                        }
                        ProfileManager profileManager = viewModel.getProfileManager();
                        LocationSelectionState locationSelection = viewModel.getLocationFields();
                        LocationItem country = locationSelection.getOriginLocation();
                        LocationItem state = locationSelection.getDestinationLocation();
                        LocationItem city = locationSelection.getCurrentLocation();
                        String description = viewModel.description.getValue();
                        // Uses repository index 0 of the profile manager; the result handler below
                        // is given that same repository instance.
                        ProfileRepository repository = profileManager.getRepository(0);
                        // Unselected location levels become null ids in the request. For example,
                        // a chosen country with no state or city sends only countryId.
                        Integer countryId = country != null ? Integer.valueOf(country.getId()) : null;
                        Integer stateId = state != null ? Integer.valueOf(state.getId()) : null;
                        Integer cityId = city != null ? Integer.valueOf(city.getId()) : null;
                        // The request carries the trimmed username, the cleaned welsaLix, the
                        // parsed level (null when the field was empty) and the raw description.
                        EditUserProfileRequest request = new EditUserProfileRequest(username, welsaLix, level,
                                countryId, stateId, cityId, description);
                        EditUserProfileCall requestCall = new EditUserProfileCall(repository,
                                request);
                        // singleFromFunction runs the call only when the Single is subscribed, so
                        // building this chain performs no request by itself.
                        Single<Object> requestSource = VariousKt.singleFromFunction(requestCall);
                        Single<Object> requestSingle = ReaktiveExtensionsKt.singleOnMainThread(requestSource);
                        EditUserProfileResultHandler repositoryCallback = new EditUserProfileResultHandler(repository);
                        // doOnAfterSuccess runs the repository result handler after a successful
                        // value has been passed downstream; errors skip it.
                        Single<Object> repositorySingle = DoOnAfterKt.doOnAfterSuccess(requestSingle, repositoryCallback);
                        Single<Object> wrappedSingle = ThreadLocalKt.threadLocal(repositorySingle);
                        EditButtonEditMode viewModelCallback = new EditButtonEditMode(viewModel);
                        // doOnAfterFinally runs EditButtonEditMode once the Single ends by
                        // success, error or disposal. In subscribe, false is the thread-local flag
                        // and null means no onSubscribe callback. EditButtonFailure receives
                        // errors and EditButtonResponse receives the success value. The returned
                        // Disposable is stored so the next click can dispose it.
                        viewModel.setDisposable(SubscribeKt.subscribe(DoOnAfterKt.doOnAfterFinally(wrappedSingle, viewModelCallback), false, null,
                                new EditButtonFailure(viewModel),
                                (kotlin.jvm.functions.Function1) new EditButtonResponse(viewModel)));
                    }
                }
                break;
            }
        }
    }

    /**
     * Applies pending changes in two phases. First it reads each value whose mask bit is set,
     * re-registering the LiveData it came from. Then it writes those values to the views under the
     * same masks. Values whose bits are clear keep their null or false defaults but are never
     * written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock means a change arriving during this pass
        // sets a fresh bit and is applied on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditProfileViewModel viewModel = mViewModel;
        // Labels, hints, listeners and text watchers are bound only on a full rebind
        long staticFlags = 0x200000L & dirtyFlags;
        StringDesc stateHint = null;
        StringDesc countryHint = null;
        StringDesc verifyButtonLabel = null;
        StringDesc descriptionHint = null;
        StringDesc usernameHint = null;
        StringDesc levelHint = null;
        StringDesc cityHint = null;
        StringDesc welsaLixHint = null;
        StringDesc editButtonLabel = null;
        if (staticFlags != 0L) {
            StringIds resources = StringIds.INSTANCE;
            stateHint = StringResolver.resource(StringIds.INSTANCE.getStateHint());
            countryHint = StringResolver.resource(StringIds.INSTANCE.getCountryHint());
            verifyButtonLabel = StringResolver.resource(StringIds.INSTANCE.getVerifyButtonLabel());
            descriptionHint = StringResolver.resource(StringIds.INSTANCE.getDescriptionHint());
            usernameHint = StringResolver.resource(StringIds.INSTANCE.getUsernameHint());
            levelHint = StringResolver.resource(StringIds.INSTANCE.getLevelHint());
            cityHint = StringResolver.resource(StringIds.INSTANCE.getCityHint());
            welsaLixHint = StringResolver.resource(StringIds.INSTANCE.getWelsaLixHint());
            editButtonLabel = StringResolver.resource(StringIds.INSTANCE.getEditButtonLabel());
        }

        StringDesc validationMessageText = null;
        String levelText = null;
        String welsaLixText = null;
        StringDesc welsaLixErrorText = null;
        StringDesc usernameErrorText = null;
        boolean countryFieldVisible = false;
        String stateName = null;
        String cityName = null;
        String countryName = null;
        boolean cityFieldVisible = false;
        boolean stateFieldVisible = false;
        boolean editButtonEnabled = false;
        String usernameText = null;
        StringDesc levelErrorText = null;
        boolean descriptionVisible = false;
        String descriptionText = null;
        boolean validationMessageVisible = false;
        boolean editButtonVisible = false;
        boolean fieldsEnabled = false;
        boolean verifyButtonVisible = false;
        // 0x3fffff covers all 22 bits in use, so no reads happen when nothing is dirty.
        if ((dirtyFlags & 0x3fffffL) != 0L) {
            // Each read below follows one pattern. It fetches the holder from the view model and
            // takes its LiveData. It calls updateLiveDataRegistration with that value's local
            // field id, so later changes reach onFieldChange, and then reads the current value. A
            // missing view model or holder gives null, which drops any earlier registration for
            // that id.
            if ((dirtyFlags & 0x340000L) != 0L) {
                ObservableData source = viewModel != null ? viewModel.validationMessageText : null;
                LiveData liveData = source != null ? (MutableLiveData) source.liveData : null;
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    validationMessageText = (StringDesc) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x380000L) != 0L) {
                ObservableData source = viewModel != null ? viewModel.level : null;
                LiveData liveData = source != null ? (MutableLiveData) source.liveData : null;
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    levelText = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x300200L) != 0L) {
                ObservableData source = viewModel != null ? viewModel.welsaLix : null;
                LiveData liveData = source != null ? (MutableLiveData) source.liveData : null;
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    welsaLixText = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x308000L) != 0L) {
                ObservableData<StringDesc> source = viewModel != null ? viewModel.welsaLixErrorText : null;
                LiveData<StringDesc> liveData = source != null ? source.getLiveData() : null;
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    welsaLixErrorText = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x300020L) != 0L) {
                ObservableData<StringDesc> source = viewModel != null ? viewModel.usernameErrorText : null;
                LiveData<StringDesc> liveData = source != null ? source.getLiveData() : null;
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    usernameErrorText = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x300400L) != 0L) {
                ObservableData source = viewModel != null ? viewModel.countryFieldVisible : null;
                LiveData liveData = source != null ? (MutableLiveData) source.liveData : null;
                updateLiveDataRegistration(10, liveData);
                // safeUnbox turns a null Boolean into false, so an unset visibility flag is
                // treated as false.
                countryFieldVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            // 0x310081 joins the bits of the three location names (country 0x1, state 0x80, city
            // 0x10000) with the two shared bits, so the location state is fetched once for all
            // three. Country shows the origin name, state the destination name, and city the
            // current name.
            if ((dirtyFlags & 0x310081L) != 0L) {
                LocationSelectionState locationSelection = viewModel != null ? viewModel.getLocationFields() : null;
                if ((dirtyFlags & 0x300080L) != 0L) {
                    // The state name's LiveData is registered under id 7, matching bit 0x80 and
                    // case 7 of onFieldChange.
                    ObservableData<String> source = locationSelection != null ? new ObservableData<>(locationSelection.getDestinationName().ld()) : null;
                    LiveData<String> liveData = source != null ? source.getLiveData() : null;
                    updateLiveDataRegistration(7, liveData);
                    if (liveData != null) {
                        stateName = liveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x310000L) != 0L) {
                    ObservableData<String> source = locationSelection != null ? new ObservableData<>(locationSelection.getCurrentName().ld()) : null;
                    LiveData<String> liveData = source != null ? source.getLiveData() : null;
                    updateLiveDataRegistration(16, liveData);
                    if (liveData != null) {
                        cityName = liveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x300001L) != 0L) {
                    ObservableData<String> source = locationSelection != null ? new ObservableData<>(locationSelection.getOriginName().ld()) : null;
                    LiveData<String> liveData = source != null ? source.getLiveData() : null;
                    updateLiveDataRegistration(0, liveData);
                    if (liveData != null) {
                        countryName = liveData.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x301000L) != 0L) {
                ObservableData<Boolean> source = viewModel != null ? viewModel.cityFieldVisible : null;
                LiveData<Boolean> liveData = source != null ? source.getLiveData() : null;
                updateLiveDataRegistration(12, liveData);
                cityFieldVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x300008L) != 0L) {
                ObservableData<Boolean> source = viewModel != null ? viewModel.stateFieldVisible : null;
                LiveData<Boolean> liveData = source != null ? source.getLiveData() : null;
                updateLiveDataRegistration(3, liveData);
                stateFieldVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x300002L) != 0L) {
                ObservableData<Boolean> source = viewModel != null ? viewModel.editButtonEnabled : null;
                LiveData<Boolean> liveData = source != null ? source.getLiveData() : null;
                updateLiveDataRegistration(1, liveData);
                editButtonEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x302000L) != 0L) {
                ObservableData source = viewModel != null ? viewModel.username : null;
                LiveData liveData = source != null ? (MutableLiveData) source.liveData : null;
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    usernameText = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x300100L) != 0L) {
                ObservableData<StringDesc> source = viewModel != null ? viewModel.levelErrorText : null;
                LiveData<StringDesc> liveData = source != null ? source.getLiveData() : null;
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    levelErrorText = liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x300800L) != 0L) {
                ObservableData<Boolean> source = viewModel != null ? viewModel.descriptionVisible : null;
                LiveData<Boolean> liveData = source != null ? source.getLiveData() : null;
                updateLiveDataRegistration(11, liveData);
                descriptionVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x300004L) != 0L) {
                ObservableData source = viewModel != null ? viewModel.description : null;
                LiveData liveData = source != null ? (MutableLiveData) source.liveData : null;
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    descriptionText = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x320000L) != 0L) {
                ObservableData<Boolean> source = viewModel != null ? viewModel.validationMessageVisible : null;
                LiveData<Boolean> liveData = source != null ? source.getLiveData() : null;
                updateLiveDataRegistration(17, liveData);
                validationMessageVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x300010L) != 0L) {
                ObservableData<Boolean> source = viewModel != null ? viewModel.editButtonVisible : null;
                LiveData<Boolean> liveData = source != null ? source.getLiveData() : null;
                updateLiveDataRegistration(4, liveData);
                editButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x300040L) != 0L) {
                ObservableData source = viewModel != null ? viewModel.fieldsEnabled : null;
                LiveData liveData = source != null ? (MutableLiveData) source.liveData : null;
                updateLiveDataRegistration(6, liveData);
                fieldsEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x304000L) != 0L) {
                ObservableData<Boolean> source = viewModel != null ? viewModel.verifyButtonVisible : null;
                LiveData<Boolean> liveData = source != null ? source.getLiveData() : null;
                updateLiveDataRegistration(14, liveData);
                verifyButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300002L) != 0L) {
            // Each view below is written only under the same mask used to read its value, so no
            // view receives a default that this pass did not compute.
            this.editButton.setEnabled(editButtonEnabled);
        }
        // On a full rebind the static strings, the five click listeners and the four text watchers
        // are attached. Each watcher calls the matching inverse listener declared at the top of
        // the class after the text changes.
        if (staticFlags != 0L) {
            this.editButton.setOnClickListener(this.editButtonClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.editButton, editButtonLabel);
            this.verifyButton.setOnClickListener(this.verifyButtonClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.verifyButton, verifyButtonLabel);
            this.countryField.setOnClickListener(this.countryFieldClickListener);
            this.stateField.setOnClickListener(this.stateFieldClickListener);
            this.cityField.setOnClickListener(this.cityFieldClickListener);
            TextViewBindingAdapter.setTextWatcher(this.usernameField, null, null, null, this.usernameFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.levelField, null, null, null, this.levelFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.welsaLixField, null, null, null, this.welsaLixFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionField, null, null, null, this.descriptionFieldandroidTextAttrChanged);
            ViewBindingAdaptersKt.setHint(this.cityLayout, cityHint);
            ViewBindingAdaptersKt.setHint(this.countryLayout, countryHint);
            ViewBindingAdaptersKt.setHint(this.descriptionLayout, descriptionHint);
            ViewBindingAdaptersKt.setHint(this.welsaLixLayout, welsaLixHint);
            ViewBindingAdaptersKt.setHint(this.levelLayout, levelHint);
            ViewBindingAdaptersKt.setHint(this.stateLayout, stateHint);
            ViewBindingAdaptersKt.setHint(this.usernameLayout, usernameHint);
        }
        if ((dirtyFlags & 0x300010L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.editButton, editButtonVisible);
        }
        if ((dirtyFlags & 0x304000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.verifyButton, verifyButtonVisible);
        }
        if ((dirtyFlags & 0x300001L) != 0L) {
            TextViewBindingAdapter.setText(this.countryField, countryName);
        }
        if ((dirtyFlags & 0x300080L) != 0L) {
            TextViewBindingAdapter.setText(this.stateField, stateName);
        }
        if ((dirtyFlags & 0x310000L) != 0L) {
            TextViewBindingAdapter.setText(this.cityField, cityName);
        }
        // The validation message's text and its visibility come from separate LiveData (ids 18 and
        // 17), so the text can update while the message is hidden.
        if ((dirtyFlags & 0x340000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.validationMessage, validationMessageText);
        }
        if ((dirtyFlags & 0x320000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.validationMessage, validationMessageVisible);
        }
        // fieldsEnabled switches only the username, level and welsaLix fields; the description and
        // location fields are not touched by it.
        if ((dirtyFlags & 0x300040L) != 0L) {
            this.usernameField.setEnabled(fieldsEnabled);
            this.levelField.setEnabled(fieldsEnabled);
            this.welsaLixField.setEnabled(fieldsEnabled);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged. An
        // edit that has just round-tripped through the inverse listener therefore does not reset
        // the field.
        if ((dirtyFlags & 0x302000L) != 0L) {
            TextViewBindingAdapter.setText(this.usernameField, usernameText);
        }
        if ((dirtyFlags & 0x380000L) != 0L) {
            TextViewBindingAdapter.setText(this.levelField, levelText);
        }
        if ((dirtyFlags & 0x300200L) != 0L) {
            TextViewBindingAdapter.setText(this.welsaLixField, welsaLixText);
        }
        if ((dirtyFlags & 0x300004L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionField, descriptionText);
        }
        if ((dirtyFlags & 0x301000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.cityLayout, cityFieldVisible);
        }
        if ((dirtyFlags & 0x300400L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.countryLayout, countryFieldVisible);
        }
        if ((dirtyFlags & 0x300800L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.descriptionLayout, descriptionVisible);
        }
        // Error texts come from the error LiveData registered as ids 15, 8 and 5, and a null value
        // is passed through to the adapter as is.
        if ((dirtyFlags & 0x308000L) != 0L) {
            ViewBindingAdaptersKt.setError(this.welsaLixLayout, welsaLixErrorText);
        }
        if ((dirtyFlags & 0x300100L) != 0L) {
            ViewBindingAdaptersKt.setError(this.levelLayout, levelErrorText);
        }
        if ((dirtyFlags & 0x300008L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.stateLayout, stateFieldVisible);
        }
        if ((dirtyFlags & 0x300020L) != 0L) {
            ViewBindingAdaptersKt.setError(this.usernameLayout, usernameErrorText);
        }
    }

    /**
     * True while any bit is set, including the all-ones value held before the first invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the full-rebind bit; because every mask includes it, the
            // bits it overwrites are covered anyway.
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Only variable id 62, the view model, is accepted; any other id returns false so the caller
     * knows it was not bound. A new view model, including null, sets bit 0x100000. The next pass
     * then rereads and re-registers every LiveData but leaves static strings and listeners as they
     * were.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            this.mViewModel = (EditProfileViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Called when a registered LiveData changes. localFieldId is the id passed to
     * updateLiveDataRegistration in executeBindings, and each case sets bit 1 << localFieldId; for
     * example, id 13 (username) sets 0x2000. Returning true makes the base class schedule a
     * rebind, and an unknown id returns false. Ids here must stay in step with those
     * registrations.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeCountryName((LiveData) object, fieldId);
            }
            case 1: {
                return onChangeEditButtonEnabled((LiveData) object, fieldId);
            }
            case 2: {
                return onChangeDescription((MutableLiveData) object, fieldId);
            }
            case 3: {
                return onChangeStateFieldVisible((LiveData) object, fieldId);
            }
            case 4: {
                return onChangeEditButtonVisible((LiveData) object, fieldId);
            }
            case 5: {
                return onChangeUsernameErrorText((LiveData) object, fieldId);
            }
            case 6: {
                return onChangeFieldsEnabled((LiveData) object, fieldId);
            }
            case 7: {
                return onChangeStateName((LiveData) object, fieldId);
            }
            case 8: {
                return onChangeLevelErrorText((LiveData) object, fieldId);
            }
            case 9: {
                return onChangeWelsaLix((MutableLiveData) object, fieldId);
            }
            case 10: {
                return onChangeCountryFieldVisible((LiveData) object, fieldId);
            }
            case 11: {
                return onChangeDescriptionVisible((LiveData) object, fieldId);
            }
            case 12: {
                return onChangeCityFieldVisible((LiveData) object, fieldId);
            }
            case 13: {
                return onChangeUsername((MutableLiveData) object, fieldId);
            }
            case 14: {
                return onChangeVerifyButtonVisible((LiveData) object, fieldId);
            }
            case 15: {
                return onChangeWelsaLixErrorText((LiveData) object, fieldId);
            }
            case 16: {
                return onChangeCityName((LiveData) object, fieldId);
            }
            case 17: {
                return onChangeValidationMessageVisible((LiveData) object, fieldId);
            }
            case 18: {
                return onChangeValidationMessageText((LiveData) object, fieldId);
            }
            case 19: {
                return onChangeLevel((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each helper below accepts only fieldId 0, the whole-value change a LiveData reports, and
     * ignores any other. The bit it sets must equal the per-value bit in the mask that reads the
     * same value in executeBindings; here it is bit 0x1 for the country name.
     */
    private boolean onChangeCountryName(LiveData countryName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reruns only the edit button's enabled state.
     */
    private boolean onChangeEditButtonEnabled(LiveData editButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 rereads the description and rewrites the description field; typing in that field
     * reaches here through its inverse listener.
     */
    private boolean onChangeDescription(MutableLiveData description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes the state layout's visibility.
     */
    private boolean onChangeStateFieldVisible(LiveData stateFieldVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditButtonVisible(LiveData editButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 refreshes the username layout's error.
     */
    private boolean onChangeUsernameErrorText(LiveData usernameErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 re-applies the enabled state of the three fields it governs in one step.
     */
    private boolean onChangeFieldsEnabled(LiveData fieldsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 rewrites the state field with the destination location's name.
     */
    private boolean onChangeStateName(LiveData stateName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLevelErrorText(LiveData levelErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 rereads welsaLix and rewrites its field, usually after the field's own inverse
     * listener stored a new value.
     */
    private boolean onChangeWelsaLix(MutableLiveData welsaLix, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountryFieldVisible(LiveData countryFieldVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescriptionVisible(LiveData descriptionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCityFieldVisible(LiveData cityFieldVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 rereads the username and rewrites the username field.
     */
    private boolean onChangeUsername(MutableLiveData username, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVerifyButtonVisible(LiveData verifyButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWelsaLixErrorText(LiveData welsaLixErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 rewrites the city field; it is also part of the combined location mask, so the
     * location state is fetched again.
     */
    private boolean onChangeCityName(LiveData cityName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeValidationMessageVisible(LiveData validationMessageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40000 rereads the validation message text; its mask is 0x340000.
     */
    private boolean onChangeValidationMessageText(LiveData validationMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Level uses bit 0x80000, the highest per-value bit; its mask 0x380000 adds only the two
     * shared bits.
     */
    private boolean onChangeLevel(MutableLiveData level, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
}
