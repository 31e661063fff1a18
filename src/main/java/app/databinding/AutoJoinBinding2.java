/*
 * Holds the views of an auto-join layout, namely a divider, a ConstraintLayout content area and a
 * label, along with a bindable AutoJoinViewModel. A concrete subclass implements
 * setAutoJoinViewModel and does the actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.raid.autojoin.AutoJoinViewModel;

public abstract class AutoJoinBinding2 extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView label;

    @Bindable
    public AutoJoinViewModel autoJoinViewModel;

    public AutoJoinBinding2(final Object o, final View view, final int n, final ButtonArea buttonArea, final View view2, final ImageView imageView, final ConstraintLayout viewStub, final ScrollView scrollView, final TextView textView) {
        // The first three arguments are ViewDataBinding's binding component, root view and count
        // of observed local fields.
        super(o, view, n);
        this.divider = view2;
        this.content = viewStub;
        this.label = textView;
    }

    public abstract void setAutoJoinViewModel(@Nullable final AutoJoinViewModel autoJoinViewModel);
}
