/*
 * Drives the new-complex detail screen. On creation it starts three loads: the complex with its
 * offers count, its characteristics, and its per-building map points. Once the complex arrives it
 * loads stories and pushes each result to the view. The address, city id, share link and
 * characteristics are kept in fields so later click handlers can navigate, share or open maps with
 * them, and they hold empty defaults until the first load succeeds. Stories go through a
 * BehaviorRelay that carries Loading, Content, Failure or None to the view on the main thread.
 * Most click handlers send an analytics event and then forward through the fragment or dialog
 * router.
 */
package com.mirarel.features.newcomplex

import android.graphics.Bitmap
import android.net.Uri

import com.talmetec.AnalyticsInteractor.sendEvent
import com.talmetec.BaseAnalyticEvent
import com.talmetec.sendToAnalytic
import com.core.models.data.coordinates.LatLng
import com.core.models.data.estate.ObjectType
import com.core.models.data.estate.objectstories.StoriesType
import com.core.models.data.flat.list.FlatListByNewComplex
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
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
import com.veltario.coreandroid.recycler.toFeatureCardElement
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.space.newhouses.NewHouseFilterInteractor
import com.veltario.filter.space.newhouses.NewHousesFilter
import com.veltario.models.data.address.EMPTY_SPACE_OFFICE
import com.veltario.models.data.estate.objectstories.ObjectStories
import com.veltario.models.data.estate.objectstories.RealtyClass
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.EstateActionType
import com.veltario.models.data.tips.TipType
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.toPoint
import com.veltario.objectsui.analytics.BuilderAnalyticEvent
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.analytics.ObjectStoriesAnalyticEvent
import com.veltario.objectsui.analytics.VideoAnalyticsEvents
import com.veltario.objectsui.builder.BaseBuilderInfoFragment
import com.veltario.objectsui.di.FromSharing
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.di.NewcomplexRealtorId
import com.veltario.objectsui.di.NewhouseIdInNewcomplex
import com.veltario.objectsui.di.UrlFromLink
import com.veltario.objectsui.newcomplex.BaseNewComplexPresenter
import com.veltario.objectsui.objectstories.ObjectStoriesDelegate
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.catalogs.stories.CityStoriesInteractor
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.space.flat.NewHouseFlatInteractor
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.objects.space.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.objects.space.objectstories.ObjectStoriesInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.profile.ries.data.UserRole
import com.quararo.profile.ries.dataspace.Profile
import com.quararo.ticketsries.navigation.TicketScreens
import com.dorroro.profile.core.space.ProfileInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.deeplink.DeepLinkAnalyticsEvent
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.navigation.Screens

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import kotlin.random.Random

/**
 * Presenter for the new-complex screen. The injected PrimitiveWrapper arguments are unwrapped once
 * into private fields, so the screen's ids, link and flags stay fixed for the presenter's
 * lifetime.
 */
