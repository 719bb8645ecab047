/*
 * Drives the estate detail screen: it loads the full object for one ticket id, keeps the fields
 * later actions need in an EstateState snapshot, and sends rendering commands to EstateView
 * through viewState. A load starts in init and runs again when a result arrives under the edit
 * request code, when UpdateEstateHolder emits after its first value, on stub retry, and after the
 * object is reactivated. Each successful load also checks whether stories are denied for the
 * object's city. If they are not, it fetches them and publishes a StoriesState through a relay the
 * view observes. User actions mostly send an analytics event and then navigate with the fragment
 * or dialog router, reading ids and flags from EstateState, so they see whatever the last
 * completed load stored.
 */
package com.mirarel.features.estate

import android.content.Context
import android.net.Uri

import androidx.annotation.StringRes
import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.estate.ObjectType
import com.core.models.data.estate.objectstories.StoriesType
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.space.data.objects.`object`.FullObject
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShowUi
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.toEstateClass
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.di.PrimitiveWrapper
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
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.models.data.address.EMPTY_SPACE_OFFICE
import com.veltario.models.data.estate.objectstories.ObjectStoriesType
import com.veltario.models.data.estate.objectstories.toRealtyClassValue
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.EstateActionType
import com.veltario.models.data.tips.TipType
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsui.analytics.EstateFeedbackAnalyticsEvents
import com.veltario.objectsui.analytics.ObjectAnalyticInteractor
import com.veltario.objectsui.analytics.ObjectStoriesAnalyticEvent
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.objectsui.di.FromSharing
import com.veltario.objectsui.di.NeedRefresh
import com.veltario.objectsui.estatemap.EstateMapScreen
import com.veltario.objectsui.objectstories.ObjectStoriesDelegate
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.veltario.objectsui.statisticsgraph.StatisticView
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.catalogs.space.callaccess.CallOwnerInteractor
import com.quararo.catalogs.space.callaccess.NoRightsException
import com.quararo.catalogs.stories.CityStoriesInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.objectstories.ObjectStoriesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.profile.ries.data.UserRole
import com.quararo.profile.ries.dataspace.Profile
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.navigation.ShowsBy
import com.quararo.ticketsries.navigation.TicketScreens
import com.dorroro.profile.core.space.ProfileInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.analytics.specialists.SpecialistAnalyticsEvent
import com.mirarel.business.estatecharacteristics.EstateCharacteristics
import com.mirarel.business.estatecharacteristics.EstateCharacteristicsInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.estate.UpdateEstateHolder
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.features.estate.adapter.FeedbackByShowsDelegate
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.navigation.Screens

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

/**
 * Key of the result listener registered in init, which reloads the object when a result arrives
 * under it; onDestroy removes it again.
 */
private const val REQUEST_CODE_ESTATE_EDIT_SAVED = 1256695
/**
 * Key of the listener that showSingleVideoPicker registers to show the story-uploaded dialog;
 * onDestroy removes it whether or not the picker was opened.
 */
private const val REQUEST_CODE_STORY_UPLOADED = 22021401

/**
 * Besides its own view, it serves as the statistic view, the placeholder stub listener, the
 * stories delegate listener, the file picker listener and the feedback-by-shows listener, so those
 * widgets call the override methods below directly.
 */
