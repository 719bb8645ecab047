/*
 * Looks up the item_lawyer_queue child views once per inflated row, so LawyerQueueDelegate can
 * bind items without repeating the lookups.
 */
package com.mirarel.features.lawyerqueue.queue

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.TwoLineView
import com.mirarel.R

class LawyerQueueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val typeColorView: View
    val objectInfo: TwoLineView
    val emptyObjectInfo: LinearLayout
    val emptyObjectInfoStatus: TextView
    val lawyerView: TwoLineView
    val sellerRealtor: TwoLineView
    val buyerRealtor: TwoLineView

    /**
     * Each lookup's type is inferred from the property it is assigned to, so every layout id must
     * refer to a view of the matching class.
     */
    init {
        typeColorView = view.findViewById(R.id.lawyerQueueTypeColorView)
        objectInfo = view.findViewById(R.id.lawyerQueueObjectTLW)
        emptyObjectInfo = view.findViewById(R.id.lawyerQueueObjectNotSetLL)
        emptyObjectInfoStatus = view.findViewById(R.id.lawyerQueueObjectNotSetStatus)
        sellerRealtor = view.findViewById(R.id.lawyerQueueSellerRealtorTLW)
        buyerRealtor = view.findViewById(R.id.lawyerQueueBuyerRealtorTLW)
        lawyerView = view.findViewById(R.id.lawyerQueueLawyerView)
    }
}
