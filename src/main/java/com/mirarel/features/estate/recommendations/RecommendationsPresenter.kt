/*
 * Runs the recommendations screen for one estate. On first attach it reads the estate, turns its
 * realtor window and warning ads into two item lists, and shows them or a placeholder. It reads
 * again when the update holder reports a change for this estate. A retry from an error placeholder
 * first loads the estate by id and then reads it. Item clicks send an analytics event and route to
 * the matching edit or submit screen, and every read result or error goes through showData or
 * showError.
 */
package com.mirarel.features.estate.recommendations

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.Estate
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.estate.EstateInteractor
import com.mirarel.business.analytics.recommendations.RecommendationAnalyticEvent
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.navigation.Screens

class RecommendationsPresenter(
    @EstateObjectId estateObjectId: PrimitiveWrapper<Long>,
    @EstateTicketId estateTicketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val updateEstateHolder: UpdateEstateHolder,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val stubFacade: StubFacade,
    private val estateInteractor: EstateInteractor
) : RxMvpPresenter<RecommendationsView>(), PlaceholderView.Listener {

    /**
     * Unwrapped once here, so the rest of the class uses a plain Long for routing and for
     * interactor calls.
     */
    private val estateObjectId: Long = estateObjectId.value
    private val estateTicketId: Long = estateTicketId.value

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getEstate()
        // skip(1) drops the first state the holder emits, so only later updates can trigger a
        // read. Updates whose id is not estateObjectId are ignored.
        bindSubscriptionAsync(updateEstateHolder.observe().skip(1), { state ->
            if (state.isEqualToEstateId(estateObjectId)) {
                getEstate()
            }
        })
    }

    /**
     * The placeholder's main action is handed to stubFacade and does not reload anything here.
     */
    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * A retry goes through loadEstate rather than getEstate, so the estate is fetched again by
     * loadById before it is read.
     */
    override fun onStubErrorActionClick() {
        loadEstate()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onItemClick(item: RecommendationsItem) {
        // Each branch sends its analytics event before navigating, and every route passes
        // isFromRecommendations = true. Description and Ad open dialogs; Photos and Layouts open
        // fragments.
        when (item.itemType) {
            RecommendationsItemType.Description -> {
                AnalyticsInteractor.sendEvent(RecommendationAnalyticEvent.RECOMEND_OPEN_PARAMS)
                dialogRouter.forward(
                    Screens.EstateCharacteristicsScreen(
                        estateObjectId,
                        estateTicketId,
                        isFromRecommendations = true
                    )
                )
            }
            RecommendationsItemType.Layouts -> {
                AnalyticsInteractor.sendEvent(RecommendationAnalyticEvent.RECOMEND_OPEN_PLANS)
                fragmentRouter.forward(Screens.EstateEditLayoutsScreen(estateObjectId, estateTicketId, isFromRecommendations = true))
            }
            RecommendationsItemType.Photos -> {
                AnalyticsInteractor.sendEvent(RecommendationAnalyticEvent.RECOMEND_OPEN_PHOTOS)
                fragmentRouter.forward(Screens.EstateEditPhotosScreen(estateObjectId, estateTicketId, isFromRecommendations = true))
            }
            is RecommendationsItemType.Ad -> {
                AnalyticsInteractor.sendEvent(RecommendationAnalyticEvent.RECOMEND_OPEN_ADS)
                dialogRouter.forward(Screens.AddSubmitScreen(estateObjectId, fromRecommendations = true))
            }
        }
    }

    /**
     * Shows loading first. When loadById succeeds, getEstate reads the result; an error from
     * loadById goes straight to showError.
     */
    private fun loadEstate() {
        viewState.showLoading()
        bindSubscriptionAsync(
            estateInteractor.loadById(estateObjectId),
            { getEstate() },
            this::showError
        )
    }

    /**
     * getById's value goes to showData and its error to showError. No loading state is shown, so
     * update-triggered reads refresh the screen in place.
     */
    private fun getEstate() {
        bindSubscriptionAsync(estateInteractor.getById(estateObjectId), this::showData, this::showError)
    }

    private fun showData(estate: Estate) {
        // A null realtorWindow or warningsAds gives an empty list. mapNotNull drops any ad whose
        // toRecommendationItem returns null.
        val realtorWindowItem = estate.realtorWindow?.toRecommendationsItems(resourceManager) ?: emptyList()
        val adWindowItems = estate.warningsAds?.mapNotNull { it.toRecommendationItem(resourceManager) } ?: emptyList()

        // The placeholder appears only when both lists are empty. For example, two realtor items
        // and three ads that all map to null still call showData with two items and an empty ad
        // list.
        if (realtorWindowItem.isEmpty() and adWindowItems.isEmpty()) {
            viewState.showPlaceholder(PlaceholderUiData.EmptyRecommendations)
        } else {
            viewState.showData(realtorWindowItem, adWindowItems)
        }
    }

    /**
     * The network check runs before the server check, so an error matching both gets NetworkError.
     * Each placeholder receives this presenter, which implements PlaceholderView.Listener.
     */
    private fun showError(error: Throwable) {
        viewState.showPlaceholder(
            when {
                error.isNetworkError() -> PlaceholderUiData.NetworkError(this)
                error.isServerError() -> PlaceholderUiData.ServiceError(this)
                else -> PlaceholderUiData.SimpleError(this)
            }
        )
    }
}
