/*
 * Finishes the remote-config fetch chain. It publishes whether the fetch-and-activate task
 * succeeded to the owner's loading state, then records the current session count in the owner's
 * preferences under "app_version".
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig;

import app.core2.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigVersionListener implements OnCompleteListener {

    public final MPFirebaseRemoteConfig owner;

    public ConfigVersionListener(MPFirebaseRemoteConfig owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        MPFirebaseRemoteConfig owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // Emits true only when the task succeeded, so subscribers see success or failure rather
        // than the false that was emitted before the fetch.
        owner.getLoadingState().onNext(task.isSuccessful());
        // Writes on every completion, including failed fetches.
        owner.getPrefs().putInt("app_version", AppState.INSTANCE.getSessionCount());
    }
}
