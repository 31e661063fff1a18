/*
 * Hosts the zone onboarding fragment and closes itself when that fragment requests finishing.
 */
package me.dravomex.zone.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import me.pokemate.R

class ZoneOnboardingActivity : AppCompatActivity(),
    ZoneOnboardingFragment.InteractionListener {

    override fun onFinishRequested() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zone_onboarding)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState != null) return

        val fragment = ZoneOnboardingFragment()
        val transaction = supportFragmentManager.beginTransaction()

        transaction.add(R.id.vgFragmentContainer, fragment)
        transaction.commit()
    }

}
