/*
 * When the feature callback reports enabled, queues work on the address-detection model that sets
 * the AddressDetection flags. A disabled report does nothing.
 */
package app.events;

import com.facebook.e_2;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.l_2;
import com.facebook.internal.y_2;

import address.AddressDetection;

public final class AddressDetectionListener implements FeatureManager.b_2 {
    @Override
    public void a(boolean isEnabled) {
        if (isEnabled) {
            // get returns null for a missing key, but ModelLoadTask attaches this listener only
            // after it sees that key in the map.
            ModelRegistry.models.get("DATA_DETECTION_ADDRESS").a(new Runnable() {
                     @Override
                     public void run() {
                         AddressDetection.enabled = true;
                         y_2.h();

                         AddressDetection.sampleEnabled = l_2.b("FBSDKFeatureAddressDetectionSample", e_2.c, false);
                     }
                 }
         );
        }
    }
}
