/*
 * Dispatches on the fragment's concrete type once the Google map is ready. Each explore branch
 * builds a ClusterManager typed to that screen's items, makes it the map's idle and marker
 * listener, and hands map and manager back to the fragment before the first refresh. A fragment of
 * any other type is left untouched.
 */
package maps

import androidx.fragment.app.Fragment
import app.listeners2.MapEventListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.maps.android.clustering.ClusterManager
import me.dravomex.clan.create.CreateClanLocationFragment
import me.dravomex.clan.explore.ExploreClansFragment
import me.dravomex.clan.explore.OnMarkerSelected
import me.dravomex.elite.explore.ExploreEliteRaidGymsFragment

/**
 * Sets up an explore map once it is ready: the fragment keeps the map and a cluster manager drawn
 * by its renderer, camera moves search the visible region (MapEventListener), a settled camera
 * re-clusters, and a tapped marker selects its preview card. The create-clan location map keeps the map and shows the
 * selected region.
 */
class MapReadyCallback(private val fragment: Fragment) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        // A detached fragment has no context, so the map is then left unconfigured.
        val context = fragment.context ?: return
        when (fragment) {
            is ExploreEliteRaidGymsFragment -> {
                val manager = ClusterManager<ExploreEliteRaidGymsFragment.GymClusterItem>(context, googleMap)
                manager.renderer = fragment.GymClusterRenderer(context, googleMap, manager)
                // The item's position in the view model's current list is the index selectMarker
                // takes; an item no longer in the list, or a null list, gives -1 and selects
                // nothing.
                manager.setOnClusterItemClickListener { item ->
                    val index = fragment.viewModel.gyms.value?.indexOf(item.gymItem) ?: -1
                    if (index >= 0) fragment.selectMarker(index)
                    // Returning false leaves the click unconsumed, so the cluster manager's
                    // default marker handling still runs after the selection.
                    false
                }
                // Stored before the listeners are attached, so the callbacks and onMapChanged find
                // map and manager already set.
                fragment.map = googleMap
                fragment.clusterManager = manager
                googleMap.setOnCameraIdleListener(manager)
                googleMap.setOnMarkerClickListener(manager)
                googleMap.setOnCameraMoveListener(MapEventListener(fragment, googleMap))
                fragment.onMapChanged(googleMap)
            }
            is ExploreClansFragment -> {
                val manager = ClusterManager<ExploreClansFragment.ClanClusterItem>(context, googleMap)
                manager.renderer = fragment.ClanClusterRenderer(context, googleMap, manager)
                manager.setOnClusterItemClickListener { item ->
                    val index = fragment.viewModel.mapClans.value?.indexOf(item.item) ?: -1
                    if (index >= 0) fragment.viewModel.events.dispatchEvent(OnMarkerSelected(index))
                    false
                }
                fragment.googleMap = googleMap
                fragment.clusterManager = manager
                // Unlike the gym map, the clan map wraps onCameraIdle so the circle's visibility
                // is updated after each re-cluster.
                googleMap.setOnCameraIdleListener {
                    manager.onCameraIdle()
                    fragment.updateCircleVisibility()
                }
                googleMap.setOnMarkerClickListener(manager)
                googleMap.setOnCameraMoveListener(MapEventListener(fragment, googleMap))
                fragment.observeVisibleRegion(googleMap)
            }
            is CreateClanLocationFragment -> {
                fragment.map = googleMap
                fragment.viewModel.onMapInitialized()
            }
        }
    }
}
