/*
 * Drives the detail screen for one real-estate object: it loads the estate with its specialist,
 * call access, deposit details, keys locations, stories and sales analytics, pushes the built UI
 * models to EstateView, and turns user taps into navigation, dialogs, clipboard copies and
 * analytics events. Loading starts in init, either straight away or after loadById refreshes the
 * object first. It is repeated when the update holder reports a change to this object or the
 * reload result code is broadcast. loadEstate is the central pipeline and fills the mutable fields
 * cityId, isRent, classType, estateLink and ticketId, which the story, edit and share handlers
 * read, so those handlers see null or zero defaults until a load succeeds. Stories state travels
 * through a BehaviorRelay that the view observes on the main thread, and the result listeners
 * registered with ResultBroadcasters are removed in onDestroy.
 */
package com.mirarel.featuresold.estate

import android.content.Context
import android.net.Uri

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.analytics.analyticsIsEmpty
import com.core.models.data.analytics.toUi
import com.core.models.data.depositInfo.DepositInfo
import com.core.models.data.depositInfo.toUi
import com.core.models.data.coordinates.LatLng
import com.core.models.data.depositInfo.toUiSuspend
import com.core.models.data.estate.Estate
import com.core.models.data.estate.ObjectType
import com.core.models.data.estate.objectstories.toRealtyClassValue
import com.core.models.data.estate.objectstories.ObjectStoriesUi
import com.core.models.data.estate.objectstories.StoriesType
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.estate.isRent
import com.core.models.mnemonics.estate.isSale
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.filepicker.FilePickerListener
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.EstateActionType
import com.veltario.models.data.tips.TipType
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsui.analytics.EstateFeedbackAnalyticsEvents
import com.veltario.objectsui.analytics.ObjectAnalyticInteractor
import com.veltario.objectsui.analytics.ObjectStoriesAnalyticEvent
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.FromSharing
import com.veltario.objectsui.di.NeedRefresh
import com.veltario.objectsui.estatemapold.EstateMapFragment
import com.veltario.objectsui.estatemapold.EstateMapScreen
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.veltario.objectsui.objectstoriesold.ObjectStoriesDelegate
import com.veltario.objectsui.statisticsgraph.StatisticView
import com.veltario.objectsuiries.estate.address
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.callaccess.CallOwnerInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.catalogs.stories.CityStoriesInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.estate.objectstories.ObjectStoriesInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.navigation.ShowsBy
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.analytics.specialists.SpecialistAnalyticsEvent
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.business.estatecharacteristics.EstateCharacteristics
import com.mirarel.business.estatecharacteristics.EstateCharacteristicsInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.data.estate.toUi
import com.mirarel.features.estate.EstateActionItem
import com.mirarel.features.estate.EstateSectionItem
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.featuresold.estate.keyslocations.toUi
import com.mirarel.navigation.Screens

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.toSingle
import io.reactivex.rxkotlin.zipWith

import java.util.NoSuchElementException

import kotlin.text.toLongOrNull

/**
 * Implements the listener interfaces of the statistics block, placeholder stub, stories list, file
 * picker and cell delegate, so the presenter itself can be handed to those components, as
 * loadAnalytics does on error.
 */
