package app.friendship4

/**
 * The tracker type step as the tracker screen hosts it: CreateFriendshipTrackerTypeSelectorFragment, whose parent
 * listens through TrackerTypeSelectorListener.
 */
class TrackerTypeSelectorFragment : CreateFriendshipTrackerTypeSelectorFragment() {
    /** The parent's listener: the type step's InteractionListener, under the name the parent implements. */
    interface TrackerTypeSelectorListener : InteractionListener
}
