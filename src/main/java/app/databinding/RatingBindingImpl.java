/*
 * Binds a rating dialog to a RatingViewModel in both directions. The comment, rating and sending
 * LiveData fill the edit text, rating bar and checkbox, and three inverse listeners write user
 * edits back; displayFeedback toggles the input layout's visibility. A long of dirty bits records
 * one bit per observed LiveData, one for a new view model and one for full invalidation. LiveData
 * changes arrive through onFieldChange and a new model through setViewModel. executeBindings then
 * reads the bits, re-registers the LiveData and updates only the affected views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners2.ViewBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.alert.rating.RatingViewModel;
import app.icons.StringIds;
import app.observable.ObservableData;
import app.observable.StringResolver;

public class RatingBindingImpl extends RatingBinding {

    /**
     * These two views are not passed to the base class, so they are mapped here from slots 1 and 4
     * of the bindings array.
     */
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final CheckBox sendingCheckBox;

    public RatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: the LinearLayout root at 0, the rating bar at 1, the input layout
        // at 2, the edit text at 3 and the checkbox at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private RatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, matching registration slots 0 to 3 used
        // in executeBindings.
        super(bindingComponent, root, 4
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            );
        this.ratingInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.ratingBar = (RatingBar) bindings[1];
        this.ratingBar.setTag(null);
        this.sendingCheckBox = (CheckBox) bindings[4];
        this.sendingCheckBox.setTag(null);
        this.ratingLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass resolves the strings, attaches the
        // listeners and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask checked in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the same id that setViewModel reports through notifyPropertyChanged; any other id
        // returns false as not handled.
        if (62 == variableId) {
            setViewModel((RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RatingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes all four LiveData branches fetch again from the new model and
            // re-register their observers, but it does not resolve the static strings again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the slot passed to updateLiveDataRegistration: 0 is comment, 1
        // sending, 2 rating and 3 displayFeedback. Returning true lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelComment((MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeViewModelSending((MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeViewModelRating((MutableLiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayFeedbackLiveData((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComment(MutableLiveData<?> ViewModelComment, int fieldId) {
        // Only fieldId 0 sets the comment bit 0x1; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSending(MutableLiveData<?> ViewModelSending, int fieldId) {
        // Same pattern, with bit 0x2 for sending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(MutableLiveData<?> ViewModelRating, int fieldId) {
        // Same pattern, with bit 0x4 for rating.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayFeedbackLiveData(LiveData<?> ViewModelDisplayFeedbackLiveData, int fieldId) {
        // Same pattern, with bit 0x8 for displayFeedback.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared together under the lock, so a change reported during
            // this pass leaves a bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model or a LiveData is null: null text, false
        // flags and a rating of 0.
        String viewModelCommentGet = null;
        boolean viewModelDisplayFeedback = false;
        float viewModelRating = 0f;
        boolean viewModelSending = false;
        String hintText = null;
        String sendingText = null;
        // Read once, so every branch in this pass uses the same model even if setViewModel runs
        // meanwhile.
        RatingViewModel viewModel = RatingBindingImpl.this.viewModel;

        // Only a full invalidation resolves the hint and the checkbox label, since these strings
        // do not depend on the model.
        if ((dirtyFlags & 0x20L) != 0) {
            StringDesc hintDesc = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getAppRatingContactUsHint());
            StringDesc sendingDesc = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getAppRatingContactUsSendFeedback());
            hintText = hintDesc.toString(getRoot().getContext());
            sendingText = sendingDesc.toString(getRoot().getContext());
        }

        // 0x3f covers every bit, and each inner mask joins one LiveData bit with 0x10 and 0x20.
        // For example, a rating change sets 0x4: 0x4 & 0x34 is non-zero, while 0x4 & 0x31, 0x4 &
        // 0x32 and 0x4 & 0x38 are all zero. So only the rating is read again and only the rating
        // bar is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    ObservableData viewModelCommentField = null;
                    if (viewModel != null) {
                        viewModelCommentField = viewModel.comment;
                    }
                    MutableLiveData<String> viewModelCommentLiveData = null;
                    if (viewModelCommentField != null) {
                        viewModelCommentLiveData = (MutableLiveData<String>) viewModelCommentField.liveData;
                    }
                    // Points slot 0 at the current comment LiveData, replacing any earlier one;
                    // with no model, null is passed.
                    updateLiveDataRegistration(0, viewModelCommentLiveData);

                    if (viewModelCommentLiveData != null) {
                        viewModelCommentGet = viewModelCommentLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableData viewModelSendingField = null;
                    if (viewModel != null) {
                        viewModelSendingField = viewModel.sending;
                    }
                    MutableLiveData<Boolean> viewModelSendingLiveData = null;
                    if (viewModelSendingField != null) {
                        viewModelSendingLiveData = (MutableLiveData<Boolean>) viewModelSendingField.liveData;
                    }
                    updateLiveDataRegistration(1, viewModelSendingLiveData);

                    // safeUnbox turns a missing or null Boolean into false.
                    viewModelSending = ViewDataBinding.safeUnbox(viewModelSendingLiveData != null ? viewModelSendingLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableData viewModelRatingField = null;
                    if (viewModel != null) {
                        viewModelRatingField = viewModel.rating;
                    }
                    MutableLiveData<Float> viewModelRatingLiveData = null;
                    if (viewModelRatingField != null) {
                        viewModelRatingLiveData = (MutableLiveData<Float>) viewModelRatingField.liveData;
                    }
                    updateLiveDataRegistration(2, viewModelRatingLiveData);

                    // A missing or null Float becomes 0f.
                    viewModelRating = ViewDataBinding.safeUnbox(viewModelRatingLiveData != null ? viewModelRatingLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    ObservableData<Boolean> viewModelDisplayFeedbackField = null;
                    if (viewModel != null) {
                        viewModelDisplayFeedbackField = viewModel.displayFeedback;
                    }
                    LiveData<Boolean> viewModelDisplayFeedbackLiveData = null;
                    if (viewModelDisplayFeedbackField != null) {
                        // Unlike the other three fields, no inverse listener writes this one back.
                        viewModelDisplayFeedbackLiveData = (LiveData) viewModelDisplayFeedbackField.liveData;
                    }
                    updateLiveDataRegistration(3, viewModelDisplayFeedbackLiveData);

                    // A null value becomes false before it reaches setVisibleIf.
                    viewModelDisplayFeedback = ViewDataBinding.safeUnbox(viewModelDisplayFeedbackLiveData != null ? viewModelDisplayFeedbackLiveData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs on the comment, model or full-invalidation bits and writes the LiveData text
            // into the edit text.
            TextViewBindingAdapter.setText(this.ratingInput, viewModelCommentGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The text watcher and the rating and checkbox listeners are attached only on full
            // invalidation. The listeners read the model field when they fire, so a new view model
            // needs no reattachment.
            TextViewBindingAdapter.setTextWatcher(this.ratingInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textListener);
            RatingBarBindingAdapter.setListeners(this.ratingBar, null, ratingListener);
            TextViewBindingAdapter.setText(this.sendingCheckBox, sendingText);
            CompoundButtonBindingAdapter.setListeners(this.sendingCheckBox, null, this.checkedListener);
            this.ratingLayout.setHint(hintText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingBar, viewModelRating);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sendingCheckBox, viewModelSending);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Only the layout around the comment input is toggled; the rating bar and checkbox are
            // not affected.
            ViewBindingAdaptersKt.setVisibleIf(this.ratingLayout, viewModelDisplayFeedback);
        }
    }
    // Writes the entered comment back to viewModel.comment
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires when the edit text changes; a null model, field or LiveData along the chain
            // turns the write into a no-op.
            String text = TextViewBindingAdapter.getTextString(ratingInput);
            RatingViewModel viewModel = RatingBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableData viewModelComment = viewModel.comment;
                if (viewModelComment != null) {
                    MutableLiveData<String> viewModelCommentLiveData = (MutableLiveData<String>) viewModelComment.liveData;
                    if (viewModelCommentLiveData != null) {
                        // LiveData.setValue must run on the main thread, which is where view
                        // listeners fire.
                        viewModelCommentLiveData.setValue(text);
                    }
                }
            }
        }
    };
    // Writes the selected rating back to viewModel.rating
    public InverseBindingListener ratingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the bar's current rating, which is a float, and stores it through the same
            // null-guarded chain.
            float rating = ratingBar.getRating();
            RatingViewModel viewModel = RatingBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableData viewModelRating = viewModel.rating;
                if (viewModelRating != null) {
                    MutableLiveData<Float> viewModelRatingLiveData = (MutableLiveData<Float>) viewModelRating.liveData;
                    if (viewModelRatingLiveData != null) {
                        viewModelRatingLiveData.setValue(rating);
                    }
                }
            }
        }
    };
    // Writes the checkbox state back to viewModel.sending
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the checkbox state after a toggle; a null model, field or LiveData drops the
            // value.
            boolean checked = sendingCheckBox.isChecked();
            RatingViewModel viewModel = RatingBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableData viewModelSending = viewModel.sending;
                if (viewModelSending != null) {
                    MutableLiveData<Boolean> viewModelSendingLiveData = (MutableLiveData<Boolean>) viewModelSending.liveData;
                    if (viewModelSendingLiveData != null) {
                        viewModelSendingLiveData.setValue(checked);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll overwrites it with 0x20. The
     * bits are 0x1 comment, 0x2 sending, 0x4 rating, 0x8 displayFeedback, 0x10 view model and 0x20
     * full invalidation.
     */
    public long mDirtyFlags = -1L;
}
