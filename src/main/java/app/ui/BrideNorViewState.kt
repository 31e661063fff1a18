package app.ui

import app.auth.AuthManager
import app.raid2.BrideNorMemberState
import app.icons.StringIds as Strings
import app.ui.style.toPrimaryColor
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.utils.TextHelper

/**
 * The two click callbacks go only into memberAdapter. onBackClick and onRetry stay exposed as
 * properties.
 */
class BrideNorViewState(
    authManager: AuthManager,
    textHelper: TextHelper,
    flags: FeatureFlags,
    onInviteClick: (item: BrideNorMemberItem) -> Unit,
    onPromoteClick: (item: BrideNorMemberItem) -> Unit,
    val onBackClick: () -> Unit,
    val onRetry: () -> Unit,
) {

    /**
     * The two nulls fill the fourth and fifth slots, between onInviteClick and onPromoteClick.
     * Keep this order if the parameters change.
     */
    val memberAdapter: BrideNorMemberState = BrideNorMemberState(
        authManager,
        textHelper,
        onInviteClick,
        null,
        null,
        onPromoteClick,
        flags,
    )

    val pendingMembers: n9.f_2<q9.e_2?> = n9.f_2(null)

    val approvedMembers: n9.f_2<q9.e_2?> = n9.f_2(null)

    /**
     * The text is chosen once, at construction, from flags.isFloatingWindowEnabled.
     */
    val featureState: n9.d_2<q9.e_2?> = n9.f_2<q9.e_2?>(
        if (flags.isFloatingWindowEnabled)
            Strings.statistic_average_colon.format(n9.g_2.i(Strings.toPrimaryColor())) else
            n9.g_2.i(Strings.float_window_feature_description)
    )
}
