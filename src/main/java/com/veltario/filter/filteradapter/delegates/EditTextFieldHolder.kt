/*
 * Holds an item view and keeps its TextFieldView, found once by the textFieldView id when the
 * holder is created.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.filter.R
import com.veltario.uikit.text.field.TextFieldView

class EditTextFieldHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textFieldView: TextFieldView = view.findViewById(R.id.textFieldView)
}
