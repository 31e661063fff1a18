package clan

import android.view.View

/**
 * Click listener of a row's action button: a click goes to [whenTrue] while [condition] holds,
 * else to [otherwise].
 */
class ConditionalClickListener(
    private val view: View,
    private val condition: Boolean?,
    private val otherwise: View.OnClickListener?,
    private val whenTrue: View.OnClickListener?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (if (condition == true) whenTrue else otherwise)?.onClick(v)
    }
}
