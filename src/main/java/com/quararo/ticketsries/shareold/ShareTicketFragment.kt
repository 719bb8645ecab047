/*
 * Share-flow variant of the tickets screen, where the user picks a ticket for documents being
 * shared. Its ShareTicketParams argument supplies the screen type and the document list. The
 * injector module puts both into the scope alongside the all-tickets delegate, the share navigator
 * and a per-scope list holder, and marks the flow as not coming from recommendations. Sorting
 * stays hidden, and the top bar gets share titles and a back button wired to the presenter.
 */
package com.quararo.ticketsries.shareold

import android.os.Bundle
import android.view.View
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.uikit.topbar.setNavigationIconBack
import com.quararo.ticketsries.IsFromRecommendations
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.TicketsShareDocuments
import com.quararo.ticketsries.business.ticket.AllTicketsListDelegate
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.listold.TicketListHolderImpl
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.searchold.TicketsFragment
import com.quararo.ticketsries.share.ShareTicketParams
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.tabsold.TicketsPagerAdapter
import toothpick.config.Module

class ShareTicketFragment : TicketsFragment() {

    override val isSortingAlwaysGone: Boolean = true

    /**
     * Uses the view lifecycle, so it must be created only while a view exists; reading
     * viewLifecycleOwner earlier throws.
     */
    override val ticketsPagerAdapter: TicketsPagerAdapter by bind.stuff {
        TicketsPagerAdapter(
            type = parameters.screenType,
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle
        )
    }

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(TicketsListPresenterDelegate::class.java).to(AllTicketsListDelegate::class.java)
                bind(TicketsListNavigator::class.java).to(ShareListNavigatorImpl::class.java)
                // singletonInScope makes every consumer in this scope share one
                // TicketListHolderImpl.
                bind(TicketListHolder::class.java).to(TicketListHolderImpl::class.java).singletonInScope()
                bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(parameters.screenType)
                // Bound under the raw List type, so consumers must request List with the
                // TicketsShareDocuments name.
                bind(List::class.java).withName(TicketsShareDocuments::class.java).toInstance(parameters.documents)
                bind(PrimitiveWrapper::class.java)
                    .withName(IsFromRecommendations::class.java)
                    .toInstance(PrimitiveWrapper(false))
            }
        )
    }

    /**
     * Throws NullPointerException when the SHARE_DOCUMENTS argument is absent, as happens when the
     * fragment is not created through newInstance.
     */
    private val parameters: ShareTicketParams by lazy {
        (arguments?.get(SHARE_DOCUMENTS_ARG)
            ?: throw NullPointerException("No argument for key [$SHARE_DOCUMENTS_ARG] in ${javaClass.simpleName}")) as ShareTicketParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(topBar) {
            setTitle(R.string.feedback_file_upload_progress)
            setSubtitle(R.string.shows_select_client)
            setNavigationIconBack()
            // Back navigation is routed through the presenter rather than handled by the fragment.
            setOnNavigationClickListener {
                presenter.onBackClick()
            }
        }
    }

    companion object {
        private const val SHARE_DOCUMENTS_ARG = "SHARE_DOCUMENTS"

        fun newInstance(params: ShareTicketParams) = ShareTicketFragment()
            .also {
                it.arguments = Bundle().apply {
                    putParcelable(SHARE_DOCUMENTS_ARG, params)
                }
            }
    }
}
