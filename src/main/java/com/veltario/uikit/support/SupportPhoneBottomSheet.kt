/*
 * Bottom sheet that offers four support numbers and a cancel button. Once the view exists, each
 * number row gets its label and a click handler. The handler passes the number string to the
 * parent fragment and then closes the sheet, while cancel closes it with no callback. The Phone
 * enum supplies each row's string resources.
 */
package com.veltario.uikit.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.veltario.uikit.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SupportPhoneBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_sheet_support_phone, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val cancelButton: TextView = requireView().findViewById(R.id.button_cancel)
        val phoneBealine: TextView = requireView().findViewById(R.id.phone_bealine)
        val phoneTele: TextView = requireView().findViewById(R.id.phone_tele_2)
        val phoneMegafone: TextView = requireView().findViewById(R.id.phone_megafone)
        val phoneMts: TextView = requireView().findViewById(R.id.phone_mts)
        // The sheet must be shown as a child of a fragment that implements BottomSheetListener;
        // otherwise this cast fails.
        val bottomSheetListener: BottomSheetListener = parentFragment as BottomSheetListener

        initialButton(phoneBealine, bottomSheetListener, Phone.Beliane)
        initialButton(phoneTele, bottomSheetListener, Phone.Tele)
        initialButton(phoneMegafone, bottomSheetListener, Phone.Megafone)
        initialButton(phoneMts, bottomSheetListener, Phone.Mts)

        cancelButton.setOnClickListener { dismiss() }
    }

    private fun initialButton(
        view: TextView,
        bottomSheetListener: BottomSheetListener,
        phone: Phone
    ) {
        // The listener gets only the bare number, without the operator suffix shown on the row.
        view.setOnClickListener { _ ->
            bottomSheetListener.onPhoneClick(resources.getString(phone.number))
            dismiss()
        }
        view.text = showNumberWithOperator(phone)
    }

    private fun showNumberWithOperator(phone: Phone): String {
        // The label is the number, a space, then the operator name in parentheses.
        return resources.getString(phone.number) + " (" +
                resources.getString(phone.operator) + ")"
    }

    interface BottomSheetListener {
        fun onPhoneClick(phone: String)
    }

    enum class Phone(@StringRes val number: Int, @StringRes val operator: Int) {
        Beliane(R.string.auth_beeline_phone, R.string.auth_beeline),
        Tele(R.string.auth_tele_phone, R.string.auth_tele),
        Megafone(R.string.auth_megafone_phone, R.string.auth_megafone),
        Mts(R.string.auth_mts_phone, R.string.auth_mts),
    }
}
