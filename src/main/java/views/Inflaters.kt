package views

import android.content.Context
import android.view.LayoutInflater

/** The inflater for views in this context (a floating window's service), under the name the something-went-wrong window imports. */
val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)
