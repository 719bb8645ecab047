/*
 * Edits a ticket's sticker districts in a dialog, starting from DistrictsHolder and saving back
 * there when Done passes validation. Handlers change the one mutable list in districtsRelay in
 * place and re-emit it, and a subscription turns each emission into rows and a sticker total.
 * Picking a district opens SelectorScreen, whose answer returns through a registered result
 * listener.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district

import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictUi
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.ticketsries.StickingDate
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.DistrictsHolder
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.business.sticker.StickingDistrictInteractor
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.sticker.StickingDistrictParams

@InjectViewState
class StickingDistrictPresenter(
    @TicketId private val parentId: PrimitiveWrapper<Long>,
    @StickingDate private val stickingDate: PrimitiveWrapper<ArrayList<String>>,
    private val stickingDistrictInteractor: StickingDistrictInteractor,
    private val districtsHolder: DistrictsHolder,
    private val dialogRouter: DialogRouter,
    private val ticketInteractor: TicketInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<StickingDistrictView>(), StickingDistrictDelegate.Listener {

    /**
     * Holds a mutable copy of the saved districts. Handlers mutate this same list and call accept,
     * so the subscriber in init redraws.
     */
    private val districtsRelay =
        BehaviorRelay.createDefault(districtsHolder.get().toMutableList())
    private var cityId: Long = 0L
    /**
     * Takes the first element of the selector's result list as the district id. Any other shape
     * becomes null and is ignored.
     */
    private val onDistrictSelected = ResultListener {
        onDistrictSelected((it as? List<*>)?.firstOrNull() as Long?)
    }
    /**
     * Id of the row whose district button was last clicked, so that the selector result lands in
     * that row.
     */
    private var changedItemId = 0

    init {
        bindSubscription(
            KeyboardInfoHolder.observe()
                .distinctUntilChanged()
        ) {
            viewState.changeButtonVisibility(it.isOpen)
        }
        // The blank row is added to the relay's own list, so it stays after deletes. isSingleItem
        // is true below two rows, and the total treats a null count as zero: counts 3, null and 5
        // give 8.
        bindSubscriptionAsync(
            districtsRelay.hide().map { list ->
                // an empty list still shows one blank row
                list.also { if (it.isEmpty()) it.add(StickingDistrictUi()) }
                    .map { it.copy(isSingleItem = list.size < 2) }
            }
        ) { districts ->
            viewState.showData(
                districts.sumOf { it.stickerCount.orZero() },
                districts
            )
        }

        // cityId stays 0 until this finishes. A null city on the ticket address or a failed load
        // both fall back to the application city.
        bindSubscriptionAsync(
            ticketInteractor.getTicketFromCache(parentId.value)
                .map { it.address?.cityId }
                .doOnError { cityId = applicationCityInteractor.getCityId() }) {
            cityId = it ?: applicationCityInteractor.getCityId()
        }
        registerResult(onDistrictSelected)
    }

    override fun onDeleteClick(id: Int) {
        val list = districtsRelay.value!!
        list.firstOrNull { it.id == id }?.let {
            list.remove(it)
        }
        districtsRelay.accept(list)
    }

    /**
     * Non-numeric or empty text stores a null count, and the count error is cleared either way.
     */
    override fun onTextFocusChangeListener(id: Int, stickerCount: String) {
        val list = districtsRelay.value!!
        list.firstOrNull { it.id == id }?.let {
            list[list.indexOf(it)] = it.copy(
                stickerCount = stickerCount.toLongOrNull(),
                isStickerCountError = false
            )
        }
        districtsRelay.accept(list)
    }

    /**
     * Passes every row's chosen district id, plus the clicked row's own district as the current
     * choice. The result code ties the answer back to onDistrictSelected.
     */
    override fun onDistrictClick(id: Int) {
        viewState.clearFocus()
        changedItemId = id
        val params = StickingDistrictParams(
            cityId,
            stickingDate.value,
            districtsRelay.value.mapNotNull { it.districtId },
            listOfNotNull(districtsRelay.value.find { it.id == id }?.districtId),
            getResultCodeByListener(onDistrictSelected)
        )
        dialogRouter.forward(SelectorScreen(params))
    }

    override fun onClearDistrictClick(id: Int) {
        viewState.clearFocus()
        val list = districtsRelay.value!!
        list.firstOrNull { it.id == id }?.let {
            list[list.indexOf(it)] = StickingDistrictUi(it.id)
        }
        districtsRelay.accept(list)
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onAddDistrictClick() {
        viewState.clearFocus()
        val list = districtsRelay.value!!
        // The new id is one above the highest, or 1 for an empty list: ids 1 and 3 give 4.
        list.add(StickingDistrictUi(list.maxOfOrNull { it.id }.orZero() + 1))
        districtsRelay.accept(list)
    }

    fun onDoneButtonClick() {
        viewState.clearFocus()
        if (!fieldsIsValid()) return
        districtsHolder.set(districtsRelay.value)
        dialogRouter.exit()
    }

    /**
     * Loads the district from cache and swaps it into the row recorded in changedItemId, keeping
     * that row's id so later clicks still find it. If that row was deleted meanwhile, nothing
     * changes.
     */
    private fun onDistrictSelected(districtId: Long?) {
        if (districtId == null) return
        bindSubscriptionAsync(
            stickingDistrictInteractor.getByIdFromCache(districtId)
                .map { it.toUi() }) {
            districtsRelay.let { relay ->
                val list = relay.value!!
                list.firstOrNull { it.id == changedItemId }?.let { item ->
                    list[list.indexOf(item)] =
                        it.copy(id = item.id)
                }
                relay.accept(list)
            }
        }
    }

    /**
     * Marks errors only if some row fails isNotValidDistrictFields. In that case each row gets a
     * district error for a null or zero district id and a count error from isNotValidStickerCount,
     * and the view scrolls to the first failing row.
     */
    private fun fieldsIsValid(): Boolean {
        var isValid = true
        if (hasErrorsDistricts()) {
            val list = districtsRelay.value!!
            list.forEachIndexed { index, _ ->
                list[index] = list[index].copy(
                    isDistrictError = list[index].districtId.isNullOrZero(),
                    isStickerCountError = list[index].isNotValidStickerCount()
                )
            }
            districtsRelay.accept(list)
            districtsRelay.value?.firstOrNull { it.isNotValidDistrictFields() }
                ?.let {
                    viewState.scrollToError(districtsRelay.value.indexOf(it))
                }
            isValid = false
        }
        return isValid
    }

    private fun hasErrorsDistricts(): Boolean = districtsRelay.value.any { it.isNotValidDistrictFields() }

}
