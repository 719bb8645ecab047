/*
 * Shows a news item's attachments as a list in a dialog and opens a tapped attachment's file URL.
 * The news id comes from the arguments set by newInstance. It is bound into the fragment's
 * Toothpick scope under the NewsId name, and from there reaches AttachmentsPresenter, which the
 * presenter binder fills in through providePresenter. The presenter pushes AttachmentsListState
 * values to render, which swaps the adapter's items, and back navigation is handed to the
 * presenter.
 */
package com.mirarel.featuresold.news.attachments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.news.NewsAttachment
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentNewsAttachmentsBinding
import com.mirarel.featuresold.news.di.NewsId

import toothpick.config.Module

class AttachmentsFragment : BaseMvpDialogFragment(), AttachmentsView,
    NewsAttachmentsDelegate.Listener {

    companion object {
        private const val EXTRA_IS_NEW_NEWS = "key:is_new_news"

        /**
         * Stores the id under EXTRA_IS_NEW_NEWS, the same key newsId reads back; a fragment built
         * without this argument throws on the first read of newsId.
         */
        fun newInstance(id: Long): AttachmentsFragment = AttachmentsFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRA_IS_NEW_NEWS, id)
            }
        }
    }

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Reading newsId here forces its lazy argument lookup; the NewsId name must match the
            // name the presenter factory asks the scope for.
            bind(PrimitiveWrapper::class.java).withName(NewsId::class.java).toInstance(PrimitiveWrapper(newsId))
        })
    }

    @InjectPresenter
    lateinit var presenter: AttachmentsPresenter

    @ProvidePresenter
    fun providePresenter(): AttachmentsPresenter = scope.getInstance(AttachmentsPresenter::class.java)


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalTheme_Right)
    }

    /**
     * Throws a NullPointerException naming the key when the argument is absent; after the first
     * successful read the value is cached.
     */
    private val newsId: Long by lazy {
        arguments?.get(EXTRA_IS_NEW_NEWS) as Long?
            ?: throw NullPointerException("No argument for key [$EXTRA_IS_NEW_NEWS] in ${javaClass.simpleName}")
    }

    private val attachments: FragmentNewsAttachmentsBinding
            by this.bind.stuff {
                FragmentNewsAttachmentsBinding.bind(requireView())
            }

    private val attachmentsAdapter: NewsAttachmentsAdapter
            by this.bind.stuff {
                NewsAttachmentsAdapter(this)
            }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_news_attachments, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        attachments.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }

        attachments.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = attachmentsAdapter

            // The divider decoration is given the adapter's view types, with the horizontal
            // spacing as both start and end margin.
            addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes = attachmentsAdapter.derivedViewTypes,
                    marginStart = R.dimen.spacing_h,
                    marginEnd = R.dimen.spacing_h,
                )
            )
        }
    }

    override fun render(state: AttachmentsListState) {
        when (state) {
            is AttachmentsListState.Content -> {
                // Each Content state replaces the whole list rather than appending to it.
                attachmentsAdapter.replaceItems(state.attachments)
            }
        }
    }

    // region attachments listener
    override fun onItemClick(item: NewsAttachment) {
        requireContext().tryOpenUrlLink(item.fileUrl)
    }
    // endregion
}
