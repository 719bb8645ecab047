/*
 * Creates a new ShowsByIdPresenter on each request by resolving every constructor argument from
 * the given Toothpick scope. The two primitive wrappers are looked up by name, using their
 * qualifier annotation class names. They are cast to their element types because class literals
 * carry no type arguments, and ProfileInteractor is cast the same way. The scope is used as given,
 * and no singleton or scope annotation is reported, so this factory caches nothing.
 */
package com.mirarel.featureshalfold.shows.showsbyid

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

class `ShowsByIdPresenter$$Factory` : Factory<ShowsByIdPresenter> {
    override fun getTargetScope(scope: Scope): Scope = scope
    /**
     * Resolves the target scope first, which here is the incoming scope itself, and shadows the
     * parameter with it.
     */
    override fun createInstance(scope: Scope): ShowsByIdPresenter {
        val scope: Scope = getTargetScope(scope)
        return ShowsByIdPresenter(
            schedulers = scope.getInstance(SchedulersProvider::class.java),
            id = scope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowsById") as PrimitiveWrapper<Long>,
            showsById = scope.getInstance(
                PrimitiveWrapper::class.java,
                "com.mirarel.di.ShowsByIdType"
            ) as PrimitiveWrapper<String>,
            fragmentRouter = scope.getInstance(FragmentRouter::class.java),
            dialogRouter = scope.getInstance(DialogRouter::class.java),
            ticketInteractor = scope.getInstance(TicketInteractor::class.java),
            estateInteractor = scope.getInstance(EstateInteractor::class.java),
            profileInteractor = scope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>,
            calendarInteractor = scope.getInstance(CalendarInteractor::class.java),
            snackBarInteractor = scope.getInstance(SnackBarV2Interactor::class.java),
            loaderOverlayInteractor = scope.getInstance(LoaderOverlayInteractor::class.java),
            stubFacade = scope.getInstance(StubFacade::class.java),
            resourceManager = scope.getInstance(ResourceManager::class.java),
            showsInteractor = scope.getInstance(ShowsInteractor::class.java)
        )
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
