package com.veltario.objectsui.newcomplex.offers

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records the commands of OffersView and replays them to views that attach later; each command
 * keeps only its latest call.
 */
class `OffersView$$State` : MvpViewState<OffersView>(), OffersView {
}
