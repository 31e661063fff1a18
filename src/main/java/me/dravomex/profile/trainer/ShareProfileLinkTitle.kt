/*
 * Event that builds a share link for the profile and shows it as the screen title. The base URL
 * depends on which app build is running, read from AppState.currentApp at the time the event is
 * handled, and ProfileShareLinks.build completes it from the view model.
 */
package me.dravomex.profile.trainer

import app.core2.AppState
import me.dravomex.app.App as CurrentApp
import links.ProfileShareLinks
import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents
import util.StringBuilderFactory

class ShareProfileLinkTitle(private val viewModel: ProfileViewModel) : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        // The when is used as an expression with no else branch, so it must cover every CurrentApp
        // value; adding a value there means adding a branch here or the build fails.
        val link = when(AppState.currentApp) {
            CurrentApp.PokeZone -> ProfileShareLinks.build(this.viewModel, StringBuilderFactory.create("https://site-a.example/user/"))
            CurrentApp.PriveZo -> ProfileShareLinks.build(this.viewModel, StringBuilderFactory.create("https://site-b.example/user/"))
            CurrentApp.PokeRaid -> ProfileShareLinks.build(this.viewModel, StringBuilderFactory.create("https://site-c.example/user/"))
            CurrentApp.PokeMate -> ProfileShareLinks.build(this.viewModel, StringBuilderFactory.create("https://site-d.example/user/"))
            CurrentApp.PokeBattle -> ProfileShareLinks.build(this.viewModel, StringBuilderFactory.create("https://site-e.example/user/"))
        }
        p1.showTitle(link)
    }
}
