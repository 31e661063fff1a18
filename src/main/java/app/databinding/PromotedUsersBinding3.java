/*
 * Binds a promoted-users layout to a PromotedUsersViewModel by observing about twenty LiveData
 * values on the model and pushing them into text, image, visibility and enabled state of the
 * layout's views. The constructor maps the layout's views, creates five click listeners and
 * schedules a first full pass. setVariable stores the view model and onFieldChange reacts to
 * LiveData changes, and both only set bits in dirtyFlags. executeBindings later takes and clears
 * those bits, re-reads just the affected values and applies them. Clicks come back through
 * _internalCallbackOnClick and are forwarded to the current view model, or dropped when none is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.design.TwoSidedButton;
import me.dravomex.friendship.promotion.PromotedUsersViewModel;
import me.dravomex.friendship.promotion.PromotedUsersViewModelOnCouponCellClicked;
import me.dravomex.friendship.promotion.PromotedUsersViewModelOnEditCountryButtonClicked;
import me.dravomex.friendship.promotion.PromotedUsersViewModelOnRemoveFromListButtonClicked;
import me.pokemate.R;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.ui.style.StyleMappingKtKt;
import dev.icerock.moko.resources.desc.StringDesc;
import app.raid3.BrideNorUtilsKt;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;

/**
 * Acts as the OnClickListener.Listener for its own five listeners, so every click arrives in
 * _internalCallbackOnClick tagged with the source id given when that listener was created.
 */
public class PromotedUsersBinding3 extends PromotedUsersBindingBase implements OnClickListener.Listener {
	@Nullable
	public static final SparseIntArray VIEW_IDS;
	@Nullable
	public final View.OnClickListener couponClickListener;
	@Nullable
	public final View.OnClickListener editCountryClickListener;
	@Nullable
	public final View.OnClickListener refreshClickListener;
	@Nullable
	public final View.OnClickListener removeClickListener;
	@Nullable
	public final View.OnClickListener submitClickListener;
	// Bits 0-21: observed live data, bit 22: view model, bit 23: full rebind
	public long dirtyFlags;
	@NonNull
	public final PrimaryButton primaryButton;

	static {
		// Runs once per class load, so every instance shares the same id-to-slot table.
		SparseIntArray sparseIntArray = new SparseIntArray();
		VIEW_IDS = sparseIntArray;
		sparseIntArray.put(R.id.cardGroup, 23);
	}

	/**
	 * Asks the data binding library for 24 slots (indices 0 to 23), filled from the layout's
	 * binding tags plus the VIEW_IDS table. The constructors below cast each slot to its view
	 * type.
	 */
	private static Object[] mapViews(DataBindingComponent component, View view) {
		return ViewDataBinding.mapBindings(component, view, 24, null, VIEW_IDS);
	}

	/**
	 * Public entry point. It maps the views first so that the private constructor can pass them to
	 * the base class in one call.
	 */
	public PromotedUsersBinding3(@Nullable DataBindingComponent component, @NonNull View root) {
		this(component, root, mapViews(component, root));
	}

