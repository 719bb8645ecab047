/*
 * Maps a string key to a TicketSelectDelegate resolved from a Toothpick scope, so the caller picks
 * a delegate's behaviour by key alone. Each known key is the key constant of one delegate class,
 * and a match pulls that class from the caller's scope. An unknown key throws
 * TicketSelectDelegateNotFound rather than returning a default.
 */
package com.mirarel.featuresold.mortgage

import com.quararo.calendar.createold.ClientTicketSelectDelegate
import com.quararo.ticketsries.createobjectold.CounterTicketsListDelegate
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegate
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegateFactory
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegateNotFound
import com.quararo.ticketsries.ticketselectold.delegate.mortgage.CreateMortgageTicketFromListDelegate
import com.mirarel.features.chat.CreateChatTicketSelectDelegate
import com.mirarel.features.detailedflat.bookingnewcomplex.BookingNewComplexDelegate
import com.mirarel.features.shows.finishshowselectticket.FinishShowSelectTicketDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateEstateShowDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateFromListShowDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateNewComplexShowDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateNewhouseShowDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateOtherAgencyShowDelegate
import toothpick.Scope

class TicketSelectDelegateFactoryImpl : TicketSelectDelegateFactory {
    override fun getDelegate(key: String, scope: Scope): TicketSelectDelegate {
        // Branches are tested in the order listed, so if two delegate classes shared one key
        // string, only the first listed would ever be returned. The result is typed Any because
        // each branch yields a different class.
        val instance: Any = when(key) {
            CreateFromListShowDelegate.key -> {
                // The instance comes from the scope passed in, so whether it is new or shared
                // depends on how that scope binds the class.
                scope.getInstance(CreateFromListShowDelegate::class.java)
            }
            CreateEstateShowDelegate.key -> {
                scope.getInstance(CreateEstateShowDelegate::class.java)
            }
            CreateNewhouseShowDelegate.key -> {
                scope.getInstance(CreateNewhouseShowDelegate::class.java)
            }
            CreateOtherAgencyShowDelegate.key -> {
                scope.getInstance(CreateOtherAgencyShowDelegate::class.java)
            }
            CreateNewComplexShowDelegate.key -> {
                scope.getInstance(CreateNewComplexShowDelegate::class.java)
            }
            CreateChatTicketSelectDelegate.key -> {
                scope.getInstance(CreateChatTicketSelectDelegate::class.java)
            }
            CreateMortgageTicketFromListDelegate.key -> {
                scope.getInstance(CreateMortgageTicketFromListDelegate::class.java)
            }
            FinishShowSelectTicketDelegate.key -> {
                scope.getInstance(FinishShowSelectTicketDelegate::class.java)
            }
            BookingNewComplexDelegate.key -> {
                scope.getInstance(BookingNewComplexDelegate::class.java)
            }
            CounterTicketsListDelegate.key -> {
                scope.getInstance(CounterTicketsListDelegate::class.java)
            }
            ClientTicketSelectDelegate.key -> {
                scope.getInstance(ClientTicketSelectDelegate::class.java)
            }
            else -> {
                // Any key not listed above, including an empty string, ends here and no delegate
                // is created.
                throw TicketSelectDelegateNotFound(key)
            }
        }
        // The cast relies on every class listed above implementing TicketSelectDelegate; one that
        // did not would fail here with a ClassCastException.
        return instance as TicketSelectDelegate
    }
}
