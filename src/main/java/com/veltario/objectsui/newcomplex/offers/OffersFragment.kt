/*
 * Shows a stylized dialog with a tabbed pager of offer lists for the new-complex id passed in its
 * arguments. onViewCreated sets the adapter's page count from the number of OffersSegments values
 * before attaching it, so the pager and tab segments match. The top bar's navigation click and
 * each page selection are forwarded to the presenter, which closes the dialog or sends an
 * analytics event. The presenter instance comes from the surrounding scope through
 * providePresenter.
 */
package com.veltario.objectsui.newcomplex.offers

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.control.OffersSegments
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentOffersBinding
import com.veltario.uikit.layouts.TabLayoutView

class OffersFragment : BaseMvpDialogFragment(), OffersView {

    @InjectPresenter
    lateinit var presenter : OffersPresenter

    @ProvidePresenter
    fun providePresenter(): OffersPresenter = scope.getInstance(OffersPresenter::class.java)

    /**
     * A missing key gives null, which the elvis turns into a NullPointerException on first access.
     */
    private val newComplexId by lazy {
        arguments?.get("NEWCOMPLEX_ID") as Long?
            ?: throw NullPointerException("No argument for key [NEWCOMPLEX_ID] in ${javaClass.simpleName}")
    }

    private val offers by bind.stuff {
        FragmentOffersBinding.bind(requireView())
    }

    /**
     * Uses viewLifecycleOwner, so it must first be read only after the view exists, as
     * onViewCreated does.
     */
    private val offersPagerAdapter by bind.stuff {
        OffersPagerAdapter(
            newComplexId,
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_offers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(offers) {
            topBar.setOnNavigationClickListener {
                presenter.onCloseClick()
            }

            val items = OffersSegments.values().toList()
            // The count is set before setAdapter so that the adapter reports the right number of
            // pages when the tab layout attaches it.
            offersPagerAdapter.setItemsCount(items.size)
            tabLayout.apply {
                setAdapter(offersPagerAdapter)
                setTabSegmentItems(items)
                // The selected page position goes straight to the presenter, whose 0/other mapping
                // matches the adapter's page order.
                addOnPageSelectedListener(presenter::sendEvent)
            }
        }
    }


    companion object {

        /**
         * Stores the id under the same key that newComplexId reads back.
         */
        fun newInstance(id: Long): OffersFragment = OffersFragment().apply {
            arguments = bundleOf("NEWCOMPLEX_ID" to id)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()
}
