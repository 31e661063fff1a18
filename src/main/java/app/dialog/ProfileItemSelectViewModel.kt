package app.dialog

import app.functional.UnaryFunction
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.ProfileItem
import me.dravomex.profile.ProfileItemViewModel
import me.dravomex.utils.TextHelper

/**
 * The base class takes onItemSelected before textHelper, unlike this constructor; onItemSelected2
 * stays private here.
 */
class ProfileItemSelectViewModel(
    textHelper: TextHelper,
    onItemSelected: UnaryFunction<in ProfileItem, Unit>,
    private val onItemSelected2: UnaryFunction<ProfileItem, Unit>,
    featureFlags: FeatureFlags
) : ProfileItemViewModel(onItemSelected, textHelper, featureFlags)
