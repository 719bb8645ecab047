/*
 * Clears the signed-in user's stored state across many features in one reactive sequence.
 * SignOutInteractor receives every interactor it touches through its constructor, and signOut
 * joins their clearing Completables with andThen, so each step is subscribed only after the one
 * before completes. The caller must subscribe to the returned Completable. An error from any step
 * ends the sequence, and the later steps are never subscribed.
 */
package com.mirarel.business.signout

import com.veltario.authorizationspace.business.SpaceAuthorizationInteractor
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.echat.EChatInteractor
import com.veltario.filter.SearchFilterInteractor
import com.veltario.notification.fcm.FcmInteractor
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterHolder
import com.mirarel.business.shows.ShowsInteractor

import io.reactivex.Completable

class SignOutInteractor (
        private val profileInteractor: ProfileInteractorRies,
        private val oldProfileInteractor: com.quararo.profile.ries.ProfileInteractorRies,
        private val fcmInteractor: FcmInteractor,
        private val mobileServiceInteractor: MobileServiceInteractor,
        private val eChatInteractor: EChatInteractor,
        private val searchFilterInteractorOld: SearchFilterInteractor,
        private val searchFilterInteractor: com.veltario.filter.space.SearchFilterInteractor,
        private val contactFilterInteractor: ContactFilterInteractor,
        private val showsInteractor: ShowsInteractor,
        private val spaceAuthorizationInteractor : SpaceAuthorizationInteractor,
        private val citiesWithEnabledSpaceInteractor: CitiesWithEnabledSpaceInteractor,
        private val authorizationInteractor: AuthorizationInteractor,
        private val searchHistoryInteractor: SearchHistoryInteractor,
        private val searchTicketsFilterHolder: SearchTicketsFilterHolder
){
    fun signOut (): Completable {
        // Tokens are cleared first, so if that step fails none of the caches below are cleared.
        // Each method below is called while the chain is built, but the Completables are
        // subscribed in this order.
        return authorizationInteractor.clearTokens()
                .andThen(mobileServiceInteractor.clearRegisterToken())
                .andThen(profileInteractor.clear())
                .andThen(oldProfileInteractor.clear())
                .andThen(eChatInteractor.clearCache())
                .andThen(searchFilterInteractorOld.clear())
                .andThen(searchFilterInteractor.clear())
                .andThen(contactFilterInteractor.clear())
                .andThen(showsInteractor.clear())
                .andThen(fcmInteractor.saveNeedUpdateToken(false))
                .andThen(spaceAuthorizationInteractor.clearSession())
                .andThen(citiesWithEnabledSpaceInteractor.clearCache())
                .andThen(eChatInteractor.clearCache())
                .andThen(searchHistoryInteractor.clearCache())
                .andThen(searchHistoryInteractor.clearDemandCache())
                .andThen(searchTicketsFilterHolder.clear())
    }
}
