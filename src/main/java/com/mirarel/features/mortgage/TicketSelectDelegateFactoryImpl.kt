/*
 * Maps a string key to the ticket-selection delegate that handles it, so a shared ticket-picking
 * screen can change its behaviour by key alone. getDelegate compares the key with each delegate
 * class's companion key, in order, and fetches the matching class from the caller's scope. That
 * scope therefore supplies each delegate's own dependencies. Keys for show creation, show
 * finishing, demand selection and client tickets are all served by this single lookup.
 */
package com.mirarel.features.mortgage

import com.quararo.calendar.create.ClientTicketSelectDelegate
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegate
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateFactory
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateNotFound
import com.mirarel.features.searchhistory.selectDemandTicket.SelectFromListDemandDelegate
import com.mirarel.features.shows.selectshowticket.CreateEstateShowDelegate
import com.mirarel.features.shows.selectshowticket.CreateFromListShowDelegate
import com.mirarel.features.shows.selectshowticket.CreateNewComplexShowDelegate
import com.mirarel.features.shows.selectshowticket.CreateNewhouseShowDelegate
import com.mirarel.features.shows.selectshowticket.CreateOtherAgencyShowByClientDelegate
import com.mirarel.features.shows.selectshowticket.CreateOtherAgencyShowDelegate
import com.mirarel.features.shows.selectshowticket.FinishFromListShowDelegate
import com.mirarel.features.shows.selectshowticket.FinishFromListSingleShowDelegate
import com.mirarel.features.shows.selectshowticket.SelectTicketForShowDelegate

import toothpick.Scope

class TicketSelectDelegateFactoryImpl : TicketSelectDelegateFactory {
    /**
     * Each call goes through scope.getInstance, so whether the same delegate object comes back
     * twice depends on how that class is bound in the given scope.
     */
    override fun getDelegate(key: String, scope: Scope): TicketSelectDelegate {
        // Branches are tried top to bottom; if two delegates declared the same key, only the one
        // listed first could ever be returned.
        return when (key) {
            CreateFromListShowDelegate.key -> scope.getInstance(CreateFromListShowDelegate::class.java)
            CreateEstateShowDelegate.key -> scope.getInstance(CreateEstateShowDelegate::class.java)
            CreateNewhouseShowDelegate.key -> scope.getInstance(CreateNewhouseShowDelegate::class.java)
            CreateNewComplexShowDelegate.key -> scope.getInstance(CreateNewComplexShowDelegate::class.java)
            CreateOtherAgencyShowDelegate.key -> scope.getInstance(CreateOtherAgencyShowDelegate::class.java)
            SelectFromListDemandDelegate.key -> scope.getInstance(SelectFromListDemandDelegate::class.java)
            FinishFromListShowDelegate.key -> scope.getInstance(FinishFromListShowDelegate::class.java)
            FinishFromListSingleShowDelegate.key -> scope.getInstance(FinishFromListSingleShowDelegate::class.java)
            CreateOtherAgencyShowByClientDelegate.key -> scope.getInstance(CreateOtherAgencyShowByClientDelegate::class.java)
            ClientTicketSelectDelegate.key -> scope.getInstance(ClientTicketSelectDelegate::class.java)
            // A key that matches none of these branches falls through to the else branch, which
            // throws TicketSelectDelegateNotFound carrying that key.
            SelectTicketForShowDelegate.key -> scope.getInstance(SelectTicketForShowDelegate::class.java)
            else -> throw TicketSelectDelegateNotFound(key)
        }
    }
}
