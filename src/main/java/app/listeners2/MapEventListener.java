/*
 * Serves as one of several map and refresh callbacks; the constructor used decides the role by
 * setting kind and storing a receiver in target and a second object in argument. Kind 0 forwards a
 * swipe refresh as a click on the SwipeRefreshLayout. Kinds 1 and 2 forward camera movement, with
 * the map, to the clans or elite-raid-gym fragment. Kind 3 centres the map on the coordinate held
 * by the user-location view model once the map has loaded. Each callback casts target and argument
 * without checking kind, so an instance must only be registered for the role its constructor set
 * up.
 */
package app.listeners2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import me.dravomex.clan.explore.ExploreClansFragment;
import me.dravomex.elite.explore.ExploreEliteRaidGymsFragment;
import me.dravomex.model.Coordinate;
import me.dravomex.settings.location.UserLocationFragment;
import me.dravomex.settings.location.UserLocationViewModel;

import app.ui2.BaseBindingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MapEventListener implements SwipeRefreshLayout.OnRefreshListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMapLoadedCallback {
    /**
     * Receiver of the forwarded call: a click listener or one of three fragments, depending on
     * kind.
     */
    public final Object target;
    /**
     * Passed to or acted on by the receiver: the SwipeRefreshLayout for kind 0, otherwise the
     * GoogleMap.
     */
    public final Object argument;
    // selects which of the listener roles this instance serves, set by the constructor used
    public final int kind;

    public MapEventListener(View.OnClickListener listener, SwipeRefreshLayout swipeRefreshLayout) {
        this.kind = 0;
        this.target = listener;
        this.argument = swipeRefreshLayout;
    }

    public MapEventListener(ExploreClansFragment exploreClansFragment, GoogleMap googleMap) {
        this.kind = 1;
        this.target = exploreClansFragment;
        this.argument = googleMap;
    }

    public MapEventListener(ExploreEliteRaidGymsFragment exploreEliteRaidGymsFragment, GoogleMap googleMap) {
        this.kind = 2;
        this.target = exploreEliteRaidGymsFragment;
        this.argument = googleMap;
    }

    public MapEventListener(UserLocationFragment userLocationFragment, GoogleMap googleMap) {
        this.kind = 3;
        this.target = userLocationFragment;
        this.argument = googleMap;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        View.OnClickListener onClickListener = (View.OnClickListener) this.target;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.argument;
        // Intrinsics.checkNotNullParameter throws if either stored value is null, failing before
        // the click is forwarded.
        Intrinsics.checkNotNullParameter(onClickListener, "$listener");
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "$swipeRefreshLayout");
        onClickListener.onClick(swipeRefreshLayout);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
    public void onCameraMove() {
        switch (this.kind) {
            case 1:
                ExploreClansFragment exploreClansFragment = (ExploreClansFragment) this.target;
                GoogleMap googleMap = (GoogleMap) this.argument;
                Intrinsics.checkNotNullParameter(exploreClansFragment, "this$0");
                Intrinsics.checkNotNullParameter(googleMap, "$it");
                exploreClansFragment.observeVisibleRegion(googleMap);
                return;
            // Kind 2 lands here, along with every kind other than 1.
            default:
                ExploreEliteRaidGymsFragment exploreEliteRaidGymsFragment = (ExploreEliteRaidGymsFragment) this.target;
                GoogleMap googleMap2 = (GoogleMap) this.argument;
                Intrinsics.checkNotNullParameter(exploreEliteRaidGymsFragment, "this$0");
                Intrinsics.checkNotNullParameter(googleMap2, "$it");
                exploreEliteRaidGymsFragment.onMapChanged(googleMap2);
                return;
        }
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
    public void onMapLoaded() {
        BaseBindingFragment userLocationFragment = (UserLocationFragment) this.target;
        GoogleMap googleMap = (GoogleMap) this.argument;
        Intrinsics.checkNotNullParameter(userLocationFragment, "this$0");
        Intrinsics.checkNotNullParameter(googleMap, "$it");
        UserLocationViewModel userLocationViewModel = (UserLocationViewModel) userLocationFragment.getViewModel();
        // Reads the view model's current coordinate once at load; when it is null, the camera is
        // left unchanged.
        Coordinate coordinate = userLocationViewModel.getCoordinate().getValue();
        if (coordinate != null) {
            // Zoom level 14 centres the map on that latitude and longitude without animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()), 14.0f));
        }
    }
}
