/*
 * Builds a ChangingObjectTypePresenter from the scope passed to createInstance. It has no scope
 * annotation and no singleton flag, so every call creates a new presenter. Each constructor
 * argument is looked up by its type. The FullDoubleObject wrapper is looked up by the name
 * "com.mirarel.di.DoubleTicketInfo", which must match the fragment's
 * withName(DoubleTicketInfo::class.java) binding. The arguments are passed in the constructor's
 * parameter order.
 */
package com.mirarel.features.changeobjectduplicate.changeobjecttype

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.`object`.create.FullDoubleObject
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.`object`.ObjectInteractor
import toothpick.Factory
import toothpick.Scope

class `ChangingObjectTypePresenter$$Factory` : Factory<ChangingObjectTypePresenter> {
    /**
     * Returns the given scope unchanged, so dependencies come from the scope that asked for the
     * presenter.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): ChangingObjectTypePresenter =
            getTargetScope(scope).run {
                ChangingObjectTypePresenter(
                        getInstance(SchedulersProvider::class.java),
                        getInstance(DialogRouter::class.java),
                        getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.DoubleTicketInfo")
                                as PrimitiveWrapper<FullDoubleObject>,
                        getInstance(ObjectInteractor::class.java),
                        getInstance(ResourceManager::class.java),
                        getInstance(PhoneNumberFormatter::class.java),
                        getInstance(StubFacade::class.java),
                        getInstance(LoaderOverlayInteractor::class.java),
                        getInstance(SnackBarV2Interactor::class.java)
                )
            }
}
