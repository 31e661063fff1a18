/*
 * Rebuilds the shared a_2.e object from values saved in the default SharedPreferences, but only
 * while a_2.e is still null, so this task never replaces an object that already exists. When the
 * saved start time, end time and id are all present, it fills a new k_2 with them, the saved count
 * and any saved calling-package data. Otherwise it leaves a_2.e null.
 */
package app.analytics;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.LoggingBehavior;
import com.facebook.internal.y_2;

import java.util.HashSet;
import java.util.UUID;

import app.analytics.a_2;
import app.analytics.k_2;
import app.analytics.m_2;

public final class SessionRestoreTask implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        if (a_2.e == null) {
            HashSet<LoggingBehavior> hashSet = com.facebook.e_2.a;
            y_2.h();
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.e_2.i);
            // A missing key reads as 0, which the check below treats as nothing saved.
            long sessionStartTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L);
            long sessionEndTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L);
            String string = defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
            k_2 sessionInfo = null;
            // a stored session is only restored when all of its parts were persisted
            if (!(sessionStartTime == 0 || sessionEndTime == 0 || string == null)) {
                sessionInfo = new k_2(sessionStartTime, sessionEndTime);
                // An absent count falls back to 0.
                sessionInfo.c = defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                y_2.h();
                SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(com.facebook.e_2.i);
                m_2 sourceInfo = null;
                // Source data is optional: without the package key, the field is set to null.
                if (defaultSharedPreferences2.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                    sourceInfo = new m_2(defaultSharedPreferences2.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null), defaultSharedPreferences2.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false));
                }
                sessionInfo.e = sourceInfo;
                sessionInfo.d = System.currentTimeMillis();
                // UUID.fromString throws IllegalArgumentException if the saved id is not in UUID
                // form, and a_2.e then stays unassigned.
                sessionInfo.f = UUID.fromString(string);
            }
            a_2.e = sessionInfo;
        }
    }
}
