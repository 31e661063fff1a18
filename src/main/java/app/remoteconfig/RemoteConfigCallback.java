/*
 * Drives the first two steps of loading remote config. The mode-0 callback converts the built-in
 * defaults to strings and installs them. When that install finishes, it attaches a mode-1
 * callback. The mode-1 callback marks loading as not done and starts fetch-and-activate, whose
 * result goes to ConfigVersionListener. Each step starts only after the previous task completes,
 * so fetched values are activated on top of the defaults already set.
 */
package app.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 stores the default values, mode 1 resets the loading state
 * and continues with ConfigVersionListener.
 */
public final class RemoteConfigCallback implements OnCompleteListener {

    /**
     * Chosen only by which constructor runs: 0 for the (remoteConfig, owner) order, 1 for the
     * reverse order.
     */
    public final int mode;

    public final FirebaseRemoteConfig remoteConfig;

    public final MPFirebaseRemoteConfig owner;

    public RemoteConfigCallback(FirebaseRemoteConfig remoteConfig, MPFirebaseRemoteConfig owner) {
        this.mode = 0;
        this.remoteConfig = remoteConfig;
        this.owner = owner;
    }

    /**
     * The swapped parameter order is the only thing that picks mode 1, so swapping the arguments
     * at a call site changes the behaviour.
     */
    public RemoteConfigCallback(MPFirebaseRemoteConfig owner, FirebaseRemoteConfig remoteConfig) {
        this.mode = 1;
        this.owner = owner;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        // Neither branch reads the task's result, so the chain moves on even if the previous step
        // failed.
        switch (mode) {
            case 0: {
                FirebaseRemoteConfig config = this.remoteConfig;
                MPFirebaseRemoteConfig owner = this.owner;
                Intrinsics.checkNotNullParameter(config, "$remoteConfig");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                RemoteConfigDefaults firebaseRemoteConfigDefaults = RemoteConfigDefaults.INSTANCE;
                Map<String, Object> defaultValues = RemoteConfigDefaults.INSTANCE.getDEFAULTS();
                // setDefaultsAsync receives only strings here, so each default is turned into text
                // before it is passed.
                HashMap stringValues = new HashMap();
                for (Map.Entry<String, Object> entry : defaultValues.entrySet()) {
                    Object value = entry.getValue();
                    // Byte arrays are decoded with the platform default charset rather than
                    // printed as an array reference; every other value must be non-null, because
                    // toString is called on it.
                    if (value instanceof byte[]) {
                        stringValues.put(entry.getKey(), new String((byte[]) value));
                    } else {
                        stringValues.put(entry.getKey(), value.toString());
                    }
                }
                Task defaultsTask = config.setDefaultsAsync(stringValues);
                // Chains the next step: this creates the mode-1 callback with the same owner and
                // config.
                defaultsTask.addOnCompleteListener(new RemoteConfigCallback(owner, config));
                return;
            }
            default: {
                MPFirebaseRemoteConfig owner = this.owner;
                FirebaseRemoteConfig config = this.remoteConfig;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(config, "$remoteConfig");
                Intrinsics.checkNotNullParameter(task, "it");
                // Resets the state to false before the network fetch, so observers see loading
                // again until ConfigVersionListener emits the outcome.
                owner.getLoadingState().onNext(Boolean.FALSE);
                config.fetchAndActivate().addOnCompleteListener(new ConfigVersionListener(owner));
                return;
            }
        }
    }
}
