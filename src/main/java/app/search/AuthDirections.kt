package app.search

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class AuthDirections(val toLogin: Boolean = false) : NavDirections {

    override fun getActionId(): Int = R.id.to_auth

    /**
     * Always writes "toLogin", so the receiver sees false rather than a missing key.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("toLogin", toLogin)
        return result
    }

    override fun toString(): String {
        return "ToAuth(toLogin=$toLogin)"
    }
}
