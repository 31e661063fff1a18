package alert.support

/**
 * Only message is required; title, every button and every click handler may be null.
 */
data class DialogDefinition constructor(
    val title: q9.e_2? = null,
    val message: q9.e_2,
    val positiveButton: q9.e_2? = null,
    val negativeButton: q9.e_2? = null,
    val neutralButton: q9.e_2? = null,
    val onPositiveButtonClicked: ob.a_2<gb.h_2>? = null,
    val onNegativeButtonClicked: ob.a_2<gb.h_2>? = null,
    val onNeutralButtonClicked: ob.a_2<gb.h_2>? = null
)
