/*
 * Abstract data-binding holder for a constraint layout with a title, a message and ten repeated
 * rows, each row a KickLayerItemBinding of its own. The bindable viewModel is set through the
 * abstract setViewModel, which a generated subclass implements to push the model's values into the
 * title, message and row bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.coordinator.KickLayerViewModel;

public abstract class KickLayerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public KickLayerViewModel viewModel;
    /**
     * The ten rows are separate fields rather than a list, so code that visits every row must name
     * each one, and an extra row needs a field, a constructor parameter and an assignment.
     */
    @NonNull
    public final KickLayerItemBinding item1;
    @NonNull
    public final KickLayerItemBinding item2;
    @NonNull
    public final KickLayerItemBinding item3;
    @NonNull
    public final KickLayerItemBinding item4;
    @NonNull
    public final KickLayerItemBinding item5;
    @NonNull
    public final KickLayerItemBinding item6;
    @NonNull
    public final KickLayerItemBinding item7;
    @NonNull
    public final KickLayerItemBinding item8;
    @NonNull
    public final KickLayerItemBinding item9;
    @NonNull
    public final KickLayerItemBinding item10;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * Only stores what it is given; the two text views come last, after all ten item bindings, so
     * the argument order must match the field order used here.
     */
    public KickLayerBinding(Object obj, View view, int i, ConstraintLayout constraintLayout,
                            KickLayerItemBinding item1, KickLayerItemBinding item2, KickLayerItemBinding item3,
                            KickLayerItemBinding item4,
                            KickLayerItemBinding item5,
                            KickLayerItemBinding item6,
                            KickLayerItemBinding item7,
                            KickLayerItemBinding item8, KickLayerItemBinding item9, KickLayerItemBinding item10, TextView textView,
                            TextView textView2) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
        this.item9 = item9;
        this.item10 = item10;
        this.titleText = textView;
        this.messageText = textView2;
    }

    public abstract void setViewModel(@Nullable KickLayerViewModel kickLayerViewModel);

}
