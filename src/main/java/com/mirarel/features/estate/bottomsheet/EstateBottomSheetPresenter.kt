/*
 * Loads one estate object by the injected id and moves a bottom sheet view through loader, error
 * and content states. The fetch runs on the io scheduler and maps the object to a preview model
 * priced in its city's currency, then sends the outcome to the view state. Both placeholder
 * buttons repeat the same load. A click on the object closes the dialog and broadcasts its id, and
 * the other list callbacks do nothing.
 */
package com.mirarel.features.estate.bottomsheet

import com.arellomobile.mvp.InjectViewState
import com.core.models.data.currency.Currency
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.di.EstateObjectId
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.mirarel.features.estatelist.delegates.EstateDelegate

/**
 * Презентер отображения объекта
 */
@InjectViewState
class EstateBottomSheetPresenter(

    override val schedulers: SchedulersProvider,

    @EstateObjectId
    private val objectId: PrimitiveWrapper<Long>,

    private val estateInteractor: EstateInteractor,

    private val resourceManager: ResourceManager,

    private val currencyInteractor: CurrencyInteractor,

    private val dialogRouter: DialogRouter

) : RxMvpPresenter<EstateBottomSheetView>(), PlaceholderView.Listener,
    EstateDelegate.Listener {

    init {

        // Loading starts as soon as the presenter is built, without waiting for a view to attach.
        loadEstate()

    }

    override fun onEstateClick(objectId: Long) {

        dialogRouter.exit()
        // The dialog is closed first, and then the clicked id is broadcast under key 3214.
        ResultBroadcasters.sendResult(3214, objectId)

    }

    private fun loadEstate() {

        val single = estateInteractor
            .getById(objectId.value)
            .subscribeOn(schedulers.io())
            .map {
                // The preview is built with both flags off, and the currency is chosen from the
                // object's city.
                it.toPreviewUi(resourceManager, getCurrencyByCityId(it.cityId), false, isCheckable = false)
            }

        single.bindSubscriptionAsync(
            onSuccess = { estate -> viewState.showObject(estate) },
            onError = { viewState.showError() },
            onSubscribe = { viewState.showLoader() }
        )
    }

    private fun getCurrencyByCityId(cityId: String?): Currency =
        currencyInteractor.getByCityId(cityId?.toLongOrNull().orZero())

    override fun onStubErrorActionClick() {

        loadEstate()

    }

    override fun onStubActionClick() {

        loadEstate()

    }

    fun onNegativeButtonClick() {

        dialogRouter.exit()

    }

    override fun onEstateSelect(estateId: Long, isSelect: Boolean) = Unit

    override fun onEstateLongClick(objectId: Long) = Unit

    override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) = Unit

    companion object
}
