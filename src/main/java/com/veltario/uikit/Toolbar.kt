package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet

/**
 * Without an explicit style, R.style.Toolbar is passed to the superclass.
 */
class Toolbar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.style.Toolbar
) : androidx.appcompat.widget.Toolbar(context, attrs, defStyleAttr)
