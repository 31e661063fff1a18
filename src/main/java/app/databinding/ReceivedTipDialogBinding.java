/*
 * Holds the seven views of the received-tip dialog, with a static inflate that builds the dialog's
 * binding without a parent view. It declares no bindable variable, so the views are filled through
 * these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of dialog_received_tip (the received-tip dialog of the active raids tab): its icons and
 * texts. ActiveRaidsItemBinding binds it.
 */
public abstract class ReceivedTipDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCoinIcon;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvCoinAmount;
    @NonNull
    public final TextView tvDateTime;
    @NonNull
    public final TextView tvRaidName;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvTitle;

    /**
     * Protected, so outside code gets an instance through inflate rather than through this
     * constructor.
     */
    protected ReceivedTipDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivCoinIcon,
            ImageView ivIcon, TextView tvCoinAmount, TextView tvDateTime, TextView tvRaidName, TextView tvLabel,
            TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivCoinIcon = ivCoinIcon;
        this.ivIcon = ivIcon;
        this.tvCoinAmount = tvCoinAmount;
        this.tvDateTime = tvDateTime;
        this.tvRaidName = tvRaidName;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ReceivedTipDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false, so the root gets no layout params
        // from a container and the caller attaches it. The generic return is cast to this type, so
        // the layout's binding must extend this class or a ClassCastException follows.
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.dialog_received_tip, null, false);
    }
}
