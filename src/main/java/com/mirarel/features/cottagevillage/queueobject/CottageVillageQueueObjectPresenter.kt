/*
 * Loads one cottage village queue object by id, maps it to UI data and pushes it to the view
 * through Moxy's view state. A failure instead shows a network or service error placeholder. The
 * presenter is also the placeholder's listener, so the retry action on that placeholder reloads.
 * The remaining methods handle the user's navigation: going back, opening a photo slider and
 * opening the parent village card.
 */
package com.mirarel.features.cottagevillage.queueobject

import androidx.annotation.VisibleForTesting
import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.cottagevillage.CottageVillageInteractor
import com.veltario.objectsui.analytics.CottageVillageAnalyticEvent
import com.veltario.objectsui.di.CottageVillageQueueItemId
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.mirarel.navigation.Screens.CottageVillageScreen
import com.mirarel.navigation.Screens.PhotoSliderScreen
import javax.inject.Inject

@InjectViewState
class CottageVillageQueueObjectPresenter @Inject constructor(
    @CottageVillageQueueItemId cottageVillageQueueItemIdWrapper: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val cottageVillageInteractor: CottageVillageInteractor,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val stubFacade: StubFacade
): RxMvpPresenter<CottageVillageQueueObjectView>(), PlaceholderView.Listener {

    /**
     * The id is read once at construction and reused for every load and retry.
     */
    private val cottageVillageQueueItemId = cottageVillageQueueItemIdWrapper.value

    /**
     * Loading starts as soon as the presenter is built, before any view attaches; the view state
     * queues the resulting commands until a view is there to receive them.
     */
    init {
        loadCottageVillageQueueObject()
    }

    /**
     * Called from the error placeholder, which gets this presenter as its listener in
     * handleLoadingError.
     */
    override fun onStubErrorActionClick() {
        loadCottageVillageQueueObject()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick(){
        fragmentRouter.exit()
    }

    /**
     * The slider opens as a dialog, not a fragment, with zoom on and the tapped photo selected.
     */
    fun onPhotoClick(position: Int, photos: List<String>) {
        dialogRouter.forward(
            PhotoSliderScreen(
                photosUrls = photos,
                zoomable = true,
                selectedPosition = position
            )
        )
    }

    /**
     * The analytic event is sent before navigation, so it fires even if forwarding does nothing.
     */
    fun onShowCottageVillageCard(id: Long) {
        CottageVillageAnalyticEvent.COTTAGE_VILLAGE_QUEUEOBJECT_OPEN_VILLAGE.sendToAnalytic()
        fragmentRouter.forward(CottageVillageScreen(
            cottageVillageId = id
        ))
    }

    /**
     * Only records analytics; expanding the text is left to the view.
     */
    fun expandDescription(){
        CottageVillageAnalyticEvent.COTTAGE_VILLAGE_QUEUEOBJECT_SHOW_DESC.sendToAnalytic()
    }

    /**
     * showLoader runs on subscribe, so each load and each retry replaces whatever the view showed
     * before with the loader until the result or the error arrives.
     */
    private fun loadCottageVillageQueueObject() {
        bindSubscriptionAsync(
            single = cottageVillageInteractor.getQueueObject(cottageVillageQueueItemId)
                .map { it.toUi(resourceManager) },

            onSuccess = { queueObjectUi -> viewState.showCottageVillageQueueObject(queueObjectUi) },
            onError = ::handleLoadingError,
            onSubscribe = { viewState.showLoader()}
        )
    }


    /**
     * A network error gives the NetworkError placeholder, and any other throwable gives
     * ServiceError.
     */
    @VisibleForTesting
    fun handleLoadingError(error: Throwable) {
        val placeholderData = if (error.isNetworkError()) {
            PlaceholderUiData.NetworkError(this)
        } else {
            PlaceholderUiData.ServiceError(this)
        }

        viewState.fillErrorPlaceholder(placeholderData)
    }

}
