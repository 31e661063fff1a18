/*
 * Binds a gym-creation form to a CreateEliteRaidViewModel and writes typed text back into it. The
 * view model's LiveData values drive an included toolbar, two text inputs with their layouts, a
 * progress bar, a button area, a report button and an error text. Each observed LiveData, and the
 * view model slot itself, owns one bit of mDirtyFlags. Change callbacks set those bits, and
 * executeBindings takes and clears the whole mask under the object lock, then updates only the
 * views whose masks overlap it. Clicks arrive through _internalCallbackOnClick, where callback 2
 * validates the name and starts the create request; until setVariable supplies a view model, every
 * read falls back to null or false and clicks do nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.DoOnBeforeKt;
import com.badoo.reaktive.single.SubscribeKt;
import com.badoo.reaktive.single.VariousKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.badoo.reaktive.disposable.Disposable;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import kotlin.text.StringsKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.elite.EliteRaidManager;
import me.dravomex.elite.CreateGymAction;
import me.dravomex.elite.CreateGymCall;
import me.dravomex.elite.create.CreateEliteRaidViewModel;
import me.dravomex.elite.create.CreateEliteRaidViewModelOnReportButtonClicked2;
import me.dravomex.elite.create.CreateEliteRaidViewModelOnReportButtonClicked3;
import me.dravomex.elite.create.CreateEliteRaidViewModelOnReportButtonClicked4;
import me.dravomex.elite.create.CreateEliteRaidViewModelOnReportButtonClicked5;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class CreateEliteRaidBindingImpl extends CreateEliteRaidBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: the root view at index 0 holds the toolbar layout, whose
     * binding lands at slot 10 of the mapped bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Click listeners built with ids 1 and 2; each forwards to _internalCallbackOnClick with its
     * id, so the id alone picks the branch there.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Mask of what must be rebound: bits 1 through 4096 match local field ids 0 to 12 (1 << id),
     * 8192 marks a new view model and 16384 requests a full bind including one-time setup. Read
     * and written only inside synchronized (this).
     */
    public long mDirtyFlags;
    /**
     * Progress bar from slot 7, shown or hidden from the view model's previewVisible value.
     */
    @NonNull
    public final ProgressBar mboundView11;
    /**
     * Button from slot 9 that fires callback 2 and takes its enabled state from gymFoundEnabled.
     */
    @NonNull
    public final PrimaryButton mboundView12;

    static {
        // The size 11 matches the number of view slots passed to mapBindings in the public
        // constructor.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_bound_toolbar_desc"}, new int[]{10}, new int[]{R.layout.view_bound_toolbar_desc});
    }

    public CreateEliteRaidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and collects 11 views, including the toolbar
        // include, into the array the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, null));
    }

    private CreateEliteRaidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local field ids, matching cases 0 to 12 in onFieldChange;
        // the casts fix which array slot feeds each view field of the base class.
        super(bindingComponent, root, 13, (TextButton) bindings[6], (ButtonArea) bindings[8], (TextInputEditText) bindings[4], (TextInputEditText) bindings[2], (ToolbarBinding3) bindings[10], (TextInputLayout) bindings[3], (TextInputLayout) bindings[1], (TextView) bindings[5]);
        // All bits start set, but invalidateAll at the end replaces the mask with 16384 alone;
        // that still reaches every view because every update mask in executeBindings includes
        // 16384.
        this.mDirtyFlags = -1;
        this.submitButton.setTag(null);
        this.buttonArea.setTag(null);
        this.nameInput.setTag(null);
        this.descriptionInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView11 = (ProgressBar) bindings[7];
        this.mboundView11.setTag(null);
        this.mboundView12 = (PrimaryButton) bindings[9];
        this.mboundView12.setTag(null);
        // Registers the included toolbar binding as a child so it is tracked together with this
        // binding.
        setContainedBinding(this.pickerView);
        this.nameLayout.setTag(null);
        this.descriptionLayout.setTag(null);
        this.errorView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        // Schedules the first full bind; no values reach the views before it runs.
        invalidateAll();
    }

    /**
     * Handles both click ids; with no view model set, either click returns without effect.
     */
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        CreateEliteRaidViewModel viewModel;
        switch (id) {
            case 1:
                // Id 1 comes from submitButton and only delegates to onHowToButtonClicked.
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onHowToButtonClicked();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // A report request still in flight is disposed first, so repeated clicks leave
                    // at most one live request held in reportDisposable.
                    Disposable disposable = viewModel.getReportDisposable();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    // A gym name is required; when it is null the image value takes its place, and
                    // when both are null the click is dropped without setting any error.
                    String gymName = viewModel.getGymName();
                    if (gymName == null) {
                        gymName = viewModel.getGymImage();
                        if (gymName == null) {
                            return;
                        }
                    }
                    // The typed name is trimmed before checking: for example "  Park  " becomes
                    // "Park", length 4, which lies inside the accepted range of 2 to 256
                    // characters.
                    String enteredName = StringsKt.trim((CharSequence) viewModel.getGymNameText().getValue()).toString();
                    // A name of 0 or 1 characters after trimming sets the too-short error and
                    // sends nothing; more than 256 sets the too-long error instead.
                    if (enteredName.length() < 2) {
                        ((MutableLiveData) viewModel.getNameError().liveData).setValue(StringResolver.resource(StringIds.INSTANCE.getGymNameTooShort()));
                    } else if (enteredName.length() > 256) {
                        ((MutableLiveData) viewModel.getNameError().liveData).setValue(StringResolver.resource(StringIds.INSTANCE.getGymNameTooLong()));
                    } else {
                        // Clearing the error here removes a message left by an earlier failed
                        // attempt as soon as a valid name is submitted.
                        viewModel.getNameError().setValue(null);
                        EliteRaidManager manager = viewModel.getEliteRaidManager();
                        // The URL is taken as-is from the two-way bound input, without trimming.
                        String url = viewModel.getGymUrl().getValue();
                        // A custom name is only sent when it differs from the gym's own name
                        String customName = enteredName.equals(gymName) ? null : enteredName;
                        // CreateGymCall runs on subscription, its result moves to the main thread,
                        // and CreateGymAction runs after a successful response. The two view model
                        // callbacks fire before subscription and after termination. The last two
                        // go to subscribe as its error and success handlers, after false and null
                        // for the thread-local and on-subscribe options. The returned disposable
                        // is kept so the next click can cancel it.
                        viewModel.setReportDisposable(SubscribeKt.subscribe(DoOnAfterKt.doOnAfterTerminate(DoOnBeforeKt.doOnBeforeSubscribe(
                                ReaktiveExtensionsKt.doOnAfterSuccessfulResponse(ReaktiveExtensionsKt.singleOnMainThread(VariousKt.singleFromFunction(new CreateGymCall(manager.getRepository(),
                                        url, gymName, customName))), new CreateGymAction(manager)),
                                new CreateEliteRaidViewModelOnReportButtonClicked2(viewModel)),
                                new CreateEliteRaidViewModelOnReportButtonClicked3(viewModel)), false, null,
                                new CreateEliteRaidViewModelOnReportButtonClicked4(viewModel),
                                new CreateEliteRaidViewModelOnReportButtonClicked5(viewModel)));
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask in one locked step means a change arriving mid-bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The view model is read once so the whole pass works on a single instance even if
        // setVariable runs meanwhile.
        CreateEliteRaidViewModel viewModel = this.viewModel;
        // 16384 is set only by invalidateAll, so hints, button texts, click listeners and text
        // watchers are installed on a full bind and not on ordinary value changes.
        long staticFlags = dirtyFlags & 16384;
        ResourceStringDesc urlHint;
        ResourceStringDesc nameHint;
        ResourceStringDesc cancelText;
        ResourceStringDesc reportText;
        ResourceStringDesc toolbarTitle;
        if (staticFlags != 0) {
            urlHint = StringResolver.resource(StringIds.INSTANCE.getGymUrlHint());
            nameHint = StringResolver.resource(StringIds.INSTANCE.getGymNameHint());
            cancelText = StringResolver.resource(StringIds.INSTANCE.getCancel());
            reportText = StringResolver.resource(StringIds.INSTANCE.getReport());
            toolbarTitle = StringResolver.resource(StringIds.INSTANCE.getCreateEliteRaidTitle());
        } else {
            urlHint = null;
            nameHint = null;
            cancelText = null;
            reportText = null;
            toolbarTitle = null;
        }
        StringDesc warningTextValue;
        String gymUrlValue;
        boolean nameInputVisible;
        String gymNameValue;
        boolean urlInputEnabled;
        boolean buttonAreaVisible;
        boolean cancelButtonVisible;
        StringDesc nameErrorValue;
        boolean reportButtonEnabled;
        StringDesc urlErrorValue;
        boolean loadingVisible;
        boolean nameInputEnabled;
        // 32703 is the union of all update masks: every bit up to 16384 except 64, the toolbar
        // bit. A toolbar-only change therefore skips all reads here and reaches no setter below.
        if ((dirtyFlags & 32703) != 0) {
            // Every block follows one shape; here 28672 = 16384 + 8192 + 4096, so submitEnabled is
            // read again on a full bind, on a new view model or on a change to field 12.
            if ((dirtyFlags & 28672) != 0) {
                ObservableData<Boolean> nameInputEnabledData;
                if (viewModel != null) {
                    nameInputEnabledData = viewModel.getSubmitEnabled();
                } else {
                    nameInputEnabledData = null;
                }
                LiveData<Boolean> liveData = nameInputEnabledData != null ? nameInputEnabledData.getLiveData() : null;
                // Registering under id 12 moves the observer onto the current LiveData, dropping
                // the one from an earlier view model; a null LiveData just leaves that id
                // unobserved.
                updateLiveDataRegistration(12, liveData);
                // safeUnbox turns a missing view model, a missing LiveData or a null value into
                // false.
                nameInputEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                nameInputEnabled = false;
            }
            // 24608 = 24576 + 32: the gymFound value at field 5 decides whether the button area is
            // shown.
            if ((dirtyFlags & 24608) != 0) {
                ObservableData buttonAreaVisibleData;
                if (viewModel != null) {
                    buttonAreaVisibleData = viewModel.getGymFound();
                } else {
                    buttonAreaVisibleData = null;
                }
                LiveData liveData = buttonAreaVisibleData != null ? (MutableLiveData) buttonAreaVisibleData.liveData : null;
                updateLiveDataRegistration(5, liveData);
                buttonAreaVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                buttonAreaVisible = false;
            }
            // Field 9 (bit 512) holds the URL text; a null here sets null text on the second
            // input.
            if ((dirtyFlags & 25088) != 0) {
                ObservableData gymUrl;
                if (viewModel != null) {
                    gymUrl = viewModel.getGymUrl();
                } else {
                    gymUrl = null;
                }
                LiveData liveData = gymUrl != null ? (MutableLiveData) gymUrl.liveData : null;
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    gymUrlValue = (String) liveData.getValue();
                } else {
                    gymUrlValue = null;
                }
            } else {
                gymUrlValue = null;
            }
            // Field 8 (bit 256) holds previewVisible, which drives the progress bar.
            if ((dirtyFlags & 24832) != 0) {
                ObservableData loadingVisibleData;
                if (viewModel != null) {
                    loadingVisibleData = viewModel.getPreviewVisible();
                } else {
                    loadingVisibleData = null;
                }
                LiveData liveData = loadingVisibleData != null ? (MutableLiveData) loadingVisibleData.liveData : null;
                updateLiveDataRegistration(8, liveData);
                loadingVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                loadingVisible = false;
            }
            // Field 10 (bit 1024) holds the name text, the same LiveData the name input writes
            // into through its text watcher.
            if ((dirtyFlags & 25600) != 0) {
                ObservableData gymNameText;
                if (viewModel != null) {
                    gymNameText = viewModel.getGymNameText();
                } else {
                    gymNameText = null;
                }
                LiveData liveData = gymNameText != null ? (MutableLiveData) gymNameText.liveData : null;
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    gymNameValue = (String) liveData.getValue();
                } else {
                    gymNameValue = null;
                }
            } else {
                gymNameValue = null;
            }
            // Field 4 (bit 16) holds previewError, shown as the text of errorView.
            if ((dirtyFlags & 24592) != 0) {
                ObservableData warningText;
                if (viewModel != null) {
                    warningText = viewModel.getPreviewError();
                } else {
                    warningText = null;
                }
                LiveData liveData = warningText != null ? (MutableLiveData) warningText.liveData : null;
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    warningTextValue = (StringDesc) liveData.getValue();
                } else {
                    warningTextValue = null;
                }
            } else {
                warningTextValue = null;
            }
            // Field 0 (bit 1) holds previewLoading, which controls whether nameLayout is visible.
            if ((dirtyFlags & 24577) != 0) {
                ObservableData nameInputVisibleData;
                if (viewModel != null) {
                    nameInputVisibleData = viewModel.getPreviewLoading();
                } else {
                    nameInputVisibleData = null;
                }
                LiveData liveData = nameInputVisibleData != null ? (MutableLiveData) nameInputVisibleData.liveData : null;
                updateLiveDataRegistration(0, liveData);
                nameInputVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                nameInputVisible = false;
            }
            // Field 1 (bit 2) holds reportEnabled, applied as the enabled state of
            // descriptionLayout.
            if ((dirtyFlags & 24578) != 0) {
                ObservableData urlInputEnabledData;
                if (viewModel != null) {
                    urlInputEnabledData = viewModel.getReportEnabled();
                } else {
                    urlInputEnabledData = null;
                }
                LiveData liveData = urlInputEnabledData != null ? (MutableLiveData) urlInputEnabledData.liveData : null;
                updateLiveDataRegistration(1, liveData);
                urlInputEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                urlInputEnabled = false;
            }
            // Field 7 (bit 128) holds canSubmitState, which shows or hides submitButton.
            if ((dirtyFlags & 24704) != 0) {
                ObservableData<Boolean> cancelButtonVisibleData;
                if (viewModel != null) {
                    cancelButtonVisibleData = viewModel.getCanSubmitState();
                } else {
                    cancelButtonVisibleData = null;
                }
                LiveData<Boolean> liveData = cancelButtonVisibleData != null ? cancelButtonVisibleData.getLiveData() : null;
                updateLiveDataRegistration(7, liveData);
                cancelButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                cancelButtonVisible = false;
            }
            // Field 2 (bit 4) holds gymFoundEnabled, which enables or disables the report button.
            if ((dirtyFlags & 24580) != 0) {
                ObservableData<Boolean> reportButtonEnabledData;
                if (viewModel != null) {
                    reportButtonEnabledData = viewModel.getGymFoundEnabled();
                } else {
                    reportButtonEnabledData = null;
                }
                LiveData<Boolean> liveData = reportButtonEnabledData != null ? reportButtonEnabledData.getLiveData() : null;
                updateLiveDataRegistration(2, liveData);
                reportButtonEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                reportButtonEnabled = false;
            }
            // Field 3 (bit 8) holds urlError, set as the error on descriptionLayout.
            if ((dirtyFlags & 24584) != 0) {
                ObservableData urlError;
                if (viewModel != null) {
                    urlError = viewModel.getUrlError();
                } else {
                    urlError = null;
                }
                LiveData liveData = urlError != null ? (MutableLiveData) urlError.liveData : null;
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    urlErrorValue = (StringDesc) liveData.getValue();
                } else {
                    urlErrorValue = null;
                }
            } else {
                urlErrorValue = null;
            }
            // Field 11 (bit 2048) holds nameError, the value callback 2 writes when the name
            // length check fails.
            if ((dirtyFlags & 26624) != 0) {
                ObservableData nameError;
                if (viewModel != null) {
                    nameError = viewModel.getNameError();
                } else {
                    nameError = null;
                }
                LiveData liveData = nameError != null ? (MutableLiveData) nameError.liveData : null;
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    nameErrorValue = (StringDesc) liveData.getValue();
                } else {
                    nameErrorValue = null;
                }
            } else {
                nameErrorValue = null;
            }
        } else {
            // Reached only when no bit besides 64 is set; these defaults are never applied,
            // because every setter below needs a bit other than 64.
            reportButtonEnabled = false;
            loadingVisible = false;
            gymUrlValue = null;
            gymNameValue = null;
            nameInputEnabled = false;
            cancelButtonVisible = false;
            buttonAreaVisible = false;
            warningTextValue = null;
            urlErrorValue = null;
            nameErrorValue = null;
            nameInputVisible = false;
            urlInputEnabled = false;
        }
        // The watchers are attached only on a full bind and feed the inverse listeners at the end
        // of the class: the name input goes to gymNameText and the second input to gymUrl.
        if (staticFlags != 0) {
            this.submitButton.setOnClickListener(this.mCallback1);
            ViewBindingAdaptersKt.setTextButtonText(this.submitButton, cancelText);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.gymNameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, this.gymUrlInputandroidTextAttrChanged);
            this.mboundView12.setOnClickListener(this.mCallback2);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.mboundView12, reportText);
            // The toolbar binding's view model variable receives the title string here.
            this.pickerView.setViewModel(toolbarTitle);
            ViewBindingAdaptersKt.setHint(this.nameLayout, nameHint);
            ViewBindingAdaptersKt.setHint(this.descriptionLayout, urlHint);
        }
        // Setters run only for values whose bits were dirty. For example, a change to field 12
        // alone gives a mask of 4096, which overlaps only 28672 and so reaches only the nameLayout
        // enabled step.
        if ((dirtyFlags & 24704) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.submitButton, cancelButtonVisible);
        }
        if ((dirtyFlags & 24608) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.buttonArea, buttonAreaVisible);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, which
        // stops the watcher's write-back from looping through this step.
        if ((dirtyFlags & 25600) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, gymNameValue);
        }
        if ((dirtyFlags & 25088) != 0) {
            TextViewBindingAdapter.setText(this.descriptionInput, gymUrlValue);
        }
        if ((dirtyFlags & 24832) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView11, loadingVisible);
        }
        if ((dirtyFlags & 24580) != 0) {
            this.mboundView12.setEnabled(reportButtonEnabled);
        }
        if ((dirtyFlags & 28672) != 0) {
            this.nameLayout.setEnabled(nameInputEnabled);
        }
        if ((dirtyFlags & 26624) != 0) {
            ViewBindingAdaptersKt.setError(this.nameLayout, nameErrorValue);
        }
        if ((dirtyFlags & 24577) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.nameLayout, nameInputVisible);
        }
        if ((dirtyFlags & 24578) != 0) {
            this.descriptionLayout.setEnabled(urlInputEnabled);
        }
        if ((dirtyFlags & 24584) != 0) {
            ViewBindingAdaptersKt.setError(this.descriptionLayout, urlErrorValue);
        }
        if ((dirtyFlags & 24592) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.errorView, warningTextValue);
        }
        // Runs the toolbar's pending bindings after this binding's own, including the title set on
        // a full bind.
        ViewDataBinding.executeBindingsOn(this.pickerView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included toolbar has its own pending
        // work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.pickerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the mask instead of OR-ing is enough, because 16384 is in every update
            // mask and so forces every value to be read again.
            this.mDirtyFlags = 16384;
        }
        // The toolbar is invalidated too, then requestRebind schedules executeBindings.
        this.pickerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each LiveData was registered under in executeBindings, and each
        // case marks bit 1 << id; an unknown id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNameInputVisible((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelUrlInputEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelReportButtonEnabled((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelUrlError((LiveData<StringDesc>) object, fieldId);
            case 4:
                return onChangeViewModelWarningText((LiveData<StringDesc>) object, fieldId);
            case 5:
                return onChangeViewModelButtonAreaVisible((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeToolbar((ToolbarBinding3) object, fieldId);
            case 7:
                return onChangeViewModelCancelButtonVisible((LiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelLoadingVisible((LiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelGymUrl((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeViewModelGymNameText((MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeViewModelNameError((LiveData<StringDesc>) object, fieldId);
            case 12:
                return onChangeViewModelNameInputEnabled((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNameInputVisible(LiveData<Boolean> viewModelNameInputVisible, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the view dirty; any other field id
        // returns false, so no rebind is scheduled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelUrlInputEnabled(MutableLiveData<Boolean> viewModelUrlInputEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelReportButtonEnabled(LiveData<Boolean> viewModelReportButtonEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelUrlError(LiveData<StringDesc> viewModelUrlError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelWarningText(LiveData<StringDesc> viewModelWarningText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelButtonAreaVisible(LiveData<Boolean> viewModelButtonAreaVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 is set here, but no update mask includes it, so it only keeps hasPendingBindings true
     * until the next pass clears the mask.
     */
    private boolean onChangeToolbar(ToolbarBinding3 toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelCancelButtonVisible(LiveData<Boolean> viewModelCancelButtonVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingVisible(LiveData<Boolean> viewModelLoadingVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelGymUrl(MutableLiveData<String> viewModelGymUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelGymNameText(MutableLiveData<String> viewModelGymNameText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelNameError(LiveData<StringDesc> viewModelNameError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeViewModelNameInputEnabled(LiveData<Boolean> viewModelNameInputEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included toolbar observe its own LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.pickerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 62, the view model slot, is accepted; any other id returns false.
        if (62 != variableId) {
            return false;
        }
        this.viewModel = (CreateEliteRaidViewModel) variable;
        synchronized (this) {
            // Bit 8192 is part of every update mask, so the next pass reads all values from the
            // new view model and moves each LiveData registration onto it.
            this.mDirtyFlags |= 8192;
        }
        // notifyPropertyChanged tells observers of this binding that the view model changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    /**
     * This is the write-back half of the name input's two-way binding. After each edit the current
     * text is copied into gymNameText, which sets bit 1024 and triggers a rebind that setText
     * skips as unchanged.
     */
    public InverseBindingListener gymNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(CreateEliteRaidBindingImpl.this.nameInput);
            CreateEliteRaidViewModel viewModel = CreateEliteRaidBindingImpl.this.viewModel;
            // Each link may be null; the edit is dropped silently when the view model, its
            // ObservableData or the LiveData is missing.
            if (viewModel != null) {
                ObservableData gymNameText = viewModel.getGymNameText();
                if (gymNameText != null) {
                    MutableLiveData liveData = (MutableLiveData) gymNameText.liveData;
                    if (liveData != null) {
                        liveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Same write-back for descriptionInput, whose text feeds gymUrl; callback 2 later reads that
     * value as the URL for CreateGymCall.
     */
    public InverseBindingListener gymUrlInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(CreateEliteRaidBindingImpl.this.descriptionInput);
            CreateEliteRaidViewModel viewModel = CreateEliteRaidBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableData gymUrl = viewModel.getGymUrl();
                if (gymUrl != null) {
                    MutableLiveData liveData = (MutableLiveData) gymUrl.liveData;
                    if (liveData != null) {
                        liveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
}
