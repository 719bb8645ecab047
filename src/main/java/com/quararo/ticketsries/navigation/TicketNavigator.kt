/*
 * Navigation contract for the ticket screens: each method asks an implementation to forward to one
 * destination, passing only the ids, titles, flags and model objects that screen needs. It
 * declares no state and no required call order, so callers may invoke its methods in any sequence.
 */
package com.quararo.ticketsries.navigation

import com.core.models.data.coordinates.LatLng
import com.core.models.data.estate.ObjectTypeParcelable
import com.veltario.echat.chats.ChatArg
import com.veltario.models.data.`object`.create.FullDoubleObject
import com.veltario.models.mnemonic.objects.ActionWithObjectAfterCheck

interface TicketNavigator {
    /**
     * Takes the ids already selected plus a resultCode chosen by the caller, which travels with
     * the request.
     */
    fun forwardToSelectSpeicalistScreen(
        selectedIds: List<Long>,
        resultCode: Int
    )

    fun forwardToChatScreen(chatArg: ChatArg)

    fun forwardToProfileScreen()

    fun forwardToSpecialistScreen(
        id: Long,
        name: String
    )

    fun forwardToEstateScreen(id: Long)

    fun forwardToEstateMapScreen(estateId: Long)

    fun forwardToChangingObjectDuplicateScreen(
        objectTypeId: Long,
        actionType: ActionWithObjectAfterCheck,
        fullDoubleObject: FullDoubleObject
    )

    fun forwardToEstateListScreen(
        isNewComplex: Boolean,
        searchId: Long
    )

    /**
     * coordinates is nullable, so every implementation must accept a call with no position.
     */
    fun forwardToAddressSelectionMapScreen(coordinates: LatLng?)

    fun forwardToObjectsFromNotSendedSelectionScreen(
        ticketId: Long,
        selectionId: Long,
        title: String,
        isFromTicket: Boolean,
        objectType: ObjectTypeParcelable
    )

    fun forwardToSendedSelectionScreen(
        ticketId: Long,
        selectionId: Long,
        title: String,
        subtitle: String
    )

    fun forwardToEstatesByCompilationScreen(
        objectsIds: List<Long>,
        title: String,
        subtitle: String
    )

    fun forwardToNewHouseFlatsByCompilationScreen(
        objectsIds: List<Long>,
        title: String,
        subtitle: String
    )

    fun forwardToAllObjectsCompilationScreen(
        ticketId: Long,
        title: String,
        subtitle: String
    )

    /**
     * showsBy picks TICKET or OBJECT mode for the same screen.
     */
    fun forwardToShowsAndCompilationsScreen(
        titleRes: Int,
        id: Long,
        showsBy: ShowsBy
    )

    fun forwardToObjectDoubles(objectIds: List<Long>)
}
