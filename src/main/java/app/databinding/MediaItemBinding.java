/*
 * Abstract binding holder for a row with an icon, a badge, a title, a subtitle and a value text,
 * each passed in through the constructor and kept as a final field. Its bindable item model has no
 * setter here and is assigned directly by subclasses or callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import clan.ui.ClanInfoPresenter;

public abstract class MediaItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @Bindable
    public ClanInfoPresenter mItemModel;

    public MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, ImageView badge, TextView titleText, TextView subtitleText,
        TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

}
