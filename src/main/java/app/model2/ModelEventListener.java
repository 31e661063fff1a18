/*
 * Declares an empty interface with no methods, annotated @KeepForSdk.
 */
package app.model2;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ModelEventListener {
}
