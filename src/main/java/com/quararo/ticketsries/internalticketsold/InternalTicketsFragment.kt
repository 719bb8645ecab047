/*
 * Shows the internal tickets for one ticket id and swaps between a list, a loader and a
 * placeholder as the presenter calls the view methods. newInstance stores the id in the arguments,
 * and the injector binds it into the scope before the presenter is resolved from that scope.
 * onViewCreated attaches the banner header, the recycler setup and the click listeners. Each show
 * method picks one child of the view switcher and sets whether the create button is visible.
 */
package com.quararo.ticketsries.internalticketsold

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.data.internal.InternalTicketUi
import com.quararo.ticketsries.databinding.FragmentInternalTicketsOldBinding
import toothpick.config.Module

internal class InternalTicketsFragment : BaseMvpFragment(), InternalTicketsView {

    @InjectPresenter
    lateinit var presenter: InternalTicketsPresenter

    @ProvidePresenter
    fun providePresenter(): InternalTicketsPresenter = scope.getInstance(InternalTicketsPresenter::class.java)

    /**
     * Building this module reads ticketId, so the id argument must already be in the fragment's
     * arguments when injection runs, as newInstance ensures.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        val module = Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
        }
        installModules(module)
    }

    /**
     * A missing argument throws NullPointerException with the key in the message, and the cast to
     * Long matches the putLong call in newInstance.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(TICKET_ID)
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Calls requireView(), so this must not be read before onCreateView has returned a view.
     */
    private val internalTickets by bind.stuff { FragmentInternalTicketsOldBinding.bind(requireView()) }
    private val internalTicketsAdapter by bind.stuff { InternalTicketsAdapter(presenter) }
    /**
     * The recycler gets this wrapper so the banner can sit above the tickets, while new items go
     * to the inner internalTicketsAdapter.
     */
    private val wrapperAdapter by bind.stuff { WrapperAdapter<RecyclerView.ViewHolder, InternalTicketsAdapter>(internalTicketsAdapter) }
    private val bannerView by bind.stuff { ApplicationBannerView(requireContext()) }
    /**
     * Holds the list, loader and placeholder; display chooses which one of the three the user
     * sees.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(*arrayOf<View>(internalTickets.listRecycler, internalTickets.loader, internalTickets.placeholder))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_internal_tickets_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is added before the wrapper is set as the recycler's adapter.
        wrapperAdapter.addHeader(bannerView)
        internalTickets.apply {
            listRecycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = wrapperAdapter
                setHasFixedSize(true)
                // Gaps are worked out from the inner adapter's view types, with spacing_m between
                // items and at the top and bottom edges.
                addItemDecoration(
                    SpacingItemDecoration(
                        context = requireContext(),
                        viewTypes = internalTicketsAdapter.viewTypes,
                        spacing = R.dimen.spacing_m,
                        edgeTop = R.dimen.spacing_m,
                        edgeBottom = R.dimen.spacing_m
                    )
                )
            }
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            // Ignores repeated taps within two seconds
            createTicketButton.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    // An ignored tap does not update mLastClickTime, so the window counts from the
                    // last accepted tap: taps at 10000 and 11500 ms run once, and one at 12100 ms
                    // runs again.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onCreateTicketClick()
                }
            })
        }
    }

    override fun showData(data: List<InternalTicketUi>, isShowCreateTicket: Boolean) {
        viewSwitcher.display(internalTickets.listRecycler)
        // The button is hidden when isShowCreateTicket is false.
        internalTickets.createTicketButton.setGone(!isShowCreateTicket)
        internalTicketsAdapter.replaceItems(data, true)
    }

    override fun showEmptyStub(isShowCreateTicket: Boolean) {
        // Used when the list is empty; it shows the nothing-found text and image in the
        // placeholder.
        viewSwitcher.display(internalTickets.placeholder)
        internalTickets.createTicketButton.setGone(!isShowCreateTicket)
        internalTickets.placeholder.fill(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = R.string.internal_tickets_not_found,
                imageRes = R.drawable.fashion_ticket_empty
            )
        )
    }

    override fun copyToClipBoard(text: String) {
        requireContext().copyToClipboard(text)
    }

    override fun scrollToTop() {
        internalTickets.listRecycler.smoothScrollToPosition(0)
    }

    /**
     * A null banner changes nothing, so any banner already shown stays.
     */
    override fun setApplicationBanner(banner: ApplicationBanner?) {
        banner?.let { bannerView.setBanner(it, presenter) }
    }

    /**
     * Network errors fill the placeholder with NetworkError and other errors with ServiceError,
     * and both are given the presenter. The create button is hidden in either case.
     */
    override fun showStub(error: Throwable) {
        viewSwitcher.display(internalTickets.placeholder)
        internalTickets.createTicketButton.setGone()
        if (error.isNetworkError()) {
            internalTickets.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            internalTickets.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    /**
     * The create button is hidden while loading and comes back only through showData or
     * showEmptyStub.
     */
    override fun showLoader() {
        viewSwitcher.display(internalTickets.loader)
        internalTickets.createTicketButton.setGone()
    }

    companion object {

        private const val TICKET_ID = "arg:ticket_id"

        /**
         * The id is stored under TICKET_ID, the key the ticketId delegate reads.
         */
        fun newInstance(ticketId: Long): InternalTicketsFragment = InternalTicketsFragment().apply {
            arguments = Bundle().apply { putLong(TICKET_ID, ticketId) }
        }

    }

}
