package me.dravomex.view

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui2.DiffItemCallback

/**
 * [ListAdapter] that diffs items with [areItemsTheSame] and [areContentsTheSame],
 * both comparing with `==` by default.
 */
abstract class BaseRecyclerViewAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    val areItemsTheSame: (T, T) -> Boolean = { old, new -> old == new },
    val areContentsTheSame: (T, T) -> Boolean = { old, new -> old == new },
) :
    ListAdapter<T, VH>(DiffItemCallback<T>(areItemsTheSame, areContentsTheSame))
