/*
 * Base dialog fragment for training screens: it shows the shared training layout in a dialog with
 * the dark training style, puts the subclass's hint text into it and sends submit taps to the
 * subclass's presenter.
 */
package com.mirarel.features.training.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpView
import com.veltario.basemvp.BaseMvpDialogFragment
import com.mirarel.R
import com.mirarel.databinding.FragmentTrainingBinding

abstract class BaseTrainingFragment : BaseMvpDialogFragment(), BaseTrainingView {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.TrainingScreenDark)

    abstract val hintTextRes: Int

    abstract val presenter: BaseTrainingPresenter

    /**
     * Built from requireView(), so it can only be read once onCreateView has returned the layout.
     */
    private val training by bind.stuff { FragmentTrainingBinding.bind(requireView()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_training, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(training) {
            trainingSubmit.setOnClickListener { presenter.onSubmitClick() }
            // The hint text comes from each subclass.
            hintText.setText(hintTextRes)
        }
    }
}
