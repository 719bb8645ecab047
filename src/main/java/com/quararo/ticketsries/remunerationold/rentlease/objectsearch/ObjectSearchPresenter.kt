/*
 * Runs a dialog where the user types an object code, looks that object up for the current ticket,
 * picks one found object and confirms it. Typed text goes into queryRelay, and a code that
 * qualifies starts a lookup whose result is added to rentObjects. The presenter combines
 * rentObjects with the current selection into a list with selection flags and sends it to the
 * view. Confirm broadcasts the selected pair and closes the dialog.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectsearch

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.analytics.remuneration.RemunerationAnalyticEvent
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor
import com.quararo.ticketsries.data.remuneration.rentobject.RentObjectUi
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import network.HttpError

class ObjectSearchPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val remunerationInteractor: RemunerationInteractor,
    private val stubFacade: StubFacade
) : RxMvpPresenter<ObjectSearchView>(), PlaceholderView.Listener, ObjectSearchDelegate.Listener {

    /**
     * Keeps the latest query. getObjectByCode reads its value when called, so a retry uses
     * whatever text is there at that moment.
     */
    private val queryRelay = BehaviorRelay.createDefault(String.empty())
    /**
     * Found objects pile up across lookups in one set, which is changed in place and then sent
     * again. A result equal to one already held is not added twice.
     */
    private val rentObjects = BehaviorRelay.createDefault<MutableSet<RentObjectUi>>(mutableSetOf())
    /**
     * Holds the object id and the rental as a pair. It stays at 0 to 0 until an object is clicked.
     */
    private val selectedObjectIdAndRental = BehaviorRelay.createDefault(0L to 0L)

    init {
        // The start stub is shown here because the combined stream drops its first emission and so
        // never shows an initial state.
        viewState.showStartStub()
        observeQuery()
        observeRentObjects()
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    override fun onStubErrorActionClick() {
        getObjectByCode()
    }

    override fun onObjectClick(objectId: Long, rental: Long) {
        selectedObjectIdAndRental.accept(objectId to rental)
    }

    fun onConfirmButtonClick() {
        val value = selectedObjectIdAndRental.value
        // 5323 is the result key under which the selected object id and rental are delivered
        ResultBroadcasters.sendResult(
            5323,
            value
        )
        dialogRouter.exit()
    }

    fun onCloseClick() = dialogRouter.exit()

    fun onQueryChanged(query: String) {
        queryRelay.accept(query)
    }

    private fun observeQuery() {
        queryRelay.hide()
            .bindSubscriptionAsync {
                val queryAsLong = it.toLongOrNull()
                // A lookup starts only for text longer than four characters that parses as a Long
                // of at least 10000. For example, "12345" searches, while "01234" (which is 1234)
                // or "9999" show the start stub.
                if (it.length > 4 && queryAsLong != null && queryAsLong >= 10000) {
                    getObjectByCode()
                } else {
                    viewState.showStartStub()
                }
            }
    }

    private fun observeRentObjects() {
        // Both relays have defaults, so combineLatest emits at once with an empty set. Skipping
        // that emission stops the empty stub from replacing the start stub. Each later emission
        // marks as selected the objects whose id equals the chosen id.
        Observable.combineLatest(
            rentObjects.hide(),
            selectedObjectIdAndRental.hide(),
            BiFunction<Set<RentObjectUi>, Pair<Long, Long>, List<RentObjectUi>> { remunerations, pair ->
                remunerations
                    .toMutableList()
                    .map { it.copy(isSelected = it.id == pair.first) }
            }
        ).skip(1)
            .bindSubscriptionAsync(
                onNext = { remunerations ->
                    if (remunerations.isNotEmpty()) {
                        viewState.showData(remunerations)
                        // The confirm button stays disabled while no listed object is selected.
                        viewState.setConfirmButtonDisabled(remunerations.none { it.isSelected })
                    } else {
                        viewState.showEmptyStub()
                    }
                }
            )
    }

    private fun getObjectByCode() {
        val ticketId = ticketId.value
        val query = queryRelay.value
        // The loader shows on subscribe. A success sends the success event. Every error is shown,
        // but the error event is sent only when the error is not an HttpError.
        remunerationInteractor.getRentObject(ticketId, query)
            .map { it.toUi() }
            .bindSubscriptionAsync(
                onSuccess = {
                    AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_IL_OBJECT_CODE_SUC)

                    rentObjects.value!!.apply {
                        add(it)
                        rentObjects.accept(this)
                    }
                },
                onError = {
                    if (it !is HttpError) {
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_IL_OBJECT_CODE_ERROR)
                    }

                    viewState.showError(it)
                },
                onSubscribe = { viewState.showLoader() }
            )
    }

    companion object
}
