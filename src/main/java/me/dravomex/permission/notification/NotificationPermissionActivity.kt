/*
 * Hosts the notification permission fragment in a container layout. The activity closes itself
 * when that fragment calls back through its listener interface to ask for dismissal.
 */
package me.dravomex.permission.notification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import me.pokemate.R
import notification.permission.NotificationPermissionFragment

class NotificationPermissionActivity : AppCompatActivity(), NotificationPermissionFragment.NotificationPermissionFragmentListener {

    /**
     * The hosted fragment calls this through its listener. Finishing the activity also tears down
     * the fragment it holds, so no separate removal is needed.
     */
    override fun dismiss() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_permission)
        // A restored activity already holds its restored fragment in the container.
        if (savedInstanceState != null) return
        val fragment = NotificationPermissionFragment()
        val fragmentManager = supportFragmentManager

        fragmentManager.beginTransaction()
                .add(R.id.vg_fragment_container, fragment)
                .commit()
    }
}
