/*
 * Binds one selectable plan card to a TrackerPlanItemViewModel. It shows the plan's title,
 * description, status, level, count and visibility label, and tints the card while the loading
 * state is true. Each of the eleven observed values owns one bit of dirtyFlags (0x1 to 0x400, in
 * the order of the local field ids), the view model itself owns 0x800 and the first full binding
 * owns 0x1000. Changes only set bits and request a rebind. executeBindings then takes the bits,
 * rereads and registers again just the affected LiveData, and updates just the views that use
 * them. Tapping the card passes the view model's selected plan to its onPlanChanged callback.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;

import me.pokemate.generated.callback.OnClickListener;
import app.friendship4.TrackerPlanItemViewModel;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import app.ui.style.StyleMappingKtKt;
import me.dravomex.network.model.FriendshipTrackerPlan;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class PlanOptionBinding extends PlanOptionBindingBase implements OnClickListener.Listener {

	/**
	 * Views with no binding expressions, looked up by resource id and placed in slots 9 and 10 of
	 * the binding array.
	 */
	@Nullable
	public static final SparseIntArray planOptionIds = new SparseIntArray();
	static {
		planOptionIds.put(R.id.llPlanOption, 9);
		planOptionIds.put(R.id.llCost, 10);
	}

	/**
	 * Pending-update bits, guarded by synchronized(this). The constructor's invalidateAll reduces
	 * the all-ones start value to 0x1000.
	 */
	public long dirtyFlags = -1L;
	@NonNull
	public final TextView secondaryStatusText;
	/**
	 * Source id 1 routes card taps to _internalCallbackOnClick. The listener is set on planCard
	 * during the first binding.
	 */
	@Nullable
	public final View.OnClickListener clickListener;

	public PlanOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Eleven view slots, two of which are filled through planOptionIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, planOptionIds));
	}

	private PlanOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// The 11 is the number of LiveData observer slots, matching local field ids 0 to 10 in
		// onFieldChange.
		super(bindingComponent, root, 11, (CardView) bindings[4], (MaterialCardView) bindings[0], (LinearLayout) bindings[10],
				(ConstraintLayout) bindings[9], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[2],
				(TextView) bindings[3], (TextView) bindings[1]);
		this.cardView.setTag(null);
		this.planCard.setTag(null);
		// Slot 5 is kept as a field of this class; the other views are fields of the base class.
		this.secondaryStatusText = (TextView) bindings[5];
		this.secondaryStatusText.setTag(null);
		this.countStartDrawable.setTag(null);
		this.levelTextText.setTag(null);
		this.visibleTextText.setTag(null);
		this.primaryStatusText.setTag(null);
		this.planDescriptionText.setTag(null);
		this.planNameText.setTag(null);
		setRootTag(root);
		clickListener = new OnClickListener(this, 1);
		// Queues the first full binding; the views stay unset until executeBindings runs.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True while any bit is set, even the first-binding bit alone.
			if (dirtyFlags != 0L) {
				return true;
			}

			else {
				return false;
			}

		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Sets only 0x1000, which every mask in executeBindings includes. The next pass
			// therefore rereads all eleven values and also sets up the one-time icons, label and
			// click listener.
			dirtyFlags = 4096L;
		}

	requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration, and slot n maps to bit 1
		// << n; for example, slot 6 (colour hex) sets 0x40. Unknown slots report no change.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelVisibleStateLiveData((LiveData) object, fieldId);
			case 1 :
				return onChangeViewModelLevelLiveData((LiveData) object, fieldId);
			case 2 :
				return onChangeViewModelPrimaryTextLiveData((LiveData) object, fieldId);
			case 3 :
				return onChangeViewModelLevelEnabledLiveData((LiveData) object, fieldId);
			case 4 :
				return onChangeViewModelStatusEnabledLiveData((LiveData) object, fieldId);
			case 5 :
				return onChangeViewModelTitleLiveData((LiveData) object, fieldId);
			case 6 :
				return onChangeViewModelColorHexLiveData((LiveData) object, fieldId);
			case 7 :
				return onChangeViewModelCountLiveData((LiveData) object, fieldId);
			case 8 :
				return onChangeViewModelStatusLiveData((LiveData) object, fieldId);
			case 9 :
				return onChangeViewModelDescriptionLiveData((LiveData) object, fieldId);
			case 10 :
				return onChangeViewModelIsLoadingState((MutableLiveData) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelVisibleStateLiveData(LiveData<Boolean> ViewModelVisibleStateLiveData, int fieldId) {
		// Only fieldId 0, a change of the LiveData value itself, marks the bit. Returning true
		// makes the base class request a rebind. The ten handlers below follow the same pattern
		// with their own bits.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLevelLiveData(LiveData<StringDesc> ViewModelLevelLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelPrimaryTextLiveData(LiveData<StringDesc> ViewModelPrimaryTextLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLevelEnabledLiveData(LiveData<Boolean> ViewModelLevelEnabledLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelStatusEnabledLiveData(LiveData<Boolean> ViewModelStatusEnabledLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTitleLiveData(LiveData<StringDesc> ViewModelTitleLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelColorHexLiveData(LiveData<String> ViewModelColorHexLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCountLiveData(LiveData<StringDesc> ViewModelCountLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelStatusLiveData(LiveData<StringDesc> ViewModelStatusLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelDescriptionLiveData(LiveData<StringDesc> ViewModelDescriptionLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsLoadingState(MutableLiveData<Boolean> ViewModelIsLoadingState, int fieldId) {
		// The loading state is observed as a MutableLiveData, and its bit 0x400 drives the card's
		// stroke and tint.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only id 62, the view model, is accepted. Any other id returns false and leaves the state
		// unchanged.
		if (62 == variableId) {
			this.viewModel = (TrackerPlanItemViewModel) variable;
			synchronized(this) {
				// 0x800 is in every refresh mask, so a new view model makes every LiveData be
				// reread and registered again against it.
				dirtyFlags |= 0x800L;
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
	public void executeBindings() {
		long dirtyFlagsLocal;
		synchronized(this) {
			// Flags are copied and cleared in one locked step, so a change arriving during binding
			// sets new bits for a later pass.
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0L;
		}
		TrackerPlanItemViewModel viewModel = this.viewModel;
		// set only on the first binding after invalidateAll()
		long initialBindingFlag = dirtyFlagsLocal & 0x1000L;

        // Defaults used when the view model or a LiveData is null: drawable 0, false for
        // visibility, null for texts and colour.
        int testPrimaryTextDrawableStartInt = 0;
        int testLevelTextDrawableStartInt = 0;
        ResourceStringDesc testVisibleTextText = null;
        int testCountTextDrawableStartInt = 0;
        boolean testLevelTextIsVisible = false;
        boolean testVisibleTextIsVisible = false;
        StringDesc testCountTextText = null;
        boolean testStatusTextIsVisible = false;
        String testTitleTextTextColor = null;
        Boolean isLoadingStategetValue = null;
        StringDesc testPrimaryTextText = null;
        StringDesc testTitleTextText = null;
        StringDesc testStatusTextText = null;
        StringDesc testDescriptionTextText = null;
        StringDesc testLevelTextText = null;

		// Icon and label resources are resolved only on the first binding, since no observed value
		// changes them.
		if (initialBindingFlag != 0L) {
			testPrimaryTextDrawableStartInt = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getPrimaryStatusIcon());
			DrawableIds drawableIds = DrawableIds.INSTANCE;
			testLevelTextDrawableStartInt = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toShadowStyle(drawableIds));
			testVisibleTextText = StringResolver.resource(StringIds.INSTANCE.getVisibleTextLabel());
			testCountTextDrawableStartInt = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toBackgroundStyle(drawableIds));
		}

		// Each block below masks one value's bit together with 0x800 and 0x1000, so it runs when
		// that value changed, when the view model was replaced, or on the first binding. Example:
		// a title change gives 0x20, which matches only 0x1820, so only planNameText's text is
		// rewritten.
		if ((dirtyFlagsLocal & 0x1FFFL) != 0L) {

			if ((dirtyFlagsLocal & 0x1808L) != 0L) {
				ObservableData<Boolean> levelEnabledLive = viewModel != null ? viewModel.levelEnabledLive : null;
				LiveData<Boolean> levelEnabledLiveData = levelEnabledLive != null ? levelEnabledLive.getLiveData() : null;
				updateLiveDataRegistration(3, levelEnabledLiveData);
				testLevelTextIsVisible = ViewDataBinding.safeUnbox(levelEnabledLiveData != null ? levelEnabledLiveData.getValue() : null);
			}
			if ((dirtyFlagsLocal & 0x1801L) != 0L) {
				// Visible state and loading state are read through the raw liveData field cast to
				// MutableLiveData, with the value cast to Boolean. The other values go through the
				// typed getLiveData().
				ObservableData visibleState = viewModel != null ? viewModel.visibleState : null;
				LiveData visibleStateLiveData = visibleState != null ? (MutableLiveData) visibleState.liveData : null;
				updateLiveDataRegistration(0, visibleStateLiveData);
				// safeUnbox turns a null value into false.
				testVisibleTextIsVisible = ViewDataBinding.safeUnbox(visibleStateLiveData != null ? (Boolean) visibleStateLiveData.getValue() : null);
			}
			if ((dirtyFlagsLocal & 0x1880L) != 0L) {
				ObservableData<StringDesc> countLive = viewModel != null ? viewModel.countLive : null;
				LiveData<StringDesc> countLiveData = countLive != null ? countLive.getLiveData() : null;
				updateLiveDataRegistration(7, countLiveData);
				testCountTextText = countLiveData != null ? countLiveData.getValue() : null;
			}
			if ((dirtyFlagsLocal & 0x1810L) != 0L) {
				ObservableData<Boolean> statusEnabledLive = viewModel != null ? viewModel.statusEnabledLive : null;
				LiveData<Boolean> statusEnabledLiveData = statusEnabledLive != null ? statusEnabledLive.getLiveData() : null;
				updateLiveDataRegistration(4, statusEnabledLiveData);
				testStatusTextIsVisible = ViewDataBinding.safeUnbox(statusEnabledLiveData != null ? statusEnabledLiveData.getValue() : null);
			}
			if ((dirtyFlagsLocal & 0x1840L) != 0L) {
				ObservableData<String> colorHexLive = viewModel != null ? viewModel.colorHexLive : null;
				LiveData<String> colorHexLiveData = colorHexLive != null ? colorHexLive.getLiveData() : null;
				updateLiveDataRegistration(6, colorHexLiveData);
				testTitleTextTextColor = colorHexLiveData != null ? colorHexLiveData.getValue() : null;
			}
			if ((dirtyFlagsLocal & 0x1C00L) != 0L) {
				ObservableData isLoadingState = viewModel != null ? viewModel.isLoadingState : null;
				LiveData isLoadingStateLiveData = isLoadingState != null ? (MutableLiveData) isLoadingState.liveData : null;
				updateLiveDataRegistration(10, isLoadingStateLiveData);
				// Kept boxed, so the tint step below can treat null and false alike.
				isLoadingStategetValue = isLoadingStateLiveData != null ? (Boolean) isLoadingStateLiveData.getValue() : null;
			}
			if ((dirtyFlagsLocal & 0x1804L) != 0L) {
				ObservableData<StringDesc> primaryTextLive = viewModel != null ? viewModel.primaryTextLive : null;
				LiveData<StringDesc> primaryTextLiveData = primaryTextLive != null ? primaryTextLive.getLiveData() : null;
				updateLiveDataRegistration(2, primaryTextLiveData);
				testPrimaryTextText = primaryTextLiveData != null ? primaryTextLiveData.getValue() : null;
			}
			if ((dirtyFlagsLocal & 0x1820L) != 0L) {
				ObservableData<StringDesc> titleLive = viewModel != null ? viewModel.titleLive : null;
				LiveData<StringDesc> titleLiveData = titleLive != null ? titleLive.getLiveData() : null;
				updateLiveDataRegistration(5, titleLiveData);
				testTitleTextText = titleLiveData != null ? titleLiveData.getValue() : null;
			}
			if ((dirtyFlagsLocal & 0x1900L) != 0L) {
				ObservableData<StringDesc> statusLive = viewModel != null ? viewModel.statusLive : null;
				LiveData<StringDesc> statusLiveData = statusLive != null ? statusLive.getLiveData() : null;
				updateLiveDataRegistration(8, statusLiveData);
				testStatusTextText = statusLiveData != null ? statusLiveData.getValue() : null;
			}
			if ((dirtyFlagsLocal & 0x1A00L) != 0L) {
				ObservableData<StringDesc> descriptionLive = viewModel != null ? viewModel.descriptionLive : null;
				LiveData<StringDesc> descriptionLiveData = descriptionLive != null ? descriptionLive.getLiveData() : null;
				updateLiveDataRegistration(9, descriptionLiveData);
				testDescriptionTextText = descriptionLiveData != null ? descriptionLiveData.getValue() : null;
			}
			if ((dirtyFlagsLocal & 0x1802L) != 0L) {
				ObservableData<StringDesc> levelLive = viewModel != null ? viewModel.levelLive : null;
				LiveData<StringDesc> levelLiveData = levelLive != null ? levelLive.getLiveData() : null;
				updateLiveDataRegistration(1, levelLiveData);
				testLevelTextText = levelLiveData != null ? levelLiveData.getValue() : null;
			}
		}

		if ((dirtyFlagsLocal & 0x1810L) != 0L) {
			// The statusEnabledLive flag decides the visibility of cardView.
			ViewBindingAdaptersKt.setVisibleIf(this.cardView, testStatusTextIsVisible);
		}
		// One-time setup: the card's click listener, the start drawables of three texts, the
		// strike-through on the level text and the fixed label text.
		if (initialBindingFlag != 0L) {
			this.planCard.setOnClickListener(this.clickListener);
			ViewBindingAdaptersKt.setCompoundDrawableRes(this.countStartDrawable, testCountTextDrawableStartInt, null, null, null);
			ViewBindingAdaptersKt.setStrikeThrough(this.levelTextText, Boolean.TRUE);
			ViewBindingAdaptersKt.setCompoundDrawableRes(this.levelTextText, testLevelTextDrawableStartInt, null, null, null);
			WidgetBindingAdaptersKt.setTextValue(this.visibleTextText, testVisibleTextText);
			ViewBindingAdaptersKt.setCompoundDrawableRes(this.primaryStatusText, testPrimaryTextDrawableStartInt, null, null, null);
		}
		if ((dirtyFlagsLocal & 0x1C00L) != 0L) {
			MaterialCardView planCard = this.planCard;
			// Boolean.TRUE.equals sends a null loading state to the else branch. True gives a
			// colorPrimary stroke on a colorBackgroundCustom3 tint; null or false gives a
			// colorBackgroundCustom2 stroke on white.
			if (Boolean.TRUE.equals(isLoadingStategetValue)) {
				planCard.setStrokeColor(ContextCompat.getColor(planCard.getContext(), R.color.colorPrimary));
				planCard.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(planCard.getContext(),
						R.color.colorBackgroundCustom3)));
			} else {
				planCard.setStrokeColor(ContextCompat.getColor(planCard.getContext(), R.color.colorBackgroundCustom2));
				planCard.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(planCard.getContext(), R.color.white)));
			}
		}
		if ((dirtyFlagsLocal & 0x1900L) != 0L) {
			// statusLive feeds secondaryStatusText, while primaryStatusText takes primaryTextLive
			// further down.
			WidgetBindingAdaptersKt.setTextValue(this.secondaryStatusText, testStatusTextText);
		}
		if ((dirtyFlagsLocal & 0x1880L) != 0L) {
			WidgetBindingAdaptersKt.setTextValue(this.countStartDrawable, testCountTextText);
		}
		if ((dirtyFlagsLocal & 0x1802L) != 0L) {
			WidgetBindingAdaptersKt.setTextValue(this.levelTextText, testLevelTextText);
		}
		if ((dirtyFlagsLocal & 0x1808L) != 0L) {
			ViewBindingAdaptersKt.setVisibleIf(this.levelTextText, testLevelTextIsVisible);
		}
		if ((dirtyFlagsLocal & 0x1801L) != 0L) {
			ViewBindingAdaptersKt.setVisibleIf(this.visibleTextText, testVisibleTextIsVisible);
		}
		if ((dirtyFlagsLocal & 0x1804L) != 0L) {
			WidgetBindingAdaptersKt.setTextValue(this.primaryStatusText, testPrimaryTextText);
		}
		if ((dirtyFlagsLocal & 0x1A00L) != 0L) {
			WidgetBindingAdaptersKt.setTextValue(this.planDescriptionText, testDescriptionTextText);
		}
		if ((dirtyFlagsLocal & 0x1820L) != 0L) {
			// Text and colour of the plan name use separate masks, so a colour change alone leaves
			// the text as it is.
			WidgetBindingAdaptersKt.setTextValue(this.planNameText, testTitleTextText);
		}
		if ((dirtyFlagsLocal & 0x1840L) != 0L) {
			// A null hex string, from a missing view model or LiveData, is passed to the adapter
			// unchanged.
			ViewBindingAdaptersKt.setTextColorHex(this.planNameText, testTitleTextTextColor);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		// sourceId is ignored because only listener id 1 exists. No call is made when the view
		// model or its selectedPlan is null.
		TrackerPlanItemViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			FriendshipTrackerPlan viewModelSelectedPlan = viewModel.selectedPlan;
			if (viewModelSelectedPlan != null) {
				viewModel.onPlanChanged.invoke(viewModelSelectedPlan);
			}
		}
	}
}
