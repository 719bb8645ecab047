/*
 * Fragment for one cottage village queue that takes its id, single-queue flag and queue number
 * from the arguments written by newInstance. The id is read lazily inside the injector block and
 * bound into a Toothpick module as a PrimitiveWrapper named by CottageVillageQueueId, which the
 * presenter factory looks up. The MVP binder then gets the presenter through providePresenter and
 * sets the presenter field, which basePresenter reads lazily.
 */
package com.mirarel.features.cottagevillage.details

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.objectsui.cottagevillage.queue.detail.BaseCottageVillageQueueFragment
import com.veltario.objectsui.cottagevillage.queue.detail.BaseCottageVillageQueuePresenter
import com.veltario.objectsui.di.CottageVillageQueueId
import toothpick.config.Module

class CottageVillageQueueFragment: BaseCottageVillageQueueFragment() {
    lateinit var presenter: CottageVillageQueuePresenter
    /**
     * This is lazy so that presenter, which the binder sets later, is read only on first access;
     * reading it before binding throws.
     */
    override val basePresenter: BaseCottageVillageQueuePresenter by lazy { presenter }
    // A missing argument is not thrown; the cast of the exception object fails instead.
    private val queueId: Long by lazy {
        (arguments?.get("QUEUE_ID")
                ?: NullPointerException("No argument for key [QUEUE_ID] in ${javaClass.simpleName}")) as Long
    }
    override val isSingleQueue: Boolean by lazy {
        (arguments?.get("QUEUE_IS_SINGLE")
                ?: NullPointerException("No argument for key [QUEUE_IS_SINGLE] in ${javaClass.simpleName}")) as Boolean
    }
    override val numQueue: Int by lazy {
        (arguments?.get("QUEUE_NUM")
                ?: NullPointerException("No argument for key [QUEUE_NUM] in ${javaClass.simpleName}")) as Int
    }

    override val injector: ToothpickInjector = ToothpickInjector {
        val module = Module()
        // Reading queueId here runs the lazy initializer, so the arguments must already be set
        // when this block runs.
        val queueIdWrapper = PrimitiveWrapper(queueId)
        module.bind(PrimitiveWrapper::class.java).withName(CottageVillageQueueId::class.java)
                .toInstance(queueIdWrapper)
        installModules(module)
    }

    fun providePresenter(): CottageVillageQueuePresenter {
        return scope.getInstance(CottageVillageQueuePresenter::class.java)
    }

    companion object {
        /**
         * The keys written here must match the keys read by the lazy properties above.
         */
        fun newInstance(queueId: Long, isSingle: Boolean, numQueue: Int): CottageVillageQueueFragment {
            val fragment = CottageVillageQueueFragment()
            val arguments = Bundle()
            arguments.putLong("QUEUE_ID", queueId)
            arguments.putBoolean("QUEUE_IS_SINGLE", isSingle)
            arguments.putInt("QUEUE_NUM", numQueue)
            fragment.arguments = arguments
            return fragment
        }
    }

}
