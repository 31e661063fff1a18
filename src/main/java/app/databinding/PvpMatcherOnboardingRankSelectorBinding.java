/*
 * Binds an onboarding screen with title, description, a primary button, a scrolling content area
 * and a progress bar to a view model. Static texts and the button listener are applied on the
 * initial bind (bit 0x8). The view model's display-content and loading observables are read
 * through their LiveData, registered in local field slots 1 and 0; a change there sets bit 0x2 or
 * 0x1 in onFieldChange and schedules another executeBindings. Setting a new view model sets 0x4,
 * which re-reads and re-registers both LiveData. Button taps go to whichever view model is bound
 * at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.battle.matcher.PvpMatcherOnboardingRankSelectorViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.pokemate.R;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.StringDesc;

public class PvpMatcherOnboardingRankSelectorBinding extends RankSelectorOnboardingBinding
        implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the video card needs an id mapping (slot 7); it is handed to the superclass and not
        // bound here.
        sViewsWithIds.put(R.id.cvVideoWrapper, 7);
    }
    
    // dirty flags: 0x1 isLoading, 0x2 isContentVisible, 0x4 view model, 0x8 initial binding
    public long mDirtyFlags = -1L;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final PrimaryButton primaryButton;
    @Nullable
    public final View.OnClickListener mCallback;
    
    public PvpMatcherOnboardingRankSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: 0 root, 1 scroll view, 2 title, 3 description, 4 button area,
        // 5 primary button, 6 progress bar, 7 video card.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PvpMatcherOnboardingRankSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the loading LiveData and slot
        // 1 the content-visible LiveData.
        super(bindingComponent, root, 2, (ButtonArea) bindings[4], (CardView) bindings[7], (ProgressBar) bindings[6],
                (TextView) bindings[3], (TextView) bindings[2]);
        this.buttonArea.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.primaryButton = (PrimaryButton) bindings[5];
        this.primaryButton.setTag(null);
        this.progressBar.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces all pending bits with the initial bit; executeBindings treats 0x8 as
                // dirtying every value it computes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.viewModel = (PvpMatcherOnboardingRankSelectorViewModel) variable;
            synchronized(this) {
                // Bit 0x4 makes both LiveData values be re-read from the new view model and
                // re-registered.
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
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; unknown
        // slots report no change.
        switch (localFieldId) {
        case 0 :
            return OnChangedisLoading((LiveData<?>) object, fieldId);
        case 1 :
            return OnChangedisContentVisible((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean OnChangedisLoading(LiveData<?> isLoading, int fieldId) {
        // 0: the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean OnChangedisContentVisible(LiveData<?> isContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        PvpMatcherOnboardingRankSelectorViewModel viewModel = this.viewModel;

        // A tap while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSelectRankingClicked();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PvpMatcherOnboardingRankSelectorViewModel viewModel = this.viewModel;
        // staticFlags is nonzero only on the initial bind, so the three string lookups happen once
        // per invalidateAll.
        long staticFlags = dirtyFlags & 0x8L;
        StringDesc titleTextValue;
        StringDesc primaryButtonTextValue;
        StringDesc descriptionTextValue;
        if (staticFlags != 0) {
            titleTextValue = StringResolver.resource(StringIds.INSTANCE.getRankSelectorTitle());
            primaryButtonTextValue = StringResolver.resource(StringIds.INSTANCE.getRankSelectorButton());
            descriptionTextValue = StringResolver.resource(StringIds.INSTANCE.getRankSelectorDescription());
        }
        else {
            titleTextValue = null;
            primaryButtonTextValue = null;
            descriptionTextValue = null;
        }
        boolean viewModelIsContentVisibleGetValue = false;
        boolean viewModelIsLoadingGetValue;
        // 0xf covers all four bits; the inner masks then select which observable each dependency
        // set touches.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe is content 0x2, view model 0x4 and initial 0x8. Example: dirtyFlags 0x1 (only
            // loading changed) gives 0x1 & 0xe = 0, so content visibility is skipped, while 0x1 &
            // 0xd = 1 re-reads loading.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableData<Boolean> viewModelIsContentVisible;
                if (viewModel != null) {
                    viewModelIsContentVisible = viewModel.getDisplayContent();
                }
                else {
                    viewModelIsContentVisible = null;
                }
                LiveData<Boolean> isContentVisibleLiveData;
                if (viewModelIsContentVisible != null) {
                    isContentVisibleLiveData = viewModelIsContentVisible.getLiveData();
                }
                else {
                    isContentVisibleLiveData = null;
                }
                // Registering slot 1 with the current LiveData, or null, drops the observer on any
                // earlier one, so a replaced view model no longer triggers rebinds.
                updateLiveDataRegistration(1, isContentVisibleLiveData);
                // safeUnbox turns a missing view model, observable or value into false, which
                // hides the content.
                viewModelIsContentVisibleGetValue = ViewDataBinding.safeUnbox(isContentVisibleLiveData != null ? isContentVisibleLiveData.getValue() : null);
            }
            else {
                // This false never reaches a view, because visibility is applied only under the
                // same 0xe mask.
                viewModelIsContentVisibleGetValue = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableData viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoading();
                }
                else {
                    viewModelIsLoading = null;
                }
                LiveData isLoadingLiveData;
                if (viewModelIsLoading != null) {
                    isLoadingLiveData = (MutableLiveData) viewModelIsLoading.liveData;
                }
                else {
                    isLoadingLiveData = null;
                }
                // Slot 0 is the loading LiveData; the raw cast keeps getValue typed as Boolean
                // below.
                updateLiveDataRegistration(0, isLoadingLiveData);
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(isLoadingLiveData != null ? (Boolean) isLoadingLiveData.getValue() : null);
            }
            else {
                viewModelIsLoadingGetValue = false;
            }
        }
        else {
            viewModelIsLoadingGetValue = false;
        }
        // Each view update uses the same mask that gated computing its value, so placeholder false
        // values are never applied.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.buttonArea, viewModelIsContentVisibleGetValue);
            ViewBindingAdaptersKt.setVisibleIf(this.scrollView, viewModelIsContentVisibleGetValue);
        }
        if (staticFlags != 0) {
            // The listener is attached only on the initial bind; the handler itself reads the
            // current view model at tap time.
            this.primaryButton.setOnClickListener(mCallback);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, primaryButtonTextValue);
            WidgetBindingAdaptersKt.setTextValue(this.descriptionView, descriptionTextValue);
            WidgetBindingAdaptersKt.setTextValue(this.titleView, titleTextValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, viewModelIsLoadingGetValue);
        }
    }
}
