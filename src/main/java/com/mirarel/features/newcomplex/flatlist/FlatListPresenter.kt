/*
 * Drives the flat list for either one new complex or one new house and adds analytics on top of
 * the shared behaviour in BaseFlatListPresenter. Construction narrows the base search filter to
 * the given complex or house, stores it as filter and then calls initial(). The handlers other
 * than OnControlItemClick first delegate to the base implementation and then send at most one
 * NewComplexAnalyticsEvent, often chosen by which parameter type opened the screen.
 * OnControlItemClick instead toggles a flat in the shared selection held by
 * SelectObjectsInteractor.
 */
package com.mirarel.features.newcomplex.flatlist

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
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
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.newhouses.NewHouseFilterInteractor
import com.veltario.models.data.newcomplex.flat.NewHouseSortingOptions
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.di.FlatsListParamsParcelable
import com.veltario.objectsui.newcomplex.flatlist.BaseFlatListFragment
import com.veltario.objectsui.newcomplex.flatlist.BaseFlatListPresenter
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterHolder
import com.quararo.catalogs.currency.CurrencyInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.features.estatelist.EstateListObject
import javax.inject.Inject

/**
 * The qualified parameter receives the instance that FlatListFragment binds under the
 * FlatsListParamsParcelable name, and the generated factory resolves the remaining arguments by
 * type from the same scope.
 */
@InjectViewState
class FlatListPresenter @Inject constructor(
		@FlatsListParamsParcelable
		flatListParams: FlatListParamsParcelable,
		schedulers: SchedulersProvider,
		fragmentRouter: FragmentRouter,
		resourceManager: ResourceManager,
		objectsNavigator: ObjectsNavigator,
		stubFacade: StubFacade,
		currencyInteractor: CurrencyInteractor,
		searchFilterInteractor: SearchFilterInteractor,
		filterDataHolder: RoomFilterHolder,
		dialogRouter: DialogRouter,
		newHouseFilterInteractor: NewHouseFilterInteractor,
		override val selectObjectsInteractor: SelectObjectsInteractor
): BaseFlatListPresenter(
		schedulers = schedulers,
		fragmentRouter = fragmentRouter,
		resourceManager = resourceManager,
		objectsNavigator = objectsNavigator,
		stubFacade = stubFacade,
		currencyInteractor = currencyInteractor,
		searchFilterInteractor = searchFilterInteractor,
		filterDataHolder = filterDataHolder,
		dialogRouter = dialogRouter,
		newHouseFilterInteractor = newHouseFilterInteractor,
		selectObjectsInteractor = selectObjectsInteractor
) {

	override val isRies: Boolean = true

	override val parameters = flatListParams

	override var filter: SpaceSearchFilter

	init {
		val iniFilter = searchFilter
		// In the complex case the room count comes from the parameters, with 0 meaning studio:
		// roomsCount 0 gives RoomsCount(0) and isStudio true, and the filter is limited to that
		// complex. In the house case the existing room and studio values are kept and shown on the
		// selector, and only the house list is replaced.
		var newFilter = when(parameters) {
			is FlatListByNewComplex -> {
				iniFilter.copy(
						roomsCount = RoomsCount(parameters.roomsCount),
						isStudio = parameters.roomsCount == 0,
						newComplexesIds = listOf(parameters.newComplexId)
				)
			}
			is FlatListByNewHouse -> {
				with(iniFilter) {
					viewState.changeSelectorColor(roomsCount, isStudio)
					copy(
							newHouses = listOf(parameters.newHouseFlatId)
					)
				}
			}
		}
		// Assigned before initial() so that it runs with the narrowed filter.
		filter = newFilter
		initial()
	}

    override fun OnControlItemClick(id: Long) {
        // Selection works as a toggle: an id already held for objectsType is removed and any other
        // id is added, both wrapped as EstateListObject.NewComplexFlat.
        val isAdd = !selectObjectsInteractor.get(objectsType).contains(id)
        if(!isAdd) {
            selectObjectsInteractor.removeObject(EstateListObject.NewComplexFlat(id))
        } else {
            selectObjectsInteractor.put(EstateListObject.NewComplexFlat(id))
        }

        // The event depends on both screen type and direction, so a house list removing a flat
        // sends ..._GP_FLATS_CLEAR_FLAT; the else branch covers adding from a complex list.
        val event = when {
            parameters is FlatListByNewHouse && !isAdd -> NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP_FLATS_CLEAR_FLAT
            parameters is FlatListByNewHouse && isAdd -> NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP_FLATS_SELECT_FLAT
            parameters is FlatListByNewComplex && !isAdd -> NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_OPEN_FLAT_CLEAR_FLAT
            else -> NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_OPEN_FLAT_SELECT_FLAT
        }
        AnalyticsInteractor.sendEvent(event)
    }

	/**
	 * The sort event is sent whatever the parameter type.
	 */
	override fun onSortOptionSelected(option: NewHouseSortingOptions) {
		super.onSortOptionSelected(option)
		AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP_FLATS_SORT)
	}

	override fun onFlatItemClick(item: FlatsPreviewUi) {
		super.onFlatItemClick(item)
		// Only the house list reports opening a flat.
		if(parameters is FlatListByNewHouse)
			AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP_FLATS_OPEN_FLAT)
	}

	override fun onFilterSelected(filterItem: BaseFlatListFragment.Rooms) {
		super.onFilterSelected(filterItem)
		AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP_FLATS_ROOMS_CNT)
	}

	override fun onSelectFlatsClick() {
		super.onSelectFlatsClick()
		// Any parameter other than FlatListByNewHouse reports the complex menu event.
		val event = when(parameters){
			is FlatListByNewHouse -> NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP_FLATS_OPEN_MENU
			else -> NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_OPEN_FLAT_OPEN_MENU
		}
		AnalyticsInteractor.sendEvent(event)
	}

	override fun onImageItemClick(clickedItem: String) {
		super.onImageItemClick(clickedItem)
		AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_OPEN_FLAT_OPEN_PLAN)
	}
}
