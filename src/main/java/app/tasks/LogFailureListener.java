/*
 * Shared stateless listener that logs a failed optional-module install request at error level
 * under the OptionalModuleUtils tag, with the exception attached.
 */
package app.tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class LogFailureListener implements OnFailureListener {
    public static final LogFailureListener INSTANCE = new LogFailureListener();

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exc);
    }
}
