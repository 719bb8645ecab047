/*
 * Shows the objects of one demand, identified by the id that newInstance puts in the argument
 * bundle. The injector reads that id back and binds it into the dependency scope under the
 * DemandId name. The presenter is then built from that scope by providePresenter, and the base
 * fragment reaches it through basePresenter.
 */
package com.mirarel.features.demand.objects

import android.os.Bundle
import android.view.View
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.quararo.ticketsries.DemandId
import com.mirarel.R
import com.mirarel.features.baseissuance.BaseIssuanceFragment
import com.mirarel.features.baseissuance.BaseIssuancePresenter
import toothpick.config.Module

class DemandObjectsFragment : BaseIssuanceFragment() {

    @InjectPresenter
    lateinit var presenter: DemandObjectsPresenter

    @ProvidePresenter
    fun providePresenter(): DemandObjectsPresenter = scope.getInstance(
        DemandObjectsPresenter::class.java
    )

    /**
     * Lazy because presenter is lateinit and only assigned once the MVP delegate binds it, so
     * reading it at construction time would throw.
     */
    override val basePresenter: BaseIssuancePresenter by lazy { presenter }

    override val injector: ToothpickInjector = ToothpickInjector {
        val bindingModule = Module().apply {
            // demandId is read when the module is installed, not when the fragment is built. The
            // value is wrapped and bound under the DemandId name, which the presenter factory
            // looks up by that name.
            bind(PrimitiveWrapper::class.java).withName(DemandId::class.java).toInstance(PrimitiveWrapper(demandId))
        }
        installModules(bindingModule)
    }

    /**
     * Throws if the fragment was created without newInstance, since the bundle then lacks the key;
     * the cast relies on newInstance storing the value with putLong.
     */
    private val demandId: Long get() = (arguments?.get(KEY_DEMAND_ID)
        ?: throw NullPointerException("No argument for key [$KEY_DEMAND_ID] in ${javaClass.simpleName}")) as Long

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopbarTitle(getString(R.string.demand_objects))
        // Back navigation is left to the presenter rather than popped here.
        topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    companion object {
        private const val KEY_DEMAND_ID = "DEMAND_ID"

        fun newInstance(demandId: Long) = DemandObjectsFragment().apply {
            arguments = Bundle().apply { putLong(KEY_DEMAND_ID, demandId) }
        }
    }
}
