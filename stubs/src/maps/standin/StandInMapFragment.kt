/*
 * Stand-in for Google Play services' map view (see StandInMap): a SupportMapFragment whose view is a plain
 * background and whose map, an in-memory StandInMap, becomes ready once that view is laid out, so the visible
 * region it reports has the view's size.
 */
package maps.standin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

class StandInMapFragment : SupportMapFragment() {
    private var mapView: View? = null
    private val standInMap by lazy { StandInMap.initialize(); StandInMap { mapView } }
    private val waiting = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { setBackgroundColor(BACKGROUND) }.also { mapView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.doOnLayout {
            val callbacks = waiting.toList()
            waiting.clear()
            callbacks.forEach { it.onMapReady(standInMap.map) }
        }
    }

    /** Hands the map over once its view is laid out (later on the main thread, as the real map does). */
    override fun getMapAsync(callback: OnMapReadyCallback) {
        val view = mapView
        if (view != null && view.isLaidOut) view.post { callback.onMapReady(standInMap.map) } else waiting += callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView = null
    }

    companion object {
        // the land colour of a plain street map
        private const val BACKGROUND = 0xFFE8E4DA.toInt()
    }
}
