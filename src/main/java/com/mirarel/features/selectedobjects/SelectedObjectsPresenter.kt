/*
 * Drives the screen that lists the objects the user has marked as selected. It picks a page loader
 * that matches the search filter's class, pages the selected objects in, and lets the user
 * unselect, open, compare or act on them. Pages from PaginatorV2 go into relay, not straight to
 * the view; relay is mapped to previews, joined with the expanded complex ids and the live
 * selection, and then rendered. A second stream on the selection ids does one of two things: it
 * keeps the local list when the change came from this screen, which isSelectOnThisScreen flags, or
 * it restarts paging. The header text, title and popup menu follow the selection count and the
 * filter.
 */
package com.mirarel.features.selectedobjects

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.estate.ObjectType
import com.core.models.data.flat.list.FlatListByNewComplex
import com.core.models.data.objects.`object`.UnknownEstateObjectTypeException
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.doOnFirst
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.feedback.FeedbackInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.sheets.feedback.FeedbackResult
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.getObjectType
import com.veltario.models.data.feedback.FeedbackType
import com.veltario.models.data.newcomplex.flat.NewHouseFlat
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.CompareActionType
import com.veltario.models.data.tips.TipType
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.objectsuiries.newcomplex.toPreviewUi
import com.veltario.objectsuiries.newhouseflat.toPreviewUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.analytics.estate.compareobjects.CompareAnalyticEvents
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.di.IsNewComplexes
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.estatelist.combineEstateObjectWithSelected
import com.mirarel.features.estatelist.combineNewComplexPreviewsWithExpanded
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.features.estatelist.delegates.NewHouseFlatDelegate
import com.mirarel.features.shows.selectshowticket.CreateFromListShowDelegate
import com.mirarel.features.shows.selectshowticket.CreateNewComplexShowDelegate
import com.mirarel.features.shows.selectshowticket.FinishFromListShowDelegate
import com.mirarel.navigation.Screens
import com.mirarel.network.selectobjects.MainDelegate
import com.mirarel.network.selectobjects.NewComplexesDelegate
import com.mirarel.network.selectobjects.NewHousesDelegate
import com.mirarel.network.selectobjects.SelectObjectsListPresenterDelegate
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SelectedObjectsPresenter(
	@IsNewComplexes isNewComplexes: PrimitiveWrapper<Boolean>,
	override val schedulers: SchedulersProvider,
	private val fragmentRouter: FragmentRouter,
	private val searchFilterInteractor: SearchFilterInteractor,
	private val selectObjectsInteractor: SelectObjectsInteractor,
	private val networkStatusReceiver: NetworkStatusReceiver,
	private val dialogRouter: DialogRouter,
	private val stubFacade: StubFacade,
	private val snackBarInteractor: SnackBarV2Interactor,
	private val tipsInteractor: TipsInteractor,
	private val feedbackInteractor: FeedbackInteractor,
	private val screenActionInteractor: ScreenActionInteractor,
	resourceManager: ResourceManager
) : RxMvpPresenter<SelectedObjectsView>(), PlaceholderView.Listener, CottageVillageDelegate.Listener,
	EstateDelegate.Listener, NewComplexDelegate.Listener, NewHouseFlatDelegate.Listener {

	/**
	 * Set to true just before this screen removes an object itself. The selection observer then
	 * clears the flag instead of restarting paging, so the row leaves the local list without a
	 * reload.
	 */
	private var isSelectOnThisScreen = false

	/**
	 * Items shown in the actions sheet. It starts as every SelectPopupItem and is rebuilt by
	 * onSelectObjectsClick; onSelectedObjectsSheetItemClick indexes into it by position.
	 */
	private var menuItems = SelectPopupItem.values().toList()
	/**
	 * Latest loaded objects, from which every rendered list is derived; removeObject edits it
	 * directly.
	 */
	private val relay = BehaviorRelay.create<List<EstateObject>>()
	/**
	 * Ids of new complexes whose rows are expanded; each toggle re-emits the same mutable set
	 * instance.
	 */
	private val expandedNewComplexes = BehaviorRelay.createDefault<MutableSet<Long>>(mutableSetOf())
	/**
	 * Read once at construction, so later filter changes do not update it.
	 */
	private val isCottageVillage = searchFilterInteractor.get().isCottageVillage
	private var isNewComplexes = isNewComplexes.value

	private lateinit var presenterDelegate: SelectObjectsListPresenterDelegate
	/**
	 * The page loader reaches presenterDelegate only when a page is requested, so the lateinit
	 * delegate only has to be set before the first refresh in init.
	 */
	private val paginator = PaginatorV2<EstateObject>(
		{ number -> presenterDelegate.requestPage(number) },
		object : PaginatorV2.EmptyViewController<EstateObject> {
			override fun showEmptyProgress() {
				viewState.showEmptyProgress()
			}

			override fun showEmptyView() {
				viewState.showEmptyView()
			}

			override fun showEmptyError(error: Throwable) {
				// Only full-screen load errors are reported to analytics; page and refresh errors
				// go to the view alone.
				AnalyticsInteractor.reportError(EstateAnalyticEvents.OBJECTS_LIST_LOAD_ERROR, error)
				viewState.showEmptyError(error)
			}

			override fun showPageLoadingProgress() {
				viewState.showPageLoadingProgress()
			}

			override fun hidePageLoadingProgress() {
				viewState.hidePageLoadingProgress()
			}

			override fun showRefreshError(error: Throwable) {
				viewState.showRefreshError(error)
			}

			override fun showPageLoadingError(error: Throwable) {
				viewState.showPageLoadingError(error)
			}

			override fun hidePageLoadingError() {
				viewState.hidePageLoadingError()
			}

			override fun showData(data: List<EstateObject>) {
				// Data goes to relay rather than the view, so it first passes through preview
				// mapping and the expanded and selected joins.
				relay.accept(data)
			}

			override fun hideData() {
				viewState.showData(emptyList())
			}
		}
	)

	/**
	 * Selected ids for the current object type, read once in init and handed to the page delegate.
	 */
	private val initialListIds: List<Long>

	init {

		// Object type by filter class: NEW_HOUSES gives NewComplexes or NewComplexFlat according
		// to the injected flag, and COTTAGE_VILLAGE gives CottageVillage. Any other class gives
		// CottageVillage when isCottageVillage was set, else Estate.
		initialListIds = selectObjectsInteractor.get(
			when (searchFilterInteractor.get().class_2) {
				ObjectClass.NEW_HOUSES -> if (isNewComplexes.value) {
					ObjectType.NewComplexes()
				} else {
					ObjectType.NewComplexFlat()
				}
				ObjectClass.COTTAGE_VILLAGE -> ObjectType.CottageVillage()
				else -> if (isCottageVillage) ObjectType.CottageVillage() else ObjectType.Estate()
			}
		)

		// FLATS, OFFICES, GARAGES and COTTAGES load through MainDelegate. Every other class uses
		// NewComplexesDelegate or NewHousesDelegate, depending on the injected flag;
		// NewHousesDelegate takes the two interactors in the opposite order.
		presenterDelegate = when (searchFilterInteractor.get().class_2) {
			ObjectClass.FLATS, ObjectClass.OFFICES, ObjectClass.GARAGES, ObjectClass.COTTAGES -> MainDelegate(
				schedulers, resourceManager, initialListIds, selectObjectsInteractor, searchFilterInteractor
			)
			else -> if (isNewComplexes.value) {
				NewComplexesDelegate(
					schedulers, resourceManager, initialListIds, selectObjectsInteractor, searchFilterInteractor
				)
			} else {
				NewHousesDelegate(
					schedulers, resourceManager, initialListIds, searchFilterInteractor, selectObjectsInteractor
				)
			}
		}

		// Must follow the delegate assignment, because refresh calls requestPage on it.
		paginator.refresh()

		// The header updates whenever the selected ids or the filter change, and it is hidden
		// while no ids are selected.
		Observables.combineLatest(
			selectObjectsInteractor.observe(searchFilterInteractor.get().getObjectType(isFromSearch = isNewComplexes.value)),
			searchFilterInteractor.observe()
		).distinctUntilChanged()
			.bindSubscriptionAsync({ (ids, filter: SpaceSearchFilter) ->
				if (ids.isEmpty()) {
					viewState.hideSelectedObjects()
				} else {
					// The count text gets ids.size as its argument; for example, three selected
					// ids under FLATS give select_objects_flat_with_param with 3.
					val selectedObjects = resourceManager.getString(
						when {
							filter.class_2 == ObjectClass.NEW_HOUSES -> {
								if (isNewComplexes.value) {
									R.string.shared_selected_complexes_with_param
								} else {
									R.string.select_objects_newflats_with_param
								}
							}
							// Only COTTAGES flagged as villages get village wording; a filter
							// whose class is COTTAGE_VILLAGE falls to the else branch here.
							filter.class_2 == ObjectClass.COTTAGES && filter.isCottageVillage -> {
								R.string.select_objects_villages_with_param
							}
							else -> {
								R.string.select_objects_flat_with_param
							}
						},
						ids.size
					)

					viewState.apply {
						setTitle(
							when (filter.class_2) {
								ObjectClass.NEW_HOUSES -> {
									if (isNewComplexes.value) R.string.shared_selected_complexes else R.string.shared_selected_flats
								}
								else -> {
									R.string.shared_selected_objects
								}
							}
						)
					}

					viewState.setSelectedObjectsText(selectedObjects)

					// Uses the filter read at this moment and the isCottageVillage captured at
					// construction, not the filter this stream emitted.
					viewState.setItemsPopupMenu(searchFilterInteractor.get().class_2, isCottageVillage)
				}
			})

		// skip(1) drops the ids emitted on subscribe, so only later changes arrive. A change made
		// by one of the select callbacks just resets the flag; any other change restarts paging
		// from the first page.
		selectObjectsInteractor.observe(searchFilterInteractor.get().getObjectType(isFromSearch = isNewComplexes.value))
			.skip(1)
			.distinctUntilChanged { old: List<Long>, new: List<Long> -> old == new }
			.bindSubscriptionAsync { _ ->
				if (isSelectOnThisScreen) {
					isSelectOnThisScreen = false
				} else {
					paginator.restart()
				}
			}

		// The tip and feedback checks run inside doOnFirst, and only when that list is non-empty.
		// In the map, any object that is not a TicketObject, NewHouseFlat or NewComplex throws
		// UnknownEstateObjectTypeException, which ends this stream with an error.
		relay.doOnFirst { list: List<EstateObject> ->
			if (list.isNotEmpty()) {
				showChangeDisplayObjectsTipIfNeed()
				showFeedbackCompareIfNeed()
			}
		}.map { list ->
			list.map { obj ->
				when (obj) {
					is TicketObject -> obj.toPreviewUi(resourceManager)
					is NewHouseFlat -> obj.toPreviewUi(resourceManager)
					is NewComplex -> obj.toPreviewUi(resourceManager)
					else -> throw UnknownEstateObjectTypeException
				}
			}
		}.combineNewComplexPreviewsWithExpanded(expandedNewComplexes)
			.combineEstateObjectWithSelected(
				selectObjectsInteractor.observe(
					searchFilterInteractor.get().getObjectType(
						isFromSearch = isNewComplexes.value
					)
				)
			)
			.bindSubscriptionAsync { list: List<EstateObjectPreviewRies> ->
				if (list.isNotEmpty())
					// An empty result after the joins shows the empty view, for example after the
					// last row is unselected here.
					viewState.showData(list)
				else
					viewState.showEmptyView()
			}
	}

	/**
	 * Toggles by membership: if id 7 is absent it is added (expanded), and if present it is
	 * removed. The same set is then re-emitted so the preview join recomputes.
	 */
	override fun onExpandListener(id: Long, isExpanded: Boolean) {
		expandedNewComplexes.value!!.let {
			if (it.contains(id)) {
				it.remove(id)
			} else {
				it.add(id)
			}
			expandedNewComplexes.accept(it)
		}
	}

	fun loadPage() = paginator.loadNewPage()

	//
	// Navigation
	//
	override fun onCottageVillageClick(id: Long) {
		fragmentRouter.forward(Screens.CottageVillageScreen(id))
	}

	override fun onCottageSelect(id: Long, isSelect: Boolean) {
		// The flag is set before the interactor change so that the selection observer skips the
		// restart.
		isSelectOnThisScreen = true
		selectObjectsInteractor.removeObject(EstateListObject.CottageVillage(id))
		// Drops the row from relay locally, so it disappears without reloading the page.
		removeObject(id)
	}

	override fun onEstateClick(objectId: Long) {
		fragmentRouter.forward(Screens.EstateScreen(objectId))
	}

	override fun onEstateLongClick(objectId: Long) {
		viewState.apply {
			// The id is copied as its decimal string; for example, 12345 becomes "12345".
			copyToClipboard(objectId.toString())
			snackBarInteractor.showSnackbarV2(
				SnackbarData(
					title = R.string.documents_successfully_copied_to_clipboard
				)
			)
			AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_COPY_CODE)
		}
	}

	override fun onEstateSelect(estateId: Long, isSelect: Boolean) {
		// Same order as onCottageSelect: flag, then interactor removal, then local removal.
		isSelectOnThisScreen = true
		selectObjectsInteractor.removeObject(EstateListObject.Estate(estateId))
		removeObject(estateId)
	}

	override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {
	}

	// NEW COMPLEX
	//
	override fun onNewComplexClick(newComplexId: Long) {
		fragmentRouter.forward(Screens.NewComplexScreen(newComplexId))
	}

	override fun onNewComplexLongClick(id: Long) {
	}

	override fun onNewComplexSelect(id: Long, isSelect: Boolean) {
		// Same flag-then-remove order as the other select callbacks.
		isSelectOnThisScreen = true
		selectObjectsInteractor.removeObject(EstateListObject.NewComplexes(id))
		removeObject(id)
	}

	override fun onFlatsClick(id: Long, roomsCount: Int, cityId: Long) {
		// A cityId of 0 or below falls back to the filter's default city. For example, cityId 0
		// uses getDefaultCity().id, while 42 is kept.
		val parameters = FlatListByNewComplex(
			id,
			roomsCount,
			if (cityId > 0) cityId else searchFilterInteractor.getDefaultCity().id,
			"",
			false
		)

		fragmentRouter.forward(Screens.FlatsListNewComplexScreen(parameters))
	}

	override fun onStubActionClick() {
		stubFacade.onActionClick()
	}

	override fun onStubErrorActionClick() {
		paginator.restart()
	}

	//
	// New house flat
	//
	override fun onNewHouseFlatClick(objectId: Long) {
		fragmentRouter.forward(Screens.DetailedFlatScreen(objectId, 0L, false, false, false))
	}

	override fun onNewHouseFlatSelect(estateId: Long, gpId: Long, isSelect: Boolean) {
		// Same flag-then-remove order as the other select callbacks, with an analytics event
		// added.
		isSelectOnThisScreen = true
		AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_SELECT_LIST_CLEAR_FLAT)
		selectObjectsInteractor.removeObject(EstateListObject.NewComplexFlat(estateId))
		removeObject(estateId)
	}

	fun onPageRetryClick() {
		paginator.loadNewPage()
	}

	fun onBackClick() {
		fragmentRouter.exit()
	}

	fun onFeedbackSkipped() {
		screenActionInteractor.trackAction(ScreenType.Compare, CompareActionType.SKIP_FEEDBACK)
			.bindSubscriptionAsync()
	}

	//
	// Compare
	//
	fun onCompareClick() {
		AnalyticsInteractor.sendEvent(CompareAnalyticEvents.OBJECTS_SELECT_LIST_OPEN_COMPARE)
		fragmentRouter.replace(Screens.CompareObjectsScreen)
	}

	fun onCompareFeedbackReceived(feedbackResult: FeedbackResult) {
		// The action is tracked first; the feedback is sent only after that completes, and the
		// thanks snackbar runs after the whole chain.
		screenActionInteractor.trackAction(ScreenType.Compare, CompareActionType.SEND_FEEDBACK)
			.andThen(
				feedbackInteractor.send(
					type = FeedbackType.Compare,
					rating = feedbackResult.rating,
					comment = feedbackResult.comment
				)
			).bindSubscriptionAsync({
				snackBarInteractor.showSnackbarV2(
					SnackbarData(textRes = R.string.shared_thank_for_rating)
				)
			})
	}


	//
	// Objects selections
	//
	fun onSelectObjectsClick(objectClass: ObjectClass, isCottageVillage: Boolean) {
		// Five items are always removed by their res; the rest depend on the class. NEW_HOUSES
		// with isNewComplexes true also loses SEND_SELECTION, FINISH_SHOW and SUBMIT_ADS but keeps
		// CREATE_SELECTION. With the flag false, it loses CREATE_SELECTION, FINISH_SHOW and
		// SUBMIT_ADS and keeps SEND_SELECTION.
		val isNewHouses = objectClass == ObjectClass.NEW_HOUSES
		val isCottageVillages = objectClass == ObjectClass.COTTAGES && isCottageVillage
		menuItems = SelectPopupItem
			.values()
			.filter { it.res != SelectPopupItem.SELECTED_OBJECTS.res }
			.filter { it.res != SelectPopupItem.SELECTED_NEW_FLATS.res }
			.filter { it.res != SelectPopupItem.SELECT_ALL.res }
			.filter { it.res != SelectPopupItem.SEND_RESEND.res }
			.filter { it.res != SelectPopupItem.SELECTED_NEW_HOUSES.res }
			.filterNot {
				(isNewHouses && isNewComplexes || isCottageVillages) && it.res == SelectPopupItem.SEND_SELECTION.res
			}
			.filterNot {
				(isNewHouses && !isNewComplexes || isCottageVillages) && it.res == SelectPopupItem.CREATE_SELECTION.res
			}
			.filterNot {
				(isNewHouses || isCottageVillages) && it.res == SelectPopupItem.FINISH_SHOW.res
			}
			.filterNot {
				isNewHouses && it.res == SelectPopupItem.SUBMIT_ADS.res
			}

		when (objectClass) {
			ObjectClass.NEW_HOUSES -> AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_TABLE_OPEN_MENU)
			else -> Unit
		}

		// Sheet items are mapped in menuItems order, so each sheet position matches a list index.
		viewState.showSelectedObjectsBottomSheet(menuItems.map { it.toSheetItem() })
	}

	fun onSelectedObjectsSheetItemClick(position: Int) {
		// position indexes the menuItems built by the last onSelectObjectsClick, so positions only
		// line up with the sheet that call showed.
		when (menuItems[position]) {
			SelectPopupItem.SELECT_ALL -> Timber.d("Clicked on select all")
			SelectPopupItem.SEND_SELECTION -> {
				AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_PODBOR)
				// getCurrentObjectsType gives NewComplexFlat for NEW_HOUSES even while complexes
				// are shown.
				fragmentRouter.forward(TicketScreens.CompilationTicketScreen(getCurrentObjectsType().toParcelable()))
			}
			SelectPopupItem.SELECTED_NEW_FLATS -> {
				AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_LIST)
				fragmentRouter.forward(TicketScreens.CompilationTicketScreen(getCurrentObjectsType().toParcelable()))
			}
			SelectPopupItem.CREATE_SELECTION -> {
				// The complex delegate is used only when the current class is NEW_HOUSES and
				// complexes are shown.
				dialogRouter.forward(
					TicketScreens.TicketSelectScreen(
						if (
							searchFilterInteractor.get().class_2 == ObjectClass.NEW_HOUSES
							&& isNewComplexes
						) CreateNewComplexShowDelegate else CreateFromListShowDelegate
					)
				)
				AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_ADD_SHOW)
			}
			SelectPopupItem.FINISH_SHOW -> {
				dialogRouter.forward(
					TicketScreens.TicketSelectScreen(FinishFromListShowDelegate)
				)
			}
			SelectPopupItem.CLEAR_ALL -> {
				AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_CLEAR_ALL)
				clearSelectObjectList()
			}
			SelectPopupItem.SUBMIT_ADS -> {
				EstateSelectionAnalyticEvents.OBJECTS_SELECT_LIST_UNLOAD.sendToAnalytic()
				fragmentRouter.forward(Screens.AdsMassSubmittingScreen())
			}
			else -> {
			}
		}
	}

	fun onRefresh() {
		paginator.refresh()
	}

	/**
	 * Copies relay's list, removes the first entry whose id equals objectId and republishes the
	 * list. Relay must already hold a list, since !! throws otherwise. An unmatched id leaves the
	 * list unchanged, but the list is still re-emitted.
	 */
	private fun removeObject(objectId: Long) {
		val list = mutableListOf<EstateObject>().apply {
			addAll(relay.value!!)
			firstOrNull { relay.value!!.map { estate -> estate.id }[relay.value!!.indexOf(it)] == objectId }
				?.let { remove(it) }
		}
		relay.accept(list)
	}

	private fun getCurrentObjectsType(): ObjectType {
		return when (searchFilterInteractor.get().class_2) {
			ObjectClass.NEW_HOUSES -> ObjectType.NewComplexFlat()
			else -> if (isCottageVillage) ObjectType.CottageVillage() else ObjectType.Estate()
		}
	}

	private fun clearSelectObjectList() {
		val filter = searchFilterInteractor.get()
		// Same type choice as the lookup in init, except that isCottageVillage is read from the
		// current filter.
		selectObjectsInteractor.clearByObjectType(
			when (filter.class_2) {
				ObjectClass.NEW_HOUSES -> if (isNewComplexes) ObjectType.NewComplexes() else ObjectType.NewComplexFlat()
				ObjectClass.COTTAGE_VILLAGE -> ObjectType.CottageVillage()
				else -> if (filter.isCottageVillage) ObjectType.CottageVillage() else ObjectType.Estate()
			}
		)
	}

	private fun showChangeDisplayObjectsTipIfNeed() {
		// Skipped for NEW_HOUSES; otherwise the tip is shown only when the tips interactor answers
		// true.
		if (searchFilterInteractor.get().class_2 != ObjectClass.NEW_HOUSES) {
			tipsInteractor.needShowTip(TipType.ChangeDisplayObjects).bindSubscriptionAsync({ show ->
				if (show) {
					viewState.showChangeDisplayObjectsTip()
				}
			})
		}
	}

	private fun showFeedbackCompareIfNeed() {
		if (searchFilterInteractor.get().class_2 != ObjectClass.NEW_HOUSES) {
			// Skipped for NEW_HOUSES; otherwise the answer is delayed 500 ms on the io scheduler
			// before the sheet may show.
			feedbackInteractor
				.needShowFeedback(FeedbackType.Compare)
				.delay(500, TimeUnit.MILLISECONDS, schedulers.io())
				.bindSubscriptionAsync({ need ->
					if (need) viewState.showFeedbackSheetCompare()
				})
		}
	}
}
