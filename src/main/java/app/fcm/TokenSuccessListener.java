/*
 * Takes the token from an instance-id result and posts a kind-1 TokenForwardRunnable to the main
 * looper, so the topic subscription runs on the main thread. A null result, a null token or a
 * JSON-wrapped token that fails to parse posts nothing.
 */
package app.fcm;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;

import org.json.JSONObject;

import com.google.firebase.iid.InstanceIdResult;

public final class TokenSuccessListener implements OnSuccessListener {
    /**
     * Shared instance; onSuccess keeps no state between calls.
     */
    public static final TokenSuccessListener INSTANCE = new TokenSuccessListener();

    @Override
    public final void onSuccess(Object obj) {
        String str;
        String string;
        InstanceIdResult tokenResult = (InstanceIdResult) obj;
        if (tokenResult != null) {
            String token = tokenResult.getToken();
            // The token may arrive wrapped in a JSON object.
            if (token == null || !token.startsWith("{")) {
                str = token;
            } else {
                try {
                    // Reads the "token" field from the JSON text. Example: {"token":"abc"} yields
                    // abc, while malformed JSON goes to the catch and yields null.
                    string = new JSONObject(token).optString("token");
                } catch (Exception e) {
                    string = null;
                }
                str = string;
            }
            if (str != null) {
                new Handler(Looper.getMainLooper()).post(new TokenForwardRunnable(str, 1));
            }
        }
    }
}
