/*
 * Records an activity timestamp in the shared a_2.e object. It creates the object when absent and
 * replaces it once the gap since the last recorded time exceeds the threshold from fetched app
 * settings.
 */
package app.analytics;

import android.content.Context;

import com.facebook.LoggingBehavior;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.y_2;

import java.util.HashSet;

import app.analytics.a_2;
import app.analytics.k_2;
import app.analytics.l_2;

public final class SessionUpdateTask implements Runnable {
    /**
     * Milliseconds, compared directly with the stored a_2.e.b.
     */
    public final long time;
    public final Context context;
    public final String appId;

    public SessionUpdateTask(long time, String appId, Context context) {
        this.time = time;
        this.appId = appId;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (a_2.e == null) {
            a_2.e = new k_2(this.time, null);
            l_2.a(this.appId, null, a_2.g, this.context);
        } else if (a_2.e.b != null) {
            HashSet<LoggingBehavior> hashSet = com.facebook.e_2.a;
            y_2.h();
            // Example with the 60-second default: a gap of 90000 ms replaces the object, 5000 ms
            // increments c, and 800 ms changes nothing but the stored time.
            long elapsed = this.time - a_2.e.b.longValue();
            com.facebook.internal.m_2 appSettings = FetchedAppSettingsManager.b(com.facebook.e_2.c);
            // a gap longer than the configured number of seconds (60 without settings) starts a new session
            if (elapsed > (appSettings == null ? 60 : appSettings.b) * 1000) {
                l_2.b(this.appId, a_2.e, a_2.g);
                l_2.a(this.appId, null, a_2.g, this.context);
                a_2.e = new k_2(this.time, null);
            } else if (elapsed > 1000) {
                a_2.e.c++;
            }
        }
        // Runs on all paths, so the next call measures its gap from this time.
        a_2.e.b = Long.valueOf(this.time);
        a_2.e.a();
    }
}
