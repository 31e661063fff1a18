/*
 * Builds one Fresco image view per recap when the pager asks for a page, adds it to the container
 * and returns that same view as the page key. This lets isViewFromObject match by identity and
 * destroyItem remove it by casting back. The list is a public var, and the page count is read from
 * its size.
 */
package recapui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import me.dravomex.network.model.RecapInfo

/**
 * One page per recap: its display image, whole, on the recap's filler colour.
 */
class RecapPagerAdapter(private val context: Context, var list: List<RecapInfo>) : PagerAdapter() {

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val recap = list[position]
        val image = SimpleDraweeView(context)
        image.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
        // Only a recap with a filler colour gets a background, and parseColor throws on a string
        // it cannot read.
        recap.fillerColor?.let { image.setBackgroundColor(Color.parseColor(it)) }
        image.setImageURI(recap.displayUrl)
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    // A replaced list redraws every page on notifyDataSetChanged.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
