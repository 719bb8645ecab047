package com.veltario.objectsui.newcomplex.genplan.training

import com.arellomobile.mvp.MvpView

/**
 * The general-plan training dialog; it only closes, so it takes no commands.
 */
interface GenplanTrainingView : MvpView {
}
