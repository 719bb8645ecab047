/*
 * Builds AgentPresenter for Toothpick by resolving each constructor dependency from the scope it
 * is given. The agent id is looked up by the qualifier name "com.mirarel.di.AgentId" and cast
 * unchecked to PrimitiveWrapper<Long>. Because both annotation checks return false, the factory
 * marks no scope and no singleton.
 */
package com.mirarel.featuresold.phonebook.contact.agent

import android.content.Context
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.ContactInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.city.CityInteractor
import toothpick.Factory
import toothpick.Scope

class `AgentPresenter$$Factory` : Factory<AgentPresenter> {

    override fun createInstance(scope: Scope): AgentPresenter {
        val targetScope = getTargetScope(scope)
        // Arguments are positional and must follow the presenter's constructor order. Reordering
        // them would break the build, or bind a value to the wrong parameter if two neighbouring
        // types matched.
        return AgentPresenter(
          targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.AgentId") as PrimitiveWrapper<Long>,
          targetScope.getInstance(ContactInteractor::class.java),
          targetScope.getInstance(FragmentRouter::class.java),
          targetScope.getInstance(DialogRouter::class.java),
          targetScope.getInstance(SnackBarV2Interactor::class.java),
          targetScope.getInstance(PhoneNumberFormatter::class.java),
          targetScope.getInstance(CityInteractor::class.java),
          targetScope.getInstance(Context::class.java),
          targetScope.getInstance(StubFacade::class.java),
          targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
