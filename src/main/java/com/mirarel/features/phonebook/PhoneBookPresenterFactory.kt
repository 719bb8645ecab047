/*
 * Creates PhoneBookPresenter for Toothpick by getting each constructor dependency from the given
 * scope and passing it positionally. The factory reports no scope annotation and no singleton
 * annotation. Because of that it resolves from the scope it is called with, and every
 * createInstance call builds a new presenter.
 */
package com.mirarel.features.phonebook

import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.space.ContactInteractor
import com.veltario.contacts.space.filter.ContactFilterHolder
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.city.CityInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import toothpick.Factory
import toothpick.Scope

class `PhoneBookPresenter$$Factory` : Factory<PhoneBookPresenter> {

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    /**
     * Without a scope annotation there is no other scope to move to, so dependencies come from the
     * caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): PhoneBookPresenter {

        val targetScope = getTargetScope(scope)

        val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)

        val profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java)
        val cityInteractor = targetScope.getInstance(CityInteractor::class.java)
        val phoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val contactFilterHolder = targetScope.getInstance(ContactFilterHolder::class.java)
        val contactInteractor = targetScope.getInstance(ContactInteractor::class.java)
        // ContactsHolder must be bound in the same scope; the presenter's refresh subscription
        // depends on it.
        val contactHolder = targetScope.getInstance(ContactsHolder::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)

        // The arguments are positional, so their order must follow the presenter's constructor;
        // several of them could not be told apart by type if swapped.
        return PhoneBookPresenter(
            schedulersProvider,
            profileInteractor,
            cityInteractor,
            phoneNumberFormatter,
            fragmentRouter,
            contactFilterHolder,
            contactInteractor,
            contactHolder,
            stubFacade
        )
    }
}
