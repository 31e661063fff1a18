/*
 * Binds an onboarding tutorial step. The view model supplies the title and subtitle text, the
 * next-button text and three alpha values that fade three step cards, and its onNextButtonClicked
 * runs when the primary button is clicked. Five observable holders are unwrapped to LiveData and
 * registered as local fields 0 to 4. Each emission, a new view model or invalidateAll ORs a bit
 * into mDirtyFlags, and executeBindings reads and clears those bits so that only the affected
 * views are updated. The primary button's click listener and fixed label are set once after
 * invalidation, and clicks come back through _internalCallbackOnClick.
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
import app.observable.ObservableData;
import app.observable.MutableObservableData;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.battle.matcher.PvpMatcherOnboardingTutorialViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.pokemate.R;

public class TutorialStepBinding extends TutorialStepBindingBase implements OnClickListener.Listener  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static  {
        // These views have ids but no expressions: the video wrapper card, the current-step row
        // and the next-button area, placed in slots 8, 9 and 10 of the eleven-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvVideoWrapper, 8);
        sViewsWithIds.put(R.id.llCurrentStep, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
    }
    /**
     * Bits: 0x1 title, 0x2 step-1 alpha, 0x4 subtitle, 0x8 step-3 alpha, 0x10 step-2 alpha, 0x20
     * new view model, 0x40 full invalidation. The -1 start keeps everything dirty until the
     * constructor's invalidateAll narrows the flags to 0x40.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final PrimaryButton mboundView7;
    /**
     * A single click listener, created in the constructor and attached to the primary button on
     * the initial pass.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    public TutorialStepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private TutorialStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields. Step-3 alpha uses id 3 and step-2 alpha uses id 4, so the
        // ids do not follow step order.
        super(bindingComponent, root, 5
            , (ButtonArea) bindings[10]
            , (CardView) bindings[4]
            , (CardView) bindings[5]
            , (CardView) bindings[6]
            , (CardView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView7 = (PrimaryButton) bindings[7];
        this.mboundView7.setTag(null);
        this.nextButtonLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives; it is the only click source here,
        // so that method does not check it.
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Id 62 is the view model. Storing it sets 0x20 so that every value derived from the view
        // model is read again; any other id returns false.
        if (62 == variableId) {
            this.mViewModel = (PvpMatcherOnboardingTutorialViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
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
        // Each local field id maps to exactly one dirty bit, and only field id 0 within it marks
        // the flags; an unknown local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelStep1Alpha((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitleText((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelStep3Alpha((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelStep2Alpha((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(LiveData ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStep1Alpha(LiveData ViewModelStep1Alpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(LiveData ViewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStep3Alpha(LiveData ViewModelStep3Alpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStep2Alpha(LiveData ViewModelStep2Alpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so updates that arrive during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass uses the same instance even if
        // setVariable runs at the same time.
        PvpMatcherOnboardingTutorialViewModel viewModel = mViewModel;
        // 0x40 is only set by invalidateAll, so the click listener and button text are bound once
        long initialFlag = 0x40L & dirtyFlags;
        // The button label comes from a fixed string id rather than from the view model, so it is
        // resolved only on the initial pass and stays null otherwise.
        StringDesc nextButtonValue = (initialFlag != 0) ? StringResolver.resource(StringIds.INSTANCE.getNextButton()) : null;
        StringDesc viewModelNextButtonText = null;
        StringDesc viewModelTitleTextGetValue = null;
        StringDesc viewModelSubtitleTextGetValue = null;
        float viewModelStep1AlphaGetValue = 0.0F;
        float viewModelStep2AlphaGetValue = 0.0F;
        float viewModelStep3AlphaGetValue = 0.0F;

        // 0x7f covers all seven bits, and each inner mask is an input's own bit plus 0x20 and
        // 0x40. Example: if only step-2 alpha emits, the flags are 0x10, so 0x70 matches while
        // 0x62, 0x60, 0x68, 0x61 and 0x64 do not, and only secondCard's alpha is updated.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                    ObservableData<Float> viewModelStep1Alpha = (viewModel != null) ? viewModel.getStep1Alpha() : null;
                    LiveData<Float> viewModelStep1AlphaData = (viewModelStep1Alpha != null) ? viewModelStep1Alpha.getLiveData() : null;

                    // Points slot 1 at the current LiveData, which is null when there is no view
                    // model, so that later emissions reach case 1 of onFieldChange.
                    updateLiveDataRegistration(1, viewModelStep1AlphaData);

                    // A null holder or a null value unboxes to 0, so the first card gets alpha 0,
                    // which is fully transparent.
                    viewModelStep1AlphaGetValue = ViewDataBinding.safeUnbox((viewModelStep1AlphaData != null) ? viewModelStep1AlphaData.getValue() : null);
            }
            // The next-button text is read directly and not observed, so it is refreshed only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    viewModelNextButtonText = viewModel.getNextButtonText();
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    ObservableData<Float> viewModelStep2Alpha = (viewModel != null) ? viewModel.getStep2Alpha() : null;
                    LiveData<Float> viewModelStep2AlphaData = (viewModelStep2Alpha != null) ? viewModelStep2Alpha.getLiveData() : null;

                    updateLiveDataRegistration(4, viewModelStep2AlphaData);

                    viewModelStep2AlphaGetValue = ViewDataBinding.safeUnbox((viewModelStep2AlphaData != null) ? viewModelStep2AlphaData.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    ObservableData<Float> viewModelStep3Alpha = (viewModel != null) ? viewModel.getStep3Alpha() : null;
                    LiveData<Float> viewModelStep3AlphaData = (viewModelStep3Alpha != null) ? viewModelStep3Alpha.getLiveData() : null;

                    updateLiveDataRegistration(3, viewModelStep3AlphaData);

                    viewModelStep3AlphaGetValue = ViewDataBinding.safeUnbox((viewModelStep3AlphaData != null) ? viewModelStep3AlphaData.getValue() : null);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    ObservableData viewModelTitleText = (viewModel != null) ? viewModel.getTitleText() : null;
                    // The holder's data is cast to MutableLiveData and its value to
                    // StringDesc. Any other type throws ClassCastException.
                    LiveData viewModelTitleTextData = (viewModelTitleText != null) ? (MutableLiveData) viewModelTitleText.liveData : null;

                    updateLiveDataRegistration(0, viewModelTitleTextData);

                    // With no holder or no value, the title stays null.
                    viewModelTitleTextGetValue = (viewModelTitleTextData != null) ? (StringDesc) viewModelTitleTextData.getValue() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    ObservableData viewModelSubtitleText = (viewModel != null) ? viewModel.getSubtitleText() : null;
                    LiveData viewModelSubtitleTextData = (viewModelSubtitleText != null) ? (MutableLiveData) viewModelSubtitleText.liveData : null;

                    updateLiveDataRegistration(2, viewModelSubtitleTextData);

                    viewModelSubtitleTextGetValue = (viewModelSubtitleTextData != null) ? (StringDesc) viewModelSubtitleTextData.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // setAlpha needs API level 11, so on older builds the alpha is not set.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.firstCard.setAlpha(viewModelStep1AlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.secondCard.setAlpha(viewModelStep2AlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.thirdCard.setAlpha(viewModelStep3AlphaGetValue);
            }
        }
        // The click listener and the fixed label are attached only on the initial pass, and later
        // passes leave them as they are.
        if (initialFlag != 0) {
            this.mboundView7.setOnClickListener(mCallback6);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.mboundView7, nextButtonValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.nextButtonLabel, viewModelNextButtonText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleLabel, viewModelSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.titleLabel, viewModelTitleTextGetValue);
        }
    }

    /**
     * Handles clicks from mCallback6. The view model is read at click time, so a replaced view
     * model receives the click, and a click while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        PvpMatcherOnboardingTutorialViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onNextButtonClicked();
        }
    }
}
