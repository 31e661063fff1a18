package app.dialog

import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.ProfileItem
import me.dravomex.profile.ProfileItemViewModel
import me.dravomex.utils.TextHelper

/**
 * The base class takes onItemSelected before textHelper, unlike this constructor.
 */
class ProfileItemSelectViewModel(
    textHelper: TextHelper,
    onItemClicked: (ProfileItem) -> Unit,
    val onActionButtonClicked: (ProfileItem) -> Unit,
    featureFlags: FeatureFlags
) : ProfileItemViewModel(onItemClicked, textHelper, featureFlags)
