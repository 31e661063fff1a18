package app.search

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

data class ProfileDirections(val userId: Int = 0) : NavDirections {

    override fun getActionId(): Int = R.id.to_profile

    /**
     * Always writes "userId", so a default of 0 is sent rather than left out.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("userId", userId)
        return result
    }

    override fun toString(): String {
        return "ToProfile(userId=$userId)"
    }
}
