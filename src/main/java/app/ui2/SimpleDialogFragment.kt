/*
 * An open DialogFragment with no added members, so subclasses inherit DialogFragment unchanged.
 */
package app.ui2

import androidx.fragment.app.DialogFragment

open class SimpleDialogFragment : DialogFragment()