class EstatePresenter(
    @EstateObjectId id: PrimitiveWrapper<Long>,
    @FromSharing fromSharing: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val updateEstateHolder: UpdateEstateHolder,
    private val resourceManager: ResourceManager,
    private val profileInteractor: ProfileInteractorRies,
    private val estateInteractor: EstateInteractor,
    private val objectStoriesInteractor: ObjectStoriesInteractor,
    private val cityInteractor: CityInteractor,
    private val wallsInteractor: WallsInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val fragmentRouter: FragmentRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    @NeedRefresh private val needRefresh: PrimitiveWrapper<Boolean>,
    private val callOwnerInteractor: CallOwnerInteractor,
    private val context: Context,
    private val estateCharacteristicsInteractor: EstateCharacteristicsInteractor,
    private val specialistInteractor: SpecialistInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val deniedActionInteractor: DeniedActionCheckerInteractor,
    private val cityStoriesInteractor: CityStoriesInteractor,
    private val screenActionInteractor: ScreenActionInteractor,
    private val tipsInteractor: TipsInteractor
) : RxMvpPresenter<EstateView>(),
    StatisticView,
    PlaceholderView.Listener,
    ObjectStoriesDelegate.Listener,
    FilePickerListener,
    CellDelegate.Listener {

    // Id of the shown estate, fixed for the presenter's life and used by the main loads and by
    // most navigation.
    private val objectId = id.value
    // Set from the estate inside loadEstate; null until then, and read as 0 through orZero when a
    // story is created.
    private var cityId: Long? = null
    private val fromSharing = fromSharing.value
    // Filled only when loadEstate succeeds; null selects the fallback analytics event in
    // showSingleVideoPicker and an empty realty class in onFilesReceive.
    private var classType: EstateClass? = null
    // BehaviorRelay keeps the latest stories state and replays it to a new subscriber, so the view
    // subscription made in init also receives states accepted from a background thread.
    private val storiesState: BehaviorRelay<StoriesState> = BehaviorRelay.create()
    // Share link from the last successful load; while null, the top-bar and stories share handlers
    // open no share sheet.
    private var estateLink: String? = null
    // Rent flag of the deal type, set during loadEstate; null is read as false when the story
    // realty class is built.
    private var isRent: Boolean? = null
    // Ticket from the last successful load; editing receives it as 0 when it is null.
    private var ticketId: Long? = null

    init {
        // Reloads the estate when this result code is broadcast
        ResultBroadcasters.setResultListener(1256695) {
            loadEstate()
        }

        // With a refresh request the object is reloaded through loadById, which calls loadEstate
        // when it completes; otherwise the estate is read at once.
        if (needRefresh.value) {
            loadById()
        } else {
            loadEstate()
        }

        // The first emission is dropped, so only later updates show progress and reload; updates
        // that do not match this objectId are ignored.
        bindSubscriptionAsync(updateEstateHolder.observe().skip(1), { state ->
            if (state.isEqualToEstateId(objectId)) {
                viewState.showProgress()
                loadById()
            }
        })

        // Stories states can be accepted on an io thread from loadEstate, so they are moved to the
        // main thread before the view renders them.
        bindSubscriptionAsync(
            storiesState.observeOn(schedulers.main()),
            viewState::renderStories
        )

        // Inside init the constructor parameter fromSharing shadows the Boolean property, so this
        // reads the wrapper's value.
        if (fromSharing.value) {
            showStoryUploadedDialog()
        }
    }

    // Each call reads the cached profile, so the ownership checks in loadEstate compare against
    // that cached id.
    private fun getProfile() = profileInteractor.getFromCache()

    override fun onDestroy() {
        super.onDestroy()

        // Both result codes are removed, including the story one that only showSingleVideoPicker
        // registers, so neither listener calls into this presenter after it is destroyed.
        ResultBroadcasters.apply {
            removeResultListener(1256695)
            removeResultListener(22021401)
        }
    }

    // After the refresh completes the screen is rebuilt with loadEstate; NoSuchElementException
    // means the object does not exist and shows the empty view, any other error shows the error
    // state.
    private fun loadById() {
        bindSubscriptionAsync(
             estateInteractor.loadById(objectId),
            onComplete = { loadEstate() },
            onError = { throwable ->
                if (throwable is NoSuchElementException) {
                    viewState.showEmptyView()
                } else {
                    viewState.showError(throwable)
                }
            }
        )
    }

    // Same as copyText, plus the object-code copy analytics event.
    fun copyObjectId(text: String) {
        viewState.copyToClipboard(text)
        snackBarInteractor.showSnackbarV2(
            SnackbarData(text = R.string.shared_text_copied)
        )
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_COPY_CODE)
    }

    // Plain alert saying the analytics are guidance only, with a single OK button and no result
    // listener.
    override fun showInfoMessage() {
        dialogRouter.forward(
            Screens.AlertDialogScreen(
                AlertDialogFragment.Arguments(
                    message = resourceManager.getString(R.string.analytics_information_guidance_only),
                    positiveText = resourceManager.getString(R.string.shared_ok),
                    positiveColorRes = ColorDesc.textSecondary
                )
            )
        )
    }

    override fun showMoreHomeSales() {
        fragmentRouter.forward(Screens.HomeSalesScreen(objectId))
    }

    // Re-reads the estate to recover district, city and city id, then reruns loadAnalytics; a
    // missing city id becomes 0 and is passed on to the currency lookup.
    override fun refreshAnalytics() {
        bindSubscriptionAsync(
             estateInteractor.getById(objectId),
            onSuccess = { estate ->
                loadAnalytics(
                    district = estate.district.orEmpty(),
                    city = estate.city.orEmpty(),
                    cityId = estate.cityId?.toLong() ?: 0L
                )
            }
        )
    }

    override fun showInfoByZeroSales() {
        showDialog(
            R.string.analytics_sales_not_found,
            R.string.analytics_home_sales_not_found_new
        )
    }

    // Retry from the error stub goes through loadById, so a refresh comes before the rebuild.
    override fun onStubErrorActionClick() {
        loadById()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStoryClick(id: String) {
        ObjectStoriesAnalyticEvent.STORIES_OBJECT_OPEN_VIEW.sendToAnalytic()
        dialogRouter.forward(Screens.ObjectStoryScreen(id))
    }

    // Only the first picked URI becomes a story and an empty list does nothing. realtyClass and
    // cityId depend on fields set by loadEstate, so before a load they fall back to an empty
    // string and 0.
    override fun onFilesReceive(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            dialogRouter.forward(
                Screens.ObjectStoryCreateScreen(
                    ObjectStoriesParams(
                        uri = uris.firstOrNull().toString(),
                        type = StoriesType.OBJECT.value,
                        objectId = objectId.toString(),
                        realtyClass = classType?.toRealtyClassValue(isRent.orFalse()).orEmpty(),
                        cityId = cityId.orZero()
                    )
                )
            )
        }
    }

    // Opens the specialist only when the cell has an id; the cell's first text, resolved with the
    // context, is passed as the specialist name.
    override fun onCellClick(item: CellElement) {
        val textSub = item.firstText.getText(context).toString()
        item.id?.toLong()?.let {
            SpecialistAnalyticsEvent.OBJECTS_VIEW_KEYS_OPEN_SPEC.sendToAnalytic()
            fragmentRouter.forward(Screens.SpecialistScreen(it, textSub))
        }
    }

    fun showSingleVideoPicker() {
        // Shows the "story uploaded" dialog once the created story is reported
        ResultBroadcasters.setResultListener(22021401) {
            showStoryUploadedDialog()
        }
        // COTTAGES, COMMERCIAL and GARAGES each report their own event; any other class, or null
        // before the estate has loaded, reports STORIES_OBJECT_VTOR.
        when (classType) {
            EstateClass.COTTAGES -> ObjectStoriesAnalyticEvent.STORIES_OBJECT_OUT
            EstateClass.COMMERCIAL -> ObjectStoriesAnalyticEvent.STORIES_OBJECT_COM
            EstateClass.GARAGES -> ObjectStoriesAnalyticEvent.STORIES_OBJECT_GAR
            else -> ObjectStoriesAnalyticEvent.STORIES_OBJECT_VTOR
        }.sendToAnalytic()

        viewState.showSingleVideoPicker()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    // position picks the image the slider starts on within currentList.
    fun onPhotoClick(position: Int, currentList: List<String>) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_IMAGE_CLICK)
        dialogRouter.forward(
            Screens.PhotoSliderScreen(
                currentList,
                position,
                true
            )
        )
    }

    // Layouts always open at the first image.
    fun onLayoutsClick(layouts: List<String>) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_VIEW_LAYOUTS)
        dialogRouter.forward(
            Screens.PhotoSliderScreen(
                layouts,
                0,
                true
            )
        )
    }

    fun onVideoClick(url: String) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_VIEW_VIDEO)
        dialogRouter.forward(Screens.VideoScreen(url))
    }

    // The map screen gets the id passed in, not objectId.
    fun onMapClick(id: Long) {
        fragmentRouter.forward(EstateMapScreen(EstateMapFragment.Arguments(id)))

    }

    fun onTicketClick(ticketId: Long) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_VIEW_OPEN_TICKET)
        fragmentRouter.forward(TicketScreens.DetailedTicketScreen(ticketId))
    }

    fun onSpecialistClick(id: Long, name: String) {
        AnalyticsInteractor.sendEvent(SpecialistAnalyticsEvent.OBJECTS_VIEW_OPEN_SPEC)
        fragmentRouter.forward(Screens.SpecialistScreen(id, name))
    }

    // Edit and CallOwner act on the estateId passed in, while SendSelection always uses objectId;
    // the link actions use the link carried by the item.
    fun onSelectItemAction(item: EstateActionItem, estateId: Long) {
        when (item) {
            EstateActionItem.Edit -> onEditObjectClick(estateId)
            EstateActionItem.CallOwner -> onCallOwnerClick(estateId)
            is EstateActionItem.CopyLink -> onSelectCopyLink(item.link)
            EstateActionItem.SendSelection -> sendSelectionToClient()
            is EstateActionItem.SendLinkToRealtor -> viewState.goToShare(item.link)
        }
    }

    // Example: title "Area" and value "45 m2" copy "Area 45 m2", or only "45 m2" when
    // copyWithoutName is true. The title is reported so analytics record which parameter was
    // copied.
    fun onCharacteristicLongClick(title: CharSequence, value: CharSequence, copyWithoutName: Boolean) {
        val copiedValue = if (copyWithoutName) value.toString() else "$title $value"
        context.copyToClipboard(copiedValue)
        snackBarInteractor.showSnackbarV2(
            SnackbarData(text = R.string.shared_text_copied)
        )
        ObjectAnalyticInteractor.sendParamCopiedEvent(title.toString())
    }

    fun showOnMapsClick(isRosReestrLink: Boolean) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_SHOW_MAPS)
        viewState.showMapSelector(isRosReestrLink)
    }

    // Returns null and sends no event while no share link has been loaded.
    fun onTopBarShareClick() = estateLink?.let {
        viewState.goToShare(it)
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_SHARE_LINK)
    }

    // The link is wrapped into the stories sharing text; the analytics event is sent even when
    // estateLink is null and nothing is shared.
    fun onStoriesShareClick() {
        estateLink?.also {
            viewState.goToShare(resourceManager.getString(R.string.object_stories_sharing, it))
        }
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_STORIES_OBJ_SHARE)
    }

    // Section types other than these four fall to the else branch and are ignored.
    fun onSectionClick(section: EstateSectionItem) {
        when (section) {
            is EstateSectionItem.InTicket -> onTicketClick(section.ticketId)
            is EstateSectionItem.Shows -> onShowsClick()
            is EstateSectionItem.Ads -> onAdsClick()
            is EstateSectionItem.Complain -> onFeedbackClick()
            else -> Unit
        }
    }

    fun copyText(text: String) {
        viewState.copyToClipboard(text)
        snackBarInteractor.showSnackbarV2(
            SnackbarData(text = R.string.shared_text_copied)
        )
    }

    // Re-reads the estate to build the map helper; coordinates are set only when both latitude and
    // longitude exist, otherwise the helper gets null coordinates together with the address text.
    fun onSelectMapType(type: MapType) {
        bindSubscriptionAsync(
             estateInteractor.getById(objectId),
            onSuccess = { estate ->
                val headerText = estate.address(resourceManager)
                val openMapHelper = OpenMapHelper(
                    coordinates = estate.latitude?.let { lat -> estate.longitude?.let { lng -> LatLng(lat, lng) } },
                    address = headerText,
                    rosReestrMapLink = estate.rosReestrMapLink,
                    mapType = type,
                    onYandexClick = {},
                    onGisClick = {},
                    onGoogleClick = {},
                    onRosreestrClick = {}
                )
                viewState.openMap(openMapHelper)
            }
        )
    }

    // Asks for confirmation first; only the positive button sends the call-owner event and runs
    // requestCall for the given estate.
    fun showDialogCallAction(message: CharSequence, estateId: Long) {
        val listener = ResultListener {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_VIEW_CALL_OWNER)
            requestCall(estateId)
        }
        dialogRouter.showDialog(DialogFragment.Arguments(
                text = message,
                buttonText = R.string.shared_call,
                cancelButtonText = R.string.shared_cancel,
                positiveListener = listener
            )
        )
    }

    // Reactivates the object by saving a characteristics object that sets only the ACTIVE status.
    // Success reloads through loadById. Failure hides progress and opens a retry dialog whose
    // positive button runs this method again, so each retry shows progress anew.
    fun onActionClick() {
        viewState.showProgress()
        val characteristics = EstateCharacteristics(
            status = EstateStatus.ACTIVE.key
        )

        bindSubscriptionAsync(
             estateCharacteristicsInteractor.saveEstateCharacteristics(characteristics, objectId),
            onComplete = {
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_VIEW_INACTIVE_SUCCESS)
                loadById()
            },
            onError = {
                viewState.hideProgress()
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_VIEW_INACTIVE_ERROR)

                val listener = ResultListener {
                    onActionClick()
                }
                showNetworkErrorDialog(listener)
            }
        )
    }

    // Builds the whole screen as one Single: estate plus specialist, then call access and deposit
    // info, then UI models, then keys locations. Side effects run along the way: stories load and
    // cityId and isRent are set in doOnSuccess, analytics start after success on the main thread,
    // and classType, estateLink and ticketId are stored only when the final result arrives.
    private fun loadEstate() {
        viewState.showProgress()

        val estateInfoObservable = combineWithSpecialist(estateInteractor.getById(objectId))
            .doOnSuccess { estate ->
                loadStoriesEstate(estate)
                // Set here, before call access and UI building, so these fields hold values even
                // if a later step fails.
                cityId = estate.cityId?.toLong()
                isRent = estate.dealType?.isRent()
            }
            .flatMap { estate ->
                val depositInfoSingle = if (estate.status == EstateStatus.ON_DEPOSIT &&
                    estate.specialist?.id == getProfile().id
                ) {
                    // Deposit details are fetched only for an object ON_DEPOSIT whose specialist
                    // is the current profile; every other case gets the DepositInfo built below.
                    estateInteractor.loadDepositInfoObjectById(objectId)
                } else {
                    // showDeposit is later called only when the deposit info is not empty, so this
                    // value alone decides whether the deposit block appears for non-deposit
                    // objects.
                    DepositInfo(String.empty(), -1, false, true).toSingle()
                }

                // zipWith nests the results: first (estate, canOwnerCall), then that pair with the
                // deposit info, which the destructuring in map unpacks in the same shape. For the
                // access check a missing or non-numeric city id becomes -1, a missing class FLATS
                // and a missing deal type SALE.
                Single.just(estate)
                    .zipWith(
                        callOwnerInteractor.checkCallAccessForEstate(
                            cityId = estate.cityId?.toLongOrNull() ?: -1L,
                            classType = estate.classType?.key ?: EstateClass.FLATS.key,
                            dealType = estate.dealType ?: TenantAction.SALE
                        )
                    )
                    .zipWith(depositInfoSingle)
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doAfterSuccess { (estateInfo, _) ->
                val estate = estateInfo.first

                // Sales analytics are requested only for flats for sale; every other class or deal
                // hides the block. The observeOn(main) above lets this step touch the view, and
                // the observeOn(io) after it moves UI mapping back off the main thread.
                if (estate.classType == EstateClass.FLATS && estate.dealType == TenantAction.SALE) {
                    loadAnalytics(
                        district = estate.district.orEmpty(),
                        city = estate.city.orEmpty(),
                        cityId = estate.cityId?.toLong() ?: 0L
                    )
                } else {
                    viewState.hideAnalytic()
                }
            }
            .observeOn(schedulers.io())
            .map { unionedResult ->
                val (estateResult, depositInfo) = unionedResult
                val (estate, canOwnerCall) = estateResult

                val isOwner = estate.specialist?.id == getProfile().id
                // False whenever call access is denied. With access, the owner always gets true
                // and anyone else gets true unless the object is DELETED. Example: access granted,
                // another specialist, status ACTIVE gives true; the same with DELETED gives false.
                val userLoggedIn = when {
                    canOwnerCall -> if (isOwner) true else {
                        (estate.specialist?.id != getProfile().id && estate.status != EstateStatus.DELETED)
                    }
                    else -> false
                }
                val estateUi = estate.toUi(
                    resourceManager = resourceManager,
                    userRiesSpecialistId = getProfile().id,
                    currencyInteractor = currencyInteractor,
                    walls = wallsInteractor.getWalls(),
                    phoneNumberFormatter = phoneNumberFormatter,
                    cityInteractor = cityInteractor,
                    isUserLoggedIn = userLoggedIn
                )
                // suspendUi reuses estateUi.isMyObject, so the suspend block agrees with the main
                // card on ownership.
                EstateUiContent(
                    estateUi = estateUi,
                    depositInfo = depositInfo,
                    suspendUi = estate.toUiSuspend(
                        resourceManager = resourceManager,
                        isMyObject = estateUi.isMyObject
                    )
                )
            }


        // Keys locations are added after the UI content is built, and sendMetrics receives the
        // start and error loading events for this chain.
        combineWithKeysLocation(estateInfoObservable)
            .sendMetrics(EstateAnalyticEvents.ESTATE_METRICS_START_LOADING, EstateAnalyticEvents.ESTATE_METRICS_ERROR_LOADING)
            .apply {
                bindSubscriptionAsync(
                     this,
                    onSuccess = { estateInfo ->
                        viewState.hideProgress()
                        viewState.showEstate(estateInfo.estateUi)
                        with(viewState) {
                            setKeysLocations(estateInfo.keysLocations)
                            setSuspended(estateInfo.suspendUi)
                            // The deposit block is shown only when the deposit info is not empty;
                            // otherwise it is left untouched.
                            if (!estateInfo.depositInfo.isEmpty) {
                                showDeposit(estateInfo.depositInfo.toUi(resourceManager))
                            }
                        }

                        classType = estateInfo.estateUi.classType
                        estateLink = estateInfo.estateUi.shareLink
                        ticketId = estateInfo.estateUi.ticketId
                    },
                    onError = { throwable ->
                        if (throwable is NoSuchElementException) {
                            // NoSuchElementException means the estate is absent and shows the
                            // empty view; any other error shows the error state.
                            viewState.showEmptyView()
                        } else {
                            viewState.showError(throwable)
                        }
                    }
                )
            }
    }

    // An empty response hides the block; otherwise the currency for cityId and the passed names
    // format it. On error the presenter itself goes to the view as the StatisticView, so the error
    // block can call back into this class.
    private fun loadAnalytics(district: String, city: String, cityId: Long) {
        bindSubscriptionAsync(
             estateInteractor.getAnalytics(objectId),
            onSuccess = { response ->
                if (response.analyticsIsEmpty()) {
                    viewState.hideAnalytic()
                } else {
                    viewState.showAnalytic(
                        analytics = response.toUi(
                            currency = currencyInteractor.getByCityId(cityId),
                            districtName = district,
                            cityName = city
                        )
                    )
                }
            },
            onError = {
                viewState.showErrorLoadAnalytic(this)
            }
        )
    }

    // Reads the estate by the given id; the call dialog is offered only when the client's full
    // name is known, otherwise nothing is shown.
    private fun onCallOwnerClick(estateId: Long) {
        bindSubscriptionAsync(
             estateInteractor.getById(estateId),
            onSuccess = { estate ->
                estate.clientFullName?.let { name ->
                    viewState.showDialogCallAction(
                        resourceManager.getString(R.string.shared_make_call_to_client, name),
                        name,
                        estateId
                    )
                }
            }
        )
    }

    // A true result shows the request-sent snackbar and false shows the denial dialog. On error an
    // alert offers retry, which calls requestCall again with the same id, and close, which clears
    // the alert through closeAlert.
    internal fun requestCall(estateId: Long) {
        bindSubscriptionAsync(
             callOwnerInteractor.requestCall(estateId),
            onSuccess = { result ->
                if (result) {
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(text = R.string.shared_request_to_call_sent)
                    )
                } else {
                    showDialog(R.string.shared_denied, R.string.estate_call_owner_request_denied)
                }
            },
            onError = {
                val retryClick = { requestCall(estateId) }
                viewState.fillAlert(
                    AlertUi.SimpleError(
                        onButtonClick = retryClick,
                        onCloseClick = this::closeAlert
                    )
                )
            }
        )
    }

    // Lists shows for this object, keyed by objectId with ShowsBy.OBJECT.
    private fun onShowsClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_VIEW_OPEN_SHOWS)
        fragmentRouter.forward(
            Screens.ShowsByIdScreen(
                id = objectId,
                showsBy = ShowsBy.OBJECT
            )
        )
    }

    private fun onAdsClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.OBJECT_VIEW_OPEN_ADS)
        fragmentRouter.forward(
            Screens.AdsScreen(objectId = objectId)
        )
    }

    private fun onFeedbackClick() {
        AnalyticsInteractor.sendEvent(EstateFeedbackAnalyticsEvents.OBJECTS_VIEW_OPEN_FEEDBACK)
        dialogRouter.forward(Screens.EstateFeedbackScreen(objectId))
    }

    // id is the estate chosen in the action menu, while ticketId comes from the last load.
    private fun onEditObjectClick(id: Long) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_VIEW_EDIT)
        fragmentRouter.forward(
            Screens.EstateEditingScreen(
                objectId = id, ticketId = ticketId.orZero())
        )
    }

    // One-button info dialog built from string resources; used for the zero-sales and call-denied
    // messages.
    private fun showDialog(
        titleRes: Int,
        messageRes: Int
    ) {
        dialogRouter.showDialog(arguments = DialogFragment.Arguments(
                titleRes = titleRes,
                textRes = messageRes,
                buttonText = R.string.shared_understandably,
                isGravityButton = false
            )
        )
    }

    // The retry listener becomes the positive result. The message is fixed to the status-save
    // failure text, which matches onActionClick's error path.
    private fun showNetworkErrorDialog(onResultRetryListener: ResultListener) {
        dialogRouter.forward(
            AlertDialogScreen(
                AlertDialogFragment.Arguments(
                    title = resourceManager.getString(R.string.shared_error),
                    message = resourceManager.getString(R.string.estate_changed_status_characteristics_save_failed),
                    positiveText = resourceManager.getString(R.string.shared_retry),
                    positiveColorRes = ColorDesc.accentNormal,
                    negativeText = resourceManager.getString(R.string.shared_cancel),
                    negativeColorRes = ColorDesc.textSecondary,
                    positiveResultListener = onResultRetryListener
                )
            )
        )
    }

    // Opens the compilation screen in single-object mode, then stores this estate as the single
    // selected object in selectObjectsInteractor.
    private fun sendSelectionToClient() {
        val ticketType = ObjectType.Estate(isSingle = true).toParcelable()
        fragmentRouter.forward(TicketScreens.CompilationTicketScreen(ticketType, true))
        selectObjectsInteractor.putSingleObject(EstateListObject.Estate(objectId))
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_SHARE_PODBOR)
    }

    private fun onSelectCopyLink(link: String) {
        viewState.copyToClipboard(link)
        snackBarInteractor.showSnackbarV2(SnackbarData(text = R.string.shared_link_copied))
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_SHARE_COPY)
    }

    // Without a specialist id the estate passes through unchanged. Otherwise the specialist is
    // fetched from the network and copied into the estate; a failed fetch falls back to the
    // original estate, so the screen still loads without specialist data.
    private fun combineWithSpecialist(single: Single<Estate>): Single<Estate> {
        return single.flatMap { estate ->
            val id = estate.estateSpecialistId ?: return@flatMap Single.just(estate)
            specialistInteractor.getByIdFromNetwork(id.toLong())
                .map { estate.copy(specialist = it) }
                .onErrorReturn { estate }
        }
    }

    // Keys are fetched unless keysInOffice is exactly "no". An empty list is filtered out and
    // switchIfEmpty returns the content unchanged, and an error does the same, so this step never
    // fails the screen. Example: keysInOffice "yes" with an empty list keeps keysLocations as it
    // was.
    private fun combineWithKeysLocation(single: Single<EstateUiContent>): Single<EstateUiContent> {
        return single.flatMap { estateInfo ->
            if (estateInfo.estateUi.keysInOffice != "no") {
                estateInteractor.getObjectKeysLocations(estateInfo.estateUi.id)
                    .filter { it.isNotEmpty() }
                    .map { keysLocations -> estateInfo.copy(keysLocations = keysLocations.toUi(resourceManager)) }
                    .switchIfEmpty(estateInfo.toSingle())
                    .onErrorReturnItem(estateInfo)
            } else {
                estateInfo.toSingle()
            }
        }
    }

    // Called from loadEstate's doOnSuccess, so it runs on the io thread. A missing or non-numeric
    // city id becomes 0. With no class, no denial check runs and isDenied is false; a denied class
    // and deal type publish None and skip the network.
    fun loadStoriesEstate(estate: Estate) {
        val estateCityId = estate.cityId?.toLongOrNull().orZero()

        val isDenied = estate.classType?.let { classType ->
            deniedActionInteractor.checkDeniedAction(
                cityId = estateCityId,
                deniedAction = DeniedStories.get(classType, estate.dealType?.isSale().orFalse()).key
            )
        }.orFalse()

        if (isDenied) {
            storiesState.accept(StoriesState.None)
        } else {
            getStoriesFromNetwork(estate, estateCityId)
        }
    }

    // Records that the training was shown before asking whether to show the tip; the scroll
    // listener is disabled whether or not the tip appears, but only after needShowTip succeeds.
    fun showStoriesTrainingIfNeed() {
        trackShowedTrainingStories()
        bindSubscriptionAsync(
             tipsInteractor.needShowTip(TipType.ObjectStories),
            onSuccess = { result ->
                if (result) {
                    viewState.showStoriesTip()
                }
                viewState.disableScrollListener()
            }
        )
    }

    // Tracks the training-shown action for the estate screen, with no success or error handler.
    private fun trackShowedTrainingStories() {
        bindSubscriptionAsync(
            screenActionInteractor.trackAction(
                screenType = ScreenType.Estate,
                actionType = EstateActionType.SHOWED_TRAINING_OBJECT_STORIES
            )
        )
    }

    // Zips object stories with the list of city ids where stories are available, fetched for the
    // profile's city. The second Content flag is true only for a realtor, an ACTIVE object and an
    // estate city in that list, e.g. estate city 5 with list [5, 9]. An error from either source
    // becomes Failure carrying the estate, and Loading is published on subscribe, before any
    // result.
    private fun getStoriesFromNetwork(estate: Estate, estateCityId: Long) {
        val storiesSingle = objectStoriesInteractor.getObjectStories(
            id = objectId,
            storiesType = StoriesType.OBJECT,
            classType = estate.classType
        ).map { stories ->
            stories.map { it.toUi() }
        }

        val cityStoriesSingle = cityStoriesInteractor.getByCityId(getProfile().cityId.toLong())

        bindSubscriptionAsync(
             Single.zip(
                storiesSingle,
                cityStoriesSingle,
                BiFunction<List<ObjectStoriesUi>, List<Long>, StoriesState> { data, isStoriesAvailable ->
                    StoriesState.Content(
                        data ?: emptyList(),
                        getProfile().isRealtor &&
                                estate.status == EstateStatus.ACTIVE &&
                                isStoriesAvailable.contains(estateCityId)
                    )
                }
            ).onErrorReturn { StoriesState.Failure(estate) },
            onSubscribe = { storiesState.accept(StoriesState.Loading) },
            onSuccess = storiesState::accept
        )
    }

    // Shown when the screen opens from sharing and when the story result code arrives after
    // showSingleVideoPicker.
    private fun showStoryUploadedDialog() {
        dialogRouter.showDialog(arguments = DialogFragment.Arguments(
                text = resourceManager.getString(R.string.object_stories_choose_preview_appear_later),
                titleText = resourceManager.getString(R.string.object_stories_choose_preview_story_loaded),
                buttonText = R.string.shared_understandably,
                isGravityButton = false
            )
        )
    }

    // An empty AlertUi clears the error alert that requestCall fills.
    internal fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }
}
