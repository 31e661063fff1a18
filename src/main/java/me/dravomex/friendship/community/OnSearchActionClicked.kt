/*
 * Event that, when dispatched, calls onRefresh on the bound listener.
 */
package me.dravomex.friendship.community

import app.community.CommunityTabViewModel

object OnSearchActionClicked : (CommunityTabViewModel.Listener) -> Unit {
    override fun invoke(v: CommunityTabViewModel.Listener) {
        v.onRefresh()
    }
}
