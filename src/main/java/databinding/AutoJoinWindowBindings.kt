package databinding

// The auto-join window's bindings under the names it imports them by (its layouts' binding classes).
typealias FragmentAutoJoinBinding = app.databinding.AutoJoinBinding
typealias ItemAutoJoinReservationSlotBinding = app.databinding.AutoJoinReservationSlotItemBinding
typealias ViewAutoJoinCoinAmountBinding = app.databinding.AutoJoinItemBinding
typealias ViewAutoJoinDeactivateBinding = app.databinding.AutoJoinBinding3

// bound_recycler_view_full_divider's binding under the name the last-messages window imports
typealias BoundRecyclerViewFullDividerBinding = app.databinding.RecyclerListBinding
