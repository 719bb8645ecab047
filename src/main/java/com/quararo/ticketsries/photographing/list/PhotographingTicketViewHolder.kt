/*
 * Holds the views of one photographing ticket row and keeps the optional time label and the info
 * cell's divider in step, so the divider is enabled only while the time is shown.
 * PhotographingTicketDelegate calls showTimeView or hideTimeView on each bind.
 */
package com.quararo.ticketsries.photographing.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.text.ProximaTextView
import com.quararo.ticketsries.R

class PhotographingTicketViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val infoView: CellViewV2 = view.findViewById(R.id.photographingTicketInfoView)
    private val timeView: ProximaTextView = view.findViewById(R.id.photographingTicketTimeView)

    fun hideTimeView() {
        timeView.setGone()
        infoView.setDividerEnabled(false)
    }

    fun showTimeView(time: String) {
        timeView.setVisible()
        infoView.setDividerEnabled(true)
        timeView.text = time
    }
}
