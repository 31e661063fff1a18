/*
 * Parcelable description of a selection: a title, its options, the selected option if any, and an
 * optional footnote.
 */
package me.dravomex.utils

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import alert.support.ProxySelectorOption

@Parcelize
data class ProxySelectorDefinition(
    val title: String,
    val selectedOption: Parcelable?,
    val options: List<ProxySelectorOption>,
    val footnote: String? = null
) : Parcelable
