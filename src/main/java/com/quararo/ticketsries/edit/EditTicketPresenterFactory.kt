/*
 * Builds EditTicketPresenter instances for Toothpick dependency injection. createInstance picks
 * the scope to resolve from, takes each of the presenter's eighteen constructor dependencies from
 * that scope, and passes them in constructor order. The ticket id and the ticket type id are both
 * looked up as PrimitiveWrapper and differ only by their string names, so the scope must bind both
 * names.
 */
package com.quararo.ticketsries.edit

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.space.filter.ContactFilterInteractor
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.parsecatalogs.country.CountriesInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.dealsmembers.DealsMembersInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * Generated Factory for [EditTicketPresenter].
 */
class `EditTicketPresenter$$Factory` : Factory<EditTicketPresenter> {
    /**
     * Returning false tells Toothpick that the presenter class has no scope annotation, so it is
     * not tied to a particular scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * False means the presenter is not kept as a singleton in its scope, so each request builds a
     * new instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    public override fun createInstance(scope: Scope): EditTicketPresenter {
        // getTargetScope returns its argument unchanged, so every dependency is resolved from the
        // scope passed in.
        val targetScope = getTargetScope(scope)
        // The arguments must follow the presenter constructor's parameter order. Swapping the two
        // names would silently swap the ticket id and the type id. Because of type erasure, the
        // casts to PrimitiveWrapper<Long> are not checked at runtime, so a wrapper of another
        // element type is caught only where its value is used as a Long.
        return EditTicketPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>, targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketTypeId") as PrimitiveWrapper<Long>, targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(DialogRouter::class.java), targetScope.getInstance(FragmentRouter::class.java), targetScope.getInstance(PhoneNumberFormatter::class.java), targetScope.getInstance(ContactFilterInteractor::class.java), targetScope.getInstance(TicketInteractor::class.java), targetScope.getInstance(CountriesInteractor::class.java), targetScope.getInstance(SearchHistoryInteractor::class.java), targetScope.getInstance(ProfileInteractorRies::class.java), targetScope.getInstance(OfficeSpaceInteractor::class.java), targetScope.getInstance(CurrenciesInteractor::class.java), targetScope.getInstance(DealsMembersInteractor::class.java), targetScope.getInstance(SnackBarV2Interactor::class.java), targetScope.getInstance(StubFacade::class.java), targetScope.getInstance(LoaderOverlayInteractor::class.java), targetScope.getInstance(ResourceManager::class.java))
    }

    /**
     * Uses the requesting scope directly rather than searching for an annotated parent, which
     * matches hasScopeAnnotation returning false.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
