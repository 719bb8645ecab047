/*
 * Loads one cottage village's offers at construction, maps them to a UI model and renders either
 * the promotions or the installments segment, as chosen by currentTypeOffer. accept sends a
 * segment analytics event and shows either the empty state or a full list that
 * CottageVillageOffersScreenFactory builds from offersState. Tapping a queue subhead toggles its
 * name in the current segment's expanded set and re-renders the list without a full bind.
 */
package com.veltario.objectsui.cottagevillage.offers

import com.talmetec.sendToAnalytic
import com.core.models.data.control.OfferTypeSegments
import com.core.models.space.data.cottagevillage.offers.CottageVillageQueueOffers
import com.core.models.space.data.cottagevillage.offers.toUi
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.cottagevillage.CottageVillageInteractor
import com.veltario.objectsui.analytics.CottageVillageAnalyticEvent
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.uikit.placeholder.PlaceholderView

class CottageVillageOffersPresenter(
        @CottageVillageId cottageVillageIdWrapper: PrimitiveWrapper<Long>,
        override val schedulers: SchedulersProvider,
        private val cottageVillageInteractor: CottageVillageInteractor,
        private val resourceManager: ResourceManager,
        private val dialogRouter: DialogRouter,
        private val stubFacade: StubFacade
) : RxMvpPresenter<CottageVillageOffersView>(),
        PlaceholderView.Listener,
        CellDelegate.Listener {

    private val cottageVillageId = cottageVillageIdWrapper.value
    /**
     * Set by a failed load and cleared by a successful one. While it is set, segment switches are
     * ignored, so they cannot render offersState over the error.
     */
    private var isErrorLoading = false

    /**
     * Expanded queue names (textQueue values), with one set per segment so each segment keeps its
     * own expansion across switches. Reloads do not clear them.
     */
    private val selectedValuesPromotions = mutableSetOf<String>()
    private val selectedValuesInstallments = mutableSetOf<String>()

    /**
     * Last successfully loaded offers. The expanded sets are merged in only through copy at render
     * time and are never stored back here.
     */
    private var offersState: CottageVillageQueueOffers = CottageVillageQueueOffers()
    private var currentTypeOffer: Int = OfferTypeSegments.STOCK.id

    init {
        loadCottageVillagePromotions()
    }


    /**
     * Only the STOCK id means promotions; any other id is handled as installments.
     */
    private fun isPromotions(): Boolean {
        return currentTypeOffer == OfferTypeSegments.STOCK.id
    }

    override fun onStubErrorActionClick() {
        loadCottageVillagePromotions()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onCellClick(item: CellElement) {
        onItemClick(item)
    }

    override fun onCellRightItemSecondClick(item: CellElement) {
        onItemClick(item)
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun showCottageVillagePromotions(typeOffer: Int) {
        if (!isErrorLoading) {
            currentTypeOffer = typeOffer
            accept()
        }
    }

    /**
     * Only cells with string keys are toggled; the factory keys queue subheads by textQueue. The
     * segment's analytics event is sent on every toggle, whether it expands or collapses.
     */
    private fun onItemClick(item: CellElement) {
        viewState.clearFocus()
        val key = item.key
        if (key is StringScreenElementKey) {
            val data = if (isPromotions()) {
                CottageVillageAnalyticEvent.COTTAGE_VILLAGE_DISCOUNT_PROMOTION_SHOW.sendToAnalytic()
                selectedValuesPromotions
            } else {
                CottageVillageAnalyticEvent.COTTAGE_VILLAGE_DISCOUNT_INSTALLMENT_SHOW.sendToAnalytic()
                selectedValuesInstallments
            }
            toggleSelectionForKey(key.value, data)
        }
    }

    /**
     * On success the flag is cleared, the mapped state is stored and accept renders it. On failure
     * the flag is set and the error is shown, leaving offersState as it was.
     */
    private fun loadCottageVillagePromotions() {
        bindSubscriptionAsync(cottageVillageInteractor.getOffers(cottageVillageId)
                .map { it.toUi(resourceManager) },
                {
                    isErrorLoading = false
                    offersState = it
                    accept()
                },
                {
                    isErrorLoading = true
                    viewState.showError(it)
                    it.printStackTrace()
                },
                {
                    viewState.showProgress()
                })
    }

    /**
     * Flips membership: the set {"A"} toggled with "A" becomes empty and the queue collapses,
     * while toggled with "B" it becomes {"A","B"}. Re-renders with showDataWithoutBind and returns
     * the set.
     */
    private fun toggleSelectionForKey(key: String, data: MutableSet<String>) = data.apply {
        if (contains(key)) remove(key) else add(key)
        if (offersState.isEmpty(isPromotions())) viewState.showEmpty()
        else viewState.showDataWithoutBind(screenElements(this))
    }

    /**
     * The set itself is placed into the copy for the current segment only. The other segment's
     * expanded field keeps offersState's value.
     */
    private fun screenElements(values: MutableSet<String>) =
            if (isPromotions())
                CottageVillageOffersScreenFactory(currentTypeOffer).create(offersState.copy(expandedPromotions = values))
            else
                CottageVillageOffersScreenFactory(currentTypeOffer).create(offersState.copy(expandedInstallments = values))

    private fun accept() {
        if (isPromotions()) {
            CottageVillageAnalyticEvent.COTTAGE_VILLAGE_DISCOUNT_PROMOTION.sendToAnalytic()
        } else {
            CottageVillageAnalyticEvent.COTTAGE_VILLAGE_DISCOUNT_INSTALLMENT.sendToAnalytic()
        }

        if (offersState.isEmpty(isPromotions())) {
            viewState.showEmpty()
        } else {
            viewState.showDataWithBind(
                    if (isPromotions())
                        screenElements(selectedValuesPromotions)
                    else
                        screenElements(selectedValuesInstallments)
            )
        }
    }
}
