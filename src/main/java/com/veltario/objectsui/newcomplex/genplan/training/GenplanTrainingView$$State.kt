package com.veltario.objectsui.newcomplex.genplan.training

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records the commands of GenplanTrainingView and replays them to views that attach later; each command
 * keeps only its latest call.
 */
class `GenplanTrainingView$$State` : MvpViewState<GenplanTrainingView>(), GenplanTrainingView {
}
