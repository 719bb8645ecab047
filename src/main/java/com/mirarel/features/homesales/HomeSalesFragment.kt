/*
 * Shows the sold estates for one estate object, identified by an id passed into the fragment.
 * newInstance stores that id in the arguments. The injector's module then reads it back and binds
 * it as a PrimitiveWrapper named by EstateObjectId. providePresenter resolves HomeSalesPresenter
 * from the scope, where that binding supplies its id. Once the view exists, the fragment sets the
 * top bar title and sends back-navigation clicks to the presenter.
 */
package com.mirarel.features.homesales

import android.os.Bundle
import android.view.View

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.objectsui.di.EstateObjectId
import com.mirarel.R
import com.mirarel.featuresold.baseissuance.BaseIssuanceFragment
import com.mirarel.featuresold.baseissuance.BaseIssuancePresenter

import toothpick.config.Module

class HomeSalesFragment : BaseIssuanceFragment() {

    @InjectPresenter
    lateinit var presenter: HomeSalesPresenter

    @ProvidePresenter
    fun providePresenter(): HomeSalesPresenter = scope.getInstance(HomeSalesPresenter::class.java)

    /**
     * Lazy, so the lateinit presenter is read only on first access, after Moxy has assigned it; an
     * eager read would throw.
     */
    override val basePresenter: BaseIssuancePresenter by lazy { presenter }

    /**
     * Re-reads the arguments on every access, so any use before newInstance has set them throws
     * NullPointerException naming the key.
     */
    private val objectId: Long get() = (arguments?.get(OBJECT_ID)
        ?: throw NullPointerException("No argument for key [$OBJECT_ID] in ${this.javaClass.simpleName}")) as Long

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // The name must match what HomeSalesPresenter's factory requests for its
                // @EstateObjectId parameter, or the presenter cannot be built.
                bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java).toInstance(PrimitiveWrapper(objectId))
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopbarTitle(getString(R.string.shared_home_sales))
        // Back clicks are handled by the presenter, not by the fragment itself.
        topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    companion object {

        private const val OBJECT_ID: String = "OBJECT_ID"

        fun newInstance(objectId: Long): HomeSalesFragment {
            return HomeSalesFragment().apply {
                arguments = Bundle().apply {
                    // Stored with putLong, so the `as Long` cast in objectId succeeds for this
                    // key.
                    putLong(OBJECT_ID, objectId)
                }
            }
        }
    }
}
