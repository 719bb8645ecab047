/*
 * Shows the objects whose ids arrive in the fragment arguments, under the title saying the object
 * is already being worked on. newInstance stores the ids as a long array in the Bundle, and
 * objectIds reads them back on first use. The injector binds them, wrapped in PrimitiveWrapper
 * under the ObjectsIds name, so the presenter that providePresenter takes from the scope receives
 * them.
 */
package com.mirarel.features.similarobjects.createobject

import android.os.Bundle
import android.view.View

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi
import com.mirarel.R
import com.mirarel.di.ObjectsIds
import com.mirarel.features.similarobjects.base.BaseSimilarObjectsFragment

import toothpick.config.Module

/**
 * Экран "Этот объект уже взят в работу".
 */
class ObjectDoublesFragment : BaseSimilarObjectsFragment<ObjectDoublesView>(), ObjectDoublesView {

    /**
     * The module reads objectIds, so the arguments must already hold the ids when the modules are
     * installed, or that read throws.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            val objectsWrapper = PrimitiveWrapper(objectIds)
            bind(PrimitiveWrapper::class.java).withName(ObjectsIds::class.java)
                .toInstance(objectsWrapper)
        })
    }

    @InjectPresenter
    override lateinit var presenter: ObjectDoublesPresenter

    @ProvidePresenter
    fun providePresenter(): ObjectDoublesPresenter =
        scope.getInstance(ObjectDoublesPresenter::class.java)

    private val objectIds by lazy {
        // getLongArray gives null when the key is absent or holds another type, and either case
        // throws here; an empty array passes.
        arguments?.getLongArray(OBJECT_IDS) ?: throw NullPointerException(
            "No argument for key [${OBJECT_IDS}] in ${this::class.java.simpleName}"
        )
    }

    companion object {

        private const val OBJECT_IDS = "OBJECT_IDS"

        /**
         * An empty list becomes an empty array, which objectIds accepts.
         */
        fun newInstance(objectIds: List<Long>) =
            ObjectDoublesFragment().apply {
                arguments = Bundle().apply {
                    putLongArray(OBJECT_IDS, objectIds.toLongArray())
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        similarObjects.topBar.setTitle(R.string.shared_this_object_is_already_being_worked_on)
    }

    override fun showData(items: List<SimilarObjectPreviewUi>) {
        // The list is made visible first, then the items go to the base class.
        viewSwitcher.displayViews(similarObjects.recycler)
        super.showData(items)
    }
}
