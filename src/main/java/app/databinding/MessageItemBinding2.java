/*
 * Keeps a chat message row (avatar, badge, message text and timestamp) in step with a
 * MessageItemViewModel. Setting the view model, or a change in any of its four observed LiveData
 * values, only sets a bit in dirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock, rereads just the LiveData that a set bit points to, registers
 * it again, and writes only the views that depend on it. Bits 0x1 to 0x8 stand for the timestamp,
 * the content, the translatable flag and the sender label, 0x10 for the view model itself and 0x20
 * for the first full binding. A long press on the message text calls the view model's item-click
 * handler.
 */
package app.databinding;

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

import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.conversation.directmessage.MessageItemViewModel;
import me.dravomex.network.model.MessageItem;

public class MessageItemBinding2 extends MessageItemBinding implements me.pokemate.generated.callback.OnClickListener.Listener {

	/**
	 * Bit set of pending updates, guarded by synchronized(this). It starts with every bit set, but
	 * the constructor's invalidateAll narrows it to 0x20 before any binding runs.
	 */
	public long dirtyFlags = -1L;
	@NonNull
	public final TextView conversationMessageDatetimeTextView;
	/**
	 * Created once with source id 1. It routes presses to _internalCallbackOnClick and becomes the
	 * message view's long-click handler during the first binding.
	 */
	@Nullable
	public final View.OnClickListener clickListener;

