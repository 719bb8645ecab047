/*
 * Maps each TicketNavigator request onto a router call. The selector, duplicate-change and
 * object-doubles screens open through the dialog router, and every other screen opens through the
 * fragment router. Each method only builds a screen object from its arguments and forwards it. The
 * class keeps no state besides the two routers, so the methods can be called in any order.
 */
package com.mirarel.navigation

import com.core.models.data.coordinates.LatLng
import com.core.models.data.estate.ObjectTypeParcelable
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.echat.chats.ChatArg
import com.veltario.models.data.`object`.create.FullDoubleObject
import com.veltario.models.mnemonic.objects.ActionWithObjectAfterCheck
import com.veltario.objectsui.estatemapold.EstateMapFragment
import com.veltario.objectsui.estatemapold.EstateMapScreen
import com.quararo.ticketsries.navigation.ShowsBy
import com.quararo.ticketsries.navigation.TicketNavigator
import com.mirarel.R
import com.fenritro.screens.people.ContactParams
import com.fenritro.selector.SelectorScreen

class TicketNavigatorImpl(private val dialogRouter: DialogRouter, private val fragmentRouter: FragmentRouter) :
	TicketNavigator {

	/**
	 * Opens the selector as a dialog titled with the shared realtor string. The already selected
	 * ids and the caller's result code are passed through unchanged.
	 */
	override fun forwardToSelectSpeicalistScreen(selectedIds: List<Long>, resultCode: Int) {
		dialogRouter.forward(
			SelectorScreen(ContactParams(R.string.shared_realtor, selectedIds, resultCode))
		)
	}

	override fun forwardToChatScreen(chatArg: ChatArg) {
		fragmentRouter.forward(Screens.ChatScreen(chatArg))
	}

	override fun forwardToEstateScreen(id: Long) {
		// Only the id comes from the caller; the other two screen arguments are always 0L and
		// true.
		fragmentRouter.forward(Screens.EstateScreen(id, 0L, true))
	}

	/**
	 * The map screen is built from EstateMapFragment's own Arguments rather than from Screens,
	 * with the estate id as its only input.
	 */
	override fun forwardToEstateMapScreen(estateId: Long) {
		fragmentRouter.forward(EstateMapScreen(EstateMapFragment.Arguments(estateId)))
	}

	override fun forwardToProfileScreen() {
		fragmentRouter.forward(Screens.ProfileScreen)
	}

	override fun forwardToEstatesByCompilationScreen(
		objectsIds: List<Long>,
		title: String,
		subtitle: String
	) {
		fragmentRouter.forward(Screens.EstatesByCompilationScreen(objectsIds, title, subtitle))
	}

	override fun forwardToSendedSelectionScreen(
		ticketId: Long,
		selectionId: Long,
		title: String,
		subtitle: String
	) {
		fragmentRouter.forward(
			Screens.SendedSelectionScreen(ticketId, selectionId, title, subtitle)
		)
	}

	/**
	 * All five arguments go to the screen in the same order they are received.
	 */
	override fun forwardToObjectsFromNotSendedSelectionScreen(
		ticketId: Long,
		selectionId: Long,
		title: String,
		isFromTicket: Boolean,
		objectType: ObjectTypeParcelable
	) {
		fragmentRouter.forward(
			Screens.NotSendedSelectionScreen(
				ticketId, selectionId, title, isFromTicket, objectType
			)
		)
	}

	override fun forwardToAllObjectsCompilationScreen(
		ticketId: Long,
		title: String,
		subtitle: String
	) {
		fragmentRouter.forward(Screens.AlLObjectsByCompilationScreen(ticketId, title, subtitle))
	}

	override fun forwardToNewHouseFlatsByCompilationScreen(
		objectsIds: List<Long>,
		title: String,
		subtitle: String
	) {
		fragmentRouter.forward(
			Screens.NewHouseFlatsByCompilationScreen(objectsIds, title, subtitle)
		)
	}

	/**
	 * name is handed to the screen as is.
	 */
	override fun forwardToSpecialistScreen(id: Long, name: String) {
		fragmentRouter.forward(Screens.SpecialistScreen(id, name))
	}

	/**
	 * titleRes is a string resource id; the screen receives it as a number, together with the id
	 * and the ShowsBy mode.
	 */
	override fun forwardToShowsAndCompilationsScreen(titleRes: Int, id: Long, showsBy: ShowsBy) {
		fragmentRouter.forward(Screens.ShowsAndCompilationsScreen(titleRes, id, showsBy))
	}

	override fun forwardToEstateListScreen(isNewComplex: Boolean, searchId: Long) {
		fragmentRouter.forward(Screens.DemandObjectsScreen(searchId))
	}

	// The map screen needs a start point, so there is nothing to open without coordinates.
	override fun forwardToAddressSelectionMapScreen(coordinates: LatLng?) {
		coordinates?.let { fragmentRouter.forward(Screens.AddressSelectionMapScreen(it)) }
	}

	override fun forwardToChangingObjectDuplicateScreen(
		objectTypeId: Long,
		actionType: ActionWithObjectAfterCheck,
		fullDoubleObject: FullDoubleObject
	) {
		// The dialog is chosen from actionType, and the choice is made before dialogRouter.forward
		// is called.
		dialogRouter.forward(
			when (actionType) {
				// Only this action opens the type-change dialog, and it is the only branch that
				// uses objectTypeId. For example, any other ActionWithObjectAfterCheck value falls
				// to the else branch and ignores the type id.
				ActionWithObjectAfterCheck.YES_FULL_DOUBLE_CHANGE_TYPE -> {
					Screens.ChangingObjectTypeScreen(objectTypeId, fullDoubleObject)
				}
				else -> {
					Screens.ChangingResponsibleObjectScreen(fullDoubleObject)
				}
			}
		)
	}

	/**
	 * The id list is handed to the doubles dialog as given, even when it is empty.
	 */
	override fun forwardToObjectDoubles(objectIds: List<Long>) {
		dialogRouter.forward(Screens.CreatingObjectDoublesScreen(objectIds))
	}
}
