package databinding

// The gym channel's bindings under the names its screen imports.
typealias FragmentGymChannelBinding = app.databinding.GymChannelBinding
typealias ViewConversationContentBinding = app.databinding.ViewConversationContentBinding
