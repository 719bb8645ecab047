/*
 * Maps object-browsing requests to screens. New complex, its map, flat details, selected objects,
 * compilation tickets and the new complex flat list go on the fragment router. Only the room
 * filter opens as a dialog. Screens receive the ids and flags passed in, except where a method
 * sets them itself.
 */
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

class ObjectsNavigatorImpl(
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter
) : ObjectsNavigator {

    override fun forwardToNewComplex(newComplexId: Long, isSearchByFilter: Boolean) {
        fragmentRouter.forward(NewComplexScreen(newcomplexId = newComplexId, isSearchByFilter = isSearchByFilter))
    }

    override fun forwardToNewComplexMap(newComplexId: Long, isSearchByFilter: Boolean) {
        // The map screen receives the new complex id under the parameter named data.
        fragmentRouter.forward(NewComplexMapScreen(data = newComplexId, isSearchByFilter = isSearchByFilter))
    }

    override fun forwardToDetailedFlat(
        flatId: Long,
        realtorId: Long,
        shouldDisplayNewComplex: Boolean,
        isSearchByFilter: Boolean
    ) {
        fragmentRouter.forward(
            DetailedFlatScreen(
                flatId = flatId,
                isSearchByFilter = isSearchByFilter
            )
        )
    }


    override fun forwardToRoomFilterFlatScreen(cityId: Long, officeId: Long) {
        // cityId and officeId are passed positionally, in this order.
        dialogRouter.forward(RoomFilterScreen(cityId, officeId))
    }

    override fun forwardToSelectedFlatsScreen(hideButton: Boolean) {
        // Always opens the selected new complexes' flats, as a newhouse class.
        fragmentRouter.forward(SelectedObjectsScreen(isNewComplexes = true, isClassNewhouse = true))
    }

    override fun forwardToCompilationTicketScreen(objectType: ObjectTypeParcelable) {
        // The ticket screen comes from TicketScreens rather than this module's Screens and carries
        // the parcelable object type as given.
        fragmentRouter.forward(TicketScreens.CompilationTicketScreen(objectType))
    }

    override fun forwardToFlatsListNewComplexScreen(parameters: FlatListParamsParcelable) {
        // The parcelable list parameters go to the flat list screen unchanged.
        fragmentRouter.forward(FlatsListNewComplexScreen(parameters))
    }

}
