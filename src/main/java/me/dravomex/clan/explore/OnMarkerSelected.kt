/*
 * View command that selects the marker at the given index.
 */
package me.dravomex.clan.explore

class OnMarkerSelected(private val index: Int) : (ExploreClansViewModel.Events) -> Unit {

    override fun invoke(events: ExploreClansViewModel.Events) {
        events.selectMarker(index)
    }
}
