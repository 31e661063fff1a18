/*
 * Shows the archived conversation list with its own toolbar. It reuses the shared conversation
 * list fragment, turns the banner off and inflates a dedicated layout. It then installs that
 * layout's toolbar as the activity's action bar with an up button and sets the title. The up
 * button is handled in the options callback, which navigates back through the navigation
 * controller.
 */
package me.dravomex.conversation.directmessagelist

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import conversation.ConversationListFragment
import app.databinding.ConversationListBinding
import app.observable.StringResolver.resource as stringDesc
import app.icons.StringIds

public class ArchivedConversationListFragment :
    ConversationListFragment<ConversationListBinding>() {

    val hasToolbar: Boolean = true

    // The archive: its view model loads the archived conversations (the first parameter, isInbox, is false).
    override fun showsBanner(): Boolean = false

    @LayoutRes override fun getLayoutId(): Int = me.pokemate.R.layout.fragment_archived_conversation_list

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without this call the fragment does not receive onOptionsItemSelected, so the home (up)
        // item would not navigate back.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The placeholder view must be a Toolbar, or this cast throws.
        val toolbar = binding.placeholderView as Toolbar
        // If the host is not an AppCompatActivity, the toolbar is not installed as the action bar
        // and shows no up button, but it still gets its title.
        val appCompatActivity = activity as? AppCompatActivity
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar(toolbar)
            val supportActionBar = appCompatActivity.getSupportActionBar()
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true)
                supportActionBar.setDisplayShowHomeEnabled(true)
            }
        }
        toolbar.setTitle(stringDesc(StringIds.archivedConversationsTitle).toString(requireContext()))
    }
}
