/*
 * Presents one sticker task screen. It combines the task, its live comment count and the user's
 * office currency symbol into a UI model, adds the ticket object's address when opened from a
 * ticket, and passes the result through StickerTaskFactory to the view. Loading starts in init and
 * can restart from the error stub; taskDisposable keeps only the latest subscription alive. Clicks
 * from the cell, photo, people and placeholder delegates lead to dialogs, fragment exit or ticket
 * navigation.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker

import com.arellomobile.mvp.InjectViewState
import com.core.models.data.mockup.DEFAULT_SPACE_CURRENCY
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
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.StickerTaskUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.IsFromTicket
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TaskId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.factory.StickerTaskFactory
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.factory.StickerTaskKeys
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables

@InjectViewState
class StickerTaskPresenter(
    @TaskId private val taskId: PrimitiveWrapper<Long>,
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @IsFromTicket private val isFromTicket: PrimitiveWrapper<Boolean>,

    private val stickersInteractor: StickersAndBannersInteractor,
    private val objectInteractor: ObjectInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
    private val officeInteractor: OfficeSpaceInteractor,
    private val profileInteractor: ProfileInteractorRies,

    private val selectedDistrictsHolder: SelectedDistrictsHolder,

    private val ticketNavigator: TicketNavigator,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<StickerTaskView>(),
    CellDelegate.Listener,
    PlaceholderView.Listener,
    SquareBoxPhotoDelegate.Listener,
    PeopleCellDelegate.Listener {

    /**
     * Holds the subscription of the latest load. loadStickerTask disposes it before starting
     * again, so a retry never leaves two loads emitting into the view.
     */
    private var taskDisposable: Disposable? = null

    /**
     * Loading begins as soon as the presenter is built, before any view attaches, so the first
     * showLoader and showData calls go through viewState.
     */
    init {
        loadStickerTask()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Retrying from the error stub reruns the whole load, which first disposes the previous
     * subscription.
     */
    override fun onStubErrorActionClick() {
        loadStickerTask()
    }

    /**
     * Only the object-description and comments cells react here; any other key falls through the
     * when and does nothing.
     */
    override fun onCellClick(item: CellElement) {
        when (item.key) {
            StickerTaskKeys.ObjectDescription -> onObjectDescriptionClick()
            StickerTaskKeys.Comments -> onCommentsClick()
        }
    }

    override fun onCellRightItemSecondClick(item: CellElement) {
        when (item.key) {
            StickerTaskKeys.DistrictsTitle -> dialogRouter.forward(TicketScreens.SelectedDistrictsScreen())
        }
    }

    /**
     * Opens the slider with just this one photo, so the selected position is always 0.
     */
    override fun onItemClick(item: SquareBoxPhotoElement) {
        dialogRouter.forward(
            TicketScreens.PhotoSliderScreen(
                PhotoSliderFragment.Arguments(
                    listOf(item.uri.toString()),
                    selectedPosition = 0,
                    zoomable = true,
                    header = resourceManager.getString(R.string.stickers_template_ads)
                )
            )
        )
    }

    override fun onPeopleClickListener(item: PeopleCellElement) {
        ticketNavigator.forwardToSpecialistScreen(
            item.id,
            item.text.toString()
        )
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    private fun loadStickerTask() {
        taskDisposable?.dispose()

        // Each list emitted by observeComments is reduced to its size. Because this source feeds
        // combineLatest, every later emission rebuilds the UI model with the new count.
        val commentsCountObserve = stickersInteractor
            .observeComments(taskId.value)
            .map { it.size }

        val taskObserve = stickersInteractor
            .getStickerTask(taskId.value)
            .toObservable()

        val currencySymbolObserve = getCurrencySymbol().toObservable()

        // combineLatest emits nothing until all three sources have emitted once, then reruns the
        // map with the latest value of each. For example, one task and one symbol followed by
        // comment counts 2 and then 3 yield two UI models that differ only in commentsCount.
        val observe = Observables
            .combineLatest(commentsCountObserve, taskObserve, currencySymbolObserve)
            .map { (commentsCount, stickerTask, currencySymbol) ->
                stickerTask.districts?.let {
                    // Non-null districts overwrite the shared holder on every emission; a null
                    // list keeps whatever the holder held before.
                    selectedDistrictsHolder.set(it)
                }

                stickerTask
                    .toUi(resourceManager, currencySymbol = currencySymbol.orEmpty())
                    .copy(commentsCount = commentsCount)
            }
            .switchMap { taskUi ->
                if (isFromTicket.value) {
                    objectInteractor.getById(ticketId.value)
                        .map { taskUi.copy(objectDescription = it.address?.asString(resourceManager)) }
                        .toObservable()
                } else {
                    Observable.just(taskUi)
                }
            }

        // onSubscribe stores the new Disposable for the next reload to dispose and shows the
        // loader. An error from any combined source terminates the stream and goes to showError,
        // after which only onStubErrorActionClick restarts loading.
        bindSubscriptionAsync(
            observable = observe,
            onNext = ::setData,
            onError = viewState::showError,
            onSubscribe = {
                taskDisposable = it
                viewState.showLoader()
            }
        )
    }

    /**
     * Builds display data afresh on each emission and hands the factory the isFromTicket flag
     * along with the model.
     */
    internal fun setData(stickerTask: StickerTaskUi) {
        val data = StickerTaskFactory(resourceManager, isFromTicket.value).create(stickerTask)
        viewState.showData(data)
    }

    private fun onObjectDescriptionClick() {
        ticketNavigator.forwardToEstateScreen(ticketId.value)
    }

    private fun onCommentsClick() {
        dialogRouter.forward(
            TicketScreens.StickersAndBannersCommentsScreen(
                BaseTicketCommentsFragment.Arguments(taskId.value)
            )
        )
    }

    /**
     * The cached profile is read when this method is called, not on subscription. The chain goes
     * from the profile's workAddressId to that office, from the office's currencyId to the
     * currency, and then to its symbol. It falls back to the default currency's symbol when the
     * looked-up symbol is null.
     */
    private fun getCurrencySymbol() = profileInteractor
        .getFromCache()
        .let { profile ->
            officeInteractor.singleGetById(profile.workAddressId)
        }
        .map {
            currenciesInteractor
                .getCurrencyById(it.currencyId)
                .symbol ?: DEFAULT_SPACE_CURRENCY.symbol
        }

}
