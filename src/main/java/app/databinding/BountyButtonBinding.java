/*
 * Runs the same dirty-bit cycle for the bounty coin button. Setters and LiveData emissions OR bits
 * into dirtyFlags and request a rebind. executeBindings then swaps the bits to zero under the lock
 * and applies only the affected updates. The coin label is observed in slot 0 and the balance flag
 * in slot 1, and both are re-read whenever a new view model arrives. The label text is a plain
 * String set directly, and the drawable is a resource id taken from DrawableIds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.ui.style.StyleMappingKtKt;
import app.icons.DrawableIds;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.raid.bounty.BountyViewModel;

/**
 * A coin button for BountyViewModel. Its text comes from coinLabel, its visibility from
 * hasBalance, and taps go to onCoinAmountClicked.
 */
public class BountyButtonBinding extends BountyBinding implements me.pokemate.generated.callback.OnClickListener.Listener
{
	@Nullable
	public final View.OnClickListener clickCallback0;

	/**
	 * Bit 1 means the coin label emitted, 2 the balance flag emitted, 4 the view model replaced,
	 * and 8 a full refresh from invalidateAll.
	 */
	public long dirtyFlags = -1;

	@Override
	public boolean onFieldChange(int index, Object object, int fieldId)
	{
		boolean changed = false;
		// A notice with any other slot index or fieldId leaves dirtyFlags alone and returns false,
		// so no rebind follows.
		switch (index) {
			case 0:
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1L;
						changed = true;
					}
				}
				break;
			case 1:
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 2L;
						changed = true;
					}
				}
		}
		return changed;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean visible = false;
		if (62 == variableId) {
			viewModel = ((BountyViewModel) variable);
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			notifyPropertyChanged(62);
			super.requestRebind();
			visible = true;
		}
		return visible;
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this) {
			if ((dirtyFlags != 0L)) {
				return true;
			}
		}
		return false;
	}

	public BountyButtonBinding(@Nullable DataBindingComponent component, @NonNull View view)
	{
		super(component, view, 2, (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
		label.setTag(null);
		setRootTag(view);

		clickCallback0 = new me.pokemate.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void setViewModel(@Nullable BountyViewModel ref)
	{
		this.viewModel = ref;
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(62);
		super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		boolean isVisible = false;
		long valbits;
		synchronized (this) {
			valbits = dirtyFlags;
			dirtyFlags = 0L;
		}

		final BountyViewModel model = viewModel;
		int themeRes = 0;
		final boolean _threeOne = (valbits & 8L) != 0;
		String autoJoinAmount = null;
		if (_threeOne) {
			// The drawable id is resolved only on a full refresh (bit 8), because it does not
			// depend on the view model.
			themeRes = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toCoinsText(DrawableIds.INSTANCE));
		}
		if ((valbits & 15L) == 0) {
		} else {
			// Take setViewModel, which gives valbits 4. Both 4&14 and 4&13 are nonzero, so both
			// sources are re-registered and read. 4&8 is zero, so the click listener and drawable
			// stay as they were.
			if ((valbits & 14L) == 0) {
			} else {
				ObservableData<Boolean> hasBalance = null;
				if (model != null) {
					hasBalance = model.getHasBalance();
				}

				LiveData<Boolean> data = null;
				if (hasBalance != null) {
					data = (LiveData<Boolean>) hasBalance.getLiveData();
				}

				updateLiveDataRegistration(1, data);
				// With no model, or before the flag has a value, isVisible stays false.
				isVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
			}

			if ((valbits & 13L) != 0) {
				ObservableData<String> coinsAmount = null;
				if (model != null) {
					coinsAmount = model.getCoinLabel();
				}

				LiveData<String> data = null;
				if (coinsAmount != null) {
					data = coinsAmount.getLiveData();
				} else {
					data = null;
				}

				updateLiveDataRegistration(0, data);
				if (data != null) {
					autoJoinAmount = data.getValue();
				}
			}
		}
		if ((valbits & 8L) != 0) {
			label.setOnClickListener(clickCallback0);
			int n = themeRes;
			WidgetBindingAdaptersKt.setDrawableRes(label, n, null, null, null);
		}
		if ((valbits & 13L) != 0) {
			// A null label leaves the TextView empty, because TextView treats null text as empty.
			label.setText(autoJoinAmount);
		}
		if ((valbits & 14L) != 0) {
			ViewBindingAdaptersKt.setVisibleIf(label, isVisible);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int callback, View view)
	{
		// The tap reaches the view model current at click time, and it is dropped while none is
		// set.
		final BountyViewModel ref = viewModel;
		if (ref != null) {
			ref.onCoinAmountClicked();
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this) {
			dirtyFlags = 8L;
		}
		super.requestRebind();
	}
}
