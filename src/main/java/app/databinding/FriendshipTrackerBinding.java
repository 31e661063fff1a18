/*
 * Binds a friendship tracker row: an action button plus an included common layout whose own
 * binding receives the row's TrackerRequestItemViewModel. setVariable stores the model under id 62
 * and sets bit 0x2. executeBindings passes the model to the included binding, and on a full rebind
 * it also sets the button's text and listener. It then runs the included binding's pending work in
 * the same pass. A button click reads the model's selectedItem at that moment and hands it to its
 * onItemSelected callback.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.friendship4.TrackerRequestItemViewModel;
import app.icons.StringIds;
import app.observable.StringResolver;
import me.dravomex.design.TextButton;
import me.dravomex.network.model.FriendshipTrackerRequestItem;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class FriendshipTrackerBinding extends OwnerInfoItemBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts includedLayouts;

    static {
        // The root (index 0) includes the common item layout, whose binding sits at index 2 of the
        // three-entry bindings array.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0,
                new String[]{"item_friendship_tracker_common"},
                new int[]{2},
                new int[]{R.layout.item_friendship_tracker_common});
    }

    // views
    @NonNull
    public final TextButton actionButton;
    @Nullable
    public final View.OnClickListener clickListener;

    // dirty flag
    public long mDirtyFlags = -1;


    public FriendshipTrackerBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , includedLayouts, (android.util.SparseIntArray) null));
    }

    private FriendshipTrackerBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // One observable slot (id 0) is kept for the included binding, and setContainedBinding
        // registers it there so its changes reach onFieldChange.
        super(bindingComponent, root, 1
                , (FriendshipTrackerItemBinding3) bindings[2]
        );
        setContainedBinding(this.ownerInfo);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton = (TextButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOwnerInfo((FriendshipTrackerItemBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackerRequestItemViewModel dataModel = mDataModel;
        ResourceStringDesc singleTextBindingAdapterResolve = null;
        // Bits: 0x1 included binding changed, 0x2 new data model, 0x4 full rebind. The button text
        // is resolved only on a full rebind and is applied under the same test.
        if ((dirtyFlags & 0x4L) != 0) {
            singleTextBindingAdapterResolve = StringResolver.resource(StringIds.INSTANCE.getTrackerRequestAction());
        }
        // 0x6 means that either a new model or a full rebind pushes the current model, possibly
        // null, into the included binding.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ownerInfo.setItem(dataModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
            app.listeners2.ViewBindingAdaptersKt.setTextButtonText(this.actionButton, singleTextBindingAdapterResolve);
        }

        // Runs the included binding's pending updates now, so its views show the model set above
        // in this same pass.
        executeBindingsOn(ownerInfo);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Resetting to 0x4 and invalidating the child keeps both levels in step after a full
        // invalidation.
        ownerInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings is what flushes it.
        if (ownerInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (62 == variableId) {
            this.mDataModel = (TrackerRequestItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included binding's LiveData observers follow the same
        // lifecycle.
        ownerInfo.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeOwnerInfo(FriendshipTrackerItemBinding3 Ownerinfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only one listener exists, so sourceId is not checked. A missing model or a null
        // selectedItem makes the click do nothing.
        TrackerRequestItemViewModel dataModel = mDataModel;
        if (dataModel != null) {
            // read dataModel.selectedItem
            FriendshipTrackerRequestItem dataModelSelectedItem = dataModel.selectedItem;
            if (dataModelSelectedItem != null) {
                dataModel.onItemSelected.invoke(dataModelSelectedItem);
            }
        }
    }
}