	public MessageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Finds the five views the row binds to, by slot index; slot 0 is the root layout and slot
		// 2 becomes the timestamp text.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
	}

	private MessageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// The 4 tells the base class how many LiveData observer slots to hold, matching local
		// field ids 0 to 3 used in onFieldChange and executeBindings.
		super(bindingComponent, root, 4, (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[1]);
		// Clearing each view's tag removes the layout's binding marker once the view has been
		// found.
		this.avatar.setTag(null);
		this.badge.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.conversationMessageDatetimeTextView = (TextView) bindings[2];
		this.conversationMessageDatetimeTextView.setTag(null);
		this.message.setTag(null);
		setRootTag(root);
		clickListener = new me.pokemate.generated.callback.OnClickListener(this, 1);
		// Marks the first full binding as pending; the views stay empty until executeBindings
		// runs.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit, even the first-binding bit alone, means a rebind is still owed.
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
			// Replaces the flags rather than ORing them: only 0x20 is set, but every refresh mask
			// in executeBindings includes it, so every view is refreshed and every LiveData is
			// registered again.
			dirtyFlags = 32L;
		}

	requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateLiveDataRegistration: 0 timestamp, 1 content, 2
		// translatable flag, 3 sender label. Any other slot reports no change.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelTimestamp((LiveData) object, fieldId);
			case 1 :
				return onChangeViewModelContent((LiveData) object, fieldId);
			case 2 :
				return onChangeViewModelIsTranslatable((LiveData) object, fieldId);
			case 3 :
				return onChangeViewModelSenderLabel((LiveData) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelTimestamp(LiveData<String> ViewModelTimestampLiveData, int fieldId) {
		// Only fieldId 0, a change of the LiveData value itself, marks bit 0x1. Returning true
		// lets the base class request a rebind.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelContent(LiveData<String> ViewModelContentLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsTranslatable(LiveData<Boolean> ViewModelIsTranslatableLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelSenderLabel(LiveData<String> ViewModelSenderLabelLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 62, the view model, is accepted. Any other id returns false and changes
		// nothing.
		if (62 == variableId) {
			this.viewModel = (MessageItemViewModel) variable;
			synchronized(this) {
				// Bit 0x10 is part of every refresh mask, so a new view model rereads all four
				// LiveData and registers them again, dropping the observers on the old ones.
				dirtyFlags |= 0x10L;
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
			// Flags are copied and zeroed together under the lock, so a change arriving during
			// binding sets fresh bits and triggers another pass instead of being lost.
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0L;
		}
		MessageItemViewModel viewModel = this.viewModel;

        boolean safeUnboxViewModelIsTranslatableLiveDataGetValue = false;
        String viewModelContentLiveDataGetValueText = null;
        String viewModelTimestampLiveDataGetValueText = null;
        String viewModelSenderLabelLiveDataGetValueText = null;

		if ((dirtyFlagsLocal & 0x3fL) != 0L) {

			// Sender label and translatable flag are read together because the avatar uses both,
			// so bit 0x8 or 0x4 alone still rereads both. With a null view model each registration
			// is cleared, the label stays null and the flag stays false.
			if ((dirtyFlagsLocal & 0x3cL) != 0L) {
				dev.icerock.moko.mvvm.livedata.LiveData<String> androidLivedataViewModelSenderLabel = viewModel != null ? viewModel.getSenderLabel() : null;
				dev.icerock.moko.mvvm.livedata.LiveData<Boolean> androidLivedataViewModelIsTranslatable = viewModel != null ? viewModel.isTranslatable() : null;
				LiveData<String> androidLivedataViewModelSenderLabelLiveData = androidLivedataViewModelSenderLabel != null ? androidLivedataViewModelSenderLabel.ld() : null;
				updateLiveDataRegistration(3, androidLivedataViewModelSenderLabelLiveData);
				LiveData<Boolean> androidLivedataViewModelIsTranslatableLiveData = androidLivedataViewModelIsTranslatable != null ? androidLivedataViewModelIsTranslatable.ld() : null;
				updateLiveDataRegistration(2, androidLivedataViewModelIsTranslatableLiveData);
				viewModelSenderLabelLiveDataGetValueText = androidLivedataViewModelSenderLabelLiveData != null ? androidLivedataViewModelSenderLabelLiveData.getValue() : null;
				safeUnboxViewModelIsTranslatableLiveDataGetValue = ViewDataBinding.safeUnbox(androidLivedataViewModelIsTranslatableLiveData != null ? androidLivedataViewModelIsTranslatableLiveData.getValue() : null);
			}
			// Example: only the timestamp changed, so dirtyFlagsLocal is 0x1. 0x1 & 0x31 is
			// nonzero and this block rereads it, while the 0x3c and 0x32 blocks are skipped,
			// leaving the avatar and the message text alone.
			if ((dirtyFlagsLocal & 0x31L) != 0L) {
				dev.icerock.moko.mvvm.livedata.LiveData<String> androidLivedataViewModelTimestamp = viewModel != null ? viewModel.getTimestamp() : null;
				LiveData<String> androidLivedataViewModelTimestampLiveData = androidLivedataViewModelTimestamp != null ? androidLivedataViewModelTimestamp.ld() : null;
				updateLiveDataRegistration(0, androidLivedataViewModelTimestampLiveData);
				viewModelTimestampLiveDataGetValueText = androidLivedataViewModelTimestampLiveData != null ? androidLivedataViewModelTimestampLiveData.getValue() : null;
			}
			if ((dirtyFlagsLocal & 0x32L) != 0L) {
				dev.icerock.moko.mvvm.livedata.LiveData<String> androidLivedataViewModelContent = viewModel != null ? viewModel.getContent() : null;
				LiveData<String> androidLivedataViewModelContentLiveData = androidLivedataViewModelContent != null ? androidLivedataViewModelContent.ld() : null;
				updateLiveDataRegistration(1, androidLivedataViewModelContentLiveData);
				viewModelContentLiveDataGetValueText = androidLivedataViewModelContentLiveData != null ? androidLivedataViewModelContentLiveData.getValue() : null;
			}
		}

		// set only on the first binding after invalidateAll()
		long initialBindingFlag = dirtyFlagsLocal & 0x20L;
		// The icon id is resolved only on the first binding; otherwise it stays 0 and is not used.
		int conversationMessageIconImageViewiAndroidDrawableSrcInt = initialBindingFlag != 0L ? BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getMessageIcon()) : 0;

		if ((dirtyFlagsLocal & 0x3cL) != 0L) {
			ViewBindingAdaptersKt.setUserAvatar(this.avatar, viewModelSenderLabelLiveDataGetValueText, safeUnboxViewModelIsTranslatableLiveDataGetValue);
		}
		// The badge image and the long-click handler are set once; later passes leave them as they
		// are.
		if (initialBindingFlag != 0L) {
			ViewBindingAdaptersKt.setSrcRes(this.badge, conversationMessageIconImageViewiAndroidDrawableSrcInt);
			ViewBindingAdaptersKt.setOnLongClick(this.message, clickListener);
		}
		// Mask 0x34 is a subset of 0x3c, so whenever this runs the translatable flag was freshly
		// read in this same pass.
		if ((dirtyFlagsLocal & 0x34L) != 0L) {
			ViewBindingAdaptersKt.setVisibleIf(this.badge, safeUnboxViewModelIsTranslatableLiveDataGetValue);
		}
		if ((dirtyFlagsLocal & 0x31L) != 0L) {
			TextViewBindingAdapter.setText(this.conversationMessageDatetimeTextView, viewModelTimestampLiveDataGetValueText);
		}
		if ((dirtyFlagsLocal & 0x32L) != 0L) {
			TextViewBindingAdapter.setText(this.message, viewModelContentLiveDataGetValueText);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		// sourceId is ignored because only one listener, id 1, exists. Nothing happens when the
		// view model or its current item is null; otherwise the item goes to the view model's
		// click callback.
		MessageItemViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			MessageItem viewModelCurrentItem = viewModel.getCurrentItem();
			if (viewModelCurrentItem != null) {
				viewModel.getOnItemClick().invoke(viewModelCurrentItem);
			}
		}
	}
}
