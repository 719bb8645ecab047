/*
 * Lets Toothpick build EditTicketPresenter. createInstance resolves fifteen dependencies from the
 * scope it is given and passes them to the constructor by position. The ticket id, ticket type id
 * and user contacts are looked up by name. The PrimitiveWrapper and ProfileRepository bindings get
 * their generic types back through unchecked casts, so only the raw type is checked when they are
 * resolved.
 */
package com.quararo.ticketsries.editold

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.interregionalcity.InterregionalCityInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.editold.EditTicketFragment.UserContactsArguments
import com.dorroro.profile.core.ProfileRepository
import com.dorroro.profile.core.data.CommonProfile
import toothpick.Factory
import toothpick.Scope

class `EditTicketPresenter$$Factory` : Factory<EditTicketPresenter> {

    /**
     * Neither annotation flag is set, so Toothpick treats the presenter as unscoped rather than as
     * a singleton kept in a scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * The presenter is built in the scope that asks for it; no other scope is chosen as its
     * target.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): EditTicketPresenter {
        val factoryScope = getTargetScope(scope)
        // Arguments keep the constructor's order; the names are the qualifiers' class names the
        // fragment's module binds them under.
        return EditTicketPresenter(
            factoryScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            factoryScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketTypeId") as PrimitiveWrapper<Long>,
            factoryScope.getInstance(UserContactsArguments::class.java, "com.quararo.ticketsries.UserContacts"),
            factoryScope.getInstance(SchedulersProvider::class.java),
            factoryScope.getInstance(FragmentRouter::class.java),
            factoryScope.getInstance(DialogRouter::class.java),
            factoryScope.getInstance(TicketInteractor::class.java),
            factoryScope.getInstance(ProfileRepository::class.java) as ProfileRepository<CommonProfile>,
            factoryScope.getInstance(ApplicationCityInteractor::class.java),
            factoryScope.getInstance(InterregionalCityInteractor::class.java),
            factoryScope.getInstance(MetroStationInteractor::class.java),
            factoryScope.getInstance(PhoneNumberFormatter::class.java),
            factoryScope.getInstance(ResourceManager::class.java),
            factoryScope.getInstance(LoaderOverlayInteractor::class.java),
            factoryScope.getInstance(SnackBarV2Interactor::class.java)
        )
    }
}
