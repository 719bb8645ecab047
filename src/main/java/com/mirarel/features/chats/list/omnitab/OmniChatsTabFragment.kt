/*
 * A chats tab that reuses the shared chat-list base fragment and takes its presenter from the DI
 * scope. It replaces the empty-list view with a placeholder aimed at chats with consultants. The
 * presenter decides when that empty state is shown.
 */
package com.mirarel.features.chats.list.omnitab

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.uikit.placeholder.PlaceholderUi
import com.mirarel.R
import com.mirarel.features.chats.list.BaseChatTabFragment
import com.mirarel.features.chats.list.BaseChatTabPresenter

class OmniChatsTabFragment : BaseChatTabFragment() {

    companion object {
        fun newInstance() = OmniChatsTabFragment()
    }

    @InjectPresenter
    override lateinit var presenter: BaseChatTabPresenter

    @ProvidePresenter
    fun providePresenter(): BaseChatTabPresenter {
        return scope.getInstance(OmniChatsTabPresenter::class.java)
    }

    override fun showEmptyChats(withStartChat: Boolean) {
        with(chatsBinding) {
            // The view switcher is moved to the placeholder before the placeholder is filled, so
            // the placeholder is the visible child.
            viewSwitcher.display(placeholder)
            placeholder.fill(
                PlaceholderUi(
                    titleRes = R.string.shared_nothing_found,
                    textRes = R.string.you_city_have_not_chats_with_consultants,
                    imageRes = R.drawable.fashion_empty_inbox
                )
            )
        }
    }
}
