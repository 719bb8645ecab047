/*
 * Builds the search presenter for a Toothpick scope: each of its nine dependencies is looked up by
 * class in the given scope and passed to the constructor by name.
 */
package com.mirarel.featuresold.phonebook.search

import android.content.Context

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.ContactInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.specialist.SpecialistInteractor
import com.mirarel.business.phonebook.LatestSearchesInteractor
import com.mirarel.business.specialist.FavoriteSpecialistInteractor

import toothpick.Factory
import toothpick.Scope

class `PhoneBookSearchPresenter$$Factory` : Factory<PhoneBookSearchPresenter> {
    override fun createInstance(scope: Scope): PhoneBookSearchPresenter {
        // The target scope is the given scope itself, so every lookup resolves there or through
        // its parents.
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val router = targetScope.getInstance(FragmentRouter::class.java)
        val specialistInteractor = targetScope.getInstance(SpecialistInteractor::class.java)
        val contactsInteractor = targetScope.getInstance(ContactInteractor::class.java)
        val latestSearchesInteractor = targetScope.getInstance(LatestSearchesInteractor::class.java)
        val favoriteSpecialistInteractor = targetScope.getInstance(FavoriteSpecialistInteractor::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val context = targetScope.getInstance(Context::class.java)
        return PhoneBookSearchPresenter(
            schedulers = schedulers,
            fragmentRouter = router,
            specialistInteractor = specialistInteractor,
            contactInteractor = contactsInteractor,
            latestSearchesInteractor = latestSearchesInteractor,
            favoriteSpecialistInteractor = favoriteSpecialistInteractor,
            stubFacade = stubFacade,
            resource = resourceManager,
            context = context)
    }

    override fun getTargetScope(scope: Scope) = scope

    /**
     * Both annotation checks return false, so the injector is not told to keep the presenter as a
     * scoped singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
