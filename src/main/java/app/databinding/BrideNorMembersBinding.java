/*
 * Field holder for a members screen; the view model is bindable but no setter is declared here, so
 * the concrete subclass decides how it reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.raid.member.BrideNorMembersViewModel;

/**
 * Two button areas, an included ToolbarBinding3 exposed as list, and a divider, bound to a
 * BrideNorMembersViewModel.
 */
public abstract class BrideNorMembersBinding extends ViewDataBinding {

    @NonNull
    public final ButtonArea leftButton;
    @NonNull
    public final ButtonArea rightButton;
    /**
     * list is a nested binding rather than a View: reach its views through its own fields, and its
     * root through getRoot().
     */
    @NonNull
    public final ToolbarBinding3 list;
    @NonNull
    public final View divider;

    @Bindable
    public BrideNorMembersViewModel viewModel;

    public BrideNorMembersBinding(final Object o, final View view, final int n, final ButtonArea leftButton, final ButtonArea rightButton, final ToolbarBinding3 list, final View divider) {
        super(o, view, n);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.list = list;
        this.divider = divider;
    }
}
