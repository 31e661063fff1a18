/*
 * Abstract data binding for a recap layout that exposes a ViewPager, its CircleIndicator page
 * indicator, a progress bar and a submit button, and holds a bindable RecapViewModel in
 * mRecapViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.dravomex.design.SecondaryButton;
import me.dravomex.recap.RecapViewModel;
import me.relex.circleindicator.CircleIndicator;

public abstract class RecapBinding3 extends ViewDataBinding {
  @NonNull
  public final SecondaryButton submitButton;

  @NonNull
  public final CircleIndicator pageIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public RecapViewModel mRecapViewModel;

  public RecapBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButton submitButton, CircleIndicator pageIndicator, ProgressBar progressBar,
      ViewPager viewPager) {
    // The four views are fixed at construction; mRecapViewModel is left null, and this class
    // declares no setter for it.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.pageIndicator = pageIndicator;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }
}
