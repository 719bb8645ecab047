/*
 * Builds CreateShowSelectNewHousePresenter for a Toothpick scope by resolving each constructor
 * dependency from that scope, in parameter order. The ticket id is looked up as a PrimitiveWrapper
 * under a name that matches the TicketId qualifier and is cast to PrimitiveWrapper<Long>.
 * ProfileInteractor is cast to its CommonProfile form. Both casts are unchecked because generic
 * types are erased at runtime. The flags at the end report no scope or singleton annotation, and
 * resolution uses the scope passed in as it is.
 */
package com.mirarel.featuresold.shows.createshowselectnewhouse

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateShowSelectNewHousePresenter$$Factory` : Factory<CreateShowSelectNewHousePresenter> {

    override fun createInstance(scope: Scope): CreateShowSelectNewHousePresenter {
        val targetScope = getTargetScope(scope)

        val myPresenter = CreateShowSelectNewHousePresenter(
                targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as PrimitiveWrapper<Long>,
                targetScope.getInstance(TicketInteractor::class.java),
                targetScope.getInstance(SelectObjectsInteractor::class.java),
                targetScope.getInstance(NewHouseInNewComplexInteractor::class.java),
                targetScope.getInstance(ShowsInteractor::class.java),
                targetScope.getInstance(DialogRouter::class.java),
                targetScope.getInstance(ResourceManager::class.java),
                targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>,
                targetScope.getInstance(SnackBarV2Interactor::class.java),
                targetScope.getInstance(LoaderOverlayInteractor::class.java),
                targetScope.getInstance(SchedulersProvider::class.java),
                targetScope.getInstance(StubFacade::class.java))
        return myPresenter
    }

    /**
     * Resolves dependencies in the scope that was passed in, not in a parent or child scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * Returns false, so the scope is not told to keep a single instance of the presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
