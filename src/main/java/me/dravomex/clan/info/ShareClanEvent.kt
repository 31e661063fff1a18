/*
 * Hands the clan url to the view's share intent. It then logs pt_clan_shared with a flow parameter
 * of post_create when postCreate is true, and clan otherwise.
 */
package me.dravomex.clan.info

internal class ShareClanEvent(
    private val url: String,
    private val viewModel: ClanInfoViewModel,
    private val postCreate: Boolean
) : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.copyIntoShareIntent(url)
        viewModel.analytics.analytics.logEventWithParams(
            "pt_clan_shared",
            Pair("flow", if (postCreate) "post_create" else "clan")
        )
    }
}
