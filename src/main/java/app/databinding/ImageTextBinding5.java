/*
 * Holds an image view and title and subtitle text views for an image-with-text layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding5 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The first TextView argument becomes titleView and the second subtitleView, the reverse of
     * the order the fields are declared in.
     */
    public ImageTextBinding5(Object obj, View view, int i, ImageView imageView2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
