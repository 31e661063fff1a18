/*
 * Abstract data binding that exposes a left and a right container, a left and a right image and
 * two text views, and holds a bindable CoinPackageItemViewModel in mItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.coin.ui.CoinPackageItemViewModel;

public abstract class ItemPairBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  @Bindable
  public CoinPackageItemViewModel mItem;

  public ItemPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, TextView firstText, TextView secondText,
      ConstraintLayout leftContainer, ConstraintLayout rightContainer) {
    // The six views are assigned once here and stay fixed. mItem is not set by the constructor and
    // remains null until it is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }
}
