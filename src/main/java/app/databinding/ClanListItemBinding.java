/*
 * Binds a list item to a UserLastMessageItemViewModel; the item is a FrameLayout holding two
 * included layouts, a conversation row and a joined-clan row, each shown according to its own
 * LiveData<Boolean> flag. setVariable stores the view model, and changes to the two flags arrive
 * through onFieldChange. Both paths only set bits in mDirtyFlags under the object lock and ask for
 * a rebind. executeBindings then takes the bits and re-reads only what they cover. It hands the
 * conversation and clan view models to the two child bindings, sets each child's visibility from
 * its flag, and runs the children's bindings last.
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

import app.clan4.JoinedClanViewModel;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import conversation.ConversationItemState;
import me.dravomex.clan.list.UserLastMessageItemViewModel;
import me.pokemate.R;

public class ClanListItemBinding extends UserLastMessageItemBinding {
    
    /**
     * Layout index 0, the root FrameLayout, includes item_conversation as binding slot 1 and
     * item_user_joined_clan as slot 2. mapBindings reads this table to fill those slots with child
     * bindings, and the size 3 matches the slot count passed there.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
                new String[] {"item_conversation", "item_user_joined_clan"},
                new int[] {1, 2},
                new int[] {R.layout.item_conversation, R.layout.item_user_joined_clan});
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Child binding for the included conversation layout; it gets its view model and visibility
     * from executeBindings.
     */
    @Nullable
    public final ConversationItemBinding mboundView1;
    @Nullable
    public final DetailListBinding mboundView2;

    /**
     * mapBindings walks the root's view tree once and returns the 3-slot array that the private
     * constructor unpacks by index.
     */
    public ClanListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ClanListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots; it matches local field ids 0 and 1 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView1 = (ConversationItemBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (DetailListBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Runs last so every field above is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Assigning 0x8 instead of OR-ing replaces the initial -1 and any partial bits. 0x8 is part of
     * every mask executeBindings tests (0xf, 0xe, 0xd, 0xc), so the next pass re-reads and
     * re-applies everything. The two children are invalidated as well, so their whole content is
     * rebound too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either child still has dirty bits; the checks stop
     * at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 62 is accepted: it is stored as the item view model and sets bit 0x4.
     * Because 0x4 is in all three masks, a new view model refreshes both visibilities and both
     * child view models. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            mViewModel = (UserLastMessageItemViewModel) variable;
            synchronized(this) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids match the first argument of updateLiveDataRegistration: 0 is the
     * conversation-visibility LiveData and 1 the clan-visibility one. A true return lets the base
     * class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsConversationVisible((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsClanVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsConversationVisible(LiveData<Boolean> ViewModelIsConversationVisible, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and leaves the flags as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsClanVisible(LiveData<Boolean> ViewModelIsClanVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a change that arrives while views are being
     * written sets fresh bits for the next pass. Example: a clan-visibility change alone sets 0x2.
     * 0x2 & 0xe is nonzero, while 0x2 & 0xd and 0x2 & 0xc are zero, so only the clan row's
     * visibility is re-read and applied.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsConversationVisibleGetValue = false;
        boolean viewModelIsClanVisibleGetValue = false;
        ConversationItemState viewModelConversationViewModel = null;
        JoinedClanViewModel viewModelClanViewModel = null;
        LiveData<Boolean> viewModelIsConversationVisible = null;
        LiveData<Boolean> viewModelIsClanVisible = null;
        ObservableData<Boolean> viewModelIsConversationVisibleAndroidxLifecycleLiveDataBooleanObjectNull = null;
        ObservableData<Boolean> viewModelIsClanVisibleAndroidxLifecycleLiveDataBooleanObjectNull = null;
        UserLastMessageItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {

                    // With a null view model the whole chain stays null. The registration below
                    // then drops any earlier observer, and the flag falls back to false.
                    if (viewModel != null) {
                        // read viewModel.isClanVisible
                        viewModelIsClanVisibleAndroidxLifecycleLiveDataBooleanObjectNull = viewModel.isClanVisible;
                    }


                    if (viewModelIsClanVisibleAndroidxLifecycleLiveDataBooleanObjectNull != null) {
                        // read viewModel.isClanVisible.liveData
                        viewModelIsClanVisible = viewModelIsClanVisibleAndroidxLifecycleLiveDataBooleanObjectNull.liveData;
                    }
                    // Re-registering on each pass moves the observer from a replaced LiveData to
                    // the current one; slot 1 routes its changes to
                    // onChangeViewModelIsClanVisible, which sets 0x2.
                    updateLiveDataRegistration(1, viewModelIsClanVisible);


                    if (viewModelIsClanVisible != null) {
                        // read viewModel.isClanVisible.liveData.getValue()
                        viewModelIsClanVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsClanVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConversationVisible
                        viewModelIsConversationVisibleAndroidxLifecycleLiveDataBooleanObjectNull = viewModel.isConversationVisible;
                    }


                    if (viewModelIsConversationVisibleAndroidxLifecycleLiveDataBooleanObjectNull != null) {
                        // read viewModel.isConversationVisible.liveData
                        viewModelIsConversationVisible = viewModelIsConversationVisibleAndroidxLifecycleLiveDataBooleanObjectNull.liveData;
                    }
                    // Slot 0 pairs with case 0 in onFieldChange, which sets 0x1.
                    updateLiveDataRegistration(0, viewModelIsConversationVisible);


                    if (viewModelIsConversationVisible != null) {
                        // read viewModel.isConversationVisible.liveData.getValue()
                        viewModelIsConversationVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsConversationVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.conversationViewModel
                        viewModelConversationViewModel = viewModel.conversationViewModel;
                        // read viewModel.clanViewModel
                        viewModelClanViewModel = viewModel.clanViewModel;
                    }
            }
        }
        // Child view models are replaced only when the item view model changed or everything was
        // invalidated, since 0xc is just those two bits.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setViewModel(viewModelConversationViewModel);
            this.mboundView2.setItem(viewModelClanViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.mboundView1.getRoot(), viewModelIsConversationVisibleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.mboundView2.getRoot(), viewModelIsClanVisibleGetValue);
        }
        // Children run their bindings after their inputs were set above, so one pass brings the
        // whole item up to date.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
