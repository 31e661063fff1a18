package app.util

/**
 * An experiment code is two characters, a non-digit then a digit ("A1", "C7"). The same rule as
 * isValidExperimentCode in CoreExtensionsKt, which is not in the build yet.
 */
fun String.isExperimentCode(): Boolean = length == 2 && !this[0].isDigit() && this[1].isDigit()
