package app.model2;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

import vision.registry.RemoteModel;

/**
 * Interface to check whether a remote model has been downloaded.
 */
@KeepForSdk
public interface RemoteModelChecker<RemoteT extends RemoteModel> {

  /**
   * Returns whether the given remote model was downloaded to this device.
   *
   * @param model the RemoteModel to check.
   * @return a Task that will resolve to the result of the check.
   */
  @NonNull
  @KeepForSdk
  Task<Boolean> isDownloaded(@NonNull RemoteT model);
}
