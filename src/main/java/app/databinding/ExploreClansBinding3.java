/*
 * Abstract data binding for a clan search bar layout that exposes its text input field and carries
 * a bindable ExploreClansViewModel. Subclasses implement setViewModel, and the static inflate
 * helper builds the binding from the search bar layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import me.dravomex.clan.explore.ExploreClansViewModel;

public abstract class ExploreClansBinding3 extends ViewDataBinding {
  @NonNull
  public final TextInputEditText input;

  public static final int defaultValue = 0x0;

  @Bindable
  public ExploreClansViewModel mViewModel;

  public ExploreClansBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
  }

  public abstract void setViewModel(@Nullable ExploreClansViewModel viewModel);

  @Nullable
  public ExploreClansViewModel getViewModel() {
    // Returns whatever mViewModel currently holds, which is null until a view model has been
    // assigned.
    return mViewModel;
  }

  /** Inflates view_explore_clan_search_bar, the layout whose binding (TextInputBindingImpl) holds this input. */
  @NonNull
  public static ExploreClansBinding3 inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToParent false means the returned root is not attached to any view
    // group, so the caller must add it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.view_explore_clan_search_bar, null, false);
  }
}
