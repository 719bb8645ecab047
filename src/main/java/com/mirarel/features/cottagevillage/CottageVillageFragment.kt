/*
 * Hosts the screen for one cottage village, identified by a Long id passed in its argument bundle.
 * The injector module wraps that id in a PrimitiveWrapper and binds it under the CottageVillageId
 * name, which lets the presenter's factory find it. The MVP library then fills the presenter field
 * through providePresenter from the same scope. Create the fragment with newInstance, so the
 * argument is present before the module reads it.
 */
package com.mirarel.features.cottagevillage

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.objectsui.cottagevillage.BaseCottageVillageFragment
import com.veltario.objectsui.cottagevillage.BaseCottageVillagePresenter
import com.veltario.objectsui.di.CottageVillageId
import toothpick.config.Module

class CottageVillageFragment : BaseCottageVillageFragment(),
    CottageVillageView {
    @InjectPresenter
    lateinit var presenter: CottageVillagePresenter

    @ProvidePresenter
    fun providePresenter(): CottageVillagePresenter = scope
        .getInstance(CottageVillagePresenter::class.java)

    /**
     * Lazy, so the lateinit presenter is read on first use rather than during construction, when
     * it is not yet assigned.
     */
    override val basePresenter: BaseCottageVillagePresenter by lazy { presenter }

    override val injector = ToothpickInjector {

        installModules(
            Module().apply {
                // Reading villageObjectId here throws if the fragment was not created through
                // newInstance.
                val objectId = PrimitiveWrapper(villageObjectId)
                bind(PrimitiveWrapper::class.java)
                    .withName(CottageVillageId::class.java)
                    .toInstance(objectId)
            })
    }

    /**
     * Throws NullPointerException naming the key and class when arguments are null or lack the
     * key; a non-Long value fails the cast instead.
     */
    private val villageObjectId: Long
        get() = (arguments?.get(ARGS_COTTAGE_VILLAGE_ID)
            ?: throw NullPointerException(
                "No argument for key [$ARGS_COTTAGE_VILLAGE_ID] in ${javaClass.simpleName}"
            )) as Long
    companion object {
        private const val ARGS_COTTAGE_VILLAGE_ID = "COTTAGE_VILLAGE_ID"

        /**
         * Stores the id under the private key that villageObjectId reads back.
         */
        fun newInstance(cottageVillageId: Long): CottageVillageFragment =
            CottageVillageFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARGS_COTTAGE_VILLAGE_ID, cottageVillageId)
                }
            }
    }
}
