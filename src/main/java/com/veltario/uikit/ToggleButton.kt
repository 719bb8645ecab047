/*
 * Toggle button whose label does not change with its checked state.
 */
package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatToggleButton

class ToggleButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatToggleButton(context, attrs, defStyleAttr) {

  // Keeps the on/off labels equal to the displayed text.
  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    super.setText(text, type)
    // ToggleButton shows textOn or textOff after a checked change, and with both equal, toggling
    // keeps the same label.
    textOff = text
    textOn = text
  }

}
