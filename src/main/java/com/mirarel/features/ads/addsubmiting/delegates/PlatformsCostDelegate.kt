/*
 * Binds PlatformCost rows in a RecyclerView list. Each row has a placement period counter with add
 * and remove buttons, a premium status cell and an auction cell. onBindViewHolder does a full bind
 * when no payloads arrive; otherwise it rebinds only the sections named by the payload constants.
 * A full bind clears old text listeners, wires the click handlers, and then runs the period,
 * premium and auction binders in that order. User actions reach the Listener keyed by the item id.
 */
package com.mirarel.features.ads.addsubmiting.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.date.differenceInDays
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.ads.platforms.PlatformCost
import com.veltario.uikit.buttons.icon.ButtonIconView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toTinySubhead
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.text.field.TextFieldView
import com.mirarel.R

class PlatformsCostDelegate(
    private val listener: Listener
) : EasyDelegate<Any, PlatformCost, PlatformsCostDelegate.ViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is PlatformCost
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val v = parent.inflate(R.layout.item_platform_cost, false)
        return ViewHolder(v)
    }

    /**
     * Each payload check is independent, so several sections can be refreshed in one call. The
     * full bind runs only for an empty list, so a list holding only unknown payloads binds
     * nothing.
     */
    override fun onBindViewHolder(item: PlatformCost, holder: ViewHolder, payloads: List<Any>) {
        if (payloads.contains(PERIOD_PAYLOAD)) {
            bindPeriod(item, holder)
        }
        if (payloads.contains(PREMIUM_PAYLOAD)) {
            bindPremiumStatus(item, holder)
        }
        if (payloads.contains(AUCTION_PAYLOAD)) {
            bindAuction(item, holder)
        }
        if (payloads.isEmpty()) {
            bindDefault(item, holder)
        }
    }

    private fun bindPeriod(item: PlatformCost, holder: ViewHolder) {
        holder.platformCell.decorateTextFirst {
            setText(item.datePlacement)
        }
        holder.platformCell.decorateItemMeta(CellV2ItemPlace.RIGHT_SECOND) {
            setText(item.meta)
        }
        holder.periodCounter.apply {
            setText(item.periodCount.toString())
            // a non-numeric or zero value is reset to one period
            setOnAfterTextChangedListener {
                // Only zero is filtered out, so any other integer, including a negative one, is
                // forwarded to onPeriodChange.
                it?.toString()
                    ?.toIntOrNull()
                    ?.takeIf { intValue -> intValue != 0 }
                    ?.let { itemNewValue -> listener.onPeriodChange(item.id, itemNewValue) }
                    ?: setText("1")
            }
        }
        // With one period left the remove button is disabled, so the button cannot take the count
        // below one.
        holder.removeBtn.isEnabled = item.periodCount > 1
    }

    private fun bindPremiumStatus(item: PlatformCost, holder: ViewHolder) {
        // A non-null description selects the two-line status cell and may show the auction cell;
        // the early return skips the plain-subhead branch below. The divider appears only when the
        // auction cell follows it.
        item.premiumStatusDescription?.let { itemPremiumName ->
            holder.premiumStatusCell.apply {
                toTinySubhead(
                    textFirst = resources.getString(R.string.estate_add_additional_status),
                    textSecond = itemPremiumName
                )
                setDividerEnabled(item.hasAuction)
            }
            holder.auctionCell.setGone(!item.hasAuction)
            if (item.hasAuction) {
                holder.auctionCell.setOnClickListener(
                    object : View.OnClickListener {
                        // Each rebind creates a new listener whose timestamp starts at zero, so
                        // the debounce window resets on every bind.
                        private var mLastClickTime: Long = 0

                        private val delay = 2000L

                        override fun onClick(v: View) {
                            // Clicks within 2000 ms of the last accepted one are dropped. For
                            // example, with accepted clicks at 5000 ms, a click at 6500 is ignored
                            // (1500 < 2000) and a click at 7100 passes (2100).
                            if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                                return
                            }
                            mLastClickTime = SystemClock.elapsedRealtime()

                            listener.onAuctionClick(item.id, item.premiumStatusId)
                        }
                    }
                )
            }
            return
        }
        holder.premiumStatusCell.apply {
            toSubhead(
                resources.getString(R.string.estate_add_additional_status)
            )
            setDividerEnabled(false)
        }
        holder.auctionCell.setGone()
    }

    private fun bindAuction(item: PlatformCost, holder: ViewHolder) = holder.auctionCell.apply {
        //set days
        (this@apply.takeIf {
            // Days are computed only when both the start and end dates are non-null. Otherwise the
            // chain yields null and the plain auction label is used.
            item.auctionDateStart != null
        }?.run {
            item.auctionDateStart
                ?.let { item.auctionDateEnd?.differenceInDays(it)?.toInt() }
        })
            ?.let { days ->
                decorateTextFirst {
                    // The shown count is the day difference plus one, so a difference of 2 is
                    // displayed as 3 days.
                    setText(
                        resources.getString(
                            R.string.shared_object_address,
                            resources.getString(
                                R.string.shared_auction
                            ),
                            resources.getQuantityString(
                                R.plurals.plural_x_days,
                                days + 1,
                                days + 1
                            )
                        )
                    )
                }
            } ?: decorateTextFirst { setText(R.string.shared_auction) }

        //set price
        item.auctionBetSize?.let {
            // The bet is converted with toInt before multiplying. A bet of 150 over 4 days gives
            // 600, followed by the currency symbol.
            val period = item.auctionDaysAmount.orZero()
            val priceRub = (it.toInt() * period)

            itemRightFirst = CellV2Item.Meta(
                text = "$priceRub ${item.currency.symbol}",
                textAppearanceRes = R.style.Body
            )
        } ?: run {
            // Clearing the right item stops a recycled row from keeping the previous item's price.
            itemRightFirst = CellV2Item.None
        }
    }

    private fun bindDefault(item: PlatformCost, holder: ViewHolder) = holder.apply {
        // Listeners from a previously shown item capture that item's id. They are removed before
        // bindPeriod sets the new text and attaches a fresh listener.
        periodCounter.clearTextListeners()

        platformCell.toTinySubhead(
            textFirst = item.datePlacement,
            textSecond = item.name
        )
        platformCell.decorateItemMeta(CellV2ItemPlace.RIGHT_SECOND) {
            setText(item.meta)
            setTextAppearance(R.style.Body)
        }

        removeBtn.setOnClickListener { listener.onRemovePeriodClick(item.id) }
        addBtn.setOnClickListener { listener.onAddPeriodClick(item.id) }
        // The cell is hidden when premium status is unavailable. Its click handler is still
        // attached.
        premiumStatusCell.setGone(item.isPremiumStatusAvailable.not())
        premiumStatusCell.setOnClickListener(
            object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                private val delay = 2000L

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()

                    listener.onPremiumStatusClick(item.id)
                }
            }
        )

        // These binders run after toTinySubhead, so their decorations overwrite the first text and
        // the meta just set above.
        bindPeriod(item, holder)
        bindPremiumStatus(item, holder)
        bindAuction(item, holder)
    }

    /**
     * Views are looked up once when the holder is created and reused on every bind.
     */
    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val platformCell: CellViewV2 = view.findViewById(R.id.platformCell)
        val removeBtn: ButtonIconView = view.findViewById(R.id.removeBtn)
        val periodCounter: TextFieldView = view.findViewById(R.id.periodCounter)
        val addBtn: ButtonIconView = view.findViewById(R.id.addBtn)
        val premiumStatusCell: CellViewV2 = view.findViewById(R.id.premiumStatusCell)
        val auctionCell: CellViewV2 = view.findViewById(R.id.auctionCell)
    }

    interface Listener {
        /**
         * Receives the item id together with its premiumStatusId.
         */
        fun onAuctionClick(platformId: Long, premiumId: Long)
        fun onPremiumStatusClick(platformId: Long)
        fun onAddPeriodClick(id: Long)
        fun onRemovePeriodClick(id: Long)
        fun onPeriodChange(platformId: Long, periodCount: Int)
    }

    companion object {
        /**
         * Payloads are matched with contains, so the adapter must pass objects equal to these
         * strings.
         */
        const val PERIOD_PAYLOAD = "PERIOD_PAYLOAD"
        const val AUCTION_PAYLOAD = "AUCTION_PAYLOAD"
        const val PREMIUM_PAYLOAD = "PREMIUM_PAYLOAD"
    }
}
