/*
 * Abstract base that holds an Android context, an a_2 model and an executor taken from
 * zzh.INSTANCE, plus its own TaskCompletionSource. The static helper removes a model directory
 * only when it has no entries.
 */
package app.model2;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.sdkinternal.model.a_2;
import com.google.mlkit.common.sdkinternal.zzh;

import java.io.File;
import java.util.concurrent.Executor;

import app.tasks.MlTaskConfig;

@KeepForSdk
public abstract class ModelLoader {

  @KeepForSdk
  @NonNull
  public final a_2 model;

  public final Context context;

  /**
   * Each loader gets its own completion source, and a Tasks completion source accepts one result,
   * so this loader's task can complete only once.
   */
  public final TaskCompletionSource completionSource = new TaskCompletionSource();

  public final Executor executor;

  @KeepForSdk
  public ModelLoader(@NonNull Context context, @NonNull a_2 model) {
    this.context = context;
    this.model = model;
    // Static read; the value itself is unused.
    Object taskConfig = MlTaskConfig.instance;
    executor = zzh.INSTANCE;
  }

  /** Deletes a directory if it's empty */
  @KeepForSdk
  public static void deleteIfEmpty(@NonNull File directory) {
    // listFiles returns null when the path is not a directory or cannot be read, and that case is
    // treated like an empty directory, so delete is still tried.
    File[] listFiles = directory.listFiles();
    if (listFiles == null || listFiles.length == 0) {
      // A failed delete is only logged, not thrown, so the caller gets no signal that the
      // directory is still there.
      if (!directory.delete()) {
        Log.e("MlKitLegacyMigration", "Error deleting model directory " + directory);
      }
    }
  }
}
