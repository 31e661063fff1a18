/*
 * Binds the rate-user screen's views to a RateUserViewModel. Each of eighteen LiveData values on
 * the model is observed under its own local field id, and a change sets the matching bit in
 * dirtyFlags and asks for a rebind. executeBindings then snapshots and clears those bits and
 * re-reads only the values whose masks are hit, re-registering their observers. It pushes the
 * results into the buttons, the text fields, the rating bar and a rebuilt radio group. Three
 * inverse listeners carry edits from the two text inputs and the rating bar back into the model's
 * MutableLiveData, and three click listeners reach _internalCallbackOnClick. With no model set,
 * every read yields null, false or zero and clicks do nothing.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.userrating.BrideNorRatingListener;
import app.ui.style.StyleMappingKtKt;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.design.TwoSidedButton;
import me.dravomex.network.model.BrideNorRatingOption;
import me.dravomex.userrating.rate.RateUserViewModel;
import me.pokemate.R;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.StringResource;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import app.raid3.BrideNorUtilsKt;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class RateUserBinding3 extends RateUserBinding2 implements OnClickListener.Listener {
    /**
     * Views that carry an id but no binding expression, mapped to slots 14 to 16 of the array that
     * mapBindings fills; the constructor passes these slots to the superclass without clearing
     * their tags.
     */
    public static final @Nullable
    SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constRateSection, 14);
        sViewsWithIds.put(R.id.allTips, 15);
        sViewsWithIds.put(R.id.buttonArea, 16);
    }
    /**
     * Slot 6 of the mapped views; its visibility follows displayTextField and its hint is set
     * once, on a full invalidate.
     */
    public @NonNull
    final TextInputLayout commentLayout;
    /**
     * Slot 7; its text is two-way bound to the view model's free text field through
     * commentInverseListener below.
     */
    public @NonNull
    final TextInputEditText commentInput2;
    /**
     * Click wrapper with id 2, attached to oneButton; a click calls submit on the current view
     * model.
     */
    public @Nullable
    final View.OnClickListener secondClickListener;
    /**
     * Runs on each text change in commentInput2 once a full bind has installed it as a text
     * watcher. It copies the text into the free text field's LiveData, which must be a
     * MutableLiveData for the cast to succeed. The write fires the observer registered under local
     * id 14, so executeBindings sets the same text back; the library's setText leaves the view
     * alone when the text already matches, which ends the round trip.
     */
    public InverseBindingListener commentInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(commentInput2);
            RateUserViewModel viewModel = RateUserBinding3.this.mViewModel;
            // With no view model the edit is dropped, so view and model can disagree until a model
            // is set and its value is pushed into the view.
            if ((viewModel != null) ? true : false) {
                ObservableData freeTextField = new ObservableData<>(viewModel.getFreeTextField().ld());
                if ((freeTextField != null) ? true : false) {
                    MutableLiveData mutableLiveData = (MutableLiveData) freeTextField.liveData;
                    if ((mutableLiveData != null) ? true : false) {
                        mutableLiveData.setValue(textString);
                    }
                }
            }
        }
    };
    /**
     * Click wrapper with id 3, attached to twoSidedButton; it calls submit, the same as id 2.
     */
    public @Nullable
    final View.OnClickListener thirdClickListener;
    /**
     * Runs when the bar's rating changes, installed by RatingBarBindingAdapter.setListeners on a
     * full bind. The float is boxed and written into the selected-rating MutableLiveData, whose
     * observer under local id 4 pushes it back through setRating. For example, a tap to 4.0 stores
     * 4.0, and the rebind applies 4.0 to a bar already at 4.0, which the adapter leaves untouched.
     */
    public InverseBindingListener ratingInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            float rating = ratingBar.getRating();
            RateUserViewModel viewModel = RateUserBinding3.this.mViewModel;
            if ((viewModel != null) ? true : false) {
                ObservableData selectedRating = new ObservableData<>(viewModel.getSelectedRating().ld());
                if ((selectedRating != null) ? true : false) {
                    MutableLiveData mutableLiveData = (MutableLiveData) selectedRating.liveData;
                    if ((mutableLiveData != null) ? true : false) {
                        mutableLiveData.setValue(Float.valueOf(rating));
                    }
                }
            }
        }
    };
    /**
     * Click wrapper with id 1, attached to cancelButton; its click path is the only one that does
     * not call submit.
     */
    public @Nullable
    final View.OnClickListener firstClickListener;
    /**
     * Two-way path for commentInput, the custom tip field: each text change is written into the
     * model's custom tip MutableLiveData, observed under local id 16, and comes back to the view
     * only through the 0xd0000 mask.
     */
    public InverseBindingListener titleInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(commentInput);
            RateUserViewModel viewModel = RateUserBinding3.this.mViewModel;
            if ((viewModel != null) ? true : false) {
                ObservableData customTipFieldValue = new ObservableData<>(viewModel.getCustomTipFieldLiveData().ld());
                if ((customTipFieldValue != null) ? true : false) {
                    MutableLiveData mutableLiveData = (MutableLiveData) customTipFieldValue.liveData;
                    if ((mutableLiveData != null) ? true : false) {
                        mutableLiveData.setValue(textString);
                    }
                }
            }
        }
    };
    /**
     * Bit n for n from 0 to 17 marks the LiveData under local field id n as changed, 0x40000 marks
     * a new view model and 0x80000 a full invalidate. The -1 start value is replaced by 0x80000
     * when the constructor calls invalidateAll, so the first pass runs the one-time setup and
     * reads every value.
     */
    public long dirtyFlags = -1L;

    /**
     * Lets mapBindings find 17 views in the inflated layout, by binding tag or by the ids in
     * sViewsWithIds, and passes the filled array to the private constructor.
     */
    public RateUserBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    /**
     * Casts each mapped slot to its view type and hands them to the superclass with 18, the number
     * of local fields this binding can observe, matching ids 0 to 17 in onFieldChange. The slot
     * order in the super call must stay in step with the superclass parameters; a wrong slot shows
     * up only at run time, as a ClassCastException or a view bound to the wrong value.
     */
    private RateUserBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] objArr) {
        super(dataBindingComponent, view, 18, (LinearLayout) objArr[15], (TextButton) objArr[3], (PrimaryButton) objArr[12], (TwoSidedButton) objArr[13], (ButtonArea) objArr[16], (ConstraintLayout) objArr[14], (ConstraintLayout) objArr[8], (RatingBar) objArr[2], (RadioGroup) objArr[5], (TextInputEditText) objArr[10], (TextView) objArr[11], (TextView) objArr[1], (TextView) objArr[4], (TextView) objArr[9]);
        // Each bound view's tag is cleared once the view is held in a field; the root and the two
        // local fields get the same treatment, while the id-only slots 14 to 16 are left as they
        // are.
        this.cancelButton.setTag((Object) null);
        this.oneButton.setTag((Object) null);
        this.twoSidedButton.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.commentLayout = (TextInputLayout) objArr[6];
        this.commentLayout.setTag((Object) null);
        this.commentInput2 = (TextInputEditText) objArr[7];
        this.commentInput2.setTag((Object) null);
        this.ratingBar.setTag((Object) null);
        this.radioButton.setTag((Object) null);
        this.commentInput.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.hintText.setTag((Object) null);
        this.errorText.setTag((Object) null);
        // Marks the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(view);
        // The ids 1, 2 and 3 given here are what _internalCallbackOnClick switches on; the field
        // names do not follow the id order.
        this.secondClickListener = new OnClickListener(this, 2);
        this.thirdClickListener = new OnClickListener(this, 3);
        this.firstClickListener = new OnClickListener(this, 1);
        // Sets the full-invalidate bit and schedules the first executeBindings, which installs
        // click listeners, watchers and static texts.
        invalidateAll();
    }

    /**
     * Applies pending changes in one pass: a value is read only if its mask hits the snapshot, and
     * a view is updated only under that same mask, so a change to one LiveData touches only its
     * own views. Each mask joins the value's own bit with 0x40000 and 0x80000; for example,
     * 0xc0002 fires for a rate-button-enabled change, a new view model or a full invalidate.
     */
    @Override
    public void executeBindings() {
        long dirty;
        // Snapshot and reset happen under the lock, so a change arriving while binding runs sets
        // its bit afresh and gets a later pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RateUserViewModel viewModel = this.mViewModel;
        // 0x80000 is only set by invalidateAll, so these bindings run once per full rebind
        long initialBinding = 0x80000L & dirty;
        ResourceStringDesc commentHintText;
        int actionButtonDrawable;
        ResourceStringDesc hintTextValue;
        ResourceStringDesc customTipHintText;
        ResourceStringDesc titleTextValue;
        int customTipDrawable;
        // Static strings and drawables from StringIds and DrawableIds; setting a new view model
        // does not re-resolve them, because 0x40000 is not part of this test.
        if (initialBinding != 0) {
            StringResource commentHint = StringIds.INSTANCE.getCommentHint();
            commentHintText = StringResolver.resource(commentHint);
            actionButtonDrawable = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.mapDrawable(DrawableIds.INSTANCE.getActionIcon()));
            // The hint text view and the comment layout's hint are both built from the same
            // comment hint resource.
            hintTextValue = StringResolver.resource(commentHint);
            customTipHintText = StringResolver.resource(StringIds.INSTANCE.getCustomTipHint());
            titleTextValue = StringResolver.resource(StringIds.INSTANCE.getRateTitle());
            customTipDrawable = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCustomTipIcon());
        } else {
            hintTextValue = null;
            commentHintText = null;
            actionButtonDrawable = 0;
            customTipHintText = null;
            titleTextValue = null;
            customTipDrawable = 0;
        }
        // 0xc8000 is the selected tip amount bit 0x8000 plus the view model and full bits; the
        // fixed rate-and-tip label is re-resolved on each of these even though only the amount
        // varies.
        long tipButtonDirty = 0xc8000L & dirty;
        ResourceStringDesc tipButtonText;
        if (tipButtonDirty != 0) {
            tipButtonText = StringResolver.resource(StringIds.INSTANCE.getRateAndTipLabel());
        } else {
            tipButtonText = null;
        }
        // Given 0 up front because its read below has no else branch; when that mask misses, the
        // value is never applied to the bar anyway.
        float rating = 0.0F;
        Iterable<BrideNorRatingOption> ratingOptions;
        ResourceFormattedStringDesc selectedTipAmount;
        StringDesc rateButtonLabel;
        boolean displayRateButton;
        boolean displayTipOptions;
        boolean rateButtonEnabled;
        boolean displayCustomTipField;
        boolean displayTextField;
        String freeText;
        String customTipText;
        StringDesc title;
        StringDesc ratingHint;
        StringDesc subtitle;
        boolean submitEnabled;
        boolean displayRateAndTipButton;
        boolean displayRatingOptions;
        Boolean isCustomTipSelected;
        // 0xfffff covers all twenty bits, so this block runs whenever anything is dirty; the else
        // branch at its end only sets defaults.
        if ((dirty & 0xfffffL) != 0) {
            if (tipButtonDirty != 0) {
                ObservableData<ResourceFormattedStringDesc> selectedTipAmountText;
                // Every read follows the same steps: wrap the model's LiveData, register it under
                // its local id so later changes reach onFieldChange, then take its current value.
                // With no model the registration is made with null, which drops any observer left
                // from a previous model.
                if (viewModel != null) {
                    selectedTipAmountText = new ObservableData<>(viewModel.getSelectedTipAmountText().ld());
                } else {
                    selectedTipAmountText = null;
                }
                LiveData<ResourceFormattedStringDesc> data;
                if (selectedTipAmountText != null) {
                    data = selectedTipAmountText.getLiveData();
                } else {
                    data = null;
                }
                // Local id 15 ties this LiveData to dirty bit 0x8000; the id passed here must
                // match the case in onFieldChange and the bit its handler sets.
                updateLiveDataRegistration(15, data);
                if (data != null) {
                    selectedTipAmount = data.getValue();
                } else {
                    selectedTipAmount = null;
                }
            } else {
                selectedTipAmount = null;
            }
            if ((dirty & 0xe0000L) != 0) {
                ObservableData<Boolean> displayRateButtonField;
                if (viewModel != null) {
                    displayRateButtonField = new ObservableData<>(viewModel.getDisplayRateButton().ld());
                } else {
                    displayRateButtonField = null;
                }
                LiveData<Boolean> data;
                if (displayRateButtonField != null) {
                    data = displayRateButtonField.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(17, data);
                // safeUnbox turns a missing or null Boolean into false, so a model that has posted
                // no value yet passes false to the visibility call below.
                displayRateButton = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                displayRateButton = false;
            }
            if ((dirty & 0xc0200L) != 0) {
                ObservableData<Boolean> displayRatingOptionsField;
                if (viewModel != null) {
                    displayRatingOptionsField = new ObservableData<>(viewModel.getDisplayRatingOptions().ld());
                } else {
                    displayRatingOptionsField = null;
                }
                LiveData<Boolean> data;
                if (displayRatingOptionsField != null) {
                    data = displayRatingOptionsField.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                displayRatingOptions = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                displayRatingOptions = false;
            }
            if ((dirty & 0xc0100L) != 0) {
                ObservableData<Boolean> displayTipOptionsField;
                if (viewModel != null) {
                    displayTipOptionsField = new ObservableData<>(viewModel.getDisplayTipOptions().ld());
                } else {
                    displayTipOptionsField = null;
                }
                LiveData<Boolean> data;
                if (displayTipOptionsField != null) {
                    data = displayTipOptionsField.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                displayTipOptions = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                displayTipOptions = false;
            }
            if ((dirty & 0xc0002L) != 0) {
                ObservableData<Boolean> rateButtonEnabledField;
                if (viewModel != null) {
                    rateButtonEnabledField = new ObservableData<>(viewModel.getRateButtonEnabled().ld());
                } else {
                    rateButtonEnabledField = null;
                }
                LiveData<Boolean> data;
                if (rateButtonEnabledField != null) {
                    data = rateButtonEnabledField.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                rateButtonEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                rateButtonEnabled = false;
            }
            if ((dirty & 0xc0400L) != 0) {
                // Read through the raw liveData field with a cast to MutableLiveData, and the
                // value may stay null; the styling below treats null the same as false.
                ObservableData isCustomTipSelectedField;
                if (viewModel != null) {
                    isCustomTipSelectedField = new ObservableData<>(viewModel.getCustomTipSelectedLiveData().ld());
                } else {
                    isCustomTipSelectedField = null;
                }
                LiveData mutableLiveData;
                if (isCustomTipSelectedField != null) {
                    mutableLiveData = (MutableLiveData) isCustomTipSelectedField.liveData;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(10, mutableLiveData);
                if (mutableLiveData != null) {
                    isCustomTipSelected = (Boolean) mutableLiveData.getValue();
                } else {
                    isCustomTipSelected = null;
                }
            } else {
                isCustomTipSelected = null;
            }
            if ((dirty & 0xc0001L) != 0) {
                ObservableData<StringDesc> rateButtonLabelField;
                if (viewModel != null) {
                    rateButtonLabelField = new ObservableData<>(viewModel.getRateButtonLabel().ld());
                } else {
                    rateButtonLabelField = null;
                }
                LiveData<StringDesc> data;
                if (rateButtonLabelField != null) {
                    data = rateButtonLabelField.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    rateButtonLabel = data.getValue();
                } else {
                    rateButtonLabel = null;
                }
            } else {
                rateButtonLabel = null;
            }
            if ((dirty & 0xc0800L) != 0) {
                ObservableData<Boolean> displayCustomTipFieldField;
                if (viewModel != null) {
                    displayCustomTipFieldField = new ObservableData<>(viewModel.getDisplayCustomTipField().ld());
                } else {
                    displayCustomTipFieldField = null;
                }
                LiveData<Boolean> data;
                if (displayCustomTipFieldField != null) {
                    data = displayCustomTipFieldField.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                displayCustomTipField = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                displayCustomTipField = false;
            }
            if ((dirty & 0xc0008L) != 0) {
                ObservableData<StringDesc> ratingHintField;
                if (viewModel != null) {
                    ratingHintField = new ObservableData<>(viewModel.getRatingHint().ld());
                } else {
                    ratingHintField = null;
                }
                LiveData<StringDesc> data;
                if (ratingHintField != null) {
                    data = ratingHintField.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    ratingHint = data.getValue();
                } else {
                    ratingHint = null;
                }
            } else {
                ratingHint = null;
            }
            if ((dirty & 0xc2000L) != 0) {
                ObservableData<List<BrideNorRatingOption>> ratingOptionsField;
                if (viewModel != null) {
                    ratingOptionsField = new ObservableData<>(viewModel.getRatingOptions().ld());
                } else {
                    ratingOptionsField = null;
                }
                LiveData<List<BrideNorRatingOption>> data;
                if (ratingOptionsField != null) {
                    data = ratingOptionsField.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    ratingOptions = data.getValue();
                } else {
                    ratingOptions = null;
                }
            } else {
                ratingOptions = null;
            }
            if ((dirty & 0xc1000L) != 0) {
                ObservableData<StringDesc> subtitleField;
                if (viewModel != null) {
                    subtitleField = new ObservableData<>(viewModel.getSubtitle().ld());
                } else {
                    subtitleField = null;
                }
                LiveData<StringDesc> data;
                if (subtitleField != null) {
                    data = subtitleField.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                if (data != null) {
                    subtitle = data.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // A null or unset rating unboxes to 0.0, which is then applied to the bar.
            if ((dirty & 0xc0010L) != 0) {
                ObservableData selectedRatingField;
                if (viewModel != null) {
                    selectedRatingField = new ObservableData<>(viewModel.getSelectedRating().ld());
                } else {
                    selectedRatingField = null;
                }
                LiveData mutableLiveData;
                if (selectedRatingField != null) {
                    mutableLiveData = (MutableLiveData) selectedRatingField.liveData;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(4, mutableLiveData);
                rating = ViewDataBinding.safeUnbox(mutableLiveData != null ? (Float) mutableLiveData.getValue() : null);
            }
            if ((dirty & 0xc0020L) != 0) {
                ObservableData<Boolean> displayTextFieldField;
                if (viewModel != null) {
                    displayTextFieldField = new ObservableData<>(viewModel.getDisplayTextField().ld());
                } else {
                    displayTextFieldField = null;
                }
                LiveData<Boolean> data;
                if (displayTextFieldField != null) {
                    data = displayTextFieldField.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                displayTextField = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                displayTextField = false;
            }
            if ((dirty & 0xc4000L) != 0) {
                ObservableData freeTextField;
                if (viewModel != null) {
                    freeTextField = new ObservableData<>(viewModel.getFreeTextField().ld());
                } else {
                    freeTextField = null;
                }
                LiveData mutableLiveData;
                if (freeTextField != null) {
                    mutableLiveData = (MutableLiveData) freeTextField.liveData;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(14, mutableLiveData);
                if (mutableLiveData != null) {
                    freeText = (String) mutableLiveData.getValue();
                } else {
                    freeText = null;
                }
            } else {
                freeText = null;
            }
            if ((dirty & 0xc0080L) != 0) {
                ObservableData submitEnabledField;
                if (viewModel != null) {
                    submitEnabledField = new ObservableData<>(viewModel.getSubmitEnabled().ld());
                } else {
                    submitEnabledField = null;
                }
                LiveData mutableLiveData;
                if (submitEnabledField != null) {
                    mutableLiveData = (MutableLiveData) submitEnabledField.liveData;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(7, mutableLiveData);
                submitEnabled = ViewDataBinding.safeUnbox(mutableLiveData != null ? (Boolean) mutableLiveData.getValue() : null);
            } else {
                submitEnabled = false;
            }
            // 0xd0000 pairs the custom tip field bit 0x10000 with the view model and full bits.
            if ((dirty & 0xd0000L) != 0) {
                ObservableData customTipFieldValue;
                if (viewModel != null) {
                    customTipFieldValue = new ObservableData<>(viewModel.getCustomTipFieldLiveData().ld());
                } else {
                    customTipFieldValue = null;
                }
                LiveData mutableLiveData;
                if (customTipFieldValue != null) {
                    mutableLiveData = (MutableLiveData) customTipFieldValue.liveData;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(16, mutableLiveData);
                if (mutableLiveData != null) {
                    customTipText = (String) mutableLiveData.getValue();
                } else {
                    customTipText = null;
                }
            } else {
                customTipText = null;
            }
            if ((dirty & 0xc0040L) != 0) {
                ObservableData<StringDesc> titleField;
                if (viewModel != null) {
                    titleField = new ObservableData<>(viewModel.getTitle().ld());
                } else {
                    titleField = null;
                }
                LiveData<StringDesc> data;
                if (titleField != null) {
                    data = titleField.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    title = data.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirty & 0xc0004L) != 0) {
                ObservableData<Boolean> displayRateAndTipButtonField;
                if (viewModel != null) {
                    displayRateAndTipButtonField = new ObservableData<>(viewModel.getDisplayRateAndTipButton().ld());
                } else {
                    displayRateAndTipButtonField = null;
                }
                LiveData<Boolean> data;
                if (displayRateAndTipButtonField != null) {
                    data = displayRateAndTipButtonField.getLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                displayRateAndTipButton = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                displayRateAndTipButton = false;
            }
        } else {
            // Reached only when the snapshot is zero; every later mask test then fails too, so
            // these defaults are never written to a view.
            submitEnabled = false;
            ratingHint = null;
            rateButtonEnabled = false;
            displayRateButton = false;
            displayRateAndTipButton = false;
            subtitle = null;
            title = null;
            isCustomTipSelected = null;
            customTipText = null;
            freeText = null;
            displayTipOptions = false;
            ratingOptions = null;
            displayTextField = false;
            displayRatingOptions = false;
            displayCustomTipField = false;
            rateButtonLabel = null;
            rating = 0.0F;
            selectedTipAmount = null;
        }
        // One-time wiring: click listeners, the two-sided button's icon, hints, and the watchers
        // and rating listener that feed the inverse listeners. The inverse listeners read
        // mViewModel on each change, so they need no rewiring when setViewModel swaps the model.
        if (initialBinding != 0) {
            this.cancelButton.setOnClickListener(this.firstClickListener);
            this.oneButton.setOnClickListener(this.secondClickListener);
            this.twoSidedButton.setOnClickListener(this.thirdClickListener);
            this.twoSidedButton.setDrawable(actionButtonDrawable);
            ViewBindingAdaptersKt.setHint(this.commentLayout, commentHintText);
            // The three callback slots are null and only the inverse listener is passed, so each
            // text change in commentInput2 reaches commentInverseListener and nothing else.
            TextViewBindingAdapter.setTextWatcher(this.commentInput2, null, null, null, this.commentInverseListener);
            RatingBarBindingAdapter.setListeners(this.ratingBar, null, this.ratingInverseListener);
            WidgetBindingAdaptersKt.setHintText(this.commentInput, customTipHintText);
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, this.titleInverseListener);
            // The custom tip drawable goes in the first of the four drawable positions; the other
            // three are null.
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.commentInput, customTipDrawable, null, null, null);
            WidgetBindingAdaptersKt.setTextValue(this.titleText, titleTextValue);
            WidgetBindingAdaptersKt.setTextValue(this.hintText, hintTextValue);
        }
        // From here each view is updated under the same mask that read its value, so a value left
        // at its default because its mask missed is never written.
        if ((dirty & 0xc0008L) != 0) {
            ViewBindingAdaptersKt.setTextButtonText(this.cancelButton, ratingHint);
        }
        if ((dirty & 0xc0002L) != 0) {
            this.oneButton.setEnabled(rateButtonEnabled);
        }
        if ((dirty & 0xc1000L) != 0) {
            ViewBindingAdaptersKt.setPrimaryButtonText(this.oneButton, subtitle);
        }
        // 0xe0000 is the rate button's own bit 0x20000 plus the view model and full bits.
        if ((dirty & 0xe0000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.oneButton, displayRateButton);
        }
        if ((dirty & 0xc0080L) != 0) {
            this.twoSidedButton.setEnabled(submitEnabled);
        }
        if ((dirty & 0xc0004L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.twoSidedButton, displayRateAndTipButton);
        }
        // Combines the fixed rate-and-tip label with the selected tip amount; a null amount is
        // passed through when the model or its value is missing.
        if (tipButtonDirty != 0) {
            ViewBindingAdaptersKt.setTwoSidedText(this.twoSidedButton, tipButtonText, selectedTipAmount, null);
        }
        if ((dirty & 0xc0100L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.contentLayout, displayTipOptions);
        }
        if ((dirty & 0xc0020L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.commentLayout, displayTextField);
        }
        if ((dirty & 0xc4000L) != 0) {
            TextViewBindingAdapter.setText(this.commentInput2, freeText);
        }
        if ((dirty & 0xc0010L) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
        }
        // One flag drives both the radio group and the hint text, so they are always shown and
        // hidden together.
        if ((dirty & 0xc0200L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.radioButton, displayRatingOptions);
            ViewBindingAdaptersKt.setVisibleIf(this.hintText, displayRatingOptions);
        }
        // The group is rebuilt from scratch whenever the option list, the view model or the full
        // bit changes, and a null or empty list leaves it empty. Each option becomes a
        // MaterialRadioButton labelled from the option, with a BrideNorRatingListener holding the
        // model current at bind time. Because 0x40000 is in this mask, a new model rebuilds the
        // buttons with listeners that hold it. The buttons are new, so any earlier checked state
        // is not kept.
        if ((dirty & 0xc2000L) != 0) {
            RadioGroup radioGroup = this.radioButton;
            radioGroup.removeAllViews();
            if (ratingOptions != null) {
                for (BrideNorRatingOption brideNorRatingOption : ratingOptions) {
                    RadioButton button = new MaterialRadioButton(radioGroup.getContext(), null);
                    button.setText(brideNorRatingOption.label);
                    button.setOnCheckedChangeListener(new BrideNorRatingListener(viewModel, brideNorRatingOption));
                    radioGroup.addView(button);
                }
            }
        }
        if ((dirty & 0xd0000L) != 0) {
            TextViewBindingAdapter.setText(this.commentInput, customTipText);
        }
        // Only Boolean.TRUE selects the filled primary background with shade text; false or null
        // gets the bordered background with primary text. Background and text colour change under
        // the same mask, so they always match.
        if ((dirty & 0xc0400L) != 0) {
            TextInputEditText textInputEditText = this.commentInput;
            int backgroundRes;
            if (Boolean.TRUE.equals(isCustomTipSelected)) {
                backgroundRes = R.drawable.bg_primary_4dp_radius;
            } else {
                backgroundRes = R.drawable.bg_shade100_primary_border_4dp_radius;
            }
            textInputEditText.setBackgroundResource(backgroundRes);
            Context context = textInputEditText.getContext();
            int textColorRes;
            if (Boolean.TRUE.equals(isCustomTipSelected)) {
                textColorRes = R.color.colorShade100;
            } else {
                textColorRes = R.color.colorPrimary;
            }
            textInputEditText.setTextColor(ContextCompat.getColor(context, textColorRes));
        }
        if ((dirty & 0xc0800L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.commentInput, displayCustomTipField);
        }
        if ((dirty & 0xc0040L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, title);
        }
        if ((dirty & 0xc0001L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.errorText, rateButtonLabel);
        }
    }

    /**
     * Any set bit counts as pending, including the full and view model bits; the check takes the
     * same lock as the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to the flags: 524288 is 0x80000, the full bit, which every
            // value mask includes, so the next pass reads and applies everything.
            this.dirtyFlags = 524288;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * Returning true makes ViewDataBinding schedule a rebind, and unknown ids return false. Ids 4,
     * 14 and 16 are the two-way fields and are cast to MutableLiveData; the handlers never use the
     * object itself.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id each LiveData was registered under in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRateButtonLabel((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelRateButtonEnabled((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelDisplayRateAndTipButton((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelRatingHint((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelSelectedRating((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelDisplayTextField((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 7:
                return onChangeViewModelSubmitEnabled((LiveData) object, fieldId);
            case 8:
                return onChangeViewModelDisplayTipOptions((LiveData) object, fieldId);
            case 9:
                return onChangeViewModelDisplayRatingOptions((LiveData) object, fieldId);
            case 10:
                return onChangeViewModelIsCustomTipSelected((LiveData) object, fieldId);
            case 11:
                return onChangeViewModelDisplayCustomTipField((LiveData) object, fieldId);
            case 12:
                return onChangeViewModelSubtitle((LiveData) object, fieldId);
            case 13:
                return onChangeViewModelRatingOptions((LiveData) object, fieldId);
            case 14:
                return onChangeViewModelFreeTextField((MutableLiveData) object, fieldId);
            case 15:
                return onChangeViewModelSelectedTipAmountText((LiveData) object, fieldId);
            case 16:
                return onChangeViewModelCustomTipFieldValue((MutableLiveData) object, fieldId);
            case 17:
                return onChangeViewModelDisplayRateButton((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    // Each handler marks its own dirty bit when the whole value (field id 0) changed.
    private boolean onChangeViewModelRateButtonLabel(LiveData data, int fieldId) {
        // Bit 0x1 is 1 shifted by local id 0, and updates errorText; any other field id leaves the
        // flags alone and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 refreshes only oneButton's enabled state.
     */
    private boolean onChangeViewModelRateButtonEnabled(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 shows or hides twoSidedButton.
     */
    private boolean onChangeViewModelDisplayRateAndTipButton(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 resets cancelButton's text from the rating hint.
     */
    private boolean onChangeViewModelRatingHint(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 re-applies the selected rating to the bar; writes from ratingInverseListener arrive
     * here too.
     */
    private boolean onChangeViewModelSelectedRating(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 shows or hides commentLayout.
     */
    private boolean onChangeViewModelDisplayTextField(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 updates subtitleText.
     */
    private boolean onChangeViewModelTitle(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 enables or disables twoSidedButton.
     */
    private boolean onChangeViewModelSubmitEnabled(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 shows or hides contentLayout.
     */
    private boolean onChangeViewModelDisplayTipOptions(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 shows or hides both the radio group and hintText.
     */
    private boolean onChangeViewModelDisplayRatingOptions(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 restyles commentInput's background and text colour.
     */
    private boolean onChangeViewModelIsCustomTipSelected(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 shows or hides commentInput.
     */
    private boolean onChangeViewModelDisplayCustomTipField(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 resets oneButton's text from the subtitle value.
     */
    private boolean onChangeViewModelSubtitle(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 rebuilds every radio button, so each change to the option list drops any checked
     * state.
     */
    private boolean onChangeViewModelRatingOptions(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 pushes the free text into commentInput2; edits written by commentInverseListener
     * come back this way.
     */
    private boolean onChangeViewModelFreeTextField(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 refreshes twoSidedButton's two-part text and re-resolves its fixed label.
     */
    private boolean onChangeViewModelSelectedTipAmountText(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 pushes the custom tip text into commentInput, including values that
     * titleInverseListener has just written.
     */
    private boolean onChangeViewModelCustomTipFieldValue(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 shows or hides oneButton; it is the highest per-value bit, just below 0x40000
     * for a new view model.
     */
    private boolean onChangeViewModelDisplayRateButton(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 62 is handled, and it goes to setViewModel; any other id returns false,
        // so the caller can tell the variable is not in this layout. The object must be a
        // RateUserViewModel or null, or the cast throws.
        if (62 != i) {
            return false;
        }
        setViewModel((RateUserViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable RateUserViewModel rateUserViewModel) {
        // The model is stored before the bit is set, so the scheduled pass reads the new one. Bit
        // 0x40000 is in every value mask but not in the one-time test, so all LiveData are re-read
        // and re-registered against the new model while listeners and static texts stay; passing
        // null sets every value to its default and drops the observers.
        this.mViewModel = rateUserViewModel;
        synchronized (this) {
            this.dirtyFlags |= 262144;
        }
        // Notifies property id 62 to any observers of this binding, then schedules the rebind.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Dispatches by the id given to each OnClickListener wrapper: 1 from cancelButton, 2 from
        // oneButton and 3 from twoSidedButton, while other ids do nothing. The model is read at
        // click time, and with none set the click is ignored.
        int viewModelSet = 1;
        boolean viewModelReady = false;
        if (i != 1) {
            if (i == 2) {
                RateUserViewModel viewModel = this.mViewModel;
                if (viewModel == null) {
                    viewModelSet = 0;
                }
                if (viewModelSet != 0) {
                    // Ids 2 and 3 make the same submit call, so both buttons act the same from
                    // this binding's side.
                    viewModel.submit();
                }
            } else if (i == 3) {
                RateUserViewModel viewModel2 = this.mViewModel;
                if (viewModel2 == null) {
                    viewModelSet = 0;
                }
                if (viewModelSet != 0) {
                    viewModel2.submit();
                }
            }
        } else {
            RateUserViewModel viewModel3 = this.mViewModel;
            if (viewModel3 != null) {
                viewModelReady = true;
            }
            if (viewModelReady) {
                // Cancels by handing the rated user to onSubmit, with null for every
                // other argument.
                viewModel3.getOnSubmit().invoke(viewModel3.getRatingUser(), null, null, null, null);
            }
        }
    }
}
