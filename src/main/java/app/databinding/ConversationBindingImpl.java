/*
 * Binds a conversation layout to ConversationViewModel and keeps it in sync. executeBindings reads
 * six opponent values from ObservableData holders and registers their LiveData under local field
 * ids 0 to 5, so each later change arrives in onFieldChange, sets that value's dirty bit and
 * requests a rebind. The next pass takes the bits under the lock and refreshes only the views
 * whose masks match, while static texts, icons and click listeners are bound only on a full
 * rebind. Clicks on the copy icon and primary button return through _internalCallbackOnClick and
 * become view model events.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;

import me.pokemate.generated.callback.OnClickListener;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.listeners2.ViewBindingAdaptersKt;
import dev.icerock.moko.resources.desc.StringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import app.raid3.BrideNorUtilsKt;
import app.icons.DrawableIds;
import app.icons.StringIds;
import me.dravomex.conversation.directmessage.ConversationViewModel;
import me.dravomex.conversation.directmessage.ConversationViewModelOnCopyWelsaLixClicked1;
import me.dravomex.conversation.directmessage.ConversationViewModelOnLaunchPokemonGoButtonClicked1;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.pokemate.R;

public class ConversationBindingImpl extends ConversationBindingBase implements OnClickListener.Listener  {

	/**
	 * Views that have ids but no binding expressions get fixed slots 11 to 14 in the array
	 * mapBindings fills, which is why the constructor casts exactly those indexes to the indicator
	 * view, card, trainer layout and button area.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.vStateIndicator, 11);
		sViewsWithIds.put(R.id.cvOpponentInfo, 12);
		sViewsWithIds.put(R.id.clTrainer, 13);
		sViewsWithIds.put(R.id.buttonArea, 14);
	}
	/**
	 * Bits 0 to 5 mark the six LiveData values, 0x40 a new view model and 0x80 a full rebind; the
	 * -1 start value is replaced by 0x80 when the constructor calls invalidateAll.
	 */
	public long mDirtyFlags = -1L;
	@Nullable
	public final View.OnClickListener mCallback3;
	@Nullable
	public final View.OnClickListener mCallback4;

	public ConversationBindingImpl(@Nullable DataBindingComponent b, @NonNull View root) {
		// Fifteen views are mapped: index 0 is the root ConstraintLayout, 1 to 10 hold the bound
		// views, and 11 to 14 come from sViewsWithIds.
		this(b, root, mapBindings(b, root, 15, null, sViewsWithIds));
	}

	private ConversationBindingImpl(DataBindingComponent b, View root, Object[] bindings) {
		// The 6 is the number of LiveData slots, matching the registration indexes 0 to 5 used in
		// executeBindings.
		super(b, root, 6
			, (PrimaryButton) bindings[10]
			, (ButtonArea) bindings[14]
			, (ConstraintLayout) bindings[13]
			, (MaterialCardView) bindings[12]
			, (ImageView) bindings[9]
			, (ImageView) bindings[4]
			, (ImageView) bindings[6]
			, (TextView) bindings[2]
			, (TextView) bindings[1]
			, (TextView) bindings[8]
			, (TextView) bindings[7]
			, (TextView) bindings[5]
			, (TextView) bindings[3]
			, (View) bindings[11]
			);
		this.primaryButton.setTag(null);
		this.copyIcon.setTag(null);
		this.trainerIcon.setTag(null);
		this.opponentIcon.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.nameText.setTag(null);
		this.friendshipText.setTag(null);
		this.codeText.setTag(null);
		this.launchText.setTag(null);
		setRootTag(root);
		// Source id 1 belongs to the copy icon listener and 2 to the primary button listener, and
		// _internalCallbackOnClick switches on these ids.
		mCallback3 = new OnClickListener(this, 1);
		mCallback4 = new OnClickListener(this, 2);
		// invalidateAll sets only 0x80, which is part of every mask in executeBindings, so the
		// first pass binds the static content and reads all six values.
		invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// A click that arrives while no view model is set is dropped in both cases.
		switch(sourceId) {
			case 2: {
				ConversationViewModel viewModel = mViewModel;
				if (viewModel != null) {
					// The launch click dispatches a shared singleton event and reads no LiveData.
					viewModel.getEventsDispatcher().dispatchEvent(ConversationViewModelOnLaunchPokemonGoButtonClicked1.INSTANCE);
				}
				break;
			}
			case 1: {
				ConversationViewModel viewModel = mViewModel;
				if (viewModel != null) {
					viewModel.getRaidAnalytics().onWelsaLixCopied();
					// Unlike the launch event, the copy event is built around the view model
					// itself, and the analytics call runs just before it.
					viewModel.getEventsDispatcher().dispatchEvent(new ConversationViewModelOnCopyWelsaLixClicked1(viewModel));
				}
				break;
			}
		}
	}

	@Override
	public void setViewModel(@Nullable ConversationViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// 0x40 is part of every per-value mask, so the next executeBindings reads all six
			// holders from the new view model and moves the LiveData registrations to it.
			mDirtyFlags |= 0x40L;
		}
		// 62 is the same id that setVariable routes to this method.
		notifyPropertyChanged(62);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit, including the initial 0x80, means executeBindings still has work to do.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigning instead of OR-ing drops the other bits, which loses nothing because 0x80
			// alone already selects every binding.
			mDirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each case matches the index its LiveData was registered under in executeBindings; an
		// unknown index returns false, so no rebind is requested.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelIsOpponentInfoVisibleLiveData((LiveData<Boolean>) object, fieldId);
			case 1 :
				return onChangeViewModelOpponentNameLiveData((LiveData<String>) object, fieldId);
			case 2 :
				return onChangeViewModelOpponentInfoLiveData((LiveData<StringDesc>) object, fieldId);
			case 3 :
				return onChangeViewModelOpponentRankLiveData((LiveData<Integer>) object, fieldId);
			case 4 :
				return onChangeViewModelOpponentTrainerCodeLiveData((LiveData<String>) object, fieldId);
			case 5 :
				return onChangeViewModelIsOpponentBlockedLiveData((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelIsOpponentInfoVisibleLiveData(LiveData<Boolean> ViewModelIsOpponentInfoVisibleLiveData, int fieldId) {
		// Only fieldId 0 counts as a value change: this LiveData's bit is set and true is returned
		// so ViewDataBinding requests a rebind. The five handlers below follow the same pattern
		// with bits 0x2 to 0x20.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelOpponentNameLiveData(LiveData<String> ViewModelOpponentNameLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelOpponentInfoLiveData(LiveData<StringDesc> ViewModelOpponentInfoLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelOpponentRankLiveData(LiveData<Integer> ViewModelOpponentRankLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelOpponentTrainerCodeLiveData(LiveData<String> ViewModelOpponentTrainerCodeLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelIsOpponentBlockedLiveData(LiveData<Boolean> ViewModelIsOpponentBlockedLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Any id other than 62 is left unhandled and reported with false.
		if (62 == variableId) {
			setViewModel((ConversationViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Reading and clearing under the lock means a change arriving during binding sets
			// fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ConversationViewModel viewModel = mViewModel;
		// bit 7 marks a full rebind, which also binds the static texts and icons
		long staticDirtyFlags = dirtyFlags & 0x80L;
		ResourceStringDesc viewModelSubtitle;
		ResourceStringDesc viewModelLaunchLabel;
		int opponentIconRes;
		int friendshipIconRes;
		ResourceStringDesc viewModelPrimaryButtonLabel;
		int trainerCodeIconRes;
		int buttonArrowRes;
		int copyIconRes;
		ResourceStringDesc viewModelTitle;
		// Outside a full rebind these locals keep zero or null defaults, which are never used
		// because the static setters below run under the same condition.
		if (staticDirtyFlags != 0) {
			// Texts are resolved from resource ids through StringResolver and icons turned into
			// int resource ids with getIntValue, recomputed on each full rebind.
			viewModelSubtitle = StringResolver.resource(StringIds.INSTANCE.getConversation_subtitle());
			viewModelLaunchLabel = StringResolver.resource(StringIds.INSTANCE.getConversation_launch_hint());
			opponentIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIc_opponent_status());
			friendshipIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIc_friendship());
			viewModelPrimaryButtonLabel = StringResolver.resource(StringIds.INSTANCE.getLaunch_pokemon_go());
			trainerCodeIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIc_trainer_code());
			buttonArrowRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIc_launch());
			copyIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIc_copy());
			viewModelTitle = StringResolver.resource(StringIds.INSTANCE.getConversation_title());
		} else {
			viewModelSubtitle = null;
			viewModelLaunchLabel = null;
			opponentIconRes = 0;
			friendshipIconRes = 0;
			viewModelPrimaryButtonLabel = null;
			trainerCodeIconRes = 0;
			buttonArrowRes = 0;
			copyIconRes = 0;
			viewModelTitle = null;
		}
		String viewModelOpponentNameGetValue;
		StringDesc viewModelOpponentInfoGetValue;
		String viewModelOpponentTrainerCodeGetValue;
		Integer viewModelOpponentRankGetValue;
		boolean viewModelIsOpponentBlocked;
		boolean viewModelIsOpponentInfoVisible;

		// When no bit is set every value keeps its default, and none of the setters below run
		// either.
		if ((dirtyFlags & 0xffL) != 0) {
			// 0xc1 is bit 0 plus the view model and full-rebind bits; for example, a change to
			// only the opponent name sets 0x2, which skips this block and matches only the 0xc2
			// checks.
			if ((dirtyFlags & 0xc1L) != 0) {
				ObservableData<Boolean> viewModelIsOpponentInfoVisibleHolder;
				if (viewModel != null) {
					viewModelIsOpponentInfoVisibleHolder = viewModel.isOpponentInfoVisible();
				} else {
					viewModelIsOpponentInfoVisibleHolder = null;
				}
				LiveData<Boolean> viewModelIsOpponentInfoVisibleLiveData;
				if (viewModelIsOpponentInfoVisibleHolder != null) {
					viewModelIsOpponentInfoVisibleLiveData = viewModelIsOpponentInfoVisibleHolder.getLiveData();
				} else {
					viewModelIsOpponentInfoVisibleLiveData = null;
				}
				// Registering a null LiveData drops the one held at this index, so a missing view
				// model or holder stops updates from an earlier LiveData.
				updateLiveDataRegistration(0, viewModelIsOpponentInfoVisibleLiveData);
				// safeUnbox turns a null Boolean into false, so an unset value passes false to
				// setVisibleIf.
				viewModelIsOpponentInfoVisible = ViewDataBinding.safeUnbox(viewModelIsOpponentInfoVisibleLiveData != null ? viewModelIsOpponentInfoVisibleLiveData.getValue() : null);
			} else {
				viewModelIsOpponentInfoVisible = false;
			}
			if ((dirtyFlags & 0xc4L) != 0) {
				ObservableData<StringDesc> viewModelOpponentInfoHolder;
				if (viewModel != null) {
					viewModelOpponentInfoHolder = viewModel.getOpponentInfo();
				} else {
					viewModelOpponentInfoHolder = null;
				}
				LiveData<StringDesc> viewModelOpponentInfoLiveData;
				if (viewModelOpponentInfoHolder != null) {
					viewModelOpponentInfoLiveData = viewModelOpponentInfoHolder.getLiveData();
				} else {
					viewModelOpponentInfoLiveData = null;
				}
				updateLiveDataRegistration(2, viewModelOpponentInfoLiveData);
				if (viewModelOpponentInfoLiveData != null) {
					viewModelOpponentInfoGetValue = viewModelOpponentInfoLiveData.getValue();
				} else {
					viewModelOpponentInfoGetValue = null;
				}
			} else {
				viewModelOpponentInfoGetValue = null;
			}
			if ((dirtyFlags & 0xc8L) != 0) {
				ObservableData<Integer> viewModelOpponentRankHolder;
				if (viewModel != null) {
					viewModelOpponentRankHolder = viewModel.getOpponentRank();
				} else {
					viewModelOpponentRankHolder = null;
				}
				LiveData<Integer> viewModelOpponentRankLiveData;
				if (viewModelOpponentRankHolder != null) {
					viewModelOpponentRankLiveData = viewModelOpponentRankHolder.getLiveData();
				} else {
					viewModelOpponentRankLiveData = null;
				}
				// Unlike the Boolean values, the rank stays a possibly null Integer and is handed
				// to setSrcRes unchanged.
				updateLiveDataRegistration(3, viewModelOpponentRankLiveData);
				if (viewModelOpponentRankLiveData != null) {
					viewModelOpponentRankGetValue = viewModelOpponentRankLiveData.getValue();
				} else {
					viewModelOpponentRankGetValue = null;
				}
			} else {
				viewModelOpponentRankGetValue = null;
			}
			if ((dirtyFlags & 0xd0L) != 0) {
				ObservableData<String> viewModelOpponentTrainerCodeHolder;
				if (viewModel != null) {
					viewModelOpponentTrainerCodeHolder = viewModel.getOpponentTrainerCode();
				} else {
					viewModelOpponentTrainerCodeHolder = null;
				}
				LiveData<String> viewModelOpponentTrainerCodeLiveData;
				if (viewModelOpponentTrainerCodeHolder != null) {
					viewModelOpponentTrainerCodeLiveData = viewModelOpponentTrainerCodeHolder.getLiveData();
				} else {
					viewModelOpponentTrainerCodeLiveData = null;
				}
				updateLiveDataRegistration(4, viewModelOpponentTrainerCodeLiveData);
				if (viewModelOpponentTrainerCodeLiveData != null) {
					viewModelOpponentTrainerCodeGetValue = viewModelOpponentTrainerCodeLiveData.getValue();
				} else {
					viewModelOpponentTrainerCodeGetValue = null;
				}
			} else {
				viewModelOpponentTrainerCodeGetValue = null;
			}
			if ((dirtyFlags & 0xc2L) != 0) {
				ObservableData<String> viewModelOpponentNameHolder;
				if (viewModel != null) {
					viewModelOpponentNameHolder = viewModel.getOpponentName();
				} else {
					viewModelOpponentNameHolder = null;
				}
				LiveData<String> viewModelOpponentNameLiveData;
				if (viewModelOpponentNameHolder != null) {
					viewModelOpponentNameLiveData = viewModelOpponentNameHolder.getLiveData();
				} else {
					viewModelOpponentNameLiveData = null;
				}
				updateLiveDataRegistration(1, viewModelOpponentNameLiveData);
				if (viewModelOpponentNameLiveData != null) {
					viewModelOpponentNameGetValue = viewModelOpponentNameLiveData.getValue();
				} else {
					viewModelOpponentNameGetValue = null;
				}
			} else {
				viewModelOpponentNameGetValue = null;
			}
			if ((dirtyFlags & 0xe0L) != 0) {
				ObservableData<Boolean> viewModelIsOpponentBlockedHolder;
				if (viewModel != null) {
					viewModelIsOpponentBlockedHolder = viewModel.isOpponentBlocked();
				} else {
					viewModelIsOpponentBlockedHolder = null;
				}
				LiveData<Boolean> viewModelIsOpponentBlockedLiveData;
				if (viewModelIsOpponentBlockedHolder != null) {
					viewModelIsOpponentBlockedLiveData = viewModelIsOpponentBlockedHolder.getLiveData();
				} else {
					viewModelIsOpponentBlockedLiveData = null;
				}
				updateLiveDataRegistration(5, viewModelIsOpponentBlockedLiveData);
				viewModelIsOpponentBlocked = ViewDataBinding.safeUnbox(viewModelIsOpponentBlockedLiveData != null ? viewModelIsOpponentBlockedLiveData.getValue() : null);
			} else {
				viewModelIsOpponentBlocked = false;
			}
		} else {
			viewModelOpponentInfoGetValue = null;
			viewModelOpponentTrainerCodeGetValue = null;
			viewModelIsOpponentBlocked = false;
			viewModelOpponentRankGetValue = null;
			viewModelIsOpponentInfoVisible = false;
			viewModelOpponentNameGetValue = null;
		}
		// Click listeners are attached only here, so they stay in place across view model changes
		// without being set again.
		if (staticDirtyFlags != 0) {
			this.primaryButton.setOnClickListener(mCallback4);
			ViewBindingAdaptersKt.setPrimaryButtonText(this.primaryButton, viewModelPrimaryButtonLabel);
			ViewBindingAdaptersKt.setPrimaryButtonDrawables(this.primaryButton, null, buttonArrowRes);
			this.copyIcon.setOnClickListener(mCallback3);
			ViewBindingAdaptersKt.setSrcRes(this.copyIcon, copyIconRes);
			ViewBindingAdaptersKt.setSrcRes(this.opponentIcon, opponentIconRes);
			app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.titleText, viewModelTitle);
			app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.subtitleText, viewModelSubtitle);
			// Only the first drawable argument gets a resource; the other three are passed as
			// null.
			ViewBindingAdaptersKt.setCompoundDrawableRes(this.nameText, trainerCodeIconRes, null, null, null);
			ViewBindingAdaptersKt.setCompoundDrawableRes(this.friendshipText, friendshipIconRes, null, null, null);
			app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.launchText, viewModelLaunchLabel);
		}
		// Each block below uses the same mask that decided whether its value was read, so a view
		// is updated only with a freshly fetched value.
		if ((dirtyFlags & 0xc8L) != 0) {
			ViewBindingAdaptersKt.setSrcRes(this.trainerIcon, viewModelOpponentRankGetValue);
		}
		if ((dirtyFlags & 0xe0L) != 0) {
			// opponentIcon gets its image on a full rebind above and its visibility from the
			// blocked flag here.
			ViewBindingAdaptersKt.setVisibleIf(this.opponentIcon, viewModelIsOpponentBlocked);
		}
		if ((dirtyFlags & 0xd0L) != 0) {
			TextViewBindingAdapter.setText(this.nameText, viewModelOpponentTrainerCodeGetValue);
		}
		if ((dirtyFlags & 0xc4L) != 0) {
			app.listeners2.WidgetBindingAdaptersKt.setTextValue(this.friendshipText, viewModelOpponentInfoGetValue);
		}
		if ((dirtyFlags & 0xc1L) != 0) {
			// friendshipText takes its text from the 0x4 block and its visibility from this one,
			// so either LiveData can update it on its own.
			ViewBindingAdaptersKt.setVisibleIf(this.friendshipText, viewModelIsOpponentInfoVisible);
		}
		if ((dirtyFlags & 0xc2L) != 0) {
			TextViewBindingAdapter.setText(this.codeText, viewModelOpponentNameGetValue);
		}
	}
}
