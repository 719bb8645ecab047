/*
 * Shows the training screen for the long-press actions menu. It supplies the hint text and a
 * presenter taken from the fragment's DI scope, which the binder writes into presenter.
 */
package com.mirarel.features.training.actionslisttrainig

import com.mirarel.R
import com.mirarel.features.training.base.BaseTrainingFragment

class ActionsMenuTrainingFragment : BaseTrainingFragment() {

    companion object {
        fun newInstance(): ActionsMenuTrainingFragment = ActionsMenuTrainingFragment()
    }

    override lateinit var presenter: ActionsMenuTrainingPresenter

    override val hintTextRes: Int = R.string.training_tap_and_hold_for_menu

    fun providePresenter(): ActionsMenuTrainingPresenter = scope.getInstance(ActionsMenuTrainingPresenter::class.java)
}