class EstatePresenter(
    @EstateTicketId id: PrimitiveWrapper<Long>,
    @NeedRefresh private val needRefresh: PrimitiveWrapper<Boolean>,
    @FromSharing fromSharing: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val updateEstateHolder: UpdateEstateHolder,
    private val resourceManager: ResourceManager,
    private val objectInteractor: ObjectInteractor,
    private val objectStoriesInteractor: ObjectStoriesInteractor,
    private val showInteractor: ShowsInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val fragmentRouter: FragmentRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val callOwnerInteractor: CallOwnerInteractor,
    private val context: Context,
    private val estateCharacteristicsInteractor: EstateCharacteristicsInteractor,
    private val specialistInteractor: SpecialistInteractor,
    private val profileInteractor: ProfileInteractor<Profile>,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val screenActionInteractor: ScreenActionInteractor,
    private val deniedActionInteractor: DeniedActionCheckerInteractor,
    private val relatedCitiesInteractor: RelatedCitiesInteractor,
    private val tipsInteractor: TipsInteractor,
    private val cityStoriesInteractor: CityStoriesInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val officeInteractor: OfficeSpaceInteractor,
) : RxMvpPresenter<EstateView>(),
    StatisticView,
    PlaceholderView.Listener,
    ObjectStoriesDelegate.Listener,
    FilePickerListener,
    FeedbackByShowsDelegate.Listener {

    // Unwrapped once from the injected wrapper; it is the id used to load the full object, to open
    // most screens from here, and as the objectId of new stories.
    private val ticketId: Long = id.value
    // Read once from the cached profile at construction, so a later profile change does not update
    // it; requestCall sends it as the caller.
    private val userId: Long = profile.id

    // BehaviorRelay keeps the last feedback list, so onCommentTextClick can rebuild it; each
    // accept re-renders the list through the subscription made in init.
    private val feedbackRelay: BehaviorRelay<List<FeedbackShowUi>> = BehaviorRelay.create()
    // Set to None, Loading, Content or Failure by the stories code; init subscribes it to
    // viewState.renderStories.
    private val storiesState: BehaviorRelay<StoriesState> = BehaviorRelay.create()
    // Snapshot of fields from the last load, replaced through copy rather than mutated in place.
    // loadEstate writes it in three stages (doOnSuccess, map, onSuccess), and the click handlers
    // read it, so before the first load finishes they see the EstateState defaults.
    private var estateState = EstateState()

    // Re-read from the profile cache on every access, unlike userId.
    private val profile: Profile
        get() = profileInteractor.getFromCache()

    init {
        // перезагрузка объекта по полученному результату
        ResultBroadcasters.setResultListener(
            REQUEST_CODE_ESTATE_EDIT_SAVED,
            ResultListener { loadEstate() }
        )

        // First load of the object; later reloads come only from the listeners and callbacks wired
        // up here and elsewhere in the presenter.
        loadEstate()

        // skip(1) ignores the first value observed, so only later update signals trigger a reload;
        // the initial load is the call above.
        val updateEstateState = updateEstateHolder.observe()
            .skip(1)
        bindSubscriptionAsync(
            updateEstateState,
            onNext = {
                viewState.showProgress()
                loadEstate()
            }
        )
        // Every new feedback list, whether from a load or from a collapse toggle, is passed to the
        // view.
        bindSubscriptionAsync(feedbackRelay, viewState::showFeedbackItemsByShows)

        // States are moved to the main scheduler before rendering, whichever thread accepted them
        // into the relay.
        storiesState
            .observeOn(schedulers.main())
            .bindSubscriptionAsync(
                viewState::renderStories
            )

        // When the screen is opened from sharing, the story-uploaded dialog is shown at once,
        // independent of the load result.
        if (fromSharing.value) {
            showStoryUploadedDialog()
        }
    }

    // Both result listeners are removed so later results under these codes no longer call into
    // this presenter; the story code is removed even if it was never registered.
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(REQUEST_CODE_ESTATE_EDIT_SAVED)
        ResultBroadcasters.removeResultListener(REQUEST_CODE_STORY_UPLOADED)
    }

    // Copies through the view and confirms with the shared copied snackbar before sending the
    // copy-code event.
    fun copyObjectId(text: String) {
        viewState.copyToClipboard(text)
        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.shared_text_copied))
        AnalyticsInteractor.sendEvent(
            EstateAnalyticEvent.OBJECTS_VIEW_COPY_CODE)
    }

    // InTicket carries its own ticket id, while the other sections work from this presenter's
    // ticketId and EstateState; any section not listed is ignored.
    fun onSectionClick(section: EstateSectionItem) {
        when (section) {
            is EstateSectionItem.InTicket -> onTicketClick(section.ticketId)
            EstateSectionItem.Shows -> onShowsClick()
            EstateSectionItem.Ads -> onAdsClick()
            EstateSectionItem.LeaveReview -> onLeaveReviewClick()
            EstateSectionItem.Sticker -> onStickerClick()
            else -> Unit
        }
    }

    // estateId and objectId are used only by Edit; CallOwner uses the presenter's own ticketId,
    // and the link actions use the link carried by the item.
    fun onSelectItemAction(item: EstateActionItem, estateId: Long, objectId: Long) {
        when (item) {
            is EstateActionItem.Edit -> onEditObjectClick(estateId, objectId)
            is EstateActionItem.CallOwner -> {
                onCallOwnerClick(this@EstatePresenter.ticketId)
            }

            is EstateActionItem.SendSelection -> sendSelectionToClient()
            is EstateActionItem.CopyLink -> onSelectCopyLink(item.link)
            is EstateActionItem.SendLinkToRealtor -> viewState.goToShare(item.link)
        }
    }

    // Example: title "Area" and value "54 m²" copy "Area 54 m²", or only "54 m²" when
    // copyWithoutName is true. The analytics event records the title alone.
    fun onCharacteristicLongClick(title: CharSequence, value: CharSequence, copyWithoutName: Boolean) {
        val text = if (copyWithoutName) value.toString() else "$title $value"
        context.copyToClipboard(text)
        snackBarInteractor.showSnackbarV2(
            SnackbarData(textRes = R.string.shared_text_copied)
        )
        ObjectAnalyticInteractor.sendParamCopiedEvent(title.toString())
    }

    // StatisticView callback that shows an informational alert with a single OK button.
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

    // Opens the home sales list for the same ticket.
    override fun showMoreHomeSales() {
        fragmentRouter.forward(Screens.HomeSalesScreen(ticketId))
    }

    // Shown when there are no sales; it uses the local title-and-message dialog helper.
    override fun showInfoByZeroSales() {
        showDialog(
            titleRes = R.string.analytics_sales_not_found,
            messageRes = R.string.analytics_home_sales_not_found_new
        )
    }

    // Retry from the error stub reloads the whole object, and with it the stories.
    override fun onStubErrorActionClick() {
        loadEstate()
    }

    // Other stub actions are handed to StubFacade.
    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    // Nothing to refresh here; loadEstate hides analytics after each successful load.
    override fun refreshAnalytics() = Unit

    // Opens the story viewer for the given story id after sending the open event.
    override fun onStoryClick(id: String) {
        ObjectStoriesAnalyticEvent.STORIES_OBJECT_OPEN_VIEW.sendToAnalytic()
        dialogRouter.forward(
            Screens.ObjectStoryScreen(id = id)
        )
    }

    // Only the first picked uri is passed on. Missing state falls back: an unknown classType gives
    // an empty realtyClass, a null isRent is treated as false, and a null cityId as 0.
    override fun onFilesReceive(uris: List<Uri>) {
        dialogRouter.forward(
            Screens.ObjectStoryCreateScreen(
                ObjectStoriesParams(
                    uri = uris.firstOrNull().toString(),
                    type = StoriesType.OBJECT.value,
                    objectId = ticketId.toString(),
                    realtyClass = estateState.classType?.toRealtyClassValue(estateState.isRent.orFalse()).orEmpty(),
                    cityId = estateState.cityId.orZero()
                )
            )
        )
    }

    // Toggles isCollapsed on every item equal (==) to the tapped one, leaves the rest unchanged,
    // and republishes the list so the view re-renders it. Requires feedbackRelay to hold a list
    // from a successful load, since value!! throws otherwise.
    override fun onCommentTextClick(item: FeedbackShowUi) {
        feedbackRelay.accept(
            feedbackRelay.value!!.map {
                if (it == item) it.copy(isCollapsed = !item.isCollapsed) else it
            }
        )
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    // position indexes into currentList, so the slider opens at the tapped photo.
    fun onPhotoClick(position: Int, currentList: List<String>) {
        AnalyticsInteractor.sendEvent(
            EstateAnalyticEvents.OBJECTS_IMAGE_CLICK
        )
        dialogRouter.forward(
            Screens.PhotoSliderScreen(currentList, position, true)
        )
    }

    // Layouts open at index 0, the first image.
    fun onLayoutsClick(layouts: List<String>) {
        AnalyticsInteractor.sendEvent(
            EstateAnalyticEvents.OBJECTS_VIEW_LAYOUTS
        )
        dialogRouter.forward(
            Screens.PhotoSliderScreen(layouts, 0, true)
        )
    }

    fun onVideoClick() {
        AnalyticsInteractor.sendEvent(
            EstateAnalyticEvents.OBJECTS_VIEW_VIDEO
        )
        dialogRouter.forward(
            Screens.VideosScreen(ticketId)
        )
    }

    // Same copy and snackbar as copyObjectId, without an analytics event.
    fun copyText(text: String) {
        viewState.copyToClipboard(text)
        snackBarInteractor.showSnackbarV2(
            SnackbarData(textRes = R.string.shared_text_copied)
        )
    }

    // Opens the map screen for the id the caller passes, not necessarily ticketId.
    fun onMapClick(id: Long) {
        fragmentRouter.forward(
            EstateMapScreen(id)
        )
    }

    // The ticket id comes from the caller; onSectionClick passes the one carried by InTicket.
    fun onTicketClick(ticketId: Long) {
        AnalyticsInteractor.sendEvent(
            EstateAnalyticEvents.OBJECTS_VIEW_OPEN_TICKET
        )
        fragmentRouter.forward(
            TicketScreens.DetailedTicketScreen(ticketId)
        )
    }

    fun onSpecialistClick(id: Long, name: String) {
        AnalyticsInteractor.sendEvent(
            SpecialistAnalyticsEvent.OBJECTS_VIEW_OPEN_SPEC
        )
        fragmentRouter.forward(
            Screens.SpecialistScreen(id, name)
        )
    }

    // The flag is passed to the map selector unchanged; the type the user then picks arrives in
    // onSelectMapType.
    fun showOnMapsClick(isRosReestrLink: Boolean) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_SHOW_MAPS)
        viewState.showMapSelector(isRosReestrLink)
    }

    // Fetches the object again by ticketId instead of reusing the last load, then opens the map
    // with its coordinates and address text, both null when the address is null. Three callbacks
    // send one analytics event each and the fourth does nothing.
    fun onSelectMapType(type: MapType) {
        bindSubscriptionAsync(
            objectInteractor.getById(ticketId),
            onSuccess = {
                viewState.openMap(
                    OpenMapHelper(
                        it.address?.coordinates,
                        it.address?.asString(resourceManager),
                        null,
                        type,
                        {
                            AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_OPEN_MAP_Y)
                        },
                        {
                            AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_OPEN_MAP_GIS)
                        },
                        {
                            AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_OPEN_MAP_G)
                        },
                        {},
                    )
                )
            }
        )
    }

    // Returns null and does nothing when no share link has been loaded yet; otherwise it shares
    // the link, sends the event and returns Unit.
    fun onTopBarShareClick(): Unit? {
        val estateLink = estateState.estateLink
        return estateLink?.let {
            viewState.goToShare(it)
            AnalyticsInteractor.sendEvent(
                EstateAnalyticEvent.OBJECTS_VIEW_SHARE_LINK)
        }
    }

    // Confirms a call to the client. Only the positive button starts requestCall, and the message
    // travels along so that a failed request can reopen this dialog with the same arguments.
    fun showDialogCallAction(
        message: CharSequence,
        ticketId: Long,
        clientId: Long?,
    ) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                message = message,
                positiveButtonRes = R.string.shared_call,
                negativeButtonRes = R.string.shared_cancel,
                onPositiveBtnClickListener =
                ResultListener {
                    EstateAnalyticEvents.OBJECT_CALL_CLIENT_CALL.sendToAnalytic()
                    requestCall(message.toString(), ticketId, clientId)
                },
                onNegativeBtnClickListener =
                ResultListener {
                    EstateAnalyticEvents.OBJECT_CALL_CLIENT_CANCEL.sendToAnalytic()
                }
            )
        )
    }

    // Saves only the ACTIVE status for this ticket. On success it reloads the object to show the
    // new status. On error it hides progress and shows an alert whose retry calls this method
    // again.
    fun onActionClick() {
        viewState.showProgress()
        val request = EstateCharacteristics(
            status = EstateStatus.ACTIVE.key
        )
        bindSubscriptionAsync(
            estateCharacteristicsInteractor.saveEstateCharacteristics(request, ticketId),
            onComplete = {
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_VIEW_INACTIVE_SUCCESS)
                loadEstate()
            },
            onError = {
                viewState.hideProgress()
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_VIEW_INACTIVE_ERROR)
                showNetworkErrorDialog(ResultListener { onActionClick() })
            }
        )
    }

    // Opens all feedback by shows for this ticket in a dialog.
    fun onViewAllReviewsClick() {
        dialogRouter.forward(
            Screens.FeedbackByShowsScreen(ticketId)
        )
    }

    // Registers the story-uploaded listener before the picker opens, so a later result under
    // REQUEST_CODE_STORY_UPLOADED shows the confirmation.
    fun showSingleVideoPicker() {
        ResultBroadcasters.setResultListener(
            REQUEST_CODE_STORY_UPLOADED,
            ResultListener { showStoryUploadedDialog() }
        )
        // The event depends on the object class; any other class, or null before the first load,
        // sends STORIES_OBJECT_VTOR.
        when (estateState.classType) {
            ObjectClass.OFFICES -> ObjectStoriesAnalyticEvent.STORIES_OBJECT_COM
            ObjectClass.COTTAGES -> ObjectStoriesAnalyticEvent.STORIES_OBJECT_OUT
            ObjectClass.GARAGES -> ObjectStoriesAnalyticEvent.STORIES_OBJECT_GAR
            else -> ObjectStoriesAnalyticEvent.STORIES_OBJECT_VTOR
        }.sendToAnalytic()
        viewState.showSingleVideoPicker()
    }

    // The event is sent either way, but nothing is shared if no link has been loaded; the link is
    // inserted into the sharing text resource.
    fun onStoriesShareClick() {
        AnalyticsInteractor.sendEvent(
            EstateAnalyticEvent.OBJECTS_VIEW_STORIES_OBJ_SHARE
        )
        estateState.estateLink?.let {
            viewState.goToShare(resourceManager.getString(R.string.object_stories_sharing, it))
        }
    }

    // Tracks that the training was shown before checking the tip flag; the scroll listener is
    // disabled whether or not the tip appears.
    fun showStoriesTrainingIfNeed() {
        trackShowedTrainingStories()
        bindSubscriptionAsync(
            tipsInteractor.needShowTip(TipType.ObjectStories),
            onSuccess = { needToShow ->
                if (needToShow) viewState.showStoriesTip()
                viewState.disableScrollListener()
            }
        )
    }

    // The tracking result is not used.
    private fun trackShowedTrainingStories() {
        bindSubscriptionAsync(
            screenActionInteractor.trackAction(
                screenType = ScreenType.Estate,
                actionType = EstateActionType.SHOWED_TRAINING_OBJECT_STORIES
            )
        )
    }

    // Title-and-message dialog with a single acknowledgment button.
    private fun showDialog(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = titleRes,
                messageRes = messageRes,
                positiveButtonRes = R.string.shared_understandably
            )
        )
    }

    // Error alert whose retry button calls the given listener; its text is the status-save failure
    // message used by onActionClick.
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
                    positiveResultListener = onResultRetryListener,
                )
            )
        )
    }

    // Branches on the last loaded client data. Without a phone, it shows an error snackbar and
    // nothing else. With a phone but an empty name, it shows a generic prompt with an empty
    // fullName. Otherwise the prompt names the client.
    private fun onCallOwnerClick(ticketId: Long) {
        // Reads the snapshot once, so all branches use the same state.
        val currentState = estateState
        EstateAnalyticEvents.OBJECTS_VIEW_MENU_CALL_CLIENT.sendToAnalytic()
        // A load that finds no client stores hasPhone as false, so this branch runs.
        if (!currentState.hasPhone) {
            EstateAnalyticEvents.OBJECT_CALL_CLIENT_NO_CONTACT.sendToAnalytic()
            snackBarInteractor.showSnackbarV2(
                SnackbarData(
                    textRes = R.string.shared_clients_contacts_are_missing,
                    iconStyle = SnackbarIconStyle.Error)
            )
        } else if (currentState.clientFullName.isEmpty()) {
            // Joins two strings with a space, because there is no client name to insert.
            viewState.showDialogCallAction(
                message = resourceManager.getString(R.string.estate_call_client) +
                    " " + resourceManager.getString(R.string.tickets_call_client_message),
                ticketId = ticketId,
                clientId = currentState.clientId,
                fullName = String.empty(),
            )
        } else {
            viewState.showDialogCallAction(
                message = resourceManager.getString(R.string.shared_make_call_to_client, currentState.clientFullName),
                ticketId = ticketId,
                clientId = currentState.clientId,
                fullName = currentState.clientFullName,
            )
        }
    }

    // A null clientId is sent as 0.
    private fun requestCall(
        message: String,
        ticketId: Long,
        clientId: Long?
    ) {
        // The loader overlay starts on subscribe and finishes on both success and error.
        bindSubscriptionAsync(
            callOwnerInteractor.requestCall(
                userId = userId,
                clientId = clientId.orZero(),
                entityId = ticketId
            ),
            onSuccess = {
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(textRes = R.string.shared_request_to_call_sent)
                )
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                if (it is NoRightsException) {
                    // A missing right gets a denied dialog with no retry.
                    EstateAnalyticEvents.OBJECT_CALL_CLIENT_NO_ACCESS.sendToAnalytic()
                    dialogRouter.showDialog(
                        DialogFragment.Arguments(
                            titleRes = R.string.shared_denied,
                            messageRes = R.string.estate_call_owner_request_denied,
                            positiveButtonRes = R.string.shared_understandably
                        )
                    )
                } else {
                    // Any other error shows an inline alert whose button reopens the call
                    // confirmation with the same message, ticket and client.
                    showAlert(it, {
                        showDialogCallAction(message, ticketId, clientId)
                    })
                }
            },
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    // Chooses the network alert or the generic error alert; both run the listener on the button
    // and clear the alert on close.
    private fun showAlert(throwable: Throwable, listener: () -> Unit) {
        if (throwable.isNetworkError()) {
            viewState.fillAlert(
                AlertUi.NetworkError(
                    onButtonClick = { listener() },
                    onCloseClick = { closeAlert() })
            )
        } else {
            viewState.fillAlert(
                AlertUi.SimpleError(
                    onButtonClick = { listener() },
                    onCloseClick = { closeAlert() }
                )
            )
        }
    }

    // Replaces the current alert with AlertUi.Empty.
    private fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    private fun onShowsClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_VIEW_OPEN_SHOWS)
        fragmentRouter.forward(Screens.ShowsByIdScreen(ticketId, ShowsBy.OBJECT))
    }

    // objectId and isMyObject come from the last successful load; before it they hold the
    // EstateState defaults.
    private fun onAdsClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.OBJECT_VIEW_OPEN_ADS)
        fragmentRouter.forward(
            Screens.AdsScreen(
                estateState.objectId,
                ticketId,
                estateState.isMyObject
            )
        )
    }

    private fun onLeaveReviewClick() {
        AnalyticsInteractor.sendEvent(EstateFeedbackAnalyticsEvents.OBJECTS_VIEW_OPEN_FEEDBACK)
        dialogRouter.forward(
            Screens.LeaveReviewScreen(ticketId, estateState.objectId)
        )
    }

    // Tasks are selectable only when the last loaded status is ACTIVE or DEPOSIT; a null status
    // gives false.
    private fun onStickerClick() {
        fragmentRouter.forward(
            TicketScreens.StickerAndBannerTasksScreen(
                ticketId = ticketId,
                objectId = estateState.objectId,
                selectable = listOf(TicketStatus.ACTIVE, TicketStatus.DEPOSIT).contains(estateState.objectStatus)
            )
        )
    }

    private fun onEditObjectClick(id: Long, objectId: Long) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_VIEW_EDIT)
        // The screen takes objectId first and the method's id second.
        fragmentRouter.forward(Screens.EstateEditingScreen(objectId, id))
    }

    private fun sendSelectionToClient() {
        // The selection holds this single object.
        val objectType = ObjectType.Estate(isSingle = true)
        fragmentRouter.forward(
            TicketScreens.CompilationTicketScreen(objectType.toParcelable(), true)
        )
        // Stores this ticket as the single selected object right after navigating to the
        // compilation screen.
        selectObjectsInteractor.putSingleObject(EstateListObject.Estate(ticketId))
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_SHARE_PODBOR)
    }

    // Copies the given link through the view and confirms with the link-copied snackbar.
    private fun onSelectCopyLink(link: String) {
        viewState.copyToClipboard(link)
        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.shared_link_copied))
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_SHARE_COPY)
    }

    private fun showStoryUploadedDialog() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                title = resourceManager.getString(R.string.object_stories_choose_preview_story_loaded),
                message = resourceManager.getString(R.string.object_stories_choose_preview_appear_later),
                positiveButtonRes = R.string.shared_understandably
            )
        )
    }

    // Also called from loadEstate's doOnSuccess, after estateState has taken cityId, classType,
    // officeId and isRent from the same object. isDenied is true only if the city maps to a
    // related city, classType maps to a DeniedStories value and the checker reports the action
    // denied. Any null along the way means not denied, and stories are fetched.
    fun loadStoriesEstate(fullObject: FullObject) {
        // истории скрыты, если действие запрещено для города объекта
        val isDenied = estateState.cityId?.let { id ->
            val cityId = relatedCitiesInteractor.getBySpaceId(
                spaceId = id.toLong()
            )

            // Only TicketType.SELL is passed as a sale; every other ticket type passes false.
            val deniedEstateEnum = estateState.classType?.let { classId ->
                DeniedStories.get(
                    classId.toEstateClass(),
                    fullObject.ticketType == TicketType.SELL
                )
            }

            cityId?.let {
                deniedEstateEnum?.let { denied ->
                    deniedActionInteractor.checkDeniedAction(
                        it.toLong(),
                        denied.key
                    )
                }
            }
        }.orFalse()

        // Denied stories publish None without any network call.
        if (isDenied) {
            storiesState.accept(StoriesState.None)
        } else {
            getStoriesFromNetwork(fullObject)
        }
    }

    // Zips three Singles: the object's stories mapped to UI items, the list cityStoriesInteractor
    // returns for the user's related city, and the object's office. Content is shown only for a
    // REALTOR or MANAGER, on an ACTIVE ticket, with an office whose related city appears in that
    // list.
    private fun getStoriesFromNetwork(estate: FullObject) {
        val objectStoriesList = objectStoriesInteractor
            .getObjectStories(
                estate.id.orZero(),
                ObjectStoriesType.OBJECT,
                estateState.classType
            )
            .map { list -> list.map { it.toUi() } }

        // Deferred, so the profile city is read at subscription; a user city with no related city
        // gives an empty list, which makes the office check false.
        val otherOfficesAllowed = Single.defer {
            relatedCitiesInteractor.getBySpaceId(profile.cityId)?.let {
                cityStoriesInteractor.getByCityId(it.toLong())
            } ?: Single.just(emptyList())
        }

        // No officeId, or no Single from the office interactor, falls back to EMPTY_SPACE_OFFICE,
        // which the zip treats as having no office.
        val isOtherOffice = estateState.officeId?.let { id ->
            officeInteractor.singleGetById(id.toLong()) ?: Single.just(EMPTY_SPACE_OFFICE)
        } ?: Single.just(EMPTY_SPACE_OFFICE)

        Singles.zip(
            objectStoriesList, otherOfficesAllowed, isOtherOffice
        ) { stories, uiState, otherOffice ->
            val isUserRole = listOf(
                UserRole.REALTOR,
                UserRole.MANAGER
            ).contains(profile.getUserRole(false))

            // Example: an office in space city 5 that maps to related city 12, with the list [12,
            // 30], gives true; EMPTY_SPACE_OFFICE, an unmapped city, or 12 missing from the list
            // all give false.
            val isOtherOfficeActive = otherOffice.takeIf {
                it.officeId != EMPTY_SPACE_OFFICE.officeId
            }?.let {
                relatedCitiesInteractor.getBySpaceId(it.cityId)
            }?.let {
                uiState.contains(it.toLong())
            }.orFalse()

            val canStoriesShow =
                isUserRole && estate.status == TicketStatus.ACTIVE && isOtherOfficeActive

            // The cast widens the zip result to StoriesState, so onErrorReturn can supply Failure.
            StoriesState.Content(stories.orEmpty(), canStoriesShow) as StoriesState
        }.onErrorReturn {
            // An error in any of the three sources becomes Failure carrying the object rather than
            // reaching the subscriber; Loading is published when the subscription starts.
            StoriesState.Failure(estate)
        }.bindSubscriptionAsync(
            onSuccess = storiesState::accept,
            onSubscribe = { storiesState.accept(StoriesState.Loading) }
        )
    }

    // doOnSuccess stores what the stories need and starts loading them, map stores the status and
    // converts to UI, and onSuccess stores the UI-derived fields, publishes feedback and renders
    // the estate and any deposit.
    private fun loadEstate() {
        viewState.showProgress()
        objectInteractor.getFullObjectById(ticketId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSuccess { estate ->
                estateState = estateState.copy(
                    classType = estate.type.objectClass,
                    cityId = estate.address?.cityId,
                    officeId = estate.officeId,
                    isRent = estate.ticketType == TicketType.RENT
                )
                // Runs before map, so stories are requested even if the later conversion fails.
                loadStoriesEstate(estate)
            }
            .doAfterSuccess {
                // Runs after the value has been passed downstream.
                viewState.hideAnalytic()
            }
            .map {
                estateState = estateState.copy(
                    objectStatus = it.status
                )
                // Uses the profile id read from the cache now, not userId captured at
                // construction.
                it.toUi(resourceManager, profile.id)
            }
            .sendMetrics(EstateAnalyticEvents.ESTATE_METRICS_START_LOADING, EstateAnalyticEvents.ESTATE_METRICS_ERROR_LOADING)
            .bindSubscriptionAsync(
                onSuccess = {
                    estateState = estateState.copy(
                        objectId = it.objectId.orZero(),
                        isMyObject = it.isMyObject,
                        classType = it.type.objectClass,
                        estateLink = it.shareLink,
                        clientId = it.client?.id.orZero(),
                        clientFullName = it.client?.fullName.orEmpty(),
                        hasPhone = it.client?.hasPhone.orFalse()
                    )
                    feedbackRelay.accept(it.showReviews)
                    viewState.hideProgress()
                    viewState.showEstate(it)
                    it.depositInfo?.let { info -> viewState.showDeposit(info) }
                },
                onError = { t ->
                    if (t is NoSuchElementException) {
                        // NoSuchElementException, for an object with no data, shows the empty view
                        // instead of the error view.
                        viewState.showEmptyView()
                    } else {
                        // Every other failure goes to the generic error view.
                        viewState.showError(t)
                    }
                }
            )
    }
}
