/*
 * Holds the filter screen's button area, three option rows and toolbar, plus the filter view
 * model. Each view is a final field set once by the constructor, after it passes the binding
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.battle.filter.PvpMatcherFilterViewModel;
import me.dravomex.design.ButtonArea;

/**
 * Binding of the PvP matcher filter screen (fragment_pvp_matcher_filter): toolbar, the league,
 * level and rank option rows and the filter button area.
 */
public abstract class PvpMatcherFilterBindingBase extends ViewDataBinding {
    @NonNull
    public final ButtonArea buttonArea;
    /**
     * The three option rows share the DualSelectBinding type, so only constructor order keeps
     * league, level and rank apart.
     */
    @NonNull
    public final DualSelectBinding leagueOption;
    @NonNull
    public final DualSelectBinding levelIntervalOption;
    @NonNull
    public final DualSelectBinding rankIntervalOption;
    @NonNull
    public final ToolbarBinding3 toolbar;
    @Bindable
    public PvpMatcherFilterViewModel viewModel;

    public PvpMatcherFilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ButtonArea buttonArea,
            DualSelectBinding leagueOption, DualSelectBinding levelIntervalOption, DualSelectBinding rankIntervalOption,
            ToolbarBinding3 toolbar) {
        // Runs first, before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonArea = buttonArea;
        this.leagueOption = leagueOption;
        this.levelIntervalOption = levelIntervalOption;
        this.rankIntervalOption = rankIntervalOption;
        this.toolbar = toolbar;
    }
}
