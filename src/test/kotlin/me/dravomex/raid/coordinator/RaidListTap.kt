package me.dravomex.raid.coordinator

import androidx.recyclerview.widget.RecyclerView
import me.dravomex.experiment.ExperimentModule
import me.dravomex.experiment.RaidExperiment
import me.dravomex.raid.active.ActiveRaidsFragment
import me.dravomex.raid.active.ActiveRaidsTabFragment
import me.dravomex.screen.ScreenRun
import me.pokemate.R
import org.junit.Assert.assertTrue

/**
 * Test support: the app started on its first tab, the raid list, and its one room (joined) tapped, as a user opens it;
 * first the list's answer has stored the raid experiment that the backend stand-in put the trainer in ([variant]).
 */
fun ScreenRun.tapRoomInRaidList(variant: RaidExperiment?) {
    start()
    val list = { host.childFragmentManager.fragments.filterIsInstance<ActiveRaidsTabFragment>().single().childFragmentManager.fragments
        .filterIsInstance<ActiveRaidsFragment>().single().requireView().rootView.findViewById<RecyclerView>(R.id.recyclerView)!! }
    val listed = await { list().childCount == 1 && list().getChildAt(0).height > 0 && ExperimentModule.experimentManager.getRaidExperiment() == variant }
    assertTrue("${runCatching { list().childCount }} ${ExperimentModule.experimentManager.getRaidExperiment()}", listed)
    list().getChildAt(0).performClick()
    idle()
}

/** [label]'s text against what [shot] (its window, drawn) shows behind its menu item, at the item's corner: 4.5:1 at least. */
fun readableIn(shot: android.graphics.Bitmap, label: android.widget.TextView): Boolean {
    val at = IntArray(2).also { (label.parent as android.view.View).getLocationInWindow(it) }
    val text = android.graphics.Color.luminance(label.currentTextColor)
    val behind = android.graphics.Color.luminance(shot.getPixel(at[0] + 2, at[1] + 2))
    return (maxOf(text, behind) + 0.05f) / (minOf(text, behind) + 0.05f) >= 4.5f
}
