package clans

import android.view.View
import me.dravomex.clan.explore.ExploreClansFragment

/**
 * The search bar's focus opens the search results list (the view model's isLoading shows it);
 * losing focus closes it again.
 */
class SearchFocusListener(private val fragment: ExploreClansFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        fragment.viewModel.isLoading.value = hasFocus
    }
}
