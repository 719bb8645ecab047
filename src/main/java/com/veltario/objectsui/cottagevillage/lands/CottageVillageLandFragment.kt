/*
 * Shows a cottage village's site plan as a zoomable interactive map of land plots, with an
 * optional strip of queue buttons, a legend sheet and a land details sheet. The village id comes
 * from the fragment arguments written by newInstance and is handed to the dependency scope, from
 * which the presenter is taken. User actions (back, legend icon, queue buttons) go to the
 * presenter. The presenter then calls render, renderLands, setQueues, showLegend, showLandInfo and
 * fillAlert to update the screen.
 */
package com.veltario.objectsui.cottagevillage.lands

import android.graphics.Bitmap
import com.core.stuffs.android.fragment.arg
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.core.models.data.cottagevillage.CottageVillageLandUi
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.table.BottomSheetTableDialogFragment
import com.veltario.coreandroid.sheets.table.SheetTableParams
import com.veltario.coreandroid.sheets.table.SheetTableParamsItem
import com.veltario.glide.VeltarioGlide
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentCottageVillageLandsBinding
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.interactivemap.InteractiveLand
import com.veltario.uikit.topbar.TopBarItem

import toothpick.config.Module

class CottageVillageLandFragment :
  BaseMvpFragment(), CottageVillageLandView {

  @InjectPresenter
  lateinit var presenter: CottageVillageLandPresenter

  @ProvidePresenter
  fun providePresenter(): CottageVillageLandPresenter =
    scope.getInstance(CottageVillageLandPresenter::class.java)

  /**
   * Read from the arguments under COTTAGE_ID, the key newInstance writes, so the fragment must be
   * created through newInstance (or given that key) before this is read.
   */
  private val cottageVillageId: Long
            by arg(COTTAGE_ID)

  private val cottageVillageLands: FragmentCottageVillageLandsBinding
            by bind.stuff { FragmentCottageVillageLandsBinding.bind(requireView()) }

  /**
   * Supplies the village id for injection as a PrimitiveWrapper named by CottageVillageId;
   * building this module reads cottageVillageId, so the arguments must already be set.
   */
  override val injector: ToothpickInjector = ToothpickInjector {
    installModules(
      Module().apply {
        bind(PrimitiveWrapper::class.java)
          .withName(CottageVillageId::class.java)
          .toInstance(PrimitiveWrapper(cottageVillageId))
      },
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = inflater.inflate(R.layout.fragment_cottage_village_lands, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    cottageVillageLands.topBar.setOnNavigationClickListener {
      presenter.onBackClick()
    }

    cottageVillageLands.topBar.setItems(
      TopBarItem.Icon(R.drawable.ic_color_lens, ColorDesc.iconTool) {
        presenter.onHelpClick()
      },
    )
  }

  /**
   * The map image is loaded as a bitmap, and the image, zoom and lands are set only once it
   * arrives; if loading fails, the presenter's load-error handler runs instead and nothing is set
   * on the map.
   */
  override fun render(
    state: CottageVillageLandUi,
    lands: List<InteractiveLand>,
    queueIndex: Int,
  ) {
    with(cottageVillageLands) {
      VeltarioGlide
        .with(requireContext())
        .asBitmap()
        .load(state.veltarioImage)
        .into(object : SimpleTarget<Bitmap>() {
          override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The image goes in first, then the zoom is initialised and the lands are laid on the
            // map, in that order.
            interactiveMap.setImage(resource, presenter)
            zoomLayout.initZoom()
            interactiveMap.setLands(lands)
            // After the scheduled step the map zooms in by a factor of 5 with animation.
            post(500) {
              zoomLayout.engine.zoomBy(5f, true)
            }
          }

          override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            presenter.onCottageVillageLandLoadError()
          }
        })

      // The queue strip is visible only when setQueues got more than one id; otherwise no
      // selection is applied. The button at position queueIndex is selected and the rest are
      // cleared, so queueIndex 1 selects the second button, and an index outside the children
      // selects none.
      when (queueScroll.visibility == View.VISIBLE) {
        true -> {
          buttonsContainer.children.forEachIndexed { index, button ->
            button.isSelected = queueIndex == index
          }
        }
        else -> Unit
      }
    }
  }

  override fun renderLands(lands: List<InteractiveLand>) {
    cottageVillageLands.interactiveMap.renderLands(lands)
  }

  /**
   * Lists four plot statuses, each with its own colour dot; the selection callback is empty, so
   * picking an entry does nothing.
   */
  override fun showLegend() {
    showSingleCellSelectSheet(
      title = R.string.grid_legend_heading,
      options = listOf<SheetSelectorParamsItem>(
        SheetSelectorParamsItem(
          textRes = R.string.shared_available,
          leftIcon = R.drawable.ic_circle,
          leftIconColor = ColorDesc.systemSuccess
        ),
        SheetSelectorParamsItem(
          textRes = R.string.shared_booked,
          leftIcon = R.drawable.ic_circle,
          leftIconColor = ColorDesc.systemAttention
        ),
        SheetSelectorParamsItem(
          textRes = R.string.shared_sale_finished_house,
          leftIcon = R.drawable.ic_circle,
          leftIconColor = ColorDesc.accentNormal
        ),
        SheetSelectorParamsItem(
          textRes = R.string.shared_sold_out,
          leftIcon = R.drawable.ic_circle,
          leftIconColor = ColorDesc.primaryNormal
        ),
      ),
    ) { }
  }

  /**
   * Shows a bottom-sheet table of the land's details in the child fragment manager under
   * SHEET_TABLE_TAG.
   */
  override fun showLandInfo(title: String, values: List<SheetTableParamsItem>) {
    BottomSheetTableDialogFragment.newInstance(
      SheetTableParams(
        title = title,
        items = values
      )
    ).show(
      childFragmentManager,
      SHEET_TABLE_TAG,
    )
  }

  /**
   * With two or more ids, one toggle button per id is appended, labelled with its number; with one
   * id or none, the divider and queue strip are hidden. For example, ids [1, 2] give two buttons
   * and [3] gives none.
   */
  override fun setQueues(ids: List<Int>) {
    with(cottageVillageLands) {
      if (ids.size > 1) {
        ids.forEach { number ->
          val button = ButtonView.make(buttonsContainer.context, ButtonStyle.ToggleW40) {
            it.setText(number.toString())
            it.setOnClickListener(object : View.OnClickListener {
              // Kept per listener, so each button has its own timer and a tap on one button does
              // not block another.
              private var mLastClickTime: Long = 0
              override fun onClick(v: View) {
                // ignores repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onQueueClick(number)
              }
            })
          }
          buttonsContainer.addView(button)
          button.applyMargins(end = R.dimen.spacing_m)
        }
      } else {
        divider.setGone()
        queueScroll.setGone()
      }
    }
  }

  override fun fillAlert(ui: AlertUi) {
    cottageVillageLands.alert.fill(ui)
  }

  companion object {
    private const val COTTAGE_ID = "COTTAGE_ID"
    private const val SHEET_TABLE_TAG = "BOTTOM_SHEET_TABLE_TAG"

    /**
     * Stores the id under COTTAGE_ID, the key the cottageVillageId delegate reads.
     */
    fun newInstance(cottageVillageId: Long) = CottageVillageLandFragment().apply {
      arguments = Bundle().apply {
        putLong(COTTAGE_ID, cottageVillageId)
      }
    }
  }
}
