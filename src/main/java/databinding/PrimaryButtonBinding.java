/*
 * Holds the views of one inflated layout: a root view plus a text view with an image view on its
 * start side and one on its end side. The constructor does no lookup of its own and only stores
 * the views it is given, and getRoot hands the root back to the view-binding API.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the widget layout: its root and the child views found by id. */
public final class PrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDrawableEnd;

  @NonNull
  public final ImageView ivDrawableStart;

  @NonNull
  public final TextView tvText;

  /**
   * Every argument is annotated non-null, and all fields are final, so a binding stays tied to the
   * one view tree it was built with.
   */
  public PrimaryButtonBinding(@NonNull View rootView, @NonNull ImageView ivDrawableEnd, @NonNull ImageView ivDrawableStart, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivDrawableEnd = ivDrawableEnd;
    this.ivDrawableStart = ivDrawableStart;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
