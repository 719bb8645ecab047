/*
 * Drives a two-step editor for an estate's ads: the user first edits one description shared by all
 * editable platforms, then picks photos, then submits once. On construction it loads the estate's
 * ads and upload sites. It drops ads not listed in platformIds, then splits the rest into unlocked
 * ones, which fill platforms and descriptionText, and locked ones, which are only named in a
 * warning dialog. stateRelay holds the current stage, and every stage it accepts is drawn by
 * forwardToDescription, forwardToPhoto or an error view. photosRelay holds the photo grid, and
 * every change after its empty default refreshes the button, select-all switch, grid and counter.
 */
package com.mirarel.featuresold.ads.addedit

import android.net.Uri
import com.talmetec.AnalyticsInteractor
import com.core.models.data.ads.AdEditPlatformUi
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment.Arguments
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.AdsId
import com.veltario.objectsui.di.IsParams
import com.veltario.objectsui.di.LockedIds
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.image.square.BorderStyle
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.estate.EstateInteractor
import com.dorroro.ads.business.AdsException
import com.dorroro.ads.business.AdsInteractor
import com.dorroro.ads.data.AddSubmitCreate
import com.dorroro.ads.data.domain.toBasicSiteData
import com.dorroro.ads.data.domain.toEditPlatformUi
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.di.ObjectsIds
import com.mirarel.featuresold.ads.AdsHolder
import io.reactivex.rxkotlin.Singles
import java.util.Date
import javax.inject.Inject

