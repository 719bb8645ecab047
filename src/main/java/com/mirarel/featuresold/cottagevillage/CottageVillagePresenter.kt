/*
 * Presenter for a cottage village detail screen. On creation it loads the village together with
 * shared cottage params, and fetches queues when the village has none. It then builds UI models
 * and sends the village, its land previews and an optional map point to the view. After every
 * village load it either marks stories as unavailable or fetches them, and each stories state goes
 * through a relay the view observes on the main thread. The result listeners registered in init
 * and in showSingleVideoPicker are removed in onDestroy, which also clears the queues repository.
 */
package com.mirarel.featuresold.cottagevillage

import android.content.Context
import android.net.Uri
import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.cottagevillage.CottageVillageUi
import com.core.models.data.estate.objectstories.RealtyClass
import com.core.models.data.estate.objectstories.StoriesType
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.filepicker.FilePickerListener
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.SearchFilterInteractor
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.EstateActionType
import com.veltario.models.data.tips.TipType
import com.veltario.objectsui.Screens.CottageVillageFeaturesListScreen
import com.veltario.objectsui.Screens.CottageVillageLandScreen
import com.veltario.objectsui.Screens.CottageVillageMapScreen
import com.veltario.objectsui.analytics.CottageVillageAnalyticEvent
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsui.analytics.ObjectAnalyticInteractor
import com.veltario.objectsui.analytics.ObjectStoriesAnalyticEvent
import com.veltario.objectsui.cottagevillageold.BaseCottageVillagePresenter
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.objectsui.di.FromSharing
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.veltario.objectsui.objectstoriesold.ObjectStoriesDelegate
import com.veltario.objectsui.toPoint
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.catalogs.stories.CityStoriesInteractor
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.cottagevillage.CottageVillageQueuesRepository
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.quararo.objects.estate.objectstories.ObjectStoriesInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.Profile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.navigation.Screens.ObjectStoryCreateScreen
import com.mirarel.navigation.Screens.ObjectStoryScreen
import com.mirarel.navigation.Screens.OldCottageVillageQueueScreen
import com.mirarel.navigation.Screens.PhotoSliderScreen
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

