/*
 * Shows the recap screen by inflating activity_recap and adding a fresh RecapFragment into its
 * vg_fragment_container view.
 */
package me.dravomex.recap

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import me.pokemate.R

class RecapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recap)
        val tx = supportFragmentManager.beginTransaction()
        val recapFragment = RecapFragment()
        tx.add(R.id.vg_fragment_container, recapFragment).commit()
    }

}
