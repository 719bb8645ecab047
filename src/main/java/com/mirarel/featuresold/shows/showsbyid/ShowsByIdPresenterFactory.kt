package com.mirarel.featuresold.shows.showsbyid

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.business.shows.ShowsInteractor

import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory that builds a new ShowsByIdPresenter from the given scope.
 */
class `ShowsByIdPresenter$$Factory` : Factory<ShowsByIdPresenter> {
    override fun createInstance(scope: Scope): ShowsByIdPresenter {
        val targetScope = getTargetScope(scope)
        val p0 = targetScope.getInstance(SchedulersProvider::class.java)
        // Names must equal the qualifier annotation class names used on the constructor, or lookup
        // fails. The casts are unchecked.
        val p1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowsById") as PrimitiveWrapper<Long>
        val p2 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowsByIdType") as PrimitiveWrapper<String>
        val p3 = targetScope.getInstance(FragmentRouter::class.java)
        val p4 = targetScope.getInstance(DialogRouter::class.java)
        val p5 = targetScope.getInstance(TicketInteractor::class.java)
        val p6 = targetScope.getInstance(EstateInteractor::class.java)
        val p7 = targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>
        val p8 = targetScope.getInstance(CalendarInteractor::class.java)
        val p9 = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val p10 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val p11 = targetScope.getInstance(StubFacade::class.java)
        val p12 = targetScope.getInstance(ResourceManager::class.java)
        val p13 = targetScope.getInstance(ShowsInteractor::class.java)
        // Argument order must match the presenter constructor parameter order.
        return ShowsByIdPresenter(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13)
    }

    /**
     * Resolves from the scope it is given.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Not a singleton, so every call returns a new presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
