package ads

/**
 * The feature a rewarded video is watched for; a view model keeps it while the video loads and
 * plays.
 */
sealed class RewardedVideoSource {

    /** The daily reward dialog's rewarded video. */
    object DailyReward : RewardedVideoSource()
}
