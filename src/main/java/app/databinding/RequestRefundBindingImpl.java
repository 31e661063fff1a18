/*
 * Binds the refund-requested confirmation view. On a full rebind it fills a fixed title, message,
 * icon and button label and wires the button, whose click resets a successful state to Selection
 * and dispatches onRefundCompleted with the view model's transaction. No LiveData is observed, so
 * the only dirty bits are 0x1 from setViewModel and 0x2 from invalidateAll, and only 0x2 changes
 * any view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import me.pokemate.generated.callback.OnClickListener;
import app.observable.StringResolver;
import app.listeners2.WidgetBindingAdaptersKt;
import app.listeners2.ViewBindingAdaptersKt;
import dev.icerock.moko.mvvm.livedata.MutableLiveData;
import dev.icerock.moko.resources.desc.StringDesc;
import app.raid3.BrideNorUtilsKt;
import app.icons.DrawableIds;
import app.icons.StringIds;
import me.dravomex.coin.history.RequestRefundViewModel;
import kotlin.Unit;
import me.dravomex.design.PrimaryButton;
import me.dravomex.network.model.AutoJoinTransactionItem;
import me.dravomex.network.model.TransactionItem;
import me.dravomex.repository.DataState;

public class RequestRefundBindingImpl extends RequestRefundBinding3 implements OnClickListener.Listener  {

	public long mDirtyFlags = -1L;
	@Nullable
	public final View.OnClickListener mCallback2;

	public RequestRefundBindingImpl(@Nullable DataBindingComponent b, @NonNull View v) {
		// mapBindings scans five views; with no id table the root sits at index 0 and the bound
		// views at 1 to 4, as the casts below expect.
		this(b, v, mapBindings(b, v, 5, null, null));
	}

	private RequestRefundBindingImpl(DataBindingComponent b, View v, Object[] bindings) {
		// A local field count of 0 means nothing can be registered for change events, which
		// matches onFieldChange always returning false.
		super(b, v, 0, (PrimaryButton) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
		this.button.setTag(null);
		this.icon.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.title.setTag(null);
		this.subtitle.setTag(null);
		setRootTag(v);
		mCallback2 = new OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// With no view model set the click does nothing.
		RequestRefundViewModel viewModel = mViewModel;
		if (viewModel != null) {
			TransactionItem transaction = viewModel.transaction;
			// an auto-join transaction is passed on as a copy with status "pending"
			if (transaction instanceof AutoJoinTransactionItem) {
				transaction = new AutoJoinTransactionItem(((AutoJoinTransactionItem) viewModel.transaction).getId(), ((AutoJoinTransactionItem) viewModel.transaction).getAmount(),
						((AutoJoinTransactionItem) viewModel.transaction).getDate(), ((AutoJoinTransactionItem) viewModel.transaction).getCancellable(),
						((AutoJoinTransactionItem) viewModel.transaction).getRefundDate(), "pending", viewModel.transaction.getRefundable(),
						((AutoJoinTransactionItem) viewModel.transaction).getExtraInfo());
			}
			MutableLiveData<RequestRefundViewModel.State> refundLoader = viewModel.getState();
			// Only a Success state is moved back to Selection; any other state is left as it is
			// before the event goes out.
			if (refundLoader.getValue() == RequestRefundViewModel.State.Success) {
				refundLoader.setValue(RequestRefundViewModel.State.Selection);
			}
			// Java lambdas need an effectively final variable, and transaction may have been
			// reassigned above, so it is copied here.
			final TransactionItem completed = transaction;
			// The lambda calls onRefundCompleted on the listener and returns Unit to satisfy the
			// Kotlin function type.
			viewModel.getEventsDispatcher().dispatchEvent(listener -> { listener.onRefundCompleted(completed); return Unit.INSTANCE; });
		}
	}

	@Override
	public void setViewModel(@Nullable RequestRefundViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Bit 0x1 triggers a rebind, but executeBindings checks only 0x2, so a new view model
			// changes no view; it is read only at click time.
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
		int refundIconRes = 0;
		StringDesc viewModelButtonLabel = null;
		// bit 1 marks a full rebind
		long staticDirtyFlags = dirtyFlags & 0x2L;
		StringDesc viewModelTitleText;
		StringDesc viewModelSubtitleText;

		if (staticDirtyFlags != 0) {
			viewModelButtonLabel = StringResolver.resource(StringIds.INSTANCE.getDone());
			viewModelTitleText = StringResolver.resource(StringIds.INSTANCE.getRefund_requested_title());
			refundIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getIc_refund());
			viewModelSubtitleText = StringResolver.resource(StringIds.INSTANCE.getRefund_requested_message());
		} else {
			viewModelTitleText = null;
			viewModelSubtitleText = null;
		}
		// The listener and static content are set only on a full rebind, so after construction the
		// click callback stays attached across view model changes.
		if (staticDirtyFlags != 0) {
			this.button.setOnClickListener(mCallback2);
			ViewBindingAdaptersKt.setPrimaryButtonText(this.button, viewModelButtonLabel);
			ViewBindingAdaptersKt.setSrcRes(this.icon, refundIconRes);
			WidgetBindingAdaptersKt.setBoundText(this.title, viewModelTitleText);
			WidgetBindingAdaptersKt.setBoundText(this.subtitle, viewModelSubtitleText);
		}
	}
}
