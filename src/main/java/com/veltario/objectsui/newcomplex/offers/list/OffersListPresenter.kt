/*
 * Loads the offers of one type for one new complex, maps them to UI models and drives the view
 * through loader, empty, data and error states. Loading starts in the constructor, so each new
 * presenter issues its request before any view is attached, and results reach the view through
 * viewState. The placeholder's error action repeats the same load. Expanding an item sends an
 * analytics event chosen by offer type, and a long click copies text and confirms it with a
 * snackbar.
 */
package com.veltario.objectsui.newcomplex.offers.list

import android.view.View
import com.talmetec.sendToAnalytic
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.mnemonic.newcomplex.OffersType
import com.veltario.objectsui.R
import com.veltario.objectsui.analytics.OffersAnalyticEvent
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.di.OfferTypeId
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.space.newcomplex.NewComplexInteractor

class OffersListPresenter(
    @NewComplexId newComplexId: PrimitiveWrapper<Long>,
    @OfferTypeId typeId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val newComplexInteractor: NewComplexInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val resourceManager: ResourceManager,
    private val stubFacade: StubFacade
) : RxMvpPresenter<OffersListView>(), PlaceholderView.Listener {

    /**
     * Unwrapped once, so each load and retry reuses the same id.
     */
    private val newComplexId: Long = newComplexId.value

    /**
     * Resolved from the raw id at construction, so the type is fixed for this presenter's
     * lifetime.
     */
    private val type: OffersType = OffersType.get(typeId.value)

    init {
        // Runs on construction, so the first load does not wait for a view to attach.
        loadData()
    }

    private fun loadData() {
        // Each item is converted with toUi using resourceManager, and the success, error and
        // loader callbacks are passed in that order.
        newComplexInteractor.getOffers(newComplexId, type)
            .map { list -> list.map { it.toUi(resourceManager) } }
            .bindSubscriptionAsync({
                // An empty list goes to the empty view, never to showData with zero items.
                if (it.isEmpty()) viewState.showEmptyView()
                else viewState.showData(it)
            }, { viewState.showError(it) }, { viewState.showLoader() })
    }

    /**
     * A retry repeats the whole request, including the loader callback.
     */
    override fun onStubErrorActionClick() = loadData()

    override fun onStubActionClick() = stubFacade.onActionClick()

    /**
     * PROMOTION sends the promotion event, and every other type sends the installment event.
     */
    fun onItemExpandClick() {
        (
            if (type == OffersType.PROMOTION) OffersAnalyticEvent.OBJECTS_JK_VIEW_DISCOUNT_PROMOTION_SHOW
            else OffersAnalyticEvent.OBJECTS_JK_VIEW_DISCOUNT_INSTALLMENT_SHOW
        ).sendToAnalytic()
    }

    fun onItemLongClick(view: View, text: String) {
        viewState.copyToClipboard(text)
        // The snackbar goes through snackBarInteractor rather than viewState.
        snackBarInteractor.showSnackbarV2(SnackbarData(main = R.string.shared_text_copied))
    }
}
