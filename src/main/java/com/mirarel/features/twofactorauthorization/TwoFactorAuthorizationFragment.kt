/*
 * Screen for entering a two-factor verification code. The extended password and basic token it is
 * created with go into its arguments bundle. They are then read back into a Toothpick module so
 * the presenter can be resolved from the fragment's scope. Typing, the keyboard action and resend
 * taps are forwarded to the presenter. The overridden view methods let it show code errors, retry
 * alerts, an overlay loader, the resend countdown and the keyboard. The binding is reached through
 * requireView(), so these methods assume the layout exists.
 */
package com.mirarel.features.twofactorauthorization

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.showSingleLinesBottomSheet
import com.veltario.objectsui.di.BasicToken
import com.veltario.objectsui.di.ExtendedPassword
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setOnEditorActionListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.support.SupportPhone
import com.mirarel.R
import com.mirarel.databinding.FragmentTwoFactorAuthorizationBinding
import toothpick.config.Module

class TwoFactorAuthorizationFragment : BaseMvpFragment(), TwoFactorAuthorizationView {

    companion object {

        /**
         * Both values are stored under the same keys that the injector reads later; renaming a key
         * here means changing it there too, or the injector throws.
         */
        fun newInstance(arguments: Arguments): TwoFactorAuthorizationFragment =
            TwoFactorAuthorizationFragment()
                .apply {
                    this@apply.arguments = Bundle().apply {
                        putString("arg:extended_password", arguments.extendedPassword)
                        putString("arg:basic_token", arguments.basicToken)
                    }
                }
    }

    data class Arguments(
        val extendedPassword: String,
        val basicToken: String
    )

    /**
     * A missing argument throws NullPointerException naming its key. Each string is wrapped and
     * bound under its own qualifier, so the two values of the same type can be told apart.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        val fragment: Fragment = this@TwoFactorAuthorizationFragment
        installModules(
            Module().apply {
                val extendedPassword = fragment.arguments?.get("arg:extended_password")
                    ?: throw NullPointerException(
                        "No argument for key [arg:extended_password] in ${fragment.javaClass.simpleName}"
                    )
                bind(PrimitiveWrapper::class.java).withName(ExtendedPassword::class.java)
                    .toInstance(PrimitiveWrapper(extendedPassword as String))
                val basicToken = fragment.arguments?.get("arg:basic_token")
                    ?: throw NullPointerException(
                        "No argument for key [arg:basic_token] in ${fragment.javaClass.simpleName}"
                    )
                bind(PrimitiveWrapper::class.java).withName(BasicToken::class.java)
                    .toInstance(PrimitiveWrapper(basicToken as String))
            }
        )
    }

    @InjectPresenter
    lateinit var presenter: TwoFactorAuthorizationPresenter

    @ProvidePresenter
    fun providePresenter(): TwoFactorAuthorizationPresenter {
        return scope.getInstance(TwoFactorAuthorizationPresenter::class.java)
    }

    override fun onBackPressed(): Boolean {
        // The presenter is notified first, and the return value still comes from the base class.
        presenter.onBackPressed()
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_two_factor_authorization, container, false)
    }

    private val authBinding by bind.stuff { FragmentTwoFactorAuthorizationBinding.bind(requireView()) }

    override fun showCodeError(message: String) {
        authBinding.pinCode.setHasError(true)
        authBinding.pinCode.setErrorText(message)
    }

    /**
     * Both branches share the same retry and close actions. Retry resends the code using the text
     * now in the field, and close resets the alert to its empty state. Only the alert type
     * differs: network error versus service error.
     */
    override fun fillAlert(error: Throwable) {
        with(authBinding) {

            val onCloseAlertClick = {
                alert.fill(AlertUi.Empty)
            }

            val onButtonClick = {
                presenter.resendPinCode(pinCode.getText().toString())
            }

            if (error.isNetworkError()) {
                alert.fill(
                    AlertUi.NetworkError(
                        onButtonClick,
                        onCloseAlertClick
                    )
                )
                hideKeyboard()
            } else {

                alert.fill(
                    AlertUi.ServiceError(
                        onButtonClick,
                        onCloseAlertClick
                    )
                )
                hideKeyboard()
            }
        }
    }

    override fun showOverlayLoader() {
        authBinding.overlayLoader.setVisible()
    }

    override fun showKeyboard() {
        authBinding.pinCode.showKeyboard()
    }

    override fun hideOverlayLoader() {
        authBinding.overlayLoader.setGone()
    }

    override fun hideKeyboard() {
        requireView().hideSoftKeyboard()
    }

    override fun onDestroyView() {
        authBinding.resendCodeButton.setOnClickListener { presenter.onResendCodeClick() }
        super.onDestroyView()
    }

    override fun setCodeTimeoutSeconds(isOnTimeOut: Boolean, time: String) {
        with(authBinding) {

            // The countdown and the resend button show alternately. When isOnTimeOut is true the
            // countdown is visible and the button is gone; when it is false it is the other way
            // round.
            resendCodeTimeout.setGone(!isOnTimeOut)
            resendCodeTimeout.text = resources.getString(
                R.string.shared_send_code_available_after_time,
                time
            )
            resendCodeButton.setGone(isOnTimeOut)
            if (isOnTimeOut) resendCodeButton.setOnClickListener {
                presenter.onResendCodeClick()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onResume() {
        super.onResume()
        with(authBinding) {
            // Touches on the container hide the keyboard and are consumed by returning true.
            container.setOnTouchListener { view, _ ->
                view.hideSoftKeyboard()
                true
            }
            // Listeners are set again on each resume; a text change and the keyboard action both
            // pass the current code to the same presenter method.
            pinCode.setOnAfterTextChangedListener { editable ->
                presenter.checkAndSendVerificationCode(editable.toString())
            }
            pinCode.setOnEditorActionListener { text ->
                presenter.checkAndSendVerificationCode(text)
            }

            resendCodeButton.setOnClickListener { presenter.onResendCodeClick() }
        }
    }

    override fun showCallDialog() {
        // The sheet lists each support phone as its number followed by its operator. The selected
        // id is mapped back to a phone, and if one is found its number is passed to tryToCall.
        showSingleLinesBottomSheet(
            R.string.auth_select_phone,
            SupportPhone.values().map { "${resources.getString(it.number)} (${resources.getString(it.operator)})" }
        ) {
            val phone = SupportPhone.getById(it)
                ?.let { supportPhone -> resources.getString(supportPhone.number) }

            phone?.let { number -> tryToCall(number) }
        }
    }

    override fun setResultCode(resultCode: String) {
        authBinding.pinCode.setText(resultCode)
    }

    override fun selectCode() {
        authBinding.pinCode.selectAllText()
    }
}
