/*
 * Binds a menu of eight included item layouts to a RaidCoordinatorViewModel through the Android
 * data binding runtime. A long bit mask, dirtyFlags, records pending work: onFieldChange sets one
 * bit per observed LiveData, setViewModel sets the view-model bit and invalidateAll sets the
 * full-pass bit, each under the object's lock. executeBindings later takes and clears that mask,
 * re-reads only the LiveData values whose bits are set, and registers them for later change
 * callbacks. It then pushes those values and some fixed icons and titles into the item bindings
 * and runs each item's own bindings. Clicks on an item's root view return through numbered
 * OnClickListener instances to _internalCallbackOnClick, which calls the matching view-model
 * action.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.NoWhenBranchMatchedException;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.core2.AppState;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel;
import me.pokemate.R;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class RaidCoordinatorBinding2 extends ViewRaidCoordinatorLeftMenuBinding implements OnClickListener.Listener {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	public static final android.util.SparseIntArray viewIndices;

	static {
		// Eleven view slots are mapped. setIncludes(0, ...) says view 0, the root layout, holds
		// the include bound at index 9; setIncludes(1, ...) says view 1 holds the seven includes
		// at indexes 2 to 8, all inflated from the same item layout.
		includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
		includedLayouts.setIncludes(0, new String[]{"item_raid_coordinator_menu",},
				new int[]{9,}, new int[]{R.layout.item_raid_coordinator_menu,});
		includedLayouts.setIncludes(1, new String[]{"item_raid_coordinator_menu", "item_raid_coordinator_menu", "item_raid_coordinator_menu", "item_raid_coordinator_menu", "item_raid_coordinator_menu", "item_raid_coordinator_menu", "item_raid_coordinator_menu",},
				new int[]{2, 3, 4, 5, 6, 7, 8,}, new int[]{R.layout.item_raid_coordinator_menu, R.layout.item_raid_coordinator_menu, R.layout.item_raid_coordinator_menu, R.layout.item_raid_coordinator_menu, R.layout.item_raid_coordinator_menu, R.layout.item_raid_coordinator_menu, R.layout.item_raid_coordinator_menu,});
		// Views with no binding expressions are found by resource id; sideBar lands at index 10,
		// which the private constructor casts to a ScrollView.
		viewIndices = new android.util.SparseIntArray();
		viewIndices.put(R.id.sideBar, 10);
	}

	/**
	 * Bit n, for n from 0 to 21, is 1L << n and marks local field n changed (0 gives 0x1, 21 gives
	 * 0x200000); 0x400000 marks a new view model and 0x800000 a full first pass. It starts with
	 * every bit set, and the constructor's call to invalidateAll replaces it with 0x800000.
	 */
	public long dirtyFlags = -1;

	public RaidCoordinatorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the inflated tree once and returns an 11-element array whose indexes
		// follow the static tables above; the private constructor then hands those views to the
		// superclass.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIndices));
	}

	private RaidCoordinatorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// The count 11 must match includedLayouts and viewIndices. The positions cast below rely
		// on the same index assignment.
		// 22 is the number of local field ids, 0 to 21, that onFieldChange handles.
		super(bindingComponent, root, 22, (GenericItemBinding) bindings[5], (GenericItemBinding) bindings[4], (GenericItemBinding) bindings[9], (GenericItemBinding) bindings[3], (GenericItemBinding) bindings[7], (GenericItemBinding) bindings[2], (GenericItemBinding) bindings[8], (GenericItemBinding) bindings[6], (android.widget.ScrollView) bindings[10]);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		((android.widget.LinearLayout) bindings[1]).setTag(null);

		// Each included item binding is made a child of this one, so its rebinds run as part of
		// this binding's pass.
		setContainedBinding(this.slotOne);
		setContainedBinding(this.slotTwo);
		setContainedBinding(this.slotThree);
		setContainedBinding(this.slotFour);
		setContainedBinding(this.slotFive);
		setContainedBinding(this.slotSix);
		setContainedBinding(this.slotSeven);
		setContainedBinding(this.slotEight);
		setRootTag(root);
		// listeners
		mCallback8 = new OnClickListener(this, 8);
		mCallback3 = new OnClickListener(this, 3);
		mCallback4 = new OnClickListener(this, 4);
		mCallback6 = new OnClickListener(this, 6);
		mCallback5 = new OnClickListener(this, 5);
		mCallback1 = new OnClickListener(this, 1);
		mCallback7 = new OnClickListener(this, 7);
		mCallback2 = new OnClickListener(this, 2);

		// Schedules the first full pass, which attaches listeners and fixed values and reads every
		// view-model LiveData.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The flag is assigned rather than OR-ed: 0x800000 sits in every mask executeBindings
			// tests, so a full pass re-reads and re-applies everything and any earlier bits add
			// nothing.
			dirtyFlags = 0x800000L;
		}
		// Invalidates each included item too, so their own bindings also run again in full.
		this.slotSix.invalidateAll();
		this.slotFour.invalidateAll();
		this.slotTwo.invalidateAll();
		this.slotOne.invalidateAll();
		this.slotEight.invalidateAll();
		this.slotFive.invalidateAll();
		this.slotSeven.invalidateAll();
		this.slotThree.invalidateAll();
		requestRebind();
	}


	/**
	 * Reports true if this binding has set bits, or else if any of the eight items still has
	 * pending work; the lock is held only for the read of dirtyFlags.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (slotSix.hasPendingBindings()) {
			return true;
		}
		if (slotFour.hasPendingBindings()) {
			return true;
		}
		if (slotTwo.hasPendingBindings()) {
			return true;
		}
		if (slotOne.hasPendingBindings()) {
			return true;
		}
		if (slotEight.hasPendingBindings()) {
			return true;
		}
		if (slotFive.hasPendingBindings()) {
			return true;
		}
		if (slotSeven.hasPendingBindings()) {
			return true;
		}
		if (slotThree.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Only variable id 62 is accepted, the same id that setViewModel announces through
		// notifyPropertyChanged; any other id returns false and changes nothing.
		boolean variableSet = true;
		if (62 == variableId) {
			setViewModel((RaidCoordinatorViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable RaidCoordinatorViewModel ViewModel) {
		// The new model is not itself observed. Setting 0x400000 is enough, because that bit is in
		// every LiveData mask in executeBindings, so the next pass reads all of the new model's
		// LiveData and moves each registration from the old model to it.
		this.viewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x400000L;
		}
		notifyPropertyChanged(62);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		// The owner is handed on to every included item so their LiveData observers follow the
		// same lifecycle as this binding's.
		super.setLifecycleOwner(lifecycleOwner);
		this.slotSix.setLifecycleOwner(lifecycleOwner);
		this.slotFour.setLifecycleOwner(lifecycleOwner);
		this.slotTwo.setLifecycleOwner(lifecycleOwner);
		this.slotOne.setLifecycleOwner(lifecycleOwner);
		this.slotEight.setLifecycleOwner(lifecycleOwner);
		this.slotFive.setLifecycleOwner(lifecycleOwner);
		this.slotSeven.setLifecycleOwner(lifecycleOwner);
		this.slotThree.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Dispatches a change from registered local field localFieldId to a handler that sets bit 1L
	 * << localFieldId. Unknown ids return false, and false means the runtime schedules no rebind.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onChangeViewModelMembersTitleColor((androidx.lifecycle.LiveData) object, fieldId);
			}
			case 1: {
				return onChangeViewModelIsActionEnabled((androidx.lifecycle.LiveData) object, fieldId);
			}
			case 2: {
				return onChangeViewModelTitleText((androidx.lifecycle.LiveData) object, fieldId);
			}
			case 3: {
				return onChangeViewModelInfoTitleColor((androidx.lifecycle.LiveData) object, fieldId);
			}
			case 4: {
				return onChangeViewModelMembersScreenVisible((androidx.lifecycle.LiveData) object, fieldId);
			}
			case 5: {
				return onChangeViewModelInfoIcon((androidx.lifecycle.LiveData) object, fieldId);
			}
			case 6: {
				return onChangeSlotThree((GenericItemBinding) object, fieldId);
			}
			case 7: {
				return onChangeSlotFour((GenericItemBinding) object, fieldId);
			}
			case 8: {
				return onChangeSlotOne((GenericItemBinding) object, fieldId);
			}
			case 9: {
				return onChangeViewModelInfoScreenVisible((androidx.lifecycle.LiveData) object, fieldId);
			}
			case 10: {
				return onChangeViewModelCounterInfoTabVisible((androidx.lifecycle.LiveData) object, fieldId);
			}
			case 11: {
				return onChangeSlotTwo((GenericItemBinding) object, fieldId);
			}
			case 12: {
				return onChangeSlotFive((GenericItemBinding) object, fieldId);
			}
			case 13: {
				return onChangeSlotSix((GenericItemBinding) object, fieldId);
			}
			case 14: {
				return onChangeViewModelMembersIcon((androidx.lifecycle.LiveData) object, fieldId);
			}
			case 15: {
				return onChangeViewModelChatScreenVisible((androidx.lifecycle.LiveData) object, fieldId);
			}
			case 16: {
				return onChangeViewModelIsLoading((androidx.lifecycle.LiveData) object, fieldId);
			}
			case 17: {
				return onChangeSlotSeven((GenericItemBinding) object, fieldId);
			}
			case 18: {
				return onChangeViewModelSubtitleText((androidx.lifecycle.LiveData) object, fieldId);
			}
			case 19: {
				return onChangeViewModelChatTitleColor((androidx.lifecycle.LiveData) object, fieldId);
			}
			case 20: {
				return onChangeSlotEight((GenericItemBinding) object, fieldId);
			}
			case 21: {
				return onChangeViewModelChatIcon((androidx.lifecycle.LiveData) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeViewModelMembersTitleColor(androidx.lifecycle.LiveData ViewModelMembersTitleColor, int fieldId) {
		// Only a whole-object change, fieldId 0, marks bit 0x1 and returns true; any other fieldId
		// is ignored. The other handlers below follow the same rule, each with its own bit.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsActionEnabled(androidx.lifecycle.LiveData ViewModelIsActionEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTitleText(androidx.lifecycle.LiveData ViewModelTitleText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelInfoTitleColor(androidx.lifecycle.LiveData ViewModelInfoTitleColor, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelMembersScreenVisible(androidx.lifecycle.LiveData ViewModelMembersScreenVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelInfoIcon(androidx.lifecycle.LiveData ViewModelInfoIcon, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Included-item changes set their bit as well; that bit makes hasPendingBindings return true.
	 */
	private boolean onChangeSlotThree(GenericItemBinding SlotThree, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSlotFour(GenericItemBinding SlotFour, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSlotOne(GenericItemBinding SlotOne, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelInfoScreenVisible(androidx.lifecycle.LiveData ViewModelInfoScreenVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCounterInfoTabVisible(androidx.lifecycle.LiveData ViewModelCounterInfoTabVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSlotTwo(GenericItemBinding SlotTwo, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSlotFive(GenericItemBinding SlotFive, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSlotSix(GenericItemBinding SlotSix, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelMembersIcon(androidx.lifecycle.LiveData ViewModelMembersIcon, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelChatScreenVisible(androidx.lifecycle.LiveData ViewModelChatScreenVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData ViewModelIsLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSlotSeven(GenericItemBinding SlotSeven, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelSubtitleText(androidx.lifecycle.LiveData ViewModelSubtitleText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x40000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelChatTitleColor(androidx.lifecycle.LiveData ViewModelChatTitleColor, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x80000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSlotEight(GenericItemBinding SlotEight, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x100000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelChatIcon(androidx.lifecycle.LiveData ViewModelChatIcon, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x200000L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Copying and clearing the mask under the lock means a change that arrives during this
		// pass sets fresh bits and brings on another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		RaidCoordinatorViewModel viewModel = this.viewModel;
		// Non-zero only on a pass started by invalidateAll; it gates the fixed icons, titles, text
		// color and click listeners.
		long initialBinding = dirtyFlags & 0x800000L;
		int slotOneIcon = 0;
		int slotFiveIcon = 0;
		ResourceStringDesc slotSixTitle = null;
		String menuTextColor = null;
		int slotEightIcon = 0;
		int slotSevenIcon = 0;
		int slotThreeIcon = 0;
		ResourceStringDesc slotEightTitle = null;
		ResourceStringDesc slotSevenTitle = null;
		ResourceStringDesc slotFiveTitle = null;
		ResourceStringDesc slotOneTitle = null;
		ResourceStringDesc slotTwoTitle = null;

		if (initialBinding != 0) {
			// The fixed icon ids and title descriptors do not depend on the view model, so they
			// are resolved once per full pass.
			slotOneIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSlotOneIcon());
			slotFiveIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSlotFiveIcon());
			slotSixTitle = StringResolver.resource(StringIds.INSTANCE.getSlotSixTitle());
			// the text color of the fixed menu items depends on the current mode
			switch (AppState.INSTANCE.getCurrentApp().ordinal()) {
				// The app state's ordinal picks the text color for the fixed items: ordinal 0 gets
				// one color string, ordinals 1 to 4 share another.
				case 0:
					menuTextColor = "#7A7E90";
					break;
				case 1:
				case 2:
				case 3:
				case 4:
					menuTextColor = "#8A8A8E";
					break;
				// An ordinal outside 0 to 4 aborts the pass with an exception instead of leaving
				// the color null.
				default:
					throw new NoWhenBranchMatchedException();
			}
			slotEightTitle = StringResolver.resource(StringIds.INSTANCE.getSlotEightTitle());
			slotEightIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSlotEightIcon());
			slotSevenTitle = StringResolver.resource(StringIds.INSTANCE.getSlotSevenTitle());
			slotSevenIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSlotSevenIcon());
			slotThreeIcon = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getSlotThreeIcon());
			slotFiveTitle = StringResolver.resource(StringIds.INSTANCE.getSlotFiveTitle());
			slotOneTitle = StringResolver.resource(StringIds.INSTANCE.getSlotOneTitle());
			slotTwoTitle = StringResolver.resource(StringIds.INSTANCE.getSlotTwoTitle());
		}

		// Each value keeps its default when its block below is skipped, but the write that uses it
		// is guarded by the same mask, so a default is never applied by mistake.
		java.lang.Integer viewModelInfoIconGetValue = null;
		java.lang.Integer viewModelMembersIconGetValue = null;
		StringDesc viewModelTitleTextGetValue = null;
		boolean viewModelIsLoadingGetValue = false;
		boolean viewModelIsActionEnabledGetValue = false;
		boolean viewModelCounterInfoTabVisibleGetValue = false;
		java.lang.String viewModelInfoTitleColorGet = null;
		java.lang.Integer viewModelChatIconGetValue = null;
		StringDesc viewModelSubtitleTextGetValue = null;
		java.lang.Boolean viewModelChatScreenVisibleGetValue1 = null;
		java.lang.String viewModelMembersTitleColorGet = null;
		java.lang.Boolean viewModelInfoScreenVisibleGetValue1 = null;
		java.lang.String viewModelChatTitleColorGet = null;
		java.lang.Boolean viewModelMembersScreenVisibleGetValue1 = null;

		// 0xedc63f is the OR of every bit read below, the view-model and full-pass bits included;
		// the item bits (0x40, 0x80, 0x100, 0x800, 0x1000, 0x2000, 0x20000, 0x100000) are not in
		// it, so an item change alone reads no LiveData.
		if ((dirtyFlags & 0xedc63fL) != 0) {
			// Each mask is 0xc00000 plus one field bit, so the block runs on a full pass, a new
			// view model, or a change to that one LiveData. For example, an infoIcon change calls
			// onFieldChange(5, ...), which sets 0x20; 0x20 & 0xedc63f is non-zero and 0x20 &
			// 0xc00020 is non-zero, so only this read and the slotTwo.setCount write below run.
			if ((dirtyFlags & 0xc00020L) != 0) {
				// read viewModel.infoIcon
				dev.icerock.moko.mvvm.livedata.LiveData<Integer> viewModelInfoIcon = null;
				// With no view model, the LiveData and its value stay null.
				if (viewModel != null) {
					viewModelInfoIcon = viewModel.getInfoIcon();
				}
				LiveData<Integer> viewModelInfoIconData = null;
				if (viewModelInfoIcon != null) {
					viewModelInfoIconData = viewModelInfoIcon.ld();
				}
				// Registers the unwrapped LiveData under local id 5 so that later changes arrive
				// as onFieldChange(5, ...). Passing null drops the previous registration, so a
				// cleared or replaced view model is no longer observed.
				updateLiveDataRegistration(5, viewModelInfoIconData);
				if (viewModelInfoIconData != null) {
					// read viewModel.infoIcon.value
					viewModelInfoIconGetValue = viewModelInfoIconData.getValue();
				}
			}
			if ((dirtyFlags & 0xc04000L) != 0) {
				// read viewModel.membersIcon
				dev.icerock.moko.mvvm.livedata.LiveData<Integer> viewModelMembersIcon = null;
				if (viewModel != null) {
					viewModelMembersIcon = viewModel.getMembersIcon();
				}
				LiveData<Integer> viewModelMembersIconData = null;
				if (viewModelMembersIcon != null) {
					viewModelMembersIconData = viewModelMembersIcon.ld();
				}
				updateLiveDataRegistration(14, viewModelMembersIconData);
				if (viewModelMembersIconData != null) {
					// read viewModel.membersIcon.value
					viewModelMembersIconGetValue = viewModelMembersIconData.getValue();
				}
			}
			if ((dirtyFlags & 0xc10000L) != 0) {
				// read viewModel.isLoading
				dev.icerock.moko.mvvm.livedata.LiveData viewModelIsLoading = null;
				if (viewModel != null) {
					viewModelIsLoading = viewModel.isLoading();
				}
				LiveData viewModelIsLoadingData = null;
				if (viewModelIsLoading != null) {
					viewModelIsLoadingData = viewModelIsLoading.ld();
				}
				// safeUnbox maps a null value, or a missing view model, to false, so the
				// visibility flag is false until a value arrives.
				updateLiveDataRegistration(16, viewModelIsLoadingData);
				// read safeUnbox(viewModel.isLoading.value)
				viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingData != null ? (Boolean) viewModelIsLoadingData.getValue() : null);
			}
			if ((dirtyFlags & 0xc00004L) != 0) {
				// read viewModel.titleText
				dev.icerock.moko.mvvm.livedata.LiveData viewModelTitleText = null;
				if (viewModel != null) {
					viewModelTitleText = viewModel.getTitleText();
				}
				LiveData viewModelTitleTextData = null;
				if (viewModelTitleText != null) {
					viewModelTitleTextData = viewModelTitleText.ld();
				}
				updateLiveDataRegistration(2, viewModelTitleTextData);
				if (viewModelTitleTextData != null) {
					// read viewModel.titleText.value
					viewModelTitleTextGetValue = (StringDesc) viewModelTitleTextData.getValue();
				}
			}
			// 0xe00000 is 0x800000 | 0x400000 | 0x200000, the full-pass, view-model and chatIcon
			// bits.
			if ((dirtyFlags & 0xe00000L) != 0) {
				// read viewModel.chatIcon
				dev.icerock.moko.mvvm.livedata.LiveData<Integer> viewModelChatIcon = null;
				if (viewModel != null) {
					viewModelChatIcon = viewModel.getChatIcon();
				}
				LiveData<Integer> viewModelChatIconData = null;
				if (viewModelChatIcon != null) {
					viewModelChatIconData = viewModelChatIcon.ld();
				}
				updateLiveDataRegistration(21, viewModelChatIconData);
				if (viewModelChatIconData != null) {
					// read viewModel.chatIcon.value
					viewModelChatIconGetValue = viewModelChatIconData.getValue();
				}
			}
			if ((dirtyFlags & 0xc00001L) != 0) {
				// read viewModel.membersTitleColor
				dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelMembersTitleColor = null;
				if (viewModel != null) {
					viewModelMembersTitleColor = viewModel.getMembersTitleColor();
				}
				LiveData<String> viewModelMembersTitleColorData = null;
				if (viewModelMembersTitleColor != null) {
					viewModelMembersTitleColorData = viewModelMembersTitleColor.ld();
				}
				updateLiveDataRegistration(0, viewModelMembersTitleColorData);
				if (viewModelMembersTitleColorData != null) {
					// read viewModel.membersTitleColor.value
					viewModelMembersTitleColorGet = viewModelMembersTitleColorData.getValue();
				}
			}
			if ((dirtyFlags & 0xc00200L) != 0) {
				// read viewModel.infoScreenVisible
				dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelInfoScreenVisible = null;
				if (viewModel != null) {
					viewModelInfoScreenVisible = viewModel.getDisplayInfoScreen();
				}
				LiveData<Boolean> viewModelInfoScreenVisibleData = null;
				if (viewModelInfoScreenVisible != null) {
					viewModelInfoScreenVisibleData = viewModelInfoScreenVisible.ld();
				}
				updateLiveDataRegistration(9, viewModelInfoScreenVisibleData);
				if (viewModelInfoScreenVisibleData != null) {
					// read viewModel.infoScreenVisible.value
					viewModelInfoScreenVisibleGetValue1 = viewModelInfoScreenVisibleData.getValue();
				}
			}
			if ((dirtyFlags & 0xc40000L) != 0) {
				// read viewModel.subtitleText
				dev.icerock.moko.mvvm.livedata.LiveData viewModelSubtitleText = null;
				if (viewModel != null) {
					viewModelSubtitleText = viewModel.getSubtitleText();
				}
				LiveData viewModelSubtitleTextData = null;
				if (viewModelSubtitleText != null) {
					viewModelSubtitleTextData = viewModelSubtitleText.ld();
				}
				updateLiveDataRegistration(18, viewModelSubtitleTextData);
				if (viewModelSubtitleTextData != null) {
					// read viewModel.subtitleText.value
					viewModelSubtitleTextGetValue = (StringDesc) viewModelSubtitleTextData.getValue();
				}
			}
			if ((dirtyFlags & 0xc08000L) != 0) {
				// read viewModel.chatScreenVisible
				dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelChatScreenVisible = null;
				if (viewModel != null) {
					viewModelChatScreenVisible = viewModel.getDisplayChatScreen();
				}
				LiveData<Boolean> viewModelChatScreenVisibleData = null;
				if (viewModelChatScreenVisible != null) {
					viewModelChatScreenVisibleData = viewModelChatScreenVisible.ld();
				}
				updateLiveDataRegistration(15, viewModelChatScreenVisibleData);
				if (viewModelChatScreenVisibleData != null) {
					// read viewModel.chatScreenVisible.value
					viewModelChatScreenVisibleGetValue1 = viewModelChatScreenVisibleData.getValue();
				}
			}
			if ((dirtyFlags & 0xc80000L) != 0) {
				// read viewModel.chatTitleColor
				dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelChatTitleColor = null;
				if (viewModel != null) {
					viewModelChatTitleColor = viewModel.getChatTitleColor();
				}
				LiveData<String> viewModelChatTitleColorData = null;
				if (viewModelChatTitleColor != null) {
					viewModelChatTitleColorData = viewModelChatTitleColor.ld();
				}
				updateLiveDataRegistration(19, viewModelChatTitleColorData);
				if (viewModelChatTitleColorData != null) {
					// read viewModel.chatTitleColor.value
					viewModelChatTitleColorGet = viewModelChatTitleColorData.getValue();
				}
			}
			if ((dirtyFlags & 0xc00008L) != 0) {
				// read viewModel.infoTitleColor
				dev.icerock.moko.mvvm.livedata.LiveData<String> viewModelInfoTitleColor = null;
				if (viewModel != null) {
					viewModelInfoTitleColor = viewModel.getInfoTitleColor();
				}
				LiveData<String> viewModelInfoTitleColorData = null;
				if (viewModelInfoTitleColor != null) {
					viewModelInfoTitleColorData = viewModelInfoTitleColor.ld();
				}
				updateLiveDataRegistration(3, viewModelInfoTitleColorData);
				if (viewModelInfoTitleColorData != null) {
					// read viewModel.infoTitleColor.value
					viewModelInfoTitleColorGet = viewModelInfoTitleColorData.getValue();
				}
			}
			if ((dirtyFlags & 0xc00400L) != 0) {
				// read viewModel.counterInfoTabVisible
				dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelCounterInfoTabVisible = null;
				if (viewModel != null) {
					viewModelCounterInfoTabVisible = viewModel.getDisplayCounterInfoTab();
				}
				LiveData<Boolean> viewModelCounterInfoTabVisibleData = null;
				if (viewModelCounterInfoTabVisible != null) {
					viewModelCounterInfoTabVisibleData = viewModelCounterInfoTabVisible.ld();
				}
				updateLiveDataRegistration(10, viewModelCounterInfoTabVisibleData);
				// read safeUnbox(viewModel.counterInfoTabVisible.value)
				viewModelCounterInfoTabVisibleGetValue = ViewDataBinding.safeUnbox(viewModelCounterInfoTabVisibleData != null ? viewModelCounterInfoTabVisibleData.getValue() : null);
			}
			if ((dirtyFlags & 0xc00010L) != 0) {
				// read viewModel.membersScreenVisible
				dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelMembersScreenVisible = null;
				if (viewModel != null) {
					viewModelMembersScreenVisible = viewModel.getDisplayMembersScreen();
				}
				LiveData<Boolean> viewModelMembersScreenVisibleData = null;
				if (viewModelMembersScreenVisible != null) {
					viewModelMembersScreenVisibleData = viewModelMembersScreenVisible.ld();
				}
				updateLiveDataRegistration(4, viewModelMembersScreenVisibleData);
				if (viewModelMembersScreenVisibleData != null) {
					// read viewModel.membersScreenVisible.value
					viewModelMembersScreenVisibleGetValue1 = viewModelMembersScreenVisibleData.getValue();
				}
			}
			if ((dirtyFlags & 0xc00002L) != 0) {
				// read viewModel.isActionEnabled
				dev.icerock.moko.mvvm.livedata.LiveData viewModelIsActionEnabled = null;
				if (viewModel != null) {
					viewModelIsActionEnabled = viewModel.isActionEnabled();
				}
				LiveData viewModelIsActionEnabledData = null;
				if (viewModelIsActionEnabled != null) {
					viewModelIsActionEnabledData = viewModelIsActionEnabled.ld();
				}
				updateLiveDataRegistration(1, viewModelIsActionEnabledData);
				// read safeUnbox(viewModel.isActionEnabled.value)
				viewModelIsActionEnabledGetValue = ViewDataBinding.safeUnbox(viewModelIsActionEnabledData != null ? (Boolean) viewModelIsActionEnabledData.getValue() : null);
			}
		}

		// Listeners and fixed values are set only on a full pass. The listener fields are final
		// and attached to the item roots, so a later pass has no reason to attach them again.
		if (initialBinding != 0) {
			this.slotOne.getRoot().setOnClickListener(mCallback4);
			this.slotOne.setText(menuTextColor);
			this.slotOne.setCount(slotOneIcon);
			// Slots one, three, five, seven and eight always get FALSE here; slots two, four and
			// six get view-model Booleans in the writes below instead.
			this.slotOne.setEnabled(java.lang.Boolean.FALSE);
			this.slotOne.setSelectedItem(slotOneTitle);
			this.slotTwo.getRoot().setOnClickListener(mCallback3);
			this.slotTwo.setSelectedItem(slotTwoTitle);
			this.slotThree.getRoot().setOnClickListener(mCallback8);
			// Slot three gets a literal color string, not the mode-dependent menuTextColor, and
			// its title comes from the view model's subtitleText.
			this.slotThree.setText("#B00020");
			this.slotThree.setCount(slotThreeIcon);
			this.slotThree.setEnabled(java.lang.Boolean.FALSE);
			this.slotFour.getRoot().setOnClickListener(mCallback2);
			this.slotFive.getRoot().setOnClickListener(mCallback6);
			this.slotFive.setText(menuTextColor);
			this.slotFive.setCount(slotFiveIcon);
			this.slotFive.setEnabled(java.lang.Boolean.FALSE);
			this.slotFive.setSelectedItem(slotFiveTitle);
			this.slotSix.getRoot().setOnClickListener(mCallback1);
			this.slotSix.setSelectedItem(slotSixTitle);
			this.slotSeven.getRoot().setOnClickListener(mCallback7);
			this.slotSeven.setText(menuTextColor);
			this.slotSeven.setCount(slotSevenIcon);
			this.slotSeven.setEnabled(java.lang.Boolean.FALSE);
			this.slotSeven.setSelectedItem(slotSevenTitle);
			this.slotEight.getRoot().setOnClickListener(mCallback5);
			this.slotEight.setText(menuTextColor);
			this.slotEight.setCount(slotEightIcon);
			this.slotEight.setEnabled(java.lang.Boolean.FALSE);
			this.slotEight.setSelectedItem(slotEightTitle);
		}
		// Each write below uses the same mask as the read that produced its value, so a slot
		// property changes only when its own LiveData, the view model or a full pass calls for it.
		if ((dirtyFlags & 0xc00400L) != 0) {
			// Slot one's root visibility follows counterInfoTabVisible; slots five and seven below
			// follow isLoading and isActionEnabled.
			ViewBindingAdaptersKt.setVisibleIf(this.slotOne.getRoot(), viewModelCounterInfoTabVisibleGetValue);
		}
		if ((dirtyFlags & 0xc00008L) != 0) {
			this.slotTwo.setText(viewModelInfoTitleColorGet);
		}
		if ((dirtyFlags & 0xc00020L) != 0) {
			this.slotTwo.setCount(viewModelInfoIconGetValue);
		}
		if ((dirtyFlags & 0xc00200L) != 0) {
			this.slotTwo.setEnabled(viewModelInfoScreenVisibleGetValue1);
		}
		if ((dirtyFlags & 0xc40000L) != 0) {
			this.slotThree.setSelectedItem(viewModelSubtitleTextGetValue);
		}
		if ((dirtyFlags & 0xc00001L) != 0) {
			this.slotFour.setText(viewModelMembersTitleColorGet);
		}
		if ((dirtyFlags & 0xc04000L) != 0) {
			this.slotFour.setCount(viewModelMembersIconGetValue);
		}
		if ((dirtyFlags & 0xc00010L) != 0) {
			this.slotFour.setEnabled(viewModelMembersScreenVisibleGetValue1);
		}
		if ((dirtyFlags & 0xc00004L) != 0) {
			this.slotFour.setSelectedItem(viewModelTitleTextGetValue);
		}
		if ((dirtyFlags & 0xc10000L) != 0) {
			ViewBindingAdaptersKt.setVisibleIf(this.slotFive.getRoot(), viewModelIsLoadingGetValue);
		}
		if ((dirtyFlags & 0xc80000L) != 0) {
			this.slotSix.setText(viewModelChatTitleColorGet);
		}
		if ((dirtyFlags & 0xe00000L) != 0) {
			this.slotSix.setCount(viewModelChatIconGetValue);
		}
		if ((dirtyFlags & 0xc08000L) != 0) {
			this.slotSix.setEnabled(viewModelChatScreenVisibleGetValue1);
		}
		if ((dirtyFlags & 0xc00002L) != 0) {
			ViewBindingAdaptersKt.setVisibleIf(this.slotSeven.getRoot(), viewModelIsActionEnabledGetValue);
		}
		// Items are run after their variables were set in this pass, so each one binds the values
		// just given to it and not those of the pass before.
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.slotSix);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.slotFour);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.slotTwo);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.slotOne);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.slotEight);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.slotFive);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.slotSeven);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.slotThree);
	}
	// callback impls
	@Nullable
	public final android.view.View.OnClickListener mCallback8;
	/**
	 * Each listener field holds the id given to it in the constructor and is attached to one item
	 * root on the first full pass.
	 */
	@Nullable
	public final android.view.View.OnClickListener mCallback3;
	@Nullable
	public final android.view.View.OnClickListener mCallback4;
	@Nullable
	public final android.view.View.OnClickListener mCallback6;
	@Nullable
	public final android.view.View.OnClickListener mCallback5;
	@Nullable
	public final android.view.View.OnClickListener mCallback1;
	@Nullable
	public final android.view.View.OnClickListener mCallback7;
	@Nullable
	public final android.view.View.OnClickListener mCallback2;

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// Ids map to items and actions as follows: 4 on slot one is share, 3 on slot two raid
		// info, 8 on slot three leave, 2 on slot four members, 6 on slot five move up, 1 on slot
		// six show chat, 7 on slot seven raid counter, and 5 on slot eight settings. Any other id
		// does nothing.
		switch(sourceId) {
			case 8: {
				// callback 8
				RaidCoordinatorViewModel viewModel = this.viewModel;
				// A click that arrives while no view model is set is dropped without error.
				boolean anyPartNullBoolean = ((viewModel != null ? 0 : 1) != 0);
				if (!anyPartNullBoolean) {
					viewModel.onUserIntendedToLeave();
				}
				break;
			}
			case 3: {
				// callback 3
				RaidCoordinatorViewModel viewModel = this.viewModel;
				boolean anyPartNullBoolean = ((viewModel != null ? 0 : 1) != 0);
				if (!anyPartNullBoolean) {
					viewModel.onRaidInfoActionClicked();
				}
				break;
			}
			case 4: {
				// callback 4
				RaidCoordinatorViewModel viewModel = this.viewModel;
				boolean anyPartNullBoolean = ((viewModel != null ? 0 : 1) != 0);
				if (!anyPartNullBoolean) {
					viewModel.onShareActionClicked();
				}
				break;
			}
			case 6: {
				// callback 6
				RaidCoordinatorViewModel viewModel = this.viewModel;
				boolean anyPartNullBoolean = ((viewModel != null ? 0 : 1) != 0);
				if (!anyPartNullBoolean) {
					viewModel.onMoveUpActionClicked();
				}
				break;
			}
			case 5: {
				// callback 5
				RaidCoordinatorViewModel viewModel = this.viewModel;
				boolean anyPartNullBoolean = ((viewModel != null ? 0 : 1) != 0);
				if (!anyPartNullBoolean) {
					viewModel.onSettingsActionClicked();
				}
				break;
			}
			case 1: {
				// callback 1
				RaidCoordinatorViewModel viewModel = this.viewModel;
				boolean anyPartNullBoolean = ((viewModel != null ? 0 : 1) != 0);
				if (!anyPartNullBoolean) {
					viewModel.showChatScreen();
				}
				break;
			}
			case 7: {
				// callback 7
				RaidCoordinatorViewModel viewModel = this.viewModel;
				boolean anyPartNullBoolean = ((viewModel != null ? 0 : 1) != 0);
				if (!anyPartNullBoolean) {
					viewModel.onRaidCounterActionClicked();
				}
				break;
			}
			case 2: {
				// callback 2
				RaidCoordinatorViewModel viewModel = this.viewModel;
				boolean anyPartNullBoolean = ((viewModel != null ? 0 : 1) != 0);
				if (!anyPartNullBoolean) {
					viewModel.onMembersActionClicked();
				}
				break;
			}
		}
	}
}
