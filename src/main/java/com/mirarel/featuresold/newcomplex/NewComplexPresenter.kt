/*
 * Drives the screen for one new residential complex and its houses, flats, stories, map and
 * genplan: it loads the complex, pushes that city's currency into a relay, and the relay then
 * fetches the houses in the complex and fills the map. View callbacks mostly send an analytics
 * event and then route through the fragment or dialog router, keyed by the complex id fixed at
 * construction. The mutable fields (city id, share link, address, map markers, characteristics)
 * stay empty until a complex load succeeds, and each reload overwrites them. Result listeners for
 * story updates and video uploads are registered with ResultBroadcasters and removed in onDestroy.
 */
package com.mirarel.featuresold.newcomplex

import android.graphics.Bitmap
import android.net.Uri

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.talmetec.sendToAnalytic
import com.core.models.data.coordinates.LatLng
import com.core.models.data.currency.Currency
import com.core.models.data.estate.ObjectType
import com.core.models.data.estate.objectstories.RealtyClass
import com.core.models.data.estate.objectstories.StoriesType
import com.core.models.data.flat.list.FlatListByNewComplex
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.doOnFirst
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.filepicker.FilePickerListener
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.newhouses.NewHouseFilterInteractor
import com.veltario.filter.newhouses.NewHousesFilter
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.EstateActionType
import com.veltario.models.data.tips.TipType
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.Screens.NewComplexFeaturesListScreen
import com.veltario.objectsui.analytics.BuilderAnalyticEvent
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.analytics.ObjectStoriesAnalyticEvent
import com.veltario.objectsui.builder.BaseBuilderInfoFragment
import com.veltario.objectsui.di.FromSharing
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.di.NewcomplexRealtorId
import com.veltario.objectsui.di.NewhouseIdInNewcomplex
import com.veltario.objectsui.di.UrlFromLink
import com.veltario.objectsui.newcomplex.BaseNewComplexPresenter
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.veltario.objectsui.objectstoriesold.ObjectStoriesDelegate
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.objectsui.toPoint
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.catalogs.stories.CityStoriesInteractor
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.estate.objectstories.ObjectStoriesInteractor
import com.quararo.objects.flat.NewHouseFlatInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.Profile
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.deeplink.DeepLinkAnalyticsEvent
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.features.newcomplex.toUi
import com.mirarel.navigation.Screens

import io.reactivex.Single

import kotlin.random.Random

/**
 * Ids and flags arrive as PrimitiveWrapper values and are read once into plain fields, so they do
 * not change for the life of the presenter.
 */
