/*
 * Reuses the tickets search screen for choosing a ticket to share documents into. Its injector
 * binds ShareListNavigatorImpl, so clicking a ticket with documents opens the document-type
 * selector. It also passes the screen type and document list from its arguments as named bindings.
 * The arguments must be set by newInstance before the injector or the pager adapter reads
 * parameters.
 */
package com.quararo.ticketsries.share

import android.os.Bundle
import android.view.View

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.veltario.uikit.topbar.setNavigationIconBack
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.TicketsShareDocuments
import com.quararo.ticketsries.businessspace.ticket.AllTicketsListDelegate
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.TicketListHolderImpl
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.search.TicketsFragment
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.tabs.TicketsPagerAdapter

import toothpick.config.Module

internal class ShareTicketFragment : TicketsFragment() {

    override val injector = ToothpickInjector {
        Module().apply {
            bind(TicketsListPresenterDelegate::class.java).to(AllTicketsListDelegate::class.java)
            bind(TicketsListNavigator::class.java).to(ShareListNavigatorImpl::class.java)
            // singletonInScope makes every injection within this fragment's scope share one
            // TicketListHolderImpl.
            bind(TicketListHolder::class.java).to(TicketListHolderImpl::class.java).singletonInScope()

            bind(ScreenType::class.java)
                .withName(TicketsScreenType::class.java)
                .toInstance(parameters.screenType)
            bind(List::class.java)
                .withName(TicketsShareDocuments::class.java)
                .toInstance(parameters.documents)
        }.also { installModules(it) }
    }

    override val isSortingAlwaysGone = true

    /**
     * Lazily reads the arguments once; a missing key throws, and a value of another type fails the
     * cast.
     */
    private val parameters by lazy {
        (arguments?.get("SHARE_DOCUMENTS")
            ?: throw NullPointerException("No argument for key [SHARE_DOCUMENTS] in ${javaClass.simpleName}")) as ShareTicketParams
    }

    override val ticketsPagerAdapter by bind.stuff {
        // Uses viewLifecycleOwner, which Android only provides while the fragment's view exists,
        // so the adapter must not be created before the view is.
        TicketsPagerAdapter(parameters.screenType, childFragmentManager, viewLifecycleOwner.lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBar.setTitle(R.string.feedback_file_upload_progress)
        topBar.setSubtitle(R.string.shows_select_client)
        topBar.setNavigationIconBack()
        topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    companion object {
        fun newInstance(params: ShareTicketParams) = ShareTicketFragment().apply {
            // The key matches the one that parameters reads.
            arguments = Bundle().apply { putParcelable("SHARE_DOCUMENTS", params) }
        }
    }
}
