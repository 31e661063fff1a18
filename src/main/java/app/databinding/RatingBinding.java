/*
 * Abstract binding for a rating dialog. It holds a bindable RatingViewModel, the rating input
 * field and its surrounding TextInputLayout, and inflate builds it from the dialog_rating layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.alert.rating.RatingViewModel;

public abstract class RatingBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block below and, being final, never changed afterwards.
     */
    public static final int DEFAULT_VALUE;
    // variables
    @Bindable
    public RatingViewModel viewModel;
    // views
    @NonNull
    public final TextInputEditText ratingInput;
    @NonNull
    public final TextInputLayout ratingLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public RatingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText ratingInput
        , TextInputLayout ratingLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingInput = ratingInput;
        this.ratingLayout = ratingLayout;
    }
    /**
     * Concrete subclasses decide how a new view model is stored and which views it refreshes.
     */
    public abstract void setViewModel(@Nullable RatingViewModel viewModel);

    @NonNull
    public static RatingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding class for the layout; with attachToRoot
        // false, root only supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, me.pokemate.R.layout.dialog_rating, root, attachToRoot);
    }
}
