/*
 * Runs one deferred call on a stored target with a stored int. The constructor that is chosen
 * fixes type, and run() switches on type to pass target and value to a static method of either
 * ResourcesCompat.FontCallback or LocationManagerCompat.LocationListenerTransport.
 */
package app.async;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;

public final class DispatchRunnable implements Runnable {
    /**
     * Only the constructors set this: 0 for a font callback target and 1 for a location listener
     * target.
     */
    public final int type;
    public final Object target;
    public final int value;

    public DispatchRunnable (LocationManagerCompat.LocationListenerTransport target, int value) {
        this.type = 1;
        this.target = target;
        this.value = value;
    }

    public DispatchRunnable (ResourcesCompat.FontCallback target, int value) {
        this.type = 0;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run () {
        switch (this.type) {
            case 0:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.target, this.value);
                return;
            // Every type other than 0 lands here, so the cast relies on the location-listener
            // constructor having built this object.
            default:
                LocationManagerCompat.LocationListenerTransport.d(
                        (LocationManagerCompat.LocationListenerTransport) this.target, this.value);
        }
    }
}
