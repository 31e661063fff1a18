/*
 * Declares the binding for a layout with an image, a title text and a subtitle text, with no
 * bindable variables. A concrete subclass supplies the three views, and the static inflate method
 * creates it through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextViewBinding extends ViewDataBinding {

    public static final int DEFAULT = 0;

    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public ImageTextViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Inflates dialog_elite_raid_introduction, the layout whose binding (ImageTextBindingImpl) holds these three views. */
    @NonNull
    public static ImageTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null root and attachToRoot false, the inflated root gets no parent layout params,
        // and the caller has to attach the returned root view itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.dialog_elite_raid_introduction, null, false);
    }
}
