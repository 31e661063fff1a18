/*
 * Binds a raid coordinator screen layout to two view models: the coordinator view model feeds a
 * header binding and eight menu item bindings, and the room view model goes to an included room
 * layout. Calling setVariable, a change in any observed LiveData, or invalidateAll sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits and
 * reads only the LiveData whose own bit or a view model bit is set. It pushes the values into the
 * child bindings and then runs each child's pending bindings. Menu item clicks reach
 * _internalCallbackOnClick with a fixed id and go to the matching coordinator view model action,
 * and do nothing while that view model is null. A lifecycle owner must be set before the LiveData
 * observers receive updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.conversation.bridenor.BrideNorViewModel;
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel;
import me.pokemate.R;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;
import app.raid3.BrideNorUtilsKt;

/**
 * Implements OnClickListener.Listener so that each per-item OnClickListener made in the
 * constructor calls back into _internalCallbackOnClick with its own id. The slot, header and
 * container fields used here come from the superclass.
 */
public class FragmentRaidCoordinatorBinding extends RaidCoordinatorBinding6 implements OnClickListener.Listener {

    /**
     * Describes which included layouts sit inside which parent view. Each setIncludes call names a
     * parent index, the include tags, the indices their bindings take in the array that
     * mapBindings builds, and the layouts to inflate.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are found by id rather than by binding tag; their array index is the value stored
     * against the id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the size of the bindings array. Indices 0 to 2 are the root and two containers, 3
        // to 12 are the included bindings, and 13 is the side bar scroll view.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root view at index 0 holds the toolbar include at index 3 and one menu item include
        // at index 11.
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar_desc", "item_raid_coordinator_menu"},
            new int[] {3, 11},
            new int[] {R.layout.view_bound_toolbar_desc,
                R.layout.item_raid_coordinator_menu});
        // The LinearLayout at index 1 holds seven more menu item includes at indices 4 to 10. With
        // index 11 that makes eight menu item bindings, all inflated from the same layout.
        sIncludes.setIncludes(1, 
            new String[] {"item_raid_coordinator_menu", "item_raid_coordinator_menu",
                "item_raid_coordinator_menu", "item_raid_coordinator_menu",
                "item_raid_coordinator_menu", "item_raid_coordinator_menu",
                "item_raid_coordinator_menu"},
            new int[] {4, 5, 6, 7, 8, 9,
                10},
            new int[] {R.layout.item_raid_coordinator_menu,
                R.layout.item_raid_coordinator_menu, R.layout.item_raid_coordinator_menu,
                R.layout.item_raid_coordinator_menu, R.layout.item_raid_coordinator_menu,
                R.layout.item_raid_coordinator_menu, R.layout.item_raid_coordinator_menu});
        // The FrameLayout at index 2 holds the room layout; its binding lands at index 12 and
        // becomes includedRoomCommon.
        sIncludes.setIncludes(2, 
            new String[] {"fragment_raid_room_common"},
            new int[] {12},
            new int[] {R.layout.fragment_raid_room_common});
        // R.id.sideBar is placed at index 13 and reaches the superclass as the ScrollView
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sideBar, 13);
    }
    /**
     * Binding of the included room layout. It gets roomViewModel in executeBindings and is
     * invalidated, checked and given the lifecycle owner along with the other children.
     */
    @Nullable
    public final BrideNorCommonBinding includedRoomCommon;
    /**
     * Set on the root of slot2; id 3 calls onRaidInfoActionClicked.
     */
    @Nullable
    public final View.OnClickListener mClickListener3;
    /**
     * Set on the root of slot7; id 7 calls onSettingsActionClicked.
     */
    @Nullable
    public final View.OnClickListener mClickListener7;
    /**
     * Set on the root of slot3, the item given the leave icon; id 8 calls onUserIntendedToLeave.
     */
    @Nullable
    public final View.OnClickListener mClickListener8;
    /**
     * Set on the root of slot1; id 4 calls onRaidCounterActionClicked.
     */
    @Nullable
    public final View.OnClickListener mClickListener4;
    /**
     * Set on the root of slot6; id 1 calls showChatScreen.
     */
    @Nullable
    public final View.OnClickListener mClickListener1;
    /**
     * Set on the root of slot8; id 5 calls onShareActionClicked.
     */
    @Nullable
    public final View.OnClickListener mClickListener5;
    /**
     * Set on the root of slot4; id 2 calls onMembersActionClicked.
     */
    @Nullable
    public final View.OnClickListener mClickListener2;
    /**
     * Set on the root of slot5; id 6 calls onMoveUpActionClicked.
     */
    @Nullable
    public final View.OnClickListener mClickListener6;


