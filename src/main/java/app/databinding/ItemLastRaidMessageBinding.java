/*
 * Drives a FrameLayout that holds two included bindings from one LastRaidMessageBinder. It hands
 * each child its own part of the binder and shows or hides each child's root from a LiveData flag.
 * Flag changes arrive through onFieldChange and a new binder through setVariable. Each pass ends
 * by running the children's pending bindings, so they render the values just handed to them in the
 * same pass. invalidateAll, hasPendingBindings and setLifecycleOwner forward to both children,
 * which keeps parent and children in step.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.conversation.LastRaidMessageBinder;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import me.pokemate.R;

/**
 * Binds a LastRaidMessageBinder to item_last_raid_message: the elite raid gym row and the joined
 * raid room row are two includes, each shown while the binder's visibility flag for it is set.
 * Dirty bits: 0x1 eliteRaidVisible, 0x2 brideNorVisible, 0x4 a new view model, 0x8 a full rebind.
 */
public class ItemLastRaidMessageBinding extends HolderBinding {
    /**
     * Describes the includes found inside the root (index 0): slots 1 and 2 of the mapped array
     * receive the child bindings for the two listed layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Three slots in total: the root and the two includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"item_user_elite_raid_gym", "item_joined_raid_room"},
                new int[] {1, 2}, new int[] {R.layout.item_user_elite_raid_gym, R.layout.item_joined_raid_room});
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final EliteRaidGymItemBindingBase eliteRaidItem;
    @NonNull
    public final JoinedBrideNorItemBinding brideNorItem;

    public ItemLastRaidMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ItemLastRaidMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: id 0 for the elite raid flag and id 1 for the joined room flag.
        super(bindingComponent, root, 2);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.eliteRaidItem = (EliteRaidGymItemBindingBase) bindings[1];
        // A contained binding routes its rebind requests through this parent rather than
        // scheduling its own.
        setContainedBinding(this.eliteRaidItem);
        this.brideNorItem = (JoinedBrideNorItemBinding) bindings[2];
        setContainedBinding(this.brideNorItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full pass also rewrites every view inside both
        // included rows.
        eliteRaidItem.invalidateAll();
        brideNorItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts here because executeBindings runs the children's
        // bindings.
        return eliteRaidItem.hasPendingBindings() || brideNorItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 62 is the view model id; any other id is refused and nothing changes.
        if (62 != variableId) {
            return false;
        }
        this.mViewModel = (LastRaidMessageBinder) variable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        eliteRaidItem.setLifecycleOwner(lifecycleOwner);
        brideNorItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 on ids 0 or 1 is taken: id 0 maps to 0x1 and id 1 to 0x2.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LastRaidMessageBinder viewModel = this.mViewModel;
        boolean eliteRaidVisible = false;
        boolean brideNorVisible = false;
        // 0xd is eliteRaidVisible 0x1 | view model 0x4 | full 0x8; 0xe is the same for
        // brideNorVisible.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableData<Boolean> visible = viewModel != null ? viewModel.getEliteRaidVisible() : null;
            LiveData<Boolean> liveData = visible != null ? visible.getLiveData() : null;
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a null flag, or a missing binder, into false.
            eliteRaidVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableData<Boolean> visible = viewModel != null ? viewModel.getBrideNorVisible() : null;
            LiveData<Boolean> liveData = visible != null ? visible.getLiveData() : null;
            updateLiveDataRegistration(1, liveData);
            brideNorVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        }
        // 0xc: the children get new inputs only for a new binder or a full pass, not when only a
        // flag flips.
        if ((dirtyFlags & 0xcL) != 0) {
            eliteRaidItem.setItem(viewModel != null ? viewModel.getEliteRaidController() : null);
            brideNorItem.setViewModel(viewModel != null ? viewModel.getJoinedBrideNor() : null);
        }
        // These locals stay false when their bits are clear, so the same masks guard the
        // visibility calls to avoid writing a false that was never read.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(eliteRaidItem.getRoot(), eliteRaidVisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(brideNorItem.getRoot(), brideNorVisible);
        }
        // The children run last, so they see the inputs set above in this same pass.
        executeBindingsOn(eliteRaidItem);
        executeBindingsOn(brideNorItem);
    }
}
