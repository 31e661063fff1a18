package me.dravomex.profile.trainer

import alert.support.DialogDefinition
import dev.icerock.moko.resources.desc.StringDesc

// The dialog definitions of the trainer profile name their buttons in two ways: the view model's
// (button titles with click handlers) and its event handlers' (a positive and a neutral button).
// Both build the shared alert.support.DialogDefinition.

fun DialogDefinition(
    title: StringDesc? = null,
    message: StringDesc,
    positiveButtonTitle: StringDesc? = null,
    negativeButtonTitle: StringDesc? = null,
    neutralButtonTitle: StringDesc? = null,
    onPositiveClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
    onNeutralClick: (() -> Unit)? = null
): DialogDefinition = alert.support.DialogDefinition(
    title = title,
    message = message,
    positiveButton = positiveButtonTitle,
    negativeButton = negativeButtonTitle,
    neutralButton = neutralButtonTitle,
    onPositiveButtonClicked = onPositiveClick,
    onNegativeButtonClicked = onNegativeClick,
    onNeutralButtonClicked = onNeutralClick
)

fun DialogDefinition(
    title: StringDesc? = null,
    message: StringDesc,
    positiveTitle: StringDesc? = null,
    neutralTitle: StringDesc? = null,
    positiveAction: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null
): DialogDefinition = alert.support.DialogDefinition(
    title = title,
    message = message,
    positiveButton = positiveTitle,
    neutralButton = neutralTitle,
    onPositiveButtonClicked = positiveAction,
    onNeutralButtonClicked = onAction
)
