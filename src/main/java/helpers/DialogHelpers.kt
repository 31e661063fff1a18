package helpers

import alert.support.DialogDefinition
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.ui.common.buildDialog as build

// The dialog and inflater helpers under the names the coordinator's dashboard window imports from here.

/** The dialog builder for a definition. */
fun DialogDefinition.buildDialog(context: Context): AlertDialog.Builder = build(this, context)

/** The inflater for views in this context (a floating window's service). */
val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)
