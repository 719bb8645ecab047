/*
 * Builds a JuristicTasksPresenter for Toothpick by pulling each constructor dependency from the
 * scope it is given and passing them to the constructor by name. The ticket id and ticket status
 * are looked up as PrimitiveWrapper instances under string names, so they resolve only if the
 * scope has bindings under exactly those names. Both scope checks return false, so the presenter
 * is not tied to or cached in any scope.
 */
package com.quararo.ticketsries.internaltickets.lawyer

import toothpick.Factory
import toothpick.Scope

class `JuristicTasksPresenter$$Factory` : Factory<JuristicTasksPresenter> {

  override fun createInstance(scope: Scope): JuristicTasksPresenter {
    val targetScope = getTargetScope(scope)

    // The wrapper is fetched by its raw class and then cast to PrimitiveWrapper<Long>. The cast is
    // unchecked, so a binding that holds another type fails only when its value is used.
    val cLawyerTicketId = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.quararo.ticketsries.LawyerTicketId") as com.core.stuffs.di.PrimitiveWrapper<Long>
    val cLawyerTicketStatus = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.quararo.ticketsries.LawyerTicketStatus") as com.core.stuffs.di.PrimitiveWrapper<String>
    val cFragmentRouter = targetScope.getInstance(com.veltario.client.smartnavigation.android.fragment.FragmentRouter::class.java)
    val cLoaderOverlayInteractor = targetScope.getInstance(com.veltario.coreandroid.loader.LoaderOverlayInteractor::class.java)
    val cJuristicTicketInteractor = targetScope.getInstance(com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor::class.java)
    val cSnackBarV2Interactor = targetScope.getInstance(com.veltario.uikit.snackbar.SnackBarV2Interactor::class.java)
    val cStubFacade = targetScope.getInstance(com.veltario.coreandroid.stub.StubFacade::class.java)
    val cResourceManager = targetScope.getInstance(com.core.stuffs.resources.ResourceManager::class.java)
    val cSchedulersProvider = targetScope.getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java)
    return JuristicTasksPresenter(
    	lawyerTicketId = cLawyerTicketId,
    	lawyerTicketStatus = cLawyerTicketStatus,
    	fragmentRouter = cFragmentRouter,
    	loaderOverlayInteractor = cLoaderOverlayInteractor,
    	juristicTicketInteractor = cJuristicTicketInteractor,
    	snackBarInteractor = cSnackBarV2Interactor,
    	stubFacade = cStubFacade,
    	resources = cResourceManager,
    	schedulers = cSchedulersProvider,
    )
  }

    /**
     * Returns the scope unchanged, so every lookup above starts from the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
	    return scope
    }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

}
