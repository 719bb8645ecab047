/*
 * Builds PhoneBookSearchPresenter for Toothpick. createInstance resolves each of the seven
 * constructor dependencies from the given scope and passes them to the constructor by name.
 */
package com.mirarel.features.phonebook.search

import android.content.Context
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.space.ContactInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.mirarel.business.phonebook.LatestSearchesInteractor
import toothpick.Factory
import toothpick.Scope

class `PhoneBookSearchPresenter$$Factory` : Factory<PhoneBookSearchPresenter> {

    /**
     * Resolves dependencies from the scope passed in, not from a parent or annotated scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so the presenter is not tied to a scope. Each createInstance call
     * constructs a new presenter instance.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): PhoneBookSearchPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val contactInteractor = targetScope.getInstance(ContactInteractor::class.java)
        val latestSearchesInteractor = targetScope.getInstance(LatestSearchesInteractor::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val resource = targetScope.getInstance(ResourceManager::class.java)
        val context = targetScope.getInstance(Context::class.java)

        return PhoneBookSearchPresenter(
            schedulers = schedulers,
            fragmentRouter = fragmentRouter,
            contactInteractor = contactInteractor,
            latestSearchesInteractor = latestSearchesInteractor,
            stubFacade = stubFacade,
            resource = resource,
            context = context
        )
    }
}
