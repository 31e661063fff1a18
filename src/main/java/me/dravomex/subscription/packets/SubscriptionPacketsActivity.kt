/*
 * Hosts the subscription packets screen and finishes it with a result when its fragment reports a
 * header visibility change. createIntent passes the extra name that the result is written under.
 * When the header appeared, activeTab goes under that name with RESULT_OK; otherwise
 * RESULT_CANCELED is set with no data.
 */
package me.dravomex.subscription.packets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import me.pokemate.R

class SubscriptionPacketsActivity : AppCompatActivity(),
    SubscriptionPacketsFragment.InteractionListener {

    /**
     * Reads the extra name from the launching intent on first use.
     */
    private val resultKey = lazy { intent.getStringExtra("result") }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, result: String?): Intent =
            Intent(context, SubscriptionPacketsActivity::class.java)
                .putExtra("result", result)
    }

    override fun onHeaderVisibilityChanged(isHeaderAppeared: Boolean, activeTab: Boolean?) {
        if(isHeaderAppeared) {
            setResult(RESULT_OK, Intent().apply {
                putExtra(resultKey.value, activeTab)
            })
        } else {
            setResult(RESULT_CANCELED)
        }
        // Runs on both branches, so every callback ends the screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_packets)
    }
}
