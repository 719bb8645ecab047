/*
 * Builds SearchTicketsFilterPresenter for the Toothpick injector: createInstance takes each of the
 * seven dependencies from the scope and passes them to the constructor. No scope annotation is
 * reported, so the target scope is the scope passed in. No singleton flag is reported either, so
 * each call constructs a new presenter.
 */
package com.quararo.ticketsries.ticketsfilter

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.space.CatalogsInteractor
import com.quararo.objects.space.filtertickets.SearchTicketsFilterInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import toothpick.Factory
import toothpick.Scope

class `SearchTicketsFilterPresenter$$Factory` : Factory<SearchTicketsFilterPresenter> {
    
    override fun hasScopeAnnotation(): Boolean = false
    
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    
    /**
     * Without a scope annotation there is no narrower scope to search for, so the given scope is
     * used unchanged.
     */
    override fun getTargetScope(providerContainer: Scope): Scope = providerContainer
    
    override fun createInstance(providerContainer: Scope): SearchTicketsFilterPresenter {
        val targetScope = getTargetScope(providerContainer)
        
        val dialogRouter: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val schedulers: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val stubFacade: StubFacade = targetScope.getInstance(StubFacade::class.java)
        val catalogsInteractor: CatalogsInteractor= targetScope.getInstance(CatalogsInteractor::class.java)
        val filterInteractor: SearchTicketsFilterInteractor =
                targetScope.getInstance(SearchTicketsFilterInteractor::class.java)
        val filterHolder: SearchTicketsFilterHolder = targetScope.getInstance(SearchTicketsFilterHolder::class.java)
        val profileInteractor: ProfileInteractorRies = targetScope.getInstance(ProfileInteractorRies::class.java)

        // Arguments are positional and must follow the constructor order, with schedulers second
        // and filterHolder sixth.
        return SearchTicketsFilterPresenter(dialogRouter, schedulers, stubFacade, catalogsInteractor, filterInteractor, filterHolder, profileInteractor)
    }
}
