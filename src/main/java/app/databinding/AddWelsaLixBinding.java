/*
 * Binds an onboarding layout to a PvpMatcherOnboardingAddWelsaLixViewModel. A text field is
 * two-way bound to the view model's welsaLix live data, the input layout shows an error taken from
 * completionResult, fixed texts and an icon come from resources, and a button click calls
 * onCompleteButtonClicked. setVariable, a change in either observed live data, and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock and refreshes only the views they cover. Typing flows the other way,
 * through inverseListener into the live data, and then comes back as a welsaLix change.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.ObservableData;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

import me.dravomex.battle.matcher.PvpMatcherOnboardingAddWelsaLixViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.pokemate.R;

/**
 * Implementing OnClickListener.Listener lets the single OnClickListener built in the constructor
 * call back into _internalCallbackOnClick with its source id.
 */
public class AddWelsaLixBinding extends WelsaLixBinding implements OnClickListener.Listener {
    /**
     * The static block fills this map, and mapBindings uses it to place views found by id rather
     * than by binding tag into the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Two-way binding: pushes the edited text back into viewModel.welsaLix
    public InverseBindingListener inverseListener = new InverseBindingListener() {
        // Runs after each edit of codeInput once a full refresh has installed the text watcher,
        // and reads the field's current text as a String.
        @Override
        public void onChange() {
            // Inverse of viewModel.welsaLix.getValue()
            String welsaLixViewmodelWelsaLixGetValue = TextViewBindingAdapter.getTextString(AddWelsaLixBinding.this.codeInput);
            // viewModel
            PvpMatcherOnboardingAddWelsaLixViewModel viewModel = AddWelsaLixBinding.this.viewModel;
            // With no viewModel, or no liveData behind welsaLix, the typed text is stored
            // nowhere.
            if (viewModel != null) {
                // viewModel.welsaLix
                dev.icerock.moko.mvvm.livedata.MutableLiveData welsaLixViewmodel = viewModel.getWelsaLix();
                if (welsaLixViewmodel != null) {
                    MutableLiveData welsaLixLiveData = welsaLixViewmodel.ld();
                    if (welsaLixLiveData != null) {
                        // LiveData.setValue must be called on the main thread, which is where text
                        // watcher callbacks run.
                        welsaLixLiveData.setValue(welsaLixViewmodelWelsaLixGetValue);
                    }
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 welsaLix changed, 0x2 completionResult changed, 0x4
     * viewModel replaced, 0x8 full refresh. It starts as all ones, and the constructor's
     * invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 4 of the bindings array. executeBindings writes its text and inverseListener reads it
     * back.
     */
    @NonNull
    public final TextInputEditText codeInput;
    /**
     * Slot 5; it gets completeClickListener and the button text on each full refresh.
     */
    @NonNull
    public final PrimaryButton completeButton;
    /**
     * Created once in the constructor with source id 1 and attached on every full refresh, so
     * clicks reach _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener completeClickListener;

    static {
        sViewsWithIds.put(R.id.cvVideoWrapper, 6);
        sViewsWithIds.put(R.id.btnComplete, 7);
    }

    public AddWelsaLixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an 8-slot array: slots 6 and 7 come from
        // sViewsWithIds and the others from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AddWelsaLixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots and matches the two updateLiveDataRegistration
        // calls in executeBindings. The base class receives the button area, the card, the input
        // layout and two text views.
        super(bindingComponent, root, 2
            , (ButtonArea) bindings[7]
            , (CardView) bindings[6]
            , (TextInputLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        this.codeInput = (TextInputEditText) bindings[4];
        // Once the views are captured, the tags that mapBindings used to find them are cleared.
        this.codeInput.setTag((Object)null);
        this.completeButton = (PrimaryButton) bindings[5];
        this.completeButton.setTag((Object)null);
        this.inputLayout.setTag((Object)null);
        this.title.setTag((Object)null);
        this.description.setTag((Object)null);
        // Registers this binding on root so it can be looked up from the view later.
        setRootTag(root);
        this.completeClickListener = new OnClickListener(this, 1);
        // Must come last: it sets the full-refresh bit and schedules the first executeBindings,
        // which needs every view field above already assigned.
        invalidateAll();
    }

    /**
     * True while any dirty bit is waiting for executeBindings. Right after construction that bit
     * is 0x8.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x8 on its own already selects every branch
                // of executeBindings.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 62 is accepted, and it is stored as the view model. The 0x4 bit makes the next
        // pass reread both live data values and move both observer slots onto the new view model's
        // live data. Any other id returns false, telling the caller the variable was not consumed.
        if (62 == variableId) {
            this.viewModel = (PvpMatcherOnboardingAddWelsaLixViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0
                // is welsaLix and 1 is completionResult. If one side changes without the
                // other, change events set the wrong flag.
                return onChangeViewModelWelsaLix((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCompletionResultLiveData((LiveData<StringDesc>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is scheduled.
        return false;
    }
    /**
     * Only fieldId 0, the id live data observers report, sets the bit. Returning true makes the
     * caller schedule a rebind.
     */
    private boolean onChangeViewModelWelsaLix(MutableLiveData<String> ViewModelWelsaLix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1; it sets 0x2, so only the error on the input layout is refreshed.
     */
    private boolean onChangeViewModelCompletionResultLiveData(LiveData<StringDesc> ViewModelCompletionResultLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock: a change that arrives during this pass sets fresh
        // bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PvpMatcherOnboardingAddWelsaLixViewModel viewModel = this.viewModel;
        // Bit 0x8 selects the texts and icon that do not depend on the view model. They are looked
        // up only on a full refresh and are null or 0 otherwise, which does no harm because their
        // setters run under the same bit.
        long staticDirtyFlags = 8L & dirtyFlags;
        ResourceStringDesc descriptionText;
        ResourceStringDesc inputHintText;
        ResourceStringDesc buttonText;
        ResourceStringDesc titleText;
        int iconRes;
        if (staticDirtyFlags != 0L) {
            descriptionText = StringResolver.resource(StringIds.INSTANCE.getAddWelsaLixDescription());
            inputHintText = StringResolver.resource(StringIds.INSTANCE.getWelsaLixHint());
            buttonText = StringResolver.resource(StringIds.INSTANCE.getCompleteButtonText());
            titleText = StringResolver.resource(StringIds.INSTANCE.getAddWelsaLixTitle());
            iconRes = DrawableIds.INSTANCE.getWelsaLixIcon().getDrawableResId();
        } else {
            descriptionText = null;
            inputHintText = null;
            buttonText = null;
            titleText = null;
            iconRes = 0;
        }
        StringDesc viewModelCompletionResultLiveDataValue;
        String viewModelWelsaLixLiveDataValue;
        // 0xe = completionResult (0x2) | viewModel (0x4) | full refresh (0x8), and 0xd =
        // welsaLix (0x1) | viewModel | full refresh. A new viewModel therefore rereads both
        // values and re-registers both observers.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xeL) != 0L) {
                dev.icerock.moko.mvvm.livedata.LiveData<StringDesc> viewModelCompletionResult;
                if (viewModel != null) {
                    // read viewModel.completionResult
                    viewModelCompletionResult = viewModel.getCompletionResult();
                } else {
                    viewModelCompletionResult = null;
                }
                LiveData<StringDesc> viewModelCompletionResultLiveData;
                if (viewModelCompletionResult != null) {
                    viewModelCompletionResultLiveData = viewModelCompletionResult.ld();
                } else {
                    viewModelCompletionResultLiveData = null;
                }
                // Passing null unregisters slot 1, so once the view model is cleared its old live
                // data no longer triggers rebinds.
                updateLiveDataRegistration(1, viewModelCompletionResultLiveData);
                if (viewModelCompletionResultLiveData != null) {
                    viewModelCompletionResultLiveDataValue = viewModelCompletionResultLiveData.getValue();
                } else {
                    viewModelCompletionResultLiveDataValue = null;
                }
            } else {
                viewModelCompletionResultLiveDataValue = null;
            }
            // Example: typing sets only 0x1. Since 0x1 & 0xe is 0, completionResult keeps its
            // observer and is not reread; since 0x1 & 0xd is 1, welsaLix is reread and written to
            // the field.
            if ((dirtyFlags & 0xdL) != 0L) {
                dev.icerock.moko.mvvm.livedata.MutableLiveData viewModelWelsaLix;
                if (viewModel != null) {
                    // read viewModel.welsaLix
                    viewModelWelsaLix = viewModel.getWelsaLix();
                } else {
                    viewModelWelsaLix = null;
                }
                LiveData viewModelWelsaLixLiveData;
                if (viewModelWelsaLix != null) {
                    viewModelWelsaLixLiveData = viewModelWelsaLix.ld();
                } else {
                    viewModelWelsaLixLiveData = null;
                }
                // Same re-registration for slot 0. A null view model or null live data drops the
                // welsaLix observer.
                updateLiveDataRegistration(0, viewModelWelsaLixLiveData);
                if (viewModelWelsaLixLiveData != null) {
                    viewModelWelsaLixLiveDataValue = (String) viewModelWelsaLixLiveData.getValue();
                } else {
                    viewModelWelsaLixLiveDataValue = null;
                }
            } else {
                viewModelWelsaLixLiveDataValue = null;
            }
        } else {
            viewModelWelsaLixLiveDataValue = null;
            viewModelCompletionResultLiveDataValue = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The comparison is made before setText, because afterwards both sides match. When the
            // field already holds the value, the cursor stays where the user left it.
            boolean codeTextChanged = !TextUtils.equals(this.codeInput.getText(), viewModelWelsaLixLiveDataValue);
            TextViewBindingAdapter.setText(this.codeInput, viewModelWelsaLixLiveDataValue);
            // Keep the cursor at the end of the text
            Editable text = this.codeInput.getText();
            if (codeTextChanged) {
                // A null Editable puts the cursor at 0.
                this.codeInput.setSelection(text != null ? text.length() : 0);
            }
        }
        if (staticDirtyFlags != 0) {
            // The watcher is installed only once, and from then on every keystroke runs
            // inverseListener, which writes the text into welsaLix. That write sets 0x1 and
            // triggers a rebind. The adapter's setText skips text equal to the current content, so
            // the edit is not overwritten.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
            // iconRes holds the drawable id only inside this full-refresh block, which is the only
            // place it is read.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.codeInput, iconRes, null, null, null);
            this.completeButton.setOnClickListener(completeClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.completeButton, buttonText);
            ViewBindingAdaptersKt.setHint(this.inputLayout, inputHintText);
            WidgetBindingAdaptersKt.setTextValue(this.title, titleText);
            WidgetBindingAdaptersKt.setTextValue(this.description, descriptionText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs for 0x2, 0x4 or 0x8. When the view model, its live data or the value is null,
            // null is passed to setError.
            ViewBindingAdaptersKt.setError(this.inputLayout, viewModelCompletionResultLiveDataValue);
        }
    }

    // viewModel.onCompleteButtonClicked(): validates the trimmed code and saves it to the profile
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The source id is not checked, since 1 is the only listener this binding creates. With no
        // view model set, the click is dropped.
        PvpMatcherOnboardingAddWelsaLixViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onCompleteButtonClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.welsaLix.liveData
        flag 1 (0x2L): viewModel.completionResult.liveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
