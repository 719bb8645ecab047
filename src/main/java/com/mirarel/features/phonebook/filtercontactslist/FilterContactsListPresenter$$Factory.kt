/*
 * Toothpick factory that builds the filter contacts list presenter. It pulls each of the six
 * constructor dependencies from the scope it is given and passes them in constructor order.
 */
package com.mirarel.features.phonebook.filtercontactslist

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.space.filter.ContactFilterHolder
import com.veltario.contacts.space.filter.ContactFilterInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.mirarel.features.phonebook.ContactsHolder
import toothpick.Factory
import toothpick.Scope

class `FilterContactsListPresenter$$Factory` : Factory<FilterContactsListPresenter> {
    override fun createInstance(scope: Scope): FilterContactsListPresenter {
        val targetScope = getTargetScope(scope)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val contactFilterHolder = targetScope.getInstance(ContactFilterHolder::class.java)
        val contactFilterInteractor = targetScope.getInstance(ContactFilterInteractor::class.java)
        val contactsHolder = targetScope.getInstance(ContactsHolder::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)

        return FilterContactsListPresenter(fragmentRouter, schedulers, contactFilterHolder, contactFilterInteractor, contactsHolder, stubFacade)
    }

    /**
     * Both annotation checks return false, so Toothpick neither binds the created presenter to a
     * scope nor keeps it as a singleton there.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * Dependencies resolve from the caller's own scope rather than from a parent or named scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
