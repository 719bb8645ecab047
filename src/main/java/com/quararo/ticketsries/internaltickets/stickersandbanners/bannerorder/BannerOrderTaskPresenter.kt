/*
 * Loads a banner order task with its comment count and a currency symbol, merges them into one UI
 * model and passes the built list elements to the view. A single reactive chain combines the three
 * streams, adds the ticket object's address when needed, then calls setData. taskDisposable is the
 * only mutable state, and it lets a reload cancel the previous chain. Clicks on cells, people rows
 * and photos go to the ticket navigator or the dialog router, and the error placeholder's action
 * reruns the load.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder

import com.core.models.data.mockup.DEFAULT_CURRENCY
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.photoslider.PhotoSliderFragment
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.ticketsries.IsFromTicket
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TaskId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder.factory.BannerOrderTaskFactory
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder.factory.BannerOrderTaskKeys
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables

class BannerOrderTaskPresenter(
    @TaskId private val taskId: PrimitiveWrapper<Long>,
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @IsFromTicket private val isFromTicket: PrimitiveWrapper<Boolean>,
    private val bannersInteractor: StickersAndBannersInteractor,
    private val objectInteractor: ObjectInteractor,
    private val ticketInteractor: TicketInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val ticketNavigator: TicketNavigator,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider
) :
    RxMvpPresenter<BannerOrderTaskView>(), PlaceholderView.Listener, CellDelegate.Listener,
    PeopleCellDelegate.Listener, SquareBoxPhotoDelegate.Listener {

    /**
     * Holds the subscription of the current load so a repeated load can dispose it first; it is
     * set in onSubscribe and never cleared afterwards.
     */
    private var taskDisposable: Disposable? = null

    init {
        // Loading starts as soon as the presenter is built, and results are delivered through
        // viewState.
        loadBannerOrderTask()
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    override fun onStubErrorActionClick() {
        loadBannerOrderTask()
    }

    override fun onCellClick(item: CellElement) {
        // Cells with any other key are ignored, since the when has no else branch.
        when (item.key) {
            BannerOrderTaskKeys.ObjectDescription -> onObjectDescriptionClick()
            BannerOrderTaskKeys.Comments -> onCommentsClick()
        }
    }

    override fun onItemClick(item: SquareBoxPhotoElement) {
        // The slider gets a one-item list, so start index 0 is the only valid position; the header
        // comes from the banners_layout string.
        dialogRouter.forward(
            TicketScreens.PhotoSliderScreen(
                PhotoSliderFragment.Arguments(
                    listOf(item.uri.toString()),
                    0,
                    true,
                    true,
                    false,
                    header = resourceManager.getString(R.string.banners_layout)
                )
            )
        )
    }

    override fun onPeopleClickListener(item: PeopleCellElement) {
        ticketNavigator.forwardToSpecialistScreen(item.id, item.text.toString())
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    private fun loadBannerOrderTask() {
        // Disposing first keeps only one load alive, so a retry does not leave an older chain
        // still feeding setData.
        taskDisposable?.dispose()
        // Emits a new count whenever the comment list stream emits, which refreshes the counter
        // without reloading the task.
        val commentsCountObservable = bannersInteractor.observeComments(taskId.value).map { it.size }
        val bannerOrderTaskObservable = bannersInteractor.getBannerOrderTask(taskId.value, ticketId.value)
            .toObservable()
        // combineLatest waits until all three sources have emitted, then rebuilds the model on
        // each later emission; for example, counts 3 and then 4 yield two models built from the
        // same task and currency symbol.
        val dataObservable =
            Observables
                .combineLatest(
                    commentsCountObservable,
                    bannerOrderTaskObservable,
                    getCurrencySymbol()
                ) { commentsCount, task, currencySymbol ->
                    task
                        .toUi(resourceManager, currencySymbol)
                        .copy(commentsCount = commentsCount)
                }
                .switchMap {
                    // Opened from a ticket: fill in the address of the ticket's object
                    if (isFromTicket.value) {
                        // The ticket id is used as the object id here; switchMap drops an
                        // unfinished lookup when a newer model arrives, and a null address leaves
                        // objectDescription null.
                        objectInteractor.getById(ticketId.value)
                            .map { estate -> it.copy(objectDescription = estate.address?.asString(resourceManager)) }
                            .toObservable()
                    } else {
                        Observable.just<BannerOrderTaskUi>(it)
                    }
                }
        // An error from any source ends the chain and goes to viewState.showError; the loader is
        // shown and the disposable is stored at subscribe time.
        dataObservable.bindSubscriptionAsync(
            ::setData,
            onError = viewState::showError,
            onSubscribe = {
                taskDisposable = it
                viewState.showLoader()
            }
        )
    }

    private fun setData(taskUi: BannerOrderTaskUi) {
        val viewModelElements = BannerOrderTaskFactory(
            resourceManager,
            isFromTicket.value
        ).create(taskUi)
        viewState.showData(viewModelElements)
        viewState.setTopBarSubtitle(taskUi.status)
    }

    private fun onObjectDescriptionClick() {
        // Opens the estate screen by ticket id, the same id used for the address lookup in
        // loadBannerOrderTask.
        ticketNavigator.forwardToEstateScreen(ticketId.value)
    }

    private fun onCommentsClick() {
        dialogRouter.forward(
            TicketScreens.StickersAndBannersCommentsScreen(
                BaseTicketCommentsFragment.Arguments(
                    taskId.value
                )
            )
        )
    }

    private fun getCurrencySymbol(): Observable<String> {
        // Uses the cached ticket's city, or the app's current city when the ticket has no address
        // or city id; a missing symbol falls back to the default currency's symbol, or to an empty
        // string.
        return ticketInteractor.getTicketFromCache(ticketId.value)
            .flatMapObservable { ticket ->
                val cityId = ticket.address?.cityId ?: applicationCityInteractor.getCityId()
                // fromCallable defers the catalog lookup until subscription and emits once, so an
                // exception thrown there reaches onError.
                Observable.fromCallable {
                    currencyInteractor.getByCityId(cityId).symbol ?: DEFAULT_CURRENCY.symbol.orEmpty()
                }
            }
    }
}
