/*
 * Binds the user report screen (a header, a radio group, a comment field, a submit button and an
 * included toolbar) to a UserReportViewModel set under variable id 62. Four slots are watched:
 * free-text-required (0), the toolbar binding (1), submit-enabled (2) and the free text (3). Each
 * change sets a bit in mDirtyFlags, and executeBindings refreshes only the views whose mask
 * matches. The description field is two-way: descriptionListener copies typed text into the
 * model's free-text MutableLiveData, and a change of that LiveData writes the text back. The
 * submit button's click calls onReportConfirmed on the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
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
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import me.dravomex.design.PrimaryButton;
import me.dravomex.profile.report.UserReportViewModel;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class UserReportBinding2 extends UserReportBinding implements OnClickListener.Listener {

        @Nullable
        public static final ViewDataBinding.IncludedLayouts includedLayouts;
        @Nullable
        public static final SparseIntArray indexedViewIds;

        /**
         * Called through the text watcher attached in executeBindings after each edit of
         * descriptionInput. It writes the field's current text into the view model's free-text
         * LiveData, and does nothing when no view model is set.
         */
        public InverseBindingListener descriptionListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.freeText.value
                String freeTextValue = TextViewBindingAdapter.getTextString(descriptionInput);
                UserReportViewModel viewModel = mUserReportViewModel;

                if (viewModel != null) {
                    // viewModel.freeText
                    MutableLiveData viewModelFreeText = viewModel.getFreeTextField();

                    if (viewModelFreeText != null) {
                        // viewModel.freeText.liveData
                        MutableLiveData viewModelFreeTextLiveData = viewModelFreeText;

                        if (viewModelFreeTextLiveData != null) {
                            // This setValue fires the slot 3 registration, so the change comes
                            // back as bit 0x8 and executeBindings sets the same text on the field.
                            // TextViewBindingAdapter.setText leaves a field alone when its text
                            // already matches, which ends the round trip there.
                            viewModelFreeTextLiveData.setValue(freeTextValue);
                        }
                    }
                }
            }
        };
        // views
        @NonNull
        public final TextView headerText;
        @NonNull
        public final TextInputEditText descriptionInput;
        @Nullable
        public final View.OnClickListener clickListener;

        static {
            // The root (index 0) includes the toolbar layout at index 5. rgOptions is found by its
            // id at index 6, giving 7 entries in all.
            includedLayouts = new ViewDataBinding.IncludedLayouts(7);
            includedLayouts.setIncludes(0,
                    new String[] {"view_bound_toolbar"},
                    new int[] {5}, new int[] {
                            R.layout.view_bound_toolbar});
            indexedViewIds = new SparseIntArray();
            indexedViewIds.put(R.id.rgOptions, 6);
        }

    public UserReportBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                includedLayouts, indexedViewIds));
    }
    private UserReportBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // Four observable slots, ids 0 to 3 as routed in onFieldChange; the toolbar binding takes
        // slot 1 through setContainedBinding below.
        super(bindingComponent, root, 4
                , (PrimaryButton) bindings[4]
                , (RadioGroup) bindings[6]
                , (ToolbarBinding) bindings[5]
                , (TextInputLayout) bindings[2]
        );
        this.submitButton .setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText .setTag(null);
        this.descriptionInput = (TextInputEditText) bindings[3];
        this.descriptionInput .setTag(null);
        setContainedBinding(this.viewBoundToolbar);
        this.commentInput .setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 1 is the included toolbar; the other ids are LiveData registered in
        // executeBindings. In each handler only a fieldId of 0 sets a bit: 0x1, 0x2, 0x4 and 0x8
        // in the order listed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFreeTextRequired((LiveData) object, fieldId);
            case 1 :
                return onChangeViewBoundToolbar((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSubmitEnabled((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelFreeText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFreeTextRequired(LiveData ViewModelFreeTextRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewBoundToolbar(ToolbarBinding viewBoundToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(LiveData ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFreeText(MutableLiveData ViewModelFreeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits: 0x1 free text required, 0x2 toolbar, 0x4 submit enabled, 0x8 free text, 0x10 new
        // view model, 0x20 full rebind. Copying and clearing them under the lock keeps any bit set
        // during this pass for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserReportViewModel viewModel = mUserReportViewModel;
        ResourceStringDesc commentHint = null;
        ResourceStringDesc submitText = null;
        String toolbarTitle = null;
        // The hint, button text and toolbar title do not depend on the model, so they are resolved
        // only on a full rebind. The title is turned into a String with the root view's context
        // before it goes to the toolbar.
        if ((dirtyFlags & 0x20L) != 0) {
            commentHint = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getReportCommentHint());
            submitText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getReportSubmit());
            toolbarTitle = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getReportTitle()).toString(getRoot().getContext());
        }
        boolean viewModelSubmitEnabledGetValue = false;
        StringDesc viewModelTitle = null;
        boolean viewModelFreeTextRequiredGetValue = false;
        String viewModelFreeTextGetValue = null;
        // 0x3d covers every bit that feeds a model value. Each inner block then tests its own
        // mask; for example, 0x31 for the required flag is 0x20 | 0x10 | 0x1.
        if ((dirtyFlags & 0x3dL) != 0) {

            // The title is a plain value, not LiveData, so it is re-read only when the model is
            // replaced or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }

            if ((dirtyFlags & 0x31L) != 0) {
                ObservableData viewModelFreeTextRequired = null;
                if (viewModel != null) {
                    // read viewModel.freeTextRequired
                    viewModelFreeTextRequired = viewModel.getFreeTextRequired();
                }

                LiveData viewModelFreeTextRequiredLiveData = null;
                if (viewModelFreeTextRequired != null) {
                    viewModelFreeTextRequiredLiveData = (MutableLiveData) viewModelFreeTextRequired.liveData;
                }

                // Registering the current LiveData in slot 0 replaces any registration left by a
                // previous model. With no model the slot is left empty and safeUnbox yields false,
                // which hides the comment field.
                updateLiveDataRegistration(0, viewModelFreeTextRequiredLiveData);

                viewModelFreeTextRequiredGetValue = ViewDataBinding.safeUnbox(viewModelFreeTextRequiredLiveData != null
                        ? (Boolean) viewModelFreeTextRequiredLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableData<Boolean> viewModelSubmitEnabled = null;
                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.getSubmittedView();
                }

                LiveData<Boolean> viewModelSubmitEnabledLiveData = null;
                if (viewModelSubmitEnabled != null) {
                    viewModelSubmitEnabledLiveData = viewModelSubmitEnabled.getLiveData();
                }

                updateLiveDataRegistration(2, viewModelSubmitEnabledLiveData);

                viewModelSubmitEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSubmitEnabledLiveData != null
                        ? viewModelSubmitEnabledLiveData.getValue() : null);
            }
            // Example: the user types "spam", descriptionListener sets the LiveData, and bit 0x8
            // is set. 0x8 & 0x38 is nonzero, so the value is re-read, while 0x34, 0x31 and 0x30
            // miss. Only descriptionInput is touched, and setText finds that it already holds
            // "spam".
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelFreeTextLiveData = null;
                if (viewModel != null) {
                    // read viewModel.freeText
                    viewModelFreeTextLiveData = viewModel.getFreeTextField();
                }

                updateLiveDataRegistration(3, viewModelFreeTextLiveData);

                if (viewModelFreeTextLiveData != null) {
                    // read viewModel.freeText.liveData.getValue()
                    viewModelFreeTextGetValue = (String) viewModelFreeTextLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.submitButton.setEnabled(viewModelSubmitEnabledGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // setTextWatcher attaches descriptionListener once per full rebind, so that edits flow
            // back into the model.
            this.submitButton.setOnClickListener(clickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.submitButton, submitText);
            TextViewBindingAdapter.setTextWatcher(descriptionInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , descriptionListener);
            this.viewBoundToolbar.setTitle(toolbarTitle);
            ViewBindingAdaptersKt.setHint(this.commentInput, commentHint);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            WidgetBindingAdaptersKt.setBoundText(this.headerText, viewModelTitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(descriptionInput, viewModelFreeTextGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.commentInput, viewModelFreeTextRequiredGetValue);
        }
        // Flushes the toolbar's pending bindings, including the title set above, in this same
        // pass.
        ViewDataBinding.executeBindingsOn(viewBoundToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts here, because this binding's executeBindings
        // flushes it.
        if (viewBoundToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated too, so that a full rebind reaches its views.
        viewBoundToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar's LiveData observers on the same lifecycle owner.
        viewBoundToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // A new model sets 0x10, which every value mask includes, so all model values and
        // registrations are refreshed on the next pass. Any other id returns false.
        if (62 == variableId) {
            this.mUserReportViewModel = (UserReportViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Confirms the report: validates the selection and the text, then sends it
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Only one listener exists, so sourceId is not checked. The model is read at click time,
        // and a null model makes the click do nothing.
        UserReportViewModel viewModel = mUserReportViewModel;

        if (viewModel != null) {
            viewModel.onReportConfirmed();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
