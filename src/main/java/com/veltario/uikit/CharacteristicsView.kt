/*
 * Vertical list of title and value rows. Each addItem call inflates one row, fills its title and
 * description, tags it with the title and appends it at the end.
 */
package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.core.stuffs.android.view.inflate

class CharacteristicsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    @Suppress("MemberVisibilityCanBePrivate")
    var onItemLongClick: (title: String, value: String) -> Unit = { _, _ -> }

    fun addItem(title: String, value: String) {
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        val item = inflate(R.layout.cell_estate_object_characteristic) as LinearLayout

        item.findViewById<TextView>(R.id.title).text = title
        item.findViewById<TextView>(R.id.description).text = value

        item.setOnLongClickListener {
            onItemLongClick(title, value)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }

        item.tag = title

        addView(item)
    }
}
