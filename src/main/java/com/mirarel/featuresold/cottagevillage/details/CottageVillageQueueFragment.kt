/*
 * A fragment for one cottage village queue's details, built by newInstance with two Long ids and a
 * single-queue flag stored in its arguments bundle. The ids are read lazily and bound into a
 * Toothpick module as named PrimitiveWrapper instances, so the presenter taken from that scope by
 * providePresenter can receive them. Moxy injects that presenter into the presenter field, which
 * basePresenter hands on to the base fragment. After the base class builds the view, the
 * call-request button is hidden.
 */
package com.mirarel.featuresold.cottagevillage.details

import android.os.Bundle
import android.view.View

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.objectsui.cottagevillageold.queue.detail.BaseCottageVillageQueueFragment
import com.veltario.objectsui.cottagevillageold.queue.detail.BaseCottageVillageQueuePresenter
import com.veltario.objectsui.cottagevillageold.queue.detail.adapter.LandAdapter
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.objectsui.di.CottageVillageQueueId
import com.veltario.uikit.extensions.setGone

import toothpick.config.Module

class CottageVillageQueueFragment : BaseCottageVillageQueueFragment(), CottageVillageQueueView {

    /**
     * Each argument is read only on first access: a missing bundle or key throws
     * NullPointerException naming the key and class, and a value of another type fails the Long
     * cast.
     */
    private val cottageVillageId by lazy { (arguments?.get(COTTAGE_VILLAGE_ID_KEY) ?: throw NullPointerException("No argument for key [$COTTAGE_VILLAGE_ID_KEY] in ${this::class.java.simpleName}")) as Long }
    private val queueId by lazy { (arguments?.get(QUEUE_ID_KEY) ?: throw NullPointerException("No argument for key [$QUEUE_ID_KEY] in ${this::class.java.simpleName}")) as Long }

    /**
     * The two ids share the PrimitiveWrapper type, so each binding is told apart by its own
     * qualifier name.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(CottageVillageId::class.java).toInstance(PrimitiveWrapper(cottageVillageId))
                bind(PrimitiveWrapper::class.java).withName(CottageVillageQueueId::class.java).toInstance(PrimitiveWrapper(queueId))
            }
        )
    }

    companion object {
        private const val COTTAGE_VILLAGE_ID_KEY = "COTTAGE_VILLAGE_ID"
        private const val QUEUE_ID_KEY = "QUEUE_ID"
        private const val SINGLE_KEY = "QUEUE_IS_SINGLE"

        /**
         * Writes all three keys read by the lazy properties; a fragment made without this throws
         * on the first read.
         */
        fun newInstance(cottageVillageId: Long, queueId: Long, isSingle: Boolean) =
                CottageVillageQueueFragment().apply {
                    arguments = Bundle().apply {
                        putLong(COTTAGE_VILLAGE_ID_KEY, cottageVillageId)
                        putLong(QUEUE_ID_KEY, queueId)
                        putBoolean(SINGLE_KEY, isSingle)
                    }
                }
    }

    override val isSingleQueue by lazy { (arguments?.get(SINGLE_KEY) ?: throw NullPointerException("No argument for key [$SINGLE_KEY] in ${this::class.java.simpleName}")) as Boolean }
    /**
     * Lazy, so presenter is read only after Moxy has set it; reading the lateinit field earlier
     * throws UninitializedPropertyAccessException.
     */
    override val basePresenter: BaseCottageVillageQueuePresenter by lazy { presenter }
    override val typesAdapter: LandAdapter by bind.stuff { LandAdapter() }

    @InjectPresenter
    lateinit var presenter: CottageVillageQueuePresenter

    @ProvidePresenter
    fun providePresenter(): CottageVillageQueuePresenter = scope.getInstance(CottageVillageQueuePresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the button the base class set up stays hidden.
        requestCallBtn.setGone()
    }
}
