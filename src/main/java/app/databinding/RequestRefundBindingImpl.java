package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.callback.ClickCallback;
import app.common.TextFactory;
import app.listeners2.ImageBindingAdapters;
import app.listeners2.ViewAdapters;
import app.loader.DataLoader;
import app.observable.ResourceText;
import app.raid3.ResourceUtils;
import app.res.ResourceIds;
import app.res.ResourceKeys;
import me.dravomex.coin.history.RequestRefundViewModel;
import me.dravomex.coin.history.RequestRefundViewModel$onDoneButtonClicked$1;
import me.dravomex.design.PrimaryButton;
import me.dravomex.network.model.AutoJoinTransactionItem;
import me.dravomex.network.model.TransactionItem;
import me.dravomex.repository.DataState;

/**
 * Binds the refund confirmation. There are no observed fields, so there are only bit 0 (new view
 * model) and bit 1 (full rebind), and only bit 1 binds anything.
 */
public class RequestRefundBindingImpl extends RequestRefundBinding3 implements ClickCallback.ClickHandler  {

	/**
	 * Starting at -1 keeps the binding pending until the first executeBindings.
	 */
	public long mDirtyFlags = -1L;
	@Nullable
	public final View.OnClickListener mCallback2;

	public RequestRefundBindingImpl(@Nullable DataBindingComponent b, @NonNull View v) {
		// 5 slots: the root at index 0 and the four bound views at 1–4.
		this(b, v, mapBindings(b, v, 5, null, null));
	}

	private RequestRefundBindingImpl(DataBindingComponent b, View v, Object[] bindings) {
		super(b, v, 0, (PrimaryButton) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
		this.button.setTag(null);
		this.icon.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.title.setTag(null);
		this.subtitle.setTag(null);
		setRootTag(v);
		mCallback2 = new ClickCallback(this, 1);
		invalidateAll();
	}

	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		// sourceId is not checked, because mCallback2 (id 1) is the only callback. Clicks without
		// a view model are ignored.
		RequestRefundViewModel viewModel = mViewModel;
		if (viewModel != null) {
			TransactionItem transaction = viewModel.transaction;
			// an auto-join transaction is passed on as a copy with status "pending"
			if (transaction instanceof AutoJoinTransactionItem) {
				// The copy keeps every field of the original except the status, including its
				// raid. viewModel.transaction itself is left unchanged.
				transaction = new AutoJoinTransactionItem(viewModel.transaction.getId(), viewModel.transaction.getAmount(),
						viewModel.transaction.getCreatedAt(), viewModel.transaction.getDescription(),
						viewModel.transaction.getTitle(), "pending", viewModel.transaction.getType(),
						((AutoJoinTransactionItem) viewModel.transaction).raid);
			}
			DataLoader refundLoader = viewModel.refundLoader;
			// The loader is reset only when it is in the loaded state. Any other state is left as
			// it is.
			if (ResourceUtils.toDataState(refundLoader.state.getValue()) == DataState.STATE_LOADED) {
				refundLoader.reset();
			}
			// Emitted whatever the loader state, with the copy for auto-join items and the
			// original otherwise.
			viewModel.events.emit(new RequestRefundViewModel$onDoneButtonClicked$1(transaction));
		}
	}

	@Override
	public void setViewModel(@Nullable RequestRefundViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// executeBindings reads nothing from the view model. The click handler reads
			// mViewModel when clicked, so bit 0 only requests a rebind.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(62);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (62 == variableId) {
			setViewModel((RequestRefundViewModel) variable);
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The icon and button label are initialised here, while the title and subtitle are set in
		// both branches below. All four are used only under bit 1.
		int refundIconRes = 0;
		ResourceText viewModelButtonLabel = null;
		// bit 1 marks a full rebind
		long staticDirtyFlags = dirtyFlags & 0x2L;
		ResourceText viewModelTitleText;
		ResourceText viewModelSubtitleText;

		if (staticDirtyFlags != 0) {
			viewModelButtonLabel = TextFactory.fromResource(ResourceKeys.done);
			viewModelTitleText = TextFactory.fromResource(ResourceKeys.refund_requested_title);
			refundIconRes = ResourceUtils.getIntValue(ResourceIds.ic_refund);
			viewModelSubtitleText = TextFactory.fromResource(ResourceKeys.refund_requested_message);
		} else {
			viewModelTitleText = null;
			viewModelSubtitleText = null;
		}
		if (staticDirtyFlags != 0) {
			this.button.setOnClickListener(mCallback2);
			ViewAdapters.setPrimaryButtonText(this.button, viewModelButtonLabel);
			ViewAdapters.setSrcRes(this.icon, refundIconRes);
			ImageBindingAdapters.setBoundText(this.title, viewModelTitleText);
			ImageBindingAdapters.setBoundText(this.subtitle, viewModelSubtitleText);
		}
	}
}
