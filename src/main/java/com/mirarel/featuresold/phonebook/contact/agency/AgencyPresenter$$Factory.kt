/*
 * Builds AgencyPresenter objects for the Toothpick container. createInstance pulls each
 * constructor argument out of the scope it is given. The other overrides report no scope or
 * singleton annotation, so every request creates a new presenter.
 */
package com.mirarel.featuresold.phonebook.contact.agency

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.ContactInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.city.CityInteractor
import toothpick.Factory
import toothpick.Scope

class `AgencyPresenter$$Factory` : Factory<AgencyPresenter> {

    override fun createInstance(scope: Scope): AgencyPresenter {
        val targetScope = getTargetScope(scope)

        // Arguments are fetched in constructor order. The agency id is the only named binding: it
        // is looked up under the AgencyId qualifier name and cast to PrimitiveWrapper<Long>
        // without a check.
        return AgencyPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.AgencyId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(ContactInteractor::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(PhoneNumberFormatter::class.java),
            targetScope.getInstance(CityInteractor::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    /**
     * Returns the caller's scope unchanged, so every dependency resolves from the scope where the
     * presenter is requested.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

}
