/*
 * Builds a RemunerationPresenter from a Toothpick scope by looking up each constructor argument in
 * that scope and passing them on in constructor order. createInstance first chooses the scope
 * through getTargetScope, which returns the scope it is given, so every lookup goes to the
 * caller's scope. The two flag methods report no scope annotation and no singleton annotation, so
 * these flags neither tie the presenter to one scope nor keep it as a singleton.
 */
package com.quararo.ticketsries.remunerationold.sellbuy

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `RemunerationPresenter$$Factory` : Factory<RemunerationPresenter> {

    override fun createInstance(scope: Scope): RemunerationPresenter {
        val targetScope = getTargetScope(scope)
        // The three ticket values are looked up by qualifier name, and each name string must match
        // the one its binding was registered under. The cast checks only PrimitiveWrapper at run
        // time because the type argument is erased. A wrapper that holds another type therefore
        // fails only later, when its value is read.
        val ticketTypeId: PrimitiveWrapper<String> = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketTypeId") as PrimitiveWrapper<String>
        val ticketId: PrimitiveWrapper<Long> = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
        val ticketIsOpen: PrimitiveWrapper<Boolean> = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketIsOpen") as PrimitiveWrapper<Boolean>
        val remunerationInteractor: RemunerationInteractor = targetScope.getInstance(RemunerationInteractor::class.java)
        val fragmentRouter: FragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val stubFacade: StubFacade = targetScope.getInstance(StubFacade::class.java)
        val dialogRouter: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val loaderOverlayInteractor: LoaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val snackBarV2Interactor: SnackBarV2Interactor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val specialistInteractor: SpecialistInteractor = targetScope.getInstance(SpecialistInteractor::class.java)
        val resourceManager: ResourceManager = targetScope.getInstance(ResourceManager::class.java)
        val ticketInteractor: TicketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val schedulersProvider: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        // Argument order follows the presenter's constructor, so any parameter added there needs a
        // matching lookup here.
        return RemunerationPresenter(
            ticketTypeId,
            ticketId,
            ticketIsOpen,
            remunerationInteractor,
            fragmentRouter,
            stubFacade,
            dialogRouter,
            loaderOverlayInteractor,
            snackBarV2Interactor,
            specialistInteractor,
            resourceManager,
            ticketInteractor,
            schedulersProvider
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
