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

import adapters.BindingAdapters;
import callback.Callback;
import me.dravomex.conversation.bridenor.BrideNorViewModel;
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel;
import me.pokemate.R;
import observable.ObservableValue;
import observable.Texts;
import resources.Icons;
import resources.Strings;
import text.ResourceText;
import text.Text;
import util.ResourceResolver;

public class FragmentRaidCoordinatorBinding extends RaidCoordinatorBinding6 implements Callback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 14 indices: 0 is the root ConstraintLayout, 1 the LinearLayout, 2 the FrameLayout, 3 the
        // toolbar include, 4–11 the menu item includes, 12 the room common include and 13 the
        // sideBar. The first argument of setIncludes is the index of the parent view (0, 1 or 2)
        // that holds those includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar_desc", "item_raid_coordinator_menu"},
            new int[] {3, 11},
            new int[] {R.layout.view_bound_toolbar_desc,
                R.layout.item_raid_coordinator_menu});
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
        sIncludes.setIncludes(2, 
            new String[] {"fragment_raid_room_common"},
            new int[] {12},
            new int[] {R.layout.fragment_raid_room_common});
        sViewsWithIds = new SparseIntArray();
        // sideBar is the only view found by its id; it takes index 13.
        sViewsWithIds.put(R.id.sideBar, 13);
    }
    @Nullable
    public final BrideNorCommonBinding includedRoomCommon;
    @Nullable
    public final View.OnClickListener mClickListener3;
    @Nullable
    public final View.OnClickListener mClickListener7;
    @Nullable
    public final View.OnClickListener mClickListener8;
    @Nullable
    public final View.OnClickListener mClickListener4;
    @Nullable
    public final View.OnClickListener mClickListener1;
    @Nullable
    public final View.OnClickListener mClickListener5;
    @Nullable
    public final View.OnClickListener mClickListener2;
    @Nullable
    public final View.OnClickListener mClickListener6;


    public FragmentRaidCoordinatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 must equal the size given to IncludedLayouts so every index above has a place in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRaidCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of local field ids (0–23) used by onFieldChange and
        // updateLiveDataRegistration. The casts follow the super constructor's parameter order,
        // not index order, so reordering either side swaps which include each field refers to.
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
            , (ToolbarDescBinding) bindings[3]
            , (FrameLayout) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.includedRoomCommon = (BrideNorCommonBinding) bindings[12];
        // Each included binding is attached to this one as its container before the first rebind
        // is requested.
        setContainedBinding(this.includedRoomCommon);
        setContainedBinding(this.slot2);
        setContainedBinding(this.slot3);
        setContainedBinding(this.slot4);
        setContainedBinding(this.slot5);
        setContainedBinding(this.slot6);
        setContainedBinding(this.slot7);
        setContainedBinding(this.slot8);
        setContainedBinding(this.slot9);
        setContainedBinding(this.headerContainer);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ids 1–8 are the cases of _internalCallbackOnClick. Each listener is created once and set
        // again on every full rebind.
        mClickListener3 = new Callback(this, 3);
        mClickListener7 = new Callback(this, 7);
        mClickListener8 = new Callback(this, 8);
        mClickListener4 = new Callback(this, 4);
        mClickListener1 = new Callback(this, 1);
        mClickListener5 = new Callback(this, 5);
        mClickListener2 = new Callback(this, 2);
        mClickListener6 = new Callback(this, 6);
        // Replaces the all-ones initial flags with the full-rebind bit and requests the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x4000000 is in every guard of executeBindings, so it
                // already covers whatever bits were pending.
                mDirtyFlags = 0x4000000L;
        }
        // Included bindings keep their own flags, separate from mDirtyFlags, so each one is
        // invalidated as well.
        headerContainer.invalidateAll();
        slot7.invalidateAll();
        slot5.invalidateAll();
        slot3.invalidateAll();
        slot2.invalidateAll();
        slot9.invalidateAll();
        slot6.invalidateAll();
        slot8.invalidateAll();
        slot4.invalidateAll();
        includedRoomCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags first, then each included binding; any pending child counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerContainer.hasPendingBindings()) {
            return true;
        }
        if (slot7.hasPendingBindings()) {
            return true;
        }
        if (slot5.hasPendingBindings()) {
            return true;
        }
        if (slot3.hasPendingBindings()) {
            return true;
        }
        if (slot2.hasPendingBindings()) {
            return true;
        }
        if (slot9.hasPendingBindings()) {
            return true;
        }
        if (slot6.hasPendingBindings()) {
            return true;
        }
        if (slot8.hasPendingBindings()) {
            return true;
        }
        if (slot4.hasPendingBindings()) {
            return true;
        }
        if (includedRoomCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so its own LiveData observers follow the same
        // lifecycle.
        headerContainer.setLifecycleOwner(lifecycleOwner);
        slot7.setLifecycleOwner(lifecycleOwner);
        slot5.setLifecycleOwner(lifecycleOwner);
        slot3.setLifecycleOwner(lifecycleOwner);
        slot2.setLifecycleOwner(lifecycleOwner);
        slot9.setLifecycleOwner(lifecycleOwner);
        slot6.setLifecycleOwner(lifecycleOwner);
        slot8.setLifecycleOwner(lifecycleOwner);
        slot4.setLifecycleOwner(lifecycleOwner);
        includedRoomCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // False for any other id tells the caller this layout has no such variable.
        boolean variableSet = true;
        // 12: coordinator view model, 62: room view model
        if (12 == variableId) {
            this.mCoordinatorViewModel = (RaidCoordinatorViewModel) variable;
            synchronized(this) {
                // The bit is set under the lock before the rebind request, so the pass that
                // follows sees it.
                mDirtyFlags |= 0x1000000L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (62 == variableId) {
            this.mRoomViewModel = (BrideNorViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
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
        // Each localFieldId maps to one dirty bit, 1L << localFieldId (case 14 sets 0x4000). An id
        // outside 0–23 changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSlot8ChatIcon((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeSlot2InfoTitleColor((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeSlot6SubTitle((LiveData<Text>) object, fieldId);
            case 3 :
                return onChangeSlot8IsLoading((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeHeaderContainer((ToolbarDescBinding) object, fieldId);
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
                return onChangeSlot4Title((LiveData<Text>) object, fieldId);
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
                return onChangeSlot3SubTitle((LiveData<Text>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSlot8ChatIcon(LiveData<Integer> SlotChatIcon, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty; any other field id
        // returns false and leaves the flags alone. Every onChange method below follows this rule
        // with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot2InfoTitleColor(LiveData<String> Slot2InfoTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot6SubTitle(LiveData<Text> Slot6SubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot8IsLoading(LiveData<Boolean> Slot8IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderContainer(ToolbarDescBinding HeaderContainer, int fieldId) {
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
    private boolean onChangeSlot2CounterInfoTabVisible(LiveData<Boolean> Slot2CounterInfoTabVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot2IsActionEnabled(LiveData<Boolean> Slot2IsActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot6ChatScreenVisible(LiveData<Boolean> Slot6ChatScreenVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot4MembersIcon(LiveData<Integer> Slot4MembersIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot2InfoIcon(LiveData<Integer> Slot2InfoIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot7(GenericItemBinding Slot7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot4Title(LiveData<Text> Slot4Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot2InfoScreenVisible(LiveData<Boolean> Slot2InfoScreenVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot6(GenericItemBinding Slot6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot4TitleColor(LiveData<String> Slot4TitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot6TitleColor(LiveData<String> Slot6TitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot4MembersScreenVisible(LiveData<Boolean> Slot4MembersScreenVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot3SubTitle(LiveData<Text> Slot3SubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock. A flag set while this pass runs is then kept for the next
        // pass instead of being wiped at the end of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once, so every read in this pass uses the same view models even if setVariable
        // replaces them meanwhile.
        RaidCoordinatorViewModel coordinatorViewModel = mCoordinatorViewModel;
        BrideNorViewModel roomViewModel = mRoomViewModel;
        // set only by invalidateAll(): the fixed icons, titles and listeners of the menu items
        long staticFlags = 0x4000000L & dirtyFlags;
        int raidCounterIcon = 0;
        int moveUpIcon = 0;
        ResourceText chatTitle = null;
        ResourceText shareTitle = null;
        int shareIcon = 0;
        ResourceText settingsTitle = null;
        int settingsIcon = 0;
        int leaveIcon = 0;
        ResourceText moveUpTitle = null;
        ResourceText raidCounterTitle = null;
        ResourceText infoTitle = null;
        // Resolved only on a full rebind. Otherwise these stay 0 or null and are never applied,
        // because the block that uses them has the same guard.
        if (staticFlags != 0) {
            raidCounterIcon = ResourceResolver.resolve(Icons.raidCounter);
            moveUpIcon = ResourceResolver.resolve(Icons.moveUp);
            chatTitle = Texts.fromResource(Strings.chat);
            shareTitle = Texts.fromResource(Strings.share);
            shareIcon = ResourceResolver.resolve(Icons.share);
            settingsTitle = Texts.fromResource(Strings.settings);
            settingsIcon = ResourceResolver.resolve(Icons.settings);
            leaveIcon = ResourceResolver.resolve(Icons.leave);
            moveUpTitle = Texts.fromResource(Strings.moveUp);
            raidCounterTitle = Texts.fromResource(Strings.raidCounter);
            infoTitle = Texts.fromResource(Strings.info);
        }

        Boolean membersScreenVisibleValue = null;
        Integer chatIconValue = null;
        Boolean chatScreenVisibleValue = null;
        Integer membersIconValue = null;
        boolean counterInfoTabVisible = false;
        Integer infoIconValue = null;
        boolean actionEnabled = false;
        Text subtitleTextValue = null;
        Text snackbarTextValue = null;
        Text titleTextValue = null;
        String membersTitleColorValue = null;
        String infoTitleColorValue = null;
        String chatTitleColorValue = null;
        boolean loading = false;
        Boolean infoScreenVisibleValue = null;
        // This mask joins every coordinator LiveData bit (0–3, 11–15, 17–18, 20–23) with 0x1000000
        // and 0x4000000. A change that only touches an included binding (bits 4–10, 16, 19) or
        // only the room view model skips every read below.
        if ((dirtyFlags & 0x5f6f80fL) != 0) {
                // Each inner mask is the property's own bit plus 0x1000000 and 0x4000000. For
                // example, 0x5004000 = 0x4000 (membersIcon, field 14) + 0x1000000 + 0x4000000. So
                // a property is read again when its LiveData changes, when the view model is
                // replaced, or on a full rebind. The setter further down is guarded by the same
                // mask, so a value is only applied in a pass that also read it.
                if ((dirtyFlags & 0x5004000L) != 0) {
                        ObservableValue<Integer> membersIcon = coordinatorViewModel != null ? coordinatorViewModel.membersIcon : null;
                        LiveData<Integer> membersIconData = membersIcon != null ? membersIcon.asLiveData() : null;
                        // Id 14 here, case 14 in onFieldChange and bit 0x4000 must stay in step.
                        // With no view model the LiveData is null, and membersIconValue stays null
                        // for the setter below.
                        updateLiveDataRegistration(14, membersIconData);
                        if (membersIconData != null) {
                            membersIconValue = membersIconData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5800000L) != 0) {
                        ObservableValue subtitleText = coordinatorViewModel != null ? coordinatorViewModel.subtitleText : null;
                        LiveData subtitleTextData = subtitleText != null ? (MutableLiveData) subtitleText.liveData : null;
                        updateLiveDataRegistration(23, subtitleTextData);
                        if (subtitleTextData != null) {
                            subtitleTextValue = (Text) subtitleTextData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5000800L) != 0) {
                        ObservableValue<Boolean> counterInfoTab = coordinatorViewModel != null ? coordinatorViewModel.counterInfoTabVisible : null;
                        LiveData<Boolean> counterInfoTabData = counterInfoTab != null ? counterInfoTab.asLiveData() : null;
                        updateLiveDataRegistration(11, counterInfoTabData);
                        // safeUnbox turns a missing view model, missing LiveData or null value
                        // into false, so slot2 then gets visible=false.
                        counterInfoTabVisible = ViewDataBinding.safeUnbox(counterInfoTabData != null ? counterInfoTabData.getValue() : null);
                }
                if ((dirtyFlags & 0x5008000L) != 0) {
                        ObservableValue<Integer> infoIcon = coordinatorViewModel != null ? coordinatorViewModel.infoIcon : null;
                        LiveData<Integer> infoIconData = infoIcon != null ? infoIcon.asLiveData() : null;
                        updateLiveDataRegistration(15, infoIconData);
                        if (infoIconData != null) {
                            infoIconValue = infoIconData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5001000L) != 0) {
                        ObservableValue isActionEnabled = coordinatorViewModel != null ? coordinatorViewModel.isActionEnabled : null;
                        LiveData isActionEnabledData = isActionEnabled != null ? (MutableLiveData) isActionEnabled.liveData : null;
                        updateLiveDataRegistration(12, isActionEnabledData);
                        // As above: null anywhere along the chain gives false for slot8's
                        // visibility.
                        actionEnabled = ViewDataBinding.safeUnbox(isActionEnabledData != null ? (Boolean) isActionEnabledData.getValue() : null);
                }
                if ((dirtyFlags & 0x5002000L) != 0) {
                        ObservableValue<Boolean> chatScreenVisible = coordinatorViewModel != null ? coordinatorViewModel.chatScreenVisible : null;
                        LiveData<Boolean> chatScreenVisibleData = chatScreenVisible != null ? chatScreenVisible.asLiveData() : null;
                        updateLiveDataRegistration(13, chatScreenVisibleData);
                        if (chatScreenVisibleData != null) {
                            chatScreenVisibleValue = chatScreenVisibleData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5000001L) != 0) {
                        ObservableValue<Integer> chatIcon = coordinatorViewModel != null ? coordinatorViewModel.chatIcon : null;
                        LiveData<Integer> chatIconData = chatIcon != null ? chatIcon.asLiveData() : null;
                        updateLiveDataRegistration(0, chatIconData);
                        if (chatIconData != null) {
                            chatIconValue = chatIconData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5000004L) != 0) {
                        ObservableValue snackbarText = coordinatorViewModel != null ? coordinatorViewModel.snackbarText : null;
                        LiveData snackbarTextData = snackbarText != null ? (MutableLiveData) snackbarText.liveData : null;
                        updateLiveDataRegistration(2, snackbarTextData);
                        if (snackbarTextData != null) {
                            snackbarTextValue = (Text) snackbarTextData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5020000L) != 0) {
                        ObservableValue titleText = coordinatorViewModel != null ? coordinatorViewModel.titleText : null;
                        LiveData titleTextData = titleText != null ? (MutableLiveData) titleText.liveData : null;
                        updateLiveDataRegistration(17, titleTextData);
                        if (titleTextData != null) {
                            titleTextValue = (Text) titleTextData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5100000L) != 0) {
                        ObservableValue<String> membersTitleColor = coordinatorViewModel != null ? coordinatorViewModel.membersTitleColor : null;
                        LiveData<String> membersTitleColorData = membersTitleColor != null ? membersTitleColor.asLiveData() : null;
                        updateLiveDataRegistration(20, membersTitleColorData);
                        if (membersTitleColorData != null) {
                            membersTitleColorValue = membersTitleColorData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5040000L) != 0) {
                        ObservableValue<Boolean> infoScreenVisible = coordinatorViewModel != null ? coordinatorViewModel.infoScreenVisible : null;
                        LiveData<Boolean> infoScreenVisibleData = infoScreenVisible != null ? infoScreenVisible.asLiveData() : null;
                        updateLiveDataRegistration(18, infoScreenVisibleData);
                        if (infoScreenVisibleData != null) {
                            infoScreenVisibleValue = infoScreenVisibleData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5000002L) != 0) {
                        ObservableValue<String> infoTitleColor = coordinatorViewModel != null ? coordinatorViewModel.infoTitleColor : null;
                        LiveData<String> infoTitleColorData = infoTitleColor != null ? infoTitleColor.asLiveData() : null;
                        updateLiveDataRegistration(1, infoTitleColorData);
                        if (infoTitleColorData != null) {
                            infoTitleColorValue = infoTitleColorData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5200000L) != 0) {
                        ObservableValue<String> chatTitleColor = coordinatorViewModel != null ? coordinatorViewModel.chatTitleColor : null;
                        LiveData<String> chatTitleColorData = chatTitleColor != null ? chatTitleColor.asLiveData() : null;
                        updateLiveDataRegistration(21, chatTitleColorData);
                        if (chatTitleColorData != null) {
                            chatTitleColorValue = chatTitleColorData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5400000L) != 0) {
                        ObservableValue<Boolean> membersScreenVisible = coordinatorViewModel != null ? coordinatorViewModel.membersScreenVisible : null;
                        LiveData<Boolean> membersScreenVisibleData = membersScreenVisible != null ? membersScreenVisible.asLiveData() : null;
                        updateLiveDataRegistration(22, membersScreenVisibleData);
                        if (membersScreenVisibleData != null) {
                            membersScreenVisibleValue = membersScreenVisibleData.getValue();
                        }
                }
                if ((dirtyFlags & 0x5000008L) != 0) {
                        ObservableValue isLoading = coordinatorViewModel != null ? coordinatorViewModel.isLoading : null;
                        LiveData isLoadingData = isLoading != null ? (MutableLiveData) isLoading.liveData : null;
                        updateLiveDataRegistration(3, isLoadingData);
                        // As above: null anywhere along the chain gives false for slot6's
                        // visibility.
                        loading = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null);
                }
        }

        // Only the room view model bit and the full-rebind bit reach the included room view;
        // coordinator changes never do.
        if ((dirtyFlags & 0x6000000L) != 0) {
            this.includedRoomCommon.setViewModel(roomViewModel);
        }
        // Fixed menu setup. Each item gets its listener, and the Callback id picks the view model
        // method in _internalCallbackOnClick: slot7 → 1 chat, slot5 → 2 members, slot3 → 3 info,
        // slot2 → 4 raid counter, slot9 → 5 share, slot6 → 6 move up, slot8 → 7 settings, slot4 →
        // 8 leave. Parts that come from LiveData (slot3, slot5 and slot7 icon, color and
        // selection, for instance) are set in the guarded blocks below instead.
        if (staticFlags != 0) {
            this.slot2.getRoot().setOnClickListener(mClickListener4);
            this.slot2.setIcon(raidCounterIcon);
            // setSelected takes a Boolean. The LiveData-backed items pass a possibly null value
            // through the same setter.
            Boolean notSelected = Boolean.FALSE;
            this.slot2.setSelected(notSelected);
            this.slot2.setTitle(raidCounterTitle);
            this.slot3.getRoot().setOnClickListener(mClickListener3);
            this.slot3.setTitle(infoTitle);
            this.slot4.getRoot().setOnClickListener(mClickListener8);
            // This color is fixed; unlike slot3, slot5 and slot7, the leave item's color follows
            // no LiveData.
            this.slot4.setColor("#B00020");
            this.slot4.setIcon(leaveIcon);
            this.slot4.setSelected(notSelected);
            this.slot5.getRoot().setOnClickListener(mClickListener2);
            this.slot6.getRoot().setOnClickListener(mClickListener6);
            this.slot6.setIcon(moveUpIcon);
            this.slot6.setSelected(notSelected);
            this.slot6.setTitle(moveUpTitle);
            this.slot7.getRoot().setOnClickListener(mClickListener1);
            this.slot7.setTitle(chatTitle);
            this.slot8.getRoot().setOnClickListener(mClickListener7);
            this.slot8.setIcon(settingsIcon);
            this.slot8.setSelected(notSelected);
            this.slot8.setTitle(settingsTitle);
            this.slot9.getRoot().setOnClickListener(mClickListener5);
            this.slot9.setIcon(shareIcon);
            this.slot9.setSelected(notSelected);
            this.slot9.setTitle(shareTitle);
        }
        if ((dirtyFlags & 0x5000800L) != 0) {
            BindingAdapters.setVisible(this.slot2.getRoot(), counterInfoTabVisible);
        }
        if ((dirtyFlags & 0x5000002L) != 0) {
            this.slot3.setColor(infoTitleColorValue);
        }
        if ((dirtyFlags & 0x5008000L) != 0) {
            this.slot3.setIcon(infoIconValue);
        }
        if ((dirtyFlags & 0x5040000L) != 0) {
            this.slot3.setSelected(infoScreenVisibleValue);
        }
        // The leave item's title follows subtitleText (field 23, bit 0x800000), while its icon and
        // color are set only on a full rebind.
        if ((dirtyFlags & 0x5800000L) != 0) {
            this.slot4.setTitle(subtitleTextValue);
        }
        if ((dirtyFlags & 0x5100000L) != 0) {
            this.slot5.setColor(membersTitleColorValue);
        }
        if ((dirtyFlags & 0x5004000L) != 0) {
            this.slot5.setIcon(membersIconValue);
        }
        if ((dirtyFlags & 0x5400000L) != 0) {
            this.slot5.setSelected(membersScreenVisibleValue);
        }
        if ((dirtyFlags & 0x5020000L) != 0) {
            this.slot5.setTitle(titleTextValue);
        }
        if ((dirtyFlags & 0x5000008L) != 0) {
            // slot6 is visible only while isLoading holds true; a null value or missing view model
            // hides it.
            BindingAdapters.setVisible(this.slot6.getRoot(), loading);
        }
        if ((dirtyFlags & 0x5200000L) != 0) {
            this.slot7.setColor(chatTitleColorValue);
        }
        if ((dirtyFlags & 0x5000001L) != 0) {
            this.slot7.setIcon(chatIconValue);
        }
        if ((dirtyFlags & 0x5002000L) != 0) {
            this.slot7.setSelected(chatScreenVisibleValue);
        }
        if ((dirtyFlags & 0x5001000L) != 0) {
            BindingAdapters.setVisible(this.slot8.getRoot(), actionEnabled);
        }
        if ((dirtyFlags & 0x5000004L) != 0) {
            // snackbarText is shown as the toolbar description, driven by field 2 (bit 0x4).
            this.headerContainer.setDescription(snackbarTextValue);
        }
        // Included bindings run after this binding has pushed new values into them, so they show
        // those values in the same pass.
        executeBindingsOn(headerContainer);
        executeBindingsOn(slot7);
        executeBindingsOn(slot5);
        executeBindingsOn(slot3);
        executeBindingsOn(slot2);
        executeBindingsOn(slot9);
        executeBindingsOn(slot6);
        executeBindingsOn(slot8);
        executeBindingsOn(slot4);
        executeBindingsOn(includedRoomCommon);
    }
    // Dispatches the menu item clicks; the id is the one given to each Callback in the constructor.
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        switch(id) {
            case 3: {
                // Read once into a local. A click that arrives while no coordinator view model is
                // set does nothing; all cases below follow this rule.
                RaidCoordinatorViewModel coordinatorViewModel = mCoordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.showInfoScreen();
                }
                break;
            }
            case 7: {
                RaidCoordinatorViewModel coordinatorViewModel = mCoordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.onSettingsClicked();
                }
                break;
            }
            case 8: {
                RaidCoordinatorViewModel coordinatorViewModel = mCoordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.onLeaveClicked();
                }
                break;
            }
            case 4: {
                RaidCoordinatorViewModel coordinatorViewModel = mCoordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.onRaidCounterClicked();
                }
                break;
            }
            case 1: {
                RaidCoordinatorViewModel coordinatorViewModel = mCoordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.showChatScreen();
                }
                break;
            }
            case 5: {
                RaidCoordinatorViewModel coordinatorViewModel = mCoordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.onShareClicked();
                }
                break;
            }
            case 2: {
                RaidCoordinatorViewModel coordinatorViewModel = mCoordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.showMembersScreen();
                }
                break;
            }
            case 6: {
                RaidCoordinatorViewModel coordinatorViewModel = mCoordinatorViewModel;
                boolean coordinatorViewModelJavaLangObjectNull = false;

                coordinatorViewModelJavaLangObjectNull = (coordinatorViewModel) != (null);
                if (coordinatorViewModelJavaLangObjectNull) {

                    coordinatorViewModel.onMoveUpClicked();
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Dirty bit layout: bits 0–23 match the localFieldId cases of onFieldChange (0x1 is field 0,
     * 0x800000 is field 23). 0x1000000 is the coordinator view model, 0x2000000 the room view
     * model and 0x4000000 a full rebind. Field initializers run before the constructor body, and
     * the constructor ends with invalidateAll(), which replaces this all-ones start, so the first
     * pass sees only 0x4000000.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
