/*
 * Shows one tab's tasks of a parent ticket as a list under a banner header, switching between the
 * list, a loader and a placeholder as the presenter's view commands arrive. The ticket and tab ids
 * come from the arguments written by newInstance and are bound into this fragment's Toothpick
 * scope under the TicketId and TabId names. The presenter doubles as listener for the rows, the
 * banner and the placeholders, and only showData and showEmptyStub can show the create button.
 */
package com.quararo.ticketsries.internaltickets.list

import android.os.Bundle
import android.os.SystemClock
import android.view.View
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
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TabId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentInternalTicketsListBinding
import toothpick.config.Module

/**
 * One page of the internal tickets screen: the parent ticket's tasks of one tab. The tabs'
 * InternalTicketsHolder comes from the parent fragment's scope.
 */
internal class InternalTicketsListFragment : BaseMvpFragment(R.layout.fragment_internal_tickets_list),
    InternalTicketsListView {

    /**
     * Assigned by the generated presenters binder; the adapter and the banner take it as their
     * listener, so they must not be built before it is set.
     */
    @InjectPresenter
    lateinit var presenter: InternalTicketsListPresenter

    /**
     * Pulls the presenter from this fragment's scope, the scope the injector below fills with the
     * two ids.
     */
    @ProvidePresenter
    fun providePresenter(): InternalTicketsListPresenter = scope.getInstance(InternalTicketsListPresenter::class.java)

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // Both ids are read from the arguments when the scope is built, so the fragment
                // must be created through newInstance.
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java)
                    .withName(TabId::class.java)
                    .toInstance(PrimitiveWrapper(tabId))
            }
        )
    }

    /**
     * Read on first use; a missing id throws from requireArgument, and the cast holds because
     * newInstance stores both ids with putLong.
     */
    private val ticketId: Long by lazy { requireArgument(ARG_TICKET_ID) as Long }

    private val tabId: Long by lazy { requireArgument(ARG_TAB_ID) as Long }

    private val internalTicketsList by bind.stuff { FragmentInternalTicketsListBinding.bind(requireView()) }
    /**
     * The presenter is the delegate's Listener, so row clicks and long presses go straight to it.
     */
    private val internalTicketsAdapter by bind.stuff { InternalTicketsListAdapter(presenter) }
    /**
     * The wrapper lets a header view sit in front of the tickets adapter's items.
     */
    private val wrapperAdapter by bind.stuff {
        WrapperAdapter<RecyclerView.ViewHolder, InternalTicketsListAdapter>(internalTicketsAdapter)
    }
    private val bannerView by bind.stuff { ApplicationBannerView(requireContext()) }
    /**
     * Each show method below passes one of these three views to display.
     */
    private val viewSwitcher by bind.stuff {
        with(internalTicketsList) { ViewSwitcher(listRecycler, loader, placeholder) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner header sits at adapter position 0, above every ticket.
        wrapperAdapter.addHeader(bannerView)
        with(internalTicketsList) {
            listRecycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = wrapperAdapter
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
            // Ignores repeated taps within two seconds.
            createTicketButton.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    // Example: a tap at 10000 ms is stored; one at 11500 ms is 1500 ms later and
                    // ignored; one at 12100 ms is 2100 ms later and goes through. The time is
                    // stored only for accepted taps, so ignored taps do not extend the wait.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onCreateTicketClick()
                }
            })
        }
    }

    override fun showData(data: List<InternalTaskPreviewUi>, isAdditionEnable: Boolean) {
        viewSwitcher.display(internalTicketsList.listRecycler)
        // setGone takes the negated flag, so the button shows only when adding is allowed.
        internalTicketsList.createTicketButton.setGone(!isAdditionEnable)
        internalTicketsAdapter.replaceItems(data)
    }

    /**
     * An empty result still honours isAdditionEnable, unlike showStub and showLoader, which always
     * hide the button.
     */
    override fun showEmptyStub(isAdditionEnable: Boolean) {
        viewSwitcher.display(internalTicketsList.placeholder)
        internalTicketsList.createTicketButton.setGone(!isAdditionEnable)
        internalTicketsList.placeholder.fill(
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

    /**
     * Position 0 is the banner header, so the list scrolls past the first ticket to the very top.
     */
    override fun scrollToTop() {
        internalTicketsList.listRecycler.smoothScrollToPosition(0)
    }

    override fun setApplicationBanner(banner: ApplicationBanner?) {
        // A null banner changes nothing, so a banner set earlier stays; the presenter receives the
        // banner's actions.
        banner?.let { bannerView.setBanner(it, presenter) }
    }

    override fun showStub(error: Throwable) {
        viewSwitcher.display(internalTicketsList.placeholder)
        internalTicketsList.createTicketButton.setGone()
        // Network errors get the network placeholder and all others the service one, both
        // reporting to the presenter.
        if (error.isNetworkError()) {
            internalTicketsList.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            internalTicketsList.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    override fun showLoader() {
        viewSwitcher.display(internalTicketsList.loader)
        internalTicketsList.createTicketButton.setGone()
    }

    /**
     * Null arguments and a missing key both end in the same NullPointerException, naming the key
     * and this class.
     */
    private fun requireArgument(key: String): Any =
        arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")

    companion object {

        private const val ARG_TICKET_ID = "arg:ticket_id"
        private const val ARG_TAB_ID = "arg:tab_id"

        // The one place both ids are put into the arguments; a fragment created any other way
        // throws when its ids are first read.
        fun newInstance(ticketId: Long, tabId: Long): InternalTicketsListFragment =
            InternalTicketsListFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_TICKET_ID, ticketId)
                    putLong(ARG_TAB_ID, tabId)
                }
            }
    }
}
