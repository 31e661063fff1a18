/*
 * Binding holder for a matcher tab screen: a secondary button, an included tab content binding and
 * an included empty-state binding. It also has a bindable tab view model field that starts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import me.dravomex.battle.matcher.PvpMatcherTabViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.SecondaryButton;

public abstract class PvpMatcherTabContainerBinding extends ViewDataBinding {
    @NonNull
    public final SecondaryButton secondaryButton;

    @NonNull
    public final PvpMatcherTabBinding tabContent;

    @NonNull
    public final ToolbarBinding3 emptyState;

    @Bindable
    public PvpMatcherTabViewModel viewModel;

    /**
     * Subclasses pass views in the order secondary button, button area, tab content, empty state,
     * fragment container. The three fields take the secondary button and the two included
     * bindings.
     */
    public PvpMatcherTabContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            SecondaryButton secondaryButton, ButtonArea buttonArea, PvpMatcherTabBinding tabContent, ToolbarBinding3 emptyState,
                                            FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryButton = secondaryButton;
        this.tabContent = tabContent;
        this.emptyState = emptyState;
    }
}
