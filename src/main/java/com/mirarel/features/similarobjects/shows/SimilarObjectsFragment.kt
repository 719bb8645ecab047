/*
 * Shows similar objects for one ticket and address, with a warning banner as list header and an
 * "objects not suitable" checkbox that reports to the presenter. The ids come from the arguments
 * set by newInstance. The injector wraps them in PrimitiveWrapper under the TicketId and AddressId
 * names, and providePresenter takes the presenter from the scope. The presenter then drives the
 * screen through setTopBarInfo, showData and clearObjectsNotSuitable.
 */
package com.mirarel.features.similarobjects.shows

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi
import com.veltario.uikit.banner.banneradditional.BannerAdditionalStyle
import com.veltario.uikit.banner.banneradditional.BannerAdditionalView
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setBackgroundColor
import com.mirarel.R
import com.mirarel.di.AddressId
import com.mirarel.di.TicketId
import com.mirarel.features.similarobjects.base.BaseSimilarObjectsFragment

import toothpick.config.Module

class SimilarObjectsFragment : BaseSimilarObjectsFragment<SimilarObjectsView>(), SimilarObjectsView {

    @InjectPresenter
    override lateinit var presenter: SimilarObjectsPresenter

    /**
     * Read lazily, so the arguments are first read when the injector module is built. A missing
     * key throws NullPointerException naming this class. A non-Long value fails the cast.
     */
    private val ticketId: Long by lazy {
        (arguments?.get("TICKET_ID")
                ?: throw NullPointerException("No argument for key [TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    private val addressId: Long by lazy {
        (arguments?.get("ADDRESS_ID")
                ?: throw NullPointerException("No argument for key [ADDRESS_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * The module reads ticketId and addressId, so it must be built only after the arguments are
     * set, as newInstance does.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
                Module().apply {
                    bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
                    bind(PrimitiveWrapper::class.java).withName(AddressId::class.java).toInstance(PrimitiveWrapper(addressId))
                }
        )
    }

    private val banner by bind.stuff {
        // Calls requireContext, so it can be built only while the fragment is attached.
        FrameLayout(requireContext()).also {
            it.setBackgroundColor(ColorDesc.bgContainer)
            it.applyPadding(R.dimen.spacing_h, R.dimen.spacing_xm, R.dimen.spacing_h, R.dimen.spacing_xm)
            it.addView(BannerAdditionalView.make(it.context, BannerAdditionalStyle.Warning) {
                decorateIcon { icon -> icon.setDrawable(R.drawable.ic_error_outline, ColorDesc.bannerAdditionalIconWarning) }
                setTitle(getString(R.string.shows_object_in_db))
                setText(getString(R.string.shows_call_realtor))
            })
        }
    }

    @ProvidePresenter
    fun providePresenter(): SimilarObjectsPresenter = scope.getInstance(SimilarObjectsPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        similarObjects.topBar.setTitle(R.string.shows_schedule)
        // Only the change to checked reaches the presenter. Unchecking, including the reset in
        // clearObjectsNotSuitable, sends nothing.
        similarObjects.objectsNotSuitable.setControlCheckedListener { _, isChecked ->
            if (isChecked) {
                presenter.onObjectsNotSuitableClick()
            }
        }

        wrapperAdapter.addHeader(banner)
    }

    override fun setTopBarInfo(ticketTypeRes: Int, ticketId: Long) {
        // The subtitle formats two strings: the resolved ticket-type text and the ticket id as
        // text.
        similarObjects.topBar.setSubtitle(similarObjects.topBar.resources.getString(R.string.compilations_subtitle, getString(ticketTypeRes), ticketId.toString()))
    }

    override fun showData(items: List<SimilarObjectPreviewUi>) {
        // Makes the recycler and the checkbox the visible views before the base class fills the
        // list.
        viewSwitcher.displayViews(similarObjects.recycler, similarObjects.objectsNotSuitable)
        super.showData(items)
    }

    override fun clearObjectsNotSuitable() {
        similarObjects.objectsNotSuitable.setControlChecked(false)
    }

    companion object {

        /**
         * The keys must match the ones the lazy ticketId and addressId read.
         */
        fun newInstance(ticketId: Long, addressId: Long) = SimilarObjectsFragment().apply {
            arguments = Bundle().apply {
                putLong("TICKET_ID", ticketId)
                putLong("ADDRESS_ID", addressId)
            }
        }
    }
}
