/*
 * Builds SignOutInteractor for the Toothpick dependency-injection library. createInstance looks up
 * each of the fourteen collaborators in the scope it is given and passes them to the constructor.
 * The three flag methods tell Toothpick that the class has neither a scope annotation nor a
 * singleton-in-scope annotation, so the lookups happen in whichever scope requests the instance.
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

import toothpick.Factory
import toothpick.Scope

class `SignOutInteractor$$Factory` : Factory<SignOutInteractor> {

    /**
     * Returning false means Toothpick does not keep one shared SignOutInteractor per scope, and
     * each request calls createInstance again.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * With no scope annotation, the target scope is simply the caller's scope, so dependencies
     * resolve from it and from its parent scopes.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): SignOutInteractor {

        val targetScope = getTargetScope(scope)
        val profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java)
        // The fully qualified name picks the other ProfileInteractorRies class, which shares its
        // simple name with the import used above. The space SearchFilterInteractor below is chosen
        // the same way.
        val oldProfileInteractor = targetScope.getInstance(com.quararo.profile.ries.ProfileInteractorRies::class.java)
        val fcmInteractor = targetScope.getInstance(FcmInteractor::class.java)
        val mobileServiceInteractor = targetScope.getInstance(MobileServiceInteractor::class.java)
        val eChatInteractor = targetScope.getInstance(EChatInteractor::class.java)
        val searchFilterInteractorOld = targetScope.getInstance(SearchFilterInteractor::class.java)
        val searchFilterInteractor = targetScope.getInstance(com.veltario.filter.space.SearchFilterInteractor::class.java)
        val contactFilterInteractor = targetScope.getInstance(ContactFilterInteractor::class.java)
        val showsInteractor = targetScope.getInstance(ShowsInteractor::class.java)
        val spaceAuthorizationInteractor = targetScope.getInstance(SpaceAuthorizationInteractor::class.java)
        val citiesWithEnabledSpaceInteractor = targetScope.getInstance(CitiesWithEnabledSpaceInteractor::class.java)
        val authorizationInteractor = targetScope.getInstance(AuthorizationInteractor::class.java)
        val searchHistoryInteractor = targetScope.getInstance(SearchHistoryInteractor::class.java)
        val searchTicketsFilterHolder = targetScope.getInstance(SearchTicketsFilterHolder::class.java)

        // Arguments are passed by position and follow the constructor's parameter order. Because
        // every parameter has a distinct type, a misordered argument fails to compile.
        return SignOutInteractor(
                profileInteractor,
                oldProfileInteractor,
                fcmInteractor,
                mobileServiceInteractor,
                eChatInteractor,
                searchFilterInteractorOld,
                searchFilterInteractor,
                contactFilterInteractor,
                showsInteractor,
                spaceAuthorizationInteractor,
                citiesWithEnabledSpaceInteractor,
                authorizationInteractor,
                searchHistoryInteractor,
                searchTicketsFilterHolder
        )
    }

}
