/*
 * Shows a dialog screen for an advert's premium status. The view draws what a presenter sends and
 * passes user actions back to it. newInstance packs five launch values into the arguments bundle,
 * and the arg delegates read them back with the same keys. The injector binds each value as a
 * named PrimitiveWrapper, so the presenter taken from scope can receive them. onViewCreated wires
 * the listeners to presenter calls, and the show and set methods let the presenter switch between
 * loader, placeholder and content and adjust the title field and apply button.
 */
package com.mirarel.features.ads.premiumstatus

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
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.models.data.ads.premium.PremiumStatusUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentPremiumStatusBinding
import com.mirarel.di.AdId
import com.mirarel.di.IsFromSubmitting
import com.mirarel.di.PlatformId
import com.mirarel.di.PremiumId
import com.mirarel.di.PremiumTitle
import toothpick.config.Module
import com.core.stuffs.android.fragment.arg

class PremiumStatusFragment : BaseMvpDialogFragment(), PremiumStatusView {

    @InjectPresenter
    lateinit var presenter: PremiumStatusPresenter

    @ProvidePresenter
    fun providePresenter(): PremiumStatusPresenter = scope.getInstance(PremiumStatusPresenter::class.java)

    /**
     * All five bindings share the PrimitiveWrapper type, so each one needs its own qualifier to be
     * told apart. Building these instances reads the arg delegates, so the arguments that
     * newInstance sets must already be present.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(AdId::class.java).toInstance(PrimitiveWrapper(advertId))
            bind(PrimitiveWrapper::class.java).withName(PlatformId::class.java).toInstance(PrimitiveWrapper(platformId))
            bind(PrimitiveWrapper::class.java).withName(PremiumId::class.java).toInstance(PrimitiveWrapper(premiumId))
            bind(PrimitiveWrapper::class.java).withName(PremiumTitle::class.java).toInstance(PrimitiveWrapper(premiumTitle))
            bind(PrimitiveWrapper::class.java).withName(IsFromSubmitting::class.java).toInstance(PrimitiveWrapper(isFromSubmitting))
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_premium_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(premiumStatus) {
            topBar.setOnNavigationClickListener { presenter.onBack() }
            // Focus is dropped once per gesture, on the first DOWN or MOVE. The flag is reset only
            // on UP or CANCEL.
            content.setOnTouchListener(object : View.OnTouchListener {

                // This flag belongs to this one listener instance, so it tracks a single gesture
                // on content only.
                private var isDown = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    if (!isDown && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                        dropFocus()
                        isDown = true
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        isDown = false
                    }
                    // Returning false leaves the event unconsumed, so content still handles the
                    // touch normally after focus is dropped.
                    return false
                }
            })
            with(recycler) {
                layoutManager = LinearLayoutManager(context)
                adapter = statusAdapter
                // Spacing is chosen from the adapter's view types, so the adapter must exist
                // before this decoration is built.
                addItemDecoration(SpacingItemDecoration(context, statusAdapter.viewTypes, R.dimen.spacing_m))
            }
            premiumTitle.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setOnClickListener { presenter.onTitleHelpClick() }
            }
            // A null text turns into an empty string, so the presenter always gets a non-null
            // title.
            premiumTitleText.setOnAfterTextChangedListener { presenter.onPremiumTitleChanged(it?.toString().orEmpty()) }
            // Ignores repeated clicks that come within 2 seconds of the last accepted one
            applyBtn.setOnClickListener(object : View.OnClickListener {

                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    // Rejected clicks leave lastClickTime unchanged, so the window is measured
                    // from the last accepted click. For example, accepted at 10000 ms, ignored at
                    // 11500 because 1500 < 2000, accepted again at 12000.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onApplyClick()
                }
            })
        }
    }

    override fun showData(data: List<PremiumStatusUi>) = with(premiumStatus) {
        // Content and the apply button are shown together, while the error and loader states each
        // show a single view.
        viewSwitcher.displayViews(content, applyBtn)
        statusAdapter.replaceItems(data, true)
    }

    override fun showError(error: Throwable) = with(premiumStatus) {
        viewSwitcher.display(placeholder)
        // The placeholder type depends on isNetworkError, and the presenter is passed in so the
        // placeholder can call back into it.
        placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter)
        )
    }

    override fun showLoader() {
        viewSwitcher.display(premiumStatus.loader)
    }

    override fun fillAlert(ui: AlertUi) = premiumStatus.alert.fill(ui)

    override fun hideKeyboard() = requireView().hideSoftKeyboard()

    override fun setPremiumTitleMaxLength(maxLength: Int) =
        with(premiumStatus.premiumTitleText) {
            setCounterMaxLength(maxLength)
            setMaxLength(maxLength)
        }

    override fun setPremiumTitle(description: String) {
        premiumStatus.premiumTitleText.setText(description)
    }

    override fun changePremiumTitleVisibility(gone: Boolean) = with(premiumStatus) {
        premiumTitle.setGone(gone)
        premiumTitleTextContainer.setGone(gone)
    }

    override fun changeButtonVisibility(gone: Boolean) = with(premiumStatus) {
        // The bottom padding and the button's visibility change together, so the content's bottom
        // inset follows whether the button is shown.
        content.applyPadding(bottom = if (gone) R.dimen.spacing_h else R.dimen.item_height_xxh)
        applyBtn.setGone(gone)
    }

    override fun setPremiumTitleError() {
        // This only turns the error on; nothing in this class turns it off again.
        premiumStatus.premiumTitleText.setHasError(true)
    }

    /**
     * requireView throws if it is called before a view exists, so this binding and anything built
     * on it can only be used once the view has been created.
     */
    private val premiumStatus by bind.stuff { FragmentPremiumStatusBinding.bind(requireView()) }

    private val statusAdapter by bind.stuff { StatusAdapter(presenter) }

    /**
     * The three views given here are the ones that display and displayViews switch between.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            premiumStatus.content,
            premiumStatus.placeholder,
            premiumStatus.loader
        )
    }

    /**
     * Each key must match the key that newInstance writes, or the value cannot be read back.
     */
    private val advertId by arg<Long>(ARG_ADVERT_ID)

    private val platformId by arg<Long>(ARG_PLATFORM_ID)

    private val premiumId by arg<Long>(ARG_PREMIUM_ID)

    private val premiumTitle by arg<String>(ARG_PREMIUM_TITLE)

    private val isFromSubmitting by arg<Boolean>(ARG_IS_FROM_SUBMITTING)

    companion object {

        private const val ARG_ADVERT_ID = "ADVERT_ID"
        private const val ARG_PLATFORM_ID = "PLATFORM_ID"
        private const val ARG_PREMIUM_ID = "PREMIUM_ID"
        private const val ARG_PREMIUM_TITLE = "PREMIUM_TITLE"
        private const val ARG_IS_FROM_SUBMITTING = "IS_FROM_SUBMITTING"

        // This is the way to create the fragment with its arguments; the injector and the arg
        // delegates depend on all five of them.
        fun newInstance(
            advertId: Long,
            platformId: Long,
            premiumId: Long,
            premiumTitle: String,
            isFromSubmitting: Boolean,
        ): PremiumStatusFragment = PremiumStatusFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_ADVERT_ID, advertId)
                putLong(ARG_PLATFORM_ID, platformId)
                putLong(ARG_PREMIUM_ID, premiumId)
                putString(ARG_PREMIUM_TITLE, premiumTitle)
                putBoolean(ARG_IS_FROM_SUBMITTING, isFromSubmitting)
            }
        }
    }
}
