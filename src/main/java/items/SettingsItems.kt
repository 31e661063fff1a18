/*
 * Exposes fixed resource references for the settings screen: each icon field is an R.drawable int
 * and each text field a StringDesc built from an R.string id, all assigned once when the object is
 * first accessed. Nothing reassigns them, so every rebind reads the same values.
 */
package items

import app.observable.StringResolver
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import me.pokemate.R

/**
 * Icons and titles of the settings screen rows and header, read by SettingsBindingImpl on a full
 * rebind. Each entry points at the resource named after it.
 */
object SettingsItems {
    @JvmStatic val arrowIcon: Int = R.drawable.settings_arrowIcon
    @JvmStatic val editProfileIcon: Int = R.drawable.settings_editProfileIcon
    @JvmStatic val translateDisclaimerIcon: Int = R.drawable.settings_translateDisclaimerIcon
    @JvmStatic val logoutIcon: Int = R.drawable.settings_logoutIcon
    @JvmStatic val accountIcon: Int = R.drawable.settings_accountIcon
    @JvmStatic val helpIcon: Int = R.drawable.settings_helpIcon
    /**
     * firstIcon, secondIcon, thirdIcon and fifthIcon have no title of the same stem; the numbered
     * texts are secondLabelText, thirdLabelText and fourthLabelText, so the numbers do not line up
     * one to one and each pairing must be matched by hand.
     */
    @JvmStatic val secondIcon: Int = R.drawable.settings_secondIcon
    @JvmStatic val pvpMatcherIcon: Int = R.drawable.settings_pvpMatcherIcon
    @JvmStatic val thirdIcon: Int = R.drawable.settings_thirdIcon
    @JvmStatic val pokemonWishlistIcon: Int = R.drawable.settings_pokemonWishlistIcon
    @JvmStatic val fifthIcon: Int = R.drawable.settings_fifthIcon
    @JvmStatic val firstIcon: Int = R.drawable.settings_firstIcon
    @JvmStatic val pokemonStorageIcon: Int = R.drawable.settings_pokemonStorageIcon
    @JvmStatic val couponIcon: Int = R.drawable.settings_couponIcon
    @JvmStatic val yourClansIcon: Int = R.drawable.settings_yourClansIcon
    @JvmStatic val regionIcon: Int = R.drawable.settings_regionIcon
    @JvmStatic val notificationsIcon: Int = R.drawable.settings_notificationsIcon
    @JvmStatic val blockedUsersIcon: Int = R.drawable.settings_blockedUsersIcon
    @JvmStatic val locationSettingsIcon: Int = R.drawable.settings_locationSettingsIcon
    @JvmStatic val coinIcon: Int = R.drawable.settings_coinIcon
    @JvmStatic val subscriptionsButtonIcon: Int = R.drawable.settings_subscriptionsButtonIcon
    @JvmStatic val feedbackIcon: Int = R.drawable.settings_feedbackIcon
    @JvmStatic val removeAdsIcon: Int = R.drawable.settings_removeAdsIcon
    @JvmStatic val privacyIcon: Int = R.drawable.settings_privacyIcon
    @JvmStatic val eliteRaidsIcon: Int = R.drawable.settings_eliteRaidsIcon
    @JvmStatic val trainerRatingsIcon: Int = R.drawable.settings_trainerRatingsIcon
    /**
     * Each text wraps its R.string id in a StringResource and passes it to
     * StringResolver.resource; the field holds that StringDesc, not a String, so turning it into
     * words is left to whoever reads it.
     */
    @JvmStatic val helpTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_helpTitle))
    @JvmStatic val pokemonWishlistTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_pokemonWishlistTitle))
    @JvmStatic val locationSettingsTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_locationSettingsTitle))
    @JvmStatic val secondLabelText: StringDesc = StringResolver.resource(StringResource(R.string.settings_secondLabelText))
    @JvmStatic val pvpMatcherTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_pvpMatcherTitle))
    @JvmStatic val feedbackTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_feedbackTitle))
    @JvmStatic val thirdLabelText: StringDesc = StringResolver.resource(StringResource(R.string.settings_thirdLabelText))
    @JvmStatic val editProfileTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_editProfileTitle))
    /**
     * registerButtonText and signInText have no icon field, while subscriptionsButtonText pairs
     * with subscriptionsButtonIcon.
     */
    @JvmStatic val registerButtonText: StringDesc = StringResolver.resource(StringResource(R.string.settings_registerButtonText))
    @JvmStatic val pokemonStorageTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_pokemonStorageTitle))
    @JvmStatic val removeAdsTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_removeAdsTitle))
    /**
     * The only field ending in Title with no icon of the same stem.
     */
    @JvmStatic val promotedUsersTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_promotedUsersTitle))
    @JvmStatic val signInText: StringDesc = StringResolver.resource(StringResource(R.string.settings_signInText))
    @JvmStatic val blockedUsersTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_blockedUsersTitle))
    @JvmStatic val yourClansTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_yourClansTitle))
    @JvmStatic val accountTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_accountTitle))
    @JvmStatic val translateDisclaimerTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_translateDisclaimerTitle))
    @JvmStatic val trainerRatingsTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_trainerRatingsTitle))
    @JvmStatic val eliteRaidsTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_eliteRaidsTitle))
    @JvmStatic val coinTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_coinTitle))
    @JvmStatic val notificationsTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_notificationsTitle))
    @JvmStatic val logoutTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_logoutTitle))
    @JvmStatic val couponTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_couponTitle))
    @JvmStatic val regionTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_regionTitle))
    @JvmStatic val fourthLabelText: StringDesc = StringResolver.resource(StringResource(R.string.settings_fourthLabelText))
    /**
     * Like arrowIcon, has no partner of the same stem.
     */
    @JvmStatic val titleText: StringDesc = StringResolver.resource(StringResource(R.string.settings_titleText))
    @JvmStatic val subscriptionsButtonText: StringDesc = StringResolver.resource(StringResource(R.string.settings_subscriptionsButtonText))
    @JvmStatic val privacyTitle: StringDesc = StringResolver.resource(StringResource(R.string.settings_privacyTitle))
}
