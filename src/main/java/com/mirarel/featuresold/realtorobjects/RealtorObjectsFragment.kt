/*
 * Shows the estate objects of one realtor on the shared issuance screen. newInstance puts the
 * realtor id into the fragment arguments, and the injector binds it under the SpecialistId name.
 * The presenter taken from the scope then reads that id to load the list. Once the view exists,
 * the fragment sets the title and sends back-navigation clicks to the presenter.
 */
package com.mirarel.featuresold.realtorobjects

import android.os.Bundle
import android.view.View
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.di.PrimitiveWrapper
import com.mirarel.R
import com.mirarel.di.SpecialistId
import com.mirarel.featuresold.baseissuance.BaseIssuanceFragment
import com.mirarel.featuresold.baseissuance.BaseIssuancePresenter
import toothpick.config.Module

class RealtorObjectsFragment : BaseIssuanceFragment() {

    companion object {
        private const val ARG_REALTOR_ID = "REALTOR_ID"


        fun newInstance(realtorId: Long) = RealtorObjectsFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_REALTOR_ID, realtorId)
            }
        }

    }

    lateinit var presenter: RealtorObjectsPresenter

    fun providePresenter() = scope.getInstance(RealtorObjectsPresenter::class.java)

    /**
     * Lazy, so presenter is read on first use, by which point the binder must have assigned the
     * lateinit field.
     */
    override val basePresenter: BaseIssuancePresenter by lazy {
        presenter
    }

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(SpecialistId::class.java).toInstance(PrimitiveWrapper(realtorId))
        })
    }

    /**
     * Throws NullPointerException when the fragment was created without newInstance, because the
     * arguments or the key are then missing.
     */
    private val realtorId: Long
        get() = (arguments?.get(ARG_REALTOR_ID)
                ?: throw NullPointerException("No argument for key [$ARG_REALTOR_ID] in ${this::class.java.simpleName}")) as Long

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopbarTitle(getString(R.string.shared_realtors_objects))
        topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

}
