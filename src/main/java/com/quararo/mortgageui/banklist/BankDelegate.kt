/*
 * Binds a mortgage bank preview to a recycler row that shows the bank's rate and payment, an
 * optional second rate and payment block, a round avatar and a tap handler. isForViewType picks
 * the list items this delegate takes. onCreateViewHolder inflates the row, and BankViewHolder
 * looks up its views once per holder. onBindViewHolder then refills those views on every bind, and
 * passes taps out through the Listener given to the constructor.
 */
package com.quararo.mortgageui.banklist

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.mortgage.bank.MortgageBankPreviewUi
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.Luminance
import com.core.stuffs.resources.getLuminance
import com.veltario.uikit.BankInterestRow
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.isDarkMode
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.help.PlaceholderOptions
import com.quararo.mortgageui.R
import com.quararo.mortgageui.placeholder.PlaceholderBankIcon

class BankDelegate(private val listener: Listener) :
    EasyDelegate<Any, MortgageBankPreviewUi, BankDelegate.BankViewHolder>() {

    override fun isForViewType(item: Any) = item is MortgageBankPreviewUi

    override fun onBindViewHolder(
        item: MortgageBankPreviewUi,
        holder: BankViewHolder,
        payloads: List<Any>
    ) {
        // Rows are recycled, so both branches must set visibility. Without the setVisible calls, a
        // row that once held an item with no percentUs would stay hidden for a later item that has
        // one. An empty string is treated like null.
        if (item.percentUs.isNullOrEmpty()) {
            holder.veltarioInfo.setGone()
            holder.valuesSplitter.setGone()
        } else {
            holder.veltarioInfo.setVisible()
            holder.valuesSplitter.setVisible()
            holder.veltarioBet.setText(item.percentUs)
            holder.veltarioPayment.setText(item.paymentUs)
        }
        holder.bankBet.setText(item.percentBank)
        holder.bankPayment.setText(item.paymentBank)
        // Picks the avatar placeholder tint. The stored color string is taken without a leading
        // '#', which is added here: "1A2B3C" becomes ColorDesc.Hex("#1A2B3C"). It is replaced by
        // iconNormal when it is nearly white and dark mode is on.
        val placeholderColor = item
            .color
            ?.let { ColorDesc.Hex("#$it") }
            ?.let {
                // The hex color is resolved against the item view's context first, because
                // luminance can only be measured on the resolved color.
                if (it.create(holder.itemView.context)
                        .getLuminance() is Luminance.NearlyWhite && holder.itemView.context.isDarkMode
                ) ColorDesc.iconNormal else it
            }
            ?: PlaceholderBankIcon.getColorByBankName(item.name)

        holder.bankTitle.apply {
            // The left slot is set to an ImageBox on every bind before it is decorated. The avatar
            // is loaded at the x40 size from the round icon URL. Its placeholder is the bank logo,
            // tinted with the color chosen above.
            setItemLeft(CellV2Item.ImageBox())
            decorateItemImageBox(CellV2ItemPlace.LEFT) {
                loadAvatar(
                    AvatarParams.x40(
                        url = item.iconRound.forSize(VeltarioImage.Size.NONE),
                        placeholderOptions = PlaceholderOptions.BankLogo(placeholderColor)
                    )
                )
            }
            decorateTextFirst {
                setText(item.name)
            }
        }

        // The listener is set again on each bind, so the lambda captures the item currently shown
        // in this recycled row. It passes the raw item.color, not the adjusted placeholder tint.
        holder.bankCard.setOnClickListener {
            listener.onMortgageClick(
                id = item.id,
                programsIds = item.programsIds,
                color = item.color,
            )
        }
    }

    /**
     * Every id looked up in BankViewHolder must exist in item_mortgage_programs. Otherwise a null
     * lookup is assigned to a non-null property and the holder fails to construct.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BankViewHolder {
        return BankViewHolder(parent.inflate(R.layout.item_mortgage_programs))
    }

    class BankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bankBet: BankInterestRow = view.findViewById(R.id.bankBet)
        val bankPayment: BankInterestRow = view.findViewById(R.id.bankPayment)
        val bankCard: View = view.findViewById(R.id.bankCard)
        val bankTitle: CellViewV2 = view.findViewById(R.id.bankTitle)
        val veltarioBet: BankInterestRow = view.findViewById(R.id.veltarioBet)
        val veltarioPayment: BankInterestRow = view.findViewById(R.id.veltarioPayment)
        val veltarioInfo: LinearLayout = view.findViewById(R.id.veltarioInfo)
        val valuesSplitter: DividerView = view.findViewById(R.id.valuesSplitter)
    }

    /**
     * Receives the tapped bank's id, its program ids and its color string as stored, which is null
     * when the item has none.
     */
    interface Listener {
        fun onMortgageClick(id: Long, programsIds: List<Long>, color: String?)
    }
}
