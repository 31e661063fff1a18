/*
 * Holds the views of the showdown main screen and the view model they show. A subclass passes
 * every view in through the constructor and does the binding itself. The three league rows and the
 * toolbar are held as their own bindings (LeagueItemBinding, ToolbarBinding3) rather than as plain
 * views, so their inner views are reached through those objects.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.dravomex.design.ButtonArea;
import me.dravomex.showdown.main.PvpShowdownMainViewModel;

/** Abstract binding of fragment_pvp_showdown_main (its concrete is PvpShowdownMainBinding). */
public abstract class PvpShowdownMainBindingBase extends ViewDataBinding {
  @NonNull
  public final ButtonArea btnFindOpponent;

  /**
   * The constructor takes the league rows in the order third, first, second, not in their natural
   * order. Passing them first-second-third would swap the fields without any compile error.
   */
  @NonNull
  public final LeagueItemBinding thirdLeagueItem;

  @NonNull
  public final LeagueItemBinding firstLeagueItem;

  @NonNull
  public final LeagueItemBinding secondLeagueItem;

  @NonNull
  public final RecyclerView rvPokemon;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarBinding3 toolbar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView leagueTitleText;

  /**
   * Typed only as View, so adding children to it needs a cast to a ViewGroup type first.
   */
  @NonNull
  public final View vgAdContainer;

  @Bindable
  public PvpShowdownMainViewModel viewModel;

  public PvpShowdownMainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonArea btnFindOpponent, LeagueItemBinding thirdLeagueItem, LeagueItemBinding firstLeagueItem,
      LeagueItemBinding secondLeagueItem, RecyclerView rvPokemon, SwipeRefreshLayout swipeRefresh,
      ToolbarBinding3 toolbar, TextView descriptionText, TextView leagueTitleText, View vgAdContainer) {
    // Passes the local field count to ViewDataBinding, which sizes its table of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFindOpponent = btnFindOpponent;
    this.thirdLeagueItem = thirdLeagueItem;
    this.firstLeagueItem = firstLeagueItem;
    this.secondLeagueItem = secondLeagueItem;
    this.rvPokemon = rvPokemon;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
    this.leagueTitleText = leagueTitleText;
    this.vgAdContainer = vgAdContainer;
  }
}
