/*
 * Exposes an icon image plus title and subtitle text views, with no bindable variables. A static
 * inflate builds an instance from a dialog layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding extends ViewDataBinding {
  /**
   * Assigned once in the static block; as a static final field it is a per-class constant shared
   * by every instance.
   */
  public static final int bindingId;

  static {
    bindingId = 0;
  }

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public IconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /** Inflates dialog_clan_download_pokemate, the layout whose binding (SimpleInfoBinding2) holds these three views. */
  @NonNull
  public static IconTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the returned root detached, and
    // LayoutInflater drops that root's layout params, so the caller must attach the root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.dialog_clan_download_pokemate, null, false);
  }
}
