/*
 * Declares an abstract binding for an image with a title and a subtitle. The three views are
 * stored in final fields when it is built, and the binding component, root and local field count
 * go to ViewDataBinding. It declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VIEW_ID = 0x0;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount );
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
