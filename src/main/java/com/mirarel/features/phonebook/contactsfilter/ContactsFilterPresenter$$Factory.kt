/*
 * Builds a ContactsFilterPresenter for Toothpick. It pulls each of the seven constructor
 * dependencies from the scope it is given and passes them to the constructor by name.
 * getTargetScope returns that scope unchanged, so every lookup happens in the scope that asked.
 */
package com.mirarel.features.phonebook.contactsfilter

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.space.filter.ContactFilterHolder
import com.veltario.contacts.space.filter.ContactFilterInteractor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import toothpick.Factory
import toothpick.Scope

class `ContactsFilterPresenter$$Factory` : Factory<ContactsFilterPresenter> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): ContactsFilterPresenter {
        // Because getTargetScope is the identity, a dependency is found only if the requesting
        // scope or one of its parents binds it.
        val targetScope = getTargetScope(scope)
        val cityInteractor = targetScope.getInstance(CityInteractor::class.java)
        val applicationCityInteractor = targetScope.getInstance(ApplicationCityInteractor::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val contactFilterInteractor = targetScope.getInstance(ContactFilterInteractor::class.java)
        val contactFilterHolder = targetScope.getInstance(ContactFilterHolder::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val presenter = ContactsFilterPresenter(
            cityInteractor = cityInteractor,
            applicationCityInteractor = applicationCityInteractor,
            fragmentRouter = fragmentRouter,
            dialogRouter = dialogRouter,
            contactFilterInteractor = contactFilterInteractor,
            contactFilterHolder = contactFilterHolder,
            schedulers = schedulers
        )
        return presenter
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * With both flags false, Toothpick treats the presenter as unscoped, so each createInstance
     * call builds a new one rather than reusing a cached instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
