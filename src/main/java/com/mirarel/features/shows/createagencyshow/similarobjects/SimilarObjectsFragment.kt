/*
 * Shows, as a styled dialog, a list of objects similar to the one given by a ticketId and
 * addressId pair, with a warning banner as the list header. newInstance puts both ids in the
 * arguments, and the injector reads them lazily and binds them as named PrimitiveWrapper values so
 * that the scope can build the presenter. The presenter drives the screen through the
 * SimilarObjectsView callbacks, while back clicks and checks of objectsNotSuitable go back to the
 * presenter. ViewSwitcher decides which of the recycler, loader, placeholder and
 * objectsNotSuitable views are visible.
 */
package com.mirarel.features.shows.createagencyshow.similarobjects

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.banner.banneradditional.BannerAdditionalStyle
import com.veltario.uikit.banner.banneradditional.BannerAdditionalView
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentSimilarObjectsBinding
import com.mirarel.di.AddressId
import com.mirarel.di.TicketId

import toothpick.config.Module

class SimilarObjectsFragment : BaseMvpDialogFragment(), SimilarObjectsView {

  private val ticketId by lazy {
    // A missing key, or fragment arguments that are null, throws on first read, which happens when
    // the injector module is built.
    arguments?.get(KEY_TICKET_ID) as Long?
        ?: throw NullPointerException("No argument for key [$KEY_TICKET_ID] in ${this.javaClass.simpleName}")
  }

  private val addressId by lazy {
    arguments?.get(KEY_ADDRESS_ID) as Long?
      ?: throw NullPointerException("No argument for key [$KEY_ADDRESS_ID] in ${this.javaClass.simpleName}")
  }

  /**
   * Uses requireView, so it may only be read once the view exists, which is from onViewCreated
   * onward.
   */
  private val similarObjects by bind.stuff { FragmentSimilarObjectsBinding.bind(requireView()) }

  @InjectPresenter
  lateinit var presenter: SimilarObjectsPresenter

  /**
   * Both ids are bound under the TicketId and AddressId names, so a missing argument fails here,
   * before providePresenter can resolve the presenter.
   */
  override val injector = ToothpickInjector {
    installModules(Module().apply {
      bind(PrimitiveWrapper::class.java)
        .withName(TicketId::class.java)
        .toInstance(PrimitiveWrapper(ticketId))
      bind(PrimitiveWrapper::class.java)
        .withName(AddressId::class.java)
        .toInstance(PrimitiveWrapper(addressId))
    })
  }

  private val viewSwitcher by bind.stuff {
    ViewSwitcher(
      similarObjects.recycler,
      similarObjects.loader,
      similarObjects.placeholder,
      similarObjects.objectsNotSuitable
    )
  }

  /**
   * The presenter is handed to the adapter, so the adapter needs the presenter to be injected
   * before it is first read.
   */
  private val similarObjectsAdapter by bind.stuff { SimilarObjectsAdapter(presenter) }

  private val wrapperAdapter by bind.stuff {
    WrapperAdapter(similarObjectsAdapter)
  }

  /**
   * A padded container wraps the warning banner so that it can be added as a header row of the
   * list.
   */
  private val banner by bind.stuff {
    FrameLayout(requireContext()).apply {
      setBackgroundColor(ColorDesc.bgContainer)
      applyPadding(R.dimen.spacing_h, R.dimen.spacing_xm, R.dimen.spacing_h, R.dimen.spacing_xm)
      addView(BannerAdditionalView.make(context, BannerAdditionalStyle.Warning) {
        decorateIcon {
          it.setDrawable(R.drawable.ic_error_outline, ColorDesc.bannerAdditionalIconWarning)
        }
        setTitle(getString(R.string.shows_object_in_db))
        setText(getString(R.string.shows_call_realtor))
      })
    }
  }

  @ProvidePresenter
  fun providePresenter(): SimilarObjectsPresenter =
    getScope().getInstance(SimilarObjectsPresenter::class.java)


  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return createStylizedDialog()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_similar_objects, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    similarObjects.recycler.adapter = wrapperAdapter
    similarObjects.recycler.layoutManager = LinearLayoutManager(requireContext())
    // The decoration is given the adapter's view types along with the spacing_m dimension.
    similarObjects.recycler.addItemDecoration(
      SpacingItemDecoration(
        similarObjects.recycler.context,
        similarObjectsAdapter.viewTypes,
        R.dimen.spacing_m
      )
    )

    // The banner goes in through WrapperAdapter as a header, not as an item of
    // similarObjectsAdapter, so replaceItems does not remove it.
    wrapperAdapter.addHeader(banner)
  }

  override fun onResume() {
    super.onResume()

    // The listeners are set again on every resume, and each call replaces the earlier listener on
    // the same views.
    similarObjects.topBar.setOnNavigationClickListener {
      presenter.onBackClick()
    }

    similarObjects.objectsNotSuitable.setControlCheckedListener { _, isChecked ->
      if (isChecked)
        presenter.onObjectsNotSuitableClick()
    }
  }

  override fun setTopBarInfo(titleRes: Int, count: Long) {
    // Formats the subtitle from the resolved title and the count as text, so a count of 3 is
    // passed as "3".
    similarObjects.topBar.setSubtitle(similarObjects.topBar.resources.getString(
      R.string.compilations_subtitle,
      getString(titleRes),
      count.toString()
    ))
  }

  override fun showData(items: List<SimilarObjectPreviewUi>) {
    // Shows the list and the objectsNotSuitable control together, then replaces the items.
    viewSwitcher.displayViews(similarObjects.recycler, similarObjects.objectsNotSuitable)
    similarObjectsAdapter.replaceItems(items, true)
  }

  override fun showLoader() {
    viewSwitcher.display(similarObjects.loader)
  }

  override fun showError(error: Throwable) {
    viewSwitcher.display(similarObjects.placeholder)
    // Network errors pick NetworkError and all other errors pick ServiceError. The presenter is
    // passed to the placeholder data in both cases.
    similarObjects.placeholder.fill(
      if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
      else PlaceholderUiData.ServiceError(presenter)
    )
  }

  override fun clearObjectsNotSuitable() {
    similarObjects.objectsNotSuitable.setControlChecked(false)
  }

  companion object {

    private const val KEY_TICKET_ID = "TICKET_ID"
    private const val KEY_ADDRESS_ID = "ADDRESS_ID"

    /**
     * The only shown way to supply the two arguments, stored under the same keys the lazy
     * properties read.
     */
    fun newInstance(ticketId: Long, addressId: Long) = SimilarObjectsFragment().apply {
      arguments = Bundle().apply {
        putLong(KEY_TICKET_ID, ticketId)
        putLong(KEY_ADDRESS_ID, addressId)
      }
    }
  }
}