class NewComplexPresenter(
    override val schedulers: SchedulersProvider,
    @NewComplexId newComplexId: PrimitiveWrapper<Long>,
    @NewhouseIdInNewcomplex newhouseId: PrimitiveWrapper<Long>,
    @UrlFromLink urlFromLink: PrimitiveWrapper<String>,
    @NewcomplexRealtorId realtorId: PrimitiveWrapper<Long>,
    @IsSearchByFilter isSearchByFilter: PrimitiveWrapper<Boolean>,
    @FromSharing fromSharing: PrimitiveWrapper<Boolean>,
    private val newComplexInteractor: NewComplexInteractor,
    private val newHouseFlatInteractor: NewHouseFlatInteractor,
    private val newHouseFilterInteractor: NewHouseFilterInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val currencyInteractor: CurrencyInteractor,
    private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
    private val objectStoriesInteractor: ObjectStoriesInteractor,
    private val dialogRouter: DialogRouter,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val objectsNavigator: ObjectsNavigator,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val stubFacade: StubFacade,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val deniedActionInteractor: DeniedActionCheckerInteractor,
    private val cityStoriesInteractor: CityStoriesInteractor,
    private val screenActionInteractor: ScreenActionInteractor,
    private val tipsInteractor: TipsInteractor
) : RxMvpPresenter<NewComplexView>(), BaseNewComplexPresenter, ObjectStoriesDelegate.Listener, FilePickerListener {

    // Carries the currency of the complex's city; each value triggers a fresh fetch of the houses
    // in the complex. Being a BehaviorRelay, it replays the last currency to a later subscriber.
    private val currencyRelay = BehaviorRelay.create<Currency>()
    // Selection kind shared by the selected-objects observer, the compilation ticket screen and
    // clearing the selection.
    private val objectsType = ObjectType.NewComplexFlat()
    private val id = newComplexId.value
    private val linkNewhouseId: Long = newhouseId.value
    private val urlFromLink = urlFromLink.value
    private val isSearchByFilter = isSearchByFilter.value
    private val fromSharing = fromSharing.value
    private val realtorId: Long = realtorId.value

    // Filled from the loaded complex and stays null until the first load succeeds; onFilesReceive
    // sends 0 in that case.
    private var cityId: Long? = null
    private var linkForSharing: String? = null
    private var newComplexAddress: String = String.empty()
    // Coordinates of the houses from the last non-empty fetch; openMaps picks one of them.
    private var markersMaps: List<LatLng>? = null
    // Characteristics of the loaded complex, indexed by onFeatureCardClick; empty until a load
    // succeeds.
    private var characteristicData: List<NewComplexCharacteristic> = emptyList()

    init {
        // Reloads the whole complex when a story-update result is broadcast, which also pushes the
        // currency again and refetches the houses.
        ResultBroadcasters.setResultListener(RQ_UPDATE_USER_STORIES) { loadNewComplex() }
        loadNewComplex()
        bindSubscriptionAsync(
            currencyRelay
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .flatMapSingle { currency ->
                    val filter = newHouseFilterInteractor.generateRequestFilter(currentFilter, currency)
                    // A failed house fetch becomes an empty list, and the filter below drops it,
                    // so one error neither ends the relay stream nor updates the map.
                    newHouseInNewComplexInteractor
                        .getFromNetwork(id, filter)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.main())
                        .onErrorReturn { emptyList() }
                }
                .filter { it.isNotEmpty() }
                .doOnFirst { newHouses ->
                    val points = newHouses.mapNotNull { house ->
                        house.coordinates?.let { YandexMapPoint(house.id, it.toPoint()) }
                    }
                    // Only houses that have coordinates become map points; if none do, the map is
                    // hidden even though houses exist.
                    if (points.isEmpty()) {
                        viewState.hideMap()
                    } else {
                        viewState.showOnMap(points)
                    }
                    // Caches the fetched houses under the complex id.
                    newHouseInNewComplexInteractor.put(id, newHouses)
                }
                .map { newHouses -> newHouses.map { it.toUi(resourceManager) } },
            { newHouses ->
                markersMaps = newHouses.mapNotNull { house -> house.coordinates }
                // The maps button is shown when there is at least one house coordinate or a
                // non-blank address, the two inputs openMaps passes to OpenMapHelper.
                if (!markersMaps.isNullOrEmpty() || newComplexAddress.isNotBlank()) {
                    viewState.showButtonMaps()
                }
            },
            onError = { viewState.showLoadingError(it) }
        )
        // distinctUntilChanged skips emissions equal to the previous selection; for 3 selected
        // flats the label is formatted with 3, and an empty selection marks the state as not
        // selected.
        bindSubscriptionAsync(
            selectObjectsInteractor
                .observe(objectsType)
                .distinctUntilChanged(),
            {
                viewState.setSelectedFlats(
                    it.isNotEmpty(),
                    resourceManager.getString(R.string.select_objects_newflats_with_param, it.size)
                )
            }
        )
        // Here fromSharing is the constructor wrapper, read as soon as the presenter is created.
        if (fromSharing.value) {
            showStoryUploadedDialog()
        }
    }

    // Recomputed on every access: with search by filter it is the interactor's default filter,
    // otherwise a blank NewHousesFilter, so a change to the stored default shows up on the next
    // read.
    private val currentFilter: NewHousesFilter
        get() = if (isSearchByFilter) newHouseFilterInteractor.getDefault() else NewHousesFilter()

    override fun initDataCharacteristic() {

    }

    // Read from the profile cache each time it is accessed, with no network call.
    internal val profile: Profile
        get() = profileInteractor.getFromCache()

    // Both request codes are removed here, including RQ_VIDEO_GALLERY, which showSingleVideoPicker
    // sets only when the picker is opened.
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(RQ_UPDATE_USER_STORIES)
        ResultBroadcasters.removeResultListener(RQ_VIDEO_GALLERY)
    }

    override fun onFirstViewAttach() {
        // The deep-linked flat is followed only when a link URL was given and the house id is not
        // the -1 value used for "no id".
        if (urlFromLink.isNotBlank() && linkNewhouseId != -1L) {
            followLinkNewhouse()
        }
        super.onFirstViewAttach()
    }

    override fun onStubErrorActionClick() {
        loadNewComplex()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onMarkerCleared() {

    }

    // Without a scheme only the analytics event is sent; the genplan screen gets the passed city
    // id, or the application city when that is null.
    override fun onClickGenplan(newHouse: NewHouseLand?, scheme: String?, cityId: Long?) {
        NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_OPEN.sendToAnalytic()
        scheme?.let {
            fragmentRouter.forward(
                Screens.GenplanScreen(it, id, isSearchByFilter, cityId ?: applicationCityInteractor.getCityId())
            )
        }
    }

    override fun copyText(text: String) {
        viewState.copyToClipboard(text)
        snackBarInteractor.showSnackbarV2(SnackbarData(stringResId = R.string.shared_text_copied))
    }

    override fun onPhotoClick(position: Int, photoUrls: List<String>) {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_IMAGE)
        dialogRouter.forward(Screens.PhotoSliderScreen(photoUrls, position, true))
    }

    override fun onBackClick() {
        fragmentRouter.exit()
    }

    override fun onShareClick(link: String) {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_SHARE)
        viewState.shareLink(link)
    }

    fun onStoriesShareClick() {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_STORIES_JK_SHARE)
        linkForSharing?.let {
            viewState.shareLink(resourceManager.getString(R.string.object_stories_sharing, it))
        }
    }

    override fun onMiniPhotoClick() {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_SELECT_IMAGE)
    }

    override fun onDescriptionClick() {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_SHOW_DESC)
    }

    override fun onShowBuilderInfo(builderId: Long, builderName: String) {
        AnalyticsInteractor.sendEvent(BuilderAnalyticEvent.OPEN_SCREEN_BUILDER)
        fragmentRouter.forward(
            Screens.BuilderScreen(
                BaseBuilderInfoFragment.Arguments(
                    builderId,
                    builderName,
                    newComplexesId = id,
                    isSearchByFilter = isSearchByFilter
                )
            )
        )
    }

    override fun onMapClick() {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_OPEN_MAP)
        // Saves the current filter under the complex id before opening the map screen for that
        // same id.
        newHouseFilterInteractor.put(id, currentFilter)
        objectsNavigator.forwardToNewComplexMap(id, isSearchByFilter)
    }

    override fun onFlatsListClick(roomsCount: Int, newComplexName: String, cityId: Long) {
        fragmentRouter.forward(
            Screens.FlatsListNewComplexScreen(
                FlatListByNewComplex(
                    id,
                    roomsCount,
                    cityId,
                    newComplexName,
                    isSearchByFilter
                )
            )
        )
    }

    override fun forwardToFeaturesList() {
        fragmentRouter.forward(NewComplexFeaturesListScreen(id))
    }

    override fun onSchemeResourceReady(image: Bitmap, list: List<NewHouseLand>) {
        viewState.showScheme(image, list)
    }

    override fun onSchemeLoadFailed() {
        viewState.hideGenplan()
    }

    // Exactly one URL opens that video directly in a dialog; an empty list or several URLs open
    // the video list screen for the complex.
    fun onVideoReviewClick(urls: List<String>) {
        if (urls.size == 1) {
            dialogRouter.forward(Screens.VideoScreen(urls.first()))
        } else {
            fragmentRouter.forward(
                Screens.VideoListScreen(
                    estateClass = EstateClass.NEW_HOUSES,
                    id = id
                )
            )
        }
    }

    // The card id is used directly as an index into characteristicData; nothing happens while that
    // list is empty.
    override fun onFeatureCardClick(id: Int) {
        characteristicData.takeIf { it.isNotEmpty() }?.let { viewState.showFeatureSheet(it[id]) }
    }

    override fun onActionsClick() {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.DISCOUNT_OPEN_JK)
        dialogRouter.forward(
            Screens.ActionsDiscountScreen(
                id
            )
        )
    }

    override fun onProjectDeclarationClick() {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.DECLARATION_OPEN_JK)
        dialogRouter.forward(Screens.ProjectDeclarationScreen(id))
    }

    override fun onStoryClick(id: String) {
        ObjectStoriesAnalyticEvent.STORIES_OBJECT_OPEN_VIEW.sendToAnalytic()
        dialogRouter.forward(Screens.ObjectStoryScreen(id))
    }

    override fun onFilesReceive(uris: List<Uri>) {
        // Only the first picked URI becomes the story source; the story is tagged as a complex
        // story with this complex's id.
        if (uris.isNotEmpty()) {
            dialogRouter.forward(
                Screens.ObjectStoryCreateScreen(
                    ObjectStoriesParams(
                        uri = uris.firstOrNull().toString(),
                        type = StoriesType.JK.value,
                        objectId = id.toString(),
                        realtyClass = RealtyClass.ZASTR_JK.value,
                        cityId = cityId.orZero()
                    )
                )
            )
        }
    }

    fun showSingleVideoPicker() {
        // Registers the upload-result listener each time the picker opens, so a finished upload
        // shows the "story loaded" dialog.
        ResultBroadcasters.setResultListener(RQ_VIDEO_GALLERY) {
            showStoryUploadedDialog()
        }
        ObjectStoriesAnalyticEvent.STORIES_OBJECT_JK.sendToAnalytic()
        viewState.showSingleVideoPicker()
    }

    fun onMediaContent() {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_MEDIA)
        fragmentRouter.forward(Screens.MediaContentScreen(newComplexId = id))
    }

    fun openMaps(type: MapType) {
        // With several markers a random one is chosen, e.g. 3 markers give Random.nextInt(3), an
        // index from 0 to 2. One marker is used as is, and a null or empty list leaves coordinates
        // null, so only the address is available.
        val coordinates = markersMaps?.run {
            when {
                this.size > 1 -> this[Random.nextInt(this.size)]
                this.size == 1 -> this.first()
                else -> null
            }
        }
        val helper = OpenMapHelper(
            coordinates,
            newComplexAddress,
            null,
            type,
            {},
            {},
            {},
            {},
        )
        viewState.openMap(helper)
    }

    fun onSeeOnMapClick() {
        viewState.showMapDialog()
    }

    fun onSelectFlatsClick() {
        val popupItem = listOf(
            SelectPopupItem.SELECTED_NEW_FLATS,
            SelectPopupItem.SEND_SELECTION,
            SelectPopupItem.CLEAR_ALL
        )
        viewState.showSelectedFlatsBottomSheet(
            popupItem.map { it.toSheetItem() }
        )
    }

    // Positions follow the popup order built in onSelectFlatsClick: 0 opens the selected flats, 1
    // the compilation ticket, and any other position clears the selection for this object type.
    fun onPopupItemClick(position: Int) {
        when (position) {
            0 -> {
                fragmentRouter.forward(Screens.SelectedObjectsScreen())
            }
            1 -> fragmentRouter.forward(TicketScreens.CompilationTicketScreen(objectsType.toParcelable()))
            else -> clearSelectObjectList()
        }
    }

    private fun clearSelectObjectList() {
        selectObjectsInteractor.clearByObjectType(objectsType)
    }

    // Progress for both the screen and the scheme is shown before the request; the success branch
    // hides the screen progress, while the scheme's state is left to loadScheme or hideGenplan.
    private fun loadNewComplex() {
        viewState.showProgress()
        viewState.showSchemeProgress()
        val newComplex = newComplexInteractor.getById(id)
        bindSubscriptionAsync(newComplex
            .combineObjectStories()
            .flatMap {
                // When the complex has no city the application city is used for the currency
                // lookup.
                val cityId = it.cityId ?: applicationCityInteractor.getCityId()
                Single.zip(
                    currencyInteractor.singleGetByCityId(cityId),
                    newComplexInteractor.getProjectDeclarationById(id),
                    { currency, projectsDeclaration ->
                        currencyRelay.accept(currency)
                        // The currency is pushed and the characteristics stored inside the zip
                        // combiner, so both happen before the UI model is built, and only when
                        // both the currency and the declaration requests succeed.
                        characteristicData = it.characteristics ?: listOf()
                        it.toUi(projectsDeclaration)
                    })
            }
            .map {
                // Keeps a room group only if it is selected in the current filter or the filter's
                // any() reports nothing selected. For example, with only two rooms chosen, only
                // twoRoomsFlats survives (studios only if isStudio is set); with no selection
                // every group is kept.
                val roomsCount = currentFilter.roomsCount
                it.copy(
                    studioFlats =
                    if (currentFilter.isStudio || !roomsCount.any()) it.studioFlats else null,
                    oneRoomFlats =
                    if (roomsCount.one || !roomsCount.any()) it.oneRoomFlats else null,
                    twoRoomsFlats =
                    if (roomsCount.two || !roomsCount.any()) it.twoRoomsFlats else null,
                    threeRoomsFlats =
                    if (roomsCount.three || !roomsCount.any()) it.threeRoomsFlats else null,
                    fourRoomsFlats =
                    if (roomsCount.four || !roomsCount.any()) it.fourRoomsFlats else null,
                )
            }.sendMetrics(
                EstateAnalyticEvents.ESTATE_METRICS_START_LOADING,
                EstateAnalyticEvents.ESTATE_METRICS_ERROR_LOADING
            ), {
                // Caches share link, address and city id for later clicks before rendering the
                // complex.
                viewState.hideProgress()
                linkForSharing = it.shareLink
                newComplexAddress = it.address
                cityId = it.cityId
                viewState.showNewComplex(it)
                // hideStories is set by combineObjectStories when stories are denied for the
                // complex's city.
                if (it.hideStories) {
                    viewState.hideStories()
                } else {
                    viewState.showStories(it.objectStories.orEmpty(), it.showStoryLoadButton)
                }
                // Without a scheme the genplan is hidden, the same outcome as onSchemeLoadFailed.
                it.scheme?.let { scheme -> viewState.loadScheme(scheme, it.markers) }
                    ?: viewState.hideGenplan()
                // Metro stations are shown only when the list is non-null and non-empty; otherwise
                // the view is not told anything.
                it.metroStations?.takeIf { stations -> stations.isNotEmpty() }?.let { stations ->
                    viewState.showListMetroStation(stations)
                }
            },
            { viewState.showLoadingError(it) }
        )
    }

    // Checks that the flat still exists on the network before opening it; success and failure are
    // both reported to analytics with the link URL.
    private fun followLinkNewhouse() {
        if (linkNewhouseId != -1L) {
            bindSubscriptionAsync(newHouseFlatInteractor.getByIdFromNetwork(linkNewhouseId),
                onSuccess = {
                    AnalyticsInteractor.sendEvent(
                        DeepLinkAnalyticsEvent.LINK_JK_FLAT_SUCCESS,
                        mapOf("url" to urlFromLink)
                    )
                    fragmentRouter.forward(
                        Screens.DetailedFlatScreen(
                            flatId = linkNewhouseId,
                            realtorId = realtorId,
                            isSearchByFilter = isSearchByFilter
                        )
                    )
                },
                onError = { showErrorFollowLink(DeepLinkAnalyticsEvent.LINK_JK_FLAT_ERROR) })
        } else {
            showErrorFollowLink(DeepLinkAnalyticsEvent.LINK_JK_FLAT_ERROR)
        }
    }

    // Sends the given event with the link URL, then shows a one-button dialog saying the apartment
    // is not found.
    private fun showErrorFollowLink(event: BaseAnalyticEvent) {
        AnalyticsInteractor.sendEvent(event, mapOf("url" to urlFromLink))
        dialogRouter.showDialog(
            arguments = DialogFragment.Arguments(
                titleRes = R.string.deeplink_apartment_not_found,
                messageRes = R.string.deeplink_apartment_no_longer_for_sale,
                negativeButtonRes = R.string.shared_understandably
            )
        )
    }

    // The training action is tracked on every call; the tip is shown only when the tips interactor
    // says so, and the scroll listener is disabled either way.
    fun showStoriesTrainingIfNeed() {
        trackShowedTrainingStories()
        bindSubscriptionAsync(tipsInteractor.needShowTip(TipType.ObjectStories), { isNeedShow ->
            if (isNeedShow) {
                viewState.showStoriesTip()
            }
            viewState.disableScrollListener()
        })
    }

    private fun trackShowedTrainingStories() {
        bindSubscriptionAsync(
            screenActionInteractor.trackAction(
                ScreenType.Estate,
                EstateActionType.SHOWED_TRAINING_OBJECT_STORIES
            )
        )
    }

    // Adds story data to the loaded complex and never fails the load because of stories.
    @Suppress("SameParameterValue")
    private fun Single<NewComplex>.combineObjectStories(): Single<NewComplex> {
        return flatMap {
            // A denied stories action for the complex's city (0 when unknown) skips both story
            // requests and marks stories hidden.
            if (deniedActionInteractor.checkDeniedAction(it.cityId.orZero(), DeniedStories.STORIES_JK.key)) {
                Single.just(it.copy(hideStories = true))
            }else{
                // The load button needs a realtor profile and the complex's city among the cities
                // returned for the profile's city. If either request fails, the complex is passed
                // on unchanged, with its stories left as loaded.
                Single.zip(
                    objectStoriesInteractor.getNewComplexStories(id),
                    cityStoriesInteractor.getByCityId(profile.cityId),
                    { storiesResponse, cityStories ->
                        it.copy(
                            showStoryLoadButton = profile.isRealtor && cityStories.contains(it.cityId.orZero()),
                            objectStories = storiesResponse
                        )
                    }
                ).onErrorReturn { _ -> it }
            }
        }
    }

    // Shared by the sharing entry path in init and the video upload result listener.
    private fun showStoryUploadedDialog() {
        dialogRouter.showDialog(
            arguments = DialogFragment.Arguments(
                titleMessage = resourceManager.getString(R.string.object_stories_choose_preview_story_loaded),
                message = resourceManager.getString(R.string.object_stories_choose_preview_appear_later),
                negativeButtonRes = R.string.shared_understandably
            )
        )
    }

    // Request codes used as ResultBroadcasters keys; each set here is removed in onDestroy.
    companion object {
        private const val RQ_UPDATE_USER_STORIES = 1256695
        private const val RQ_VIDEO_GALLERY = 22021401
    }

}
