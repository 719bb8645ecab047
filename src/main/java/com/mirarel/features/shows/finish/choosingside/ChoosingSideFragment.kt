/*
 * Shows the side choice as a stylized dialog with two checkable cells and a top bar, and sends
 * each choice to ChoosingSidePresenter. The presenter is not created here: the framework's binder
 * calls providePresenter and then writes the result into the presenter property, so the click
 * listeners set up in onViewCreated depend on that step having already run.
 */
package com.mirarel.features.shows.finish.choosingside

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpView
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.cell.setControlCheckedListener
import com.mirarel.R
import com.mirarel.databinding.FragmentChoosingSideBinding

class ChoosingSideFragment : BaseMvpDialogFragment(), ChoosingSideView {

    companion object {
        fun newInstance() = ChoosingSideFragment()
    }

    /**
     * Called by ChoosingSideFragment$$PresentersBinder when the framework needs a presenter; the
     * scope builds it through ChoosingSidePresenter$$Factory.
     */
    fun providePresenter(): ChoosingSidePresenter {
        return scope.getInstance(ChoosingSidePresenter::class.java)
    }

    /**
     * Assigned only by the binder's bind method; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ChoosingSidePresenter

    /**
     * Built from requireView(), so it is only usable after onCreateView has returned the inflated
     * layout.
     */
    private val choosingSide: FragmentChoosingSideBinding by bind.stuff {
        FragmentChoosingSideBinding.bind(requireView())
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createStylizedDialog()

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_choosing_side, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only one side can be checked at a time
        choosingSide.apply {

            topBar.setOnNavigationClickListener {
                presenter.onBack()
            }
            // Only a change to checked acts; a change to unchecked, such as the one the other
            // listener causes, does nothing, so the two listeners cannot trigger each other in a
            // loop.
            otherAgency.setControlCheckedListener { _, checked ->
                if (checked) {
                    // The other cell is cleared before navigating, so the dialog never shows both
                    // sides checked.
                    myClient.setControlChecked(false)
                    presenter.onOtherAgencyClick()
                }
            }
            myClient.setControlCheckedListener { _, checked ->
                if (checked) {
                    otherAgency.setControlChecked(false)
                    presenter.onMyClientClick()
                }
            }
        }


    }

}
