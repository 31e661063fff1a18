package permissions

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat

/**
 * The answer to a runtime permission request: granted, denied (the platform may still ask again)
 * or blocked (denied for good, no rationale left to show).
 */
class PermissionResultCallback(
    private val onGranted: () -> Unit,
    private val activity: Activity,
    private val permission: String,
    private val onDenied: () -> Unit,
    private val onBlocked: () -> Unit,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) = when {
        result -> onGranted()
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> onDenied()
        else -> onBlocked()
    }
}
