/*
 * Abstract data binding for a user rating form. It holds a RatingBar, a RadioGroup, a comment
 * input, title, subtitle, hint and error texts, and cancel, primary and two-sided buttons, all
 * bound from a RateUserViewModel. A concrete subclass maps the views, passes them to the
 * constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.design.TwoSidedButton;
import me.dravomex.userrating.rate.RateUserViewModel;

public abstract class RateUserBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final TextButton cancelButton;
    @NonNull
    public final TextInputEditText commentInput;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final PrimaryButton oneButton;
    @NonNull
    public final RadioGroup radioButton;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TwoSidedButton twoSidedButton;
    // variables
    @Bindable
    public RateUserViewModel mViewModel;

    /**
     * The fourteen view parameters follow type groups rather than field order. Every field is set
     * from the parameter with its name, so swapping two same-typed arguments, such as the four
     * TextViews, would compile yet bind the wrong views.
     */
    public RateUserBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , TextButton cancelButton
        , PrimaryButton oneButton
        , TwoSidedButton twoSidedButton
        , ButtonArea actionButtonsSection
        , ConstraintLayout rootLayout
        , ConstraintLayout headerLayout
        , RatingBar ratingBar
        , RadioGroup radioButton
        , TextInputEditText commentInput
        , TextView subtitleText
        , TextView titleText
        , TextView hintText
        , TextView errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.oneButton = oneButton;
        this.twoSidedButton = twoSidedButton;
        this.headerLayout = headerLayout;
        this.ratingBar = ratingBar;
        this.radioButton = radioButton;
        this.commentInput = commentInput;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    /**
     * Abstract, so the subclass defines what setting a model, or null, does to the views.
     */
    public abstract void setViewModel(@Nullable RateUserViewModel viewModel);
}
