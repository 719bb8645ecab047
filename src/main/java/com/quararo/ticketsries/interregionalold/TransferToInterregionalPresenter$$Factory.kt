/*
 * Builds the transfer presenter for Toothpick. createInstance resolves each constructor dependency
 * from the scope it is given and passes them straight into the constructor. Because both
 * annotation flags return false and getTargetScope returns its argument unchanged, each call
 * builds a new presenter from the caller's scope.
 */
package com.quararo.ticketsries.interregionalold

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.interregionalcity.InterregionalCityInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor
import com.dorroro.profile.core.ProfileRepository
import com.dorroro.profile.core.data.CommonProfile
import toothpick.Factory
import toothpick.Scope

class `TransferToInterregionalPresenter$$Factory` : Factory<TransferToInterregionalPresenter> {

    /**
     * Returning false means this factory keeps no shared instance, so every request for the
     * presenter goes through createInstance again.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * The scope comes back as given, so lookups run in whatever scope asked for the presenter.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): TransferToInterregionalPresenter {
        // Going through getTargetScope keeps the lookup scope consistent with what the annotation
        // flags report.
        val factoryScope = getTargetScope(scope)
        // Arguments must keep the constructor's order. The "com.quararo.ticketsries.TicketId" name
        // must match the TicketId qualifier, or the wrong or no wrapper is found. The generic
        // casts are unchecked because type arguments are erased at runtime.
        return TransferToInterregionalPresenter(factoryScope.getInstance(
            PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>, factoryScope.getInstance(
            SchedulersProvider::class.java), factoryScope.getInstance(
            ApplicationCityInteractor::class.java), factoryScope.getInstance(
            DialogRouter::class.java), factoryScope.getInstance(
            InterregionalCityInteractor::class.java), factoryScope.getInstance(
            ResourceManager::class.java), factoryScope.getInstance(
            LoaderOverlayInteractor::class.java), factoryScope.getInstance(
            TicketInteractor::class.java), factoryScope.getInstance(
            TicketCommentsInteractor::class.java), factoryScope.getInstance(
            SnackBarV2Interactor::class.java), factoryScope.getInstance(
            ProfileRepository::class.java) as ProfileRepository<CommonProfile>
        )
    }
}
