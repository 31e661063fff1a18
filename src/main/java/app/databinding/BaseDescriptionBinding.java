package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of dialog_coin_refund: an icon, a title and the description text (textView) that the
 * dialog's caller fills in. DescriptionBinding binds it.
 */
public abstract class BaseDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView title;

    protected BaseDescriptionBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon,
            TextView textView, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.textView = textView;
        this.title = title;
    }

    @NonNull
    public static BaseDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.dialog_coin_refund, null, false);
    }
}
