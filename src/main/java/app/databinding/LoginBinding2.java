/*
 * Binds a LoginViewModel to a login form with email and password fields, error hints, a message
 * line and three buttons, and also drives two included layouts: a toolbar and a header text. Seven
 * ObservableData values are observed through their LiveData. Each change sets a bit in dirtyFlags
 * via onFieldChange, and executeBindings rewrites only the views behind the set bits. The email
 * and password fields are two-way: emailListener and passwordListener copy typed text back into
 * the view model, and the resulting LiveData change flows back through executeBindings. The
 * constructor's invalidateAll is what installs listeners, hints and texts, and each pass also runs
 * both included bindings.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.pokemate.generated.callback.OnClickListener;
import dev.icerock.moko.resources.StringResource;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.auth.login.LoginViewModel;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

/**
 * Implements OnClickListener.Listener so the three click listeners can send their clicks to
 * _internalCallbackOnClick by source id.
 */
public class LoginBinding2 extends LoginBinding implements OnClickListener.Listener {

    /**
     * Declares which slots are filled by included layouts. Inside the root (slot 0),
     * view_bound_toolbar fills slot 10; inside the layout at slot 1, view_same_account fills slot
     * 11. 12 is the total slot count.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);

    static {
        includedLayouts.setIncludes(0, new String[]{"view_bound_toolbar"}, new int[]{10}, new int[]{R.layout.view_bound_toolbar});
        includedLayouts.setIncludes(1, new String[]{"view_same_account"}, new int[]{11}, new int[]{R.layout.view_same_account});
    }

    /**
     * Runs when the email field's text changes, once setTextWatcher has attached it in the static
     * pass. It writes the text into the MutableLiveData behind viewModel.email and does nothing if
     * the view model, the ObservableData or its LiveData is null. The write sets bit 0x8 through
     * onChangeViewModelEmail. In the next pass TextViewBindingAdapter.setText returns early when
     * the text is unchanged, so the round trip does not loop.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String localused = TextViewBindingAdapter.getTextString(emailInput);

            LoginViewModel viewModelReturned = viewModel;
            boolean validexistingInputsand = (viewModelReturned != null) ? true : false;
            if (validexistingInputsand) {

                ObservableData emailReturned = viewModelReturned.email;
                boolean valueinput = (emailReturned != null) ? true : false;
                if (valueinput) {

                    MutableLiveData emailMliveData = (MutableLiveData) emailReturned.liveData;
                    boolean existingmLiveDatamutable = (emailMliveData != null) ? true : false;
                    if (existingmLiveDatamutable) {
                        emailMliveData.setValue(localused);
                    }
                }
            }
        }
    };
    /**
     * Follows the same path as emailListener for the password field, ending in bit 0x80 and a
     * setText on passwordInput in the next pass.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String localused = TextViewBindingAdapter.getTextString(passwordInput);

            LoginViewModel viewModelReturned = viewModel;
            boolean validexistingInputsand = (viewModelReturned != null) ? true : false;
            if (validexistingInputsand) {

                ObservableData passwordReturned = viewModelReturned.password;
                boolean valueinput = (passwordReturned != null) ? true : false;
                if (valueinput) {

                    MutableLiveData passwordMliveData = (MutableLiveData) passwordReturned.liveData;
                    boolean existingmLiveDatamutable = (passwordMliveData != null) ? true : false;
                    if (existingmLiveDatamutable) {
                        passwordMliveData.setValue(localused);
                    }
                }
            }
        }
    };
    /**
     * Holds the pending-change bits laid out in the flag mapping after the class: 0x1 to 0x100 are
     * the observed values and included bindings, 0x200 is a new view model and 0x400 is the static
     * pass. It starts as all ones until the constructor's invalidateAll assigns 0x400; each update
     * in this class holds the lock on this.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextInputEditText emailInput;
    @Nullable
    public final View.OnClickListener registerClickListener;
    @NonNull
    public final TextInputEditText passwordInput;
    @Nullable
    public final View.OnClickListener loginClickListener;
    @Nullable
    public final View.OnClickListener resetPasswordClickListener;

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 12 matches indices 0 to 11, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, null));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed slots, matching cases 0 to 8 of onFieldChange.
        super(bindingComponent, root, 9, (StringItemBinding) bindings[11], (ToolbarBinding) bindings[10], (TextInputLayout) bindings[2], (TextInputLayout) bindings[4], (TextButton) bindings[9], (PrimaryButton) bindings[8], (TextView) bindings[6], (TextButton) bindings[7]);
        // Registers this binding as the parent of the included binding, so the child's rebind
        // requests go through this one.
        setContainedBinding(this.headerView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.emailInput = (TextInputEditText) bindings[3];
        this.emailInput.setTag(null);
        this.passwordInput = (TextInputEditText) bindings[5];
        this.passwordInput.setTag(null);
        setContainedBinding(this.formView);
        this.usernameLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.forgotPasswordButton.setTag(null);
        this.loginButton.setTag(null);
        this.messageView.setTag(null);
        this.registerButton.setTag(null);

        setRootTag(root);

        // listeners
        this.registerClickListener = new OnClickListener(this, 1);
        this.loginClickListener = new OnClickListener(this, 2);
        this.resetPasswordClickListener = new OnClickListener(this, 3);
        // Runs after the three listeners are created, because the static pass it schedules
        // attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        switch (id) {
            case 1: {
                LoginViewModel localRegisterButtonClicked = this.viewModel;
                boolean validviewModelrun = (localRegisterButtonClicked != null);
                if (validviewModelrun) {
                    localRegisterButtonClicked.getLogger().error(localRegisterButtonClicked.getTag(), "Register button clicked", null);
                    localRegisterButtonClicked.onRegisterButtonClicked();
                }
                break;
            }
            case 2: {
                LoginViewModel viewModelCopy = this.viewModel;
                boolean existingviewModel = (viewModelCopy != null);
                if (existingviewModel) {
                    viewModelCopy.getLogger().error(viewModelCopy.getTag(), "Login button clicked", null);
                    viewModelCopy.login(null);
                }
                break;
            }
            case 3: {
                LoginViewModel viewModelExisting = this.viewModel;
                boolean validviewModel = (viewModelExisting != null);
                if (validviewModel) {
                    viewModelExisting.getLogger().error(viewModelExisting.getTag(), "Reset password button clicked", null);
                    viewModelExisting.onResetPasswordClicked();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copying and zeroing the flags under the lock lets a change that arrives mid-pass set
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        // flag 10 is only set by invalidateAll, so the static texts are bound once
        long staticFlags = 0x400L & flags;
        ResourceStringDesc forgotPasswordText;
        ResourceStringDesc loginButtonText;
        String headerText;
        String toolbarTitle;
        ResourceStringDesc registerText;
        ResourceStringDesc emailHint;
        ResourceStringDesc passwordHint;
        if (staticFlags != 0L) {
            // The header is a format resource filled with four resource strings, then resolved
            // with the root view's Context into a plain String for the included header.
            ResourceFormattedStringDesc headerDesc = MokoExtensionsKt.formatResource(StringIds.INSTANCE.getSameAccountMessage(),
                    StringResolver.resource(StringIds.INSTANCE.getSameAccountFirstArg()), StringResolver.resource(StringIds.INSTANCE.getSameAccountSecondArg()),
                    StringResolver.resource(StringIds.INSTANCE.getSameAccountThirdArg()), StringResolver.resource(StringIds.INSTANCE.getSameAccountFourthArg()));
            forgotPasswordText = StringResolver.resource(StringIds.INSTANCE.getForgotPassword());
            // The same login key feeds both the toolbar title, resolved to a String now, and the
            // login button text, kept as a ResourceStringDesc for the adapter.
            StringResource loginKey = StringIds.INSTANCE.getLogin();
            ResourceStringDesc toolbarDesc = StringResolver.resource(loginKey);
            registerText = StringResolver.resource(StringIds.INSTANCE.getRegister());
            emailHint = StringResolver.resource(StringIds.INSTANCE.getEmail());
            passwordHint = StringResolver.resource(StringIds.INSTANCE.getPassword());
            loginButtonText = StringResolver.resource(loginKey);
            headerText = headerDesc.toString(getRoot().getContext());
            toolbarTitle = toolbarDesc.toString(getRoot().getContext());
        } else {
            headerText = null;
            forgotPasswordText = null;
            toolbarTitle = null;
            registerText = null;
            loginButtonText = null;
            emailHint = null;
            passwordHint = null;
        }
        StringDesc emailError;
        String email;
        StringDesc loginMessage;
        StringDesc passwordError;
        String password;
        boolean isFormEnabled;
        boolean isLoginMessageVisible;
        // 0x79f covers the static bit, the view-model bit and the seven LiveData bits, but not
        // 0x20 or 0x40, so a change reported for an included binding skips this block. For
        // example, a password edit sets 0x80: 0x80 & 0x79f is nonzero, and of the inner masks only
        // 0x680 contains 0x80, so only passwordInput is rewritten.
        if ((flags & 0x79fL) != 0L) {
            if ((flags & 0x604L) != 0L) {
                ObservableData viewModelEmailError;
                if (viewModel != null) {
                    viewModelEmailError = viewModel.emailError;
                } else {
                    viewModelEmailError = null;
                }
                LiveData emailErrorLiveData;
                if (viewModelEmailError != null) {
                    emailErrorLiveData = (MutableLiveData) viewModelEmailError.liveData;
                } else {
                    emailErrorLiveData = null;
                }
                // Registration id 2 routes this LiveData to case 2 of onFieldChange. Registering
                // null drops any earlier registration, so a replaced view model's data stops
                // marking this binding dirty.
                updateLiveDataRegistration(2, emailErrorLiveData);
                if (emailErrorLiveData != null) {
                    emailError = (StringDesc) emailErrorLiveData.getValue();
                } else {
                    emailError = null;
                }
            } else {
                emailError = null;
            }
            if ((flags & 0x700L) != 0L) {
                ObservableData<Boolean> viewModelIsLoginMessageVisible;
                if (viewModel != null) {
                    viewModelIsLoginMessageVisible = viewModel.isLoginMessageVisible;
                } else {
                    viewModelIsLoginMessageVisible = null;
                }
                LiveData<Boolean> loginMessageVisibleLiveData;
                if (viewModelIsLoginMessageVisible != null) {
                    loginMessageVisibleLiveData = viewModelIsLoginMessageVisible.liveData;
                } else {
                    loginMessageVisibleLiveData = null;
                }
                updateLiveDataRegistration(8, loginMessageVisibleLiveData);
                // safeUnbox maps a null value to false, so the message view stays hidden until its
                // LiveData holds true.
                isLoginMessageVisible = ViewDataBinding.safeUnbox(loginMessageVisibleLiveData != null
                        ? loginMessageVisibleLiveData.getValue() : null);
            } else {
                isLoginMessageVisible = false;
            }
            if ((flags & 0x608L) != 0L) {
                ObservableData viewModelEmail;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                } else {
                    viewModelEmail = null;
                }
                LiveData emailLiveData;
                if (viewModelEmail != null) {
                    emailLiveData = (MutableLiveData) viewModelEmail.liveData;
                } else {
                    emailLiveData = null;
                }
                updateLiveDataRegistration(3, emailLiveData);
                if (emailLiveData != null) {
                    email = (String) emailLiveData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((flags & 0x680L) != 0L) {
                ObservableData viewModelPassword;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                } else {
                    viewModelPassword = null;
                }
                LiveData passwordLiveData;
                if (viewModelPassword != null) {
                    passwordLiveData = (MutableLiveData) viewModelPassword.liveData;
                } else {
                    passwordLiveData = null;
                }
                updateLiveDataRegistration(7, passwordLiveData);
                if (passwordLiveData != null) {
                    password = (String) passwordLiveData.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            if ((flags & 0x610L) != 0L) {
                ObservableData viewModelLoginMessage;
                if (viewModel != null) {
                    viewModelLoginMessage = viewModel.loginMessage;
                } else {
                    viewModelLoginMessage = null;
                }
                LiveData loginMessageLiveData;
                if (viewModelLoginMessage != null) {
                    loginMessageLiveData = (MutableLiveData) viewModelLoginMessage.liveData;
                } else {
                    loginMessageLiveData = null;
                }
                updateLiveDataRegistration(4, loginMessageLiveData);
                if (loginMessageLiveData != null) {
                    loginMessage = (StringDesc) loginMessageLiveData.getValue();
                } else {
                    loginMessage = null;
                }
            } else {
                loginMessage = null;
            }
            if ((flags & 0x601L) != 0L) {
                ObservableData viewModelIsFormEnabled;
                if (viewModel != null) {
                    viewModelIsFormEnabled = viewModel.isFormEnabled;
                } else {
                    viewModelIsFormEnabled = null;
                }
                LiveData formEnabledLiveData;
                if (viewModelIsFormEnabled != null) {
                    formEnabledLiveData = (MutableLiveData) viewModelIsFormEnabled.liveData;
                } else {
                    formEnabledLiveData = null;
                }
                updateLiveDataRegistration(0, formEnabledLiveData);
                // With no view model or no value this unboxes to false, which leaves the login
                // button disabled.
                isFormEnabled = ViewDataBinding.safeUnbox(formEnabledLiveData != null
                        ? (Boolean) formEnabledLiveData.getValue() : null);
            } else {
                isFormEnabled = false;
            }
            if ((flags & 0x602L) != 0L) {
                ObservableData viewModelPasswordError;
                if (viewModel != null) {
                    viewModelPasswordError = viewModel.passwordError;
                } else {
                    viewModelPasswordError = null;
                }
                LiveData passwordErrorLiveData;
                if (viewModelPasswordError != null) {
                    passwordErrorLiveData = (MutableLiveData) viewModelPasswordError.liveData;
                } else {
                    passwordErrorLiveData = null;
                }
                updateLiveDataRegistration(1, passwordErrorLiveData);
                if (passwordErrorLiveData != null) {
                    passwordError = (StringDesc) passwordErrorLiveData.getValue();
                } else {
                    passwordError = null;
                }
            } else {
                passwordError = null;
            }
        } else {
            passwordError = null;
            password = null;
            loginMessage = null;
            email = null;
            emailError = null;
            isFormEnabled = false;
            isLoginMessageVisible = false;
        }
        // Only the static pass attaches text watchers, hints, click listeners and button texts. A
        // new view model keeps them, because setVariable sets 0x200 but not 0x400.
        if (staticFlags != 0L) {
            headerView.setText(headerText);
            // The two-way listener is the only watcher given; the before, on and after text
            // callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
            formView.setTitle(toolbarTitle);
            ViewBindingAdaptersKt.setHint(usernameLayout, emailHint);
            ViewBindingAdaptersKt.setHint(passwordLayout, passwordHint);
            forgotPasswordButton.setOnClickListener(this.resetPasswordClickListener);
            ViewBindingAdaptersKt.setTextButtonText(forgotPasswordButton, forgotPasswordText);
            loginButton.setOnClickListener(this.loginClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(loginButton, loginButtonText);
            registerButton.setOnClickListener(this.registerClickListener);
            ViewBindingAdaptersKt.setTextButtonText(registerButton, registerText);
        }
        if ((flags & 0x608L) != 0L) {
            // setText returns early when the field already holds this text, so the value that
            // emailListener just wrote is not set again.
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        if ((flags & 0x680L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        if ((flags & 0x604L) != 0L) {
            ViewBindingAdaptersKt.setError(usernameLayout, emailError);
        }
        if ((flags & 0x602L) != 0L) {
            ViewBindingAdaptersKt.setError(passwordLayout, passwordError);
        }
        if ((flags & 0x601L) != 0L) {
            loginButton.setEnabled(isFormEnabled);
        }
        if ((flags & 0x610L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(messageView, loginMessage);
        }
        if ((flags & 0x700L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(messageView, isLoginMessageVisible);
        }
        // The included bindings run after this binding's views, so the header text and toolbar
        // title set above are applied in the same pass.
        ViewDataBinding.executeBindingsOn(formView);
        ViewDataBinding.executeBindingsOn(headerView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding has any bit set or either included binding has pending
        // work of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (formView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x400 instead of OR-ing it in is enough, because every mask tested in
            // executeBindings contains 0x400. The included bindings are invalidated too, so they
            // also rebind in full.
            dirtyFlags = 1024;
        }
        formView.invalidateAll();
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id. Cases 0 to 4, 7 and 8 are the LiveData ids
        // registered in executeBindings, and 5 and 6 are cast to the included bindings. Each
        // handler sets its bit and returns true for fieldId 0, which asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsFormEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelPasswordError((LiveData<StringDesc>) object, fieldId);
            case 2:
                return onChangeViewModelEmailError((LiveData<StringDesc>) object, fieldId);
            case 3:
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelLoginMessage((LiveData<StringDesc>) object, fieldId);
            case 5:
                return onChangeHeaderView((StringItemBinding) object, fieldId);
            case 6:
                return onChangeToolbarView((ToolbarBinding) object, fieldId);
            case 7:
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelIsLoginMessageVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsFormEnabled(LiveData<Boolean> ViewModelIsFormEnabled, int fieldId) {
        // Only fieldId 0 counts as a change; any other value leaves the flags untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordError(LiveData<StringDesc> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeViewModelEmailError(LiveData<StringDesc> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginMessage(LiveData<StringDesc> ViewModelLoginMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderView(StringItemBinding HeaderView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x20 is outside every mask in executeBindings, so it only keeps
                // hasPendingBindings true until the next pass clears it.
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarView(ToolbarBinding toolbarView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginMessageVisible(LiveData<Boolean> ViewModelIsLoginMessageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings so their LiveData observations follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        formView.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the variable id of viewModel
        if (62 == variableId) {
            // A value of another type makes this cast throw ClassCastException. Bit 0x200 is in
            // every inner mask, so all seven LiveData values are re-read and re-registered against
            // the new view model.
            this.viewModel = (LoginViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x200;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            // Any other variable id returns false, telling the caller this binding has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }
}
/* flag mapping
    flag 0 (0x1L): viewModel.isFormEnabled
    flag 1 (0x2L): viewModel.passwordError
    flag 2 (0x4L): viewModel.emailError
    flag 3 (0x8L): viewModel.email
    flag 4 (0x10L): viewModel.loginMessage
    flag 5 (0x20L): headerView
    flag 6 (0x40L): toolbarView
    flag 7 (0x80L): viewModel.password
    flag 8 (0x100L): viewModel.isLoginMessageVisible
    flag 9 (0x200L): viewModel
    flag 10 (0x400L): null
flag mapping end*/