class AdEditPresenter @Inject constructor(
        @AdsId ids: PrimitiveWrapper<LongArray>,
        @ObjectsIds objectId: PrimitiveWrapper<Long>,
        @LockedIds lockedIds: PrimitiveWrapper<LongArray>,
        @IsParams isParams: PrimitiveWrapper<Boolean>,

        override val schedulers: SchedulersProvider,
        private val dialogRouter: DialogRouter,
        private val resourceManager: ResourceManager,
        private val adsInteractor: AdsInteractor,
        private val estateInteractor: EstateInteractor,
        private val adsHolder: AdsHolder,
        private val stubFacade: StubFacade,
        private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<AdEditView>(),
        PlaceholderView.Listener,
        SquareBoxPhotoDelegate.Listener {

    /**
     * Ad object ids this edit may touch; loaded ads whose uplexrObjectId (null read as 0) is not
     * in this array are dropped.
     */
    private val platformIds = ids.value
    private val estateId = objectId.value
    /**
     * Ad object ids that cannot be edited; such ads never reach platforms and are only listed in
     * the warning dialog.
     */
    private val lockedAdIds = lockedIds.value
    /**
     * Only decides which analytics event names are sent when a submit ends.
     */
    private val isParams = isParams.value

    /**
     * Current stage, created with a default so value!! in the click handlers is never null. A new
     * subscriber gets the latest stage at once.
     */
    private val stateRelay = BehaviorRelay.createDefault<AdStage>(AdStage.Description(false))

    /**
     * Unlocked ads as per-platform UI models carrying text and photo limits. Their platformId
     * values are the submit targets, and the help dialog lists one line per entry.
     */
    private var platforms: List<AdEditPlatformUi> = emptyList()

    /**
     * Text that will be submitted: set from the first unlocked ad on load, then replaced on every
     * edit.
     */
    private var descriptionText: String = ""

    /**
     * Starts empty. The init subscriber skips that default, and initPhotosScreen treats "nothing
     * selected" as "photos not loaded yet".
     */
    private val photosRelay = BehaviorRelay.createDefault<MutableList<SquareBoxPhotoElement>>(mutableListOf())

    // ids of the photos that are layouts
    private var layoutsIds = emptyList<Int>()

    /**
     * Photo positions in the order they were selected; the first one gets the blue border.
     * Example: select 5 then 2 gives [5, 2], so 5 is blue; deselect 5 gives [2], so 2 turns blue.
     */
    private val selectedPhotosIds = mutableListOf<Int>()

    init {
        // The load runs asynchronously. The stage subscription below meanwhile gets the default
        // Description(false) and draws the first stage before the data arrives.
        initDescriptionScreen()

        stateRelay.hide()
                .bindSubscriptionAsync { state ->
                    when (state) {
                        is AdStage.Description -> forwardToDescription(state)
                        is AdStage.Photo -> forwardToPhoto(state)
                        is AdStage.Error -> viewState.showError(state.error)
                    }
                }

        // skip(1) drops the empty default, so the view is not told about a blank grid and a zero
        // count before photos load.
        photosRelay.hide()
                .skip(1)
                .bindSubscriptionAsync { photos ->
                    viewState.changeButtonEnabled(photos.any { it.isSelected })
                    // The select-all switch is on only when every photo is selected, which is also
                    // true for an empty list.
                    viewState.changeSelectAllSwitcherState(photos.all { it.isSelected })
                    viewState.showPhotos(photos)
                            .also {
                                viewState.showSelectedPhotosCount(photos.count { it.isSelected })
                            }
                }

        // The continue button is shown while the keyboard is open and hidden when it closes;
        // distinctUntilChanged stops repeated identical states.
        KeyboardInfoHolder.observe()
                .distinctUntilChanged()
                .bindSubscriptionAsync { info ->
                    viewState.changeButtonVisibility(info.isOpen)
                }
    }

    /**
     * Zips the estate's ads with its upload sites and builds EditData off the main thread.
     * onStubErrorActionClick calls this again as a retry.
     */
    private fun initDescriptionScreen() {
        Singles.zip(
                adsInteractor.getAds(estateId)
                        .map { ads -> ads.filter { ad -> platformIds.contains(ad.uplexrObjectId.orZero()) } },
                adsInteractor.getSitesForUpload(estateId)
                        .map { it.map { it.toBasicSiteData() } })
                .map { (ads, sitesUpload) ->
                    val sitesUploadWithAd = ads.filter { ad -> sitesUpload.any { site -> site.uploadId == ad.uploadId } }

                    // Locked ads are taken only from ads that have a matching upload site, while
                    // unlocked ads come from all ads. Example: ads 1, 2, 3, sites for 1 and 2,
                    // locked [2] gives locked [2] and unlocked [1, 3]. Ad 3 then gets null limits.
                    val adsLocked = sitesUploadWithAd.filter { lockedAdIds.contains(it.uplexrObjectId.orZero()) }
                    val adsUnlocked = ads.filterNot { lockedAdIds.contains(it.uplexrObjectId.orZero()) }

                    // The first unlocked ad's description seeds the editor; it is empty when every
                    // ad is locked or none matched.
                    val description = adsUnlocked.firstOrNull()?.description.orEmpty()

                    val adEditModels = adsUnlocked.map { adEdit ->
                        val platform = sitesUpload.firstOrNull { it.uploadId == adEdit.uploadId }
                        // Text and photo limits come from the site with the same uploadId, or are
                        // null if no site matches.
                        adEdit.toEditPlatformUi(platform?.uploadMaxlen, platform?.uploadPhotosLimit)
                    }
                    val lockedAdsEdit = adsLocked.map { adEdit ->
                        val platformName = adEdit.uploadName.orEmpty()
                        resourceManager.getString(
                                R.string.ad_edit_platform_name,
                                platformName,
                                adEdit.uploadId.orZero()
                        )
                    }

                    EditData(description, adEditModels, lockedAdsEdit)
                }
                .bindSubscriptionAsync({
                    descriptionText = it.description
                    platforms = it.adUnlocked
                    // Re-emits the first stage so forwardToDescription runs again, now with
                    // platforms filled, and can show the limit hint.
                    stateRelay.accept(AdStage.Description(false))
                    viewState.showDescription(descriptionText)

                    val adsLocked = it.adLocked
                    if (adsLocked.isNotEmpty()) {
                        // The message says how many ads are locked out of the total, then lists
                        // one locked ad per line. Example: 2 unlocked and 1 locked gives "1 of 3".
                        val message = resourceManager.getString(
                                R.string.estate_ad_cannot_be_edited,
                                adsLocked.size,
                                platforms.size + adsLocked.size
                        ) + "\n\n" + adsLocked.joinToString(separator = "\n")

                        dialogRouter.showDialog(
                                Arguments(
                                        message = message,
                                        buttonPositiveTitle = R.string.shared_understandably
                                )
                        )
                    }
                }, { error ->
                    stateRelay.accept(AdStage.Error(error, false))
                })
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Retries the whole initial load after the error stub's action.
     */
    override fun onStubErrorActionClick() {
        initDescriptionScreen()
    }

    /**
     * Toggles the element whose position equals index. The order list is then updated from the new
     * selection, and all borders are recomputed.
     */
    override fun onItemSelect(index: Int, item: SquareBoxPhotoElement) {
        val newPhotos = photosRelay.value!!.map {
            it.copy(
                    isSelected = if (it.position == index) !it.isSelected else it.isSelected
            )
        }.also { photos ->
            val selectedPhotos = photos.filter { it.isSelected }
            // An item with a null position leaves the order list unchanged, so no photo can take
            // the blue border through it.
            item.position?.let { position ->
                if (selectedPhotos.any { it.position == position }) {
                    selectedPhotosIds.add(position)
                } else {
                    selectedPhotosIds.remove(position)
                }
            }
        }.map {
            it.copy(
                    borderStyle = if (it.position == selectedPhotosIds.firstOrNull()) BorderStyle.BLUE else BorderStyle.GREY
            )
        }.toMutableList()

        photosRelay.accept(newPhotos)
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    /**
     * Continue is enabled only while the text is non-empty; an empty description cannot move to
     * the photo stage.
     */
    fun onDescriptionTextChange(description: String) {
        descriptionText = description

        viewState.changeButtonEnabled(description.isNotEmpty())
    }

    /**
     * Back from the photo stage returns to the description stage; from any other stage it closes
     * the screen.
     */
    fun onNavigationIconClick() {
        when (stateRelay.value!!) {
            is AdStage.Description -> dialogRouter.exit()
            is AdStage.Error -> {
                dialogRouter.exit()
            }
            is AdStage.Photo -> {
                stateRelay.accept(AdStage.Description(false))
            }
        }
    }

    /**
     * From the description stage this always emits Photo(true), so forwardToPhoto calls
     * initPhotosScreen. From the photo stage it submits. In the error stage it does nothing.
     */
    fun onContinueButtonClick() {
        when (stateRelay.value!!) {
            is AdStage.Description -> stateRelay.accept(AdStage.Photo(true))
            is AdStage.Photo -> {
                uploadEdit()
            }
            is AdStage.Error -> Unit
        }
    }

    /**
     * The help dialog lists one line per platform with either its text-size limit or its photo
     * limit, chosen by the current stage. The analytics event and the title are chosen the same
     * way.
     */
    fun onHelpClick() {
        val isDescription: Boolean
        val titleRes: Int
        if (stateRelay.value is AdStage.Description) {
            AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_UNLOAD_OPEN_INF_TEXT)
            isDescription = true
            titleRes = R.string.estate_add_submit_text_size
        } else {
            AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_UNLOAD_OPEN_INF_PHOTO)
            isDescription = false
            titleRes = R.string.ad_photo_count
        }

        val message = platforms
                .joinToString("\n") { platform ->
                    val hint = if (isDescription) {
                        platform.descriptionTextSize
                    } else {
                        platform.photosLimit
                    }

                    // hint can be null when no upload site matched the ad.
                    resourceManager.getString(R.string.ad_date_placement, platform.platformName, hint)
                }
        dialogRouter.showDialog(
                Arguments(message = message, title = titleRes, buttonPositiveTitle = R.string.shared_understandably)
        )
    }

    /**
     * Selecting all appends only photos not already selected, so existing order and the blue
     * border survive. Example: [5] selected among 2, 5, 7 gives [5, 2, 7]. Deselecting all clears
     * the order, so every border turns grey.
     */
    fun onSelectAllPhotosClick(isSelectAll: Boolean) {
        val newPhotos = photosRelay.value!!.toMutableList()
        if (isSelectAll) {
            selectedPhotosIds.addAll(newPhotos.filter { !it.isSelected }.mapNotNull { it.position })
        } else {
            selectedPhotosIds.clear()
        }
        newPhotos
                .map { it.copy(isSelected = isSelectAll, borderStyle = if (it.position == selectedPhotosIds.firstOrNull()) BorderStyle.BLUE else BorderStyle.GREY) }
                .toMutableList()
                .also {
                    photosRelay.accept(it)
                }
    }

    /**
     * Submits the description and the selected photos to every unlocked platform. Selected
     * positions go into photos or layouts depending on layoutsIds, sent as strings; positions that
     * are null are dropped. A retry calls this again, so it reads the current selection and text.
     */
    private fun uploadEdit() {
        photosRelay.value
                .filter { it.isSelected }
                .let { selectedPhotos ->
                    val uploadData = AddSubmitCreate(
                            objectId = estateId,
                            platformIds = platforms.map { it.platformId },
                            placementStartDate = Date(),
                            placementEndDate = Date(),
                            description = descriptionText,
                            photos = selectedPhotos
                                    .filter { it.position !in layoutsIds }
                                    .mapNotNull { it.position?.toString() },
                            layouts = selectedPhotos
                                    .filter { it.position in layoutsIds }
                                    .mapNotNull { it.position?.toString() }
                    )

                    adsInteractor.submitAds(uploadData)
                            .sendMetrics(
                                    AdsAnalyticsEvent.ADS_EDIT_UPLOAD_SUBMIT_START,
                                    AdsAnalyticsEvent.ADS_EDIT_UPLOAD_SUBMIT_ERROR
                            )
                            .bindSubscriptionAsync({ success ->
                                if (success) {
                                    // Success closes the screen, broadcasts three results, and
                                    // marks the ads list for refresh.
                                    AnalyticsInteractor.sendEvent(if (isParams) AdsAnalyticsEvent.ADS_AD_EDIT_SUCCESS else AdsAnalyticsEvent.ADS_EDIT_SUCCESS)

                                    dialogRouter.exit()

                                    ResultBroadcasters.apply {
                                        sendResult(1488, true)
                                        sendResult(777, true)
                                        sendResult(12312, true)
                                    }

                                    adsHolder.setNeedRefresh(true)
                                } else {
                                    // A false result is turned into a plain Exception, so it takes
                                    // the alert path with a retry, not the AdsException dialog.
                                    showError(Exception()) { uploadEdit() }
                                }
                            }, { error ->
                                AnalyticsInteractor.sendEvent(if (isParams) AdsAnalyticsEvent.ADS_AD_EDIT_ERROR else AdsAnalyticsEvent.ADS_EDIT_ERROR)
                                showError(error) { uploadEdit() }
                            })
                }
    }

    /**
     * Loads photos only while none is selected. If the user comes back with a selection, the list
     * and the order are kept. Otherwise the list is rebuilt from the estate.
     */
    private fun initPhotosScreen() {
        // only unselected state = first time
        if (photosRelay.value.none { it.isSelected }) {
            estateInteractor.getById(estateId)
                    .map { estate ->
                        val photos = listOf(estate.visiblePhotoUrls, estate.layoutUrls)
                                .flatten()
                                .map {
                                    // Visible photos come first, then layouts. The photo id,
                                    // converted to an Int, becomes its position, which later
                                    // drives selection, borders and submit.
                                    SquareBoxPhotoElement(
                                            uri = Uri.parse(it.link),
                                            position = it.id?.toInt(),
                                            isSelected = false,
                                            selectionToggled = true
                                    )
                                }
                        val layoutsIds = estate.layoutUrls.mapNotNull { it.id?.toInt() }

                        photos to layoutsIds
                    }
                    .bindSubscriptionAsync({
                        val (photos, layoutsIds) = it

                        // With no photos the relay keeps its old value and layoutsIds is not
                        // updated; the view shows the empty state instead.
                        if (photos.isNotEmpty()) {
                            photosRelay.accept(photos.toMutableList())

                            this.layoutsIds = layoutsIds
                        } else {
                            viewState.showEmptyPhotos()
                        }
                    })
        }
    }

    /**
     * An AdsException shows a dialog titled with its own message resource and has no retry. Any
     * other error shows an inline alert whose action runs listener.
     */
    private fun showError(error: Throwable, listener: () -> Unit) {
        if (error is AdsException) {
            showDialogError(error)
        } else {
            showAlertError(error, listener)
        }
    }

    private fun showDialogError(error: AdsException) {
        dialogRouter.showDialog(
                Arguments(
                        titleRes = error.messageRes,
                        buttonPositiveTitle = R.string.shared_understandably
                )
        )
    }

    private fun showAlertError(error: Throwable, listener: () -> Unit) {
        val alert = when {
            // Network errors are checked before server errors. In every variant, dismissing the
            // alert replaces it with AlertUi.Empty.
            error.isNetworkError() -> AlertUi.NetworkError(listener, { viewState.fillAlert(AlertUi.Empty) })
            error.isServerError() -> AlertUi.ServiceError(listener, { viewState.fillAlert(AlertUi.Empty) })
            else -> AlertUi.SimpleError(listener, { viewState.fillAlert(AlertUi.Empty) })
        }
        viewState.fillAlert(alert)
    }

    private fun forwardToDescription(state: AdStage.Description) {
        // The restriction hint appears if at least one platform has a non-null, non-zero text
        // limit.
        val hasLimits = platforms.filter { !it.descriptionTextSize.isNullOrZero() }

        if (hasLimits.isNotEmpty()) {
            viewState.showDescriptionRestrictions()
        }

        viewState.changeButtonEnabled(descriptionText.isNotEmpty())
        viewState.showFirstStage(state.isNext)
    }

    private fun forwardToPhoto(state: AdStage.Photo) {
        // isNext true means the stage was entered with Continue; false only re-sends the current
        // list to the view.
        if (state.isNext) {
            initPhotosScreen()
        } else {
            viewState.updatePhotos(photosRelay.value)
        }

        // The photo hint appears if at least one platform has a non-null, non-zero photo limit.
        val hasLimits = platforms.filter { !it.photosLimit.isNullOrZero() }

        if (hasLimits.isNotEmpty()) {
            viewState.showPhotosRestrictions()
        }

        viewState.showSecondStage()
    }

    /**
     * Carries the load result from the mapping step to the subscriber: the seed text, the unlocked
     * platform models and the lines naming locked ads.
     */
    data class EditData(
            val description: String,
            val adUnlocked: List<AdEditPlatformUi>,
            val adLocked: List<String>
    )

    companion object
}
