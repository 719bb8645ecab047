/*
 * Shows a dialog listing a ticket's demands page by page, driven by the presenter through
 * TicketDemandListView callbacks. Each callback becomes an adapter state: items with a banner
 * header, a full-list loader, a placeholder, or a page loader or page error at the list end. The
 * ticket id from the arguments is bound into the injection scope under the TicketId name, and the
 * presenter is resolved from that scope. Scrolling, retry and back actions flow back into the
 * presenter.
 */
package com.quararo.ticketsries.demands

import com.core.stuffs.android.fragment.arg
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.uikit.banner.BannerStyle
import com.veltario.uikit.banner.BannerView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentTicketDemandsListBinding
import toothpick.config.Module

class TicketDemandListFragment : BaseMvpDialogFragment(), TicketDemandListView {

    @InjectPresenter
    lateinit var presenter: TicketDemandListPresenter

    /**
     * Resolved from the fragment's scope, where the injector below binds the ticket id.
     */
    @ProvidePresenter
    fun providePresenter(): TicketDemandListPresenter =
        scope.getInstance(TicketDemandListPresenter::class.java)

    /**
     * Filled from the Long that newInstance puts under TICKET_ID.
     */
    private val ticketId: Long by arg(TICKET_ID)

    private val ticketDemandAdapter: TicketDemandAdapter by bind.stuff { TicketDemandAdapter(presenter) }

    /**
     * Because the lambda calls requireView, it can yield a binding only after onCreateView has
     * returned the inflated layout.
     */
    private val demands: FragmentTicketDemandsListBinding by bind.stuff {
        FragmentTicketDemandsListBinding.bind(requireView())
    }

    /**
     * Asks the presenter for the next page via onEndReached when scrolling nears the end of the
     * adapter's items.
     */
    private val scrollListener: PagingListener by bind.stuff {
        PagingListener(15, ticketDemandAdapter) { presenter.onEndReached() }
    }

    /**
     * Added as the adapter's header in configureRecycler. It is visible alongside loaded demands
     * and hidden while loading or on error.
     */
    private val banner: BannerView by bind.stuff {
        BannerView.make(
            requireContext(),
            BannerStyle.Info,
        ) {
            setText(R.string.demands_create_demands_from_list_of_objects)
            decorateAvatar {
                setDrawable(R.drawable.ic_person_add, ColorDesc.iconNormal)
                setVisible(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_ticket_demands_list, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createStylizedDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        with(demands) {
            topBar.setOnNavigationClickListener {
                presenter.onBackClick()
            }
        }
    }

    override fun showDemands(demands: List<Any>) {
        banner.setVisible()
        ticketDemandAdapter.replaceItems(demands, true)
    }

    override fun showError(error: Throwable) {
        banner.setGone()
        // Network failures get the network placeholder and all other errors get the service one.
        // Both receive the presenter.
        val data = if (error.isNetworkError()) {
            PlaceholderUiData.NetworkError(presenter)
        } else {
            PlaceholderUiData.ServiceError(presenter)
        }
        ticketDemandAdapter.showPlaceholder(data.ui)
    }

    override fun showLoader() {
        banner.setGone()
        ticketDemandAdapter.showLoader()
    }

    override fun showPageLoading() {
        ticketDemandAdapter.showPageLoader()
    }

    override fun hidePageLoading() {
        ticketDemandAdapter.hidePageLoader()
    }

    /**
     * The error row's action is bound to onPageRetryClick, so the presenter decides how to reload
     * the failed page.
     */
    override fun showPageLoadingError() {
        val errorItem = PageLoadingErrorItem(
            getString(R.string.shared_error_has_occurred),
            presenter::onPageRetryClick
        )
        ticketDemandAdapter.showPageLoadingError(errorItem)
    }

    override fun hidePageLoadingError() {
        ticketDemandAdapter.hidePageLoadingError()
    }

    /**
     * The center button triggers the same presenter call as the top bar's navigation button.
     */
    override fun showEmptyView() {
        ticketDemandAdapter.showPlaceholder(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = R.string.demands_not_found_demands,
                imageRes = R.drawable.fashion_not_found,
                centerButtonTextRes = R.string.shared_open_ticket,
                onCenterButtonClick = { presenter.onBackClick() }
            )
        )
    }

    private fun configureRecycler() {
        with(demands.ticketDemandList) {
            adapter = ticketDemandAdapter
            layoutManager = LinearLayoutManager(context)
            // Spacing is limited to the view types of TicketDemandDelegate, with spacing_m between
            // items and on both side edges.
            val itemDecoration = SpacingItemDecoration(
                requireContext(),
                ticketDemandAdapter.getViewTypesByDelegateClass(TicketDemandDelegate::class),
                R.dimen.spacing_m,
                edgeLeft = R.dimen.spacing_m,
                edgeRight = R.dimen.spacing_m
            )
            // The banner goes in as a header, so it takes part in the adapter's list rather than
            // sitting outside the RecyclerView.
            ticketDemandAdapter.addHeader(banner)
            addItemDecoration(itemDecoration)

            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Binds the ticket id into the scope, wrapped in PrimitiveWrapper and named TicketId, so that
     * scope-resolved classes can request it.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(
                PrimitiveWrapper(ticketId)
            )
        })
    }

    companion object {
        private const val TICKET_ID = "TICKET_ID"

        /**
         * Stores ticketId under TICKET_ID, the key the ticketId delegate reads.
         */
        fun newInstance(ticketId: Long) =
            TicketDemandListFragment().apply {
                arguments = Bundle().apply {
                    putLong(TICKET_ID, ticketId)
                }
            }
    }
}
