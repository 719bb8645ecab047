/*
 * Shows the banner layouts of one ticket page by page and lets the user pick one. A PaginatorV2
 * calls requestPage to fetch pages of 50 from StickersAndBannersInteractor, maps each item to a
 * SquareBoxPhotoElement, and passes loading, data, empty and error states to the view state.
 * Tapping an item registers a listener under PHOTO_SELECT_REQUEST_CODE and opens a photo slider.
 * When the slider sends that code, the item is broadcast under LAYOUT_SELECTED_RESULT_CODE and the
 * dialog closes. onDestroy removes the listener.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts

import android.net.Uri
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.photoslider.PhotoSliderFragment
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import io.reactivex.Single

class BannerOrdersLayoutsPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val stickersInteractor: StickersAndBannersInteractor,
    override val schedulers: SchedulersProvider,
) : RxMvpPresenter<BannerOrdersLayoutsView>(), SquareBoxPhotoDelegate.Listener,
   PlaceholderView.Listener {

    /**
     * The controller keeps whole-list states (showEmptyProgress, showData, showEmptyError,
     * showEmptyView) apart from next-page states, and maps each one to its own view method.
     */
    private val paginator = PaginatorV2(
        requestFactory = this::requestPage,
        viewController = object : PaginatorV2.EmptyViewController<SquareBoxPhotoElement> {
            override fun showEmptyProgress() {
                viewState.showProgress()
            }

            override fun showData(data: List<SquareBoxPhotoElement>) {
                viewState.showItems(data)
            }

            override fun showEmptyError(error: Throwable) {
                viewState.showError(error)
            }

            override fun showEmptyView() {
                viewState.showErrorEmpty()
            }

            override fun showPageLoadingProgress() {
                viewState.showPageLoadingProgress()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoadingProgress()
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError(error)
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }
        }
    )

    /**
     * Loading starts as soon as the presenter is constructed, before any view attaches; the view
     * state records the commands so that a view can receive them when it attaches.
     */
    init {
        paginator.restart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the slider listener registered in onItemClick so that it does not outlive this
        // presenter.
        ResultBroadcasters.removeResultListener(PHOTO_SELECT_REQUEST_CODE)
    }

    /**
     * Retrying from the full-screen error stub restarts pagination instead of retrying a single
     * page.
     */
    override fun onStubErrorActionClick() {
        paginator.restart()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * The listener is registered before navigating, so it is already in place when the slider
     * reports a selection under PHOTO_SELECT_REQUEST_CODE.
     */
    override fun onItemClick(item: SquareBoxPhotoElement) {
        // Once the photo is confirmed in the slider, hand the chosen layout back and close the dialog
        ResultBroadcasters.setResultListener(PHOTO_SELECT_REQUEST_CODE) {
            ResultBroadcasters.sendResult(LAYOUT_SELECTED_RESULT_CODE, item)
            dialogRouter.exit()
        }

        // The slider gets a one-photo list opened at index 0, with a visible action button
        // labelled shared_select; the two booleans in between are passed by position.
        dialogRouter.forward(
            TicketScreens.PhotoSliderScreen(
                PhotoSliderFragment.Arguments(
                    listOf(item.uri.toString()),
                    0,
                    true,
                    false,
                    actionButtonIsVisible = true,
                    buttonTextRes = R.string.shared_select,
                )
            )
        )
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Retries only the next page after a page-level error, so items already shown are kept.
     */
    fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    /**
     * Requests the given page with a fixed size of 50, for example PaginationParams.create(3, 50)
     * for page 3. Each item's localLink is parsed into the element Uri. The work runs on io and
     * results arrive on main, so the paginator's view-state calls happen on the main thread.
     */
    private fun requestPage(page: Int): Single<List<SquareBoxPhotoElement>> {
        return stickersInteractor.getBannerLayouts(ticketId.value, PaginationParams.create(page, 50))
            .map { contents ->
                contents.map {
                    SquareBoxPhotoElement(
                        id = it.id,
                        uri = Uri.parse(it.localLink))
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    /**
     * Keys used with ResultBroadcasters; the screen that receives the chosen layout must listen on
     * the same LAYOUT_SELECTED_RESULT_CODE.
     */
    companion object {
        private const val PHOTO_SELECT_REQUEST_CODE = 2847
        private const val LAYOUT_SELECTED_RESULT_CODE = 11062024
    }
}
