/*
 * Shows a group of detailed flats whose ids and search flag come from the fragment arguments. The
 * injector binds these arguments into a DI module, and providePresenter takes the presenter from
 * the scope, so the arguments must be set before injection runs. The list adapter sends rows to
 * mini and full flat delegates that both hold the presenter. While the fragment is started the
 * status bar is hidden, and a progress container is hidden once a flat is shown.
 */
package com.mirarel.features.groupflats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.flat.DetailedFlatsUi
import com.core.stuffs.android.recycler.EasyAdapter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.objectsui.di.FlatsIds
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.groupflat.AllFlatDelegate
import com.veltario.objectsui.groupflat.BaseGroupDetailedFlatFragment
import com.veltario.objectsui.groupflat.BaseGroupDetailedFlatPresenter
import com.veltario.objectsui.groupflat.MiniFlatDelegate
import com.veltario.uikit.extensions.setGone
import com.mirarel.R

class GroupDetailedFlatFragment : BaseGroupDetailedFlatFragment(), GroupDetailedFlatView {

    companion object

    @InjectPresenter
    lateinit var presenter: GroupDetailedFlatPresenter

    /**
     * Lazy, so the base class reads the presenter only after the framework has set the lateinit
     * field; reading it earlier would throw.
     */
    override val basePresenter: BaseGroupDetailedFlatPresenter by lazy { presenter }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupStubToolbar(StatusBarController.height)
    }

    /**
     * Both row delegates are built with the presenter, so the adapter must not be created before
     * the presenter is bound.
     */
    override val listFlatAdapter: EasyAdapter<Any> by bind.stuff {
        EasyAdapter(
                MiniFlatDelegate(presenter),
                AllFlatDelegate(presenter)
        )
    }

    /**
     * A missing argument throws a NullPointerException naming the key; a value that is not an
     * ArrayList fails the cast.
     */
    private val flatsIds by lazy {
        (arguments?.get("FLATS_IDS")
                ?: throw NullPointerException("No argument for key [FLATS_IDS] in ${javaClass.simpleName}")) as ArrayList<Long>
    }

    /**
     * Same contract as flatsIds: the argument must be present and must be a Boolean.
     */
    private val isSearchByFilter by lazy {
        (arguments?.get("IS_SEARCH_BY_FILTER")
                ?: throw NullPointerException("No argument for key [IS_SEARCH_BY_FILTER] in ${javaClass.simpleName}")) as Boolean
    }

    private val progressContainer by bind<FrameLayout>(R.id.progress_container)

    /**
     * Hides the status bar while the fragment is started; onStop shows it again, so the two calls
     * must stay paired.
     */
    override fun onStart() {
        super.onStart()
        StatusBarController.newVisibility(false)
    }

    override fun onStop() {
        super.onStop()
        StatusBarController.newVisibility(true)
    }

    /**
     * Called through the generated presenter binder when the framework needs a new presenter
     * instance.
     */
    @ProvidePresenter
    fun providePresenter(): GroupDetailedFlatPresenter {
        return scope.getInstance(GroupDetailedFlatPresenter::class.java)
    }

    // Makes the fragment arguments available to the presenter's scope
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(toothpick.config.Module().apply {
            // Passing flatsIds here forces the lazy argument lookup, so a missing argument fails
            // while the module is built; consumers must ask for ArrayList under the FlatsIds name.
            bind(ArrayList::class.java)
                    .withName(FlatsIds::class.java)
                    .toInstance(flatsIds)

            // The Boolean is bound wrapped in PrimitiveWrapper under the IsSearchByFilter name, so
            // consumers request the wrapper, not a Boolean.
            bind(PrimitiveWrapper::class.java)
                    .withName(IsSearchByFilter::class.java)
                    .toInstance(PrimitiveWrapper(isSearchByFilter))
        })
    }

    override fun showFlat(flat: DetailedFlatsUi) {
        super.showFlat(flat)

        // The progress container is hidden only after super.showFlat has rendered the flat.
        progressContainer.setGone()
    }

}
