/*
 * Shows one queue of a cottage village by loading the village from the repository, turning it into
 * land UI items and picking the item whose queueId equals the injected queue id. Within that queue
 * it keeps only schemas whose offer status is Active or ActiveWithHouse, sorted by mobile price,
 * and pushes them with the queue number to the view. The first load, started from init, also
 * collects the distinct schema types. If there are at least two types, it asks the view to set up
 * a filter. Choosing a filter item stores the label and reloads from the repository, showing only
 * schemas of that type.
 */
package com.mirarel.featuresold.cottagevillage.details

import com.core.models.data.cottagevillage.CottageVillageStatus
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.objectsui.cottagevillageold.queue.detail.BaseCottageVillageQueuePresenter
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.objectsui.di.CottageVillageQueueId
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.cottagevillage.CottageVillageRepository

class CottageVillageQueuePresenter(
        @CottageVillageId private val cottageVillageId: PrimitiveWrapper<Long>,
        @CottageVillageQueueId private val queueId: PrimitiveWrapper<Long>,
        override val schedulers: SchedulersProvider,
        private val resourceManager: ResourceManager,
        private val currencyInteractor: CurrencyInteractor,
        private val dialogRouter: DialogRouter,
        private val cottageVillageRepository: CottageVillageRepository
) : RxMvpPresenter<CottageVillageQueueView>(), BaseCottageVillageQueuePresenter {

    private val id: Long = queueId.value
    private val villageId: Long = cottageVillageId.value
    /**
     * Last label chosen in the filter; it is passed back to the bottom sheet so the sheet can mark
     * the current choice. It starts empty until a filter item is clicked.
     */
    private var selectedItem: String = String.empty()
    /**
     * Filled only on the first load, and only when there are two or more types; otherwise it stays
     * empty.
     */
    private var types: List<String> = emptyList()

    /**
     * Only this call passes needSetupFilter = true, so the filter is set up once and later reloads
     * never replace types.
     */
    init {
        viewState.showLoader()
        loadQueue(needSetupFilter = true)
    }

    override fun onCloseClick() {
        dialogRouter.exit()
    }

    /**
     * A null key clears the type filter, so the reload shows every active schema.
     */
    override fun onFilterItemClick(key: String?, selected: String) {
        selectedItem = selected
        loadQueue(key)
    }

    override fun onFilterClick() {
        viewState.showFilterBottomSheet(types, selectedItem)
    }

    /**
     * Every call fetches the village again rather than reusing earlier data. Errors are only
     * printed, and if items is null or no queue matches, the view gets no call.
     */
    private fun loadQueue(key: String? = null, needSetupFilter: Boolean = false) {

        bindSubscriptionAsync(
                cottageVillageRepository.getById(villageId)
                        .map { it.toLandUi() to it.cityId },
                { (items, cityId) ->
                    if (items != null) {
                        val queue = items.find { it.queueId == this.id }

                        if (queue != null) {
                            // Only schemas that are still on offer, cheapest first
                            val schemas = queue.schemas
                                    ?.sortedBy { it.mobilePrice }
                                    ?.filter {
                                        it.offerStatus == CottageVillageStatus.ActiveWithHouse ||
                                                it.offerStatus == CottageVillageStatus.Active
                                    }
                            // Schemas with a null type are skipped and repeats are removed, so
                            // types A, B and A give the list [A, B].
                            val types = schemas?.mapNotNull { it.type }?.distinct()

                            // For [A, B], size 2 > 1, so the filter is shown on the first load. A
                            // single type, such as [A], shows no filter.
                            if (types != null && types.size > 1 && needSetupFilter) {
                                this.types = types
                                viewState.setupFilter()
                            }

                            // With key "A", only type-A schemas remain, still in price order. Each
                            // schema is converted with the currency looked up from the village's
                            // cityId.
                            viewState.showData(
                                    queue.queueNumber,
                                    (key?.let { schemas?.filter { it.type == key } } ?: schemas)
                                            ?.map {
                                                it.toUi(
                                                        currencyInteractor.getByCityId(cityId),
                                                        resourceManager
                                                )
                                            }
                            )
                        }
                    }
                },
                { it.printStackTrace() }
        )
    }

}
