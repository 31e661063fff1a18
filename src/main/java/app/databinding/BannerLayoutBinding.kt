/*
 * Data binding for a banner layout with two icons. Each setter stores its value, sets its own bit
 * in dirtyFlags, notifies the property id and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes only the changed values onto the root and the two
 * ImageViews. Bits 1 to 32 belong to count, latitude, longitude, opacity, scale and enabled, and
 * bit 64 stands for a full refresh.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.listeners2.ViewBindingAdapters
import app.util.dpToPx
import app.util.pxToDp
import me.pokemate.R

/**
 * mapBindings fills five slots: slot 0 is the root FrameLayout, and slots 1 to 4 are the
 * ConstraintLayout and three ImageViews passed to the parent. viewIds places ivWhiteBg at slot 4.
 */
class BannerLayoutBinding(component: DataBindingComponent?, view: View, objArr: Array<Any> = ViewDataBinding.mapBindings(component, view, 5, null, viewIds)) : IconGridBinding(component, view, 0, objArr[1] as ConstraintLayout?, objArr[2] as ImageView?, objArr[3] as ImageView?, objArr[4] as ImageView?) {

    /**
     * Starts with every bit set, and init replaces it with 64 through invalidateAll.
     */
    var dirtyFlags: Long = -1

    val frameLayout: FrameLayout

    override fun executeBindings() {
        val j: Long
        // Copies and clears the flags in one locked step, so a setter racing with this pass marks
        // a fresh bit for the next rebind instead of being lost.
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0
        }
        val count = count
        val latitude = latitude
        val longitude = longitude
        val opacity2 = opacity
        val scale = scale
        val enabled = isEnabled
        // Each mask pairs a field bit with 64. After invalidateAll only 64 is set, yet 65 and 64
        // is non-zero, so every view is refreshed. A lone setCount leaves only bit 1, so only the
        // count branch runs.
        val latita = if (j and 65 != 0L) count else 0
        val longita = if (j and 66 != 0L) ViewDataBinding.safeUnbox(latitude) else 0.0
        val longita2 = if (j and 68 != 0L) ViewDataBinding.safeUnbox(longitude) else 0.0

        val opac = if (j and 72 != 0L) ViewDataBinding.safeUnbox(opacity2) else 0.0f
        val scale2 = if (j and 80 != 0L) ViewDataBinding.safeUnbox(scale) else 0.0f
        val z = if (j and 96 != 0L) ViewDataBinding.safeUnbox(enabled) else false
        if (j and 96 != 0L) {
            root.isEnabled = z
        }
        // The alpha call is gated on API 11, where View.setAlpha first appeared. Here the scale
        // value becomes iconA's alpha.
        if (j and 80 != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            iconA.setAlpha(scale2)
        }
        if (j and 66 != 0L) {
            iconA.layoutImage(longita.toFloat())
        }
        if (j and 65 != 0L) {
            ViewBindingAdapters.setSrcRes(iconA, latita)
            ViewBindingAdapters.setSrcRes(iconB, latita)
        }
        if (j and 72 != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            iconB.setAlpha(opac)
        }
        if (j and 68 != 0L) {
            iconB.layoutImageOutward(longita2.toFloat())
        }

    }

    private fun ImageView.layoutImageOutward(heightFactor: Float) {
        val imageView = this
        try {
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams

            layoutParams.matchConstraintPercentHeight = heightFactor
            imageView.layoutParams = layoutParams

            // Offsets the content by half the height the icon gave up, measured against its width
            // in dp. For example, width 200dp and factor 0.5 give (200 - 100) / 2 = 50dp, which is
            // converted back to px and applied as a positive scrollY.
            imageView.scrollY = dpToPx((((imageView.width.pxToDp(imageView.context) - (imageView.width.pxToDp(imageView.context) * heightFactor)) / 2)), imageView.context)
        } catch (e: Exception) {
            // Views without ConstraintLayout params are left unchanged.
        }
    }


    private fun ImageView.layoutImage(heightFactor: Float) {
        val imageView = this
        try {
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams

            layoutParams.matchConstraintPercentHeight = heightFactor
            imageView.layoutParams = layoutParams

            // Same offset as layoutImageOutward but negated, so the 200dp, 0.5 example scrolls by
            // -50dp.
            imageView.scrollY = (dpToPx(-1 * ((imageView.width.pxToDp(imageView.context) - (imageView.width.pxToDp(imageView.context) * heightFactor)) / 2), imageView.context))
        } catch (e: Exception) {
            // Views without ConstraintLayout params are left unchanged.
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing them, since bit 64 alone already makes every
            // branch in executeBindings run.
            dirtyFlags = 64
        }
        requestRebind()
    }

    override fun setCount(count: Int?) {
        this.count = count
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(40)
        super.requestRebind()
    }

    override fun setLatitude(latitude: Double?) {
        this.latitude = latitude
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    override fun setLongitude(longitude: Double?) {
        this.longitude = longitude
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    override fun setOpacity(opacity: Float?) {
        this.opacity = opacity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    override fun setScale(scale: Float?) {
        this.scale = scale
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    override fun setEnabled(enabled: Boolean?) {
        this.isEnabled = enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    /**
     * Maps generated variable ids to setters. An unknown id returns false, so the caller knows
     * this layout does not use it.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        when (i) {
            40 -> setCount(obj as Int?)
            28 -> setLatitude(obj as Double?)
            33 -> setLongitude(obj as Double?)
            32 -> setOpacity(obj as Float?)
            27 -> setScale(obj as Float?)
            30 -> setEnabled(obj as Boolean?)
            else -> return false
        }
        return true
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    init {
        frameLayout = objArr[0] as FrameLayout
        frameLayout.setTag(null)
        root.setTag(null)
        iconA.setTag(null)
        iconB.setTag(null)
        // Links this binding to the view before the first full refresh is requested.
        setRootTag(view)
        invalidateAll()
    }

    companion object {
        val viewIds = SparseIntArray()

        init {
            viewIds.put(R.id.ivWhiteBg, 4)
        }
    }
}
