/*
 * Loads one banner installation task and keeps its screen up to date as the task's comment list
 * changes. Each update goes through four steps: it joins the task with the comment count, adds the
 * currency from the cached ticket, optionally adds the object address, and then builds the list
 * the view shows. handleTaskUi stores the photo links and the banner order task id from each
 * update. The click handlers read these stored values later, so a click has its full effect only
 * after the first update arrives. Loading starts when the presenter is constructed and starts
 * again when the error placeholder is clicked.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation

import com.arellomobile.mvp.InjectViewState
import com.core.models.data.currency.CommonCurrency
import com.core.models.data.mockup.DEFAULT_SPACE_CURRENCY
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.photoslider.PhotoSliderFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoSliderDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTask
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTaskUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.ticketsries.IsFromTicket
import com.quararo.ticketsries.TaskId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation.factory.BannerInstallationTaskFactory
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation.factory.BannerInstallationTaskKeys
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

/**
 * With Moxy's InjectViewState, viewState calls go to the view state supplied by the
 * ViewStateProvider rather than straight to a view.
 */
@InjectViewState
class BannerInstallationTaskPresenter @Inject constructor(
        @TaskId private val taskId: PrimitiveWrapper<Long>,
        @TicketId private val ticketId: PrimitiveWrapper<Long>,
        @IsFromTicket private val isFromTicket: PrimitiveWrapper<Boolean>,
        private val bannersInteractor: StickersAndBannersInteractor,
        private val objectInteractor: ObjectInteractor,
        private val ticketInteractor: TicketInteractor,
        private val applicationCityInteractor: ApplicationCityInteractor,
        private val currenciesInteractor: CurrenciesInteractor,
        private val ticketNavigator: TicketNavigator,
        private val dialogRouter: DialogRouter,
        private val fragmentRouter: FragmentRouter,
        private val resourceManager: ResourceManager,
        private val stubFacade: StubFacade,
        override val schedulers: SchedulersProvider
) : RxMvpPresenter<BannerInstallationTaskView>(),
        CellDelegate.Listener, PlaceholderView.Listener,
        SquareBoxPhotoSliderDelegate.Listener, PeopleCellDelegate.Listener {

    /**
     * Holds the subscription of the load currently running, so a reload can dispose it first and
     * avoid two pipelines pushing data to the same view.
     */
    private var taskDisposable: Disposable? = null
    /**
     * Replaced on every update and passed whole to the photo slider. It stays empty until the
     * first update.
     */
    private var photosUrls: List<String> = emptyList()
    /**
     * Stays null until an update carries an id. While it is null, clicks on the banner order cell
     * do nothing.
     */
    private var bannerOrderTaskId: Long? = null

    init {
        // The load starts at construction, before any view is attached, so its results go through
        // viewState.
        loadBannerInstallationTask()
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    /**
     * A retry reruns the whole load, which disposes the previous subscription.
     */
    override fun onStubErrorActionClick() = loadBannerInstallationTask()

    override fun onCellClick(item: CellElement) {
        // The when has no else branch, so keys other than these three are ignored.
        when (item.key) {
            BannerInstallationTaskKeys.ObjectDescription -> onObjectDescriptionClick()
            BannerInstallationTaskKeys.BannerOrderTask -> onBannerOrderTaskClick()
            BannerInstallationTaskKeys.Comments -> onCommentsClick()
        }
    }

    /**
     * The key is ignored. The slider always opens on the full stored list at the clicked index.
     */
    override fun onPhotoClickListener(key: ScreenElementKey, index: Int) {
        dialogRouter.forward(
                TicketScreens.PhotoSliderScreen(
                        PhotoSliderFragment.Arguments(photosUrls, index, true)
                )
        )
    }

    override fun onPeopleClickListener(item: PeopleCellElement) {
        ticketNavigator.forwardToSpecialistScreen(item.id, item.text.toString())
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    private fun loadBannerInstallationTask() {
        // Ends the previous pipeline, including its live comments stream, before a new one starts.
        taskDisposable?.dispose()

        // Each new comments list is reduced to its size. A new comment therefore re-emits the
        // whole screen, for example when the count goes from 3 to 4.
        val commentsCountObservable = bannersInteractor.observeComments(taskId.value)
                .map { it.size }

        // Converted to an Observable so it can join combineLatest. It emits once.
        val taskObservable = bannersInteractor.getBannerInstallationTask(taskId.value)
                .toObservable()

        // combineLatest waits for both sources and then emits on each new comment count, paired
        // with the single task. The switch operators drop a pending ticket or object lookup when a
        // newer pair arrives, so a stale result never overwrites a newer one.
        val disposable: Observable<BannerInstallationTaskUi> =
                Observables.combineLatest(commentsCountObservable, taskObservable)
                        .switchMapSingle { (commentsCount, task) -> mapTaskWithTicket(commentsCount, task) }
                        .map(::applyCurrencyAndMapToUi)
                        .switchMap(::processTaskForEstate)

        // onSubscribe saves the disposable and shows the loader before any data arrives. An error
        // ends the pipeline and shows an error, and only onStubErrorActionClick restarts it.
        disposable.bindSubscriptionAsync(
                onNext = ::handleTaskUi,
                onError = viewState::showError,
                onSubscribe = {
                    taskDisposable = it
                    viewState.showLoader()
                })
    }

    // The currency comes from the ticket's city or, if the ticket has none, from the application city.
    private fun mapTaskWithTicket(
            commentsCount: Int,
            task: BannerInstallationTask
    ): Single<Triple<Int, BannerInstallationTask, CommonCurrency>> =
            ticketInteractor.getTicketFromCache(ticketId.value).map { ticket ->
                val cityId = ticket.address?.cityId ?: applicationCityInteractor.getCityId()
                Triple(commentsCount, task, currenciesInteractor.getCurrencyByCityId(cityId))
            }

    private fun applyCurrencyAndMapToUi(
            triple: Triple<Int, BannerInstallationTask, CommonCurrency>
    ): BannerInstallationTaskUi {
        val (commentsCount, task, currencyResult) = triple
        // The ticket currency's symbol is tried first, then the default currency's symbol, and
        // then an empty string, so toUi never receives null.
        val currencySymbol = currencyResult.symbol ?: DEFAULT_SPACE_CURRENCY.symbol ?: ""
        val result = task.toUi(resourceManager, currencySymbol)
        // toUi does not get the count, so the count is set on the copy afterwards.
        return result.copy(commentsCount = commentsCount)
    }

    /**
     * This step runs only when the screen was opened from a ticket. It looks up the object by
     * ticketId and uses its address as the description. A missing address leaves objectDescription
     * null.
     */
    private fun processTaskForEstate(taskUi: BannerInstallationTaskUi): Observable<BannerInstallationTaskUi> =
            if (isFromTicket.value) {
                objectInteractor.getById(ticketId.value).map { estate ->
                    taskUi.copy(objectDescription = estate.address?.asString(resourceManager))
                }.toObservable()
            } else Observable.just(taskUi)

    internal fun handleTaskUi(taskUi: BannerInstallationTaskUi) {
        // Kept for the click handlers, which run outside the pipeline.
        bannerOrderTaskId = taskUi.bannerOrderTaskId
        photosUrls = taskUi.attachmentsLinks

        setData(taskUi)
    }

    private fun setData(bannerInstallationTask: BannerInstallationTaskUi) {
        // A new factory is made for each update. The isFromTicket flag is passed in and may change
        // which elements are built.
        val data = BannerInstallationTaskFactory(this.resourceManager, this.isFromTicket.value)
                .create(bannerInstallationTask)
        viewState.showData(data)
    }

    private fun onObjectDescriptionClick() {
        ticketNavigator.forwardToEstateScreen(ticketId.value)
    }

    private fun onBannerOrderTaskClick() {
        // Does nothing while no banner order task id is known.
        bannerOrderTaskId?.let { bannerOrderTaskId: Long ->
            fragmentRouter.forward(
                    TicketScreens.BannerOrderTaskScreen(bannerOrderTaskId, isFromTicket.value)
            )
        }
    }

    private fun onCommentsClick() {
        // Opens the comments for the same taskId whose comments feed the count, so comments added
        // there update this screen through the live stream.
        dialogRouter.forward(
                TicketScreens.StickersAndBannersCommentsScreen(BaseTicketCommentsFragment.Arguments(taskId.value))
        )
    }
}
