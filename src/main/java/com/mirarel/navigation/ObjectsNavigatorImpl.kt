package com.mirarel.navigation

import com.core.models.data.estate.ObjectTypeParcelable
import com.core.models.data.flat.list.FlatListParamsParcelable
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.ObjectsNavigator
import com.quararo.ticketsries.navigation.TicketScreens
import com.mirarel.navigation.Screens.DetailedFlatScreen
import com.mirarel.navigation.Screens.FlatsListNewComplexScreen
import com.mirarel.navigation.Screens.NewComplexMapScreen
import com.mirarel.navigation.Screens.NewComplexScreen
import com.mirarel.navigation.Screens.RoomFilterScreen
import com.mirarel.navigation.Screens.SelectedObjectsScreen

/**
 * The room filter opens as a dialog, and every other destination pushes a fragment screen.
 */
class ObjectsNavigatorImpl(
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter
) : ObjectsNavigator {

    override fun forwardToNewComplex(newComplexId: Long, isSearchByFilter: Boolean) {
        fragmentRouter.forward(NewComplexScreen(houseId = newComplexId, isSearchByFilter = isSearchByFilter))
    }

    override fun forwardToNewComplexMap(newComplexId: Long, isSearchByFilter: Boolean) {
        // The same search flag is passed as fromSearch here but as isSearchByFilter on
        // NewComplexScreen.
        fragmentRouter.forward(NewComplexMapScreen(houseId = newComplexId, fromSearch = isSearchByFilter))
    }

    override fun forwardToDetailedFlat(
        flatId: Long,
        realtorId: Long,
        shouldDisplayNewComplex: Boolean,
        isSearchByFilter: Boolean
    ) {
        // isSearchByFilter reaches the flat screen as isFromSelection.
        fragmentRouter.forward(
            DetailedFlatScreen(
                flatId = flatId,
                isFromSelection = isSearchByFilter
            )
        )
    }


    override fun forwardToRoomFilterFlatScreen(cityId: Long, officeId: Long) {
        dialogRouter.forward(RoomFilterScreen(cityId, officeId))
    }

    override fun forwardToSelectedFlatsScreen(hideButton: Boolean) {
        // Always opens with both the all-types and the flat-list flags set to true.
        fragmentRouter.forward(SelectedObjectsScreen(isAllTypes = true, isFlatList = true))
    }

    override fun forwardToCompilationTicketScreen(objectType: ObjectTypeParcelable) {
        fragmentRouter.forward(TicketScreens.CompilationTicketScreen(objectType))
    }

    override fun forwardToFlatsListNewComplexScreen(parameters: FlatListParamsParcelable) {
        fragmentRouter.forward(FlatsListNewComplexScreen(parameters))
    }

}
