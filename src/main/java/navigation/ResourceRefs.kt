/*
 * Central lookup for navigation labels and resource ids: Int getters pass DrawableIds entries
 * through getIntValue, and label getters wrap StringIds entries as StringDesc through
 * StringResolver. Apart from defaultTitleRes, every getter resolves again on each call instead of
 * caching.
 */
package navigation

import app.icons.DrawableIds
import app.icons.StringIds
import app.observable.StringResolver
import app.raid3.BrideNorUtilsKt.getIntValue
import app.ui.style.toBackgroundStyle
import app.ui.style.toPrimaryColor
import app.ui.style.toShadowStyle
import me.dravomex.extensions.format
import dev.icerock.moko.resources.desc.StringDesc

internal object ResourceRefs {
    /**
     * Resolved once, when the object is first accessed, and then reused by getDefaultTitleRes.
     */
    private val defaultTitleRes: Int = getIntValue(DrawableIds.toShadowStyle())

    /**
     * A custom getter, so badgeRes is recomputed on each read rather than stored.
     */
    val badgeRes: Int get() = getIntValue(DrawableIds.badge)

    fun getBrideNorLabel(): StringDesc = StringResolver.resource(StringIds.brideNorLabel)

    fun getBrideNorTitleRes(): Int = getIntValue(DrawableIds.brideNorTitle)

    fun getRaidBossLabel(): StringDesc = StringResolver.resource(StringIds.raidBossLabel)

    fun getRaidBossTitleRes(): Int = getIntValue(DrawableIds.raidBossTitle)

    fun getRaidTimeLabel(): StringDesc = StringResolver.resource(StringIds.raidTimeLabel)

    fun getDefaultTitleRes(): Int = defaultTitleRes

    fun getTeamLabel(): StringDesc = StringResolver.resource(StringIds.teamLabel)

    fun getCoinTitleRes(): Int = getIntValue(DrawableIds.coinTitle)

    /**
     * getIconRes resolves the same DrawableIds.toBackgroundStyle() value, so both return the same
     * id.
     */
    fun getDescriptionRes(): Int = getIntValue(DrawableIds.toBackgroundStyle())

    fun getDescriptionLabel(): StringDesc = StringResolver.resource(StringIds.descriptionLabel)

    fun getSubtitleLabel(): StringDesc = StringResolver.resource(StringIds.subtitleLabel)

    fun getHeaderLabel(): StringDesc = StringResolver.resource(StringIds.headerLabel)

    fun getTitleRes(): Int = getIntValue(DrawableIds.title)

    fun getNameLabel(): StringDesc = StringResolver.resource(StringIds.nameLabel)

    /**
     * Built with raw rather than resource, so it bypasses StringIds entirely.
     */
    fun getEmptyLabel(): StringDesc = StringResolver.raw("")

    fun getDurationRes(): Int = getIntValue(DrawableIds.duration)

    fun getPriceLabel(): StringDesc = StringResolver.resource(StringIds.priceLabel)

    fun getTimeLabel(): StringDesc = StringResolver.resource(StringIds.timeLabel)

    fun getLimitRes(): Int = getIntValue(DrawableIds.limit)

    fun getIconRes(): Int = getIntValue(DrawableIds.toBackgroundStyle())

    fun getSummaryLabel(): StringDesc = StringResolver.resource(StringIds.summaryLabel)

    /**
     * Formats messageLabel with the resource from StringIds.toPrimaryColor() as its
     * argument.
     */
    fun getMessageLabel(): StringDesc = format(StringIds.messageLabel, StringResolver.resource(StringIds.toPrimaryColor()))

    fun getActionLabel(): StringDesc = StringResolver.resource(StringIds.actionLabel)

    fun getCountRes(): Int = getIntValue(DrawableIds.count)

    /**
     * getMaxCountRes2 reads the same DrawableIds.maxCount, whereas getLimitRes2 reads
     * secondaryLimit, not limit.
     */
    fun getMaxCountRes(): Int = getIntValue(DrawableIds.maxCount)

    fun getLimitRes2(): Int = getIntValue(DrawableIds.secondaryLimit)

    fun getButtonLabel(): StringDesc = StringResolver.resource(StringIds.buttonLabel)

    fun getMaxCountRes2(): Int = getIntValue(DrawableIds.maxCount)

    fun getStatusLabel(): StringDesc = StringResolver.resource(StringIds.statusLabel)

    fun getHintLabel(): StringDesc = StringResolver.resource(StringIds.hintLabel)
}
