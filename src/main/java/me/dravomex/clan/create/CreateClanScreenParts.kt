package me.dravomex.clan.create

import alert.support.CountryProvider
import app.databinding.CreateClanLocationBinding
import app.logging2.ErrorReporter
import firebase.analytics.FirebaseAnalyticsLogger
import me.dravomex.clan.ClanConfig
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig

// What the create-clan screens call in the forms they name.

/* The screens read the Firebase module's services as lazies (`crashlytics.value`); the module's own lazies have made them already. */
internal val ErrorReporter.value: ErrorReporter get() = this
internal val MPFirebaseRemoteConfig.value: MPFirebaseRemoteConfig get() = this
internal val FirebaseAnalyticsLogger.value: FirebaseAnalyticsLogger get() = this

/** The location step's toolbar: the binding's included toolbar. */
internal val CreateClanLocationBinding.tbClanLocation get() = sliderInclude


/** The clan config, with the parameter names the location step passes. */
internal fun ClanConfig(remoteConfig: MPFirebaseRemoteConfig, localeInfo: CountryProvider, errorReporter: ErrorReporter) =
    ClanConfig(remoteConfig, localeInfo, errorReporter)
