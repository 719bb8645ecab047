/*
 * Shows the training screen as a dialog with its own dark theme and inflates its layout. It also
 * wires the submit button to the presenter, which is taken from the fragment's scope and injected
 * by the MVP library through the presenter binder.
 */
package com.veltario.objectsui.newcomplex.genplan.training

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.DialogActionsGenplanTrainingBinding

class GenplanTrainingFragment : BaseMvpDialogFragment(), GenplanTrainingView {
    @InjectPresenter
    lateinit var presenter: GenplanTrainingPresenter

    /**
     * Binds to requireView(), so it must only be read once onCreateView has returned the view, as
     * onViewCreated does.
     */
    private val genplanTraining by getBind().stuff { DialogActionsGenplanTrainingBinding.bind(requireView()) }

    /**
     * Called by the presenter binder, which assigns the result to presenter.
     */
    @ProvidePresenter
    fun providePresenter(): GenplanTrainingPresenter =
        scope.getInstance(GenplanTrainingPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(requireContext(), R.style.TrainingScreenDark)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_actions_genplan_training, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButton()
    }

    private fun configureButton() {
        // Each click only asks the presenter to respond. The fragment does no navigation itself.
        genplanTraining.trainingSubmit.setOnClickListener { presenter.onSubmitClick() }
    }

    companion object {
        fun newInstance() = GenplanTrainingFragment()
    }
}
