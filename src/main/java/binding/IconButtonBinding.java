package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the widget layout: its root and the child views found by id. */
public final class IconButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ProgressBar progress;

  public IconButtonBinding(@NonNull View rootView, @NonNull ImageView ivAction, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
