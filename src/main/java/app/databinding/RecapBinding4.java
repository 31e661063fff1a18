/*
 * Binds the recap screen's share button and progress bar to its view model. Both views follow the
 * model's shareEnabled value, read through two separate LiveData registrations: slot 1 drives the
 * button's enabled state and slot 0 drives the progress bar's visibility, so a change seen on one
 * slot refreshes only its own view. The share text and the click listener are set only on a full
 * invalidation. A click is forwarded to the model's share handler when a model is set.
 */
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

import me.dravomex.design.SecondaryButton;
import me.dravomex.recap.RecapViewModel;
import me.pokemate.R;
import me.relex.circleindicator.CircleIndicator;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;
import me.pokemate.generated.callback.OnClickListener;

public class RecapBinding4 extends RecapBinding3 implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The pager and the indicator are given ids so they can be mapped to slots 3 and 4 and
        // handed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpRecap, 3);
        sViewsWithIds.put(R.id.ciRecap, 4);
    }

    /**
     * Bits: 0x1 slot 0 LiveData changed, 0x2 slot 1 LiveData changed, 0x4 view model replaced, 0x8
     * full invalidation.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener clickListener;

    public RecapBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RecapBinding4(DataBindingComponent bindingComponent, View root, Object[] mapped) {
        // Two observable slots are reserved for the two shareEnabled registrations; mapped slots
        // 1, 4, 2 and 3 are the submit button, indicator, progress bar and pager, in the parent's
        // argument order.
        super(bindingComponent, root, 2, (SecondaryButton) mapped[1], (CircleIndicator) mapped[4], (ProgressBar) mapped[2],
                (ViewPager) mapped[3]);
        this.submitButton.setTag(null);
        ((ConstraintLayout) mapped[0]).setTag(null);
        this.progressBar.setTag(null);

        setRootTag(root);

        // Id 1 is passed back as viewId; the click handler does not read it.
        this.clickListener = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask tested in executeBindings, so it forces a full pass.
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
            this.mRecapViewModel = (RecapViewModel) variable;
            synchronized (this) {
                // 0x4 matches both 0xe and 0xd, so a new model refreshes the button and the
                // progress bar but not the share text or the listener.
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
        // Slot 0 is the progress-bar registration and slot 1 is the button registration; each one
        // marks only its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeRecapViewModelShareEnabledLive((LiveData) object, fieldId);
            case 1 :
                return onChangeRecapViewModelShareEnabled((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecapViewModelShareEnabledLive(LiveData RecapViewModelShareEnabledLive, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id returns false.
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
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass is kept for the next one.
            this.dirtyFlags = 0;
        }
        boolean recapViewModelShareEnabledLiveGetValue = false;
        boolean recapViewModelShareEnabledGetValue = false;
        RecapViewModel recapViewModel = this.mRecapViewModel;
        StringDesc stringsTextShare = null;

        if ((dirtyFlags & 0x8L) != 0) {
            stringsTextShare = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getShare());
        }
        // 0xf is the union of the two inner masks, so this block runs when either view needs a new
        // value.
        if ((dirtyFlags & 0xfL) != 0) {
            // For example, an update on slot 1 sets 0x2. 0x2 & 0xe is nonzero but 0x2 & 0xd is
            // zero, so only the button's value is read again.
            if ((dirtyFlags & 0xeL) != 0) {

                ObservableData recapViewModelShareEnabled = null;
                if (recapViewModel != null) {
                    recapViewModelShareEnabled = recapViewModel.shareEnabled;
                }
                LiveData recapViewModelShareEnabledLiveData = null;
                if (recapViewModelShareEnabled != null) {
                    recapViewModelShareEnabledLiveData = (MutableLiveData) recapViewModelShareEnabled.liveData;
                }
                // Registering on each pass follows the current model's LiveData and drops the
                // observer when there is no model.
                updateLiveDataRegistration(1, recapViewModelShareEnabledLiveData);


                // safeUnbox turns a missing model, a missing LiveData or a null value into false,
                // which disables the button.
                recapViewModelShareEnabledGetValue = ViewDataBinding.safeUnbox((recapViewModelShareEnabledLiveData != null) ? ((Boolean) recapViewModelShareEnabledLiveData.getValue()) : (null));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                ObservableData<Boolean> recapViewModelShareEnabledLive = null;
                if (recapViewModel != null) {
                    recapViewModelShareEnabledLive = recapViewModel.shareEnabled;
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
        // The click listener and the share text depend on no model value, so they are set only on
        // a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.submitButton, stringsTextShare);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, recapViewModelShareEnabledLiveGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // The model is read once into a local; when no model is set, the click does nothing.
        RecapViewModel viewModel = this.mRecapViewModel;
        boolean viewModelNonNull = viewModel != null;


        if (viewModelNonNull) {
            viewModel.onShareButtonClicked();
        }
    }

}
