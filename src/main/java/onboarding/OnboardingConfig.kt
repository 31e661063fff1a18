package onboarding

/** The remote-config values the screen detector is given (config.OnboardingConfig), under the name it imports. */
typealias OnboardingConfig = config.OnboardingConfig
