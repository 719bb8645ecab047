/*
 * Builds a ContactsFilterPresenter for the Toothpick container by taking each of its seven
 * constructor dependencies from the scope it is given.
 */
package com.mirarel.featuresold.phonebook.contactsfilter

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.filter.ContactFilterHolder
import com.veltario.contacts.filter.ContactFilterInteractor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import toothpick.Factory
import toothpick.Scope

class `ContactsFilterPresenter$$Factory` : Factory<ContactsFilterPresenter> {

    override fun createInstance(scope: Scope): ContactsFilterPresenter {
        // The lookups follow the order of the presenter's constructor parameters, so any change to
        // that constructor has to be matched here.
        getTargetScope(scope).apply {
            return ContactsFilterPresenter(
                getInstance(CityInteractor::class.java),
                getInstance(ApplicationCityInteractor::class.java),
                getInstance(FragmentRouter::class.java),
                getInstance(DialogRouter::class.java),
                getInstance(ContactFilterInteractor::class.java),
                getInstance(ContactFilterHolder::class.java),
                getInstance(SchedulersProvider::class.java)
            )
        }
    }

    /**
     * Returns the given scope unchanged, so the dependencies come from whichever scope asked for
     * the presenter.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Neither flag is set, so this factory declares no scope annotation and no singleton-in-scope
     * behaviour.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
