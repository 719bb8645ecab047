/*
 * Drives the cottage village screen. Construction starts a fetch by id through the search filter
 * interactor, and the result is mapped into a UI model plus a list of feature buttons before both
 * go to the view. Most user actions send an analytic event first and then navigate through the
 * fragment or dialog router, or update the view. The only mutable state is the collapse flag for
 * the feature list. Load errors reach the view's error display, and the stub's error action
 * repeats the same load.
 */
package com.mirarel.features.cottagevillage

import com.talmetec.sendToAnalytic
import com.core.models.data.coordinates.LatLng
import com.core.models.space.data.cottagevillage.card.Characteristic
import com.core.models.space.data.cottagevillage.card.toUi
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.IconValue
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.objectsui.Screens.CottageVillageMapScreen
import com.veltario.objectsui.analytics.CottageVillageAnalyticEvent
import com.veltario.objectsui.cottagevillage.BaseCottageVillagePresenter
import com.veltario.objectsui.cottagevillage.features.CottageVillageFeature
import com.veltario.objectsui.di.CottageVillageId
import com.mirarel.R
import com.mirarel.navigation.Screens.CottageVillageOffers
import com.mirarel.navigation.Screens.CottageVillageQueueScreen
import com.mirarel.navigation.Screens.PhotoSliderScreen

class CottageVillagePresenter(
    @CottageVillageId cottageVillageIdWrapper: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val stubFacade: StubFacade
) :
    RxMvpPresenter<CottageVillageView>(),
    BaseCottageVillagePresenter {

    /**
     * The id is unwrapped once; the factory's unchecked cast means a non-Long wrapper fails here.
     */
    private val cottageVillageId: Long = cottageVillageIdWrapper.value
    /**
     * Starts true, so the first toggleCollapse expands the list and sends the event.
     */
    private var collapsedFeatures = true

    /**
     * Loading starts as soon as the presenter is created; it does not wait for a view.
     */
    init {
        loadCottageVillage()
    }

    private fun loadCottageVillage() {
        searchFilterInteractor.getCottageVillageById(cottageVillageId)
            .map {
                // Pairs the UI model with the characteristic buttons; onSuccess sends the first to
                // showCottageVillage and the second to showCottageFeatures, and the loader is
                // shown on subscribe.
                it.toUi(resourceManager).to(it.getCharacteristics().toElementsUi())
            }.bindSubscriptionAsync(
                onSuccess = {
                    viewState.showCottageVillage(it.first)
                    (viewState as CottageVillageView).showCottageFeatures(it.second)
                },
                onError = {
                    viewState.showError(it)
                    it.printStackTrace()
                },
                onSubscribe = {
                    viewState.showLoader()
                }
            )
    }

    /**
     * Each characteristic becomes one extra-small button with its title and an icon looked up by
     * iconsKey. The buttons have spacing_m side padding and no top or bottom padding.
     */
    private fun List<Characteristic>.toElementsUi(): List<ScreenElement> = map {
        ButtonElement.ExtraSmall(
            textButton = TextValue.Text(it.title),
            textStyleResButton = R.style.Body,
            iconButton = IconValue.IconDrawableRes(CottageVillageFeature.getIconByKey(it.iconsKey)),
            iconButtonColor = ColorDesc.iconNormal,
            iconIsVisible = true,
            paddingTop = R.dimen.spacing_empty,
            paddingLeft = R.dimen.spacing_m,
            paddingBottom = R.dimen.spacing_empty,
            paddingRight = R.dimen.spacing_m
        )
    }

    override fun onBackClick() {
        fragmentRouter.exit()
    }

    override fun onPhotoClick(position: Int, photos: List<String>) {
        dialogRouter.forward(PhotoSliderScreen(photos, position, true))
    }

    /**
     * The resolved strings are compared, not the resource ids, so any titleRes whose text equals
     * the allowed-usage string logs the land-category event. Every other title logs the purpose
     * event.
     */
    override fun onCharacteristicsClick(titleRes: Int, characteristics: List<String>) {
        sendToAnalytic(
            if (resourceManager.getString(titleRes) == resourceManager.getString(
                    R.string.objects_cottage_village_characteristics_allowed_usage
                )
            )
                CottageVillageAnalyticEvent.COTTAGE_VILLAGE_DETAIL_CATEGORY_LAND
            else
                CottageVillageAnalyticEvent.COTTAGE_VILLAGE_DETAIL_PURPOSE
        )
        (viewState as CottageVillageView).showCharacteristics(titleRes, characteristics)
    }

    override fun onShowPromotionsAndInstallments() {
        sendToAnalytic(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_DETAIL_DISCOUNT)
        dialogRouter.forward(CottageVillageOffers(cottageVillageId))
    }

    override fun onQueueClick(id: Long, isSingle: Boolean, numQueue: Int) {
        sendToAnalytic(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_OPEN_QUEUE)
        fragmentRouter.forward(CottageVillageQueueScreen(id, isSingle, numQueue))
    }

    override fun onMapClick(id: Long, name: String, points: List<Pair<String, LatLng>>) {
        sendToAnalytic(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_OPEN_MAP)
        fragmentRouter.forward(CottageVillageMapScreen(id, name, points))
    }

    override fun onShowRealtorInformation(titleRes: Int, information: String) {
        sendToAnalytic(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_DETAIL_SHOW_RIELTOR_INFO)
        viewState.showRealtorInformation(
            titleRes = titleRes,
            information = information
        )
    }

    /**
     * Trace: the flag starts true, the first call sets it false, logs the characteristics event
     * and sends false to the view. A second call sets it true and sends no event.
     */
    override fun toggleCollapse() {
        collapsedFeatures = !collapsedFeatures
        if (!collapsedFeatures) {
            sendToAnalytic(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_DETAIL_CHARACTERISTICS)
        }
        viewState.updateCollapsingButtonState(collapsedFeatures)
    }

    override fun expandDescription() {
        sendToAnalytic(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_SHOW_DESCRIPTION)
    }

    /**
     * Retries the full load, showing the loader again.
     */
    override fun onStubErrorActionClick() {
        loadCottageVillage()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }
}
