/*
 * Drives the flat list of one new complex or house. On construction it derives a search filter
 * from the screen parameters, then calls initial() from the base presenter. Each user-action
 * override delegates to the base first, then sends an analytics event chosen by whether the list
 * belongs to a complex or a house. Selection toggling is handled here: a flat id is added to or
 * removed from SelectObjectsInteractor as a NewComplexFlat.
 */
package com.mirarel.featuresold.newcomplex.flatlist

import com.talmetec.AnalyticsInteractor
import com.core.models.data.filter.RoomsCount
import com.core.models.data.flat.list.FlatListByNewComplex
import com.core.models.data.flat.list.FlatListByNewHouse
import com.core.models.data.flat.list.FlatListParamsParcelable
import com.core.models.data.flat.list.FlatsPreviewUi
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilter
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.NewHouseSortingOptions
import com.veltario.filter.business.SortTypes
import com.veltario.filter.newhouses.NewHouseFilterInteractor
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.di.FlatsListParamsParcelable
import com.veltario.objectsui.newcomplexold.flatlist.BaseFlatListFragment
import com.veltario.objectsui.newcomplexold.flatlist.BaseFlatListPresenter
import com.veltario.objectsui.newcomplexold.flatlist.roomfilter.RoomFilterHolder
import com.quararo.catalogs.currency.CurrencyInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.features.estatelist.EstateListObject
import javax.inject.Inject

class FlatListPresenter @Inject constructor(
		@FlatsListParamsParcelable flatListParams: FlatListParamsParcelable,
		schedulers: SchedulersProvider,
		fragmentRouter: FragmentRouter,
		resourceManager: ResourceManager,
		objectsNavigator: ObjectsNavigator,
		stubFacade: StubFacade,
		currencyInteractor: CurrencyInteractor,
		searchFilterInteractor: SearchFilterInteractor,
		sortTypes: SortTypes,
		filterDataHolder: RoomFilterHolder,
		dialogRouter: DialogRouter,
		newHouseFilterInteractor: NewHouseFilterInteractor,
		selectObjectsInteractor: SelectObjectsInteractor
) : BaseFlatListPresenter(
		schedulers,
		fragmentRouter,
		resourceManager,
		objectsNavigator,
		stubFacade,
		currencyInteractor,
		searchFilterInteractor,
		sortTypes,
		filterDataHolder,
		dialogRouter,
		newHouseFilterInteractor,
		selectObjectsInteractor
) {

	override val selectObjectsInteractor = selectObjectsInteractor

	override val isRies: Boolean = true

	/**
	 * Declared before filter so it is already assigned when the filter initializer reads it,
	 * because Kotlin runs property initializers and init blocks in source order.
	 */
	override val parameters: FlatListParamsParcelable = flatListParams

	// Narrows the search filter to the complex or house the list was opened for
	override var filter: SearchFilter = searchFilterInteractor.get().run<_, SearchFilter> {
		// For a complex with roomsCount 0, the copy gets RoomsCount(0) and isStudio true. With
		// roomsCount 2, isStudio is false.
		when (val param = parameters) {
			is FlatListByNewComplex -> {
				copy(
						roomsCount = RoomsCount(param.roomsCount),
						newComplexes = listOf(param.newComplexId),
						isStudio = param.roomsCount == 0
				)
			}
			is FlatListByNewHouse -> {
				// roomsCount and isStudio here belong to the stored filter received by run. The
				// selector colour therefore reflects the current filter, while only newHouses is
				// replaced.
				viewState.changeSelectorColor(roomsCount, isStudio)
				copy(newHouses = listOf(param.newHouseFlatId))
			}
		}
	}

	/**
	 * Runs after filter has been set, because it follows filter in the class body.
	 */
	init {
		initial()
	}
	
	override fun OnControlItemClick(objectId: Long) {
		// Computed before the change so it records the direction of the toggle: an id that is
		// already selected is removed, otherwise it is added.
		val shouldRemove = selectObjectsInteractor.get(objectsType).contains(objectId)
		if (shouldRemove) {
			selectObjectsInteractor.removeObject(EstateListObject.NewComplexFlat(objectId))
		} else {
			selectObjectsInteractor.put(EstateListObject.NewComplexFlat(objectId))
		}
		// Example: on a house list, a newly selected flat gives shouldRemove false and sends the
		// PLAN_GP select event. Any non-house list with shouldRemove false falls into the last
		// branch.
		AnalyticsInteractor.sendEvent(
			if (parameters is FlatListByNewHouse && shouldRemove) {
				NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP_FLATS_CLEAR_FLAT
			} else if (parameters is FlatListByNewHouse && !shouldRemove) {
				NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP_FLATS_SELECT_FLAT
			} else if (parameters is FlatListByNewComplex && shouldRemove) {
				NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_OPEN_FLAT_CLEAR_FLAT
			} else {
				NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_OPEN_FLAT_SELECT_FLAT
			}
		)
	}

	override fun onSortOptionSelected(option: NewHouseSortingOptions) {
		super.onSortOptionSelected(option)
		AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP_FLATS_SORT)
	}

	override fun onFlatItemClick(flat: FlatsPreviewUi) {
		super.onFlatItemClick(flat)
		// Only house lists report opening a flat here.
		if (parameters is FlatListByNewHouse) {
			AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP_FLATS_OPEN_FLAT)
		}
	}

	override fun onFilterSelected(room: BaseFlatListFragment.Rooms) {
		super.onFilterSelected(room)
		AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP_FLATS_ROOMS_CNT)
	}

	override fun onSelectFlatsClick() {
		super.onSelectFlatsClick()
		AnalyticsInteractor.sendEvent(
			if (parameters is FlatListByNewHouse) NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP_FLATS_OPEN_MENU
			else NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_OPEN_FLAT_OPEN_MENU
		)
	}

	override fun onImageItemClick(link: String) {
		super.onImageItemClick(link)
		AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_OPEN_FLAT_OPEN_PLAN)
	}
}