    /**
     * mapBindings walks the inflated root once and fills a 14-entry array from sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public FragmentRaidCoordinatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRaidCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 matches the local field ids 0 to 23 that onFieldChange handles. The eight
        // GenericItemBinding entries come from indices 4 to 11, and their position in this
        // argument list decides which superclass field each one lands in. Reordering them would
        // swap which menu item gets which data and which click listener.
        super(bindingComponent, root, 24
            , (GenericItemBinding) bindings[7]
            , (GenericItemBinding) bindings[6]
            , (GenericItemBinding) bindings[11]
            , (GenericItemBinding) bindings[5]
            , (GenericItemBinding) bindings[9]
            , (GenericItemBinding) bindings[4]
            , (GenericItemBinding) bindings[10]
            , (GenericItemBinding) bindings[8]
            , (ScrollView) bindings[13]
            , (ToolbarBinding3) bindings[3]
            , (FrameLayout) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The room binding is kept in this class, not in the superclass. setContainedBinding links
        // each child to this parent so that rebinds and lifecycle owner changes reach it.
        this.includedRoomCommon = (BrideNorCommonBinding) bindings[12];
        setContainedBinding(this.includedRoomCommon);
        setContainedBinding(this.slot1);
        setContainedBinding(this.slot2);
        setContainedBinding(this.slot3);
        setContainedBinding(this.slot4);
        setContainedBinding(this.slot5);
        setContainedBinding(this.slot6);
        setContainedBinding(this.slot7);
        setContainedBinding(this.slot8);
        setContainedBinding(this.headerContainer);
        // The container's tag is cleared like the two root views above. setRootTag then records
        // this binding on the root, so the binding can be looked up from the view.
        this.container.setTag(null);
        setRootTag(root);
        // Each listener carries an id from 1 to 8 that selects a case in _internalCallbackOnClick.
        // They are built here, before any executeBindings pass attaches them to the slot roots.
        mClickListener3 = new OnClickListener(this, 3);
        mClickListener7 = new OnClickListener(this, 7);
        mClickListener8 = new OnClickListener(this, 8);
        mClickListener4 = new OnClickListener(this, 4);
        mClickListener1 = new OnClickListener(this, 1);
        mClickListener5 = new OnClickListener(this, 5);
        mClickListener2 = new OnClickListener(this, 2);
        mClickListener6 = new OnClickListener(this, 6);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of every child binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4000000 is set. Every mask tested in executeBindings contains it, so
                // this one bit makes every block run and also selects the fixed icons, titles and
                // listeners. Bits set earlier are overwritten, which loses nothing because every
                // tested block runs anyway.
                mDirtyFlags = 0x4000000L;
        }
        // Children are invalidated outside the lock. Each child binds its new state when
        // executeBindingsOn runs it at the end of executeBindings.
        headerContainer.invalidateAll();
        slot6.invalidateAll();
        slot4.invalidateAll();
        slot2.invalidateAll();
        slot1.invalidateAll();
        slot8.invalidateAll();
        slot5.invalidateAll();
        slot7.invalidateAll();
        slot3.invalidateAll();
        includedRoomCommon.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    /**
     * Returns true while this binding has dirty bits or any child still has bindings pending. This
     * tells callers whether executePendingBindings would do any work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the same lock that the writers and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checking stops at the first child that has pending work.
        if (headerContainer.hasPendingBindings()) {
            return true;
        }
        if (slot6.hasPendingBindings()) {
            return true;
        }
        if (slot4.hasPendingBindings()) {
            return true;
        }
        if (slot2.hasPendingBindings()) {
            return true;
        }
        if (slot1.hasPendingBindings()) {
            return true;
        }
        if (slot8.hasPendingBindings()) {
            return true;
        }
        if (slot5.hasPendingBindings()) {
            return true;
        }
        if (slot7.hasPendingBindings()) {
            return true;
        }
        if (slot3.hasPendingBindings()) {
            return true;
        }
        if (includedRoomCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The superclass uses the owner for the LiveData observers registered in executeBindings. Each
     * child gets the same owner so its own LiveData bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerContainer.setLifecycleOwner(lifecycleOwner);
        slot6.setLifecycleOwner(lifecycleOwner);
        slot4.setLifecycleOwner(lifecycleOwner);
        slot2.setLifecycleOwner(lifecycleOwner);
        slot1.setLifecycleOwner(lifecycleOwner);
        slot8.setLifecycleOwner(lifecycleOwner);
        slot5.setLifecycleOwner(lifecycleOwner);
        slot7.setLifecycleOwner(lifecycleOwner);
        slot3.setLifecycleOwner(lifecycleOwner);
        includedRoomCommon.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts the two layout variables by id and returns false for any other id, so the caller
     * knows the variable was not set here. A value of the wrong type fails the cast with a
     * ClassCastException; null is accepted and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: coordinator view model, 62: room view model
        if (12 == variableId) {
            this.coordinatorViewModel = (RaidCoordinatorViewModel) variable;
            synchronized(this) {
                // Bit 0x1000000 is part of every coordinator LiveData mask in executeBindings. A
                // new coordinator view model therefore makes the pass read and register all its
                // LiveData again.
                mDirtyFlags |= 0x1000000L;
            }
            // Notifies property observers of this binding before the rebind is scheduled.
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (62 == variableId) {
            this.roomViewModel = (BrideNorViewModel) variable;
            synchronized(this) {
                // Bit 0x2000000 is tested only in the room binding update (mask 0x6000000), so
                // changing the room view model leaves the menu items untouched.
                mDirtyFlags |= 0x2000000L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            // Unknown ids change no state and request no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Called when an observed value under a local id changes. Each id owns one dirty bit, 1 << id,
     * which its handler below sets: id 14 sets 0x4000 and id 23 sets 0x800000. Returning true
     * tells the superclass the change needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSlot8ChatIcon((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeSlot2InfoTitleColor((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeSlot6SubTitle((LiveData<StringDesc>) object, fieldId);
            case 3 :
                return onChangeSlot8IsLoading((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeHeaderContainer((ToolbarBinding3) object, fieldId);
            case 5 :
                return onChangeSlot((GenericItemBinding) object, fieldId);
            case 6 :
                return onChangeSlot2((GenericItemBinding) object, fieldId);
            case 7 :
                return onChangeSlot3((GenericItemBinding) object, fieldId);
            case 8 :
                return onChangeSlot4((GenericItemBinding) object, fieldId);
            case 9 :
                return onChangeSlot5((GenericItemBinding) object, fieldId);
            case 10 :
                return onChangeSlot9((GenericItemBinding) object, fieldId);
            case 11 :
                return onChangeSlot2CounterInfoTabVisible((LiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeSlot2IsActionEnabled((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeSlot6ChatScreenVisible((LiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeSlot4MembersIcon((LiveData<Integer>) object, fieldId);
            case 15 :
                return onChangeSlot2InfoIcon((LiveData<Integer>) object, fieldId);
            case 16 :
                return onChangeSlot7((GenericItemBinding) object, fieldId);
            case 17 :
                return onChangeSlot4Title((LiveData<StringDesc>) object, fieldId);
            case 18 :
                return onChangeSlot2InfoScreenVisible((LiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangeSlot6((GenericItemBinding) object, fieldId);
            case 20 :
                return onChangeSlot4TitleColor((LiveData<String>) object, fieldId);
            case 21 :
                return onChangeSlot6TitleColor((LiveData<String>) object, fieldId);
            case 22 :
                return onChangeSlot4MembersScreenVisible((LiveData<Boolean>) object, fieldId);
            case 23 :
                return onChangeSlot3SubTitle((LiveData<StringDesc>) object, fieldId);
        }
        // Ids outside 0 to 23 are not observed by this binding, so nothing is marked.
        return false;
    }
    /**
     * All handlers follow one pattern. fieldId 0 means the whole observed value changed, and only
     * then is the bit set under the lock; any other fieldId returns false and causes no rebind. Id
     * 0 is registered with the chat icon LiveData, which feeds slot6.setCount.
     */
    private boolean onChangeSlot8ChatIcon(LiveData<Integer> SlotChatIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 holds the info title colour LiveData; bit 0x2 drives slot2.setText.
     */
    private boolean onChangeSlot2InfoTitleColor(LiveData<String> Slot2InfoTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * In executeBindings, id 2 holds the snackbar text LiveData; bit 0x4 drives
     * headerContainer.setViewModel.
     */
    private boolean onChangeSlot6SubTitle(LiveData<StringDesc> Slot6SubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 holds isLoading; bit 0x8 drives the visibility of slot5.
     */
    private boolean onChangeSlot8IsLoading(LiveData<Boolean> Slot8IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Ids 4 to 10, 16 and 19 receive child bindings, not LiveData. Their bits (0x10 to 0x400,
     * 0x10000 and 0x80000) are in none of the masks executeBindings tests, so setting them only
     * starts a pass in which every child runs its own pending bindings.
     */
    private boolean onChangeHeaderContainer(ToolbarBinding3 HeaderContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot(GenericItemBinding Slot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot2(GenericItemBinding Slot2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot3(GenericItemBinding Slot3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot4(GenericItemBinding Slot4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot5(GenericItemBinding Slot5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot9(GenericItemBinding Slot9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 holds displayCounterInfoTab, which decides whether slot1 is visible.
     */
    private boolean onChangeSlot2CounterInfoTabVisible(LiveData<Boolean> Slot2CounterInfoTabVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 holds isActionEnabled, which decides whether slot7 is visible.
     */
    private boolean onChangeSlot2IsActionEnabled(LiveData<Boolean> Slot2IsActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 holds displayChatScreen, which is passed to slot6.setEnabled.
     */
    private boolean onChangeSlot6ChatScreenVisible(LiveData<Boolean> Slot6ChatScreenVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 holds membersIcon, which is passed to slot4.setCount.
     */
    private boolean onChangeSlot4MembersIcon(LiveData<Integer> Slot4MembersIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 holds infoIcon, which is passed to slot2.setCount.
     */
    private boolean onChangeSlot2InfoIcon(LiveData<Integer> Slot2InfoIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Another child binding id; bit 0x10000 is not tested in executeBindings.
     */
    private boolean onChangeSlot7(GenericItemBinding Slot7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 holds titleText, which is passed to slot4.setSelectedItem.
     */
    private boolean onChangeSlot4Title(LiveData<StringDesc> Slot4Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 holds displayInfoScreen, which is passed to slot2.setEnabled.
     */
    private boolean onChangeSlot2InfoScreenVisible(LiveData<Boolean> Slot2InfoScreenVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Another child binding id; bit 0x80000 is not tested in executeBindings.
     */
    private boolean onChangeSlot6(GenericItemBinding Slot6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 holds membersTitleColor, which is passed to slot4.setText.
     */
    private boolean onChangeSlot4TitleColor(LiveData<String> Slot4TitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 holds chatTitleColor, which is passed to slot6.setText.
     */
    private boolean onChangeSlot6TitleColor(LiveData<String> Slot6TitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22 holds displayMembersScreen, which is passed to slot4.setEnabled.
     */
    private boolean onChangeSlot4MembersScreenVisible(LiveData<Boolean> Slot4MembersScreenVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 23 holds subtitleText, which is passed to slot3.setSelectedItem.
     */
    private boolean onChangeSlot3SubTitle(LiveData<StringDesc> Slot3SubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: take the dirty bits, read only the values whose bits are set, push
     * them into the children, then let each child bind. Each LiveData block is tested with a mask
     * made of its own bit plus 0x1000000 (coordinator set) and 0x4000000 (invalidateAll). Example:
     * if only the chat icon changed, dirtyFlags is 0x1. It passes the outer mask 0x5f6f80f and the
     * 0x5000001 test, so only the chat icon is read and slot6.setCount runs, while the fixed
     * values and every other block are skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // View models are read into locals once, so the whole pass uses one pair of view models
        // even if setVariable replaces them in the meantime.
        RaidCoordinatorViewModel coordinatorViewModel = this.coordinatorViewModel;
        BrideNorViewModel roomViewModel = this.roomViewModel;
        // set only by invalidateAll(): the fixed icons, titles and listeners of the menu items
        long staticFlags = 0x4000000L & dirtyFlags;
        int raidCounterIcon = 0;
        int moveUpIcon = 0;
        ResourceStringDesc chatTitle = null;
        ResourceStringDesc shareTitle = null;
        int shareIcon = 0;
        ResourceStringDesc settingsTitle = null;
        int settingsIcon = 0;
        int leaveIcon = 0;
        ResourceStringDesc moveUpTitle = null;
        ResourceStringDesc raidCounterTitle = null;
        ResourceStringDesc infoTitle = null;
        // Fixed icons and titles are resolved only when bit 0x4000000 is set. Otherwise these
        // locals keep 0 and null, but they are only applied under the same test further down, so
        // those defaults never reach a view.
        if (staticFlags != 0) {
            raidCounterIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRaidCounter());
            moveUpIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getMoveUp());
            chatTitle = StringResolver.resource(StringIds.INSTANCE.getChat());
            shareTitle = StringResolver.resource(StringIds.INSTANCE.getShare());
            shareIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getShare());
            settingsTitle = StringResolver.resource(StringIds.INSTANCE.getSettings());
            settingsIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSettings());
            leaveIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getLeave());
            moveUpTitle = StringResolver.resource(StringIds.INSTANCE.getMoveUp());
            raidCounterTitle = StringResolver.resource(StringIds.INSTANCE.getRaidCounter());
            infoTitle = StringResolver.resource(StringIds.INSTANCE.getInfo());
        }

        // Defaults for when the coordinator view model or one of its LiveData is null. The
        // Boolean, Integer, String and StringDesc values stay null, and the primitive booleans
        // stay false.
        Boolean membersScreenVisibleValue = null;
        Integer chatIconValue = null;
        Boolean chatScreenVisibleValue = null;
        Integer membersIconValue = null;
        boolean counterInfoTabVisible = false;
        Integer infoIconValue = null;
        boolean actionEnabled = false;
        StringDesc subtitleTextValue = null;
        StringDesc snackbarTextValue = null;
        StringDesc titleTextValue = null;
        String membersTitleColorValue = null;
        String infoTitleColorValue = null;
        String chatTitleColorValue = null;
        boolean loading = false;
        Boolean infoScreenVisibleValue = null;
        // 0x5f6f80f combines bits 0 to 3, 11 to 15, 17, 18 and 20 to 23 (the LiveData ids) with
        // bits 24 and 26. This whole section is skipped when only the room view model or a child
        // binding changed.
        if ((dirtyFlags & 0x5f6f80fL) != 0) {
                if ((dirtyFlags & 0x5004000L) != 0) {
                        // Each block unwraps the view model's moko LiveData with ld() to get the
                        // AndroidX LiveData that the binding can observe.
                        dev.icerock.moko.mvvm.livedata.LiveData<Integer> membersIcon = coordinatorViewModel != null ? coordinatorViewModel.getMembersIcon() : null;
                        LiveData<Integer> membersIconData = membersIcon != null ? membersIcon.ld() : null;
                        // Registering under id 14 replaces whatever LiveData was observed there
                        // before. A null LiveData, as when the view model is null, removes the
                        // observer.
                        updateLiveDataRegistration(14, membersIconData);
                        if (membersIconData != null) {
                            membersIconValue = membersIconData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5800000L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData subtitleText = coordinatorViewModel != null ? coordinatorViewModel.getSubtitleText() : null;
                        LiveData subtitleTextData = subtitleText != null ? subtitleText.ld() : null;
                        updateLiveDataRegistration(23, subtitleTextData);
                        if (subtitleTextData != null) {
                            // The raw LiveData is cast to StringDesc; a value of another type
                            // would fail here with a ClassCastException.
                            subtitleTextValue = (StringDesc) subtitleTextData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5000800L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData<Boolean> counterInfoTab = coordinatorViewModel != null ? coordinatorViewModel.getDisplayCounterInfoTab() : null;
                        LiveData<Boolean> counterInfoTabData = counterInfoTab != null ? counterInfoTab.ld() : null;
                        updateLiveDataRegistration(11, counterInfoTabData);
                        // safeUnbox turns a null Boolean into false, so slot1 is hidden while
                        // there is no view model or the LiveData holds no value.
                        counterInfoTabVisible = ViewDataBinding.safeUnbox(counterInfoTabData != null ? counterInfoTabData.getValue() : null);
                }
                if ((dirtyFlags & 0x5008000L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData<Integer> infoIcon = coordinatorViewModel != null ? coordinatorViewModel.getInfoIcon() : null;
                        LiveData<Integer> infoIconData = infoIcon != null ? infoIcon.ld() : null;
                        updateLiveDataRegistration(15, infoIconData);
                        if (infoIconData != null) {
                            infoIconValue = infoIconData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5001000L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData isActionEnabled = coordinatorViewModel != null ? coordinatorViewModel.isActionEnabled() : null;
                        LiveData isActionEnabledData = isActionEnabled != null ? isActionEnabled.ld() : null;
                        updateLiveDataRegistration(12, isActionEnabledData);
                        actionEnabled = ViewDataBinding.safeUnbox(isActionEnabledData != null ? (Boolean) isActionEnabledData.getValue() : null);
                }
                if ((dirtyFlags & 0x5002000L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData<Boolean> chatScreenVisible = coordinatorViewModel != null ? coordinatorViewModel.getDisplayChatScreen() : null;
                        LiveData<Boolean> chatScreenVisibleData = chatScreenVisible != null ? chatScreenVisible.ld() : null;
                        updateLiveDataRegistration(13, chatScreenVisibleData);
                        if (chatScreenVisibleData != null) {
                            chatScreenVisibleValue = chatScreenVisibleData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5000001L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData<Integer> chatIcon = coordinatorViewModel != null ? coordinatorViewModel.getChatIcon() : null;
                        LiveData<Integer> chatIconData = chatIcon != null ? chatIcon.ld() : null;
                        updateLiveDataRegistration(0, chatIconData);
                        if (chatIconData != null) {
                            chatIconValue = chatIconData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5000004L) != 0) {
                        // Snackbar text is registered under id 2 and later given to the header
                        // binding, not to a menu item.
                        dev.icerock.moko.mvvm.livedata.LiveData snackbarText = coordinatorViewModel != null ? coordinatorViewModel.getSnackbarText() : null;
                        LiveData snackbarTextData = snackbarText != null ? snackbarText.ld() : null;
                        updateLiveDataRegistration(2, snackbarTextData);
                        if (snackbarTextData != null) {
                            snackbarTextValue = (StringDesc) snackbarTextData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5020000L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData titleText = coordinatorViewModel != null ? coordinatorViewModel.getTitleText() : null;
                        LiveData titleTextData = titleText != null ? titleText.ld() : null;
                        updateLiveDataRegistration(17, titleTextData);
                        if (titleTextData != null) {
                            titleTextValue = (StringDesc) titleTextData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5100000L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData<String> membersTitleColor = coordinatorViewModel != null ? coordinatorViewModel.getMembersTitleColor() : null;
                        LiveData<String> membersTitleColorData = membersTitleColor != null ? membersTitleColor.ld() : null;
                        updateLiveDataRegistration(20, membersTitleColorData);
                        if (membersTitleColorData != null) {
                            membersTitleColorValue = membersTitleColorData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5040000L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData<Boolean> infoScreenVisible = coordinatorViewModel != null ? coordinatorViewModel.getDisplayInfoScreen() : null;
                        LiveData<Boolean> infoScreenVisibleData = infoScreenVisible != null ? infoScreenVisible.ld() : null;
                        updateLiveDataRegistration(18, infoScreenVisibleData);
                        if (infoScreenVisibleData != null) {
                            infoScreenVisibleValue = infoScreenVisibleData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5000002L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData<String> infoTitleColor = coordinatorViewModel != null ? coordinatorViewModel.getInfoTitleColor() : null;
                        LiveData<String> infoTitleColorData = infoTitleColor != null ? infoTitleColor.ld() : null;
                        updateLiveDataRegistration(1, infoTitleColorData);
                        if (infoTitleColorData != null) {
                            infoTitleColorValue = infoTitleColorData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5200000L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData<String> chatTitleColor = coordinatorViewModel != null ? coordinatorViewModel.getChatTitleColor() : null;
                        LiveData<String> chatTitleColorData = chatTitleColor != null ? chatTitleColor.ld() : null;
                        updateLiveDataRegistration(21, chatTitleColorData);
                        if (chatTitleColorData != null) {
                            chatTitleColorValue = chatTitleColorData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5400000L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData<Boolean> membersScreenVisible = coordinatorViewModel != null ? coordinatorViewModel.getDisplayMembersScreen() : null;
                        LiveData<Boolean> membersScreenVisibleData = membersScreenVisible != null ? membersScreenVisible.ld() : null;
                        updateLiveDataRegistration(22, membersScreenVisibleData);
                        if (membersScreenVisibleData != null) {
                            membersScreenVisibleValue = membersScreenVisibleData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5000008L) != 0) {
                        dev.icerock.moko.mvvm.livedata.LiveData isLoading = coordinatorViewModel != null ? coordinatorViewModel.isLoading() : null;
                        LiveData isLoadingData = isLoading != null ? isLoading.ld() : null;
                        updateLiveDataRegistration(3, isLoadingData);
                        // With no view model or no value, loading stays false, which hides slot5
                        // below.
                        loading = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null);
                }
        }

        // The room binding gets the room view model when it was set (0x2000000) or on
        // invalidateAll (0x4000000); the coordinator bits are not part of this mask.
        if ((dirtyFlags & 0x6000000L) != 0) {
            this.includedRoomCommon.setViewModel(roomViewModel);
        }
        // Listeners, fixed icons and titles are applied only on invalidateAll. slot2, slot4 and
        // slot6 get fewer values here because their colour, icon and enabled state come from
        // LiveData below; slot4 also takes its selected item from titleText.
        if (staticFlags != 0) {
            this.slot1.getRoot().setOnClickListener(mClickListener4);
            this.slot1.setCount(raidCounterIcon);
            // The same Boolean.FALSE goes to setEnabled on slot1, slot3, slot5, slot7 and slot8;
            // none of these follows a LiveData for that value.
            Boolean notSelected = Boolean.FALSE;
            this.slot1.setEnabled(notSelected);
            this.slot1.setSelectedItem(raidCounterTitle);
            this.slot2.getRoot().setOnClickListener(mClickListener3);
            this.slot2.setSelectedItem(infoTitle);
            this.slot3.getRoot().setOnClickListener(mClickListener8);
            // slot3 is the only slot given a fixed string through setText. The other setText calls
            // take the colour LiveData values.
            this.slot3.setText("#B00020");
            this.slot3.setCount(leaveIcon);
            this.slot3.setEnabled(notSelected);
            this.slot4.getRoot().setOnClickListener(mClickListener2);
            this.slot5.getRoot().setOnClickListener(mClickListener6);
            this.slot5.setCount(moveUpIcon);
            this.slot5.setEnabled(notSelected);
            this.slot5.setSelectedItem(moveUpTitle);
            this.slot6.getRoot().setOnClickListener(mClickListener1);
            this.slot6.setSelectedItem(chatTitle);
            this.slot7.getRoot().setOnClickListener(mClickListener7);
            this.slot7.setCount(settingsIcon);
            this.slot7.setEnabled(notSelected);
            this.slot7.setSelectedItem(settingsTitle);
            this.slot8.getRoot().setOnClickListener(mClickListener5);
            this.slot8.setCount(shareIcon);
            this.slot8.setEnabled(notSelected);
            this.slot8.setSelectedItem(shareTitle);
        }
        // Each setter below uses the same mask as the block that read its value, so it runs only
        // in a pass that has just read that value.
        if ((dirtyFlags & 0x5000800L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.slot1.getRoot(), counterInfoTabVisible);
        }
        if ((dirtyFlags & 0x5000002L) != 0) {
            this.slot2.setText(infoTitleColorValue);
        }
        if ((dirtyFlags & 0x5008000L) != 0) {
            // A null Integer is passed through unchanged when the view model or its value is
            // missing.
            this.slot2.setCount(infoIconValue);
        }
        if ((dirtyFlags & 0x5040000L) != 0) {
            this.slot2.setEnabled(infoScreenVisibleValue);
        }
        if ((dirtyFlags & 0x5800000L) != 0) {
            this.slot3.setSelectedItem(subtitleTextValue);
        }
        if ((dirtyFlags & 0x5100000L) != 0) {
            this.slot4.setText(membersTitleColorValue);
        }
        if ((dirtyFlags & 0x5004000L) != 0) {
            this.slot4.setCount(membersIconValue);
        }
        if ((dirtyFlags & 0x5400000L) != 0) {
            this.slot4.setEnabled(membersScreenVisibleValue);
        }
        if ((dirtyFlags & 0x5020000L) != 0) {
            this.slot4.setSelectedItem(titleTextValue);
        }
        // slot5 is shown only while isLoading holds true; a missing view model or value hides it.
        if ((dirtyFlags & 0x5000008L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.slot5.getRoot(), loading);
        }
        if ((dirtyFlags & 0x5200000L) != 0) {
            this.slot6.setText(chatTitleColorValue);
        }
        if ((dirtyFlags & 0x5000001L) != 0) {
            this.slot6.setCount(chatIconValue);
        }
        if ((dirtyFlags & 0x5002000L) != 0) {
            this.slot6.setEnabled(chatScreenVisibleValue);
        }
        if ((dirtyFlags & 0x5001000L) != 0) {
            // slot7 is shown only while isActionEnabled holds true.
            ViewBindingAdaptersKt.setVisibleIf(this.slot7.getRoot(), actionEnabled);
        }
        if ((dirtyFlags & 0x5000004L) != 0) {
            // The header binding receives the snackbar text as its view model.
            this.headerContainer.setViewModel(snackbarTextValue);
        }
        // Children are bound last, after all their inputs above are set, so each child's own pass
        // sees this pass's values.
        executeBindingsOn(headerContainer);
        executeBindingsOn(slot6);
        executeBindingsOn(slot4);
        executeBindingsOn(slot2);
        executeBindingsOn(slot1);
        executeBindingsOn(slot8);
        executeBindingsOn(slot5);
        executeBindingsOn(slot7);
        executeBindingsOn(slot3);
        executeBindingsOn(includedRoomCommon);
    }
    // Dispatches the menu item clicks; the id is the one given to each Callback in the constructor.
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // Each id comes from one of the eight listeners made in the constructor. The view model is
        // read once into a local and the call is skipped while it is null, so a click before
        // setVariable(12, ...) does nothing. Unknown ids fall to default and are ignored.
        switch(id) {
            case 3: {
                RaidCoordinatorViewModel coordinatorViewModel = this.coordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.onRaidInfoActionClicked();
                }
                break;
            }
            case 7: {
                RaidCoordinatorViewModel coordinatorViewModel = this.coordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.onSettingsActionClicked();
                }
                break;
            }
            case 8: {
                RaidCoordinatorViewModel coordinatorViewModel = this.coordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.onUserIntendedToLeave();
                }
                break;
            }
            case 4: {
                RaidCoordinatorViewModel coordinatorViewModel = this.coordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.onRaidCounterActionClicked();
                }
                break;
            }
            case 1: {
                RaidCoordinatorViewModel coordinatorViewModel = this.coordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.showChatScreen();
                }
                break;
            }
            case 5: {
                RaidCoordinatorViewModel coordinatorViewModel = this.coordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.onShareActionClicked();
                }
                break;
            }
            case 2: {
                RaidCoordinatorViewModel coordinatorViewModel = this.coordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.onMembersActionClicked();
                }
                break;
            }
            case 6: {
                RaidCoordinatorViewModel coordinatorViewModel = this.coordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.onMoveUpActionClicked();
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * All 64 bits start set, so the binding is dirty from construction; the constructor's
     * invalidateAll then narrows this to 0x4000000. Bits 0 to 23 follow local field ids, 24 and 25
     * the coordinator and room view models, and 26 a full invalidation. In this class it is
     * written and read under the binding's lock.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
