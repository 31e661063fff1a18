package app.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.a_2;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.HashMap;
import java.util.Map;

import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.SuccessContinuations;
import codec.d_2;

/**
 * Mode 0 stores the default values, mode 1 resets the loading state
 * and continues with ConfigVersionListener.
 */
public final class RemoteConfigCallback implements OnCompleteListener {

    public final int mode;

    public final a_2 remoteConfig;

    public final MPFirebaseRemoteConfig owner;

    /**
     * The two constructors differ only in parameter order, so swapping the arguments selects the
     * other mode.
     */
    public RemoteConfigCallback(a_2 remoteConfig, MPFirebaseRemoteConfig owner) {
        this.mode = 0;
        this.remoteConfig = remoteConfig;
        this.owner = owner;
    }

    public RemoteConfigCallback(MPFirebaseRemoteConfig owner, a_2 remoteConfig) {
        this.mode = 1;
        this.owner = owner;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0: {
                a_2 config = this.remoteConfig;
                MPFirebaseRemoteConfig owner = this.owner;
                d_2.g(config, "$remoteConfig");
                d_2.g(owner, "this$0");
                d_2.g(task, "it");
                RemoteConfigDefaults firebaseRemoteConfigDefaults = RemoteConfigDefaults.INSTANCE;
                Map<String, Object> defaultValues = RemoteConfigDefaults.DEFAULTS;
                HashMap stringValues = new HashMap();
                // Byte arrays are decoded with the platform default charset. Other values go
                // through toString, so a null default throws NullPointerException.
                for (Map.Entry<String, Object> entry : defaultValues.entrySet()) {
                    Object value = entry.getValue();
                    if (value instanceof byte[]) {
                        stringValues.put(entry.getKey(), new String((byte[]) value));
                    } else {
                        stringValues.put(entry.getKey(), value.toString());
                    }
                }
                Task defaultsTask;
                try {
                    b_2.b_3 builder = b_2.b();
                    builder.a = new JSONObject(stringValues);
                    b_2 container = builder.a();
                    defaultsTask = config.e.c(container).onSuccessTask(SuccessContinuations.INSTANCE);
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    defaultsTask = Tasks.forResult(null);
                }
                // Registered on both paths, so the loading state is always reset.
                defaultsTask.addOnCompleteListener(new RemoteConfigCallback(owner, config));
                return;
            }
            default: {
                MPFirebaseRemoteConfig owner = this.owner;
                a_2 config = this.remoteConfig;
                d_2.g(owner, "this$0");
                d_2.g(config, "$remoteConfig");
                d_2.g(task, "it");
                // Set to false before the next step, and ConfigVersionListener sets it again when
                // that step completes.
                owner.loadingState.f(Boolean.FALSE);
                config.a().addOnCompleteListener(new ConfigVersionListener(owner));
                return;
            }
        }
    }
}
