/*
 * Binds a raid coordinator layout to a RaidCoordinatorViewModel. It maps the root view, a toolbar
 * include and eight menu-item includes into one binding, observes fifteen LiveData values from the
 * view model, and writes those values into the item bindings along with fixed icons, titles and
 * colors. Changes travel through one shared bit mask, mDirtyFlags. setVariable and the onChange
 * handlers set bits under the object's lock, and the rebind request then calls executeBindings,
 * which takes and clears the mask and updates only the views whose bits are set. Clicks on the
 * item roots come back through numbered OnClickListener instances into _internalCallbackOnClick,
 * which forwards them to the view model. The constructor ends with invalidateAll, so the first
 * pass installs the fixed content and runs every LiveData block, registering null until a view
 * model is set.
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

import kotlin.NoWhenBranchMatchedException;

import me.dravomex.raid.coordinator.RaidCoordinatorViewModel;
import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;
import app.core2.AppState;
import app.icons.DrawableIds;
import app.icons.StringIds;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class RaidCoordinatorBinding extends RaidCoordinatorBinding3 implements OnClickListener.Listener {

    /**
     * Tells mapBindings which slots of the bindings array are filled by included layouts. The
     * outer key is the slot of the parent view, and each include gets the slot given in its int
     * array, so a child binding is created there instead of a plain view being stored.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids that carry no binding expression to fixed slots in the bindings array, so the
     * constructor can pick those views out by index.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // The size must equal the array length passed to mapBindings, which is 13 here. Slot 0 is
        // the root, slot 1 the LinearLayout, slots 2 to 10 the includes, and slots 11 and 12 the
        // id-mapped views.
        includes = new ViewDataBinding.IncludedLayouts(13);
        // These includes sit directly under the root in slot 0: the toolbar layout lands in slot 2
        // and one menu item in slot 10. The three arrays are matched by position, so adding an
        // include means extending all three in step.
        includes.setIncludes(0, 
            new String[] {"view_bound_toolbar_desc", "item_raid_coordinator_menu"},
            new int[] {2, 10},
            new int[] {R.layout.view_bound_toolbar_desc,
                R.layout.item_raid_coordinator_menu});
        // Seven menu items under the LinearLayout in slot 1 fill slots 3 to 9, in the order they
        // appear in the layout.
        includes.setIncludes(1, 
            new String[] {"item_raid_coordinator_menu", "item_raid_coordinator_menu", "item_raid_coordinator_menu", "item_raid_coordinator_menu", "item_raid_coordinator_menu", "item_raid_coordinator_menu", "item_raid_coordinator_menu"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.item_raid_coordinator_menu,
                R.layout.item_raid_coordinator_menu, R.layout.item_raid_coordinator_menu, R.layout.item_raid_coordinator_menu,
                R.layout.item_raid_coordinator_menu, R.layout.item_raid_coordinator_menu, R.layout.item_raid_coordinator_menu});
        viewsWithIds = new SparseIntArray();
        // sideBar ends up in slot 11, which the constructor casts to ScrollView, and vgContainer
        // in slot 12 is cast to FrameLayout. If these numbers change without the casts changing
        // with them, the cast fails with a ClassCastException when the binding is built.
        viewsWithIds.put(R.id.sideBar, 11);
        viewsWithIds.put(R.id.vgContainer, 12);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener callback8;
    @Nullable
    public final android.view.View.OnClickListener callback3;
    @Nullable
    public final android.view.View.OnClickListener callback2;
    @Nullable
    public final android.view.View.OnClickListener callback6;
    @Nullable
    public final android.view.View.OnClickListener callback1;
    @Nullable
    public final android.view.View.OnClickListener callback5;
    @Nullable
    public final android.view.View.OnClickListener callback4;
    @Nullable
    public final android.view.View.OnClickListener callback7;

    /**
     * Public entry point. mapBindings walks the inflated root once, guided by includes and
     * viewsWithIds, and returns the 13-slot array that the private constructor unpacks.
     */
    public RaidCoordinatorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private RaidCoordinatorBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes 24 to the base as the number of locally observed fields, one for each
        // localFieldId handled in onFieldChange (0 to 23). Child bindings and views are taken from
        // fixed slots of the mapped array, so the indices here and in the static block must agree.
        super(bindingComponent, root, 24
            , (app.databinding.GenericItemBinding) bindings[6]
            , (app.databinding.GenericItemBinding) bindings[5]
            , (app.databinding.GenericItemBinding) bindings[10]
            , (app.databinding.GenericItemBinding) bindings[4]
            , (app.databinding.GenericItemBinding) bindings[8]
            , (app.databinding.GenericItemBinding) bindings[3]
            , (app.databinding.GenericItemBinding) bindings[9]
            , (app.databinding.GenericItemBinding) bindings[7]
            , (android.widget.ScrollView) bindings[11]
            , (app.databinding.ToolbarBinding3) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Registering each include as a contained binding links it to this parent, so a rebind
        // requested by a child is passed up to this binding. The same nine children are
        // invalidated, checked, given a lifecycle owner and executed in the methods below, so a
        // new include has to be added in every one of those places.
        setContainedBinding(this.slot1);
        setContainedBinding(this.slot2);
        setContainedBinding(this.slot3);
        setContainedBinding(this.slot4);
        setContainedBinding(this.slot5);
        setContainedBinding(this.slot6);
        setContainedBinding(this.slot7);
        setContainedBinding(this.slot8);
        setContainedBinding(this.scrollView);
        // Stores this binding on the root view so the library can find the binding from the view
        // later.
        setRootTag(root);
        // listeners
        callback8 = new OnClickListener(this, 8);
        // Each listener keeps the number passed here, and that number is the sourceId that
        // _internalCallbackOnClick switches on. executeBindings decides which item root gets which
        // listener; for example, callback4 goes to slot1 and ends in onShareActionClicked.
        callback3 = new OnClickListener(this, 3);
        callback2 = new OnClickListener(this, 2);
        callback6 = new OnClickListener(this, 6);
        callback1 = new OnClickListener(this, 1);
        callback5 = new OnClickListener(this, 5);
        callback4 = new OnClickListener(this, 4);
        callback7 = new OnClickListener(this, 7);
        // Runs last, after the listeners exist, because the first executeBindings attaches them to
        // the item roots. It also replaces the all-ones initial value of mDirtyFlags with the
        // single static bit.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, so only bit 25 (0x2000000) remains set. That bit is
                // part of every mask executeBindings tests, so the next pass redoes the fixed
                // content and every view-model block, and any earlier pending bits add nothing.
                mDirtyFlags = 0x2000000L;
        }
        // Child bindings keep their own flags, so each one is invalidated separately.
        // requestRebind then schedules one pass for the whole tree.
        scrollView.invalidateAll();
        slot6.invalidateAll();
        slot4.invalidateAll();
        slot2.invalidateAll();
        slot1.invalidateAll();
        slot8.invalidateAll();
        slot5.invalidateAll();
        slot7.invalidateAll();
        slot3.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock, like every other access to mDirtyFlags. Any set bit, whether
            // from a view-model change or from invalidateAll, means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work of its own also counts, because executeBindings is what
        // flushes the children through executeBindingsOn.
        if (scrollView.hasPendingBindings()) {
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
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted. Any other id changes nothing and returns false.
        if (62 == variableId) {
            this.viewModel = (me.dravomex.raid.coordinator.RaidCoordinatorViewModel) variable;
            synchronized(this) {
                // Bit 24 is in every view-model mask but not in staticFlags. Swapping the view
                // model therefore re-reads every LiveData value and re-registers observers on the
                // new object, while the fixed icons and titles stay as they are.
                mDirtyFlags |= 0x1000000L;
            }
            // Notifies observers of this binding that the variable changed, then requests a
            // rebind. With a null view model, the next pass writes null into every boxed view
            // property and false into every unboxed one.
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // fieldId 0 means that the whole observed object changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the id given to updateLiveDataRegistration in executeBindings, and
        // each case casts to the type registered under that id. Every handler sets one bit and
        // returns true only when fieldId is 0, the whole-object change a LiveData reports;
        // returning true makes the library request a rebind. Ids 7 to 10, 13 to 15, 19 and 22 are
        // cast to child binding types.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMembersTitleColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsActionEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSnackbarText((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleText((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 4 :
                return onChangeViewModelInfoTitleColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMembersScreenVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelInfoIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeScrollView((app.databinding.ToolbarBinding3) object, fieldId);
            case 8 :
                return onChangeSlot8((app.databinding.GenericItemBinding) object, fieldId);
            case 9 :
                return onChangeSlot7((app.databinding.GenericItemBinding) object, fieldId);
            case 10 :
                return onChangeSlot2((app.databinding.GenericItemBinding) object, fieldId);
            case 11 :
                return onChangeViewModelInfoScreenVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelCounterInfoTabVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeSlot4((app.databinding.GenericItemBinding) object, fieldId);
            case 14 :
                return onChangeSlot3((app.databinding.GenericItemBinding) object, fieldId);
            case 15 :
                return onChangeSlot1((app.databinding.GenericItemBinding) object, fieldId);
            case 16 :
                return onChangeViewModelMembersIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelChatScreenVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeSlot5((app.databinding.GenericItemBinding) object, fieldId);
            case 20 :
                return onChangeViewModelSubtitleText((androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 21 :
                return onChangeViewModelChatTitleColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeSlot6((app.databinding.GenericItemBinding) object, fieldId);
            case 23 :
                return onChangeViewModelChatIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // An id outside 0 to 23 is ignored and triggers no rebind.
        return false;
    }
    private boolean onChangeViewModelMembersTitleColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelMembersTitleColor, int fieldId) {
        // Sets bit 0 (0x1), which executeBindings tests before passing the members title color to
        // slot4.setText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActionEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsActionEnabled, int fieldId) {
        // Bit 1 (0x2) drives slot7 through setVisibleIf; a null value unboxes to false first.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSnackbarText(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ViewModelSnackbarText, int fieldId) {
        // Bit 2 (0x4) sends the snackbar text to scrollView.setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ViewModelTitleText, int fieldId) {
        // Bit 3 (0x8) refreshes slot4.setSelectedItem with the title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoTitleColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelInfoTitleColor, int fieldId) {
        // Bit 4 (0x10) refreshes slot2.setText with the info title color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMembersScreenVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMembersScreenVisible, int fieldId) {
        // Bit 5 (0x20) refreshes slot4.setEnabled. The Boolean is passed boxed, so a null value
        // reaches the child as null.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelInfoIcon, int fieldId) {
        // Bit 6 (0x40) refreshes slot2.setCount with the info icon value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollView(app.databinding.ToolbarBinding3 ScrollView, int fieldId) {
        // Bit 7 (0x80) is outside every mask in executeBindings. Setting it only causes a pass,
        // which reaches the children through executeBindingsOn; the other child-binding bits, such
        // as 0x100 below, behave the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot8(app.databinding.GenericItemBinding Slot8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot7(app.databinding.GenericItemBinding Slot7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot2(app.databinding.GenericItemBinding Slot2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoScreenVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInfoScreenVisible, int fieldId) {
        // Bit 11 (0x800) refreshes slot2.setEnabled with the info screen value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounterInfoTabVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCounterInfoTabVisible, int fieldId) {
        // Bit 12 (0x1000) drives slot1 through setVisibleIf; safeUnbox turns null into false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot4(app.databinding.GenericItemBinding Slot4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot3(app.databinding.GenericItemBinding Slot3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot1(app.databinding.GenericItemBinding Slot1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMembersIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMembersIcon, int fieldId) {
        // Bit 16 (0x10000) refreshes slot4.setCount with the members icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatScreenVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelChatScreenVisible, int fieldId) {
        // Bit 17 (0x20000) refreshes slot6.setEnabled with the chat screen value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Bit 18 (0x40000) drives slot5 through setVisibleIf.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot5(app.databinding.GenericItemBinding Slot5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(androidx.lifecycle.LiveData<dev.icerock.moko.resources.desc.StringDesc> ViewModelSubtitleText, int fieldId) {
        // Bit 20 (0x100000) refreshes slot3.setSelectedItem with the subtitle text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatTitleColor(androidx.lifecycle.LiveData<java.lang.String> ViewModelChatTitleColor, int fieldId) {
        // Bit 21 (0x200000) refreshes slot6.setText with the chat title color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlot6(app.databinding.GenericItemBinding Slot6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelChatIcon, int fieldId) {
        // Bit 23 (0x800000) refreshes slot6.setCount with the chat icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner_) {
        // The base call sets the owner that this binding's LiveData registrations observe through;
        // without an owner the library does not observe LiveData. Each child gets the same owner
        // so that its own observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner_);
        this.scrollView.setLifecycleOwner(lifecycleOwner_);
        this.slot6.setLifecycleOwner(lifecycleOwner_);
        this.slot4.setLifecycleOwner(lifecycleOwner_);
        this.slot2.setLifecycleOwner(lifecycleOwner_);
        this.slot1.setLifecycleOwner(lifecycleOwner_);
        this.slot8.setLifecycleOwner(lifecycleOwner_);
        this.slot5.setLifecycleOwner(lifecycleOwner_);
        this.slot7.setLifecycleOwner(lifecycleOwner_);
        this.slot3.setLifecycleOwner(lifecycleOwner_);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. Bits set by a change that arrives while the
        // views are being updated then survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass uses the same view model even if
        // setVariable runs in the meantime.
        RaidCoordinatorViewModel viewModel = this.viewModel;
        // Only bit 25, set by invalidateAll, selects the fixed content: click listeners, icons,
        // titles and colors that do not depend on the view model. For example, right after
        // construction the mask is 0x2000000, so staticFlags is nonzero; after setVariable alone
        // the mask is 0x1000000, so staticFlags is 0 and this content is left untouched.
        long staticFlags = 0x2000000L & dirtyFlags;
        int shareIcon;
        int optionsIcon;
        ResourceStringDesc chatTitle;
        String menuColor;
        int settingsIcon;
        int raidCounterIcon;
        int leaveIcon;
        ResourceStringDesc settingsTitle;
        ResourceStringDesc raidCounterTitle;
        ResourceStringDesc optionsTitle;
        ResourceStringDesc shareTitle;
        ResourceStringDesc infoTitle;
        // Icon ids go through BrideNorUtilsKt.getIntValue and titles through
        // StringResolver.resource, once per static pass. The results are read only by the static
        // setter block further down, which is guarded by the same test.
        if (staticFlags != 0L) {
            shareIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getShare());
            optionsIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getOptions());
            chatTitle = StringResolver.resource(StringIds.INSTANCE.getChat());
            // the menu text color depends on the current app
            int ordinal = AppState.INSTANCE.getCurrentApp().ordinal();
            // Ordinal 0 picks one literal and ordinals 1 to 4 share the other. Any other ordinal
            // throws NoWhenBranchMatchedException, so a new constant past ordinal 4 in the app
            // enum needs a branch here or the first binding pass throws.
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                    throw new NoWhenBranchMatchedException();
                }
                menuColor = "#8A8A8E";
            } else {
                menuColor = "#7A7E90";
            }
            settingsTitle = StringResolver.resource(StringIds.INSTANCE.getSettings());
            settingsIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSettings());
            raidCounterTitle = StringResolver.resource(StringIds.INSTANCE.getRaidCounter());
            raidCounterIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRaidCounter());
            leaveIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getLeave());
            optionsTitle = StringResolver.resource(StringIds.INSTANCE.getOptions());
            shareTitle = StringResolver.resource(StringIds.INSTANCE.getShare());
            infoTitle = StringResolver.resource(StringIds.INSTANCE.getInfo());
        } else {
            // These placeholders only satisfy definite assignment. The static setters that read
            // them run only when staticFlags is nonzero, and that case takes the other branch.
            shareIcon = 0;
            optionsIcon = 0;
            menuColor = null;
            chatTitle = null;
            settingsIcon = 0;
            raidCounterIcon = 0;
            leaveIcon = 0;
            settingsTitle = null;
            raidCounterTitle = null;
            optionsTitle = null;
            shareTitle = null;
            infoTitle = null;
        }
        Integer viewModelInfoIconValue;
        boolean viewModelIsActionEnabledValue;
        boolean viewModelIsLoadingValue;
        StringDesc viewModelSnackbarTextValue;
        Integer viewModelMembersIconValue;
        String viewModelMembersTitleColorValue;
        String viewModelChatTitleColorValue;
        StringDesc viewModelTitleTextValue;
        Integer viewModelChatIconValue;
        Boolean viewModelInfoScreenVisibleValue;
        StringDesc viewModelSubtitleTextValue;
        Boolean viewModelChatScreenVisibleValue;
        boolean viewModelCounterInfoTabVisibleValue;
        String viewModelInfoTitleColorValue;
        Boolean viewModelMembersScreenVisibleValue;
        // 0x3b7187f combines bits 24 and 25 with every view-model LiveData bit. Child-binding bits
        // are not in it, so a change reported by a child alone skips all the value reads below.
        if ((dirtyFlags & 0x3b7187fL) != 0) {
            // Every block follows one pattern. Its mask is its own bit plus 0x3000000, so a new
            // view model or a full invalidate refreshes it. The view-model property is turned into
            // an androidx LiveData with ld(), registered under the local id that onFieldChange
            // maps back to the same bit, and its current value is read; a null at any step yields
            // a null value.
            if ((dirtyFlags & 0x3000040L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Integer> viewModelInfoIcon = null;
                if (viewModel != null) {
                    viewModelInfoIcon = viewModel.getInfoIcon();
                }
                LiveData<Integer> viewModelInfoIconData = null;
                if (viewModelInfoIcon != null) {
                    viewModelInfoIconData = viewModelInfoIcon.ld();
                }
                // Local id 6 must match case 6 in onFieldChange, which sets 0x40. Example:
                // infoIcon posts a value, onFieldChange(6, data, 0) sets 0x40, mask 0x3000040
                // matches, and slot2 gets the new icon. Passing null, when there is no view model
                // or no dev.icerock.moko.mvvm.livedata.LiveData, drops the earlier observer.
                updateLiveDataRegistration(6, viewModelInfoIconData);
                viewModelInfoIconValue = null;
                if (viewModelInfoIconData != null) {
                    viewModelInfoIconValue = viewModelInfoIconData.getValue();
                }
            } else {
                viewModelInfoIconValue = null;
            }
            // Members icon uses local id 16 and bit 0x10000, and its value goes to slot4.setCount.
            if ((dirtyFlags & 0x3010000L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Integer> viewModelMembersIcon = null;
                if (viewModel != null) {
                    viewModelMembersIcon = viewModel.getMembersIcon();
                }
                LiveData<Integer> viewModelMembersIconData = null;
                if (viewModelMembersIcon != null) {
                    viewModelMembersIconData = viewModelMembersIcon.ld();
                }
                updateLiveDataRegistration(16, viewModelMembersIconData);
                viewModelMembersIconValue = null;
                if (viewModelMembersIconData != null) {
                    viewModelMembersIconValue = viewModelMembersIconData.getValue();
                }
            } else {
                viewModelMembersIconValue = null;
            }
            // isLoading is read through raw types and cast to Boolean. safeUnbox turns an absent
            // view model, absent LiveData or unset value into false, and that false is what
            // reaches setVisibleIf for slot5.
            if ((dirtyFlags & 0x3040000L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                LiveData viewModelIsLoadingData = null;
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingData = viewModelIsLoading.ld();
                }
                updateLiveDataRegistration(18, viewModelIsLoadingData);
                viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoadingData != null ? (Boolean) viewModelIsLoadingData.getValue() : null);
            } else {
                viewModelIsLoadingValue = false;
            }
            // Local id 2 and bit 0x4. The StringDesc is cast from a raw LiveData and later handed
            // to scrollView.setViewModel.
            if ((dirtyFlags & 0x3000004L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData viewModelSnackbarText = null;
                if (viewModel != null) {
                    viewModelSnackbarText = viewModel.getSnackbarText();
                }
                LiveData viewModelSnackbarTextData = null;
                if (viewModelSnackbarText != null) {
                    viewModelSnackbarTextData = viewModelSnackbarText.ld();
                }
                updateLiveDataRegistration(2, viewModelSnackbarTextData);
                viewModelSnackbarTextValue = null;
                if (viewModelSnackbarTextData != null) {
                    viewModelSnackbarTextValue = (StringDesc) viewModelSnackbarTextData.getValue();
                }
            } else {
                viewModelSnackbarTextValue = null;
            }
            // Local id 3 and bit 0x8; the title text ends up in slot4.setSelectedItem.
            if ((dirtyFlags & 0x3000008L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                }
                LiveData viewModelTitleTextData = null;
                if (viewModelTitleText != null) {
                    viewModelTitleTextData = viewModelTitleText.ld();
                }
                updateLiveDataRegistration(3, viewModelTitleTextData);
                viewModelTitleTextValue = null;
                if (viewModelTitleTextData != null) {
                    viewModelTitleTextValue = (StringDesc) viewModelTitleTextData.getValue();
                }
            } else {
                viewModelTitleTextValue = null;
            }
            // Local id 23 and bit 0x800000; the chat icon ends up in slot6.setCount.
            if ((dirtyFlags & 0x3800000L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Integer> viewModelChatIcon = null;
                if (viewModel != null) {
                    viewModelChatIcon = viewModel.getChatIcon();
                }
                LiveData<Integer> viewModelChatIconData = null;
                if (viewModelChatIcon != null) {
                    viewModelChatIconData = viewModelChatIcon.ld();
                }
                updateLiveDataRegistration(23, viewModelChatIconData);
                viewModelChatIconValue = null;
                if (viewModelChatIconData != null) {
                    viewModelChatIconValue = viewModelChatIconData.getValue();
                }
            } else {
                viewModelChatIconValue = null;
            }
            // Local id 0 and bit 0x1; the color string ends up in slot4.setText.
            if ((dirtyFlags & 0x3000001L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelMembersTitleColor = null;
                if (viewModel != null) {
                    viewModelMembersTitleColor = viewModel.getMembersTitleColor();
                }
                LiveData<String> viewModelMembersTitleColorData = null;
                if (viewModelMembersTitleColor != null) {
                    viewModelMembersTitleColorData = viewModelMembersTitleColor.ld();
                }
                updateLiveDataRegistration(0, viewModelMembersTitleColorData);
                viewModelMembersTitleColorValue = null;
                if (viewModelMembersTitleColorData != null) {
                    viewModelMembersTitleColorValue = viewModelMembersTitleColorData.getValue();
                }
            } else {
                viewModelMembersTitleColorValue = null;
            }
            // The getter here is getDisplayInfoScreen, registered under id 11 (bit 0x800). The
            // boxed value reaches slot2.setEnabled and may be null.
            if ((dirtyFlags & 0x3000800L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelInfoScreenVisible = null;
                if (viewModel != null) {
                    viewModelInfoScreenVisible = viewModel.getDisplayInfoScreen();
                }
                LiveData<Boolean> viewModelInfoScreenVisibleData = null;
                if (viewModelInfoScreenVisible != null) {
                    viewModelInfoScreenVisibleData = viewModelInfoScreenVisible.ld();
                }
                updateLiveDataRegistration(11, viewModelInfoScreenVisibleData);
                viewModelInfoScreenVisibleValue = null;
                if (viewModelInfoScreenVisibleData != null) {
                    viewModelInfoScreenVisibleValue = viewModelInfoScreenVisibleData.getValue();
                }
            } else {
                viewModelInfoScreenVisibleValue = null;
            }
            // Local id 20 and bit 0x100000. The subtitle text is written to slot3.setSelectedItem,
            // so slot3 takes its label from the view model while its icon and color are fixed.
            if ((dirtyFlags & 0x3100000L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData viewModelSubtitleText = null;
                if (viewModel != null) {
                    viewModelSubtitleText = viewModel.getSubtitleText();
                }
                LiveData viewModelSubtitleTextData = null;
                if (viewModelSubtitleText != null) {
                    viewModelSubtitleTextData = viewModelSubtitleText.ld();
                }
                updateLiveDataRegistration(20, viewModelSubtitleTextData);
                viewModelSubtitleTextValue = null;
                if (viewModelSubtitleTextData != null) {
                    viewModelSubtitleTextValue = (StringDesc) viewModelSubtitleTextData.getValue();
                }
            } else {
                viewModelSubtitleTextValue = null;
            }
            // Local id 17 and bit 0x20000, read through getDisplayChatScreen; slot6.setEnabled
            // receives the value boxed.
            if ((dirtyFlags & 0x3020000L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelChatScreenVisible = null;
                if (viewModel != null) {
                    viewModelChatScreenVisible = viewModel.getDisplayChatScreen();
                }
                LiveData<Boolean> viewModelChatScreenVisibleData = null;
                if (viewModelChatScreenVisible != null) {
                    viewModelChatScreenVisibleData = viewModelChatScreenVisible.ld();
                }
                updateLiveDataRegistration(17, viewModelChatScreenVisibleData);
                viewModelChatScreenVisibleValue = null;
                if (viewModelChatScreenVisibleData != null) {
                    viewModelChatScreenVisibleValue = viewModelChatScreenVisibleData.getValue();
                }
            } else {
                viewModelChatScreenVisibleValue = null;
            }
            // Local id 21 and bit 0x200000; the color string ends up in slot6.setText.
            if ((dirtyFlags & 0x3200000L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelChatTitleColor = null;
                if (viewModel != null) {
                    viewModelChatTitleColor = viewModel.getChatTitleColor();
                }
                LiveData<String> viewModelChatTitleColorData = null;
                if (viewModelChatTitleColor != null) {
                    viewModelChatTitleColorData = viewModelChatTitleColor.ld();
                }
                updateLiveDataRegistration(21, viewModelChatTitleColorData);
                viewModelChatTitleColorValue = null;
                if (viewModelChatTitleColorData != null) {
                    viewModelChatTitleColorValue = viewModelChatTitleColorData.getValue();
                }
            } else {
                viewModelChatTitleColorValue = null;
            }
            // Local id 4 and bit 0x10; the color string ends up in slot2.setText.
            if ((dirtyFlags & 0x3000010L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelInfoTitleColor = null;
                if (viewModel != null) {
                    viewModelInfoTitleColor = viewModel.getInfoTitleColor();
                }
                LiveData<String> viewModelInfoTitleColorData = null;
                if (viewModelInfoTitleColor != null) {
                    viewModelInfoTitleColorData = viewModelInfoTitleColor.ld();
                }
                updateLiveDataRegistration(4, viewModelInfoTitleColorData);
                viewModelInfoTitleColorValue = null;
                if (viewModelInfoTitleColorData != null) {
                    viewModelInfoTitleColorValue = viewModelInfoTitleColorData.getValue();
                }
            } else {
                viewModelInfoTitleColorValue = null;
            }
            // Local id 12 and bit 0x1000, read through getDisplayCounterInfoTab. It is unboxed
            // with safeUnbox, so null counts as false for slot1.
            if ((dirtyFlags & 0x3001000L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelCounterInfoTabVisible = null;
                if (viewModel != null) {
                    viewModelCounterInfoTabVisible = viewModel.getDisplayCounterInfoTab();
                }
                LiveData<Boolean> viewModelCounterInfoTabVisibleData = null;
                if (viewModelCounterInfoTabVisible != null) {
                    viewModelCounterInfoTabVisibleData = viewModelCounterInfoTabVisible.ld();
                }
                updateLiveDataRegistration(12, viewModelCounterInfoTabVisibleData);
                viewModelCounterInfoTabVisibleValue = ViewDataBinding.safeUnbox(viewModelCounterInfoTabVisibleData != null ? viewModelCounterInfoTabVisibleData.getValue() : null);
            } else {
                viewModelCounterInfoTabVisibleValue = false;
            }
            // Local id 5 and bit 0x20, read through getDisplayMembersScreen, and passed boxed to
            // slot4.setEnabled.
            if ((dirtyFlags & 0x3000020L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelMembersScreenVisible = null;
                if (viewModel != null) {
                    viewModelMembersScreenVisible = viewModel.getDisplayMembersScreen();
                }
                LiveData<Boolean> viewModelMembersScreenVisibleData = null;
                if (viewModelMembersScreenVisible != null) {
                    viewModelMembersScreenVisibleData = viewModelMembersScreenVisible.ld();
                }
                updateLiveDataRegistration(5, viewModelMembersScreenVisibleData);
                viewModelMembersScreenVisibleValue = null;
                if (viewModelMembersScreenVisibleData != null) {
                    viewModelMembersScreenVisibleValue = viewModelMembersScreenVisibleData.getValue();
                }
            } else {
                viewModelMembersScreenVisibleValue = null;
            }
            // Local id 1 and bit 0x2. The value unboxes to false when absent and drives slot7
            // through setVisibleIf.
            if ((dirtyFlags & 0x3000002L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData viewModelIsActionEnabled = null;
                if (viewModel != null) {
                    viewModelIsActionEnabled = viewModel.isActionEnabled();
                }
                LiveData viewModelIsActionEnabledData = null;
                if (viewModelIsActionEnabled != null) {
                    viewModelIsActionEnabledData = viewModelIsActionEnabled.ld();
                }
                updateLiveDataRegistration(1, viewModelIsActionEnabledData);
                viewModelIsActionEnabledValue = ViewDataBinding.safeUnbox(viewModelIsActionEnabledData != null ? (Boolean) viewModelIsActionEnabledData.getValue() : null);
            } else {
                viewModelIsActionEnabledValue = false;
            }
        } else {
            // Reached only when no view-model bit and neither bit 24 nor bit 25 is set. These
            // defaults are never written to views, because each setter below tests a mask that is
            // a subset of the one that failed here.
            viewModelMembersIconValue = null;
            viewModelInfoTitleColorValue = null;
            viewModelInfoScreenVisibleValue = null;
            viewModelInfoIconValue = null;
            viewModelMembersScreenVisibleValue = null;
            viewModelSubtitleTextValue = null;
            viewModelMembersTitleColorValue = null;
            viewModelCounterInfoTabVisibleValue = false;
            viewModelIsActionEnabledValue = false;
            viewModelIsLoadingValue = false;
            viewModelTitleTextValue = null;
            viewModelChatTitleColorValue = null;
            viewModelChatIconValue = null;
            viewModelChatScreenVisibleValue = null;
            viewModelSnackbarTextValue = null;
        }
        if (staticFlags != 0L) {
            // Fixed wiring per item. slot1, slot5, slot7 and slot8 get menuColor, an icon id,
            // FALSE and a title. slot3 gets its own color literal, the leave icon and FALSE, but
            // takes its title from subtitleText. slot2 and slot6 get only a title here, and slot4
            // gets only its listener.
            slot1.getRoot().setOnClickListener(callback4);
            slot1.setText(menuColor);
            slot1.setCount(shareIcon);
            // The same Boolean.FALSE goes to setEnabled on every item whose enabled value does not
            // come from the view model.
            Boolean notSelected = Boolean.FALSE;
            slot1.setEnabled(notSelected);
            slot1.setSelectedItem(shareTitle);
            // slot2's click arrives as sourceId 3 and ends in onRaidInfoActionClicked.
            this.slot2.getRoot().setOnClickListener(callback3);
            this.slot2.setSelectedItem(infoTitle);
            // slot3 uses callback8, so its click reaches onUserIntendedToLeave.
            slot3.getRoot().setOnClickListener(callback8);
            slot3.setText("#B00020");
            slot3.setCount(leaveIcon);
            slot3.setEnabled(notSelected);
            // slot4 has no fixed color, icon or enabled value; all four of its values come from
            // the view model. Its click reaches onMembersActionClicked through id 2.
            slot4.getRoot().setOnClickListener(callback2);
            slot5.getRoot().setOnClickListener(callback6);
            slot5.setText(menuColor);
            slot5.setCount(optionsIcon);
            slot5.setEnabled(notSelected);
            slot5.setSelectedItem(optionsTitle);
            // slot6 is wired to callback1, which ends in showChatScreen.
            slot6.getRoot().setOnClickListener(callback1);
            slot6.setSelectedItem(chatTitle);
            slot7.getRoot().setOnClickListener(callback7);
            slot7.setText(menuColor);
            slot7.setCount(raidCounterIcon);
            slot7.setEnabled(notSelected);
            slot7.setSelectedItem(raidCounterTitle);
            slot8.getRoot().setOnClickListener(callback5);
            slot8.setText(menuColor);
            slot8.setCount(settingsIcon);
            slot8.setEnabled(notSelected);
            slot8.setSelectedItem(settingsTitle);
        }
        // From here on, each view-model value is written only when its own bit, bit 24 or bit 25
        // is set, using the value read above under the identical mask.
        if ((dirtyFlags & 0x3001000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(slot1.getRoot(), viewModelCounterInfoTabVisibleValue);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            this.slot2.setText(viewModelInfoTitleColorValue);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            this.slot2.setCount(viewModelInfoIconValue);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            this.slot2.setEnabled(viewModelInfoScreenVisibleValue);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            slot3.setSelectedItem(viewModelSubtitleTextValue);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            slot4.setText(viewModelMembersTitleColorValue);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            slot4.setCount(viewModelMembersIconValue);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {
            slot4.setEnabled(viewModelMembersScreenVisibleValue);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            slot4.setSelectedItem(viewModelTitleTextValue);
        }
        // Same visibility path as slot1 and slot7, here driven by the loading value.
        if ((dirtyFlags & 0x3040000L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(slot5.getRoot(), viewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
            slot6.setText(viewModelChatTitleColorValue);
        }
        if ((dirtyFlags & 0x3800000L) != 0) {
            slot6.setCount(viewModelChatIconValue);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            slot6.setEnabled(viewModelChatScreenVisibleValue);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(slot7.getRoot(), viewModelIsActionEnabledValue);
        }
        // The snackbar text goes into the toolbar include through setViewModel, and that child
        // applies it in its own executeBindings, run just below.
        if ((dirtyFlags & 0x3000004L) != 0) {
            scrollView.setViewModel(viewModelSnackbarTextValue);
        }
        // Children are flushed on every pass whatever the mask holds, so values set on them above
        // take effect before this method returns.
        ViewDataBinding.executeBindingsOn(scrollView);
        ViewDataBinding.executeBindingsOn(slot6);
        ViewDataBinding.executeBindingsOn(slot4);
        ViewDataBinding.executeBindingsOn(this.slot2);
        ViewDataBinding.executeBindingsOn(slot1);
        ViewDataBinding.executeBindingsOn(slot8);
        ViewDataBinding.executeBindingsOn(slot5);
        ViewDataBinding.executeBindingsOn(slot7);
        ViewDataBinding.executeBindingsOn(slot3);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once. When none is set, every click is dropped without effect.
        RaidCoordinatorViewModel viewModel = this.viewModel;
        // sourceId is the number each OnClickListener was built with. For example, a click on
        // slot5's root runs callback6, arrives as 6 and calls onMoveUpActionClicked; an id with no
        // case does nothing.
        switch(sourceId) {
            case 8: {
                // trigger = 8

                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.onUserIntendedToLeave();
                }
                break;
            }
            case 3: {
                // trigger = 3

                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.onRaidInfoActionClicked();
                }
                break;
            }
            case 2: {
                // trigger = 2

                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.onMembersActionClicked();
                }
                break;
            }
            case 6: {
                // trigger = 6

                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.onMoveUpActionClicked();
                }
                break;
            }
            case 1: {
                // trigger = 1

                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.showChatScreen();
                }
                break;
            }
            case 5: {
                // trigger = 5

                boolean viewModelIsNotNull = viewModel != null;
                // Reached from slot8, which gets callback5 in the static block.
                if (viewModelIsNotNull) {
                    viewModel.onSettingsActionClicked();
                }
                break;
            }
            case 4: {
                // trigger = 4

                boolean viewModelIsNotNull = viewModel != null;
                // Reached from slot1 through callback4; slot1's visibility follows
                // counterInfoTabVisible.
                if (viewModelIsNotNull) {
                    viewModel.onShareActionClicked();
                }
                break;
            }
            case 7: {
                // trigger = 7

                boolean viewModelIsNotNull = viewModel != null;
                // Reached from slot7 through callback7; slot7's visibility follows
                // isActionEnabled.
                if (viewModelIsNotNull) {
                    viewModel.onRaidCounterActionClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.membersTitleColor
        flag 1 (0x2L): viewModel.isActionEnabled
        flag 2 (0x4L): viewModel.snackbarText
        flag 3 (0x8L): viewModel.titleText
        flag 4 (0x10L): viewModel.infoTitleColor
        flag 5 (0x20L): viewModel.membersScreenVisible
        flag 6 (0x40L): viewModel.infoIcon
        flag 7 (0x80L): scrollView
        flag 8 (0x100L): slot8
        flag 9 (0x200L): slot7
        flag 10 (0x400L): slot2
        flag 11 (0x800L): viewModel.infoScreenVisible
        flag 12 (0x1000L): viewModel.counterInfoTabVisible
        flag 13 (0x2000L): slot4
        flag 14 (0x4000L): slot3
        flag 15 (0x8000L): slot1
        flag 16 (0x10000L): viewModel.membersIcon
        flag 17 (0x20000L): viewModel.chatScreenVisible
        flag 18 (0x40000L): viewModel.isLoading
        flag 19 (0x80000L): slot5
        flag 20 (0x100000L): viewModel.subtitleText
        flag 21 (0x200000L): viewModel.chatTitleColor
        flag 22 (0x400000L): slot6
        flag 23 (0x800000L): viewModel.chatIcon
        flag 24 (0x1000000L): viewModel
        flag 25 (0x2000000L): null
    flag mapping end*/
}
