/*
 * Turns a deep-link path from the navigation arguments into a full link for the running app. It
 * then asks Firebase Dynamic Links to resolve that link and hands the outcome to a success handler
 * or a failure listener.
 */
package me.dravomex.deeplink

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.navArgs
import app.core2.AppState
import deeplink.DeepLinkArgs
import app.deeplink.DeepLinkFailureListener
import app.mlkit.SuccessHandler
import app.logging2.ErrorReporter
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

class FirebaseDynamicLinkResolverActivity : AppCompatActivity() {
    val navArgs: DeepLinkArgs by navArgs()

    val crashlytics: ErrorReporter by lazy { MPFirebaseMultiPlatformModule.crashlytics }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_firebase_dynamic_link_resolver)

        // The base depends on the current app's ordinal. For ordinal 1 and a linkPath of abc, the
        // link is the second base followed by abc; ordinals above 4 throw.
        val basePath = when (AppState.currentApp.ordinal) {
            0 -> "https://link-one.example/s/"
            1 -> "https://link-two.example/app/"
            2 -> "https://link-three.example/app/"
            3 -> "https://link-four.example/app/"
            4 -> "https://link-five.example/app/"
            else -> throw NoWhenBranchMatchedException()
        }

        val linkPath = "$basePath${navArgs.linkPath}"
        // A parse failure is reported and the activity finishes, and the return leaves onCreate
        // before any Firebase call.
        val parsedLink = kotlin.runCatching { Uri.parse(linkPath) }.getOrElse {
            crashlytics.recordError(it)
            finish()
            return
        }

        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(parsedLink)
            .addOnSuccessListener(this, SuccessHandler(this))
            .addOnFailureListener(DeepLinkFailureListener(this))
    }
}
