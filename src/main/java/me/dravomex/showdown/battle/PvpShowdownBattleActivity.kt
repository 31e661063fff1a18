/*
 * Hosts the showdown battle screen. It reads connection and match details from the launching
 * intent, passes them as arguments to a PvpShowdownBattleFragment added on first creation, and
 * filters back presses through the current fragment.
 */
package me.dravomex.showdown.battle

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import me.dravomex.battle.matcher.League
import me.dravomex.showdown.model.ShowdownBattleSource
import me.dravomex.view.BaseFragment
import me.pokemate.R

class PvpShowdownBattleActivity : AppCompatActivity() {
    /**
     * Extras are read lazily on first access. A missing string becomes empty and a missing port
     * becomes 0.
     */
    private val resultKey by lazy { intent.getStringExtra("result_key") ?: "" }
    private val ipAddress by lazy { intent.getStringExtra("ip_address") ?: "" }
    private val port by lazy { intent.getIntExtra("port", 0) }
    private val battleId by lazy { intent.getStringExtra("battle_id") ?: "" }
    private val league by lazy { intent.getParcelableExtra<League>("league")!! }
    private val source by lazy { intent.getParcelableExtra<ShowdownBattleSource>("source")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pvp_showdown_battle)
        // After recreation the fragment manager restores the existing fragment, so returning here
        // avoids adding a second one.
        if (savedInstanceState != null) return

        val fragment = PvpShowdownBattleFragment().apply {
            arguments = bundleOf(
                "ip_address" to ipAddress,
                "port" to port,
                "battle_id" to battleId,
                "legue" to league,
                "source" to source,
            )
        }
        with(supportFragmentManager.beginTransaction()) {
            add(R.id.vg_fragment_container, fragment)
            commit()
        }
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.vg_fragment_container)
        // The current fragment may consume the back press itself.
        val shouldPropagate = (currentFragment as? BaseFragment)?.supportsAdBanner() != true
        if (shouldPropagate) {
            super.onBackPressed()
        }
    }
}
