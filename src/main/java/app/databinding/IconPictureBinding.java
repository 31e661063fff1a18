/*
 * Binds a single ImageView to a ClanLogoState, which serves as this binding's view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.clan3.ClanLogoState;

public abstract class IconPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  public ClanLogoState viewModel;

  public IconPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Takes the ClanLogoState to display. The annotation allows null, and the concrete subclass
   * decides what the image shows then.
   */
  public abstract void setViewModel(@Nullable ClanLogoState viewModel);
}
