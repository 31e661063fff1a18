/*
 * Abstract binding holding a bindable DailyRewardViewModel2, with setItem as a second entry point
 * to the same abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dailyreward.DailyRewardViewModel2;

public abstract class ViewModelAwareBinding extends ViewDataBinding {

    @Bindable
    public DailyRewardViewModel2 viewModel;

    public ViewModelAwareBinding(Object o, View view, int n) {
        super(o, view, n);
    }

    public abstract void setViewModel(@Nullable final DailyRewardViewModel2 viewModel);

    public void setItem(@Nullable final DailyRewardViewModel2 item) {
        // Delegates directly, so setItem(x) and setViewModel(x) have the same effect.
        setViewModel(item);
    }
}
