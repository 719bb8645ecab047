/*
 * Stacks a title above a ReadMoreTextView body in a vertical LinearLayout built from an inflated
 * layout. The title and text properties read and write the two child views directly. When XML
 * attributes are given, init sets the title appearance (Headline by default), the starting
 * strings, the clickable-text color (accent by default) and a long-click handler on the body.
 * Read-more and close listeners go straight to the body, while the long-click listener is only
 * stored and is called from that handler.
 */
package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.extensions.applyTextAppearance

class TitledReadMoreTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val titleView: TextView
  private val textView: ReadMoreTextView
  var title: CharSequence?
    get() = titleView.text
    set(value) {
      titleView.text = value
    }
  var text: CharSequence?
    get() = textView.text
    set(value) {
      textView.text = value
    }
  private var onLongClickListener: (() -> Unit)? = null

  init {
    // Passing this as the root attaches the inflated children to this view, which the findViewById
    // lookups below depend on.
    View.inflate(context, R.layout.view_titled_read_more, this)

    orientation = VERTICAL

    val vSpacing = resources.getDimensionPixelSize(R.dimen.spacing_xm)
    val hSpacing = resources.getDimensionPixelSize(R.dimen.spacing_h)
    setPadding(hSpacing, vSpacing, hSpacing, hSpacing)

    titleView = findViewById(R.id.title_txt)
    textView = findViewById(R.id.text_txt)

    if (attrs != null) {
      val array = context.obtainStyledAttributes(
        attrs, R.styleable.TitledReadMoreTextView, defStyleAttr, 0
      )
      titleView.applyTextAppearance(
        array.getResourceId(
          R.styleable.TitledReadMoreTextView_titleAppearance,
          R.style.Headline)
      )
      title = array.getStringCompat(R.styleable.TitledReadMoreTextView_title)
      text = array.getStringCompat(R.styleable.TitledReadMoreTextView_text)
      textView.setColorClickableText(
        array.getColor(R.styleable.TitledReadMoreTextView_colorClickableText,
          ColorDesc.accentNormal.create(context)
        )
      )
      // Returns true, so the long press counts as handled even when no listener has been stored.
      textView.setOnLongClickListener {
        onLongClickListener?.invoke()
        true
      }
      // Must follow every read from the array, since a recycled TypedArray cannot be used again.
      array.recycle()
    }
  }

  fun setOnReadMoreClickListener(listener: () -> Unit) {
    textView.setOnReadMoreClickListener(listener)
  }

  fun setOnCloseClickListener(listener: () -> Unit) {
    textView.setOnCloseClickListener(listener)
  }

  fun setOnLongClickListener(listener: () -> Unit) {
    onLongClickListener = listener
  }

  fun setTitleStyle(@StyleRes style: Int) {
    TextViewCompat.setTextAppearance(titleView, style)
  }

  fun setBodyStyle(@StyleRes style: Int) {
    TextViewCompat.setTextAppearance(textView, style)
  }

}
