/*
 * Connects the edit-email form to an EditEmailViewModel in both directions. executeBindings pushes
 * email, password, both error texts and save-button enablement from LiveData into the views, while
 * two inverse listeners copy typed text back into the view model's email and password LiveData.
 * Changes arrive through setVariable and onFieldChange, which OR bits into dirtyFlags for the next
 * executeBindings. The save click validates in this class: an email the validator rejects gets an
 * error message and a log line, while an accepted one cancels any pending save and calls
 * onSaveButtonClicked. The included toolbar binding shares invalidation, lifecycle owner and
 * execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.icons.StringIds;
import app.strings.StringConcat;
import alert.support.EmailValidator;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.settings.account.edit_email.EditEmailViewModel;
import me.pokemate.R;

public class EditEmailBindingImpl extends EditEmailBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0–5 hold tagged views, 6 holds the included toolbar binding, and 7 holds
        // btnSave found by id.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"view_bound_toolbar"},
                new int[]{6},
                new int[]{R.layout.view_bound_toolbar});
        sViewsWithIds = new SparseIntArray();
        // btnSave fills slot 7, which the base class receives as a ButtonArea.
        sViewsWithIds.put(R.id.btnSave, 7);
    }

    /**
     * The edit-text fields come from slots 2 and 4; this emailInput hides a base-class field of
     * the same name, which the code reaches as super.emailInput for its hint and error.
     */
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final PrimaryButton saveButton;
    /**
     * Carries id 1, the only listener id created, into _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener saveClickListener;
    @Nullable
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email: writes the typed text back into its live data
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel
            EditEmailViewModel viewModel = EditEmailBindingImpl.this.viewModel;
            if (viewModel != null) {
                // read viewModel.email
                dev.icerock.moko.mvvm.livedata.LiveData viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    MutableLiveData viewModelEmailLiveData = (MutableLiveData) viewModelEmail.ld();
                    if (viewModelEmailLiveData != null) {
                        viewModelEmailLiveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    @Nullable
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password: writes the typed text back into its live data
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel
            EditEmailViewModel viewModel = EditEmailBindingImpl.this.viewModel;
            if (viewModel != null) {
                // read viewModel.password
                dev.icerock.moko.mvvm.livedata.LiveData viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    MutableLiveData viewModelPasswordLiveData = (MutableLiveData) viewModelPassword.ld();
                    if (viewModelPasswordLiveData != null) {
                        viewModelPasswordLiveData.setValue(callbackArg_0);
                    }
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.getPasswordError()
        flag 1 (0x2L): viewModel.getEnableSaveButton()
        flag 2 (0x4L): buttonArea
        flag 3 (0x8L): viewModel.emailError
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): viewModel.password
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): initial binding
    flag mapping end*/
    public long dirtyFlags = -1L;

    /**
     * mapBindings fills an 8-element array laid out by sIncludes and sViewsWithIds before the
     * protected constructor casts each slot.
     */
    public EditEmailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View view) {
        this(bindingComponent,
                view,
                mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }


    protected EditEmailBindingImpl(DataBindingComponent component, View root,
                                   Object[] rawBindings) {
        // The 6 is the number of observed local fields, ids 0–5, each mapped to dirty bit 1 << id.
        super(component, root, 6,
                (ButtonArea) rawBindings[7],
                (ToolbarBinding) rawBindings[6],
                (TextInputLayout) rawBindings[1],
                (TextInputLayout) rawBindings[3]);
        ((ConstraintLayout) rawBindings[0]).setTag(null);
        this.emailInput = ((TextInputEditText) rawBindings[2]);
        this.emailInput.setTag(null);
        this.passwordInput = ((TextInputEditText) rawBindings[4]);
        this.passwordInput.setTag(null);
        this.saveButton = ((PrimaryButton) rawBindings[5]);
        this.saveButton.setTag(null);
        // Registers the toolbar binding from slot 6 as a child so it can be invalidated and
        // executed with this one.
        setContainedBinding(this.toolbar);
        // This clears the tag on the base-class field, which is distinct from the edit text
        // cleared above under the same name.
        super.emailInput.setTag(null);
        this.confirmInput.setTag(null);
        setRootTag(root);
        // listeners
        saveClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the initial-binding bit present in every mask tested in
            // executeBindings, so one bit refreshes all views and attaches the watchers.
            dirtyFlags = 128;
        }
        // The toolbar keeps its own dirty state, so it is reset separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            // A non-EditEmailViewModel object makes the cast throw; other variable ids return
            // false.
            this.viewModel = (EditEmailViewModel) variable;
            synchronized (this) {
                // 0x40 is in every per-field mask, so a new view model re-reads all five LiveData
                // sources and moves each observer onto the new instance.
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids: 0 password error, 1 save enablement, 2 toolbar, 3 email error, 4 email, 5 password;
        // for example, id 5 sets 0x20, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConfirmPasswordError((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelCanSave((LiveData) object, fieldId);
            case 2:
                return onChangeButtonArea((ToolbarBinding) object, fieldId);
            case 3:
                return onChangeViewModelEmailError((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelEmail((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelPassword((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConfirmPasswordError(LiveData ViewModelConfirmPasswordError, int fieldId) {
        // Only fieldId 0 counts as a change; any other id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanSave(LiveData ViewModelCanSave, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonArea(ToolbarBinding ButtonArea, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailError(LiveData ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(MutableLiveData ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(MutableLiveData ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a change arriving mid-pass is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelEmailGetValue = null;
        dev.icerock.moko.mvvm.livedata.LiveData viewModelEmailError = null;
        LiveData viewModelEmailErrorLiveData = null;
        dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelCanSave = null;
        LiveData<Boolean> viewModelCanSaveLiveData = null;
        String viewModelPasswordGetValue = null;
        StringDesc titleDesc = null;
        boolean viewModelCanSaveGetValue = false;
        dev.icerock.moko.mvvm.livedata.LiveData viewModelEmail = null;
        LiveData viewModelEmailLiveData = null;
        StringDesc viewModelConfirmPasswordErrorGetValue = null;
        dev.icerock.moko.mvvm.livedata.LiveData viewModelConfirmPasswordError = null;
        LiveData viewModelConfirmPasswordErrorLiveData = null;
        EditEmailViewModel viewModel = this.viewModel;
        StringDesc emailLayoutHintDesc = null;
        dev.icerock.moko.mvvm.livedata.LiveData viewModelPassword = null;
        LiveData viewModelPasswordLiveData = null;
        StringDesc confirmLayoutHintDesc = null;
        StringDesc saveButtonButtonTextDesc = null;
        StringDesc viewModelEmailErrorGetValue = null;
        String buttonAreaTitle = null;

        // Fixed strings are built only on the initial pass; the title becomes text with the root's
        // context, while the hints and button text stay descriptions for the adapters.
        if ((dirtyFlags & 0x80L) != 0) {
            titleDesc = new ResourceStringDesc(StringIds.INSTANCE.getEditEmailTitle());
            emailLayoutHintDesc = new ResourceStringDesc(StringIds.INSTANCE.getEmailHint());
            confirmLayoutHintDesc = new ResourceStringDesc(StringIds.INSTANCE.getPasswordHint());
            saveButtonButtonTextDesc = new ResourceStringDesc(StringIds.INSTANCE.getSaveButtonText());
            buttonAreaTitle = titleDesc.toString(getRoot().getContext());
        }

        // 0xfb is every bit except the toolbar's 0x4, so a toolbar-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0xfbL) != 0) {


            // 0xc2 = initial 0x80 + viewModel 0x40 + save enablement 0x2.
            if ((dirtyFlags & 0xc2L) != 0) {


                // read viewModel.getEnableSaveButton()
                if (viewModel != null) {
                    viewModelCanSave = viewModel.getEnableSaveButton();
                }
                if (viewModelCanSave != null) {
                    viewModelCanSaveLiveData = viewModelCanSave.ld();
                }


                // Points the slot-1 observer at this LiveData, or drops it when null, so
                // enablement changes come back through onFieldChange with id 1.
                updateLiveDataRegistration(1, viewModelCanSaveLiveData);


                // A null value (no view model, no LiveData, no value yet) unboxes to false, which
                // keeps Save disabled.
                viewModelCanSaveGetValue = safeUnbox(viewModelCanSaveLiveData != null
                        ? viewModelCanSaveLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                // read viewModel.emailError
                if (viewModel != null) {
                    viewModelEmailError = viewModel.getEmailError();
                }
                if (viewModelEmailError != null) {
                    viewModelEmailErrorLiveData = viewModelEmailError.ld();
                }


                updateLiveDataRegistration(3, viewModelEmailErrorLiveData);


                // read viewModel.emailError.getValue()
                if (viewModelEmailErrorLiveData != null) {
                    // With no LiveData the error stays null, and that null is still passed to
                    // setError.
                    viewModelEmailErrorGetValue = (StringDesc) viewModelEmailErrorLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                // read viewModel.email
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
                if (viewModelEmail != null) {
                    viewModelEmailLiveData = viewModelEmail.ld();
                }


                // Observing the email in slot 4 means both view-model writes and inverse writes
                // from typing rerun the email setText.
                updateLiveDataRegistration(4, viewModelEmailLiveData);


                // read viewModel.email.getValue()
                if (viewModelEmailLiveData != null) {
                    viewModelEmailGetValue = (String) viewModelEmailLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {


                // read viewModel.getPasswordError()
                if (viewModel != null) {
                    viewModelConfirmPasswordError = viewModel.getPasswordError();
                }
                if (viewModelConfirmPasswordError != null) {
                    viewModelConfirmPasswordErrorLiveData = viewModelConfirmPasswordError.ld();
                }


                // Slot 0 holds the password error, shown on confirmInput.
                updateLiveDataRegistration(0, viewModelConfirmPasswordErrorLiveData);


                // read viewModel.getPasswordError().getValue()
                if (viewModelConfirmPasswordErrorLiveData != null) {
                    viewModelConfirmPasswordErrorGetValue = (StringDesc) viewModelConfirmPasswordErrorLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                // read viewModel.password
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                if (viewModelPassword != null) {
                    viewModelPasswordLiveData = viewModelPassword.ld();
                }


                updateLiveDataRegistration(5, viewModelPasswordLiveData);


                // read viewModel.password.getValue()
                if (viewModelPasswordLiveData != null) {
                    viewModelPasswordGetValue = (String) viewModelPasswordLiveData.getValue();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0xd0L) != 0) {
            // Runs for the initial pass, a new view model or an email change (0xd0).
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watchers are attached once; passing null for the before, on and after callbacks
            // leaves the inverse listener as the only reaction to edits.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            this.saveButton.setOnClickListener(this.saveClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.saveButton, saveButtonButtonTextDesc);
            this.toolbar.setTitle(buttonAreaTitle);
            // The hint and error for the email field go to the base-class field, not to this
            // class's edit text.
            ViewBindingAdaptersKt.setHint(super.emailInput, emailLayoutHintDesc);
            ViewBindingAdaptersKt.setHint(this.confirmInput, confirmLayoutHintDesc);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Runs for the initial pass, a new view model or a password change (0xe0).
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Save enablement follows viewModel.getEnableSaveButton(), defaulting to disabled.
            this.saveButton.setEnabled(viewModelCanSaveGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdaptersKt.setError(super.emailInput, viewModelEmailErrorGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The password error is shown on confirmInput, the layout that also receives the
            // password hint.
            ViewBindingAdaptersKt.setError(this.confirmInput, viewModelConfirmPasswordErrorGetValue);
        }
        // The toolbar runs after its title is set above, so the title applies in this same pass.
        executeBindingsOn(toolbar);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int __internalId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        EditEmailViewModel viewModel = this.viewModel;


        // Only listener id 1 exists, so the id is not inspected; the view model is copied once,
        // and a click without one does nothing.
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Both values must be non-null: a null email or password throws IllegalStateException
            // with "Required value was null." instead of saving.
            Object emailValue = viewModel.getEmail().getValue();
            if (emailValue == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            String email = (String) emailValue;
            Object passwordValue = viewModel.getPassword().getValue();
            if (passwordValue == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            String password = (String) passwordValue;
            // For email text x that the validator rejects, the email-error LiveData gets the
            // invalid-email string (shown through bit 0x8), and the log line reads: Validation
            // Error: Invalid email address: "x"; no save starts.
            if (!EmailValidator.INSTANCE.isValid(email)) {
                dev.icerock.moko.mvvm.livedata.MutableLiveData emailError = viewModel.getEmailError();
                StringDesc invalidEmailText = new ResourceStringDesc(StringIds.INSTANCE.getInvalidEmail());
                emailError.ld().setValue(invalidEmailText);
                viewModel.getLogger().error(viewModel.getLogTag(),
                        StringConcat.concat("Validation Error: Invalid email address: \"", email, '"'), null);
            } else {
                // a save already in flight is cancelled before starting a new one
                com.badoo.reaktive.disposable.Disposable saveDisposable = viewModel.getSaveDisposable();
                // A null disposable means there is nothing pending; disposal happens before
                // onSaveButtonClicked is called.
                if (saveDisposable != null) {
                    saveDisposable.dispose();
                }
                viewModel.onSaveButtonClicked();
            }
        }
    }
}
