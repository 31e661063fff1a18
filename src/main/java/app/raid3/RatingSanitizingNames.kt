package app.raid3

import app.logging2.ErrorReporter
import me.dravomex.network.model.BrideNorRatingInfo
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo

/** The rating info made ready for the rating screen with the server's own rating options; null where a piece is missing. */
fun BrideNorRatingInfo.sanitizeRatingInfoDefault(crashlytics: ErrorReporter): SanitizedBrideNorRatingInfo? =
    BrideNorUtilsKt.sanitizeRatingInfo(this, crashlytics, null)
