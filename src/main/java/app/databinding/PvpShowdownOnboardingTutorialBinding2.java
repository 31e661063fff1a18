/*
 * Binds a four-step onboarding tutorial screen to its view model. Four cards fade by per-step
 * alpha values, three text views show per-step texts, and a primary button advances the tutorial.
 * Seven LiveData sources from the view model are observed under local field ids 0 to 6, and each
 * change ORs its own bit into mDirtyFlags; setting the view model sets bit 0x80 and a full
 * invalidation sets 0x100. executeBindings takes and clears those flags, reads only the sources
 * whose mask matches, and writes the values to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.StringResolver;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.showdown.onboarding.PvpShowdownOnboardingTutorialViewModel;
import me.pokemate.R;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;

public class PvpShowdownOnboardingTutorialBinding2 extends PvpShowdownOnboardingTutorialBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // Views that need a reference but carry no binding expression are found by id and placed
        // at fixed slots 9, 10 and 11 of the mapped array; the other slots are located through the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvVideoWrapper, 9);
        sViewsWithIds.put(R.id.llCurrentStep, 10);
        sViewsWithIds.put(R.id.btnNext, 11);

    }

    /**
     * Set of pending updates. Bits 0x1 to 0x40 match LiveData local ids 0 to 6, in the order
     * step2Text, step1Alpha, step4Alpha, step1Text, step3Text, step3Alpha and step2Alpha. Bit 0x80
     * means a new view model and 0x100 means a full rebind. It is read and written under the
     * instance lock.
     */
    public long mDirtyFlags;

    @NonNull
    public final PrimaryButton mNextButton;

    /**
     * Created once in the constructor with source id 1 and attached to the button on full rebinds;
     * a click on the button leads to _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mOnClickCallback;

    public PvpShowdownOnboardingTutorialBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // The layout has 12 mapped slots with the root ConstraintLayout at index 0, and it has no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));

    }

    private PvpShowdownOnboardingTutorialBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] objs) {

        // The 7 given to the parent is the number of observable local fields, matching the ids 0
        // to 6 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 7,
                (ButtonArea) objs[11], (CardView) objs[4], (CardView) objs[5], (CardView) objs[6],
                (CardView) objs[7], (CardView) objs[9], (LinearLayout) objs[10], (TextView) objs[1],
                (TextView) objs[3], (TextView) objs[2]);

        // -1 marks everything as dirty while the constructor runs; invalidateAll at the end
        // replaces it with 0x100.
        mDirtyFlags = -1L;

        // Clears the binding tags the layout used to locate these views, now that they are mapped.
        cardFirst.setTag(null);

        cardSecond.setTag(null);

        cardThird.setTag(null);

        cardFourth.setTag(null);

        ((ConstraintLayout) objs[0]).setTag(null);

        mNextButton = (PrimaryButton) objs[8];
        mNextButton.setTag(null);

        titleText.setTag(null);

        subtitleText.setTag(null);

        footerText.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        mOnClickCallback = new OnClickListener(this, 1);

        // Schedules the first binding pass so every bound view gets its initial value.
        invalidateAll();

    }

    @Override
    public boolean setVariable(int varId, @Nullable Object variable) {

        boolean variableSet = true;

        // 62 is the id of the viewModel binding variable
        if (62 == varId) {

            // Only this field and bit 0x80 change here. The views update on the next
            // executeBindings, where 0x80 is part of every step mask, so all seven LiveData
            // sources are re-read and re-registered for the new model. A value of another type
            // throws ClassCastException.
            viewModel = (PvpShowdownOnboardingTutorialViewModel) variable;

            synchronized (this) {

                mDirtyFlags |= 0x80L;

            }

            // Tells property-change listeners of this binding about the change under the same id
            // 62.
            notifyPropertyChanged(62);

            super.requestRebind();

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Assigns instead of ORing. 0x100 alone is enough because every mask in
            // executeBindings includes it, so a full rebind refreshes all values and the button as
            // well.
            mDirtyFlags = 0x100L;

        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any pending bit, including those set from LiveData callbacks, means a binding pass
            // is still due.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override
    public void executeBindings() {

        final long dirtyFlags;

        synchronized (this) {

            // Takes the flags and clears them under the lock, so a change flagged while the views
            // are being written is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;

        }

        // Read once into a local, so one pass uses a single view model even if setVariable runs
        // meanwhile.
        final PvpShowdownOnboardingTutorialViewModel viewModel = this.viewModel;

        final long nextButtonFlags = dirtyFlags & 0x100L;

        // The button label is a fixed string resource, resolved only on a full rebind (0x100); a
        // new view model alone does not touch it.
        final StringDesc nextButtonText = nextButtonFlags != 0L ? StringResolver.resource(StringIds.INSTANCE.getNextButtonLabel()) : null;

        final float cardFirstAlpha;

        final float cardSecondAlpha;

        final float cardThirdAlpha;

        final float step4AlphaValue;

        final StringDesc step1TextLiveDataGetValue;

        final StringDesc step2TextLiveDataGetValue;

        final StringDesc step3TextLiveDataGetValue;

        // 0x1ff covers all nine bits. When none is set, every value below stays 0 or null and no
        // view is written.
        if ((dirtyFlags & 0x1ffL) != 0L) {

            // 0x182 = 0x100 | 0x80 | 0x2, so the step 1 alpha is re-read on a full rebind, a new
            // view model or a change to its own LiveData. For example, flags of exactly 0x2 run
            // only this block, and only cardFirst's alpha is written.
            if ((dirtyFlags & 0x182L) != 0L) {

                LiveData<Float> step1AlphaLiveData = null;
                final ObservableData<Float> step1Alpha = viewModel != null ? viewModel.getStep1Alpha() : null;

                if (step1Alpha != null) {

                    step1AlphaLiveData = step1Alpha.getLiveData();

                }

                // Observes this LiveData under local id 1 and replaces any earlier registration;
                // null removes the observer, which is what happens when the view model or its
                // field is null.
                updateLiveDataRegistration(1, step1AlphaLiveData);

                // safeUnbox turns a null value into 0f, so a missing view model or an unset
                // LiveData leaves the card fully transparent.
                cardFirstAlpha = ViewDataBinding.safeUnbox(step1AlphaLiveData != null ? step1AlphaLiveData.getValue() : null);

            } else {

                cardFirstAlpha = 0;

            }

            // 0x188 is step 1 text, local id 3.
            if ((dirtyFlags & 0x188L) != 0L) {

                LiveData<StringDesc> step1TextLiveData = null;
                final ObservableData step1Text = viewModel != null ? viewModel.getStep1Text() : null;

                if (step1Text != null) {

                    step1TextLiveData = (MutableLiveData) step1Text.liveData;

                }

                updateLiveDataRegistration(3, step1TextLiveData);

                if (step1TextLiveData != null) {

                    step1TextLiveDataGetValue = (step1TextLiveData.getValue());

                } else {

                    step1TextLiveDataGetValue = null;

                }

            } else {

                step1TextLiveDataGetValue = null;

            }

            // 0x1c0 = 0x100 | 0x80 | 0x40 is step 2 alpha, local id 6. Local ids do not follow
            // step order, so each mask must match the bit its onChange handler sets.
            if ((dirtyFlags & 0x1c0L) != 0L) {

                LiveData<Float> step2AlphaLiveData = null;
                final ObservableData<Float> step2Alpha = viewModel != null ? viewModel.getStep2Alpha() : null;

                if (step2Alpha != null) {

                    step2AlphaLiveData = step2Alpha.getLiveData();

                }

                updateLiveDataRegistration(6, step2AlphaLiveData);

                cardSecondAlpha = ViewDataBinding.safeUnbox(step2AlphaLiveData != null ? step2AlphaLiveData.getValue() : null);

            } else {

                cardSecondAlpha = 0;

            }

            // 0x1a0 is step 3 alpha, local id 5.
            if ((dirtyFlags & 0x1a0L) != 0L) {

                LiveData<Float> step3AlphaLiveData = null;
                final ObservableData<Float> step3Alpha = viewModel != null ? viewModel.getStep3Alpha() : null;

                if (step3Alpha != null) {

                    step3AlphaLiveData = step3Alpha.getLiveData();

                }

                updateLiveDataRegistration(5, step3AlphaLiveData);

                cardThirdAlpha = ViewDataBinding.safeUnbox(step3AlphaLiveData != null ? step3AlphaLiveData.getValue() : null);

            } else {

                cardThirdAlpha = 0;

            }

            // 0x184 is step 4 alpha, local id 2.
            if ((dirtyFlags & 0x184L) != 0L) {

                LiveData<Float> step4AlphaLiveData = null;
                final ObservableData<Float> step4Alpha = viewModel != null ? viewModel.getStep4Alpha() : null;

                if (step4Alpha != null) {

                    step4AlphaLiveData = step4Alpha.getLiveData();

                }

                updateLiveDataRegistration(2, step4AlphaLiveData);

                step4AlphaValue = ViewDataBinding.safeUnbox(step4AlphaLiveData != null ? step4AlphaLiveData.getValue() : null);

            } else {

                step4AlphaValue = 0;

            }

            // 0x181 is step 2 text, local id 0.
            if ((dirtyFlags & 0x181L) != 0L) {

                LiveData<StringDesc> step2TextLiveData = null;
                final ObservableData step2Text = viewModel != null ? viewModel.getStep2Text() : null;

                if (step2Text != null) {

                    step2TextLiveData = (MutableLiveData) step2Text.liveData;

                }

                updateLiveDataRegistration(0, step2TextLiveData);

                if (step2TextLiveData != null) {

                    step2TextLiveDataGetValue = (step2TextLiveData.getValue());

                } else {

                    step2TextLiveDataGetValue = null;

                }

            } else {

                step2TextLiveDataGetValue = null;

            }

            // 0x190 is step 3 text, local id 4.
            if ((dirtyFlags & 0x190L) != 0L) {

                LiveData<StringDesc> step3TextLiveData = null;
                final ObservableData step3Text = viewModel != null ? viewModel.getStep3Text() : null;

                if (step3Text != null) {

                    step3TextLiveData = (MutableLiveData) step3Text.liveData;

                }

                updateLiveDataRegistration(4, step3TextLiveData);

                if (step3TextLiveData != null) {

                    step3TextLiveDataGetValue = (step3TextLiveData.getValue());

                } else {

                    step3TextLiveDataGetValue = null;

                }

            } else {

                step3TextLiveDataGetValue = null;

            }

        } else {

            cardSecondAlpha = 0;

            step4AlphaValue = 0;

            cardThirdAlpha = 0;

            cardFirstAlpha = 0;

            step1TextLiveDataGetValue = null;

            step2TextLiveDataGetValue = null;

            step3TextLiveDataGetValue = null;

        }

        // Each view is written only under the same mask that computed its value, so the 0 or null
        // defaults from skipped blocks never reach a view.
        if ((dirtyFlags & 0x182L) != 0) {

            // View.setAlpha exists from API level 11, hence the version check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                cardFirst.setAlpha(cardFirstAlpha);

            }
        }

        if ((dirtyFlags & 0x1c0L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                cardSecond.setAlpha(cardSecondAlpha);

            }
        }

        if ((dirtyFlags & 0x1a0L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                cardThird.setAlpha(cardThirdAlpha);

            }
        }

        if ((dirtyFlags & 0x184L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                cardFourth.setAlpha(step4AlphaValue);

            }
        }

        // The listener and label are set only on full rebinds. The listener need not change with
        // the view model, because it reads the field when clicked.
        if (nextButtonFlags != 0) {

            mNextButton.setOnClickListener(mOnClickCallback);

            ViewBindingAdaptersKt.setPrimaryButtonText(mNextButton, nextButtonText);

        }

        if ((dirtyFlags & 0x188L) != 0) {

            // Texts go to the views out of step order: step 1 to titleText, step 3 to subtitleText
            // and step 2 to footerText. A null StringDesc is passed to the adapter unchanged.
            WidgetBindingAdaptersKt.setTextValue(titleText, step1TextLiveDataGetValue);

        }

        if ((dirtyFlags & 0x190L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(subtitleText, step3TextLiveDataGetValue);

        }

        if ((dirtyFlags & 0x181L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(footerText, step2TextLiveDataGetValue);

        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Dispatches on the local id given to updateLiveDataRegistration; any other id returns
        // false, so no rebind is asked for.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelStep2Text((LiveData<StringDesc>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelStep1Alpha((LiveData<Float>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelStep4Alpha((LiveData<Float>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelStep1Text((LiveData<StringDesc>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelStep3Text((LiveData<StringDesc>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelStep3Alpha((LiveData<Float>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelStep2Alpha((LiveData<Float>) object, fieldId);
            }
        }

        return false;

    }

    private boolean onChangeViewModelStep2Text(LiveData<StringDesc> viewModelStep2Text, int fieldId) {

        // fieldId 0 is the whole-value change a LiveData reports. The handler only sets bit 0x1
        // and returns true so a rebind follows; the new value is read later in executeBindings.
        // The handlers below follow the same pattern with their own bits.
        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x1L;

            }

            return true;

        }

        return false;

    }

    private boolean onChangeViewModelStep1Alpha(LiveData<Float> viewModelStep1Alpha, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x2L;

            }

            return true;

        }

        return false;

    }

    private boolean onChangeViewModelStep4Alpha(LiveData<Float> viewModelStep4Alpha, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x4L;

            }

            return true;

        }

        return false;

    }

    private boolean onChangeViewModelStep1Text(LiveData<StringDesc> viewModelStep1Text, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x8L;

            }

            return true;

        }

        return false;

    }

    private boolean onChangeViewModelStep3Text(LiveData<StringDesc> viewModelStep3Text, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x10L;

            }

            return true;

        }

        return false;

    }

    private boolean onChangeViewModelStep3Alpha(LiveData<Float> viewModelStep3Alpha, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x20L;

            }

            return true;

        }

        return false;

    }

    private boolean onChangeViewModelStep2Alpha(LiveData<Float> viewModelStep2Alpha, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x40L;

            }

            return true;

        }

        return false;

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // sourceId is not checked because only one callback, id 1, exists. The view model is read
        // when the click happens, and with none set the click does nothing.
        final PvpShowdownOnboardingTutorialViewModel viewModelLocal = viewModel;

        if (viewModelLocal != null) {

            viewModelLocal.onNextButtonClicked();

        }

    }

}
