package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import me.dravomex.design.SecondaryButton;
import me.dravomex.network.model.RecapInfo;
import me.dravomex.network.model.RecapType;
import me.dravomex.recap.RecapViewModel;
import me.dravomex.recap.RecapViewModel$onShareButtonClicked$1$1;
import me.pokemate.R;
import me.relex.circleindicator.CircleIndicator;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdapters;
import callback.ClickCallback;

/**
 * Binds the recap screen: share button in slot 1, progress bar in slot 2, pager in slot 3 and
 * indicator in slot 4.
 */
public class RecapBinding4 extends RecapBinding3 implements ClickCallback.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Pager and indicator have ids but no expressions; the slots exist so they can be passed
        // to the superclass.
        sViewsWithIds.put(R.ViewIds.vpRecap, 3);
        sViewsWithIds.put(R.ViewIds.ciRecap, 4);
    }

    /**
     * Bits are 0x1 shareEnabledLive, 0x2 shareEnabled, 0x4 recapViewModel and 0x8 full rebind.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener clickListener;

    public RecapBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RecapBinding4(DataBindingComponent bindingComponent, View root, Object[] mapped) {
        // The 2 is the observed field count: 0 shareEnabledLive and 1 shareEnabled. Both are
        // registered in executeBindings.
        super(bindingComponent, root, 2, (SecondaryButton) mapped[1], (CircleIndicator) mapped[4], (ProgressBar) mapped[2],
                (ViewPager) mapped[3]);
        this.submitButton.setTag(null);
        ((ConstraintLayout) mapped[0]).setTag(null);
        this.progressBar.setTag(null);

        setRootTag(root);

        this.clickListener = new ClickCallback(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }


        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }


        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the view model variable
        if (62 == variableId) {
            this.recapViewModel = (RecapViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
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
                return onChangeRecapViewModelShareEnabledLive((LiveData) object, fieldId);
            case 1 :
                return onChangeRecapViewModelShareEnabled((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecapViewModelShareEnabledLive(LiveData RecapViewModelShareEnabledLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecapViewModelShareEnabled(LiveData RecapViewModelShareEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean recapViewModelShareEnabledLiveGetValue = false;
        boolean recapViewModelShareEnabledGetValue = false;
        RecapViewModel recapViewModel = this.recapViewModel;
        q9.d_2 stringsTextShare = null;

        if ((dirtyFlags & 0x8L) != 0) {
            stringsTextShare = StringResolver.getResourceDesc(StringIds.share);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe is 0x8 | 0x4 | 0x2, so shareEnabled is re-read only when it, the model, or
            // everything changed.
            if ((dirtyFlags & 0xeL) != 0) {

                ObservableData recapViewModelShareEnabled = null;
                if (recapViewModel != null) {
                    recapViewModelShareEnabled = recapViewModel.shareEnabled;
                }
                LiveData recapViewModelShareEnabledLiveData = null;
                if (recapViewModelShareEnabled != null) {
                    recapViewModelShareEnabledLiveData = (MutableLiveData) recapViewModelShareEnabled.mutableLiveData;
                }
                // Passing null drops the observer of a replaced or missing model.
                updateLiveDataRegistration(1, recapViewModelShareEnabledLiveData);


                // A null value unboxes to false, which disables the share button.
                recapViewModelShareEnabledGetValue = ViewDataBinding.safeUnbox((recapViewModelShareEnabledLiveData != null) ? ((Boolean) recapViewModelShareEnabledLiveData.getValue()) : (null));
            }
            // 0xd is 0x8 | 0x4 | 0x1, so a shareEnabled change alone does not re-read
            // shareEnabledLive.
            if ((dirtyFlags & 0xdL) != 0) {

                ObservableData<Boolean> recapViewModelShareEnabledLive = null;
                if (recapViewModel != null) {
                    recapViewModelShareEnabledLive = recapViewModel.shareEnabledLive;
                }
                LiveData<Boolean> recapViewModelShareEnabledLiveLiveData = null;
                if (recapViewModelShareEnabledLive != null) {
                    recapViewModelShareEnabledLiveLiveData = recapViewModelShareEnabledLive.getLiveData();
                }
                updateLiveDataRegistration(0, recapViewModelShareEnabledLiveLiveData);


                recapViewModelShareEnabledLiveGetValue = ViewDataBinding.safeUnbox((recapViewModelShareEnabledLiveLiveData != null) ? recapViewModelShareEnabledLiveLiveData.getValue() : (null));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.submitButton.setEnabled(recapViewModelShareEnabledGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener and label do not depend on the model, so they are set only on a full
            // rebind.
            this.submitButton.setOnClickListener(this.clickListener);
            ViewBindingAdapters.setSecondaryButtonText(this.submitButton, stringsTextShare);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The progress bar is shown only while shareEnabledLive holds true. A missing model or
            // null value hides it.
            ViewBindingAdapters.setVisibleIf(this.progressBar, recapViewModelShareEnabledLiveGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int viewId, View view) {
        // Read once, so the handler sees one model throughout.
        RecapViewModel viewModel = this.recapViewModel;
        boolean viewModelNonNull = viewModel != null;


        if (viewModelNonNull) {
            List<RecapInfo> recapInfos = viewModel.recapInfos.getValue();
            if (recapInfos == null) {
                // No recap data has been loaded yet
                return;
            }
            int selectedIndex = ((Number) viewModel.selectedIndex.getValue()).intValue();
            // Uses the pager's selected position to pick the recap to share.
            RecapInfo recapInfo = recapInfos.get(selectedIndex);
            if (recapInfo == null) {
                return;
            }
            RecapType recapType = recapInfo.recapType;
            String shareUrl = recapInfo.shareUrl;
            // Share only when the recap has a type and a non-empty share url
            if (recapType != null && shareUrl != null && shareUrl.length() != 0) {
                // Disabling sharing turns off the submit button through the 0x2 binding, so repeat
                // taps do not dispatch again.
                viewModel.shareEnabled.setValue(false);
                viewModel.events.dispatch(new RecapViewModel$onShareButtonClicked$1$1(shareUrl, recapType));
            }
        }
    }

}
