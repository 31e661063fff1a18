package adconfig

/** The ad unit configuration under the package the showdown screen imports it from: the project's ads.AdUnit. */
typealias AdUnit = ads.AdUnit
