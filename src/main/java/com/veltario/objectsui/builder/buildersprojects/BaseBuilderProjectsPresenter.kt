/*
 * Base presenter that reads a builder's new complexes from cache once, inside its constructor, and
 * sends a count-based title and the list to the view state. Back navigation exits through the
 * fragment router.
 */
package com.veltario.objectsui.builder.buildersprojects

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.R
import com.veltario.objectsui.builder.BuilderInfoDelegate
import com.veltario.objectsui.di.BuilderId
import com.quararo.objects.space.newcomplex.NewComplexInBuilderInteractor

/**
 * The complexes are the ones the builder screen stored under this builder id before it opened the
 * list; subclasses open a complex.
 */
abstract class BaseBuilderProjectsPresenter(
    @BuilderId builderId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    protected val fragmentRouter: FragmentRouter,
    newComplexInBuilderInteractor: NewComplexInBuilderInteractor,
    resource: ResourceManager
) : RxMvpPresenter<BaseBuilderProjectsView>(), BuilderInfoDelegate.Listener {

    init {
        // This is a synchronous cache read. An empty result still produces a title, built with
        // quantity 0, and an empty list.
        val newComplexes = newComplexInBuilderInteractor.getByBuilderIdFromCache(builderId.value)
        // The size is passed both as the plural quantity and as the format argument, so 3
        // complexes select the plural form for 3 and also print 3.
        viewState.showTitle(
            resource.getQuantityString(R.plurals.plural_by_x_projects, newComplexes.size, newComplexes.size)
        )
        viewState.showNewComplexes(newComplexes)
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }
}
