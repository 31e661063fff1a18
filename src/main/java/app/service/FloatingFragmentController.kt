/*
 * Keeps a back stack of floating-window fragments for a FloatingWindowService and publishes
 * whichever is on top through a MutableLiveData. openFragment pauses the current top, builds the
 * new fragment from the factory and hands it to pushFragment. pushFragment attaches it, sets up
 * its toolbar and publishes it. popFragment destroys the top, attaches the one below again and
 * passes it the popped fragment's result. The fields are untyped and cast on every use, so first
 * must stay the service, second a mutable list, third the factory and fourth the live data.
 */
package app.service

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.floating.FloatingWindowFragmentDirection
import app.icons.DrawableIds
import codec.FragmentFactory
import me.dravomex.view.BaseFloatingWindowFragment
import me.dravomex.view.FloatingWindowService

/**
 * The floating-window kind of ServiceContainer, moved out of it: first is the service, second
 * the fragment back stack, third the fragment factory, and fourth (= fifth) publishes the top
 * fragment.
 */
class FloatingFragmentController {
    val first: Any?
    val second: Any?
    var third: Any? = null
    @JvmField var fourth: Any? = null
    var fifth: Any? = null

    constructor(container: FloatingWindowService) {
        this.first = container
        this.second = ArrayList<BaseFloatingWindowFragment>()
        this.third = FragmentFactory(3)
        this.fourth = MutableLiveData<BaseFloatingWindowFragment?>(null)
        // fifth refers to the same live data object as fourth, so each value published through
        // fourth is seen through fifth as well.
        this.fifth = fourth
    }

    fun pushFragment(fragment: BaseFloatingWindowFragment) {
        val container = first as FloatingWindowService
        @Suppress("UNCHECKED_CAST") val stack = second as MutableList<BaseFloatingWindowFragment>
        stack += fragment
        fragment.onAttach(container.themedContext)
        val toolbar = fragment.toolbar
        // Only a fragment with another beneath it gets a back arrow that pops it: the first push
        // gives size 1 and no icon, and the second gives size 2 and an arrow.
        if (stack.size > 1) {
            toolbar.navigationIcon =
                ContextCompat.getDrawable(
                    container.themedContext,
                    DrawableIds.navigationBack.drawableResId,
                )
            toolbar.setNavigationOnClickListener {
                popFragment()
            }
        } else {
            toolbar.navigationIcon = null
        }
        @Suppress("UNCHECKED_CAST") val fragments = fourth as MutableLiveData<BaseFloatingWindowFragment?>
        fragments.value = fragment
    }

    fun openFragment(direction: FloatingWindowFragmentDirection, requestCode: Int?) {
        @Suppress("UNCHECKED_CAST") val stack = second as MutableList<BaseFloatingWindowFragment>
        if (stack.size > 0) {
            stack.last().onPause()
        }
        val container = first as FloatingWindowService
        val factory = third as FragmentFactory
        val fragment = factory.create(container, direction.tag, direction.args)
        // popFragment reads this value back and passes the result to the fragment below only when
        // it isn't -1.
        if (requestCode != null) {
            fragment.initialState = requestCode
        }
        pushFragment(fragment)
    }

    fun popFragment() {
        @Suppress("UNCHECKED_CAST") val stack = second as MutableList<BaseFloatingWindowFragment>
        // The stack must not be empty here, because last() throws on an empty list.
        val oldFragment = stack.last()
        val requestCode = oldFragment.initialState
        val resultCode = oldFragment.result
        val savedResult = oldFragment.savedResult

        oldFragment.onPause()
        oldFragment.onDestroy()

        stack -= oldFragment
        // Popping the only fragment publishes null and returns, so its result goes to no one.
        if (stack.isEmpty()) {
            @Suppress("UNCHECKED_CAST") val fragments =
                fourth as MutableLiveData<BaseFloatingWindowFragment?>
            fragments.value = null
            return
        }
        val container = first as FloatingWindowService
        val newFragment = stack.last()
        // The fragment below is attached again, since it was paused when the popped one was
        // opened.
        newFragment.onAttach(container.themedContext)
        if (requestCode != -1) {
            newFragment.onActivityResult(
                requestCode,
                resultCode,
                savedResult,
            )
        }
        @Suppress("UNCHECKED_CAST") val fragments = fourth as MutableLiveData<BaseFloatingWindowFragment?>
        fragments.value = newFragment
    }

    /**
     * The top fragment that fourth publishes, as the service's callers read it.
     */
    @Suppress("UNCHECKED_CAST")
    val currentFragment: androidx.lifecycle.LiveData<BaseFloatingWindowFragment?>
        get() = fourth as androidx.lifecycle.LiveData<BaseFloatingWindowFragment?>
}
