/*
 * Drives a four-step flow for sending an estate object's ad to chosen platforms: pick platforms,
 * write a description, pick photos, then review the cost and submit. The current step lives in
 * stateRelay, and the stage subscriber in init renders each AdStage; the isNext flag tells the
 * view whether the move is forward or back. platformsUiRelay and photosRelay hold the selectable
 * lists, and every accepted list re-renders the view. Platforms and the owner load at
 * construction, photos load on forward entry to the photo step, and uploadSubmit builds the
 * request from the relays, descriptionText, selectedPhotosIds and layoutsIds.
 */
package com.mirarel.featuresold.ads.addsubmiting

import android.net.Uri
import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.ads.AdsPlatformUi
import com.core.models.data.ads.toPlatformsCostsUi
import com.core.models.data.specialist.Specialist
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.image.square.BorderStyle
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.specialist.SpecialistInteractor
import com.dorroro.ads.business.AdsException
import com.dorroro.ads.business.AdsInteractor
import com.dorroro.ads.data.AddSubmitCreate
import com.dorroro.ads.data.domain.SitesUpload
import com.dorroro.ads.data.domain.toSubmitUi
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.business.analytics.recommendations.RecommendationAnalyticEvent
import com.mirarel.di.IsFromRecommendations
import com.mirarel.features.ads.addsubmiting.AdStage
import com.mirarel.featuresold.ads.AdsHolder
import com.mirarel.featuresold.ads.addsubmiting.delegates.AdsPlatformDelegate
import com.mirarel.featuresold.ads.adslist.PlatformsHolder
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Serves as the listener for the placeholder stub, the platform rows and the photo tiles, so those
 * delegates call the selection handlers below directly.
 */
