package app.databinding

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import me.pokemate.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProcessedLayoutBindingTest {
    @Test
    fun bindingFindsItsViewsInTheProcessedLayout() {
        val root = LayoutInflater.from(ApplicationProvider.getApplicationContext())
            .inflate(R.layout.bound_recycler_view_no_divider, null)

        val binding = RecyclerListBinding4(null, root)
        binding.executePendingBindings()

        assertSame(root, binding.recyclerView)
        assertSame(root, root.findViewById(R.id.recyclerView))
        assertFalse(binding.hasPendingBindings())
    }
}
