/*
 * Shows an update screen whose layout depends on whether the user is authorised and whether the
 * update is required, with a description text below. newInstance packs the flags and text into a
 * Bundle, and lazy properties read them back; isRequired is also bound into the injector module,
 * so the presenter built from this scope receives the same value. Close and back actions go to the
 * presenter's onCloseClick only when the user is authorised and the update is optional. The update
 * button opens the store and then calls the presenter, which calls closeApp back on this fragment.
 */
package com.quararo.applicationupdate.applicationupdate

import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.models.di.IsRequiredUpdate
import com.core.stuffs.android.fragment.tryOpenPlayMarket
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.text.ProximaTextView
import com.veltario.uikit.topbar.TopBarView
import com.veltario.uikit.topbar.setNavigationIconClose
import com.quararo.applicationupdate.R
import toothpick.config.Module
import kotlin.system.exitProcess

class ApplicationUpdateFragment : BaseMvpFragment(), ApplicationUpdateView {
    companion object {
        /**
         * These keys must match the ones the lazy properties read, or those reads throw on first
         * access.
         */
        fun newInstance(isMaintained: Boolean, isRequired: Boolean, description: CharSequence, isAuthorised: Boolean) = ApplicationUpdateFragment().apply {
            arguments = Bundle().apply {
                putBoolean("IS_MAINTAINED", isMaintained)
                putBoolean("IS_REQUIRED", isRequired)
                putCharSequence("DESCRIPTION", description)
                putBoolean("IS_AUTHORISED", isAuthorised)
            }
        }
    }

    /**
     * Each read throws NullPointerException if arguments or the key are missing, so the fragment
     * has to be created through newInstance.
     */
    private val isMaintained: Boolean by lazy { (arguments?.get("IS_MAINTAINED") ?: throw NullPointerException("No argument for key [IS_MAINTAINED] in ${javaClass.simpleName}")) as Boolean }
    private val isRequired: Boolean by lazy { (arguments?.get("IS_REQUIRED") ?: throw NullPointerException("No argument for key [IS_REQUIRED] in ${javaClass.simpleName}")) as Boolean }
    private val description: CharSequence by lazy { (arguments?.get("DESCRIPTION") ?: throw NullPointerException("No argument for key [DESCRIPTION] in ${javaClass.simpleName}")) as CharSequence }
    private val isAuthorised: Boolean by lazy { (arguments?.get("IS_AUTHORISED") ?: throw NullPointerException("No argument for key [IS_AUTHORISED] in ${javaClass.simpleName}")) as Boolean }

    lateinit var presenter: ApplicationUpdatePresenter

    private val topBar: TopBarView by bind(R.id.topBar)
    private val updateInfoContainer: LinearLayout by bind(R.id.updateInfoContainer)
    private val notSupportText: ProximaTextView by bind(R.id.notSupportText)
    private val updateDescription: ProximaTextView by bind(R.id.updateDescription)
    private val updateTitle: ProximaTextView by bind(R.id.updateTitle)
    private val updateBtn: ButtonView by bind(R.id.updateBtn)

    fun providePresenter(): ApplicationUpdatePresenter = scope.getInstance(ApplicationUpdatePresenter::class.java)

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // The IsRequiredUpdate name is the key the presenter factory looks up; reading
            // isRequired here needs the arguments to be set already.
            bind(PrimitiveWrapper::class.java).withName(IsRequiredUpdate::class.java).toInstance(PrimitiveWrapper(isRequired))
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_application_update, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // There are three cases. When unauthorised, the bar is hidden. When authorised and the
        // update is optional, it gets a close icon wired to onCloseClick. When authorised and the
        // update is required, it is left with no close action.
        with(topBar) {
            if (!isAuthorised) {
                setGone()
            } else if (!isRequired) {
                setNavigationIconClose()
                setOnNavigationClickListener { presenter.onCloseClick() }
            }
        }

        with(updateInfoContainer) {
            // When unauthorised, title and description are hidden, so the container fills the
            // parent and centres what is left.
            if (!isAuthorised) {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER
            }
        }

        // The text is hidden only for an authorised user with an optional update, for example
        // authorised true and required false; every other combination shows it.
        notSupportText.setGone(!isRequired && isAuthorised)
        updateTitle.setGone(!isAuthorised)
        with(updateDescription) {
            setGone(!isAuthorised)
            text = description
        }

        // Ignores repeated clicks within 2 seconds
        updateBtn.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, and elapsedRealtime counts from boot, so the first click normally
            // passes the check.
            private var mLastClickTime = 0L

            override fun onClick(v: View) {
                // Example: a click at 10000 ms and another at 11500 ms differ by 1500, which is
                // below 2000, so the second click is dropped.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()
                // The store is opened before the presenter call, because that call ends in
                // closeApp, which exits the process.
                tryOpenPlayMarket()
                presenter.onUpdateClick()
            }

        })
    }

    override fun closeApp() {
        // Sends the task to the background, then ends the process with status -1.
        requireActivity().moveTaskToBack(true)
        exitProcess(-1)
    }

    override fun onBackPressed(): Boolean {
        // This mirrors the top bar: where no close action is offered, back only moves the task to
        // the background. The method returns true in every case, so the press is always consumed.
        if (!isAuthorised || isRequired) {
            requireActivity().moveTaskToBack(true)
        } else {
            presenter.onCloseClick()
        }
        return true
    }
}
