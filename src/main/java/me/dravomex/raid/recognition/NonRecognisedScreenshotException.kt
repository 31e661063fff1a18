/*
 * Marker error raised when a screenshot cannot be recognised.
 */
package me.dravomex.raid.recognition

object NonRecognisedScreenshotException : Error()
