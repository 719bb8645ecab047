/*
 * Shows metro station information in this container in one of two forms: one row per station with
 * an optional travel time, or a single inflated block that joins all names and can add a walking
 * distance line. Both show methods remove the current children first, so each call replaces what
 * was shown rather than adding to it.
 */
package com.veltario.objectsui.views.metro

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.core.models.data.metro.EstateMetroStation
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.veltario.objectsui.R
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.table.text.OtherDescView
import com.veltario.uikit.text.MoreTextView

class MetroStationsList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * An empty list leaves the container with no children.
     */
    fun showMetroStationsRows(metroStations: List<EstateMetroStation>) {
        removeAllViews()
        // Only the final item gets the flag: for three stations, index 2 equals size 3 minus 1, so
        // only that row gets the extra bottom padding.
        metroStations.forEachIndexed { index, metroStation ->
            addStationRow(metroStation, index == metroStations.size.minus(1))
        }
    }

    fun showMetroStations(metroStations: List<String>, distance: Long?) {
        removeAllViews()
        // The layout is attached to this container, so the findViewById calls below search inside
        // it.
        inflate(context, R.layout.metro_stations_with_distance, this)
        val metroStationsText = findViewById<MoreTextView>(R.id.metroStationsText)
        val walkingDistance = findViewById<OtherDescView>(R.id.walkingDistance)
        // With the default separator, ["A", "B"] becomes "A, B".
        metroStationsText.text = metroStations.joinToString()
        // When distance is null or zero, the walking line keeps whatever visibility the inflated
        // layout gives it.
        if (distance.isNotNullOrZero()) {
            walkingDistance.setVisible()
            walkingDistance.setText(context.getString(R.string.walking_distance_to_metro, distance))
        }
    }

    private fun addStationRow(metroStation: EstateMetroStation, lastIndex: Boolean) {
        val view = OtherDescView.make(context, R.style.OtherDesc).apply {
            decorateIcon {
                setDrawable(R.drawable.ic_subway_logo_msk, ColorDesc.iconNormal)
                setVisible(true)
            }
            // A non-null, non-zero time formats the name and time together; otherwise the row
            // shows the name alone.
            setText(metroStation.timeToMetro.let {
                if (it.isNotNullOrZero())
                    context.getString(R.string.metro_time_to_destination, metroStation.name, metroStation.timeToMetro)
                else metroStation.name
            })
            
            if (lastIndex)
                applyPadding(bottom = R.dimen.spacing_m)
        }
        addView(view)
    }
}