@InjectViewState
class CottageVillagePresenter @Inject constructor(
  @CottageVillageId cottageVillageIdWrapper: PrimitiveWrapper<Long>,
  @FromSharing fromSharing: PrimitiveWrapper<Boolean>,
  override val schedulers: SchedulersProvider,
  private val cottageVillageRepository: CottageVillageRepository,
  private val resourceManager: ResourceManager,
  private val currencyInteractor: CurrencyInteractor,
  private val phoneNumberFormatter: PhoneNumberFormatter,
  private val cityInteractor: CityInteractor,
  private val dialogRouter: DialogRouter,
  private val cottageVillageQueuesRepository: CottageVillageQueuesRepository,
  private val searchFilterInteractor: SearchFilterInteractor,
  private val fragmentRouter: FragmentRouter,
  private val context: Context,
  private val snackBarInteractor: SnackBarV2Interactor,
  private val profileInteractor: ProfileInteractorRies,
  private val objectStoriesInteractor: ObjectStoriesInteractor,
  private val deniedActionInteractor: DeniedActionCheckerInteractor,
  private val cityStoriesInteractor: CityStoriesInteractor,
  private val screenActionInteractor: ScreenActionInteractor,
  private val tipsInteractor: TipsInteractor
) : RxMvpPresenter<CottageVillageView>(), BaseCottageVillagePresenter, ObjectStoriesDelegate.Listener, FilePickerListener {

	/**
	 * Unwrapped once at construction; every navigation target and repository call on this screen
	 * uses this id.
	 */
	private val cottageVillageId = cottageVillageIdWrapper.value
	/**
	 * Holds the latest StoriesState; the subscription made in init forwards each value to
	 * renderStories on the main thread.
	 */
	private val storiesState = BehaviorRelay.create<StoriesState>()
	/**
	 * Assigned only in the success branch of loadCottageVillages, so it stays null until the first
	 * load succeeds. Until then the feature card and stories share handlers do nothing, and
	 * onFilesReceive falls back to city id zero.
	 */
	private var cottageVillage: CottageVillageUi? = null

	/**
	 * Read from the profile cache on every access, so cityId and isRealtor reflect the cache at
	 * the moment stories are requested.
	 */
	private val profile: Profile get() = profileInteractor.getFromCache()

	init {
		// reload the cottage village whenever a result arrives for this code
		ResultBroadcasters.setResultListener(1256695) {
			loadCottageVillages()
		}
		loadCottageVillages()
		// Subscribed in the constructor, so the view receives the Loading state emitted by the
		// first stories request.
		storiesState.observeOn(schedulers.main())
			.bindSubscriptionAsync(onNext = viewState::renderStories)
		// When the screen is opened from sharing, the uploaded dialog is shown at once, without
		// waiting for any load.
		if (fromSharing.value) {
			showStoryUploadedDialog()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		ResultBroadcasters.removeResultListener(1256695)
		// This key is registered only in showSingleVideoPicker, but it is removed whether or not
		// that method ran.
		ResultBroadcasters.removeResultListener(22021401)
		cottageVillageQueuesRepository.clear().bindSubscription()
	}

	override fun onSchemeClick() {
		AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_OPEN_SCHEME)
		fragmentRouter.forward(CottageVillageLandScreen(id = cottageVillageId))
	}

	override fun onMapClick(id: Long) {
		AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_OPEN_MAP)
		fragmentRouter.forward(CottageVillageMapScreen(id = id))
	}

	override fun onShareClick(link: String?) {
		AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_SHARE_CLICK)
		viewState.shareLink(link = link)
	}

	override fun onBackClick() {
		fragmentRouter.exit()
	}

	override fun onPhotoClick(position: Int, photos: List<String>) {
		dialogRouter.forward(PhotoSliderScreen(photos, position, true))
	}

	override fun onCharacteristicLongClick(title: String, value: String) {
		context.copyToClipboard(value)
		snackBarInteractor.showSnackbarV2(data = SnackbarData(textRes = R.string.documents_successfully_copied_to_clipboard))
		ObjectAnalyticInteractor.sendParamCopiedEvent(title)
	}

	override fun onQueueClick(id: Long, isSingle: Boolean) {
		AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.COTTAGE_VILLAGE_OPEN_QUEUE)
		dialogRouter.forward(OldCottageVillageQueueScreen(cottageVillageId = cottageVillageId, cottageId = id, isSingle = isSingle))
	}

	override fun onFeatureCardClick(id: Int) {
		AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.OBJECTS_VIEW_VILLAGE_CHARS_SLIDER_SHOW)
		cottageVillage?.cottageVillageCharacteristics?.let {
			viewState.showFeatureSheet(feature = it[id])
		}
	}

	override fun forwardToFeaturesList() {
		AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.OBJECTS_VIEW_VILLAGE_CHARS_OPEN)
		fragmentRouter.forward(CottageVillageFeaturesListScreen(cottageVillageId))
	}

	override fun onImageLoaded() {
		viewState.onImageLoaded()
	}

	private fun getStoriesFromNetwork(cottageVillage: CottageVillage) {
		Singles
			.zip(
				objectStoriesInteractor
					.getCottageVillagesStories(id = cottageVillageId)
					.map { objectStories ->
						objectStories.map { stories -> stories.toUi() }
					},
				cityStoriesInteractor.getByCityId(cityId = profile.cityId.toLong())
			) { stories, cityIds ->
				StoriesState.Content(
					data = stories.orEmpty(),
					showLoadButton = profile.isRealtor && cityIds.contains(cottageVillage.cityId)
				) as StoriesState
			}
			.onErrorReturn { StoriesState.Failure(cottageVillage = cottageVillage) }
			.bindSubscriptionAsync(
				onSuccess = storiesState::accept,
				onSubscribe = { storiesState.accept(StoriesState.Loading) }
			)
	}

	override fun onStoryClick(id: String) {
		ObjectStoriesAnalyticEvent.STORIES_OBJECT_OPEN_VIEW.sendToAnalytic()
		dialogRouter.forward(ObjectStoryScreen(id))
	}

	override fun onFilesReceive(uris: List<Uri>) {
		// An empty pick is ignored, and only the first uri is used even when several arrive.
		if (uris.isNotEmpty()) {
			dialogRouter.forward(
				ObjectStoryCreateScreen(
					ObjectStoriesParams(
						uri = uris.firstOrNull().toString(),
						type = StoriesType.JK.value,
						objectId = cottageVillageId.toString(),
						realtyClass = RealtyClass.NEW_COTTAGGES.value,
						cityId = cottageVillage?.cityId.orZero()
					)
				)
			)
		}
	}

	fun showSingleVideoPicker() {
		// show the "story uploaded" dialog once the picked video has been published
		ResultBroadcasters.setResultListener(22021401) {
			showStoryUploadedDialog()
		}
		ObjectStoriesAnalyticEvent.STORIES_OBJECT_VILLAGE.sendToAnalytic()
		viewState.showSingleVideoPicker()
	}

	fun onStoriesShareClick() {
		// Shares nothing when the village has not loaded or has no link, but the analytics event
		// is still sent.
		cottageVillage?.shareLink?.let {
			viewState.goToShare(resourceManager.getString(R.string.object_stories_sharing, it))
		}
		AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_STORIES_OBJ_SHARE)
	}

	private fun loadCottageVillages() {
		// The success branch does not hide the loader, so the view must do that when it renders.
		viewState.showLoader()
		Singles
			.zip(
				cottageVillageRepository.getById(id = cottageVillageId),
				cottageVillageRepository.getCottageParams()
			)
			.flatMap { (cottageVillage, params) ->
				if (cottageVillage.isQueuesEmpty) {
					cottageVillageRepository.getQueues(cottageVillageId)
						.map { queue -> Triple(cottageVillage.copy(schemas = queue.schemas?.map { it }), params, queue.schemas.orEmpty()) }
				} else {
					Single.just(Triple(cottageVillage, params, emptyList()))
				}
			}
			.doOnSuccess { (village, _, queues) ->
				if (queues.isNotEmpty()) {
					// Example: getQueues returns three schemas, so the village copy holding them
					// is stored. If it returns none, the repository is left untouched.
					cottageVillageRepository.put(listOf(village))
				}
				// Stories start from the raw village before UI mapping, so that request runs
				// alongside the rest of this chain.
				loadStories(village)
			}
			.map { (village, params) ->
				val currency = currencyInteractor.getByCityId(village.cityId)
				val countryPhoneCode = cityInteractor.getCountryCodeByCityId(cityId = village.cityId)
				val villageUi = village.toUi(
					resourceManager = resourceManager,
					currency = currency,
					phoneNumberFormatter = phoneNumberFormatter,
					countryCode = countryPhoneCode,
					params = params
				)
				// A null land list reaches showQueues as an empty list through orEmpty.
				val availableCottages = village.toLandUi()?.map { land ->
					val cityId = village.cityId
					land.toPreviewUi(
						currency = currencyInteractor.getByCityId(cityId),
						resources = resourceManager
					)
				}
				// A map point is built only when the UI model has coordinates; without them
				// showMap is never called.
				val cottageVillagePoint = villageUi.coordinates?.let { YandexMapPoint(village.id, it.toPoint()) }
				Triple(villageUi, availableCottages, cottageVillagePoint)
			}
			.bindSubscriptionAsync(
				onSuccess = { (villageUi, lands, cottageVillagePoint) ->
					cottageVillage = villageUi
					viewState.render(villageUi)
					viewState.showQueues(lands.orEmpty(), currencyInteractor.getByCityId(cityId = villageUi.cityId))
					cottageVillagePoint?.let { viewState.showMap(villageUi.id, it) }
				},
				onError = { error ->
					error.printStackTrace()
					snackBarInteractor.showSnackbarV2(data = SnackbarData(textRes = R.string.shared_error_has_occurred, iconStyle = SnackbarIconStyle.Error))
				}
			)
	}


	fun showStoriesTrainingIfNeed() {
		// The training action is tracked on every call, before it is known whether the tip will be
		// shown.
		trackShowedTrainingStories()
		tipsInteractor.needShowTip(TipType.ObjectStories)
			.bindSubscriptionAsync(
				onSuccess = { isNeed ->
					if (isNeed) {
						viewState.showStoriesTip()
					}
					viewState.disableScrollListener()
				}
			)
	}

	private fun trackShowedTrainingStories() {
		screenActionInteractor.trackAction(
			screenType = ScreenType.Estate,
			actionType = EstateActionType.SHOWED_TRAINING_OBJECT_STORIES
		).bindSubscriptionAsync()
	}

	private fun showStoryUploadedDialog() {
		// The dialog cannot be dismissed by cancelling, so one of its buttons has to be pressed.
		dialogRouter.showDialog(DialogFragment.Arguments(
				title = resourceManager.getString(R.string.object_stories_choose_preview_story_loaded),
				btnRightName = resourceManager.getString(R.string.object_stories_choose_preview_appear_later),
				btnLeftNameRes = R.string.shared_understandably,
				isCancelable = false
			)
		)
	}

	fun loadStories(cottageVillage: CottageVillage) {
		// A null result from the denied check counts as not denied because of orFalse. A denied
		// city gets None and makes no network request.
		if (deniedActionInteractor.checkDeniedAction(
				cottageVillage.cityId,
				DeniedStories.STORIES_KP.key
			).orFalse()
		) {
			storiesState.accept(StoriesState.None)
		} else {
			getStoriesFromNetwork(cottageVillage)
		}
	}
}
