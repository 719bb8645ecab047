/*
 * Builds FinishShowSelectTicketDelegate for Toothpick by asking the scope for each of its nine
 * constructor dependencies, in constructor order. The factory declares no scope or singleton, so
 * each createInstance call makes a new delegate from the scope it is given.
 */
package com.mirarel.features.shows.finishshowselectticket

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.filter.SearchFilterInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `FinishShowSelectTicketDelegate$$Factory` : Factory<FinishShowSelectTicketDelegate> {
    /**
     * False means the delegate is not tied to any annotated scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Returns the passed scope unchanged, so dependencies resolve from the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * False means no single instance is kept per scope, and each request builds a new delegate.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): FinishShowSelectTicketDelegate {
        // Arguments must stay in the constructor's order, because each lookup only matches by
        // class. Any dependency missing from the scope makes getInstance fail before the delegate
        // exists.
        val finishShowSelectTicketDelegate =
                FinishShowSelectTicketDelegate(getTargetScope(scope).getInstance(SearchFilterInteractor::class.java),
                        getTargetScope(scope).getInstance(ShowsInteractor::class.java),
                        getTargetScope(scope).getInstance(NewHouseInNewComplexInteractor::class.java),
                        getTargetScope(scope).getInstance(SelectObjectsInteractor::class.java),
                        getTargetScope(scope).getInstance(LoaderOverlayInteractor::class.java),
                        getTargetScope(scope).getInstance(DialogRouter::class.java),
                        getTargetScope(scope).getInstance(SchedulersProvider::class.java),
                        getTargetScope(scope).getInstance(TicketInteractor::class.java),
                        getTargetScope(scope).getInstance(ResourceManager::class.java))
        return finishShowSelectTicketDelegate
    }
}
