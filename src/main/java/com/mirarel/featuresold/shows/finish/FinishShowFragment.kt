/*
 * Dialog fragment that collects the result of finishing or cancelling a show: a like/dislike
 * rating, a ready-for-deposit switch, a comment and a list of checkable reasons. The newInstance
 * method packs the launch values into the arguments, and the arg delegates read them lazily. The
 * injector passes those values to the presenter's scope as named bindings, so the arguments must
 * be set before the module block runs. Listeners forward user input to the presenter, and the
 * presenter drives the screen back through the FinishShowView methods (top bar, reason list, close
 * button, alert).
 */
package com.mirarel.featuresold.shows.finish

import com.core.stuffs.android.fragment.arg
import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.recycler.EasyAdapter
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellSubheadDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument
import com.mirarel.R
import com.mirarel.databinding.FragmentFinishShowOldBinding
import com.mirarel.di.EntityType
import com.mirarel.di.IsFromCalendar
import com.mirarel.di.IsFromList
import com.mirarel.di.ShowDefaultCriteriaType
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowInfo
import com.mirarel.features.shows.finish.FinishShowArguments
import toothpick.config.Module

class FinishShowFragment : BaseMvpDialogFragment(), FinishShowView {

    /**
     * Assigned by the presenter binder through its bind call, using the instance made by
     * providePresenter, not set by this class itself.
     */
    @InjectPresenter
    lateinit var presenter: FinishShowPresenter

    /**
     * Combined with a CANCEL criteria code in onViewCreated to decide whether the client rating
     * block is hidden.
     */
    private val isForObject: Boolean by arg(ARG_IS_FOR_OBJECT)
    /**
     * Holds the CriteriaType id written by newInstance; it is compared with CriteriaType.CANCEL.id
     * for the title and the rating block, and is also handed to the presenter.
     */
    private val criteriaCode: Int by arg(ARG_DEF_CRITERIA)
    private val showInfoArgument: ShowInfoArgument by arg(ARG_SHOW_INFO)
    private val isShowFromBuyer: Boolean by arg(ARG_SHOW_FROM_BUYER)
    private val entityType: String by arg(ARG_ENTITY_TYPE)
    private val isFromList: Boolean by arg(ARG_IS_FROM_LIST)
    private val isFromCalendar: Boolean by arg(ARG_IS_FROM_CALENDAR)

    /**
     * Built from requireView, so the first access must come after onCreateView has returned the
     * inflated layout; every view access in this class goes through it.
     */
    private val finishShow by bind.stuff { FragmentFinishShowOldBinding.bind(requireView()) }
    /**
     * The presenter is the delegate's handler, so reason cells report their interactions to the
     * presenter rather than to this fragment.
     */
    private val reasonsAdapter by bind.stuff { EasyAdapter(CheckCellSubheadDelegate(presenter)) }

    //region Presenter
    @ProvidePresenter
    fun providePresenter(): FinishShowPresenter = getScope().getInstance(FinishShowPresenter::class.java)

    /**
     * Each launch value is bound under its own qualifier annotation; PrimitiveWrapper is used for
     * the four primitive and string values, so those bindings share one class and differ only by
     * name, and building the module forces the lazy argument reads.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                    .withName(ShowDefaultCriteriaType::class.java)
                    .toInstance(PrimitiveWrapper(criteriaCode))
            bind(ShowInfoArgument::class.java)
                    .withName(ShowInfo::class.java)
                    .toInstance(showInfoArgument)
            bind(PrimitiveWrapper::class.java)
                    .withName(ShowFromBuyer::class.java)
                    .toInstance(PrimitiveWrapper(isShowFromBuyer))
            bind(PrimitiveWrapper::class.java)
                    .withName(EntityType::class.java)
                    .toInstance(PrimitiveWrapper(entityType))
            bind(PrimitiveWrapper::class.java)
                    .withName(IsFromList::class.java)
                    .toInstance(PrimitiveWrapper(isFromList))
            bind(PrimitiveWrapper::class.java)
                    .withName(IsFromCalendar::class.java)
                    .toInstance(PrimitiveWrapper(isFromCalendar))
        })
    }

    //endregion

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    //region Override
    private fun setListeners() {
        with(finishShow) {
            // Only changes flagged as made by the user reach the presenter, so setting the switch
            // from code does not loop back.
            readyForDeposit.setSwitcherCheckedListener { isChecked, isUserChange ->
                if (isUserChange) {
                    presenter.onReadyForDepositChanged(isChecked)
                }
            }
            commentField.setOnAfterTextChangedListener {
                // A null text becomes an empty string, so the presenter always receives a non-null
                // comment.
                presenter.onCommentChanged(it?.toString().orEmpty())
            }
            // Each button keeps its own lastClickTime, so the throttle is per button; for example,
            // clicks at 10000 ms and 11500 ms leave a 1500 ms gap, which is below 2000, so the
            // second is ignored and does not move the timer, and a click at 12100 ms passes.
            likeBtn.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY_MS) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    val exitType = CriteriaType.DONE_POSITIVE
                    // Like and dislike are set as mutually exclusive here, before the presenter
                    // hears of the change.
                    likeBtn.isSelected = true
                    dislikeBtn.isSelected = false
                    presenter.onCriteriaTypeChanged(exitType)
                }
            })
            dislikeBtn.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY_MS) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    val exitType = CriteriaType.DONE_NEGATIVE
                    likeBtn.isSelected = false
                    dislikeBtn.isSelected = true
                    presenter.onCriteriaTypeChanged(exitType)
                }
            })
            closeBtn.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY_MS) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    // The close button submits the result; it is only enabled while at least one
                    // reason is checked (see showCriteria).
                    presenter.onFinishClick()
                }
            })
            // Hides the keyboard once per gesture; tag stays set until ACTION_UP or ACTION_CANCEL
            // so later MOVE events do not repeat it.
            content.setOnTouchListener(object : View.OnTouchListener {
                private var tag = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val we = event.action
                    if (!tag && (we == MotionEvent.ACTION_DOWN || we == MotionEvent.ACTION_MOVE)) {
                        requireView().hideSoftKeyboard()
                        tag = true
                    } else if (we == MotionEvent.ACTION_UP || we == MotionEvent.ACTION_CANCEL) tag = false
                    // Returning false leaves the event unconsumed, so the children of content
                    // still get their touches.
                    return false
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_finish_show_old, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The rating block is hidden for an object or when the default criteria is CANCEL.
        finishShow.clientRatingContainer.setGone(isForObject || criteriaCode == CriteriaType.CANCEL.id)
        // All setup runs here and not in onCreateView, because the binding needs requireView to
        // return the view.
        configureTopBar()
        configureRecycler()
        setListeners()
    }

    /**
     * The subtitle is formatted from ticketType and the id as text, and the title switches to the
     * cancel wording when the criteria code is CANCEL.
     */
    override fun setTopBarInfo(ticketType: String, ticketId: Long) {
        with(finishShow.topBar) {
            setSubtitle(resources.getString(
                R.string.compilations_subtitle, ticketType, ticketId.toString()
            ))
            setTitle(getString(
                if (criteriaCode == CriteriaType.CANCEL.id) {
                    R.string.shared_cancel_show
                } else {
                    R.string.shows_finish_heading
                }
            ))
        }
    }