@InjectViewState
class AddSubmitPresenter @Inject constructor(
	@EstateObjectId objectId: PrimitiveWrapper<Long>,
	@IsFromRecommendations isFromRecommendations: PrimitiveWrapper<Boolean>,
	override val schedulers: SchedulersProvider,
	private val loaderOverlayInteractor: LoaderOverlayInteractor,
	private val dialogRouter: DialogRouter,
	private val resourceManager: ResourceManager,
	private val adsInteractor: AdsInteractor,
	private val estateInteractor: EstateInteractor,
	private val searchFilterInteractor: SearchFilterInteractor,
	private val currencyInteractor: CurrencyInteractor,
	private val snackBarInteractor: SnackBarV2Interactor,
	private val stubFacade: StubFacade,
	private val profileInteractorRies: ProfileInteractorRies,
	private val specialistInteractor: SpecialistInteractor,
	private val platformsHolder: PlatformsHolder,
	private val adsHolder: AdsHolder,
) : RxMvpPresenter<AddSubmitView>(),
	PlaceholderView.Listener,
	AdsPlatformDelegate.Listener,
	SquareBoxPhotoDelegate.Listener {

	private val objectId: Long = objectId.value
	private val isFromRecommendations: Boolean = isFromRecommendations.value
	/**
	 * Starts at Select(false) so the stage subscriber has a value at once; loadSitesForUpload
	 * later pushes Select(true) on success or Error on failure.
	 */
	private val stateRelay: BehaviorRelay<AdStage> = BehaviorRelay.createDefault(AdStage.Select(false))
	/**
	 * Both list relays start empty, and their subscribers use skip(1) so these defaults are never
	 * rendered.
	 */
	private val platformsUiRelay = BehaviorRelay.createDefault<List<AdsPlatformUi>>(emptyList())
	private val photosRelay = BehaviorRelay.createDefault<List<SquareBoxPhotoElement>>(emptyList())

	/**
	 * The continue button in the description step is enabled only while this is non-empty, and
	 * uploadSubmit sends it unchanged.
	 */
	private var descriptionText: String = String.empty()

	/**
	 * Number of platforms in the last submit attempt. It stays null until uploadSubmit runs, and
	 * showDialogError uses it to report how many ads went through.
	 */
	private var adsCount: Int? = null
	/**
	 * Ids of the estate's layout images, filled by initPhotosScreen; uploadSubmit uses it to split
	 * the selected photos into layout and non-layout lists.
	 */
	private var layoutsIds: List<Int> = emptyList()

	/**
	 * Selected photo positions in the order they were chosen. The first entry gets the blue
	 * border, so order matters: choosing 7 and then 3 gives [7, 3] and photo 7 is blue.
	 */
	private val selectedPhotosIds = mutableListOf<Int>()

	/**
	 * Takes the currency from the city in the current search filter and falls back to an empty
	 * symbol when it is null.
	 */
	private fun getCurrencySymbol(): String {
		return currencyInteractor.getByCityId(searchFilterInteractor.get().address.city.id).symbol.orEmpty()
	}

	init {
		loadSitesForUpload()
		loadEstateDescription()
		stateRelay.bindSubscriptionAsync {
			when (it) {
				is AdStage.Select -> {
					viewState.showFirstStage(it.isNext)
					// Continue is allowed only while at least one platform is selected.
					viewState.changeButtonEnabled(platformsUiRelay.value!!.any { platformsUi -> platformsUi.isSelect })
				}
				is AdStage.Description -> {
					val platforms: List<AdsPlatformUi> = platformsUiRelay.value!!
					// Passes true only when no selected platform has a non-null, nonzero
					// description limit.
					viewState.changeDescriptionRestrictionsVisibility(!platforms.any { platform ->
						platform.isSelect && !platform.descriptionMaxLength.isNullOrZero()
					})
					viewState.changeButtonEnabled(descriptionText.length > 0)
					viewState.showSecondStage(it.isNext)
				}
				is AdStage.Photo -> {
					val platforms: List<AdsPlatformUi> = platformsUiRelay.value!!
					// Forward entry goes through initPhotosScreen, which fetches only while
					// nothing is selected. Going back re-shows the current list as it is.
					if (it.isNext) {
						initPhotosScreen()
					} else {
						viewState.updatePhotos(photosRelay.value!!)
					}
					val selectedPlatforms =
						platforms.filter { platformsUi ->
							platformsUi.isSelect && !platformsUi.photosLimit.isNullOrZero()
						}
					// Passes true when no selected platform has a non-null, nonzero photo limit.
					viewState.changePhotosRestrictionsVisibility(selectedPlatforms.isEmpty())
					viewState.showThirdStage(it.isNext)
				}
				is AdStage.CostCalculation -> {
					// The cost is recomputed on every entry, so any change to the platform
					// selection in earlier steps is reflected.
					initCostScreen()
					viewState.showFourthStage(it.isNext)
				}
				is AdStage.Error -> {
					viewState.showError(it.error)
				}
			}
		}
		// skip(1) drops the empty default. Each later list, whether it comes from loading or from
		// a selection change, refreshes the continue button, the rows and the select-all control.
		platformsUiRelay.skip(1).bindSubscriptionAsync {
			viewState.changeButtonEnabled(it.any { platformsUi -> platformsUi.isSelect })
			viewState.showPlatforms(it)
			changeSelectAllPlatformsState(it)
		}
		// The continue button needs at least one selected photo. The select-all switcher is on
		// only when every photo is selected.
		photosRelay.skip(1).bindSubscriptionAsync {
			viewState.changeButtonEnabled(it.any { photo -> photo.isSelected })
			viewState.changeSelectAllSwitcherState(it.all { photo -> photo.isSelected })
			viewState.showPhotos(it)
			viewState.showSelectedPhotosCount(it.count { photo -> photo.isSelected })
		}
		// distinctUntilChanged keeps repeated keyboard states from toggling the button again; its
		// visibility follows the isOpen flag.
		KeyboardInfoHolder.observe()
			.distinctUntilChanged()
			.bindSubscriptionAsync { keyboardInfo -> viewState.changeButtonVisibility(keyboardInfo.isOpen) }
	}

	override fun onStubActionClick() {
		stubFacade.onActionClick()
	}

	/**
	 * Retrying from the error stub reruns the same load that runs at construction.
	 */
	override fun onStubErrorActionClick() {
		loadSitesForUpload()
	}

	/**
	 * Accepts a new list of copies so the relay emits. Only the row whose platformId matches
	 * changes.
	 */
	override fun onSelectPlatform(id: Long, isSelect: Boolean) {
		val platforms: List<AdsPlatformUi> = platformsUiRelay.value!!
		platformsUiRelay.accept(platforms.map {
			it.copy(isSelect = if (it.platformId == id) isSelect else it.isSelect)
		})
	}

	/**
	 * Flips the photo whose position equals index, then syncs selectedPhotosIds for item.position:
	 * it is added if that position is now selected and removed otherwise. Borders are then
	 * recomputed so only the first-chosen photo is blue.
	 */
	override fun onItemSelect(index: Int, item: SquareBoxPhotoElement) {
		val photos = photosRelay.value!!
		val mappedPhotos = photos.map {
			it.copy(isSelected = if (it.position == index) it.isSelected.not() else it.isSelected)
		}
		val selectedPhotos = mappedPhotos.filter { it.isSelected }
		item.position?.let {
			if (selectedPhotos.any { p -> p.position == it })
				selectedPhotosIds.add(it)
			else
				selectedPhotosIds.remove(it)
		}
		photosRelay.accept(mappedPhotos.map {
			val border =
				when (it.position) {
					// Compares each position with the first selected one. With an empty selection
					// the key is null, so it matches only a photo whose position is null.
					selectedPhotosIds.firstOrNull() -> BorderStyle.BLUE
					else -> BorderStyle.GREY
				}
			it.copy(borderStyle = border)
		})
	}

	fun onCloseClick() {
		dialogRouter.exit()
	}

	/**
	 * Lists one line per selected platform. In the description step each line gives the
	 * description limit; in any other step it gives the photo limit. A null limit shows the
	 * "without restrictions" text. Each branch also sends its own analytics event.
	 */
	fun onHelpClick() {
		val platforms = platformsUiRelay.value!!
		val notLimitedText = resourceManager.getString(R.string.shared_without_restrictions)
		// Assigned exactly once in whichever branch runs, which keeps it a val.
		val title: Int
		val sheetContent =
			if (stateRelay.value is AdStage.Description) {
				AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_UNLOAD_OPEN_INF_TEXT)
				title = R.string.ad_characters_count
				platforms.filter { it.isSelect }.joinToString(separator = "\n") { platformsUi ->
					resourceManager.getString(
						R.string.ad_date_placement,
						platformsUi.platformName,
						platformsUi.descriptionMaxLength ?: notLimitedText
					)
				}
			} else {
				AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_UNLOAD_OPEN_INF_PHOTO)
				title = R.string.ad_photo_count
				platforms.filter { it.isSelect }.joinToString(separator = "\n") { platformsUi ->
					resourceManager.getString(
						R.string.ad_date_placement,
						platformsUi.platformName,
						platformsUi.photosLimit ?: notLimitedText
					)
				}
			}
		viewState.showInfoSheet(title, sheetContent)
	}

	fun onSelectAll(isSelect: Boolean) {
		val platforms: List<AdsPlatformUi> = platformsUiRelay.value!!
		platformsUiRelay.accept(platforms.map { it.copy(isSelect = isSelect) })
	}

	/**
	 * Selecting all appends the not-yet-selected positions after those already chosen, so the
	 * first choice stays blue: with [5] chosen among 5, 6 and 7 the list becomes [5, 6, 7].
	 * Deselecting clears the list.
	 */
	fun onSelectAllPhotosClick(isSelectAll: Boolean) {
		val photos = photosRelay.value!!
		if (isSelectAll) {
			val freshPhotosIds = photos.filter { !it.isSelected }.mapNotNull { it.position }
			selectedPhotosIds.addAll(freshPhotosIds)
		} else {
			selectedPhotosIds.clear()
		}
		photosRelay.accept(photos.map {
			val border =
				when (it.position) {
					selectedPhotosIds.firstOrNull() -> BorderStyle.BLUE
					else -> BorderStyle.GREY
				}
			it.copy(isSelected = isSelectAll, borderStyle = border)
		})
	}

	/**
	 * Adds up the prices of the selected platforms, each rounded half-up to one decimal, and skips
	 * null prices. For example, 10.25 and 3.04 become 10.3 and 3.0, for a total of 13.3 followed
	 * by the currency symbol.
	 */
	private fun initCostScreen() {
		val platforms: List<AdsPlatformUi> = platformsUiRelay.value!!
		var totalCost = BigDecimal.ZERO.setScale(1)
		platforms.filter { it.isSelect }.forEach { it.notFormattedPrice?.let { price -> totalCost += BigDecimal.valueOf(price.toDouble()).setScale(1, RoundingMode.HALF_UP) } }
		viewState.showTotalCost("$totalCost ${getCurrencySymbol()}")
		viewState.showAdsCost(
			platforms.filter { it.isSelect }
				.map { it.toPlatformsCostsUi(getCurrencySymbol(), resourceManager) }
		)
	}

	/**
	 * Submits the ad while the loader overlay is shown. On success it reports analytics and closes
	 * the screen; on failure it shows an error whose retry calls this method again.
	 */
	internal fun uploadSubmit() {
		val platforms: List<AdsPlatformUi> = platformsUiRelay.value!!
		val dateCreation = Date()
		val platformsIds: List<Long> = platforms.filter { it.isSelect }.map { it.platformId }
		// Set before the request so that an error dialog can report how many of these succeeded.
		adsCount = platformsIds.size
		val dateDeletion = Calendar.getInstance()
		dateDeletion.time = dateCreation
		// The deletion date is the creation date plus the longest period of the selected platforms,
		// in days; a null period counts as 0.
		val adsPeriod = platforms.filter { it.isSelect }.maxOf { it.period.orZero() }
		// For example, selected periods of 7 and 30 give a deletion date 30 days after creation,
		// and Calendar rolls the date into later months as needed. maxOf throws on an empty list,
		// so at least one platform must be selected.
		dateDeletion.add(Calendar.DAY_OF_MONTH, adsPeriod.toInt())
		// Both lists keep the selection order, and the ids are sent as strings.
		val photosIdsNotForLayout = selectedPhotosIds.filter { !layoutsIds.contains(it) }.map { it.toString() }
		val photosIdsForLayout = selectedPhotosIds.filter { layoutsIds.contains(it) }.map { it.toString() }
		adsInteractor.submitAds(
			AddSubmitCreate(
				objectId, platformsIds, dateCreation, dateDeletion.time,
				descriptionText, photosIdsNotForLayout, photosIdsForLayout
			)
		).sendMetrics(AdsAnalyticsEvent.ADS_UPLOAD_SUBMIT_START, AdsAnalyticsEvent.ADS_UPLOAD_SUBMIT_ERROR).bindSubscriptionAsync(
			onSuccess = {
				loaderOverlayInteractor.finishLoading()
				if (it) {
					// The success event depends on whether the screen was opened from
					// recommendations.
					AnalyticsInteractor.sendEvent(
						if (isFromRecommendations) RecommendationAnalyticEvent.RECOMEND_ADS_UNLOAD_SUCCESS
						else AdsAnalyticsEvent.ADS_UNLOAD_ADD_SUCCESS
					)
					viewState.fillAlert(AlertUi.Empty)
					// Sends the same result as the error dialog's action before leaving the
					// screen.
					ResultBroadcasters.sendResult(666, true)
					snackBarInteractor.showSnackbarV2(SnackbarData(descRes = R.string.ad_submit))
					adsHolder.setNeedRefresh(true)
					dialogRouter.exit()
				} else {
					AnalyticsInteractor.sendEvent(
						if (isFromRecommendations) RecommendationAnalyticEvent.RECOMEND_ADS_UNLOAD_ERROR
						else AdsAnalyticsEvent.ADS_UNLOAD_ADD_ERROR_M
					)
					// A false result becomes a plain Exception, which is not an AdsException, so
					// it goes to the alert path with a retry.
					showError(Exception()) { uploadSubmit() }
				}
			},
			onError = {
				if (it is AdsException.InsufficientFundsException) {
					AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_UNLOAD_ADD_ERROR_M)
				} else {
					AnalyticsInteractor.sendEvent(
						if (isFromRecommendations) RecommendationAnalyticEvent.RECOMEND_ADS_UNLOAD_ERROR
						else AdsAnalyticsEvent.ADS_UNLOAD_ADD_ERROR
					)
				}
				loaderOverlayInteractor.finishLoading()
				showError(it) { uploadSubmit() }
			},
			onSubscribe = { loaderOverlayInteractor.startLoading() }
		)
	}

	/**
	 * In the cost step, continue submits; in the error stage it does nothing.
	 */
	fun onContinueButtonClick() {
		when (stateRelay.value!!) {
			is AdStage.Select -> stateRelay.accept(AdStage.Description(true))
			is AdStage.Description -> stateRelay.accept(AdStage.Photo(true))
			is AdStage.Photo -> stateRelay.accept(AdStage.CostCalculation(true))
			is AdStage.CostCalculation -> uploadSubmit()
			else -> Unit
		}
	}

	/**
	 * Back steps one stage down with isNext false. From the first stage or an error it closes the
	 * screen.
	 */
	fun onNavigationIconClick() {
		when (stateRelay.value!!) {
			is AdStage.Select, is AdStage.Error -> dialogRouter.exit()
			is AdStage.Description -> stateRelay.accept(AdStage.Select(false))
			is AdStage.Photo -> stateRelay.accept(AdStage.Description(false))
			is AdStage.CostCalculation -> stateRelay.accept(AdStage.Photo(false))
		}
	}

	/**
	 * Updates only the stored text and the button; the stage is not re-emitted.
	 */
	fun onDescriptionTextChange(description: String) {
		descriptionText = description
		viewState.changeButtonEnabled(
			description.length > 0
		)
	}

	/**
	 * Sets the select-all control to checked when all platforms are selected, partial when some
	 * are, and unchecked when none are.
	 */
	private fun changeSelectAllPlatformsState(platforms: List<AdsPlatformUi>) {
		val state =
			when {
				platforms.all { it.isSelect } -> ControlState.CHECKED
				platforms.any { it.isSelect } -> ControlState.PARTIALLY_CHECKED
				else -> ControlState.UNCHECKED
			}
		viewState.changeSelectAllPlatformsState(state)
	}

	/**
	 * Zips the platform list, converted to UI models with prices, with the ad owner's id. The
	 * owner's profile is fetched from the network only when it differs from the cached current
	 * profile; otherwise emptySpecialist stands in. Success shows the owner when one was fetched,
	 * publishes the platforms and moves to Select(true). Any failure in the chain moves to the
	 * Error stage.
	 */
	private fun loadSitesForUpload() {
		Singles.zip(
			getSitesForUpload()
				.map { operators -> operators.map { it.toSubmitUi(resourceManager, getCurrencySymbol()) } },
			adsInteractor.loadAdsOwner(objectId)
		)
			.flatMap { (platforms, ownerId) ->
				val cachedSpecialistId = profileInteractorRies.getFromCache().id
				// the owner is shown only when it is not the current user
				if (ownerId != cachedSpecialistId) {
					specialistInteractor.getByIdFromNetwork(ownerId).map {
						platforms to it
					}
				} else {
					Single.just(platforms to Specialist.emptySpecialist)
				}
			}
			.bindSubscriptionAsync(
				onSuccess = { (platforms, specialist) ->
					if (specialist != Specialist.emptySpecialist) {
						viewState.showObjectOwner(specialist.fio, specialist.avatarUrl.orEmpty())
					}
					platformsUiRelay.accept(platforms)
					stateRelay.accept(AdStage.Select(true))
				},
				onError = { stateRelay.accept(AdStage.Error(it, false)) }
			)
	}

	/**
	 * From recommendations, the sites are requested for this object; otherwise the list kept in
	 * platformsHolder is used.
	 */
	private fun getSitesForUpload(): Single<List<SitesUpload>> =
		if (isFromRecommendations) {
			adsInteractor.getSitesForUpload(objectId)
		} else {
			platformsHolder.get()
		}

	/**
	 * Feeds the object's own description to the view as a starting text.
	 */
	private fun loadEstateDescription() {
		estateInteractor.getById(objectId)
			.map<String> { it.description }
			.bindSubscriptionAsync(onSuccess = viewState::showDescriptionFromObject)
	}

	/**
	 * AdsException failures get a result dialog; all others get an alert with the given retry.
	 */
	private fun showError(error: Throwable, listener: () -> Unit) {
		if (error is AdsException) {
			showDialogError(error)
		} else {
			showAlertError(error, listener)
		}
	}

	/**
	 * Reports partial success: for example, 3 submitted ads with adsWithErrors of 1 shows 2 out of
	 * 3. The dialog cannot be cancelled, and its action closes the screen.
	 */
	private fun showDialogError(error: AdsException) {
		val successSent = adsCount.orZero() - error.adsWithErrors.orZero()
		dialogRouter.showDialog(DialogFragment.Arguments(
				title = resourceManager.getString(
					R.string.ads_submitted_x_out_of_y,
					successSent.toString(), adsCount.toString()
				),
				message = error.messageRes,
				actionText = R.string.shared_understandably,
				isCancellable = false,
				actionClickListener = {
					ResultBroadcasters.sendResult(666, true)
					dialogRouter.exit()
				}
			)
		)
	}

	/**
	 * Picks a network, server or generic alert. Each alert gets the retry listener plus a dismiss
	 * action that clears it.
	 */
	private fun showAlertError(error: Throwable, listener: () -> Unit) {
		val alert = if (error.isNetworkError()) AlertUi.NetworkError(listener, { viewState.fillAlert(AlertUi.Empty) })
		else if (error.isServerError()) AlertUi.ServiceError(listener, { viewState.fillAlert(AlertUi.Empty) })
		else AlertUi.SimpleError(listener, { viewState.fillAlert(AlertUi.Empty) })
		viewState.fillAlert(alert)
	}

	/**
	 * Fetches only while no photo is selected, so coming forward again keeps the user's choice.
	 * Visible photos come first and layout images follow. Each photo's position is its id, so a
	 * photo without an id gets a null position.
	 */
	private fun initPhotosScreen() {
		val photos = photosRelay.value!!
		if (photos.none { it.isSelected }) {
			estateInteractor.getById(objectId).map { estate ->
				val photoElements = (estate.visiblePhotoUrls + estate.layoutUrls).map {
					SquareBoxPhotoElement(
						uri = Uri.parse(it.link),
						position = it.id?.toInt(),
						isSelected = false,
						selectionToggled = true
					)
				}
				// layoutsIds is stored only together with a non-empty photo list. When the list is
				// empty, the empty-photos view is shown instead.
				val layouts = estate.layoutUrls.mapNotNull { p -> p.id?.toInt() }
				photoElements to layouts
			}
				.bindSubscriptionAsync { (photos, layouts) ->
					if (photos.isNotEmpty()) {
						photosRelay.accept(photos)
						layoutsIds = layouts
					} else {
						viewState.showEmptyPhotos()
					}
				}
		}
	}

	companion object
}
