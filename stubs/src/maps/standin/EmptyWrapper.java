// Stand-in for the map engine of Google Play services (see StandInMap): the object wrapper of no object.
package maps.standin;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/** Part of the map stand-in (see StandInMap): the wrapper of no object, a marker's or circle's tag before one is set. */
final class EmptyWrapper {
    private EmptyWrapper() {}

    static IObjectWrapper create() {
        return ObjectWrapper.wrap(null);
    }
}
