/*
 * Binds the account settings screen to an AccountSettingsViewModel. It maps the inflated views,
 * sends three click sources to view-model callbacks, and keeps an email LiveData and a progress
 * LiveData in step with the views. Every change path (setVariable, onFieldChange, invalidateAll)
 * only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose mask overlaps them. Static texts, icons and
 * listeners are applied only when bit 0x20 is set, and invalidateAll is what sets it; the included
 * item_setting_option binding is invalidated, given the lifecycle owner and rebound along with
 * this one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.design.TextButton;
import me.dravomex.settings.account.AccountSettingsViewModel;
import me.pokemate.R;
import app.observable.MutableObservableData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.StringDesc;
import me.pokemate.generated.callback.OnClickListener;

public class AccountSettingsBinding4 extends AccountSettingsBinding3 implements OnClickListener.Listener {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes;

	static {
		// The table is sized for the same 8 binding slots that the public constructor passes to
		// mapBindings.
		includes = new ViewDataBinding.IncludedLayouts(8);
		// The view in slot 1 (the LinearLayout) includes item_setting_option. Its binding goes
		// into slot 7 and reaches the superclass as includedToolbar.
		includes.setIncludes(1
				, new String[] {"item_setting_option"}
				, new int[] {7}
				, new int[] {R.layout.item_setting_option});
	}

    /**
     * Taken from slot 6 in the constructor; executeBindings gives it the delete text and the
     * listener with source id 3.
     */
    @NonNull
    public final TextButton deleteAccountButton;

    /**
     * Each listener wraps this binding with a fixed source id, and a tap calls
     * _internalCallbackOnClick with that id. Id 2 is set on the include's root, id 1 on rootLayout
     * and id 3 on deleteAccountButton.
     */
    @Nullable
    public final View.OnClickListener resetPasswordClickListener;
    @Nullable
    public final View.OnClickListener editEmailClickListener;
    @Nullable
    public final View.OnClickListener deleteAccountClickListener;

    /**
     * Dispatches a tap by the source id fixed in each OnClickListener: 1 edits the email, 2 resets
     * the password and 3 deletes the account. The view model is read once per tap, so a tap while
     * none is bound does nothing, and any other id falls through without effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // viewModel
                me.dravomex.settings.account.AccountSettingsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    // UI callback
                    viewModel.onEditEmailClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                me.dravomex.settings.account.AccountSettingsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    // UI callback
                    viewModel.onResetPasswordClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                me.dravomex.settings.account.AccountSettingsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    // UI callback
                    viewModel.onDeleteAccountClicked();
                }
                break;
            }
        }
    }

    /**
     * mapBindings walks root and fills an 8-slot array with the tagged views and the include; the
     * private constructor then unpacks that array.
     */
    public AccountSettingsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, null));
    }
    private AccountSettingsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 7, 4 and 5 become the superclass fields rootLayout, avatarView,
        // includedToolbar, nameView and emailView. The 4 is the count of local observable fields,
        // matching onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (app.databinding.ValueBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The views' tags are cleared once mapBindings has read them, so the binding markers do
        // not stay on the views.
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.deleteAccountButton = (me.dravomex.design.TextButton) bindings[6];
        this.deleteAccountButton.setTag(null);
        // Links the include to this binding, so the include's rebind requests go through this
        // binding and it is run by executeBindingsOn in this binding's pass.
        setContainedBinding(this.includedToolbar);
        this.nameView.setTag(null);
        this.emailView.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // callbacks
        this.resetPasswordClickListener = new OnClickListener(this, 2);
        this.editEmailClickListener = new OnClickListener(this, 1);
        this.deleteAccountClickListener = new OnClickListener(this, 3);
        // Runs last so that every field and listener exists before the first pass; it replaces the
        // all-ones initial value of mDirtyFlags with bit 0x20 alone.
        invalidateAll();
    }

    /**
     * Sets only the static bit 0x20. Every mask in executeBindings includes 0x20, so the next pass
     * re-applies all texts and listeners and re-reads every LiveData. The include is invalidated
     * too, and then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Counts as pending if any bit of this binding is set or if the include has pending work of
     * its own; the check takes the same lock used by every writer of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 62 is accepted and stored as the view model; any other id returns false and
     * changes nothing. Bit 0x10 is part of masks 0x38, 0x34 and 0x32 but not of 0x20. A new view
     * model therefore makes the next pass re-read and re-register all three LiveData uses without
     * resolving the static texts again.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.viewModel = (AccountSettingsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the owner on to the include, so its LiveData observers follow the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to its dirty bit. Id 0 is the include (0x1), 1 is the progress
     * LiveData as used for the option (0x2), 2 is the email (0x4), and 3 is the progress LiveData
     * as used for the delete button (0x8). Only fieldId 0 marks a bit, and returning true tells
     * the caller that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.ValueBinding) object, fieldId);
            case 1 :
                return onChangeViewModelProgressState((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelEmailState((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelProgressSoftState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ValueBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailState(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressSoftState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressSoftState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits in one locked step, so a bit set while the pass runs
     * survives for the next pass. Example: after setVariable only 0x10 is set. The static branch
     * is skipped, 0x3e matches, and each of 0x38, 0x34 and 0x32 matches, so all three LiveData
     * values are re-read and their views updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountSettingsViewModel viewModel = this.viewModel;
        boolean deleteAccountButtonVisible = false;
        long staticDirtyFlags = 0x20L & dirtyFlags;
        StringDesc nameText;
        int avatarIconRes;
        int optionIconRes;
        StringDesc optionTitle;
        StringDesc deleteAccountText;
        // Static values are resolved only on a full invalidate; otherwise they stay null or 0, and
        // they never reach a view because they are applied under the same 0x20 test.
        if (staticDirtyFlags != 0) {
            nameText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getAccountNameLabel());
            avatarIconRes = DrawableIds.INSTANCE.getAvatarIcon().getDrawableResId();
            optionIconRes = DrawableIds.INSTANCE.getResetPasswordIcon().getDrawableResId();
            optionTitle = app.observable.StringResolver.INSTANCE.resource(StringIds.INSTANCE.getResetPassword());
            deleteAccountText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getDeleteAccount());
        } else {
            nameText = null;
            avatarIconRes = 0;
            optionIconRes = 0;
            optionTitle = null;
            deleteAccountText = null;
        }
        String viewModelEmailStateValue;
        boolean optionVisible;
        // 0x3e covers bits 1 to 5, and any of them can call for a LiveData read; bit 0x1 on its
        // own skips every read.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x38L) != 0) {
                MutableObservableData<Boolean> viewModelProgressState;
                if (viewModel != null) {
                    // read viewModel.progressState
                    viewModelProgressState = viewModel.getProgressState();
                } else {
                    viewModelProgressState = null;
                }
                LiveData progressStateData;
                if (viewModelProgressState != null) {
                    progressStateData = (MutableLiveData) viewModelProgressState.mutableLiveData;
                } else {
                    progressStateData = null;
                }
                // Registering as local field 3 makes later changes of this LiveData come back
                // through onFieldChange as bit 0x8. Passing null drops any earlier registration
                // under that id.
                updateLiveDataRegistration(3, progressStateData);
                // safeUnbox turns a missing view model, missing LiveData or null value into false.
                deleteAccountButtonVisible = ViewDataBinding.safeUnbox(progressStateData != null ? (Boolean) progressStateData.getValue() : null);
            } else {
                deleteAccountButtonVisible = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableObservableData<String> viewModelEmailState;
                if (viewModel != null) {
                    // read viewModel.emailState
                    viewModelEmailState = viewModel.getEmailState();
                } else {
                    viewModelEmailState = null;
                }
                LiveData emailStateData;
                if (viewModelEmailState != null) {
                    emailStateData = (MutableLiveData) viewModelEmailState.mutableLiveData;
                } else {
                    emailStateData = null;
                }
                // Local field 2 ties email changes to bit 0x4, so an email change alone refreshes
                // only emailView.
                updateLiveDataRegistration(2, emailStateData);
                if (emailStateData != null) {
                    // read viewModel.emailState.value
                    viewModelEmailStateValue = (String) emailStateData.getValue();
                } else {
                    viewModelEmailStateValue = null;
                }
            } else {
                viewModelEmailStateValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableObservableData<Boolean> viewModelProgressState;
                if (viewModel != null) {
                    // read viewModel.progressState
                    viewModelProgressState = viewModel.getProgressState();
                } else {
                    viewModelProgressState = null;
                }
                LiveData progressStateData;
                if (viewModelProgressState != null) {
                    progressStateData = (MutableLiveData) viewModelProgressState.mutableLiveData;
                } else {
                    progressStateData = null;
                }
                // The same progress LiveData is registered again, as local field 1. One change of
                // it therefore sets both 0x2 and 0x8 and re-applies both visibilities.
                updateLiveDataRegistration(1, progressStateData);
                optionVisible = ViewDataBinding.safeUnbox(progressStateData != null ? (Boolean) progressStateData.getValue() : null);
            } else {
                optionVisible = false;
            }
        } else {
            optionVisible = false;
            viewModelEmailStateValue = null;
        }

        // Listeners, icons and texts are set once per full invalidate. The include receives its
        // icon and title through its own setters and binds them in executeBindingsOn below.
        if (staticDirtyFlags != 0) {
            this.rootLayout.setOnClickListener(editEmailClickListener);
            ViewBindingAdaptersKt.setSrcRes(this.avatarView, avatarIconRes);
            this.deleteAccountButton.setOnClickListener(deleteAccountClickListener);
            ViewBindingAdaptersKt.setTextButtonText(this.deleteAccountButton, deleteAccountText);
            this.includedToolbar.getRoot().setOnClickListener(resetPasswordClickListener);
            this.includedToolbar.setIntValue(optionIconRes);
            this.includedToolbar.setViewModel(optionTitle);
            WidgetBindingAdaptersKt.setBoundText(this.nameView, nameText);
        }
        // Each view update below runs only when its own mask matches, so an unrelated change
        // leaves that view as it is.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.deleteAccountButton, deleteAccountButtonVisible);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.includedToolbar.getRoot(), optionVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.emailView.setText(viewModelEmailStateValue);
        }
        // Runs the include's own pending bindings after this binding has pushed new values into
        // it.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.progressState
        flag 2 (0x4L): viewModel.emailState
        flag 3 (0x8L): viewModel.progressState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
