/*
 * Shows a dialog described by Arguments: newInstance packs the texts, resource ids, colors, flags
 * and listener codes into the fragment's Bundle, and onViewCreated reads them back to fill the
 * views and hide the empty ones. Listeners never enter the Bundle; each is set in
 * ResultBroadcasters under a code, the codes are read lazily from the arguments and bound into the
 * fragment's Toothpick module under qualifier names, and button clicks and a final destroy send
 * Unit to them. Arguments also has a secondary constructor folding many differently named
 * parameters onto the same fields, and InfoArguments fixes a one-button layout.
 */
package com.veltario.coreandroid.dialogs.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.R
import com.veltario.coreandroid.databinding.FragmentDialogBinding
import com.veltario.coreandroid.di.AlertDialogResultCodeDismiss
import com.veltario.coreandroid.di.AlertDialogResultCodeNegative
import com.veltario.coreandroid.di.AlertDialogResultCodePositive
import com.veltario.uikit.extensions.setGone

/**
 * The app's generic dialog: a title, a message and up to two buttons (main and secondary). Each
 * text is a string or a string resource; each button listener is registered under a result code
 * that the presenter removes when the dialog goes.
 */
class DialogFragment : BaseMvpDialogFragment(), DialogView {

    /**
     * The keys are private, so newInstance is the one place that writes the arguments that
     * onViewCreated and the lazy code properties read.
     */
    companion object {
        /**
         * Each text has two keys, one for a CharSequenceWrapper and one for a string resource id;
         * onViewCreated tries the wrapper's text first and the id second.
         */
        private const val TITLE = "TITLE"
        private const val TITLE_RES = "TITLE_RES"
        private const val MESSAGE = "MESSAGE"
        private const val MESSAGE_RES = "MESSAGE_RES"
        private const val MAIN_TEXT = "MAIN_TEXT"
        private const val MAIN_TEXT_RES = "MAIN_TEXT_RES"
        /**
         * Holds a ColorDesc parcelable; Arguments always supplies one, so onViewCreated always
         * sets this button's text color.
         */
        private const val MAIN_COLOR = "MAIN_COLOR"
        private const val SECONDARY_TEXT = "SECONDARY_TEXT"
        private const val SECONDARY_TEXT_RES = "SECONDARY_TEXT_RES"
        private const val SECONDARY_COLOR = "SECONDARY_COLOR"
        /**
         * Read back with a default of true, so a Bundle lacking it leaves the dialog cancelable.
         */
        private const val IS_CANCELABLE = "IS_CANCELABLE"
        /**
         * When false, onViewCreated drops the secondary text, which hides the secondary button and
         * the vertical divider.
         */
        private const val IS_SECONDARY_VISIBLE = "IS_SECONDARY_VISIBLE"
        /**
         * These three keys are written only for listeners that were given; for a missing one the
         * lazy code property gets -1.
         */
        private const val RESULT_CODE_DISMISS = "RESULT_CODE_DISMISS"
        private const val RESULT_CODE_MAIN = "RESULT_CODE_MAIN"
        private const val RESULT_CODE_SECONDARY = "RESULT_CODE_SECONDARY"

        /**
         * Every text key gets a wrapper even when its text is null, so getParcelable finds a
         * wrapper and the null test falls on the wrapper's text.
         */
        fun newInstance(arguments: Arguments): DialogFragment = DialogFragment().apply {
            this.arguments = Bundle().apply {
                putParcelable(TITLE, CharSequenceWrapper(arguments.title))
                putInt(TITLE_RES, arguments.titleRes)
                putParcelable(MESSAGE, CharSequenceWrapper(arguments.message))
                putInt(MESSAGE_RES, arguments.messageRes)
                putParcelable(MAIN_TEXT, CharSequenceWrapper(arguments.positiveButtonText))
                putInt(MAIN_TEXT_RES, arguments.positiveButtonRes)
                // ColorDesc is parcelable itself, so the colors go in without a wrapper.
                putParcelable(MAIN_COLOR, arguments.positiveButtonColor)
                putParcelable(SECONDARY_TEXT, CharSequenceWrapper(arguments.negativeButtonText))
                putInt(SECONDARY_TEXT_RES, arguments.negativeButtonRes)
                putParcelable(SECONDARY_COLOR, arguments.negativeButtonColor)
                // onViewCreated copies this flag into the fragment's isCancelable, which also
                // decides whether a tap on the window area closes the dialog.
                putBoolean(IS_CANCELABLE, arguments.isCancelable)
                putBoolean(IS_SECONDARY_VISIBLE, arguments.isNegativeButtonVisible)
                // Only the result codes go into the Bundle; the listeners stay registered.
                arguments.dismissListener?.let { putInt(RESULT_CODE_DISMISS, register(it)) }
                // Each given listener takes its own code; with all three set, codes are asked for
                // in dismiss, main, secondary order.
                arguments.positiveListener?.let { putInt(RESULT_CODE_MAIN, register(it)) }
                // A null listener adds no key and takes no code, so a dialog without listeners
                // never calls getFreeCode.
                arguments.negativeListener?.let { putInt(RESULT_CODE_SECONDARY, register(it)) }
            }
        }

        /**
         * Asks ResultBroadcasters.getFreeCode for a code, sets the listener under it, and returns
         * that same code through also, so the number stored in the Bundle is the one the listener
         * was set under.
         */
        private fun register(listener: ResultListener): Int =
            ResultBroadcasters.getFreeCode().also { ResultBroadcasters.setResultListener(it, listener) }

        /** Writes the text with TextUtils, so its spans survive the Bundle. */
        private data class CharSequenceWrapper(val text: CharSequence?) : Parcelable {
            /**
             * TextUtils.writeToParcel accepts a null text too, and CHAR_SEQUENCE_CREATOR reads
             * that back as null, so a wrapper around null survives a round trip.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = TextUtils.writeToParcel(text, parcel, flags)

            /**
             * 0: the parcel holds no file descriptors.
             */
            override fun describeContents(): Int = 0

            /**
             * Naming the companion CREATOR gives the class the static CREATOR field Android looks
             * up to unparcel it.
             */
            companion object CREATOR : Parcelable.Creator<CharSequenceWrapper> {
                /**
                 * Reads back exactly what writeToParcel wrote; CHAR_SEQUENCE_CREATOR rebuilds the
                 * text with its parcelable spans.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    CharSequenceWrapper(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))

                /**
                 * Entries start out null; the platform fills them while unparceling an array.
                 */
                override fun newArray(size: Int): Array<CharSequenceWrapper?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Moxy fills this field, creating the presenter through providePresenter and keeping it across
     * configuration changes.
     */
    @InjectPresenter
    lateinit var presenter: DialogPresenter

    /**
     * Resolves the presenter from scope rather than constructing it, so its dependencies come from
     * Toothpick.
     */
    @ProvidePresenter
    fun providePresenter(): DialogPresenter = scope.getInstance(DialogPresenter::class.java)

    /**
     * Computed on first read by calling DialogFragmentResultCodeDismissArg with this fragment, the
     * Bundle key and -1 for a key newInstance never wrote; the result is cast to Int and reused on
     * later reads. This code is sent when the fragment is destroyed for good.
     */
    private val resultCodeDismiss: Int by lazy { DialogFragmentResultCodeDismissArg(this, RESULT_CODE_DISMISS, -1)() as Int }
    /**
     * Same lookup for the main button's code; it is sent on each main-button click.
     */
    private val resultCodeMain: Int by lazy { DialogFragmentResultCodeMainArg(this, RESULT_CODE_MAIN, -1)() as Int }
    /**
     * Same lookup for the secondary button's code; it is sent on each secondary-button click.
     */
    private val resultCodeSecondary: Int by lazy {
        DialogFragmentResultCodeSecondaryArg(this, RESULT_CODE_SECONDARY, -1)() as Int
    }

    /**
     * Installs a module that binds the three codes as PrimitiveWrapper instances told apart only
     * by qualifier names; building the module reads the lazy properties, and toInstance keeps the
     * values read at that moment.
     */
    override val injector = ToothpickInjector {
        installModules(toothpick.config.Module().apply {
            // The dismiss code goes under the Dismiss qualifier.
            bind(PrimitiveWrapper::class.java).withName(AlertDialogResultCodeDismiss::class.java)
                .toInstance(PrimitiveWrapper(resultCodeDismiss))
            // The main button's code goes under the Positive qualifier.
            bind(PrimitiveWrapper::class.java).withName(AlertDialogResultCodePositive::class.java)
                .toInstance(PrimitiveWrapper(resultCodeMain))
            // The secondary button's code goes under the Negative qualifier.
            bind(PrimitiveWrapper::class.java).withName(AlertDialogResultCodeNegative::class.java)
                .toInstance(PrimitiveWrapper(resultCodeSecondary))
        })
    }

    /**
     * A plain Dialog themed with CustomAlertDialog; its content is the view from onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.CustomAlertDialog)

    /**
     * attachToRoot is false: the DialogFragment places the returned view into the dialog itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dialog, container, false)

    /**
     * Runs again for each new view, so after a recreation everything below is rebuilt from the
     * same Bundle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view onCreateView inflated from fragment_dialog.
        val binding = FragmentDialogBinding.bind(view)
        // requireArguments throws IllegalStateException when the fragment has no Bundle, as when
        // it was made without newInstance.
        val args = requireArguments()
        // Uses the wrapper's text when it is not null, else the resource id when it is not 0,
        // through getText so the resource's styling stays, else null. Example: message null and
        // messageRes R.string.x give the text of R.string.x; both empty give null.
        fun text(key: String, resKey: String): CharSequence? =
            (args.getParcelable<CharSequenceWrapper>(key))?.text
                ?: args.getInt(resKey).takeIf { it != 0 }?.let { getText(it) }

        // Title and message hide when they resolve to nothing, so a message-only dialog shows no
        // empty title row.
        binding.title.showText(text(TITLE, TITLE_RES))
        // A message given as spanned text keeps its spans here, since the wrapper carried them
        // through the Bundle.
        binding.message.showText(text(MESSAGE, MESSAGE_RES))
        // The main button has no visibility flag; it hides only when it gets neither text nor
        // resource.
        binding.mainButton.showText(text(MAIN_TEXT, MAIN_TEXT_RES))
        // Example: InfoArguments sets isNegativeButtonVisible false, so the secondary text is null
        // even when one was given, and the button and the divider both hide.
        val secondaryText = text(SECONDARY_TEXT, SECONDARY_TEXT_RES).takeIf { args.getBoolean(IS_SECONDARY_VISIBLE, true) }
        binding.secondaryButton.showText(secondaryText)
        // Runs on every show from newInstance, since Arguments always carries both colors; create
        // is called with the current context and its result is set as the text color.
        args.getParcelable<ColorDesc>(MAIN_COLOR)?.let { binding.mainButton.setTextColor(it.create(requireContext())) }
        // The secondary color is set even when the button is hidden, where it has no visible
        // effect.
        args.getParcelable<ColorDesc>(SECONDARY_COLOR)?.let { binding.secondaryButton.setTextColor(it.create(requireContext())) }
        // The divider follows the secondary button: it hides whenever there is no secondary text,
        // whether the flag dropped it or none was given.
        binding.dividerVertical.setGone(secondaryText == null)
        // The result goes out before the presenter's exit; with no listener given, the code sent
        // is -1.
        binding.mainButton.setOnClickListener {
            ResultBroadcasters.sendResult(resultCodeMain, Unit)
            presenter.onExitClick()
        }
        // Same order for the secondary button, with its own code.
        binding.secondaryButton.setOnClickListener {
            ResultBroadcasters.sendResult(resultCodeSecondary, Unit)
            // Both buttons lead to the same presenter exit; only the code sent tells them apart.
            presenter.onExitClick()
        }
        // Sets DialogFragment.isCancelable, which controls cancelling the dialog by back press or
        // an outside touch; absent from the Bundle it stays true.
        isCancelable = args.getBoolean(IS_CANCELABLE, true)
        // Reads isCancelable at tap time, so a later change to the property also applies to this
        // tap.
        binding.windowArea.setOnClickListener { if (isCancelable) presenter.onExitClick() }
    }

    override fun onDestroy() {
        // isRemoving or a finishing activity marks a real close; destruction for recreation, such
        // as a rotation, sends nothing, so recreating the dialog does not count as a dismiss.
        if (isRemoving || activity?.isFinishing == true) ResultBroadcasters.sendResult(resultCodeDismiss, Unit)
        super.onDestroy()
    }

    /**
     * Used for the title, message and both buttons, so all four of those binding views are
     * TextViews or subclasses of it.
     */
    private fun android.widget.TextView.showText(value: CharSequence?) {
        text = value
        // Null and empty text both hide the view; since text() only falls through on null, an
        // empty string given as text hides the view even when a resource id was also set.
        setGone(value.isNullOrEmpty())
    }

    /**
     * What the dialog shows. A text given as a string wins over its resource; 0 is no resource.
     */
    open class Arguments(
        val title: CharSequence? = null,
        @StringRes val titleRes: Int = 0,
        val message: CharSequence? = null,
        @StringRes val messageRes: Int = 0,
        val positiveButtonText: CharSequence? = null,
        @StringRes val positiveButtonRes: Int = 0,
        val positiveButtonColor: ColorDesc = ColorDesc.accentNormal,
        val negativeButtonText: CharSequence? = null,
        @StringRes val negativeButtonRes: Int = 0,
        val negativeButtonColor: ColorDesc = ColorDesc.textSecondary,
        val isCancelable: Boolean = true,
        val isNegativeButtonVisible: Boolean = true,
        val positiveListener: ResultListener? = null,
        val negativeListener: ResultListener? = null,
        val dismissListener: ResultListener? = null,
    ) {

        /**
         * The names the screens give these values. A text is a string resource id or a text; the
         * first one given of each kind is used.
         */
        constructor(
            message: Any? = null,
            title: Any? = null,
            accept: Any? = null,
            acceptButton: Any? = null,
            acceptListener: ResultListener? = null,
            action: ResultListener? = null,
            actionClickListener: ResultListener? = null,
            actionColorDesc: ColorDesc? = null,
            actionLeftTextResId: Any? = null,
            actionOnResult: ResultListener? = null,
            actionRightTextResId: Any? = null,
            actionText: Any? = null,
            actionTextColor: ColorDesc? = null,
            actionTextRes: Any? = null,
            applyButtonClickListener: ResultListener? = null,
            applyButtonTextRes: Any? = null,
            body: Any? = null,
            bodyRes: Any? = null,
            bodyText: Any? = null,
            btnLeftNameRes: Any? = null,
            btnLeftText: Any? = null,
            btnNegativeTextRes: Any? = null,
            btnPositiveTextRes: Any? = null,
            btnRightName: Any? = null,
            btnRightText: Any? = null,
            buttonCloseRes: Any? = null,
            buttonLeft: Any? = null,
            buttonNegativeRes: Any? = null,
            buttonNegativeText: Any? = null,
            buttonPositiveRes: Any? = null,
            buttonPositiveText: Any? = null,
            buttonPositiveTextId: Any? = null,
            buttonPositiveTitle: Any? = null,
            buttonRight: Any? = null,
            buttonRightColorDesc: ColorDesc? = null,
            buttonText: Any? = null,
            cancel: ResultListener? = null,
            cancelButtonText: Any? = null,
            cancelListener: ResultListener? = null,
            cancelRes: Any? = null,
            cancelStringRes: Any? = null,
            cancelTextRes: Any? = null,
            cancelTitle: Any? = null,
            cancelable: Boolean? = null,
            cancelableOnTouchOutside: Boolean? = null,
            closeBtnRes: Any? = null,
            closeText: Any? = null,
            confirmButtonRes: Any? = null,
            confirmButtonText: Any? = null,
            confirmListener: ResultListener? = null,
            confirmStringRes: Any? = null,
            confirmTextResId: Any? = null,
            contentRes: Any? = null,
            contentTextId: Any? = null,
            contentTextRes: Any? = null,
            createResultListenerCancel: ResultListener? = null,
            createResultListenerOk: ResultListener? = null,
            decline: Any? = null,
            description: Any? = null,
            descriptionRes: Any? = null,
            descriptionResId: Any? = null,
            descriptionStringRes: Any? = null,
            descriptionText: Any? = null,
            dialogResultListener: ResultListener? = null,
            finishBtnRes: Any? = null,
            finishListener: ResultListener? = null,
            firstButtonTextId: Any? = null,
            fullyClickable: Boolean? = null,
            homeListener: ResultListener? = null,
            infoText: Any? = null,
            isCancelable: Boolean? = null,
            isCancelableOnTouchOutside: Boolean? = null,
            isCanceledOnTouchOutside: Boolean? = null,
            isCancellable: Boolean? = null,
            isClosable: Boolean? = null,
            isFullScreenInDialog: Boolean? = null,
            isGravityButton: Boolean? = null,
            isHtmlText: Boolean? = null,
            isLinks: Boolean? = null,
            isNegativeBtnVisible: Boolean? = null,
            isSecondaryButtonVisible: Boolean? = null,
            isShowingError: Boolean? = null,
            leftActionListener: ResultListener? = null,
            leftBtnResId: Any? = null,
            leftBtnText: Any? = null,
            leftButtonText: Any? = null,
            leftButtonTextId: Any? = null,
            lifetime: Boolean? = null,
            listener: ResultListener? = null,
            message2: Any? = null,
            messageId: Any? = null,
            messageKey: Any? = null,
            messageRes: Any? = null,
            messageResId: Any? = null,
            messageResOrString: Any? = null,
            messageResource: Any? = null,
            messageResources: Any? = null,
            messageSpanned: Any? = null,
            messageTextRes: Any? = null,
            messageTextResId: Any? = null,
            negativeAction: Any? = null,
            negativeActionTextRes: Any? = null,
            negativeBtn: Any? = null,
            negativeBtnRes: Any? = null,
            negativeBtnText: Any? = null,
            negativeBtnTextRes: Any? = null,
            negativeBtnTextResId: Any? = null,
            negativeButtonRes: Any? = null,
            negativeButtonResId: Any? = null,
            negativeButtonStringId: Any? = null,
            negativeButtonStringRes: Any? = null,
            negativeButtonText: Any? = null,
            negativeButtonTextColorDesc: ColorDesc? = null,
            negativeButtonTextRes: Any? = null,
            negativeButtonTextResId: Any? = null,
            negativeButtonTextResource: Any? = null,
            negativeButtonTitleId: Any? = null,
            negativeButtonTitleRes: Any? = null,
            negativeClickListener: ResultListener? = null,
            negativeColor: ColorDesc? = null,
            negativeKey: Any? = null,
            negativeListener: ResultListener? = null,
            negativeResId: Any? = null,
            negativeResultListener: ResultListener? = null,
            negativeText: Any? = null,
            negativeTextRes: Any? = null,
            negativeTitleRes: Any? = null,
            ok: ResultListener? = null,
            okAction: ResultListener? = null,
            okButtonText: Any? = null,
            okCallback: ResultListener? = null,
            okRes: Any? = null,
            okTextRes: Any? = null,
            okTextUiColor: ColorDesc? = null,
            okTitle: Any? = null,
            onAccept: ResultListener? = null,
            onActionClickListener: ResultListener? = null,
            onButtonRightClick: ResultListener? = null,
            onCancelResultListener: ResultListener? = null,
            onCanceledListener: ResultListener? = null,
            onClickResult: ResultListener? = null,
            onDecline: ResultListener? = null,
            onDismiss: ResultListener? = null,
            onFailure: ResultListener? = null,
            onFirstClickListener: ResultListener? = null,
            onNegativeBtnClickListener: ResultListener? = null,
            onNegativeButtonClick: ResultListener? = null,
            onNegativeButtonListener: ResultListener? = null,
            onNegativeClick: ResultListener? = null,
            onNegativeResultListener: ResultListener? = null,
            onOkResultListener: ResultListener? = null,
            onPositiveAction: ResultListener? = null,
            onPositiveBtnClickCallback: ResultListener? = null,
            onPositiveBtnClickListener: ResultListener? = null,
            onPositiveButtonClick: ResultListener? = null,
            onPositiveButtonListener: ResultListener? = null,
            onPositiveClick: ResultListener? = null,
            onPositiveClickListener: ResultListener? = null,
            onPositiveListener: ResultListener? = null,
            onPositiveResultListener: ResultListener? = null,
            onResult: ResultListener? = null,
            onResultOkListener: ResultListener? = null,
            onSuccess: ResultListener? = null,
            positiveAction: Any? = null,
            positiveActionListener: ResultListener? = null,
            positiveActionRes: Any? = null,
            positiveActionTextRes: Any? = null,
            positiveBtn: Any? = null,
            positiveBtnClickListener: ResultListener? = null,
            positiveBtnColor: ColorDesc? = null,
            positiveBtnRes: Any? = null,
            positiveBtnText: Any? = null,
            positiveBtnTextColorDesc: ColorDesc? = null,
            positiveBtnTextRes: Any? = null,
            positiveBtnTextResId: Any? = null,
            positiveButton: Any? = null,
            positiveButtonColor: ColorDesc? = null,
            positiveButtonColorRes: ColorDesc? = null,
            positiveButtonListener: ResultListener? = null,
            positiveButtonRes: Any? = null,
            positiveButtonResId: Any? = null,
            positiveButtonStringId: Any? = null,
            positiveButtonStringRes: Any? = null,
            positiveButtonText: Any? = null,
            positiveButtonTextColor: ColorDesc? = null,
            positiveButtonTextColorDesc: ColorDesc? = null,
            positiveButtonTextRes: Any? = null,
            positiveButtonTextResId: Any? = null,
            positiveButtonTextResource: Any? = null,
            positiveButtonTitleId: Any? = null,
            positiveButtonTitleRes: Any? = null,
            positiveCallback: ResultListener? = null,
            positiveClickListener: ResultListener? = null,
            positiveColor: ColorDesc? = null,
            positiveId: Any? = null,
            positiveKey: Any? = null,
            positiveListener: ResultListener? = null,
            positiveRes: Any? = null,
            positiveResId: Any? = null,
            positiveResultListener: ResultListener? = null,
            positiveText: Any? = null,
            positiveTextColor: ColorDesc? = null,
            positiveTextRes: Any? = null,
            positiveTextResId: Any? = null,
            positiveTitleRes: Any? = null,
            primaryBtnListener: ResultListener? = null,
            primaryBtnRes: Any? = null,
            primaryButtonText: Any? = null,
            rejectButton: Any? = null,
            rejectListener: ResultListener? = null,
            resFirstButton: Any? = null,
            resTitle: Any? = null,
            resultKey: ResultListener? = null,
            resultListener: ResultListener? = null,
            right: Any? = null,
            rightActionListener: ResultListener? = null,
            rightBtnColor: ColorDesc? = null,
            rightBtnText: Any? = null,
            rightButton: Any? = null,
            secondaryBtnRes: Any? = null,
            secondaryButtonText: Any? = null,
            showCloseIcon: Boolean? = null,
            showNegativeBtn: Boolean? = null,
            showNegativeButton: Boolean? = null,
            spannableMessage: Any? = null,
            subtitle: Any? = null,
            text: Any? = null,
            textCancel: Any? = null,
            textId: Any? = null,
            textRes: Any? = null,
            textResId: Any? = null,
            textTitle: Any? = null,
            textTitleResId: Any? = null,
            titleId: Any? = null,
            titleKey: Any? = null,
            titleMessage: Any? = null,
            titleRes: Any? = null,
            titleResId: Any? = null,
            titleResource: Any? = null,
            titleStringRes: Any? = null,
            titleText: Any? = null,
            titleTextRes: Any? = null,
            titleTextResId: Any? = null,
        ) : this(
            title = textOf(
                resTitle, textTitle, textTitleResId, title, titleId, titleKey, titleMessage, titleRes,
                titleResId, titleResource, titleStringRes, titleText, titleTextRes, titleTextResId
            ),
            titleRes = resOf(
                resTitle, textTitle, textTitleResId, title, titleId, titleKey, titleMessage, titleRes,
                titleResId, titleResource, titleStringRes, titleText, titleTextRes, titleTextResId
            ),
            message = textOf(
                body, bodyRes, bodyText, contentRes, contentTextId, contentTextRes, description,
                descriptionRes, descriptionResId, descriptionStringRes, descriptionText, infoText, message,
                message2, messageId, messageKey, messageRes, messageResId, messageResOrString,
                messageResource, messageResources, messageSpanned, messageTextRes, messageTextResId,
                spannableMessage, subtitle, text, textId, textRes, textResId
            ),
            messageRes = resOf(
                body, bodyRes, bodyText, contentRes, contentTextId, contentTextRes, description,
                descriptionRes, descriptionResId, descriptionStringRes, descriptionText, infoText, message,
                message2, messageId, messageKey, messageRes, messageResId, messageResOrString,
                messageResource, messageResources, messageSpanned, messageTextRes, messageTextResId,
                spannableMessage, subtitle, text, textId, textRes, textResId
            ),
            positiveButtonText = textOf(
                accept, acceptButton, actionRightTextResId, actionText, actionTextRes, applyButtonTextRes,
                btnPositiveTextRes, btnRightName, btnRightText, buttonPositiveRes, buttonPositiveText,
                buttonPositiveTextId, buttonPositiveTitle, buttonRight, buttonText, confirmButtonRes,
                confirmButtonText, confirmStringRes, confirmTextResId, finishBtnRes, firstButtonTextId,
                okButtonText, okRes, okTextRes, okTitle, positiveAction, positiveActionRes,
                positiveActionTextRes, positiveBtn, positiveBtnRes, positiveBtnText, positiveBtnTextRes,
                positiveBtnTextResId, positiveButton, positiveButtonRes, positiveButtonResId,
                positiveButtonStringId, positiveButtonStringRes, positiveButtonText, positiveButtonTextRes,
                positiveButtonTextResId, positiveButtonTextResource, positiveButtonTitleId,
                positiveButtonTitleRes, positiveId, positiveKey, positiveRes, positiveResId, positiveText,
                positiveTextRes, positiveTextResId, positiveTitleRes, primaryBtnRes, primaryButtonText,
                resFirstButton, right, rightBtnText, rightButton
            ),
            positiveButtonRes = resOf(
                accept, acceptButton, actionRightTextResId, actionText, actionTextRes, applyButtonTextRes,
                btnPositiveTextRes, btnRightName, btnRightText, buttonPositiveRes, buttonPositiveText,
                buttonPositiveTextId, buttonPositiveTitle, buttonRight, buttonText, confirmButtonRes,
                confirmButtonText, confirmStringRes, confirmTextResId, finishBtnRes, firstButtonTextId,
                okButtonText, okRes, okTextRes, okTitle, positiveAction, positiveActionRes,
                positiveActionTextRes, positiveBtn, positiveBtnRes, positiveBtnText, positiveBtnTextRes,
                positiveBtnTextResId, positiveButton, positiveButtonRes, positiveButtonResId,
                positiveButtonStringId, positiveButtonStringRes, positiveButtonText, positiveButtonTextRes,
                positiveButtonTextResId, positiveButtonTextResource, positiveButtonTitleId,
                positiveButtonTitleRes, positiveId, positiveKey, positiveRes, positiveResId, positiveText,
                positiveTextRes, positiveTextResId, positiveTitleRes, primaryBtnRes, primaryButtonText,
                resFirstButton, right, rightBtnText, rightButton
            ),
            positiveButtonColor = listOfNotNull(
                actionColorDesc, actionTextColor, buttonRightColorDesc, okTextUiColor, positiveBtnColor,
                positiveBtnTextColorDesc, positiveButtonColor, positiveButtonColorRes,
                positiveButtonTextColor, positiveButtonTextColorDesc, positiveColor, positiveTextColor,
                rightBtnColor
            ).firstOrNull() ?: ColorDesc.accentNormal,
            negativeButtonText = textOf(
                actionLeftTextResId, btnLeftNameRes, btnLeftText, btnNegativeTextRes, buttonCloseRes,
                buttonLeft, buttonNegativeRes, buttonNegativeText, cancelButtonText, cancelRes,
                cancelStringRes, cancelTextRes, cancelTitle, closeBtnRes, closeText, decline, leftBtnResId,
                leftBtnText, leftButtonText, leftButtonTextId, negativeAction, negativeActionTextRes,
                negativeBtn, negativeBtnRes, negativeBtnText, negativeBtnTextRes, negativeBtnTextResId,
                negativeButtonRes, negativeButtonResId, negativeButtonStringId, negativeButtonStringRes,
                negativeButtonText, negativeButtonTextRes, negativeButtonTextResId,
                negativeButtonTextResource, negativeButtonTitleId, negativeButtonTitleRes, negativeKey,
                negativeResId, negativeText, negativeTextRes, negativeTitleRes, rejectButton,
                secondaryBtnRes, secondaryButtonText, textCancel
            ),
            negativeButtonRes = resOf(
                actionLeftTextResId, btnLeftNameRes, btnLeftText, btnNegativeTextRes, buttonCloseRes,
                buttonLeft, buttonNegativeRes, buttonNegativeText, cancelButtonText, cancelRes,
                cancelStringRes, cancelTextRes, cancelTitle, closeBtnRes, closeText, decline, leftBtnResId,
                leftBtnText, leftButtonText, leftButtonTextId, negativeAction, negativeActionTextRes,
                negativeBtn, negativeBtnRes, negativeBtnText, negativeBtnTextRes, negativeBtnTextResId,
                negativeButtonRes, negativeButtonResId, negativeButtonStringId, negativeButtonStringRes,
                negativeButtonText, negativeButtonTextRes, negativeButtonTextResId,
                negativeButtonTextResource, negativeButtonTitleId, negativeButtonTitleRes, negativeKey,
                negativeResId, negativeText, negativeTextRes, negativeTitleRes, rejectButton,
                secondaryBtnRes, secondaryButtonText, textCancel
            ),
            negativeButtonColor = listOfNotNull(
                negativeButtonTextColorDesc, negativeColor
            ).firstOrNull() ?: ColorDesc.textSecondary,
            isCancelable = listOfNotNull(
                cancelable, cancelableOnTouchOutside, isCancelable, isCancelableOnTouchOutside,
                isCanceledOnTouchOutside, isCancellable, isClosable
            ).firstOrNull() ?: true,
            isNegativeButtonVisible = listOfNotNull(
                isNegativeBtnVisible, isSecondaryButtonVisible, showNegativeBtn, showNegativeButton
            ).firstOrNull() ?: true,
            positiveListener = listOfNotNull(
                acceptListener, action, actionClickListener, actionOnResult, applyButtonClickListener,
                confirmListener, createResultListenerOk, dialogResultListener, finishListener,
                homeListener, listener, ok, okAction, okCallback, onAccept, onActionClickListener,
                onButtonRightClick, onClickResult, onFirstClickListener, onOkResultListener,
                onPositiveAction, onPositiveBtnClickCallback, onPositiveBtnClickListener,
                onPositiveButtonClick, onPositiveButtonListener, onPositiveClick, onPositiveClickListener,
                onPositiveListener, onPositiveResultListener, onResult, onResultOkListener, onSuccess,
                positiveActionListener, positiveBtnClickListener, positiveButtonListener, positiveCallback,
                positiveClickListener, positiveListener, positiveResultListener, primaryBtnListener,
                resultKey, resultListener, rightActionListener
            ).firstOrNull(),
            negativeListener = listOfNotNull(
                // The secondary button's own listener comes before the dialog's cancel one.
                rejectListener, leftActionListener, negativeClickListener, negativeListener,
                negativeResultListener, onDecline, onFailure, onNegativeBtnClickListener,
                onNegativeButtonClick, onNegativeButtonListener, onNegativeClick, onNegativeResultListener,
                cancel, cancelListener, createResultListenerCancel, onCancelResultListener, onCanceledListener
            ).firstOrNull(),
            dismissListener = onDismiss,
        )

        /**
         * Pickers shared by the secondary constructor and InfoArguments; protected, so subclasses
         * can call them inside their super call. Each group of alias parameters goes, in the
         * listed order, to both textOf and resOf, so only the first usable value counts: a
         * CharSequence fills the text and leaves the resource 0, an Int fills the resource and
         * leaves the text null. Example: InfoArguments(titleId = R.string.t, message = "Saved")
         * gives titleRes R.string.t, message "Saved", the shared OK resource on the main button,
         * and no secondary button.
         */
        protected companion object {
            // Skips null and an Int 0 only, since 0 is the boxed Int that equals compares with; a
            // Long 0L or false is returned as the first value. Example: firstOf(null, 0,
            // R.string.a, "b") returns R.string.a.
            fun firstOf(vararg values: Any?): Any? = values.firstOrNull { it != null && it != 0 }
            // Example: with the title parameters resTitle null, title "Done" and titleRes
            // R.string.x, title comes earlier in the list, so the text is "Done" and titleRes
            // becomes 0. A first value that is neither CharSequence nor Int, such as a Long, gives
            // null here and 0 in resOf, and later values are never tried.
            fun textOf(vararg values: Any?): CharSequence? = firstOf(*values) as? CharSequence
            // 0 means no resource, which onViewCreated treats as absent. The color, flag and
            // listener picks in the constructor use listOfNotNull instead, so a false flag given
            // first still wins over a later true.
            fun resOf(vararg values: Any?): Int = firstOf(*values) as? Int ?: 0
        }
    }

    /**
     * An info dialog: a title, a message and one OK button. A text is a string resource id or a text.
     */
    class InfoArguments(
        title: Any? = null,
        titleId: Any? = null,
        titleRes: Any? = null,
        message: Any? = null,
        messageId: Any? = null,
        messageRes: Any? = null,
        description: Any? = null,
        isCancelable: Boolean? = null,
        dismissOnTouchOutside: Boolean? = null,
        onOkAction: ResultListener? = null,
        onResultOkListener: ResultListener? = null,
        positiveResultListener: ResultListener? = null,
        acceptListener: ResultListener? = null,
    ) : Arguments(
        title = textOf(title, titleId, titleRes),
        titleRes = resOf(title, titleId, titleRes),
        message = textOf(message, messageId, messageRes, description),
        messageRes = resOf(message, messageId, messageRes, description),
        positiveButtonRes = R.string.shared_ok,
        isCancelable = isCancelable ?: dismissOnTouchOutside ?: true,
        isNegativeButtonVisible = false,
        positiveListener = onOkAction ?: onResultOkListener ?: positiveResultListener ?: acceptListener,
    )
}
