/*
 * Binds a DailyRewardViewModel2 to a reward tile. It sets a border on the root layout, an icon as
 * the label's background, bonus text on the label and coin text on the value view. Four LiveData
 * sources are observed in slots 0 to 3: the visibility flag, the coins label, the bonus label and
 * the reward icon. Each source owns one dirty bit. executeBindings re-reads a source only when its
 * own bit, the view model bit or the full-refresh bit is set, and then applies only the matching
 * view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import dev.icerock.moko.resources.desc.StringDesc;
import dev.icerock.moko.resources.ImageResource;
import kotlin.jvm.internal.Intrinsics;
import dailyreward.DailyRewardViewModel2;
import me.pokemate.R;

public class RewardStatusBinding extends ViewModelAwareBinding
{
	@NonNull
	public final TextView labelView;

	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final TextView valueView;

	/**
	 * Bits 1, 2, 4 and 8 stand for isVisible, coinsLabel, bonusLabel and rewardIcon, matching
	 * slots 0 to 3. Bit 16 means the view model was replaced and 32 means a full refresh. The
	 * constructor's invalidateAll replaces -1 with 32.
	 */
	public long dirtyFlags = -1;

	@Override
	public boolean onFieldChange(int index, Object object, int fieldId)
	{
		boolean visible = false;
		// Slot index i sets bit 1 shifted left by i when fieldId is 0, which is a LiveData value
		// change. Any other combination returns false and schedules nothing.
		switch (index) {
			case 0:
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1L;
						visible = true;
					}
				}
				break;
			case 1:
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 2L;
						visible = true;
					}
				}
				break;
			case 2:
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 4L;
						visible = true;
					}
				}
				break;
			case 3:
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 8L;
						visible = true;
					}
				}
		}
		return visible;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean visible = false;
		// Only id 62 is handled; it assigns the field directly but sets the same bit 16 and
		// notification as setViewModel.
		if (62 == variableId) {
			viewModel = ((DailyRewardViewModel2) variable);
			synchronized (this) {
				dirtyFlags |= 16L;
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

	public RewardStatusBinding(@Nullable DataBindingComponent component, @NonNull View view)
	{
		// The superclass gets 4 observable slots. Three views are mapped: the root layout at 0,
		// the label at 1 and the value view at 2.
		super(component, view, 4);
		final Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);

		rootLayout = ((ConstraintLayout) bindings[0]);
		rootLayout.setTag(null);

		labelView = ((TextView) bindings[1]);
		labelView.setTag(null);

		valueView = ((TextView) bindings[2]);
		valueView.setTag(null);

		setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public void setViewModel(@Nullable DailyRewardViewModel2 ref)
	{
		this.viewModel = ref;
		synchronized (this) {
			dirtyFlags |= 16L;
		}
		notifyPropertyChanged(62);
		super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		long valbits;
		synchronized (this) {
			valbits = dirtyFlags;
			dirtyFlags = 0L;
		}
		final DailyRewardViewModel2 vm = viewModel;
		StringDesc coins = null;
		StringDesc bonusText = null;
		Boolean isvHidden = null;

		ImageResource rewardModel = null;
		// Each source mask is its own bit plus 16|32: 49 for the flag, 50 for coins, 52 for bonus
		// and 56 for the icon, and 63 is their union. A coinsLabel emission gives valbits 2, which
		// passes only mask 50, so only the value view's text is reset.
		if ((valbits & 63L) != 0L) {
			if ((valbits & 49L) == 0) {
			} else {
				ObservableData<Boolean> isVisible = null;
				if (vm != null) {
					isVisible = vm.isVisible;
				}

				LiveData<Boolean> data;
				if (isVisible != null) {
					data = isVisible.getLiveData();
				} else {
					data = null;
				}

				// Registering again after a view model swap moves the observer to the new
				// LiveData. A null source clears the slot and leaves the value null.
				updateLiveDataRegistration(0, data);
				if (data != null) {
					isvHidden = data.getValue();
				}
			}
			if ((valbits & 50L) == 0) {
			} else {
				ObservableData<StringDesc> coinsData = null;
				if (vm != null) {
					coinsData = vm.coinsLabel;
				}

				LiveData<StringDesc> data;
				if (coinsData != null) {
					data = coinsData.getLiveData();
				} else {
					data = null;
				}

				updateLiveDataRegistration(1, data);
				if (data != null) {
					coins = data.getValue();
				} else {
					coins = null;
				}
			}
			if ((valbits & 52L) == 0) {
			} else {
				ObservableData<StringDesc> bonusData = null;
				if (vm != null) {
					bonusData = vm.bonusLabel;
				}

				LiveData<StringDesc> data;
				if (bonusData != null) {
					data = bonusData.getLiveData();
				} else {
					data = null;
				}

				updateLiveDataRegistration(2, data);
				if (data != null) {
					bonusText = data.getValue();
				} else {
					bonusText = null;
				}
			}
			if ((valbits & 56L) == 0) {
			} else {
				ObservableData<ImageResource> rewardData = null;
				if (vm != null) {
					rewardData = vm.rewardIcon;
				}

				LiveData<ImageResource> data;
				if (rewardData != null) {
					data = rewardData.getLiveData();
				} else {
					data = null;
				}

				updateLiveDataRegistration(3, data);
				if (data != null) {
					rewardModel = data.getValue();
				} else {
					rewardModel = null;
				}
			}
		}
		if ((valbits & 49L) != 0) {
			// The border is shown only while the flag is exactly TRUE.
			View root = rootLayout;
			Integer borderRes = R.drawable.border_daily_reward;
			Intrinsics.checkNotNullParameter(root, "view");
			// A null or FALSE flag takes the else branch, and resource 0 removes any background.
			if (Intrinsics.areEqual(isvHidden, Boolean.TRUE) && borderRes != null) {
				root.setBackgroundResource(borderRes);
			} else {
				root.setBackgroundResource(0);
			}
		}
		// labelView carries both the reward icon, as its background, and the bonus text, so
		// separate bits update the two. With no icon, resource 0 removes the background.
		if ((valbits & 56L) != 0) {
			View label = labelView;
			Intrinsics.checkNotNullParameter(label, "view");
			int imageRes;
			if (rewardModel != null) {
				imageRes = rewardModel.getDrawableResId();
			} else {
				imageRes = 0;
			}

			label.setBackgroundResource(imageRes);
		}
		if ((valbits & 52L) != 0) {
			WidgetBindingAdaptersKt.setTextValue(labelView, bonusText);
		}
		if ((valbits & 50L) != 0) {
			WidgetBindingAdaptersKt.setTextValue(valueView, coins);
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this) {
			dirtyFlags = 32L;
		}
		super.requestRebind();
	}
}
