/*
 * Shows the projects of one builder. newInstance stores the builder id in the fragment arguments,
 * and the injector reads it back and binds it into the screen's scope under the BuilderId name.
 * The presenter is then created from that scope by providePresenter, so it receives the same id,
 * and the list adapter is built around that same presenter.
 */
package com.mirarel.features.builder.buildersprojects

import android.os.Bundle

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.objectsui.builder.BuilderInfoAdapter
import com.veltario.objectsui.builder.buildersprojects.BaseBuilderProjectsFragment
import com.veltario.objectsui.di.BuilderId

import toothpick.config.Module

class BuilderProjectsFragment : BaseBuilderProjectsFragment() {
    companion object {

        /**
         * The key must match the one read in the injector: a missing key there throws
         * NullPointerException, and a value that is not a Long fails the cast.
         */
        fun newInstance(builderId: Long) =
            BuilderProjectsFragment().apply {
                Bundle().apply {
                    putLong("BUILDER_ID", builderId)
                }.let { arguments = it }
            }
    }

    override val newComplexesAdapter by bind.stuff {
        BuilderInfoAdapter(presenter)
    }

    @InjectPresenter
    lateinit var presenter: BuilderProjectsPresenter

    @ProvidePresenter
    fun providePresenter(): BuilderProjectsPresenter = scope.getInstance(
        BuilderProjectsPresenter::class.java
    )

    /**
     * Exposes the injected presenter to the base class; lazy delays the read until the presenter
     * property has been set.
     */
    override val basePresenter: BuilderProjectsPresenter by lazy {
        presenter
    }

    // Binds the builder id from the arguments into the screen scope
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            val builderId = (arguments?.get("BUILDER_ID")
                ?: throw NullPointerException("No argument for key [BUILDER_ID] in ${this@BuilderProjectsFragment::class.java.simpleName}")) as Long
            bind(PrimitiveWrapper::class.java).withName(BuilderId::class.java).toInstance(
                PrimitiveWrapper(builderId)
            )
        })
    }

}