    override fun showCriteria(criteria: List<CheckCellElement>) {
        // The enabled state is derived from the list each time it arrives; for example, three
        // reasons with none checked disable the button, and checking one enables it on the next
        // call.
        finishShow.closeBtn.isEnabled = criteria.any { it.isChecked }
        reasonsAdapter.replaceItems(criteria)
    }

    override fun changeButtonVisibility(gone: Boolean) {
        // The close button's visibility follows the gone flag; it is independent of the enabled
        // state set in showCriteria.
        finishShow.closeBtn.setGone(gone)
    }

    override fun fillAlert(ui: AlertUi) {
        finishShow.alert.fill(ui)
    }
    //endregion

    //region Private
    private fun configureTopBar() = with(finishShow.topBar) {
        configureNavIcon(this)
        // The navigation icon leads to onExitClick, a separate path from the close button's
        // onFinishClick.
        setOnNavigationClickListener {
            presenter.onExitClick()
        }
    }

    private fun configureRecycler() = with(finishShow.reasonList) {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = reasonsAdapter
        // Nested scrolling is off, so the list scrolls together with its parent instead of on its
        // own.
        isNestedScrollingEnabled = false
        // Dividers with the spacing_h size are drawn only for the view types that come from
        // CheckCellSubheadDelegate.
        val decoration = CustomDividerItemDecoration(
            requireContext(),
            reasonsAdapter.getViewTypesByDelegateClass(CheckCellSubheadDelegate::class),
            R.dimen.spacing_h
        )
        addItemDecoration(decoration)
    }
    //endregion

    companion object {
        /**
         * Each key must be the same in newInstance and in the matching arg delegate, or that read
         * finds no value.
         */
        private const val ARG_IS_FOR_OBJECT = "arg:is_for_object"
        private const val ARG_SHOW_FROM_BUYER = "arg:show_from_buyer"
        private const val ARG_DEF_CRITERIA = "arg:def_criteria"
        private const val ARG_SHOW_INFO = "arg:show_info_argument"
        private const val ARG_ENTITY_TYPE = "ENTITY_TYPE"
        private const val ARG_IS_FROM_LIST = "IS_FROM_LIST"
        private const val ARG_IS_FROM_CALENDAR = "IS_FROM_CALENDAR"

        // Clicks repeated within this interval are ignored.
        private const val CLICK_DELAY_MS = 2000L

        /**
         * The criteria type is stored only as its int id, which is why the fragment compares ids
         * instead of enum values.
         */
        fun newInstance(arguments: FinishShowArguments) = FinishShowFragment().apply {
            this.arguments = Bundle().apply {
                putParcelable(ARG_SHOW_INFO, arguments.showInfoArgument)
                putBoolean(ARG_IS_FOR_OBJECT, arguments.isObject)
                putBoolean(ARG_SHOW_FROM_BUYER, arguments.isShowFromBuyer)
                putInt(ARG_DEF_CRITERIA, arguments.criteriaType.id)
                putString(ARG_ENTITY_TYPE, arguments.entityType)
                putBoolean(ARG_IS_FROM_LIST, arguments.isFromList)
                putBoolean(ARG_IS_FROM_CALENDAR, arguments.isFromCalendar)
            }
        }
    }
}

// Lazily reads the fragment argument stored under the given key.
@Suppress("DEPRECATION")
private inline fun <reified T> Fragment.arg(key: String): Lazy<T> = lazy {
    (arguments?.get(key)
        ?: NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as T
}
