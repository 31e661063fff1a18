/*
 * Binds a screen that includes a toolbar layout and a rate-user layout plus a footer text to a
 * view model exposing three observables: the current rate-user view model, a screen title and a
 * subtitle. Each observable's LiveData is registered in its own local field slot (0 rate user, 1
 * subtitle, 2 title), and slot 3 is reserved for the toolbar binding; a change sets the matching
 * dirty bit. executeBindings recomputes only values whose mask contains a dirty bit, pushes them
 * into the included bindings or the footer, then runs the included bindings. Invalidation, pending
 * checks and lifecycle owner fan out to both included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.userrating.rate.SolvaTixViewModel;
import me.dravomex.userrating.rate.RateUserViewModel;
import me.pokemate.R;

public class SolvaTixBinding2 extends SolvaTixBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    static {
        // Four slots; the root (index 0) includes the toolbar layout in slot 2 and the rate-user
        // layout in slot 3; slot 1 is the footer text.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_bound_toolbar_desc", "fragment_rate_user"},
            new int[] {2, 3},
            new int[] {R.layout.view_bound_toolbar_desc, R.layout.fragment_rate_user});
    }
    
    // dirty flags: 0x1 current rate user view model, 0x2 subtitle, 0x4 screen title, 0x8 toolbar, 0x10 view model, 0x20 initial binding
    public long mDirtyFlags = -1L;
    @Nullable
    public final RateUserBinding2 rateUserBinding;
    
    public SolvaTixBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private SolvaTixBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4, (ToolbarBinding3) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rateUserBinding = (RateUserBinding2) bindings[3];
        // Linking each child to this binding routes the child's rebind requests through this
        // parent.
        setContainedBinding(this.rateUserBinding);
        setContainedBinding(this.toolbar);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only the parent flag is reset here; the children are invalidated next so the
                // whole tree rebinds.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        rateUserBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after this binding's own flags and outside the lock, so pending
        // work in either child counts too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (rateUserBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.viewModel = (SolvaTixViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
        // Case numbers are the slots passed to updateLiveDataRegistration; slot 3 maps to the
        // toolbar binding.
        switch (localFieldId) {
        case 0 :
            return OnChangedcurrentRateUserViewModel((LiveData<?>) object, fieldId);
        case 1 :
            return OnChangedsubtitle((LiveData<?>) object, fieldId);
        case 2 :
            return OnChangedscreenTitle((LiveData<?>) object, fieldId);
        case 3 :
            return OnChangedtoolbar((ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean OnChangedcurrentRateUserViewModel(LiveData<?> currentRateUserViewModel, int fieldId) {
        // 0: the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean OnChangedsubtitle(LiveData<?> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean OnChangedscreenTitle(LiveData<?> screenTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean OnChangedtoolbar(ToolbarBinding3 toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is outside every mask in executeBindings (0x37, 0x31, 0x34, 0x32),
                    // so a toolbar-only change only reaches the final calls that execute the
                    // children.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so LiveData they observe follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.rateUserBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SolvaTixViewModel viewModel = this.viewModel;
        StringDesc viewModelSubtitleValue = null;
        RateUserViewModel viewModelCurrentRateUserViewModelGetValue = null;
        StringDesc viewModelScreenTitleValue;

        // 0x37 is initial 0x20, view model 0x10, title 0x4, subtitle 0x2 and rate user 0x1.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x31 is initial, view model and rate-user LiveData. Example: dirtyFlags 0x2
            // (subtitle only) gives 0x2 & 0x31 = 0, so the rate-user value is not re-read, while
            // 0x2 & 0x32 = 2 re-reads the subtitle.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableData<RateUserViewModel> viewModelCurrentRateUserViewModel;
                if (viewModel != null) {
                    viewModelCurrentRateUserViewModel = viewModel.getCurrentRateUserViewModel();
                }
                else {
                    viewModelCurrentRateUserViewModel = null;
                }
                LiveData<RateUserViewModel> currentRateUserViewModelLiveData;
                if (viewModelCurrentRateUserViewModel != null) {
                    currentRateUserViewModelLiveData = viewModelCurrentRateUserViewModel.getLiveData();
                }
                else {
                    currentRateUserViewModelLiveData = null;
                }
                // Re-registering slot 0 moves observation to the current LiveData, or drops it
                // when the view model or observable is null.
                updateLiveDataRegistration(0, currentRateUserViewModelLiveData);
                if (currentRateUserViewModelLiveData != null) {
                    viewModelCurrentRateUserViewModelGetValue = currentRateUserViewModelLiveData.getValue();
                }
                else {
                    viewModelCurrentRateUserViewModelGetValue = null;
                }
            }
            else {
                viewModelCurrentRateUserViewModelGetValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableData<StringDesc> viewModelScreenTitle;
                if (viewModel != null) {
                    viewModelScreenTitle = viewModel.getScreenTitle();
                }
                else {
                    viewModelScreenTitle = null;
                }
                LiveData<StringDesc> screenTitleLiveData;
                if (viewModelScreenTitle != null) {
                    screenTitleLiveData = viewModelScreenTitle.getLiveData();
                }
                else {
                    screenTitleLiveData = null;
                }
                // Slot 2 holds the title LiveData; its value is handed to the toolbar's
                // setViewModel below.
                updateLiveDataRegistration(2, screenTitleLiveData);
                if (screenTitleLiveData != null) {
                    viewModelScreenTitleValue = screenTitleLiveData.getValue();
                }
                else {
                    viewModelScreenTitleValue = null;
                }
            }
            else {
                viewModelScreenTitleValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableData<StringDesc> viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                else {
                    viewModelSubtitle = null;
                }
                LiveData<StringDesc> subtitleLiveData;
                if (viewModelSubtitle != null) {
                    subtitleLiveData = viewModelSubtitle.getLiveData();
                }
                else {
                    subtitleLiveData = null;
                }
                updateLiveDataRegistration(1, subtitleLiveData);
                if (subtitleLiveData != null) {
                    // When the LiveData is null the value keeps its initial null, so the footer is
                    // set to null.
                    viewModelSubtitleValue = subtitleLiveData.getValue();
                }
            }
        }
        else {
            viewModelSubtitleValue = null;
            viewModelScreenTitleValue = null;
        }
        // Each push uses the mask that computed its value, so children are only updated when their
        // input may have changed.
        if ((dirtyFlags & 0x31L) != 0) {
            this.rateUserBinding.setViewModel(viewModelCurrentRateUserViewModelGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.toolbar.setViewModel(viewModelScreenTitleValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.footerText, viewModelSubtitleValue);
        }
        // Runs the children's pending bindings in this same pass, so values just pushed into them
        // reach their views now.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.rateUserBinding);
    }
}
