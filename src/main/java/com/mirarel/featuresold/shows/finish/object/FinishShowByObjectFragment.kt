/*
 * Shows a modal dialog for finishing or cancelling a show. The fragment reads its settings from
 * the arguments Bundle that newInstance fills and binds them into a Toothpick module. The
 * presenter, which comes from that scope, can then receive them. The presenter drives the screen
 * through the FinishShowByObjectView methods: list elements, button state and alert content. The
 * close button, back press, toolbar navigation and list touches report back to that same
 * presenter. The binding lambda calls requireView(), so finishShow and anything built from it can
 * only be resolved after the view exists.
 */
package com.mirarel.featuresold.shows.finish.`object`

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellSubheadDelegate
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument
import com.mirarel.R
import com.mirarel.databinding.FragmentFinishShowObjectBinding
import com.mirarel.di.IsFromCalendar
import com.mirarel.di.IsFromList
import com.mirarel.di.ShowDefaultCriteriaType
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowInfo
import com.mirarel.features.shows.finish.FinishShowArguments
import toothpick.config.Module

class FinishShowByObjectFragment : BaseMvpDialogFragment(), FinishShowByObjectView {
  @InjectPresenter lateinit var presenter: FinishShowByObjectPresenter

  /**
   * The presenter is taken from this fragment's scope, so the injector bindings must already be
   * installed when this is called.
   */
  @ProvidePresenter fun providePresenter(): FinishShowByObjectPresenter = scope.getInstance(FinishShowByObjectPresenter::class.java)

  /**
   * Each argument is read once, on first access. A missing key throws NullPointerException naming
   * the key, and a value of another type fails the cast. newInstance writes all six keys.
   */
  private val isForObject: Boolean by lazy {
    (arguments?.get(IS_FOR_OBJECT)
      ?: throw NullPointerException("No argument for key [$IS_FOR_OBJECT] in ${javaClass.simpleName}")) as Boolean
  }
  private val criteriaCode: Int by lazy {
    (arguments?.get(DEFAULT_CRITERIA)
      ?: throw NullPointerException("No argument for key [$DEFAULT_CRITERIA] in ${javaClass.simpleName}")) as Int
  }
  private val showInfoArgument: ShowInfoArgument by lazy {
    (arguments?.get(SHOW_INFO_ARGUMENT)
      ?: throw NullPointerException("No argument for key [$SHOW_INFO_ARGUMENT] in ${javaClass.simpleName}")) as ShowInfoArgument
  }
  private val isShowFromBuyer: Boolean by lazy {
    (arguments?.get(IS_SHOW_FROM_BUYER)
      ?: throw NullPointerException("No argument for key [$IS_SHOW_FROM_BUYER] in ${javaClass.simpleName}")) as Boolean
  }
  private val isFromList: Boolean by lazy {
    (arguments?.get(IS_FROM_LIST)
      ?: throw NullPointerException("No argument for key [$IS_FROM_LIST] in ${javaClass.simpleName}")) as Boolean
  }
  private val isFromCalendar: Boolean by lazy {
    (arguments?.get(IS_FROM_CALENDAR)
      ?: throw NullPointerException("No argument for key [$IS_FROM_CALENDAR] in ${javaClass.simpleName}")) as Boolean
  }

  /**
   * These bindings read the lazy argument properties, so arguments must be set before the injector
   * runs. Four bindings share the PrimitiveWrapper class, so the qualifier names are what keep
   * them apart. The criteria is bound as its CriteriaType id, not the enum.
   */
  override val injector = ToothpickInjector {
    val module = Module()

    module.run {
      bind(PrimitiveWrapper::class.java).withName(ShowDefaultCriteriaType::class.java).toInstance(PrimitiveWrapper(criteriaCode))
      bind(ShowInfoArgument::class.java).withName(ShowInfo::class.java).toInstance(showInfoArgument)
      bind(PrimitiveWrapper::class.java).withName(ShowFromBuyer::class.java).toInstance(PrimitiveWrapper(isShowFromBuyer))
      bind(PrimitiveWrapper::class.java).withName(IsFromList::class.java).toInstance(PrimitiveWrapper(isFromList))
      bind(PrimitiveWrapper::class.java).withName(IsFromCalendar::class.java).toInstance(PrimitiveWrapper(isFromCalendar))
    }

    installModules(
      module
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    configureTopBar()
    configureRecycler()

    // The listener object keeps its own last-click time, so the throttle applies only to this
    // button.
    finishShow.btnClose.setOnClickListener(object : View.OnClickListener {
      private var mLastClickTime: Long = 0

      override fun onClick(view: View) {
        // преодтвращаем двойное нажатие
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
          return
        }
        // The time is stored only for accepted clicks, so rapid repeated taps do not extend the
        // blocked window.
        mLastClickTime = SystemClock.elapsedRealtime()

        presenter.onFinishClick()
      }
    })
  }

  override fun onCreateDialog(savedInstanceState: Bundle?) =
    object : Dialog(requireContext(), R.style.ModalThemeV2) {
      // Because super is not called, Back does not dismiss the dialog by itself; whether it closes
      // is left to the presenter's onExitClick.
      override fun onBackPressed() {
        presenter.onExitClick()
      }
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_finish_show_object, container, false)

