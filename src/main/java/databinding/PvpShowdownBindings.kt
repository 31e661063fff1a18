package databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ItemIconTextBindingBase
import me.pokemate.R

// The PvP showdown's bindings, under the names its screens import.

typealias FragmentPvpShowdownMainBinding = app.databinding.PvpShowdownMainBindingBase
typealias PvpShowdownBattleBinding = app.databinding.FragmentPvpShowdownBattleBinding

/** The league info dialog: its icon, title and subtitle. */
object DialogPvpShowdownMainLeagueInfoBinding {
    fun inflate(inflater: LayoutInflater): ItemIconTextBindingBase =
        DataBindingUtil.inflate(inflater, R.layout.dialog_pvp_showdown_main_league_info, null, false)
}

/** The showdown's onboarding dialog. */
object DialogPvpShowdownOnboardingBinding {
    fun inflate(inflater: LayoutInflater): ViewDataBinding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_pvp_showdown_onboarding, null, false)
}
