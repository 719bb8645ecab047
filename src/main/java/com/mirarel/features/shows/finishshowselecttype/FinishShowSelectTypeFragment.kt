/*
 * Shows the finish-show type choice as a Moxy dialog fragment whose presenter comes from the
 * fragment's scope. The layout is inflated in onCreateView, and onViewCreated sets the texts and
 * forwards each tap to the presenter. Navigation is left to the presenter.
 */
package com.mirarel.features.shows.finishshowselecttype

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.mirarel.R
import com.mirarel.databinding.FragmentFinishShowSelectTypeBinding

/**
 * Dialog that asks whose buyer saw the specialist's own object: the specialist's client or
 * another agency's.
 */
class FinishShowSelectTypeFragment : BaseMvpDialogFragment(), FinishShowSelectTypeView {

    companion object {
        fun newInstance() = FinishShowSelectTypeFragment()
    }

    @InjectPresenter
    lateinit var presenter: FinishShowSelectTypePresenter

    /**
     * The generated binder calls this when Moxy needs a new presenter, so the presenter's
     * dependencies come from the scope rather than from this fragment.
     */
    @ProvidePresenter
    fun providePresenter(): FinishShowSelectTypePresenter =
        scope.getInstance(FinishShowSelectTypePresenter::class.java)

    /**
     * The lambda calls requireView, which throws until onCreateView has returned the layout, so
     * the binding can only be used from onViewCreated on.
     */
    private val binding: FragmentFinishShowSelectTypeBinding by bind.stuff {
        FragmentFinishShowSelectTypeBinding.bind(requireView())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_finish_show_select_type, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            topBar.setTitle(R.string.shows_finish)
            // Back in the top bar closes the dialog through the presenter's router rather than by
            // dismissing the fragment directly.
            topBar.setOnNavigationClickListener { presenter.onBack() }
            myBuyer.setTextFirstEnabled(true) { setText(R.string.shows_my_buyers) }
            myBuyer.setOnClickListener { presenter.onMyBuyerClick() }
            otherAgency.setTextFirstEnabled(true) { setText(R.string.shows_other_agency) }
            otherAgency.setOnClickListener { presenter.onOtherAgencyClick() }
        }
    }
}
