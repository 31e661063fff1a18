/*
 * Holds the views of one inflated layout: the root, one image view and three text views, named for
 * a start text, an end text and an old value. The constructor only keeps the views handed to it,
 * and getRoot returns the root for the ViewBinding interface.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the widget layout: its root and the child views found by id. */
public final class TwoSidedButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDrawable;

  @NonNull
  public final TextView tvOldValue;

  @NonNull
  public final TextView tvTextEnd;

  @NonNull
  public final TextView tvTextStart;

  /**
   * The arguments are non-null by annotation and are stored in final fields, so a binding never
   * swaps views once it has been built.
   */
  public TwoSidedButtonBinding(@NonNull View rootView, @NonNull ImageView ivDrawable, @NonNull TextView tvOldValue, @NonNull TextView tvTextEnd, @NonNull TextView tvTextStart) {
    this.rootView = rootView;
    this.ivDrawable = ivDrawable;
    this.tvOldValue = tvOldValue;
    this.tvTextEnd = tvTextEnd;
    this.tvTextStart = tvTextStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
