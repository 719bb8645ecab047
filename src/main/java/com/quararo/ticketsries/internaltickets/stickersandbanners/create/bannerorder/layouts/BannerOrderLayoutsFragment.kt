/*
 * Shows a dialog with a four-column grid of banner layout photos for one ticket, loaded page by
 * page as the user scrolls. The ticket id goes from newInstance's arguments into this screen's
 * Toothpick scope, and the presenter is taken from that scope. The presenter drives the screen
 * through the view callbacks. showProgress, showItems and the error methods pick the loader, the
 * list or the placeholder. The page-loading methods only change the adapter. The paging scroll
 * listener is attached in onResume and removed in onPause, so paging reacts only while the screen
 * is resumed.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentBannerOrderLayoutsBinding
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts.adapter.SquareBoxPhotoAdapter

import network.HttpError

import toothpick.config.Module

class BannerOrderLayoutsFragment : BaseMvpDialogFragment(), BannerOrdersLayoutsView {

    companion object {
        private const val ARG_TICKET_ID = "TICKET_ID"

        /**
         * The id is stored as a Long under ARG_TICKET_ID, and ticketId reads it back from there.
         */
        fun newInstance(ticketId: Long) = BannerOrderLayoutsFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_TICKET_ID, ticketId)
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: BannerOrdersLayoutsPresenter

    /**
     * If the arguments or the key are missing, the cast gives null and a NullPointerException
     * naming the key and the class is thrown on first access.
     */
    private val ticketId: Long by lazy {
        arguments?.get(ARG_TICKET_ID) as Long?
            ?: throw NullPointerException("No argument for key [$ARG_TICKET_ID] in ${javaClass.simpleName}")
    }

    /**
     * Built from requireView(), so it must not be read before onCreateView has returned the
     * inflated layout.
     */
    private val bannerOrderLayouts by bind.stuff {
        FragmentBannerOrderLayoutsBinding.bind(requireView())
    }

    /**
     * The adapter gets the presenter, so it has to be built after the presenter field has been
     * set.
     */
    private val bannerOrderAdapter by bind.stuff {
        SquareBoxPhotoAdapter(presenter)
    }

    private val pagingListener by bind.stuff {
        // The listener's callback reuses the presenter's page retry handler, the same one the
        // error item calls.
        PagingListener(50, bannerOrderAdapter) {
            presenter.onPageRetryClick()
        }
    }

    /**
     * Every state method below passes one of these three views to display.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            bannerOrderLayouts.loader, bannerOrderLayouts.recycler, bannerOrderLayouts.placeholder
        )
    }

    // Makes the ticket id available to the screen's scope under the TicketId name.
    override val injector: ToothpickInjector = ToothpickInjector {
        // Any lookup of PrimitiveWrapper named by TicketId in this scope receives this screen's
        // id. Building the module reads ticketId, which runs its argument lookup.
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
        })
    }

    @ProvidePresenter
    fun providePresenter(): BannerOrdersLayoutsPresenter {
        // Taken from this fragment's scope, so the presenter's dependencies can include the ticket
        // id bound above.
        return scope.getInstance(BannerOrdersLayoutsPresenter::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_banner_order_layouts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureTopBar()
        configureRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Pairing this with the removal in onPause keeps one registration per resume. Without that
        // removal, each later resume would add the same listener again.
        bannerOrderLayouts.recycler.addOnScrollListener(pagingListener)
    }

    override fun onPause() {
        super.onPause()
        bannerOrderLayouts.recycler.removeOnScrollListener(pagingListener)
    }

    private fun configureTopBar() = with(bannerOrderLayouts.topBar) {
        configureNavIcon(this)
        setOnNavigationClickListener { presenter.onBackClick() }
    }

    private fun configureRecycler() = with(bannerOrderLayouts.recycler) {
        // The grid has four columns.
        layoutManager = GridLayoutManager(requireContext(), 4)
        adapter = bannerOrderAdapter
        addItemDecoration(SquareBoxView.getItemGridDecoration(context))
    }

    /**
     * The checks run in order, so a network error wins over the HTTP check. A null error fails
     * both checks and gets SimpleError. Every variant receives the presenter.
     */
    override fun showError(error: Throwable?) {
        viewSwitcher.display(bannerOrderLayouts.placeholder)
        bannerOrderLayouts.placeholder.fill(
            when {
                error?.isNetworkError() == true ->
                    PlaceholderUiData.NetworkError(presenter)

                error is HttpError && error.isServerError() ->
                    PlaceholderUiData.ServiceError(presenter)

                else ->
                    PlaceholderUiData.SimpleError(presenter)
            }
        )
    }

    /**
     * Used when the catalog has no layouts: it shows a not-found title and image instead of the
     * list.
     */
    override fun showErrorEmpty() {
        viewSwitcher.display(bannerOrderLayouts.placeholder)
        bannerOrderLayouts.placeholder.fill(
            PlaceholderUi(
                titleRes = R.string.stickers_layouts_catalog_not_found,
                imageRes = R.drawable.fashion_search_save
            )
        )
    }

    /**
     * These page methods change only the adapter, so the switcher stays on the list while more
     * pages load.
     */
    override fun showPageLoadingProgress() {
        bannerOrderAdapter.showPageLoader()
    }

    override fun hidePageLoadingProgress() {
        bannerOrderAdapter.hidePageLoader()
    }

    /**
     * The error argument is not read. The item always shows the generic message, and its retry
     * calls the presenter.
     */
    override fun showPageLoadingError(error: Throwable?) {
        bannerOrderAdapter.showPageLoadingError(PageLoadingErrorItem(
            getString(R.string.shared_error_has_occurred),
            presenter::onPageRetryClick
        ))
    }

    override fun hidePageLoadingError() {
        bannerOrderAdapter.hidePageLoadingError()
    }

    /**
     * The list is switched to before the adapter's items are replaced with the given page set.
     */
    override fun showItems(items: List<SquareBoxPhotoElement>) {
        viewSwitcher.display(bannerOrderLayouts.recycler)

        bannerOrderAdapter.replaceItems(items)
    }

    override fun showProgress() {
        viewSwitcher.display(bannerOrderLayouts.loader)
    }

}
