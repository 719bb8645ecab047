/*
 * Sets up the search screen. The injector binds one ChatSearchQueryHolder in this fragment's
 * scope, and the presenter is taken from that same scope. onViewCreated wires the top bar's search
 * field to the presenter. It then places a single page holding ChatSearchListFragment under the
 * top bar, with the tab strip hidden.
 */
package com.mirarel.features.chats.search

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.quararo.chatriesui.chats.chatslist.ChatSearchQueryHolder
import com.mirarel.R
import com.mirarel.databinding.FragmentChatSearchBinding
import com.mirarel.features.chats.search.list.ChatSearchListFragment
import toothpick.config.Module

/**
 * Search over the chats' messages: the top bar's query feeds the result list below it, which
 * shares this scope's ChatSearchQueryHolder.
 */
class ChatSearchFragment : BaseMvpFragment(R.layout.fragment_chat_search), ChatSearchView {

    companion object {
        fun newInstance() = ChatSearchFragment()
    }

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // The holder is a single object in this scope, so each lookup through the scope
            // returns that one instance rather than a new one.
            bindSingletonInScope(ChatSearchQueryHolder::class)
        })
    }

    @InjectPresenter
    lateinit var presenter: ChatSearchPresenter

    @ProvidePresenter
    fun providePresenter(): ChatSearchPresenter = scope.getInstance(ChatSearchPresenter::class.java)

    /**
     * The binding reads requireView, so it must not be used before the view exists.
     */
    private val binding by bind.stuff { FragmentChatSearchBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.topBar) {
            setSearchNavigationIcon(R.drawable.ic_arrow_back_ios, ColorDesc.iconTool)
            setOnSearchNavigationClickListener { presenter.onBackClick() }
            // Clearing sets the text to empty, which fires afterTextChanged below and sends an
            // empty query to the presenter.
            setSearchItems(TopBarItem.ClearSearchIcon { search.setText(String.empty()) })
            // The keyboard action requests focus on the root view, which takes focus away from the
            // search field.
            onSearchKeyboardClick = { requireView().requestFocus() }
            search.addTextChangedListener(object : EmptyTextWatcher() {
                override fun afterTextChanged(s: Editable?) = presenter.onQueryChanged(s.toString())
            })
            changeMode(TopBarMode.SEARCH)
        }

        with(binding.tabLayout) {
            setAdapter(object : FragmentStateAdapter(this@ChatSearchFragment) {
                override fun getItemCount(): Int = 1
                override fun createFragment(position: Int): Fragment = ChatSearchListFragment.newInstance()
            })
            // The adapter has only one page, so the tabs are hidden.
            setTabsVisibility(false)
        }
    }
}
