/*
 * Maps ToggleState onto installed packages. isChecked is true when one named package is installed
 * and enabled, and isVisible is true when another one is. A package that is not found makes the
 * check false.
 */
package alert.support

import android.content.Context
import android.content.pm.PackageManager

internal class PackageChecker(private val context: Context) : ToggleState {

    override fun isChecked(): Boolean =
        try {
            isPackageInstalled("me.pokemate")
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    override fun isVisible(): Boolean =
        try {
            isPackageInstalled("me.pokebattle")
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun isPackageInstalled(packageName: String): Boolean {
        // The app itself is not the companion app it looks for (this build's package is me.pokemate).
        if (packageName == context.packageName) return false
        val packageManager = context.packageManager
        // The result of this call is unused. It throws NameNotFoundException when the package is
        // absent, and the callers turn that into false. An installed but disabled package still
        // yields false through the enabled flag below.
        packageManager.getPackageInfo(packageName, 0)
        return packageManager.getApplicationInfo(packageName, 0).enabled
    }
}
