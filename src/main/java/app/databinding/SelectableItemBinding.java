/*
 * Keeps the five views of one selectable row and the view model the row shows. The constructor is
 * protected, so only a subclass can build it, passing the views in the order of its parameters;
 * each lands in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.search.SearchTrainerViewModel;

/**
 * Base of item_trainer_search_result (TrainerSearchItemBinding binds it): the avatar, the favorite
 * and verified icons, and the count and name texts of one trainer search row.
 */
public abstract class SelectableItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView centerImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Public, with no setter declared here; it stays null until a subclass or caller assigns it.
     */
    @Bindable
    public SearchTrainerViewModel mSelectedItem;

    protected SelectableItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView leftImage, ImageView centerImage, ImageView rightImage, TextView titleText,
            TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
