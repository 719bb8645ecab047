/*
 * Drives the cottage village land-scheme screen. It loads the village through the repository and
 * converts it into one land UI per queue. All of these go into cottageLandsState, and the one on
 * display goes into state. Each value pushed into state is rendered with its interactive-map lands
 * and its position in the list. Queue clicks switch the value in state, and tapping a land opens
 * its info sheet. A result listener then redraws the map with the selection cleared.
 */
package com.veltario.objectsui.cottagevillage.lands

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.cottagevillage.CottageVillageLandUi
import com.core.models.data.cottagevillage.CottageVillageStatus
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.R
import com.veltario.objectsui.analytics.CottageVillageAnalyticEvent
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.interactivemap.InteractiveLand
import com.veltario.uikit.interactivemap.InteractiveLandStatus
import com.veltario.uikit.interactivemap.InteractiveMapActions
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.jakewharton.rxrelay2.BehaviorRelay

@InjectViewState
class CottageVillageLandPresenter(
    @CottageVillageId private val cottageVillageId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    private val currencyInteractor: CurrencyInteractor,
    cottageVillageRepository: CottageVillageRepository
) : RxMvpPresenter<CottageVillageLandView>(), InteractiveMapActions {

    /**
     * Holds the queue on display. Every accept reaches the view through the subscription set up in
     * init, so re-accepting the same value forces a re-render.
     */
    private val state: BehaviorRelay<CottageVillageLandUi> = BehaviorRelay.create()
    /**
     * Holds every queue in repository order. onQueueClick and the render index both depend on this
     * order.
     */
    private val cottageLandsState: BehaviorRelay<List<CottageVillageLandUi>> = BehaviorRelay.create()

    /**
     * Returns null when the UI has no schemas. Offer statuses other than the four listed map to
     * Undefined. Every land is tagged with this village's id.
     */
    private fun toInteractiveMap(ui: CottageVillageLandUi): List<InteractiveLand>? {
        return ui.schemas?.map { schema ->
            InteractiveLand(
                cottageId = cottageVillageId.value,
                landId = schema.landId,
                landAreaCoords = schema.landCoords,
                isSelect = schema.isSelect,
                status = when (schema.offerStatus) {
                    CottageVillageStatus.Sold -> InteractiveLandStatus.Sold
                    CottageVillageStatus.Booking -> InteractiveLandStatus.Booking
                    CottageVillageStatus.Active -> InteractiveLandStatus.Active
                    CottageVillageStatus.ActiveWithHouse -> InteractiveLandStatus.ActiveWithHouse
                    else -> InteractiveLandStatus.Undefined
                }
            )
        }
    }

    init {
        bindSubscriptionAsync(state.hide()) {
            // The index comes from an equality search, so a UI that is absent from
            // cottageLandsState yields -1.
            viewState.render(it, toInteractiveMap(it).orEmpty(), cottageLandsState.value.indexOf(it))
        }

        // A null or empty conversion result changes neither relay, so nothing is rendered.
        bindSubscriptionAsync(cottageVillageRepository.getById(cottageVillageId.value).map { it.toLandUi() }) {
            it?.firstOrNull()?.let { ui ->
                state.accept(ui)
                cottageLandsState.accept(it)
                // Queue numbers are sent in list order, and onQueueClick matches them back by
                // value.
                viewState.setQueues(cottageLandsState.value.map { landUi -> landUi.queueNumber })
            }
        }
    }

    override fun onLandSelect(cottageId: Long, landId: Long) {
        // The search covers only the queue on display, so lands in other queues are not found.
        val land = state.value.schemas?.find { it.landId == landId }
        if (land != null) {
            // Once the land info sheet reports back, redraw the lands with the selection cleared
            ResultBroadcasters.addResultListener(5553536) {
                ResultBroadcasters.removeResultListener(5553536)
                toInteractiveMap(state.value)?.map { inter ->
                    inter.copy(isSelect = false)
                }?.let { inter ->
                    viewState.renderLands(inter)
                }
            }
            // The title uses the land's position number, or 0 when it is missing.
            viewState.showLandInfo(
                resourceManager.getString(R.string.cottage_village_land_number, land.positionNumber ?: 0),
                land.toInfoUi(resourceManager, currencyInteractor.getByCityId(state.value.cityId))
            )
        }
        // The analytics event is sent even when no matching land was found.
        AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_SCHEMA_OPEN_DATA)
    }

    override fun onDestroy() {
        // Drops any listener still pending so it cannot render into this presenter's view after
        // destruction.
        ResultBroadcasters.removeResultListener(5553536)
        super.onDestroy()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onHelpClick() {
        AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_SCHEMA_OPEN_LEGEND)
        viewState.showLegend()
    }

    fun onQueueClick(queueIndex: Int) {
        AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_SCHEMA_OPEN_FILE)
        // queueIndex is compared with queueNumber, not with a list position. For example, with
        // queues [1, 3], a click on 3 selects list index 1.
        cottageLandsState.value.indexOfFirst {
            it.queueNumber == queueIndex
        }.also {
            state.accept(cottageLandsState.value[it])
        }
    }

    /**
     * Retry closes the alert and re-pushes the current state to trigger a fresh render. The second
     * action only closes the alert.
     */
    fun onCottageVillageLandLoadError() {
        viewState.fillAlert(
            AlertUi.NetworkError(
                {
                    viewState.fillAlert(AlertUi.Empty)
                    state.accept(state.value)
                },
                {
                    viewState.fillAlert(AlertUi.Empty)
                }
            )
        )
    }

}
