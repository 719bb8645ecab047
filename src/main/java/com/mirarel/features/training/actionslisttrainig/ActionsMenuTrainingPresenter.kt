/*
 * Adds only construction-time work to the base training presenter for the actions-menu training
 * screen.
 */
package com.mirarel.features.training.actionslisttrainig

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.training.TrainingInteractor
import com.mirarel.features.training.base.BaseTrainingPresenter

class ActionsMenuTrainingPresenter constructor(
        trainingInteractor: TrainingInteractor,
        dialogRouter: DialogRouter,
        override val schedulers: SchedulersProvider
) : BaseTrainingPresenter(dialogRouter) {

    /**
     * Runs once per presenter instance. It logs that the menu training was shown and tells the
     * training interactor, so creating a presenter counts as one showing.
     */
    init {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.EDUCATION_MENU_SHOW)
        trainingInteractor.actionsMenuTrainingShowed()
    }
}
