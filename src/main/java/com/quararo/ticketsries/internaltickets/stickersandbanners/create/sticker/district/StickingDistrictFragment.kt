/*
 * A dialog fragment that shows a list of districts and gets its content from a presenter through
 * the StickingDistrictView callbacks. newInstance stores a list of date strings in the arguments.
 * The injector reads that list lazily and binds it into the dependency scope, so code that
 * resolves it by name gets it. onViewCreated sends clicks to the presenter and sets up touch
 * handling, the top bar and the recycler. After that the presenter drives the screen through
 * showData, scrollToError, changeButtonVisibility and clearFocus.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district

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
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.StickingDate
import com.quararo.ticketsries.databinding.FragmentStickingDistrictBinding

import toothpick.config.Module

class StickingDistrictFragment : BaseMvpDialogFragment(), StickingDistrictView {

    @InjectPresenter
    lateinit var presenter: StickingDistrictPresenter

    @ProvidePresenter
    fun providePresenter(): StickingDistrictPresenter = scope.getInstance(StickingDistrictPresenter::class.java)

    private val stickingDate: ArrayList<String> by lazy {
        // The list is read on first use. It falls back to an empty list if the key is missing or
        // holds something other than an ArrayList. The cast does not check element types.
        arguments?.get(STICKING_DATE) as? ArrayList<String> ?: ArrayList()
    }

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Wrapping the list and naming the binding with StickingDate means only a request for
            // PrimitiveWrapper under that name receives this list.
            bind(PrimitiveWrapper::class.java).withName(StickingDate::class.java).toInstance(
                PrimitiveWrapper(stickingDate))
        })
    }

    /**
     * requireView throws if this is first read before the view exists, so the first access must
     * stay in onViewCreated or later.
     */
    private val binding by bind.stuff { FragmentStickingDistrictBinding.bind(requireView()) }

    /**
     * Passing the presenter lets item interactions reach it directly, without going through the
     * fragment.
     */
    private val stickingDistrictAdapter by bind.stuff { StickingDistrictAdapter(presenter) }

    override fun onCreateDialog(savedInstanceState: Bundle?) = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sticking_district, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.addDistrict.setOnClickListener { presenter.onAddDistrictClick() }
        // Ignores repeated clicks within two seconds
        binding.doneButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // lastClickTime starts at 0. Example: a click at 10000 ms is accepted, one at
                // 11500 ms is ignored (1500 < 2000), and one at 12100 ms is accepted.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                // The time is recorded only for accepted clicks, so ignored clicks do not extend
                // the two-second window.
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onDoneButtonClick()
            }
        })
        // Drops focus once per gesture, until the finger is lifted or the gesture is cancelled
        binding.scrollContainer.setOnTouchListener(object : View.OnTouchListener {
            private var handled = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val action = event.action
                if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                    dropFocus()
                    handled = true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    handled = false
                }
                // Returning false leaves the event unconsumed, so the container still scrolls
                // normally.
                return false
            }
        })
        configureTopBar()
        configureRecycler()
    }

    override fun showData(totalStickerCount: Long, districts: List<StickingDistrictUi>) {
        binding.topBar.setSubtitle(
            resources.getString(R.string.stickers_total_stickers_count_by_district, totalStickerCount)
        )
        // Each call replaces the whole item list rather than appending to it.
        stickingDistrictAdapter.replaceItems(districts, true, true)
    }

    override fun scrollToError(itemPosition: Int) {
        // The target is the recycler's offset inside the scroll container plus the child's offset
        // inside the recycler. Example: recycler at 300 and child at 450 scroll to 750.
        // itemPosition is used as an index into the recycler's laid-out children.
        val scrollPosition =
            binding.recycler.getY() + binding.recycler.getChildAt(itemPosition).getY()
        binding.scrollContainer.smoothScrollTo(0, scrollPosition.toInt())
    }

    override fun changeButtonVisibility(gone: Boolean) {
        // The done button is shown or hidden only by the presenter's calls.
        binding.doneButton.setGone(gone)
    }

    override fun clearFocus() {
        dropFocus()
    }

    private fun configureTopBar() {
        binding.topBar.apply {
            configureNavIcon(this)
            setOnNavigationClickListener { presenter.onBackClick() }
        }
    }

    private fun configureRecycler() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = stickingDistrictAdapter
            // The decoration receives the adapter's view types, so spacing can follow item kinds,
            // with extra space above the first item.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    stickingDistrictAdapter.derivedViewTypes,
                    spacing = R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_m
                )
            )
            // Drops focus once per gesture, until the finger is lifted or the gesture is cancelled
            setOnTouchListener(object : View.OnTouchListener {
                private var handled = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                        dropFocus()
                        handled = true
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        handled = false
                    }
                    // The event is not consumed, so the recycler keeps handling its own scrolling
                    // and item touches.
                    return false
                }
            })
        }
    }

    companion object {
        private const val STICKING_DATE = "STICKING_DATE"

        fun newInstance(stickingDate: ArrayList<String>): StickingDistrictFragment {
            return StickingDistrictFragment().apply {
                val bundle = Bundle()
                // The key matches the one the lazy stickingDate reads back, so the list reaches
                // the injector after the fragment is recreated from its arguments.
                bundle.putStringArrayList(STICKING_DATE, stickingDate)
                arguments = bundle
            }
        }
    }
}
