/*
 * Creates the presenter for the Toothpick container. It resolves each of the five constructor
 * dependencies from the scope it is given, in constructor order. Every call to createInstance
 * builds a new presenter. The factory reports neither a scope annotation nor a singleton-in-scope
 * annotation, and the target scope is simply the scope passed in.
 */
package com.mirarel.features.phonebook.favoritescontacts

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.space.ContactInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.mirarel.features.phonebook.ContactsHolder
import toothpick.Factory
import toothpick.Scope

class `FavoritesContactsPresenter$$Factory` : Factory<FavoritesContactsPresenter> {
    override fun createInstance(scope: Scope): FavoritesContactsPresenter {
        // The dependencies are looked up in the caller's scope as given.
        val targetScope = this.getTargetScope(scope)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val contactInteractor = targetScope.getInstance(ContactInteractor::class.java)
        val contactsHolder = targetScope.getInstance(ContactsHolder::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        return FavoritesContactsPresenter(fragmentRouter, schedulers, contactInteractor, contactsHolder, stubFacade)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so the factory declares no scoping for the presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
