/*
 * Handles the builder projects screen by passing its constructor arguments unchanged to the base
 * projects presenter. It adds one reaction: when a new complex is clicked, it logs an analytics
 * event and moves forward to that complex's screen.
 */
package com.mirarel.features.builder.buildersprojects

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.analytics.BuilderAnalyticEvent
import com.veltario.objectsui.builder.BuilderInfoDelegate
import com.veltario.objectsui.builder.buildersprojects.BaseBuilderProjectsPresenter
import com.veltario.objectsui.di.BuilderId
import com.quararo.objects.space.newcomplex.NewComplexInBuilderInteractor
import com.mirarel.navigation.Screens.NewComplexScreen

class BuilderProjectsPresenter(
    @BuilderId
    builderId: PrimitiveWrapper<Long>,
    schedulers: SchedulersProvider,
    fragmentRouter: FragmentRouter,
    newComplexInBuilderInteractor: NewComplexInBuilderInteractor,
    resource: ResourceManager
) : BaseBuilderProjectsPresenter(
    builderId,
    schedulers,
    fragmentRouter,
    newComplexInBuilderInteractor,
    resource
), BuilderInfoDelegate.Listener {
    /**
     * The event is sent before navigation, so it is recorded even if the forward call throws.
     */
    override fun onNewcomplexClick(id: Long) {
        AnalyticsInteractor.sendEvent(BuilderAnalyticEvent.OPEN_SCREEN_NEWCOMPLEX_FROM_BUILDER)
        fragmentRouter.forward(NewComplexScreen(newcomplexId = id))
    }

}