class NewComplexPresenter(
    override val schedulers: SchedulersProvider,
    @NewComplexId
    newComplexId: PrimitiveWrapper<Long>,
    @NewhouseIdInNewcomplex
    newhouseId: PrimitiveWrapper<Long>,
    @UrlFromLink
    urlFromLink: PrimitiveWrapper<String>,
    @NewcomplexRealtorId
    realtorId: PrimitiveWrapper<Long>,
    @IsSearchByFilter
    isSearchByFilter: PrimitiveWrapper<Boolean>,
    @FromSharing
    fromSharing: PrimitiveWrapper<Boolean>,
    private val newComplexInteractor: NewComplexInteractor,
    private val newHouseFlatInteractor: NewHouseFlatInteractor,
    private val newHouseFilterInteractor: NewHouseFilterInteractor,
    private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
    private val objectStoriesInteractor: ObjectStoriesInteractor,
    private val profileInteractor: ProfileInteractor<Profile>,
    private val dialogRouter: DialogRouter,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val relatedCitiesInteractor: RelatedCitiesInteractor,
    private val deniedActionInteractor: DeniedActionCheckerInteractor,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val objectsNavigator: ObjectsNavigator,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val stubFacade: StubFacade,
    private val screenActionInteractor: ScreenActionInteractor,
    private val tipsInteractor: TipsInteractor,
    private val cityStoriesInteractor: CityStoriesInteractor,
    private val currencyInteractor: CurrenciesInteractor,
    private val officeInteractor: OfficeSpaceInteractor,
) : RxMvpPresenter<NewComplexView>(), BaseNewComplexPresenter, ObjectStoriesDelegate.Listener,
    FilePickerListener {

    // Complex id passed to the characteristics, map-points and complex requests and to most
    // screens opened from here.
    private val id = newComplexId.value

    // Flat id from a deep link, where -1 means there is no flat to open. Both onFirstViewAttach
    // and followLinkNewhouse check for that value.
    private val linkNewhouseId = newhouseId.value

    // Deep-link URL, sent as the "url" argument of the deep-link analytics events. A blank value
    // stops onFirstViewAttach from following the link.
    private val urlFromLink = urlFromLink.value

    // When true, requests use the interactor's default filter instead of an empty one (see
    // currentFilter). The flag is also passed on to the screens opened from here.
    private val isSearchByFilter = isSearchByFilter.value

    // Used only when opening the detailed flat screen from the deep link.
    private val realtorId = realtorId.value

    // Selection key for this screen: selected ids are observed, cleared and sent to the
    // compilation ticket under this object type.
    private val objectsType: ObjectType.NewComplexFlat = ObjectType.NewComplexFlat()

    // Points that openMaps chooses from. When this is null or empty, OpenMapHelper gets no marker
    // and only the address.
    private var markersMaps: List<LatLng>? = null

    // City of the loaded complex, null until loadNewComplex succeeds. Until then, builder
    // navigation falls back to the application city and story upload sends 0.
    private var cityId: Long? = null

    // Holds the latest stories state. As a BehaviorRelay it replays the last value to a new
    // subscriber, so the subscription made in init after loadNewComplex does not miss a state.
    private val storiesState: BehaviorRelay<StoriesState> = BehaviorRelay.create()

    // Address of the loaded complex, empty until it loads. Both the map-points callback and the
    // complex callback need it non-blank before showing the maps button.
    private var newComplexAddress: String = String.empty()

    // Set once the map-points request succeeds, even when it returns no points. Together with
    // newComplexAddress it decides which of the two callbacks shows the maps button.
    private var isMapPointsLoaded: Boolean = false

    // Characteristics in the order they were loaded, kept so onFeatureCardClick can index into
    // them. Empty until initDataCharacteristic succeeds.
    private var characteristicData: List<NewComplexCharacteristic> = emptyList()

    // Read from the profile cache on each access, so role and city reflect the cache at the moment
    // loadStories uses them.
    private val profile: Profile
        get() = profileInteractor.getFromCache()

    // Share link of the loaded complex. While it is null, onStoriesShareClick only sends its
    // event.
    private var linkForSharing: String? = null

    // Recomputed on every access. With isSearchByFilter it reads the interactor's current default,
    // otherwise it starts from an empty NewHousesFilter, so each request and onMapClick see the
    // filter as it is at that moment.
    private val currentFilter: NewHousesFilter
        get() =
            if (isSearchByFilter) {
                newHouseFilterInteractor.getDefault()
            } else {
                NewHousesFilter()
            }

    // Registers the reload listener before the first load, starts loading, and then subscribes to
    // selection and stories.
    init {
        // reload the complex when a story result arrives
        ResultBroadcasters.setResultListener(resultCode = 1256695) {
            loadNewComplex()
        }

        loadNewComplex()

        // distinctUntilChanged skips re-rendering the selection bar when the same id list is
        // emitted again.
        selectObjectsInteractor.observe(objectsType)
            .distinctUntilChanged()
            .bindSubscriptionAsync(::setSelectedObjects)

        subscribeStoriesData()
        // When the screen is opened with the sharing flag, the story-uploaded dialog is shown
        // right away.
        if (fromSharing.value) showStoryUploadedDialog()
    }

    private fun subscribeStoriesData() {
        // Values may be accepted on the thread of the stories request, so rendering is moved to
        // the main scheduler.
        storiesState.observeOn(schedulers.main())
            .bindSubscriptionAsync(viewState::renderStories)
    }

    private fun setSelectedObjects(selectedIds: List<Long>) {
        // Example: ids [5, 9] pass true and the string formatted with 2. An empty list passes
        // false and a count of 0.
        viewState.setSelectedFlats(
            selectedIds.isNotEmpty(),
            resourceManager.getString(
                R.string.select_objects_newflats_with_param,
                selectedIds.size
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes both listeners this presenter may register: the reload one from init and the
        // upload one from showSingleVideoPicker. Removal runs even if the picker was never opened.
        with(ResultBroadcasters) {
            removeResultListener(1256695)
            removeResultListener(22021401)
        }
    }

    override fun onFirstViewAttach() {
        // The link is followed only when there is both a URL and a flat id, and this happens
        // before super.onFirstViewAttach runs.
        if (urlFromLink.isNotBlank() && linkNewhouseId != -1L) {
            followLinkNewhouse()
        }
        super.onFirstViewAttach()
    }

    // Retrying from the error stub repeats the whole load, including characteristics and map
    // points.
    override fun onStubErrorActionClick() {
        loadNewComplex()
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    override fun onMarkerCleared() = Unit

    override fun onClickGenplan(
        newHouse: NewHouseLand?,
        scheme: String?,
        cityId: Long?,
    ) {
        sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_OPEN)

        // Falls back to the application city when the caller passes none.
        val newCityId = cityId ?: applicationCityInteractor.getCityId()

        // Without a scheme nothing opens, even though the analytics event above has already been
        // sent.
        if (scheme != null) {
            fragmentRouter.forward(
                Screens.GenplanScreen(
                scheme,
                id,
                isSearchByFilter,
                cityId = newCityId
            )
            )
        }
    }

    override fun onSchemeResourceReady(
        image: Bitmap,
        list: List<NewHouseLand>,
    ) = Unit

    override fun onSchemeLoadFailed() = Unit

    override fun onPhotoClick(
        position: Int,
        photoUrls: List<String>,
    ) {
        sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_IMAGE)
        dialogRouter.forward(
            Screens.PhotoSliderScreen(
                photosUrls = photoUrls,
                selectedPosition = position,
                zoomable = true
            )
        )
    }

    override fun onBackClick() {
        fragmentRouter.exit()
    }

    override fun copyText(text: String) {
        viewState.copyToClipboard(text)
        // The text is copied first, and the snackbar only confirms it.
        snackBarInteractor.showSnackbarV2(
            SnackbarData(textRes = com.mirarel.R.string.shared_text_copied)
        )
    }

    override fun onShareClick(link: String) {
        sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_SHARE)
        viewState.shareLink(link)
    }

    override fun onMiniPhotoClick() {
        sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_SELECT_IMAGE)
    }

    override fun onDescriptionClick() {
        sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_SHOW_DESC)
    }

    override fun onShowBuilderInfo(
        builderId: Long,
        builderName: String,
    ) {
        sendEvent(BuilderAnalyticEvent.OPEN_SCREEN_BUILDER)

        // The builder screen gets the loaded complex's city, or the application city if the
        // complex has not loaded yet.
        fragmentRouter.forward(
            Screens.BuilderScreen(
                BaseBuilderInfoFragment.Arguments(
                    id = builderId,
                    title = builderName,
                    newComplexesId = this.id,
                    isSearchByFilter = isSearchByFilter,
                    cityId = cityId ?: applicationCityInteractor.getCityId()
                )
            )
        )
    }

    override fun onMapClick() {
        sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_OPEN_MAP)
        // Stores the current filter under this complex id before the navigation call, so it is in
        // place when the map screen is forwarded.
        newHouseFilterInteractor.put(id, currentFilter)
        objectsNavigator.forwardToNewComplexMap(
            newComplexId = id,
            isSearchByFilter = isSearchByFilter
        )
    }

    override fun onFlatsListClick(
        roomsCount: Int,
        newComplexName: String,
        cityId: Long,
    ) {
        sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_OPEN_FLAT)
        // Uses the caller's cityId rather than the cityId field.
        fragmentRouter.forward(
            Screens.FlatsListNewComplexScreen(
                FlatListByNewComplex(
                    newComplexId = id,
                    roomsCount = roomsCount,
                    cityId = cityId,
                    newComplexName = newComplexName,
                    isSearchByFilter = isSearchByFilter
                )
            )
        )
    }

    override fun forwardToFeaturesList() {
        sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_CHARS_OPEN)
        fragmentRouter.forward(
            com.veltario.objectsui.Screens.NewComplexFeaturesListScreen(id = id)
        )
    }

    fun onVideoReviewClick(urls: List<String>) {
        // Exactly one URL plays directly in a dialog. An empty or longer list opens the video list
        // for this complex, with no analytics event.
        if (urls.size == 1) {
            sendEvent(VideoAnalyticsEvents.JK_VIDEO_OPEN)
            dialogRouter.forward(Screens.VideoScreen(url = urls.first()))
        } else {
            fragmentRouter.forward(
                Screens.VideoListScreen(
                    estateClass = EstateClass.NEW_HOUSES,
                    id = id,
                )
            )
        }
    }

    override fun onFeatureCardClick(id: Int) {
        sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_CHARS_SLIDER_SHOW)

        // Nothing opens until characteristics have loaded. The card id is then used as an index
        // into characteristicData, which initDataCharacteristic stores before converting the list
        // to cards.
        val data = characteristicData.takeIf { it.isNotEmpty() } ?: return
        viewState.showFeatureSheet(data[id])
    }

    override fun onActionsClick() {
        sendEvent(NewComplexAnalyticsEvent.DISCOUNT_OPEN_JK)
        dialogRouter.forward(Screens.ActionsDiscountScreen(id = id))
    }

    override fun onProjectDeclarationClick() {
        sendEvent(NewComplexAnalyticsEvent.DECLARATION_OPEN_JK)
        dialogRouter.forward(Screens.ProjectDeclarationScreen(id = id))
    }

    override fun onStoryClick(id: String) {
        ObjectStoriesAnalyticEvent.STORIES_OBJECT_OPEN_VIEW.sendToAnalytic()
        dialogRouter.forward(Screens.ObjectStoryScreen(id = id))
    }

    override fun onFilesReceive(uris: List<Uri>) {
        // Only the first picked file becomes the story. cityId.orZero() sends 0 if the complex has
        // not loaded yet.
        val story = uris.firstOrNull()
        dialogRouter.forward(
            Screens.ObjectStoryCreateScreen(
                params = ObjectStoriesParams(
                    uri = story.toString(),
                    type = StoriesType.JK.value,
                    objectId = id.toString(),
                    realtyClass = RealtyClass.ZASTR_JK.value,
                    cityId = cityId.orZero(),
                )
            )
        )
    }

    fun onStoriesShareClick() {
        sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_STORIES_JK_SHARE)
        linkForSharing?.let {
            viewState.shareLink(resourceManager.getString(R.string.object_stories_sharing, it))
        }
    }

    fun onMediaContent() {
        sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_MEDIA)
        fragmentRouter.forward(Screens.MediaContentScreen(id))
    }

    fun openMaps(type: MapType) {
        val markers = markersMaps
        // Example: with three markers Random.nextInt(3) picks one of indices 0 to 2, a single
        // marker is taken as is, and a null or empty list passes no marker.
        val marker = when {
            markers == null -> null
            markers.size > 1 -> markers.get(Random.nextInt(markers.size))
            markers.size == 1 -> markers.first()
            else -> null
        }
        val mapHelper = OpenMapHelper(
            marker,
            newComplexAddress,
            null,
            type,
            onYandexClick = {
                sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_OPEN_MAP_Y)
            },
            onGisClick = {
                sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_OPEN_MAP_GIS)
            },
            onGoogleClick = {
                sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_OPEN_MAP_G)
            },
            onRosreestrClick = { }
        )
        viewState.openMap(mapHelper)
    }

    fun onSeeOnMapClick() {
        sendEvent(EstateAnalyticEvent.SHOW_STATUS_SHOW_MAPS)
        viewState.showMapDialog()
    }

    fun onSelectFlatsClick() {
        // The item order defines the positions that onPopupItemClick handles: 0 is the selected
        // list, 1 sends the selection, 2 clears all.
        viewState.showSelectedFlatsBottomSheet(
            items = listOf(
                SelectPopupItem.SELECTED_NEW_FLATS,
                SelectPopupItem.SEND_SELECTION,
                SelectPopupItem.CLEAR_ALL,
            ).map(transform = SelectPopupItem::toSheetItem)
        )
    }

    fun onPopupItemClick(position: Int) {
        // Positions follow the list built in onSelectFlatsClick. Any position other than 0 or 1
        // clears the selection.
        when (position) {
            0 -> {
                sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_LIST)
                fragmentRouter.forward(
                    Screens.SelectedObjectsScreen()
                )
            }

            1 -> {
                sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_PODBOR)
                fragmentRouter.forward(TicketScreens.CompilationTicketScreen(objectsType.toParcelable()))
            }

            else -> {
                sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_CLEAR_ALL)
                clearSelectObjectList()
            }
        }
    }

    fun showSingleVideoPicker() {
        // request code of the generated original media result
        ResultBroadcasters.setResultListener(22021401) {
            showStoryUploadedDialog()
        }
        ObjectStoriesAnalyticEvent.STORIES_OBJECT_JK.sendToAnalytic()
        viewState.showSingleVideoPicker()
    }

    // Decides whether stories can be shown for the complex's city. If they can, it combines the
    // complex's stories, the profile city's story cities and the complex office into one
    // StoriesState.
    fun loadStories(newComplex: NewComplex) {
        // This local shadows the cityId field and holds the related city id, not the complex's own
        // city. A null city skips the denial check and counts as allowed.
        val cityId = newComplex.cityId?.toLong()?.let(relatedCitiesInteractor::getBySpaceId)
        val isDenied = cityId?.let {
            deniedActionInteractor.checkDeniedAction(
                cityId = it,
                deniedAction = DeniedStories.STORIES_JK.key
            )
        }.orFalse()

        // When stories are denied, the state becomes None and no request is made.
        if (isDenied) {
            storiesState.accept(StoriesState.None)
            return
        } else {
            // Deferred so the profile city is read from the cache only when the zip subscribes. A
            // profile city with no related id yields an empty list instead of a request.
            val analogCityStoriesRxSingle = Single.defer {
                val newComplexCityRelatedId = relatedCitiesInteractor
                    .getBySpaceId(spaceId = profile.cityId)
                when (newComplexCityRelatedId) {
                    null -> Single.just(emptyList())
                    else -> cityStoriesInteractor.getByCityId(newComplexCityRelatedId)
                }
            }
            // A complex without an office uses EMPTY_SPACE_OFFICE, which the zip recognises by its
            // officeId.
            val officeRxSingle = newComplex.officeId?.let {
                officeInteractor.singleGetById(officeId = it)
            } ?: Single.just(EMPTY_SPACE_OFFICE)

            // All three requests must succeed to produce Content, and an error from any of them
            // becomes Failure carrying the complex. Loading is pushed on subscription, before any
            // result.
            Singles.zip(
                objectStoriesInteractor.getNewComplexStories(
                    id = newComplex.id,
                ).map { stories ->
                    stories.map(ObjectStories::toUi)
                },
                analogCityStoriesRxSingle,
                officeRxSingle
            ) { objectStoriesList, analogCityStories, officeSpace ->
                val isRealtorOrManager =
                    profile.getUserRole(false) in listOf(UserRole.REALTOR, UserRole.MANAGER)
                // True only when the complex has a real office whose city maps to a related id
                // found in the story city list. Example: an office city related to 42 with the
                // list [42, 7] gives true, while the empty office gives false.
                val isOfficeCityWithStories = relatedCitiesInteractor.getBySpaceId(officeSpace.cityId)
                    .takeIf {
                        officeSpace.officeId != EMPTY_SPACE_OFFICE.officeId
                    }
                    ?.let { analogCityStories.contains(it.toLong()) }
                    .orFalse()
                // Example: a MANAGER with a matching office gets showLoadButton = true, while any
                // other role with the same office gets false.
                val isCurrentCity = isRealtorOrManager && isOfficeCityWithStories
                StoriesState.Content(
                    data = objectStoriesList ?: emptyList(),
                    showLoadButton = isCurrentCity
                ) as StoriesState
            }.onErrorReturn {
                StoriesState.Failure(newComplex = newComplex)
            }.bindSubscriptionAsync(
                onSuccess = storiesState::accept,
                onSubscribe = { storiesState.accept(StoriesState.Loading) }
            )
        }
    }

    private fun clearSelectObjectList() {
        selectObjectsInteractor.clearByObjectType(objectType = objectsType)
    }

    // Characteristics and map points are separate subscriptions from the complex request. Each
    // part fills in on its own, and a failure in one does not stop the others.
    private fun loadNewComplex() {
        viewState.showProgress()
        viewState.showSchemeProgress()

        initDataCharacteristic()
        initDataMap()

        // Narrows the current filter to this single complex. If the offers-count request fails,
        // the whole load fails, and stories start only after that count is copied into
        // promotionsCount.
        newComplexInteractor.getByIdFromNetwork(
            filter = currentFilter
                .copy(
                    newComplexIds = listOf(id),
                )
                .toTicketObjectsFilter(
                    currenciesInteractor = currencyInteractor,
                )
        ).flatMap { newComplex ->
            newComplexInteractor.getOffersCount(
                id = newComplex.id
            ).map { count ->
                newComplex.copy(promotionsCount = count)
            }
        }.doOnSuccess { newComplex ->
            loadStories(newComplex = newComplex)
        }.map { newComplex ->
            newComplex.toUi(resourceManager = resourceManager)
        }.sendMetrics(
                activatorEvent = EstateAnalyticEvents.ESTATE_METRICS_START_LOADING,
                errorEvent = EstateAnalyticEvents.ESTATE_METRICS_ERROR_LOADING
        ).bindSubscriptionAsync(
            onSuccess = { newComplexUi ->
                viewState.hideProgress()
                newComplexAddress = newComplexUi.address
                if (isMapPointsLoaded && newComplexAddress.isNotBlank()) {
                    viewState.showButtonMaps()
                }
                cityId = newComplexUi.cityId
                linkForSharing = newComplexUi.shareLink
                viewState.showNewComplex(complex = newComplexUi)
            },
            onError = viewState::showLoadingError
        )
    }

    override fun initDataCharacteristic() {
        // characteristicData is stored before mapping, so click indices line up with the raw list.
        // The loader is shown on subscription.
        newComplexInteractor.getCharacteristics(id)
            .doOnSuccess { characteristicData = it }
            .map(List<NewComplexCharacteristic>::toFeatureCardElement)
            .bindSubscriptionAsync(
                onSuccess = viewState::showFeatures,
                onError = viewState::showErrorFeatures,
                onSubscribe = { viewState.showLoaderFeatures() },
            )
    }

    fun showStoriesTrainingIfNeed() {
        // The training action is tracked on every call, independently of the tip check.
        trackShowedTrainingStories()
        // Once the check succeeds, the scroll listener is disabled whether or not the tip is
        // shown.
        tipsInteractor.needShowTip(TipType.ObjectStories)
            .bindSubscriptionAsync(onSuccess = { needShow ->
                if (needShow) {
                    viewState.showStoriesTip()
                }
                viewState.disableScrollListener()
            })
    }

    private fun trackShowedTrainingStories() {
        screenActionInteractor.trackAction(
            screenType = ScreenType.Estate,
            actionType = EstateActionType.SHOWED_TRAINING_OBJECT_STORIES
        ).bindSubscriptionAsync()
    }

    private fun initDataMap() {
        val filter = currentFilter.toFlatListFilter(currenciesInteractor = currencyInteractor)
        // Keeps only buildings with at least one flat and known coordinates, caches that list
        // under the complex id, then converts it to map points.
        newComplexInteractor.getGroupedByGeneralPlansFlatsCount(id, filter)
            .map { plansWithCount ->
                plansWithCount.filter { it.count > 0 && it.coordinates != null }
            }
            .doOnSuccess { newHouses ->
                newHouseInNewComplexInteractor.put(id = id, newHouses = newHouses)
            }
            .map { newHouses ->
                newHouses.mapNotNull { flatItem ->
                    val coordinates = flatItem.coordinates
                    when (coordinates) {
                        null -> null
                        else -> YandexMapPoint(
                            id = flatItem.id.toLong(),
                            point = coordinates.toPoint(),
                        )
                    }
                }
            }
            .bindSubscriptionAsync(
                onSuccess = { yandexMapPoints ->
                    if (yandexMapPoints.isEmpty()) {
                        // An empty result hides the map but still marks the points as loaded
                        // below.
                        viewState.hideMap()
                    } else {
                        viewState.showOnMap(data = yandexMapPoints)
                    }

                    isMapPointsLoaded = true
                    if (newComplexAddress.isNotBlank()) {
                        // This depends on the address stored by loadNewComplex. If the points
                        // arrive before the complex, loadNewComplex shows the button instead.
                        viewState.showButtonMaps()
                    }
                },
            )
    }

    private fun followLinkNewhouse() {
        // Fetches the flat only to confirm it is still available. On success it logs the URL and
        // opens the flat screen, and on failure it shows the not-found dialog.
        if (linkNewhouseId != -1L) {
            newHouseFlatInteractor.getByIdFromNetwork(linkNewhouseId)
                .bindSubscriptionAsync(
                    onSuccess = {
                        sendEvent(
                            event = DeepLinkAnalyticsEvent.LINK_JK_FLAT_SUCCESS,
                            args = mapOf("url" to urlFromLink),
                        )
                        fragmentRouter.forward(
                            Screens.DetailedFlatScreen(
                                flatId = linkNewhouseId,
                                realtorId = realtorId,
                                openFromLink = true,
                                isSearchByFilter = isSearchByFilter,
                            )
                        )
                    },
                    onError = { showErrorFollowLink(DeepLinkAnalyticsEvent.LINK_JK_FLAT_ERROR) }
                )
        } else {
            showErrorFollowLink(DeepLinkAnalyticsEvent.LINK_JK_FLAT_ERROR)
        }
    }

    private fun showErrorFollowLink(event: BaseAnalyticEvent) {
        // Logs the given event with the link URL, then shows a not-found dialog marked
        // non-cancelable.
        sendEvent(
            event = event,
            args = mapOf("url" to urlFromLink),
        )
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.deeplink_apartment_not_found,
                messageRes = R.string.deeplink_apartment_no_longer_for_sale,
                positiveButtonRes = R.string.shared_understandably,
                isCancelable = false,
            )
        )
    }

    private fun showStoryUploadedDialog() {
        // Shown when the screen opens from sharing and when the upload result code arrives. The
        // title and message are passed as resolved strings, not resource ids.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                title = resourceManager.getString(R.string.object_stories_choose_preview_story_loaded),
                message = resourceManager.getString(R.string.object_stories_choose_preview_appear_later),
                positiveButtonRes = R.string.shared_understandably,
                isCancelable = false,
            )
        )
    }

    companion object
}
