/*
 * Shows a two-button alert dialog whose content travels entirely through the fragment arguments
 * Bundle. newInstance flattens an Arguments object into string keys, registers any result
 * listeners with ResultBroadcasters and stores their codes. The view callbacks later read the same
 * keys back to pick a layout, fill or hide the title, message and buttons, and colour the buttons.
 * A button click dismisses the dialog and then sends a result to the stored code, and the three
 * codes are also bound into the Toothpick module so they can be injected by qualifier. onResume
 * sizes the window to three quarters of the display width.
 */
package com.veltario.coreandroid.dialogs.alertdialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import android.widget.TextView.BufferType

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.string.fromHtml
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.R
import com.veltario.coreandroid.di.AlertDialogResultCodeDismiss
import com.veltario.coreandroid.di.AlertDialogResultCodeNegative
import com.veltario.coreandroid.di.AlertDialogResultCodePositive
import com.veltario.uikit.extensions.setGone
import com.google.android.material.button.MaterialButton

class AlertDialogFragment : BaseMvpDialogFragment() , MvpView{

    companion object {
        /**
         * Build the fragment through this method, because onViewCreated casts TITLE_RES and the
         * button text resource keys with a non-null cast. Listeners are registered here, when the
         * fragment is created rather than when it is shown, and a null listener stores no code
         * key.
         */
        fun newInstance(arguments: Arguments) : AlertDialogFragment {
            return AlertDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putString("TITLE", arguments.title)
                    // The message is wrapped so that a CharSequence can be stored in the Bundle as
                    // a Parcelable, keeping whatever spans TextUtils can write.
                    putParcelable("MESSAGE", CharSequenceWrapper(arguments.message))
                    putInt("TITLE_RES", arguments.titleRes)
                    putBoolean("STRING_HTML", arguments.htmlFormat)
                    putInt("MESSAGE_RES", arguments.messageRes)
                    putBundle("MESSAGE_PADDING", null)
                    putString("POSITIVE_TEXT", arguments.positiveText)
                    putString("NEGATIVE_TEXT", arguments.negativeText)
                    putInt("POSITIVE_TEXT_RES", arguments.positiveTextRes)
                    putInt("NEGATIVE_TEXT_RES", arguments.negativeTextRes)
                    putParcelable("POSITIVE_COLOR_RES", arguments.positiveColorRes)
                    putParcelable("NEGATIVE_COLOR_RES", arguments.negativeColorRes)
                    arguments.positiveResultListener?.let { listener ->
                        val code = ResultBroadcasters.getFreeCode()
                        putInt("RESULT_CODE_POSITIVE", code)
                        ResultBroadcasters.setResultListener(code, listener)
                    }
                    arguments.negativeResultListener?.let { listener ->
                        val code = ResultBroadcasters.getFreeCode()
                        putInt("RESULT_CODE_NEGATIVE", code)
                        ResultBroadcasters.setResultListener(code, listener)
                    }
                    arguments.dismissResultListener?.let { listener ->
                        val code = ResultBroadcasters.getFreeCode()
                        putInt("RESULT_CODE_DISMISS", code)
                        ResultBroadcasters.setResultListener(code, listener)
                    }
                    putBoolean("IS_CANCELABLE", arguments.isCancelable)
                }
            }
        }

        /**
         * Holds a nullable CharSequence as a Parcelable. Writing and reading both go through
         * TextUtils, so createFromParcel consumes exactly what writeToParcel produced.
         */
        data class CharSequenceWrapper(val text: CharSequence?) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                TextUtils.writeToParcel(text, parcel, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<CharSequenceWrapper> {
                override fun createFromParcel(parcel: Parcel): CharSequenceWrapper {
                    return CharSequenceWrapper(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<CharSequenceWrapper?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }

    @InjectPresenter
    lateinit var presenter: AlertDialogPresenter

    /**
     * Moxy calls this to build the presenter, which is resolved from the fragment's Toothpick
     * scope.
     */
    @ProvidePresenter
    fun providePresenter() : AlertDialogPresenter = scope.getInstance(AlertDialogPresenter::class.java)

    private val title: TextView by bind(R.id.title)
    private val titleSpace: Space by bind(R.id.title_space)
    private val message: TextView by bind(R.id.message)
    private val messageSpace: Space by bind(R.id.message_space)
    private val positiveButton: MaterialButton by bind(R.id.positive_button)
    private val negativeButton: MaterialButton by bind(R.id.negative_button)

    /**
     * Each code is read lazily from the arguments, and a key that is absent because no listener
     * was given yields 0. Example: if only a positive listener is passed, resultCodeNegative and
     * resultCodeDismiss are both 0.
     */
    private val resultCodePositive : Int by lazy {
        arguments?.get("RESULT_CODE_POSITIVE") as? Int ?: 0
    }
    private val resultCodeNegative : Int by lazy {
        arguments?.get("RESULT_CODE_NEGATIVE") as? Int ?: 0
    }
    private val resultCodeDismiss : Int by lazy {
        arguments?.get("RESULT_CODE_DISMISS") as? Int ?: 0
    }

    /**
     * Publishes the three result codes as PrimitiveWrapper bindings, with one qualifier each for
     * positive, negative and dismiss.
     */
    override val injector = ToothpickInjector {
        installModules(toothpick.config.Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(AlertDialogResultCodePositive::class.java)
                .toInstance(PrimitiveWrapper(resultCodePositive))
            bind(PrimitiveWrapper::class.java)
                .withName(AlertDialogResultCodeNegative::class.java)
                .toInstance(PrimitiveWrapper(resultCodeNegative))
            bind(PrimitiveWrapper::class.java)
                .withName(AlertDialogResultCodeDismiss::class.java)
                .toInstance(PrimitiveWrapper(resultCodeDismiss))
        })
    }

    /**
     * A direct message takes priority over MESSAGE_RES, and a resource id of 0 counts as none.
     * With neither, the result is the empty string, which onViewCreated then uses to hide the
     * message.
     */
    private fun messageText(): CharSequence {
        val messageResArg = arguments?.get("MESSAGE_RES") as Int?
        val messageArg = (arguments?.get("MESSAGE") as CharSequenceWrapper?)?.text
        return messageArg ?: messageResArg
            ?.takeIf { it != 0 }
            ?.let { resources.getString(it) }
            ?: String.empty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Long messages get a scrollable layout
        val layout = if(messageText().length > 280) R.layout.dialog_alert_scrollable
        else R.layout.dialog_alert
        return inflater.inflate(
            layout
            , container, false
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog with the CustomAlertDialog style; its content comes from the view
        // inflated in onCreateView.
        return Dialog(requireContext(), R.style.CustomAlertDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleText = arguments?.get("TITLE") as String?
        val messageText = messageText()
        val titleRes = arguments?.get("TITLE_RES") as Int
        val htmlFormat = arguments?.getBoolean("STRING_HTML") ?: false
        val positiveText = arguments?.getString("POSITIVE_TEXT")
        val negativeText = arguments?.getString("NEGATIVE_TEXT")
        val positiveTextRes = arguments?.get("POSITIVE_TEXT_RES") as Int
        val negativeTextRes = arguments?.get("NEGATIVE_TEXT_RES") as Int
        val positiveColorRes = arguments?.getParcelable("POSITIVE_COLOR_RES") as ColorDesc?
        val negativeColorRes = arguments?.getParcelable("NEGATIVE_COLOR_RES") as ColorDesc?
        val positiveColor  = positiveColorRes?.create(requireContext()) ?: Color.BLACK
        val negativeColor  = negativeColorRes?.create(requireContext()) ?: Color.BLACK
        val messagePadding = arguments?.getBundle("MESSAGE_PADDING")
        val isCancelable = arguments?.getBoolean("IS_CANCELABLE") ?: false

        // The title is taken from the TITLE string first, then from TITLE_RES when it is positive;
        // otherwise both the title and titleSpace are hidden.
        if(titleText != null) title.setText(titleText) else if(titleRes > 0) title.setText(titleRes) else {
            title.setGone()
            titleSpace.setGone()
        }
        // A non-empty message is shown as spannable text. With htmlFormat the text is first turned
        // into a String, which drops any spans it carried, and is then parsed by fromHtml. An
        // empty message hides both the message view and titleSpace.
        if(messageText != String.empty()) if(htmlFormat) message.setText(messageText.toString().fromHtml(), BufferType.SPANNABLE) else
            message.setText(messageText, BufferType.SPANNABLE)
        else {
            message.setGone()
            titleSpace.setGone()
        }
        // Buttons follow the same order as the title: explicit text first, then a positive
        // resource id, otherwise the button is hidden.
        if(positiveText != null) positiveButton.setText(positiveText) else if(positiveTextRes > 0) positiveButton.setText(positiveTextRes) else positiveButton.setGone()
        // The dialog is dismissed before the result is sent, and the result value is always 0. A
        // listener can tell the buttons apart only by the code it was registered under.
        positiveButton.setOnClickListener {
            dismiss()
            ResultBroadcasters.sendResult(resultCodePositive, 0)
        }
        // Colours come from ColorDesc resolved against the context; black is used only when the
        // key holds no ColorDesc.
        positiveButton.setTextColor(positiveColor)
        if(negativeText != null) negativeButton.setText(negativeText) else if(negativeTextRes > 0) negativeButton.setText(negativeTextRes) else negativeButton.setGone()
        negativeButton.setOnClickListener {
            dismiss()
            ResultBroadcasters.sendResult(resultCodeNegative, 0)
        }
        negativeButton.setTextColor(negativeColor)
        messagePadding?.let { padding ->
            fun Bundle.getPad(key : String) : Int {
                return resources.getDimensionPixelSize(this.getInt(key))
            }
            message.setPadding(
                padding.getPad("PADDING_BUNDLE_LEFT"),
                padding.getPad("PADDING_BUNDLE_TOP"),
                padding.getPad("PADDING_BUNDLE_RIGHT"),
                padding.getPad("PADDING_BUNDLE_BOTTOM"))
            messageSpace.setGone()
        }
        // Arguments defaults this to true, so the dialog is cancelable unless the caller turns it
        // off.
        this.isCancelable = isCancelable
    }

    /**
     * Sets the window size each time the fragment resumes. The width is 75% of the display width,
     * truncated by toInt, and the height wraps the content. Example: a display 1080 px wide gives
     * an 810 px dialog, and 1081 px also gives 810.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.let {window ->
            Point().let {
                window.windowManager.defaultDisplay.getSize(it)
                val width = (it.x * 0.75).toInt()
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.CENTER)
           }
        }
    }

    /**
     * Caller-facing description of the dialog, whose values newInstance copies into the Bundle.
     * htmlFormat defaults to true, so plain messages are parsed as HTML unless the caller turns it
     * off.
     */
    open class Arguments(
        open val title  : String? = null,
        open val message : CharSequence? = null,
        open val htmlFormat  : Boolean = true,
        open val titleRes : Int = 0,
        open val messageRes  : Int = 0,
        messagePadding : PaddingBundle? = null,
        open val positiveText : String? = null,
        open val negativeText : String? = null,
        open val positiveTextRes : Int = 0,
        open val negativeTextRes : Int = 0,
        open val positiveColorRes: ColorDesc = ColorDesc.accentNormal,
        open val negativeColorRes: ColorDesc = ColorDesc.textSecondary,
        open val positiveResultListener: ResultListener? = null,
        open val negativeResultListener: ResultListener? = null,
        open val dismissResultListener: ResultListener? = null,
        open val isCancelable : Boolean = true
    ) {
        open val messagePadding : PaddingBundle?
            get() = null
    }

    /**
     * Preset with shared_ok and shared_cancel button texts. titleRes and messageRes are required,
     * colours and cancelable keep the Arguments defaults, and no dismiss listener can be given.
     */
    data class InfoArguments(
        override val messageRes  : Int,
        override val titleRes: Int,
        override val positiveResultListener: ResultListener? = null,
        override val negativeResultListener: ResultListener? = null
    ) : Arguments(
        messageRes = messageRes,
        titleRes = titleRes,
        positiveTextRes = R.string.shared_ok,
        negativeTextRes = R.string.shared_cancel,
        positiveResultListener = positiveResultListener,
        negativeResultListener = negativeResultListener
    )

    /**
     * Preset with the shared_error title and the shared_retry and shared_cancel buttons. Only the
     * message, the positive colour and the listeners vary, and this preset also accepts a dismiss
     * listener.
     */
    data class ErrorArguments(
        override val messageRes  : Int,
        override val positiveResultListener: ResultListener? = null,
        override val negativeResultListener: ResultListener? = null,
        override val positiveColorRes: ColorDesc = ColorDesc.accentNormal,
        override val dismissResultListener: ResultListener? = null
    ) : Arguments(
        messageRes = messageRes,
        titleRes = R.string.shared_error,
        positiveTextRes = R.string.shared_retry,
        negativeTextRes = R.string.shared_cancel,
        positiveResultListener = positiveResultListener,
        negativeResultListener = negativeResultListener,
        positiveColorRes = positiveColorRes,
        negativeColorRes = ColorDesc.textSecondary,
        dismissResultListener = dismissResultListener
    )

}
