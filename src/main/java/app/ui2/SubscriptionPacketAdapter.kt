/*
 * Shows SubscriptionPacket items in a RecyclerView through data binding, with one item view model
 * per holder. onCreateViewHolder inflates item_subscription_packet, sizes the item to a column
 * width, and creates a view model with createViewModel. onBindViewHolder then binds the packet at
 * that position into the holder's view model and flushes the binding at once.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import me.dravomex.subscription.packets.SubscriptionPacketItemViewModel
import me.dravomex.view.BaseRecyclerViewAdapter
import me.pokemate.R
import app.databinding.SubscriptionPacketBinding
import subscription.SubscriptionPacket

class SubscriptionPacketAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val layout: (SubscriptionPacket) -> Int,
    private val createViewModel: () -> SubscriptionPacketItemViewModel
): BaseRecyclerViewAdapter<SubscriptionPacket, RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int = layout(getItem(position))

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = (holder as BindingViewHolder<SubscriptionPacketItemViewModel>).let {
        it.viewModel.bind(getItem(position))
        it.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SubscriptionPacketBinding>(inflater, R.layout.item_subscription_packet, parent, false)
        // The width is fixed when the holder is created. With 3 items and a 900px parent, each
        // item is 300px wide; with 6 items it is 225px. A holder that is reused later keeps the
        // width it was given when it was made.
        val columnCount = if (itemCount < 4) 3 else 4

        binding.root.layoutParams = binding.root.layoutParams.also {
            it.width = parent.width / columnCount
        }

        val viewModel = createViewModel().also {
            binding.setViewModel(it)
            binding.lifecycleOwner = lifecycleOwner
        }

        return BindingViewHolder(binding, viewModel)
    }
}