  override fun showDataWithoutBind(elements: List<ScreenElement>) {
    // Both show methods switch the ViewSwitcher to the list before replacing the content. They
    // differ only in which adapter replace call they use.
    viewSwitcher.display(finishShow.reviewTypes)
    screenAdapter.replaceWithoutBind(elements)
  }

  override fun showDataWithBind(elements: List<ScreenElement>) {
    viewSwitcher.display(finishShow.reviewTypes)
    screenAdapter.replaceItems(elements, true)
  }

  override fun changeButtonEnabled(isEnabled: Boolean) {
    finishShow.btnClose.isEnabled = isEnabled
  }

  override fun changeButtonVisibility(gone: Boolean) {
    // Passing true hides the button, and the list padding below is chosen from the same flag.
    finishShow.btnClose.setGone(gone)

    // задаем отступ для списка, чтобы не наезжал на кнопки
    finishShow.reviewTypes.applyPadding(
      bottom = if (gone) R.dimen.spacing_h else R.dimen.item_height_xxh
    )
  }

  override fun fillAlert(ui: AlertUi) {
    finishShow.alert.fill(ui)
  }

  private fun configureTopBar() {
    finishShow.topBar.run {
      configureNavIcon(this)

      setOnNavigationClickListener {
        presenter.onExitClick()
      }

      // Only the CANCEL criteria id gets the cancel title; every other criteria type gets the
      // finish heading.
      setTitle(
        getString(
          if (criteriaCode == CriteriaType.CANCEL.id) R.string.shared_cancel_show
          else R.string.shows_finish_heading
        )
      )
    }
  }

  private fun configureRecycler() = finishShow.reviewTypes.run {
    layoutManager = LinearLayoutManager(requireContext())
    adapter = screenAdapter

    // Dividers are limited to the view types the adapter maps to RadioCellDelegate and
    // CheckCellSubheadDelegate, with spacing_h passed as the dimension.
    addItemDecoration(
      CustomDividerItemDecoration(
        requireContext(),
        screenAdapter.getViewTypesByDelegateClass(
          RadioCellDelegate::class,
          CheckCellSubheadDelegate::class
        ),
        R.dimen.spacing_h
      )
    )

    setOnTouchListener(
      object : View.OnTouchListener {
        private var handled = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
          when (event.action) {
            // dropFocus runs once per gesture because handled stays true until ACTION_UP or
            // ACTION_CANCEL resets it.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (!handled) {
              // когда пользователь начинает листать список, снимаем фокус
              dropFocus()
              handled = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
          }
          // Returning false leaves the event unconsumed, so the list still scrolls and its cells
          // still receive touches.
          return false
        }
      })
  }

  companion object {
    private const val IS_FOR_OBJECT = "IS_FOR_OBJECT"
    private const val DEFAULT_CRITERIA = "DEFAULT_CRITERIA"
    private const val SHOW_INFO_ARGUMENT = "SHOW_INFO_ARGUMENT"
    private const val IS_SHOW_FROM_BUYER = "IS_SHOW_FROM_BUYER"
    private const val IS_FROM_LIST = "IS_FROM_LIST"
    private const val IS_FROM_CALENDAR = "IS_FROM_CALENDAR"

    /**
     * The argument keys are private, so this method is what gives the fragment a Bundle its lazy
     * properties can read. The criteria is stored as its id, which configureTopBar later compares
     * with CriteriaType.CANCEL.id.
     */
    fun newInstance(arguments: FinishShowArguments) =
      FinishShowByObjectFragment().apply {
        this.arguments = Bundle().apply {
          putParcelable(SHOW_INFO_ARGUMENT, arguments.showInfoArgument)
          putBoolean(IS_FOR_OBJECT, arguments.isObject)
          putBoolean(IS_SHOW_FROM_BUYER, arguments.isShowFromBuyer)
          putInt(DEFAULT_CRITERIA, arguments.criteriaType.id)
          putBoolean(IS_FROM_LIST, arguments.isFromList)
          putBoolean(IS_FROM_CALENDAR, arguments.isFromCalendar)
        }
      }
  }

  /**
   * Resolving this before the view exists makes requireView() throw.
   */
  private val finishShow by bind.stuff<FragmentFinishShowObjectBinding> {
    FragmentFinishShowObjectBinding.bind(requireView())
  }

  private val viewSwitcher by bind.stuff<ViewSwitcher> {
    // Takes the list, placeholder and loader views from the binding, so it also depends on the
    // view existing.
    ViewSwitcher(
      finishShow.reviewTypes,
      finishShow.placeholder,
      finishShow.loader
    )
  }

  private val screenAdapter by bind.stuff<ScreenAdapterV2> {
    // The presenter fills four of the six constructor slots and the other two are null. It is
    // first used in configureRecycler, after the presenter has been injected.
    ScreenAdapterV2(
      presenter,
      presenter,
      presenter,
      null,
      null,
      presenter
    )
  }
}
