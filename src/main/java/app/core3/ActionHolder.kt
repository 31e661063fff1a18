package app.core3

/** The screen detector's settings holder (ScreenDetector's screenSettings); the detector reads none of them. */
class ActionHolder
