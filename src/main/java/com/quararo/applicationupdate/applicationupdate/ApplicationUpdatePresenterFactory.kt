/*
 * Builds the presenter from a Toothpick scope. It uses the given scope unchanged as the target,
 * looks up the three dependencies there, and passes them to the constructor in order.
 */
package com.quararo.applicationupdate.applicationupdate

import com.core.models.di.IsRequiredUpdate
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter

import toothpick.Factory
import toothpick.Scope

class `ApplicationUpdatePresenter$$Factory` : Factory<ApplicationUpdatePresenter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): ApplicationUpdatePresenter {
        val targetScope = getTargetScope(scope)
        // The lookup name is the IsRequiredUpdate class name, matching withName in the fragment's
        // module; the cast is unchecked because the wrapper's type argument is not known at
        // runtime.
        val isRequired = targetScope.getInstance(PrimitiveWrapper::class.java, IsRequiredUpdate::class.java.name) as PrimitiveWrapper<Boolean>
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        return ApplicationUpdatePresenter(isRequired, schedulers, fragmentRouter)
    }

    /**
     * Neither annotation is reported, so each createInstance call returns a new presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
