/*
 * Shows chat search results. The presenter pushes a ChatSearchListState into render, which picks
 * the loader, the result list or a placeholder. Tapping a message card sends that message's id
 * back to the presenter. The adapter and the view switcher are built from the bound views.
 */
package com.mirarel.features.chats.search.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUi
import com.quararo.chatriesui.chats.adapter.ChatsAdapter
import com.quararo.chatriesui.chats.adapter.elements.ChatType
import com.mirarel.R
import com.mirarel.databinding.FragmentChatSearchListBinding

class ChatSearchListFragment : BaseMvpFragment(R.layout.fragment_chat_search_list), ChatSearchListView {

    companion object {
        fun newInstance() = ChatSearchListFragment()
    }

    @InjectPresenter
    lateinit var presenter: ChatSearchListPresenter

    @ProvidePresenter
    fun providePresenter(): ChatSearchListPresenter = scope.getInstance(ChatSearchListPresenter::class.java)

    private val binding by bind.stuff { FragmentChatSearchListBinding.bind(requireView()) }

    private val chatsAdapter by bind.stuff {
        ChatsAdapter(object : ChatsAdapter.Listener {
            // The chat type reported by the card is dropped, and only the id reaches the
            // presenter.
            override fun onMessageCardClick(id: Long, chatType: ChatType) = presenter.onMessageClick(id)
        })
    }

    /**
     * render chooses among these three views through this one switcher.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(binding.placeholder, binding.recycler, binding.loader)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.apply {
            adapter = chatsAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun render(state: ChatSearchListState) {
        when (state) {
            ChatSearchListState.Loading -> viewSwitcher.display(binding.loader)
            is ChatSearchListState.Content -> {
                viewSwitcher.display(binding.recycler)
                chatsAdapter.replaceItems(state.items, true)
            }
            // Both empty and failed results use the placeholder view. No results shows a title
            // only, and an error shows both a title and a text.
            ChatSearchListState.NothingFound -> showPlaceholder(PlaceholderUi(titleRes = R.string.shared_nothing_found))
            ChatSearchListState.Error -> showPlaceholder(
                PlaceholderUi(titleRes = R.string.shared_error, textRes = R.string.shared_something_went_wrong)
            )
        }
    }

    private fun showPlaceholder(ui: PlaceholderUi) {
        viewSwitcher.display(binding.placeholder)
        // The placeholder is shown first and then filled with the given texts.
        binding.placeholder.fill(ui)
    }
}
