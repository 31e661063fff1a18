/*
 * Hosts the login and register screens in one navigation host and acts as the listener for both
 * fragments. onCreate inflates the auth navigation graph, picks its start screen from the launch
 * args, and only then attaches it. Two callbacks navigate through navigateActivitySafely on the
 * same host, one of them with a bundle, and setProgressVisible finishes the activity.
 */
package me.dravomex.auth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import authdata.AuthArgs
import me.dravomex.auth.login.LoginFragment
import me.dravomex.auth.register.RegisterFragment
import me.pokemate.R
import app.ui.common.navigateActivitySafely

class AuthActivity : AppCompatActivity(),
    LoginFragment.Listener,
    RegisterFragment.Listener {
    
    /**
     * Read from the launching intent's extras; toLogin picks the first screen.
     */
    val args: AuthArgs by navArgs()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        // The cast throws if that view id does not hold a NavHostFragment, so setContentView must
        // run first to create it.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.auth_navigation)
        val startDestinationId =
            if (args.toLogin) {
                R.id.navigation_login
            }else {
                R.id.navigation_register
            }
        // The start destination is set before the graph is assigned, because assigning the graph
        // already opens its start screen. Setting it afterwards would not change the first screen
        // shown.
        graph.setStartDestination(startDestinationId)
        navController.graph = graph
    }
    
    override fun onDismissRequested() {
        navigateActivitySafely(R.id.nav_host_fragment, R.id.to_register, null)
    }
    override fun setProgressVisible(visible: Boolean) {
        finish()
    }
    
    override fun showError(message: String) {
        val bundle = Bundle().apply {
            putString("fillInEmail", message)
        }
        navigateActivitySafely(R.id.nav_host_fragment, R.id.to_login, bundle)
    }
}
