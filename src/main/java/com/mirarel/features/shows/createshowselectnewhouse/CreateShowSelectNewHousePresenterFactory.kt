/*
 * Toothpick factory that builds the presenter by resolving each dependency from the given scope
 * and passing them in the constructor's order. The ticket id is looked up as a PrimitiveWrapper
 * under the TicketId annotation's class name and cast to a Long wrapper. getTargetScope returns
 * the given scope unchanged, and both annotation checks return false, so the instance is built in
 * whatever scope the caller passes.
 */
package com.mirarel.features.shows.createshowselectnewhouse

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.TicketId
import toothpick.Factory
import toothpick.Scope

class `CreateShowSelectNewHousePresenter$$Factory` : Factory<CreateShowSelectNewHousePresenter> {

    override fun createInstance(scope: Scope): CreateShowSelectNewHousePresenter {
        val targetScope = getTargetScope(scope)
        // The cast is unchecked. A wrapper bound with another type parameter would pass here and
        // fail only where the presenter reads ticketId.value as a Long.
        @Suppress("UNCHECKED_CAST")
        val ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>
        val ticketInteractor: TicketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val selectObjectsInteractor: SelectObjectsInteractor = targetScope.getInstance(SelectObjectsInteractor::class.java)
        val newComplexInteractor: NewComplexInteractor = targetScope.getInstance(NewComplexInteractor::class.java)
        val showsInteractor: ShowsInteractor = targetScope.getInstance(ShowsInteractor::class.java)
        val dialogRouter: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val resourceManager: ResourceManager = targetScope.getInstance(ResourceManager::class.java)
        val snackBarInteractor: SnackBarV2Interactor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val loaderOverlayInteractor: LoaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val schedulersProvider: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val stubFacade: StubFacade = targetScope.getInstance(StubFacade::class.java)
        // The arguments are positional, so their order must follow the constructor's parameters.
        return CreateShowSelectNewHousePresenter(
                ticketId,
                ticketInteractor,
                selectObjectsInteractor,
                newComplexInteractor,
                showsInteractor,
                dialogRouter,
                resourceManager,
                snackBarInteractor,
                loaderOverlayInteractor,
                schedulersProvider,
                stubFacade
        )
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
