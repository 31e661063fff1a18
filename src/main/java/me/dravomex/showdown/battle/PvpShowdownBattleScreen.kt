package me.dravomex.showdown.battle

import android.content.Context
import app.databinding.CardStyleBinding
import app.logging2.ErrorReporter
import dev.icerock.moko.resources.desc.ResourceStringDesc
import me.dravomex.auth.AuthModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.showdown.PvpShowdownModule

// What the battle screen reads, under the names and forms it reads them.

/** The crash reporter itself (the screen reads it as a lazily made value). */
val ErrorReporter.value: ErrorReporter get() = this

/** Whether the dialog guards against accidental taps, as the screen asks it. */
fun PvpShowdownBattleViewModel.BattleDialogType.preventAccidentalTapping(): Boolean = preventAccidentalTapping

/** The text of a resource string in [context]. */
fun ResourceStringDesc.a(context: Context): String = toString(context)

// An HP bar's card and its three weighted parts: health left, health just lost, empty.
val CardStyleBinding.cvProgress get() = card
val CardStyleBinding.vHealth get() = topDivider
val CardStyleBinding.vHealthChange get() = middleDivider
val CardStyleBinding.vEmpty get() = bottomDivider
