/*
 * Binds a UserClanListViewModel to a LinearLayout holding two TextViews. titleView follows the
 * view model's createClanButtonLabel LiveData, while subtitleView is written from a fixed string
 * resource formatted with the argument 0. The label is the only observed source, in local field
 * slot 0 with dirty bit 0x1. Setting the view model sets 0x2, and invalidateAll sets 0x4.
 * executeBindings builds and writes the subtitle only on a 0x4 pass, because that text reads
 * nothing from the view model, and refreshes the title whenever any bit is set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.listeners2.WidgetBindingAdaptersKt;

public class UserClanListBinding3 extends UserClanListBinding2 {

    /**
     * Slots 1 and 2 of the bindings array. The base constructor receives no views, so this class
     * keeps both TextViews in its own fields.
     */
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;

    public UserClanListBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Fills a 3-slot array by binding tag: slot 0 is the LinearLayout root, whose tag is only
        // cleared, slot 1 is titleView and slot 2 is subtitleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private UserClanListBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // One local field slot, used only for createClanButtonLabel.
        super(bindingComponent, root, 1
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 selects both blocks in executeBindings, so it refreshes both the title
                // and the fixed subtitle.
                mDirtyFlags = 0x4L;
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
        // Id 62 stores the view model, sets bit 0x2, notifies callbacks for 62 and requests a
        // rebind. Bit 0x2 reaches only the title block, so the subtitle is not rewritten.
        if (62 == variableId) {
            this.mViewModel = (me.dravomex.clan.list.UserClanListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
                return onChangeViewModelCreateClanButtonLabel((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCreateClanButtonLabel(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ViewModelCreateClanButtonLabel, int fieldId) {
        // A change from the label's LiveData arrives with field id 0 and sets bit 0x1, which the
        // 0x7 mask picks up on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        dev.icerock.moko.resources.desc.StringDesc viewModelCreateClanButtonLabelGetValue = null;
        dev.icerock.moko.resources.desc.ResourceStringDesc subtitleViewJoinedClansTitle = null;
        me.dravomex.clan.list.UserClanListViewModel viewModel = mViewModel;
        app.observable.ObservableData<dev.icerock.moko.resources.desc.StringDesc> viewModelCreateClanButtonLabelObservable = null;
        androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> viewModelCreateClanButtonLabel = null;

        // The resource is resolved only on 0x4 passes. On other passes this local stays null, and
        // the later dereference is still guarded because the subtitle write uses the same 0x4
        // test.
        if ((dirtyFlags & 0x4L) != 0) {

            subtitleViewJoinedClansTitle = app.observable.StringResolver.resource(app.icons.StringIds.INSTANCE.getJoinedClansTitle());
        }
        // Mask 0x7 covers all three bits, so this read runs on every pass that has any dirty bit.
        // For example, a label change alone gives 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.createClanButtonLabel
                            viewModelCreateClanButtonLabelObservable = viewModel.getCreateClanButtonLabel();
                        }
                        if (viewModelCreateClanButtonLabelObservable != null) {
                            viewModelCreateClanButtonLabel = viewModelCreateClanButtonLabelObservable.getLiveData();
                        }
                // A null LiveData, from no view model or no ObservableData, clears slot 0, and
                // titleView then receives a null StringDesc.
                updateLiveDataRegistration(0, viewModelCreateClanButtonLabel);


                if (viewModelCreateClanButtonLabel != null) {
                    // read viewModel.createClanButtonLabel.getValue()
                    viewModelCreateClanButtonLabelGetValue = viewModelCreateClanButtonLabel.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            WidgetBindingAdaptersKt.setTextValue(this.titleView, viewModelCreateClanButtonLabelGetValue);
        }
        // The string resource id from the resolved resource is formatted with the integer 0, and
        // the result goes to setTextValue. The write repeats only after invalidateAll, never on
        // view-model or label changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // the title takes the count of joined clans (as the joined header's does): this row shows while none is joined
            WidgetBindingAdaptersKt.setTextValue(this.subtitleView, me.dravomex.extensions.MokoExtensionsKt.format(subtitleViewJoinedClansTitle.getStringRes(), 0));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.createClanButtonLabel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
