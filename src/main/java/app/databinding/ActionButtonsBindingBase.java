/*
 * Gives the empty-coupon layout's binding typed access to its five icons and three labels. It also
 * holds one bindable ScreenStates, which the concrete binding wires to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.coupon.ScreenStates;

/** Binding of view_coupon_empty: five action icons and three labels; clicks run the ScreenStates callbacks. */
public abstract class ActionButtonsBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final TextView labelThird;

    @Bindable
    public ScreenStates mActions;

    /**
     * The icons arrive in alphabetical order of their names (five, four, one, three, two),
     * followed by the labels, so a caller must keep this exact order.
     */
    public ActionButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconFive, ImageView iconFour, ImageView iconOne, ImageView iconThree, ImageView iconTwo,
            TextView labelFirst, TextView labelSecond, TextView labelThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }

    /**
     * The annotation allows null actions.
     */
    public abstract void setActions(@Nullable ScreenStates actions);
}
