/*
 * Keeps the card and its radio button as final references set once at construction, with the
 * item's view model in a public bindable field that subclasses read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import me.dravomex.move.SingleFastDorroRoItemViewModel;

/**
 * Fast move selector item: a card wrapping a radio button, bound to a
 * SingleFastDorroRoItemViewModel.
 */
public abstract class FastDorroRoItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final RadioButton radioButton;
    @Bindable
    public SingleFastDorroRoItemViewModel viewModel;

    public FastDorroRoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,MaterialCardView card
        ,RadioButton radioButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are stored as given with no null check, so a null argument is kept despite the
        // @NonNull annotation.
        this.card = card;
        this.radioButton = radioButton;

    }
}
