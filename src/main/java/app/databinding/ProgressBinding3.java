/*
 * Binds a progress row to a ProgressViewModel by observing six LiveData values from it: three
 * visibility booleans, an integer and two StringDesc texts. Each LiveData change arrives in
 * onFieldChange, which sets one bit in mDirtyFlags and requests a rebind. setVariable sets a
 * separate bit for a new view model, and invalidateAll sets a bit that forces everything.
 * executeBindings then takes the bits, re-reads and re-registers only the groups whose mask is
 * hit, and writes the results to the icon and the two text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import me.dravomex.progress.ProgressViewModel;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.StringDesc;
import app.observable.ObservableData;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

public class ProgressBinding3 extends ProgressBinding2 {

    /**
     * Maps the pbProgress id to slot 4 of the bindings array, so mapBindings places the progress
     * bar there by its id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbProgress, 4);
    }

    public ProgressBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the icon, 2 and 3 the text views, and 4
        // the progress bar found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProgressBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each observed LiveData, numbered as in onFieldChange and in
        // the updateLiveDataRegistration calls.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Tag clearing covers slots 0 to 3; the progress bar in slot 4 is left untouched.
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 has no data source and is contained in every mask of executeBindings, so
                // this bit alone forces a full bind.
                mDirtyFlags = 0x80L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId mirrors the registration slots: 0 displayProgressText, 1
        // progressAdditionalText, 2 progressText, 3 progress, 4 displayProgressAdditionalText, 5
        // displayProgressIcon. Each handler sets bit 1 << id, so id 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayProgressText((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressAdditionalText((LiveData<StringDesc>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressText((LiveData<StringDesc>) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelDisplayProgressAdditionalText((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDisplayProgressIcon((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayProgressText(LiveData<Boolean> ViewModelDisplayProgressText, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the binding dirty; other field ids
        // are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressAdditionalText(LiveData<StringDesc> ViewModelProgressAdditionalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(LiveData<StringDesc> ViewModelProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(LiveData<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayProgressAdditionalText(LiveData<Boolean> ViewModelDisplayProgressAdditionalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayProgressIcon(LiveData<Boolean> ViewModelDisplayProgressIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            // The new model sets 0x40, which is in all six group masks, so every LiveData is
            // re-read and re-registered against it. A null model unregisters all six, and the
            // views then receive false and null.
            this.mViewModel = (ProgressViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            // Unknown ids return false, reporting that this binding does not handle that variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so updates that arrive mid-bind set
            // fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressViewModel viewModel = this.mViewModel;
        // The three booleans default to false, and safeUnbox below also turns a null LiveData
        // value into false.
        boolean displayProgressTextUnboxed = false;
        boolean displayProgressAdditionalTextUnboxed = false;
        boolean displayProgressIconUnboxed = false;
        Integer viewModelProgressGet = null;
        StringDesc viewModelProgressTextGet = null;
        StringDesc viewModelProgressAdditionalTextGet = null;

        // 0xff is the union of all eight bits, so the whole read phase is skipped when nothing is
        // dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each group mask is its own bit plus 0x40 for a new model and 0x80 for a full
            // refresh; here 0xc1 is 0x80 | 0x40 | 0x01.
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableData<Boolean> viewModelDisplayProgressText = null;
                    if (viewModel != null) {
                        viewModelDisplayProgressText = viewModel.displayProgressText;
                    }
                    LiveData<Boolean> viewModelDisplayProgressTextLiveData = null;
                    if (viewModelDisplayProgressText != null) {
                        viewModelDisplayProgressTextLiveData = viewModelDisplayProgressText.getLiveData();
                    }
                    // Registers under local id 0, so a later value change returns as
                    // onFieldChange(0, ...). Passing null when the model or its ObservableData is
                    // absent removes the previous observer. LiveData is only observed once a
                    // lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelDisplayProgressTextLiveData);

                    displayProgressTextUnboxed = ViewDataBinding.safeUnbox(viewModelDisplayProgressTextLiveData != null ? viewModelDisplayProgressTextLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableData<Boolean> viewModelDisplayProgressAdditionalText = null;
                    if (viewModel != null) {
                        viewModelDisplayProgressAdditionalText = viewModel.displayProgressAdditionalText;
                    }
                    LiveData<Boolean> viewModelDisplayProgressAdditionalTextLiveData = null;
                    if (viewModelDisplayProgressAdditionalText != null) {
                        viewModelDisplayProgressAdditionalTextLiveData = viewModelDisplayProgressAdditionalText.getLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelDisplayProgressAdditionalTextLiveData);

                    displayProgressAdditionalTextUnboxed = ViewDataBinding.safeUnbox(viewModelDisplayProgressAdditionalTextLiveData != null ? viewModelDisplayProgressAdditionalTextLiveData.getValue() : null);
            }
            // Example: a displayProgressIcon update sets only 0x20. 0x20 & 0xe0 is non-zero, so
            // this group runs, while 0x20 masked with 0xc1, 0xd0, 0xc8, 0xc4 and 0xc2 gives zero,
            // so only the icon's visibility is written.
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableData<Boolean> viewModelDisplayProgressIcon = null;
                    if (viewModel != null) {
                        viewModelDisplayProgressIcon = viewModel.displayProgressIcon;
                    }
                    LiveData<Boolean> viewModelDisplayProgressIconLiveData = null;
                    if (viewModelDisplayProgressIcon != null) {
                        viewModelDisplayProgressIconLiveData = viewModelDisplayProgressIcon.getLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelDisplayProgressIconLiveData);

                    displayProgressIconUnboxed = ViewDataBinding.safeUnbox(viewModelDisplayProgressIconLiveData != null ? viewModelDisplayProgressIconLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableData<Integer> viewModelProgress = null;
                    if (viewModel != null) {
                        viewModelProgress = viewModel.progress;
                    }
                    LiveData<Integer> viewModelProgressLiveData = null;
                    if (viewModelProgress != null) {
                        viewModelProgressLiveData = viewModelProgress.getLiveData();
                    }
                    // The integer stays boxed; when the LiveData or its value is null, null is
                    // what reaches setSrcRes.
                    updateLiveDataRegistration(3, viewModelProgressLiveData);

                    if (viewModelProgressLiveData != null) {
                        viewModelProgressGet = viewModelProgressLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableData<StringDesc> viewModelProgressText = null;
                    if (viewModel != null) {
                        viewModelProgressText = viewModel.progressText;
                    }
                    LiveData<StringDesc> viewModelProgressTextLiveData = null;
                    if (viewModelProgressText != null) {
                        viewModelProgressTextLiveData = viewModelProgressText.getLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelProgressTextLiveData);

                    if (viewModelProgressTextLiveData != null) {
                        viewModelProgressTextGet = viewModelProgressTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableData<StringDesc> viewModelProgressAdditionalText = null;
                    if (viewModel != null) {
                        viewModelProgressAdditionalText = viewModel.progressAdditionalText;
                    }
                    LiveData<StringDesc> viewModelProgressAdditionalTextLiveData = null;
                    if (viewModelProgressAdditionalText != null) {
                        viewModelProgressAdditionalTextLiveData = viewModelProgressAdditionalText.getLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelProgressAdditionalTextLiveData);

                    if (viewModelProgressAdditionalTextLiveData != null) {
                        viewModelProgressAdditionalTextGet = viewModelProgressAdditionalTextLiveData.getValue();
                    }
            }
        }

        // Writes come after all reads, each under the same mask as its read, so a view is touched
        // only when its source was re-read in this pass.
        if ((dirtyFlags & 0xc8L) != 0) {
            // The icon's image and its visibility are written separately: 0xc8 governs the image
            // and 0xe0 the visibility.
            ViewBindingAdaptersKt.setSrcRes(this.iconView, viewModelProgressGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.iconView, displayProgressIconUnboxed);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // titleText shows progressAdditionalText and follows displayProgressAdditionalText for
            // visibility, while subtitleText below shows progressText and follows
            // displayProgressText.
            WidgetBindingAdaptersKt.setTextValue(this.titleText, viewModelProgressAdditionalTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.titleText, displayProgressAdditionalTextUnboxed);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, viewModelProgressTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.subtitleText, displayProgressTextUnboxed);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayProgressText
        flag 1 (0x2L): viewModel.progressAdditionalText
        flag 2 (0x4L): viewModel.progressText
        flag 3 (0x8L): viewModel.progress
        flag 4 (0x10L): viewModel.displayProgressAdditionalText
        flag 5 (0x20L): viewModel.displayProgressIcon
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
