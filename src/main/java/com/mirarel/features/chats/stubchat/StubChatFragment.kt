/*
 * Shows a fixed placeholder screen, an image with a title, under a top bar whose navigation button
 * hands handling to the presenter. The layout is inflated in onCreateView, and the binding is
 * built from requireView(), so it can only be read from onViewCreated onward.
 */
package com.mirarel.features.chats.stubchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.placeholder.PlaceholderUi
import com.mirarel.R
import com.mirarel.databinding.FragmentStubChatBinding

class StubChatFragment : BaseMvpFragment(), StubChatView {

    companion object

    @InjectPresenter
    lateinit var presenter: StubChatPresenter

    /**
     * Moxy calls this to create the presenter, so StubChatPresenter must be resolvable from
     * `scope` at that point.
     */
    @ProvidePresenter
    fun providePresenter(): StubChatPresenter = scope.getInstance(StubChatPresenter::class.java)

    private val stubChat by bind.stuff { FragmentStubChatBinding.bind(requireView()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_stub_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stubChat.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        stubChat.placeholder.fill(
            PlaceholderUi(
                imageRes = R.drawable.fashion_specialist_out,
                titleRes = R.string.chats_with_consultants_in_menu
            )
        )
    }

}
