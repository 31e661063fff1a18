/*
 * Binds a profile edit form to a TrackerEditDetectedInfoViewModel: two text inputs with hint
 * layouts, a photo image, a clear-photo image and a save button. A full invalidate applies static
 * hints, icons, the button text, the click listener and a text watcher. Three view model LiveData
 * values, username, error and buttonEnabled, are observed on local fields 0, 1 and 2, and a label
 * chosen by the detected friendship level fills nameInput. The watcher writes each edit of
 * noteInput back into username, whose change marks the binding dirty, so noteInput and username
 * stay in sync both ways.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.NoWhenBranchMatchedException;

import app.icons.DrawableIds;
import app.icons.StringIds;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.friendship.tracker.TrackerEditDetectedInfoViewModel;
import me.pokemate.R;

public class ProfileEditBinding extends TrackerEditDetectedInfoBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    /**
     * Maps buttonArea to slot 8 so mapBindings can capture it for the superclass though it has no
     * bound expressions.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.buttonArea, 8);
    }


    /**
     * Write-back half of the two-way binding on noteInput: stores the current text in the view
     * model's username LiveData, and does nothing if the view model, username or its LiveData is
     * null.
     */
    public InverseBindingListener textInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(noteInput);
            TrackerEditDetectedInfoViewModel viewModel = ProfileEditBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                dev.icerock.moko.mvvm.livedata.LiveData usernameObservableData = viewModel.username;
                boolean usernameObservableDataNotNull = usernameObservableData != null;
                if (usernameObservableDataNotNull) {
                    // The cast requires the LiveData behind username to be mutable; any other type
                    // throws ClassCastException.
                    MutableLiveData mutableLiveData = (MutableLiveData) usernameObservableData.ld();
                    boolean mutableLiveDataNotNull = mutableLiveData != null;
                    if (mutableLiveDataNotNull) {
                        mutableLiveData.setValue(textString);
                    }
                }
            }
        }
    };
    /**
     * Bits: 0b00001 username, 0b00010 error, 0b00100 buttonEnabled, 0b01000 view model set,
     * 0b10000 full invalidate; the all-ones start value is replaced by invalidateAll in the
     * constructor.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener clickListener;


    public ProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 7 are tagged views, 8 comes from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 3 is the count of observed local fields, matching the three LiveData registrations
        // in executeBindings.
        super(bindingComponent,
                root,
                3,
                (PrimaryButton) bindings[7],
                (ButtonArea) bindings[8],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (TextInputLayout) bindings[5],
                (TextInputLayout) bindings[2]);
        saveButton.setTag(null);
        nameInput.setTag(null);
        noteInput.setTag(null);
        photo.setTag(null);
        clearPhoto.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        nameLayout.setTag(null);
        noteLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one, so _internalCallbackOnClick does not look at it.
        clickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    // Only the parts whose dirty bits are set get rebound.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrackerEditDetectedInfoViewModel trackerEditDetectedInfoViewModel = this.viewModel;
        // Icons, hints and button text come from app-wide id tables and are resolved only on a
        // full invalidate.
        long initialFlag = 0b10000 & dirtyFlags;
        int imageResClearPhotoResValue;
        int imageResPhotoResValue;
        StringDesc uiStringSaveButtonTextValue;
        StringDesc noteInputHintValue;
        StringDesc nameInputHintValue;
        if (initialFlag != 0) {
            imageResClearPhotoResValue = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getClearPhotoIcon());
            imageResPhotoResValue = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getPhotoIcon());
            uiStringSaveButtonTextValue = StringResolver.resource(StringIds.INSTANCE.getUpdateProfile());
            noteInputHintValue = StringResolver.resource(StringIds.INSTANCE.getNoteInputHint());
            nameInputHintValue = StringResolver.resource(StringIds.INSTANCE.getNameInputHint());
        } else {
            imageResClearPhotoResValue = 0;
            imageResPhotoResValue = 0;
            uiStringSaveButtonTextValue = null;
            noteInputHintValue = null;
            nameInputHintValue = null;
        }
        String usernameValue;
        StringDesc nameInputTextValue;
        boolean buttonEnabledValue;
        StringDesc errorValue;
        // Each sub-mask below combines the invalidate bit 0b10000 and the view-model bit 0b01000
        // with its own field bit; the label uses just the first two.
        if ((0b11111 & dirtyFlags) != 0) {
            // Example: an error emission gives 0b00010; 0b11100 & 0b00010 is 0, so
            // buttonEnabledValue stays false, but setEnabled is guarded by the same mask and the
            // button keeps its state.
            if ((dirtyFlags & 0b11100) != 0) {
                final dev.icerock.moko.mvvm.livedata.LiveData<Boolean> buttonEnabledObservableData = (trackerEditDetectedInfoViewModel != null) ? trackerEditDetectedInfoViewModel.getButtonEnabled() : null;
                final LiveData<Boolean> buttonEnabledLiveData = (buttonEnabledObservableData != null) ? buttonEnabledObservableData.ld() : null;
                updateLiveDataRegistration(2, buttonEnabledLiveData);
                // safeUnbox maps null to false, so a missing view model or value leaves the save
                // button disabled.
                buttonEnabledValue = ViewDataBinding.safeUnbox((buttonEnabledLiveData != null) ? buttonEnabledLiveData.getValue() : null);
            } else {
                buttonEnabledValue = false;
            }
            // The label is not read from an observed value, so only a new view model or a full
            // invalidate recomputes it; with no view model it is null.
            if ((dirtyFlags & 0b11000) != 0 && trackerEditDetectedInfoViewModel != null) {
                // Friendship level ordinals 0 to 5 each pick a label; any other throws
                // NoWhenBranchMatchedException and aborts the pass.
                switch (trackerEditDetectedInfoViewModel.detectedInfo.getFriendshipLevel().ordinal()) {
                    case 0:
                        nameInputTextValue = StringResolver.resource(StringIds.INSTANCE.getDetectedInfoLabelFirst());
                        break;
                    case 1:
                        nameInputTextValue = StringResolver.resource(StringIds.INSTANCE.getDetectedInfoLabelSecond());
                        break;
                    case 2:
                        nameInputTextValue = StringResolver.resource(StringIds.INSTANCE.getDetectedInfoLabelThird());
                        break;
                    case 3:
                        nameInputTextValue = StringResolver.resource(StringIds.INSTANCE.getDetectedInfoLabelFourth());
                        break;
                    case 4:
                        nameInputTextValue = StringResolver.resource(StringIds.INSTANCE.getDetectedInfoLabelFifth());
                        break;
                    case 5:
                        nameInputTextValue = StringResolver.resource(StringIds.INSTANCE.getDetectedInfoLabelSixth());
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                nameInputTextValue = null;
            }
            if ((dirtyFlags & 0b11010) != 0) {
                final dev.icerock.moko.mvvm.livedata.LiveData errorObservableData = (trackerEditDetectedInfoViewModel != null) ? trackerEditDetectedInfoViewModel.getError() : null;
                final LiveData<StringDesc> errorLiveData = (errorObservableData != null) ? errorObservableData.ld() : null;
                // Local field 1 now observes the current error LiveData; a null source unregisters
                // it.
                updateLiveDataRegistration(1, errorLiveData);
                errorValue = (errorLiveData != null) ? errorLiveData.getValue() : null;
            } else {
                errorValue = null;
            }
            if ((dirtyFlags & 0b11001) != 0) {
                final dev.icerock.moko.mvvm.livedata.LiveData usernameObservableData = (trackerEditDetectedInfoViewModel != null) ? trackerEditDetectedInfoViewModel.username : null;
                final MutableLiveData usernameLiveData = (usernameObservableData != null) ? (MutableLiveData) usernameObservableData.ld() : null;
                // Local field 0 observes username, the LiveData the text watcher writes into.
                updateLiveDataRegistration(0, usernameLiveData);
                usernameValue = (usernameLiveData != null) ? (String) usernameLiveData.getValue() : null;
            } else {
                usernameValue = null;
            }
        } else {
            usernameValue = null;
            buttonEnabledValue = false;
            nameInputTextValue = null;
            errorValue = null;
        }
        // Applied only under the mask it was computed with, so the false default never reaches the
        // button.
        if ((dirtyFlags & 0b11100) != 0) {
            saveButton.setEnabled(buttonEnabledValue);
        }
        if (initialFlag != 0) {
            saveButton.setOnClickListener(clickListener);
            app.listeners2.ViewBindingAdaptersKt.setPrimaryButtonText(saveButton, uiStringSaveButtonTextValue);
            // Only the inverse listener is attached; the three nulls leave the before, on and
            // after text hooks empty.
            TextViewBindingAdapter.setTextWatcher(noteInput, null, null, null, textInverseBinding);
            app.listeners2.ViewBindingAdaptersKt.setSrcRes(photo, imageResPhotoResValue);
            app.listeners2.ViewBindingAdaptersKt.setSrcRes(clearPhoto, imageResClearPhotoResValue);
            app.listeners2.ViewBindingAdaptersKt.setHint(nameLayout, nameInputHintValue);
            app.listeners2.ViewBindingAdaptersKt.setHint(noteLayout, noteInputHintValue);
        }
        if ((dirtyFlags & 0b11000) != 0) {
            // nameInput shows the friendship label rather than typed text.
            app.listeners2.WidgetBindingAdaptersKt.setTextValue(nameInput, nameInputTextValue);
        }
        if ((dirtyFlags & 0b11001) != 0) {
            // When the value came from the watcher's own write-back, the adapter finds the shown
            // text unchanged and skips setting it, which keeps the two-way loop from repeating.
            TextViewBindingAdapter.setText(noteInput, usernameValue);
        }
        if ((dirtyFlags & 0b11010) != 0) {
            // The error is shown on noteLayout, the layout that also carries the note hint.
            app.listeners2.ViewBindingAdaptersKt.setError(noteLayout, errorValue);
        }
    }

    /**
     * Click callback of the save button.
     *
     * @param sourceId id of the callback that fired
     * @param view     the clicked view
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        TrackerEditDetectedInfoViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        // Without a view model the click does nothing.
        if (viewModelNotNull) {
            viewModel.onUpdateProfileButtonClicked();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own bits count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0b10000 is in every mask, so the whole form is rebound.
            dirtyFlags = 0b10000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 62 is handled; its bit 0b01000 reaches every part but the static ones.
        // Other ids return false.
        if (62 == variableId) {
            this.viewModel = (TrackerEditDetectedInfoViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0b01000L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration calls: 2 buttonEnabled, 1 error, 0 username.
        switch (localFieldId) {
            case 2:
                return onChangeViewModelButtonEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelError((LiveData<StringDesc>) object, fieldId);
            case 0:
                return onChangeViewModelUsername((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelButtonEnabled(LiveData<Boolean> ViewModelButtonEnabled, int fieldId) {
        // Only fieldId 0 marks dirty; 0b00100 reaches only the save button's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b0100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelError(LiveData<StringDesc> ViewModelError, int fieldId) {
        // 0b00010 reaches only the error shown on noteLayout.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b0010L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUsername(MutableLiveData<String> ViewModelUsername, int fieldId) {
        // Each keystroke in noteInput ends here through username; 0b00001 passes only the 0b11001
        // mask, so only noteInput is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b0001L;
            }
            return true;
        }
        return false;
    }

}