	private PromotedUsersBinding3(DataBindingComponent component, View root, Object[] bindings) {
		// The 22 is the number of local observable slots, matching the LiveData ids 0 to 21 that
		// executeBindings registers. The views follow in the order the base constructor expects,
		// each cast from its slot.
		super(component, root, 22,
				(TextButton) bindings[9],
				(TextButton) bindings[12],
				(TwoSidedButton) bindings[20],
				(ButtonArea) bindings[21],
				(ButtonArea) bindings[19],
				(Barrier) bindings[23],
				(ConstraintLayout) bindings[14],
				(ConstraintLayout) bindings[1],
				(ConstraintLayout) bindings[5],
				(ImageView) bindings[18],
				(ImageView) bindings[15],
				(ImageView) bindings[4],
				(ImageView) bindings[10],
				(TextView) bindings[16],
				(AppCompatTextView) bindings[17],
				(TextView) bindings[7],
				(TextView) bindings[3],
				(TextView) bindings[2],
				(TextView) bindings[8],
				(TextView) bindings[11],
				(TextView) bindings[6],
				(TextView) bindings[13]
		);
		// Marks everything as dirty, but invalidateAll at the end of the constructor then sets the
		// flags to exactly the full-rebind bit.
		this.dirtyFlags = -1L;
		// Clears the tag each mapped view carried in the layout, once the view has been found.
		this.removeFromListButton.setTag(null);
		this.editCountryButton.setTag(null);
		this.twoSidedButton.setTag(null);
		this.addButtonArea.setTag(null);
		this.bottomButtonArea.setTag(null);
		this.couponBarrier.setTag(null);
		this.introductionCard.setTag(null);
		this.userInListContainer.setTag(null);
		this.discountIconContainer.setTag(null);
		this.couponIcon.setTag(null);
		this.friendshipBannerLogo.setTag(null);
		this.addButtonIcon.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.primaryButton = (PrimaryButton) bindings[22];
		this.primaryButton.setTag(null);
		this.couponCellTextView.setTag(null);
		this.discountCoinAmountView.setTag(null);
		this.extendInfoView.setTag(null);
		this.introductionInfoView.setTag(null);
		this.introductionTitleView.setTag(null);
		this.pendingAddActionView.setTag(null);
		this.bannerMessageView.setTag(null);
		this.addButtonDescriptionView.setTag(null);
		this.vivillonDescriptionView.setTag(null);
		// Attaches this binding to the root view so that it can be looked up again from that view.
		setRootTag(root);
		// The number passed to each listener is the source id that _internalCallbackOnClick
		// switches on. Changing one here means changing the matching branch there.
		this.submitClickListener = new OnClickListener(this, 5);
		this.couponClickListener = new OnClickListener(this, 3);
		this.refreshClickListener = new OnClickListener(this, 4);
		this.removeClickListener = new OnClickListener(this, 1);
		this.editCountryClickListener = new OnClickListener(this, 2);
		// Sets the full-rebind bit and requests a rebind, so the first executeBindings applies
		// every value, including the resource-based ones.
		invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {
		if (sourceId == 1) {
			PromotedUsersViewModel viewModel = this.viewModel;
			if (viewModel != null) {
				viewModel.eventsDispatcher.dispatchEvent(PromotedUsersViewModelOnRemoveFromListButtonClicked.INSTANCE);
			}
		} else if (sourceId == 2) {
			PromotedUsersViewModel viewModel = this.viewModel;
			if (viewModel != null) {
				viewModel.eventsDispatcher.dispatchEvent(PromotedUsersViewModelOnEditCountryButtonClicked.INSTANCE);
			}
		} else if (sourceId == 3) {
			PromotedUsersViewModel viewModel = this.viewModel;
			if (viewModel != null) {
				// Unlike ids 1 and 2, which dispatch a shared INSTANCE, this event is created for
				// each click and carries the view model itself.
				viewModel.eventsDispatcher.dispatchEvent(new PromotedUsersViewModelOnCouponCellClicked(viewModel));
			}
		} else if (sourceId == 4) {
			PromotedUsersViewModel viewModel = this.viewModel;
			if (viewModel != null) {
				// Ids 4 and 5 call the view model directly instead of going through the events
				// dispatcher, so the two buttons behave the same.
				viewModel.onAddButtonClicked();
			}
		} else if (sourceId == 5) {
			PromotedUsersViewModel viewModel = this.viewModel;
			if (viewModel != null) {
				viewModel.onAddButtonClicked();
			}
		}
	}

	@Override
	public void executeBindings() {
		long flags;
		// Takes and clears the flags in one locked step. A change that arrives while this pass
		// runs sets new bits for the next pass instead of being lost.
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Read once, so the whole pass works against a single view model even if setVariable
		// replaces it at the same moment.
		PromotedUsersViewModel viewModel = this.viewModel;
		// Bit 23 is the full-rebind bit. Only invalidateAll sets it, so the resource-based values
		// below are computed on the first pass and after each invalidateAll.
		long staticFlags = 0x800000L & flags;
		StringDesc removeFromListText;
		int discountIconRes;
		StringDesc editCountryText;
		int discountCoinDrawableRes;
		StringDesc primaryButtonText;
		int twoSidedDrawableRes;
		int addButtonIconRes;
		StringDesc vivillonDescriptionText;
		StringDesc addButtonDescriptionText;
		// Values that do not depend on the view model are bound only on a full rebind
		if (staticFlags != 0L) {
			removeFromListText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRemoveFromListText());
			discountIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIconNotAdd());
			editCountryText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getEditCountryText());
			DrawableIds resourceIds = DrawableIds.INSTANCE;
			// The three drawables all come from DrawableIds.INSTANCE mapped through a style
			// function, and then turned into an int resource by getIntValue.
			discountCoinDrawableRes = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toBackgroundStyle(resourceIds));
			primaryButtonText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getPrimaryButtonText());
			twoSidedDrawableRes = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toBorderStyle(resourceIds));
			vivillonDescriptionText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getExtendInfoText());
			addButtonIconRes = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toOutlineStyle(resourceIds));
			addButtonDescriptionText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getDescriptionText());
		} else {
			removeFromListText = null;
			discountIconRes = 0;
			editCountryText = null;
			addButtonIconRes = 0;
			discountCoinDrawableRes = 0;
			primaryButtonText = null;
			twoSidedDrawableRes = 0;
			vivillonDescriptionText = null;
			addButtonDescriptionText = null;
		}
		boolean displayDiscountCoinAmount;
		StringDesc introductionTitle;
		boolean displayVivillonAddDescription;
		boolean displayAddButton;
		boolean displayAddButtonWithMultiplePrice;
		boolean addButtonEnabled;
		StringDesc introductionInfo;
		String bannerMessage;
		StringDesc pendingAddAction;
		Integer couponIconRes;
		StringDesc extendInfo;
		StringDesc addButtonText;
		boolean vivillonEnabled;
		boolean displayIntroductionCard;
		StringDesc discountCoinAmountText;
		boolean userInList;
		boolean couponsEnabled;
		StringDesc couponCellText;
		Integer friendshipBannerLogoRes;
		String couponCellTextColor;
		StringDesc currentCoinAmount;
		StringDesc oldCoinAmountText;
		// Covers bits 0 to 23, so any pending change enters this block. With no bits set every
		// value keeps its null or false default and no view is touched.
		if ((flags & 0xffffffL) != 0L) {
			// Every mask below has the form 0xc00000 plus one LiveData bit. For example, 0xc08000
			// is bit 23 (full rebind), bit 22 (view model) and bit 15 (bannerMessage), so this
			// value is re-read when it changes, when the model is replaced or on a full rebind.
			if ((flags & 0xc08000L) != 0L) {
				ObservableData holder;
				if (viewModel != null) {
					holder = viewModel.bannerMessage;
				} else {
					holder = null;
				}
				LiveData data;
				if (holder != null) {
					data = (MutableLiveData) holder.liveData;
				} else {
					data = null;
				}
				// Observes this LiveData under local id 15, and a later change comes back as
				// onFieldChange(15, ...). Passing null stops the earlier observation, so a new or
				// null view model stops the old model's LiveData from marking this binding dirty.
				updateLiveDataRegistration(15, data);
				if (data != null) {
					bannerMessage = (String) data.getValue();
				} else {
					bannerMessage = null;
				}
			} else {
				bannerMessage = null;
			}
			if ((flags & 0xc00010L) != 0L) {
				ObservableData<Boolean> holder;
				if (viewModel != null) {
					holder = viewModel.displayVivillonAddDescription;
				} else {
					holder = null;
				}
				LiveData<Boolean> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(4, data);
				// safeUnbox turns a null Boolean into false. A missing view model or an unset
				// value therefore leaves this flag false.
				displayVivillonAddDescription = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
			} else {
				displayVivillonAddDescription = false;
			}
			if ((flags & 0xc10000L) != 0L) {
				ObservableData<StringDesc> holder;
				if (viewModel != null) {
					holder = viewModel.introductionInfo;
				} else {
					holder = null;
				}
				LiveData<StringDesc> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(16, data);
				if (data != null) {
					introductionInfo = data.getValue();
				} else {
					introductionInfo = null;
				}
			} else {
				introductionInfo = null;
			}
			if ((flags & 0xc00004L) != 0L) {
				ObservableData<Boolean> holder;
				if (viewModel != null) {
					holder = viewModel.displayAddButton;
				} else {
					holder = null;
				}
				LiveData<Boolean> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(2, data);
				displayAddButton = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
			} else {
				displayAddButton = false;
			}
			if ((flags & 0xc80000L) != 0L) {
				ObservableData<Boolean> holder;
				if (viewModel != null) {
					holder = viewModel.displayAddButtonWithMultiplePrice;
				} else {
					holder = null;
				}
				LiveData<Boolean> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(19, data);
				displayAddButtonWithMultiplePrice = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
			} else {
				displayAddButtonWithMultiplePrice = false;
			}
			if ((flags & 0xc00100L) != 0L) {
				ObservableData<Boolean> holder;
				if (viewModel != null) {
					holder = viewModel.addButtonEnabled;
				} else {
					holder = null;
				}
				LiveData<Boolean> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(8, data);
				addButtonEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
			} else {
				addButtonEnabled = false;
			}
			// 0xe00420 adds bits 5, 10 and 21 to the view-model and full-rebind bits. The three
			// coin and button texts are read together because setTwoSidedText takes all three, so
			// a change to any one of them re-reads and re-applies the other two.
			if ((flags & 0xe00420L) != 0L) {
				ObservableData<StringDesc> oldCoinAmountHolder;
				ObservableData<StringDesc> currentCoinAmountHolder;
				ObservableData<StringDesc> addButtonTextHolder;
				if (viewModel != null) {
					addButtonTextHolder = viewModel.addButtonText;
					currentCoinAmountHolder = viewModel.currentCoinAmount;
					oldCoinAmountHolder = viewModel.oldCoinAmountText;
				} else {
					currentCoinAmountHolder = null;
					oldCoinAmountHolder = null;
					addButtonTextHolder = null;
				}
				LiveData<StringDesc> addButtonTextData;
				if (addButtonTextHolder != null) {
					addButtonTextData = addButtonTextHolder.getLiveData();
				} else {
					addButtonTextData = null;
				}
				updateLiveDataRegistration(21, addButtonTextData);
				LiveData<StringDesc> currentCoinAmountData;
				if (currentCoinAmountHolder != null) {
					currentCoinAmountData = currentCoinAmountHolder.getLiveData();
				} else {
					currentCoinAmountData = null;
				}
				updateLiveDataRegistration(5, currentCoinAmountData);
				LiveData<StringDesc> oldCoinAmountData;
				if (oldCoinAmountHolder != null) {
					oldCoinAmountData = oldCoinAmountHolder.getLiveData();
				} else {
					oldCoinAmountData = null;
				}
				updateLiveDataRegistration(10, oldCoinAmountData);
				if (addButtonTextData != null) {
					addButtonText = addButtonTextData.getValue();
				} else {
					addButtonText = null;
				}
				if (currentCoinAmountData != null) {
					currentCoinAmount = currentCoinAmountData.getValue();
				} else {
					currentCoinAmount = null;
				}
				if (oldCoinAmountData != null) {
					oldCoinAmountText = oldCoinAmountData.getValue();
				} else {
					oldCoinAmountText = null;
				}
			} else {
				currentCoinAmount = null;
				addButtonText = null;
				oldCoinAmountText = null;
			}
			if ((flags & 0xc01000L) != 0L) {
				ObservableData holder;
				if (viewModel != null) {
					holder = viewModel.pendingAddAction;
				} else {
					holder = null;
				}
				LiveData data;
				if (holder != null) {
					data = (MutableLiveData) holder.liveData;
				} else {
					data = null;
				}
				updateLiveDataRegistration(12, data);
				if (data != null) {
					pendingAddAction = (StringDesc) data.getValue();
				} else {
					pendingAddAction = null;
				}
			} else {
				pendingAddAction = null;
			}
			if ((flags & 0xc40000L) != 0L) {
				ObservableData<Integer> holder;
				if (viewModel != null) {
					holder = viewModel.couponIcon;
				} else {
					holder = null;
				}
				LiveData<Integer> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(18, data);
				if (data != null) {
					couponIconRes = data.getValue();
				} else {
					couponIconRes = null;
				}
			} else {
				couponIconRes = null;
			}
			if ((flags & 0xc04000L) != 0L) {
				ObservableData<StringDesc> holder;
				if (viewModel != null) {
					holder = viewModel.extendInfo;
				} else {
					holder = null;
				}
				LiveData<StringDesc> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(14, data);
				if (data != null) {
					extendInfo = data.getValue();
				} else {
					extendInfo = null;
				}
			} else {
				extendInfo = null;
			}
			if ((flags & 0xc00002L) != 0L) {
				ObservableData<Integer> holder;
				if (viewModel != null) {
					holder = viewModel.friendshipBannerLogo;
				} else {
					holder = null;
				}
				LiveData<Integer> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(1, data);
				if (data != null) {
					friendshipBannerLogoRes = data.getValue();
				} else {
					friendshipBannerLogoRes = null;
				}
			} else {
				friendshipBannerLogoRes = null;
			}
			if ((flags & 0xc00001L) != 0L) {
				ObservableData<StringDesc> holder;
				if (viewModel != null) {
					holder = viewModel.introductionTitle;
				} else {
					holder = null;
				}
				LiveData<StringDesc> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(0, data);
				if (data != null) {
					introductionTitle = data.getValue();
				} else {
					introductionTitle = null;
				}
			} else {
				introductionTitle = null;
			}
			if ((flags & 0xc00800L) != 0L) {
				ObservableData<Boolean> holder;
				if (viewModel != null) {
					holder = viewModel.vivillonEnabled;
				} else {
					holder = null;
				}
				LiveData<Boolean> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(11, data);
				vivillonEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
			} else {
				vivillonEnabled = false;
			}
			if ((flags & 0xc00008L) != 0L) {
				ObservableData<Boolean> holder;
				if (viewModel != null) {
					holder = viewModel.displayIntroductionCard;
				} else {
					holder = null;
				}
				LiveData<Boolean> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(3, data);
				displayIntroductionCard = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
			} else {
				displayIntroductionCard = false;
			}
			if ((flags & 0xc20000L) != 0L) {
				ObservableData<StringDesc> holder;
				if (viewModel != null) {
					holder = viewModel.discountCoinAmountText;
				} else {
					holder = null;
				}
				LiveData<StringDesc> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(17, data);
				if (data != null) {
					discountCoinAmountText = data.getValue();
				} else {
					discountCoinAmountText = null;
				}
			} else {
				discountCoinAmountText = null;
			}
			if ((flags & 0xc02000L) != 0L) {
				ObservableData holder;
				if (viewModel != null) {
					holder = viewModel.userInList;
				} else {
					holder = null;
				}
				LiveData data;
				if (holder != null) {
					data = (MutableLiveData) holder.liveData;
				} else {
					data = null;
				}
				updateLiveDataRegistration(13, data);
				userInList = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
			} else {
				userInList = false;
			}
			if ((flags & 0xc00080L) != 0L) {
				ObservableData<Boolean> holder;
				if (viewModel != null) {
					holder = viewModel.couponsEnabled;
				} else {
					holder = null;
				}
				LiveData<Boolean> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(7, data);
				couponsEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
			} else {
				couponsEnabled = false;
			}
			// 0xd00000 is bit 20 (couponCellText) plus bits 22 and 23. It is independent of bit 6,
			// so the cell's text and its color refresh separately.
			if ((flags & 0xd00000L) != 0L) {
				ObservableData<StringDesc> holder;
				if (viewModel != null) {
					holder = viewModel.couponCellText;
				} else {
					holder = null;
				}
				LiveData<StringDesc> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(20, data);
				if (data != null) {
					couponCellText = data.getValue();
				} else {
					couponCellText = null;
				}
			} else {
				couponCellText = null;
			}
			if ((flags & 0xc00040L) != 0L) {
				ObservableData<String> holder;
				if (viewModel != null) {
					holder = viewModel.couponCellTextColor;
				} else {
					holder = null;
				}
				LiveData<String> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(6, data);
				if (data != null) {
					couponCellTextColor = data.getValue();
				} else {
					couponCellTextColor = null;
				}
			} else {
				couponCellTextColor = null;
			}
			if ((flags & 0xc00200L) != 0L) {
				ObservableData<Boolean> holder;
				if (viewModel != null) {
					holder = viewModel.displayDiscountCoinAmount;
				} else {
					holder = null;
				}
				LiveData<Boolean> data;
				if (holder != null) {
					data = holder.getLiveData();
				} else {
					data = null;
				}
				updateLiveDataRegistration(9, data);
				displayDiscountCoinAmount = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
			} else {
				displayDiscountCoinAmount = false;
			}
		} else {
			oldCoinAmountText = null;
			currentCoinAmount = null;
			displayAddButtonWithMultiplePrice = false;
			vivillonEnabled = false;
			addButtonText = null;
			couponCellTextColor = null;
			couponCellText = null;
			friendshipBannerLogoRes = null;
			couponIconRes = null;
			discountCoinAmountText = null;
			extendInfo = null;
			pendingAddAction = null;
			introductionInfo = null;
			displayAddButton = false;
			couponsEnabled = false;
			displayIntroductionCard = false;
			userInList = false;
			addButtonEnabled = false;
			displayDiscountCoinAmount = false;
			bannerMessage = null;
			displayVivillonAddDescription = false;
			introductionTitle = null;
		}

		// Listeners and resource-based texts and drawables are applied only on a full rebind. They
		// do not depend on the view model, and the listeners look up the current model at click
		// time.
		if (staticFlags != 0L) {
			this.removeFromListButton.setOnClickListener(this.removeClickListener);
			ViewBindingAdaptersKt.setTextButtonText(this.removeFromListButton, removeFromListText);
			this.editCountryButton.setOnClickListener(this.editCountryClickListener);
			ViewBindingAdaptersKt.setTextButtonText(this.editCountryButton, editCountryText);
			this.twoSidedButton.setOnClickListener(this.refreshClickListener);
			this.twoSidedButton.setDrawable(twoSidedDrawableRes);
			// The Barrier carries the coupon click listener here and its visibility further down.
			this.couponBarrier.setOnClickListener(this.couponClickListener);
			ViewBindingAdaptersKt.setSrcRes(this.discountIconContainer, discountIconRes);
			ViewBindingAdaptersKt.setSrcRes(this.addButtonIcon, addButtonIconRes);
			this.primaryButton.setOnClickListener(this.submitClickListener);
			ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, primaryButtonText);
			// Only the third drawable argument is given; the others are passed as null.
			WidgetBindingAdaptersKt.setDrawableRes(this.discountCoinAmountView, null, null, discountCoinDrawableRes, null);
			WidgetBindingAdaptersKt.setTextValue(this.addButtonDescriptionView, addButtonDescriptionText);
			WidgetBindingAdaptersKt.setTextValue(this.vivillonDescriptionView, vivillonDescriptionText);
		}

		// One flag drives two views: the edit-country button and the banner message share their
		// visibility.
		if ((flags & 0xc00800L) != 0L) {
			ViewBindingAdaptersKt.setVisibleIf(this.editCountryButton, vivillonEnabled);
			ViewBindingAdaptersKt.setVisibleIf(this.bannerMessageView, vivillonEnabled);
		}

		// Enables twoSidedButton and shows bottomButtonArea based on the same flag.
		if ((flags & 0xc80000L) != 0L) {
			this.twoSidedButton.setEnabled(displayAddButtonWithMultiplePrice);
			ViewBindingAdaptersKt.setVisibleIf(this.bottomButtonArea, displayAddButtonWithMultiplePrice);
		}

		// Applied whenever any of bits 5, 10 or 21 is set, together with the view-model and
		// full-rebind bits, using all three values read above.
		if ((flags & 0xe00420L) != 0L) {
			ViewBindingAdaptersKt.setTwoSidedText(this.twoSidedButton, addButtonText, currentCoinAmount, oldCoinAmountText);
		}

		if ((flags & 0xc00004L) != 0L) {
			ViewBindingAdaptersKt.setVisibleIf(this.addButtonArea, displayAddButton);
		}

		if ((flags & 0xc00080L) != 0L) {
			ViewBindingAdaptersKt.setVisibleIf(this.couponBarrier, couponsEnabled);
		}

		if ((flags & 0xc00008L) != 0L) {
			ViewBindingAdaptersKt.setVisibleIf(this.introductionCard, displayIntroductionCard);
		}

		if ((flags & 0xc02000L) != 0L) {
			ViewBindingAdaptersKt.setVisibleIf(this.userInListContainer, userInList);
		}

		if ((flags & 0xc40000L) != 0L) {
			// couponIconRes stays null when the model or its value is missing; the adapter
			// receives the null as it is.
			ViewBindingAdaptersKt.setSrcRes(this.couponIcon, couponIconRes);
		}

		if ((flags & 0xc00002L) != 0L) {
			ViewBindingAdaptersKt.setSrcRes(this.friendshipBannerLogo, friendshipBannerLogoRes);
		}

		if ((flags & 0xc00100L) != 0L) {
			this.primaryButton.setEnabled(addButtonEnabled);
		}

		// Text and text color of couponCellTextView are guarded by different bits, so a color
		// change alone does not reset the text.
		if ((flags & 0xd00000L) != 0L) {
			WidgetBindingAdaptersKt.setTextValue(this.couponCellTextView, couponCellText);
		}

		if ((flags & 0xc00040L) != 0L) {
			ViewBindingAdaptersKt.setTextColorHex(this.couponCellTextView, couponCellTextColor);
		}

		// discountCoinAmountView gets its drawable on a full rebind, its text from bit 17 and its
		// visibility from bit 9.
		if ((flags & 0xc20000L) != 0L) {
			WidgetBindingAdaptersKt.setTextValue(this.discountCoinAmountView, discountCoinAmountText);
		}

		if ((flags & 0xc00200L) != 0L) {
			ViewBindingAdaptersKt.setVisibleIf(this.discountCoinAmountView, displayDiscountCoinAmount);
		}

		if ((flags & 0xc04000L) != 0L) {
			WidgetBindingAdaptersKt.setTextValue(this.extendInfoView, extendInfo);
		}

		if ((flags & 0xc10000L) != 0L) {
			WidgetBindingAdaptersKt.setTextValue(this.introductionInfoView, introductionInfo);
		}

		if ((flags & 0xc00001L) != 0L) {
			WidgetBindingAdaptersKt.setTextValue(this.introductionTitleView, introductionTitle);
		}

		if ((flags & 0xc01000L) != 0L) {
			WidgetBindingAdaptersKt.setTextValue(this.pendingAddActionView, pendingAddAction);
		}

		if ((flags & 0xc08000L) != 0L) {
			// bannerMessage is a plain String, so it goes through the library's TextView adapter
			// rather than the StringDesc adapters used for the other texts.
			TextViewBindingAdapter.setText(this.bannerMessageView, bannerMessage);
		}

		if ((flags & 0xc00010L) != 0L) {
			ViewBindingAdaptersKt.setVisibleIf(this.vivillonDescriptionView, displayVivillonAddDescription);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x800000L;
		}

		// Only schedules the pass; the views change when executeBindings runs.
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
		// Only value changes of the observed live data are tracked
		if (fieldId != 0) {
			return false;
		}
		// Slot 0 (introductionTitle) is not a case of the switch; it falls through to the code
		// after it, which sets bit 0.
		if (localFieldId != 0) {
			switch (localFieldId) {
				case 1:
					synchronized (this) {
						this.dirtyFlags |= 0x2L;
					}
					return true;
				case 2:
					synchronized (this) {
						this.dirtyFlags |= 0x4L;
					}
					return true;
				case 3:
					synchronized (this) {
						this.dirtyFlags |= 0x8L;
					}
					return true;
				case 4:
					synchronized (this) {
						this.dirtyFlags |= 0x10L;
					}
					return true;
				case 5:
					synchronized (this) {
						this.dirtyFlags |= 0x20L;
					}
					return true;
				case 6:
					synchronized (this) {
						this.dirtyFlags |= 0x40L;
					}
					return true;
				case 7:
					synchronized (this) {
						this.dirtyFlags |= 0x80L;
					}
					return true;
				case 8:
					synchronized (this) {
						this.dirtyFlags |= 0x100L;
					}
					return true;
				case 9:
					synchronized (this) {
						this.dirtyFlags |= 0x200L;
					}
					return true;
				case 10:
					synchronized (this) {
						this.dirtyFlags |= 0x400L;
					}
					return true;
				case 11:
					synchronized (this) {
						this.dirtyFlags |= 0x800L;
					}
					return true;
				case 12:
					synchronized (this) {
						this.dirtyFlags |= 0x1000L;
					}
					return true;
				case 13:
					synchronized (this) {
						this.dirtyFlags |= 0x2000L;
					}
					return true;
				case 14:
					synchronized (this) {
						this.dirtyFlags |= 0x4000L;
					}
					return true;
				case 15:
					synchronized (this) {
						this.dirtyFlags |= 0x8000L;
					}
					return true;
				case 16:
					synchronized (this) {
						this.dirtyFlags |= 0x10000L;
					}
					return true;
				case 17:
					synchronized (this) {
						this.dirtyFlags |= 0x20000L;
					}
					return true;
				case 18:
					synchronized (this) {
						this.dirtyFlags |= 0x40000L;
					}
					return true;
				case 19:
					synchronized (this) {
						this.dirtyFlags |= 0x80000L;
					}
					return true;
				case 20:
					synchronized (this) {
						this.dirtyFlags |= 0x100000L;
					}
					return true;
				case 21:
					synchronized (this) {
						this.dirtyFlags |= 0x200000L;
					}
					return true;
				// An unknown slot is reported as not handled, so no rebind follows from it.
				default:
					return false;
			}
		}
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		return true;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		boolean handled;
		if (62 == variableId) {
			this.viewModel = (PromotedUsersViewModel) variable;
			synchronized (this) {
				// Bit 22 is in every LiveData mask, so the next pass re-reads and re-registers
				// every value from the new model. The resource-based block still runs only on a
				// full rebind.
				this.dirtyFlags |= 0x400000L;
			}
			// Lets observers of this binding see that its view-model property changed, before the
			// rebind is requested.
			this.notifyPropertyChanged(62);
			super.requestRebind();
			handled = true;
		} else {
			// Any other variable id is not known to this binding and is left unset.
			handled = false;
		}
		return handled;
	}
}
