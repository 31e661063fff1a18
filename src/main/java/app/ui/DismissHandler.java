/*
 * Reacts to a dialog being dismissed: kind 0 runs the caller's dismiss callback, and kind 1 stops
 * playback in the video view of a VideoItemBinding. Each constructor fixes the kind and stores the
 * matching object in target, which the matching branch casts back.
 */
package app.ui;

import android.content.DialogInterface;

import me.dravomex.elite.create.CreateEliteRaidFragment;

import app.databinding.VideoItemBinding;

// Kind 0 runs a dismiss callback; any other kind stops the video shown in the binding.
public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissHandler(kotlin.jvm.functions.Function0 onDismiss) {
        this.kind = 0;
        this.target = onDismiss;
    }

    public DismissHandler(VideoItemBinding binding) {
        this.kind = 1;
        this.target = binding;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                onDismiss.invoke();
                break;
            default:
                VideoItemBinding binding = (VideoItemBinding) target;
                int unused = CreateEliteRaidFragment.DEFAULT_REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
                // Stopping playback here keeps the video from running on after its dialog is
                // dismissed.
                binding.videoView.stopPlayback();
                break;
        }
    }
}
