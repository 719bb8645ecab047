/*
 * Shows the objects that belong to one realtor, reusing the shared issuance screen. The realtor id
 * travels from newInstance through the fragment arguments into the dependency scope, where the
 * presenter factory reads it by name. The MVP library then injects the presenter, and
 * basePresenter hands that same instance to the base class.
 */
package com.mirarel.features.realtorobjects

import android.os.Bundle
import android.view.View

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.mirarel.R
import com.mirarel.di.SpecialistId
import com.mirarel.features.baseissuance.BaseIssuanceFragment
import com.mirarel.features.baseissuance.BaseIssuancePresenter

import toothpick.config.Module

class RealtorObjectsFragment: BaseIssuanceFragment() {
    @InjectPresenter
    lateinit var presenter: RealtorObjectsPresenter

    /**
     * lazy delays reading the lateinit presenter until first use, because it is only set once the
     * library binds it; reading it earlier throws.
     */
    override val basePresenter: BaseIssuancePresenter by lazy { presenter }

    @ProvidePresenter
    fun providePresenter(): RealtorObjectsPresenter = scope.getInstance(RealtorObjectsPresenter::class.java)

    override val injector: ToothpickInjector = ToothpickInjector {

        /**
         * Передаёт id риелтора в скоуп под именем SpecialistId
         */

        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(SpecialistId::class.java)
                    .toInstance(
                        PrimitiveWrapper(realtorId)
                    )
            }
        )
    }

    /**
     * Read on every access; a missing argument throws NullPointerException, and a value that is
     * not a Long throws ClassCastException.
     */
    private val realtorId: Long
        get() = (arguments?.get(REALTOR_ID) ?: throw NullPointerException("No argument for key [$REALTOR_ID] in ${this::class.java.simpleName}")) as Long

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.shared_realtors_objects)
        setTopbarTitle(title)
        topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    companion object {

        private const val REALTOR_ID: String = "REALTOR_ID"

        fun newInstance(realtorId: Long): RealtorObjectsFragment {
            val fragment = RealtorObjectsFragment()
            fragment.arguments = Bundle().apply { putLong(REALTOR_ID, realtorId) }
            return fragment
        }
    }
}
