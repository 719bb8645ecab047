/*
 * Builds SurveyPresenter for Toothpick by resolving each constructor argument from the scope it is
 * given. The ticket id is looked up as a PrimitiveWrapper bound under the EstateTicketId name and
 * is cast unchecked to PrimitiveWrapper<Long>. The other arguments are looked up by class alone.
 */
package com.quararo.ticketsries.documents.realtorssurvey

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey.RealtorsSurveyInteractor
import toothpick.Factory
import toothpick.Scope

class `SurveyPresenter$$Factory` : Factory<SurveyPresenter> {

    /**
     * The scope is returned unchanged, so dependencies come from whichever scope requests the
     * presenter.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * With this and hasScopeAnnotation false, the instance is not bound to a particular scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): SurveyPresenter {
        val targetScope = getTargetScope(scope)
        return SurveyPresenter(
           targetScope.getInstance(
               PrimitiveWrapper::class.java,
               "com.veltario.objectsui.di.EstateTicketId"
           ) as PrimitiveWrapper<Long>,
           targetScope.getInstance(SchedulersProvider::class.java),
           targetScope.getInstance(DialogRouter::class.java),
           targetScope.getInstance(LoaderOverlayInteractor::class.java),
           targetScope.getInstance(RealtorsSurveyInteractor::class.java),
           targetScope.getInstance(StubFacade::class.java),
           targetScope.getInstance(TicketInteractor::class.java)
        )
    }

}
