/*
 * Binds each MemberElement into a chat member row. The row shows a circular avatar, loaded from
 * the item's URL with the fio and a placeholder background colour derived from the id, plus the
 * fio and department texts. A tap on the row container reports the member id to the listener.
 * isForViewType accepts every item, so this delegate renders every item of any list it serves.
 * MemberHolder looks up the row's views once, when the row is inflated.
 */
package com.veltario.uikit.sheetmember.memberadapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.colorpulls.ColorPlaceholderPull
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.help.PlaceholderOptions
import com.veltario.uikit.image.circle.CircleBoxView
import com.veltario.uikit.image.circle.loadAvatar
import com.veltario.uikit.text.ProximaTextView

class MemberDelegate(private val listener: Listener?) :
    EasyDelegate<MemberElement, MemberElement, MemberDelegate.MemberHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        MemberHolder(parent.inflate(R.layout.item_chat_member, false))

    override fun onBindViewHolder(item: MemberElement, holder: MemberHolder, payloads: List<Any>) {
        holder.avatarView.loadAvatar(
            AvatarParams.x36(
                url = item.avatar,
                placeholderOptions = PlaceholderOptions.Main(bgColor = getUserColor(item.id)),
                fio = item.fio
            )
        )
        holder.fioView.text = item.fio
        holder.departmentView.text = item.department
        // The click handler is reset on every bind so that a recycled row reports its current
        // item's id. With a null listener, taps do nothing.
        holder.memberView.setOnClickListener { listener?.onMemberClickListener(item.id) }
    }

    override fun isForViewType(item: MemberElement): Boolean = true

    /**
     * The placeholder colour depends only on the id: the id becomes a colour number, and
     * findByLetter then resolves that number to a colour description.
     */
    private fun getUserColor(id: Long): ColorDesc = ColorPlaceholderPull
        .findByLetter(ColorPlaceholderPull.generateColorNumber(id))
        .colorDesc

    class MemberHolder(view: View) : RecyclerView.ViewHolder(view) {
        val memberView = view.findViewById<LinearLayout>(R.id.memberContainer)
        val avatarView = view.findViewById<CircleBoxView>(R.id.avatarMember)
        val fioView = view.findViewById<ProximaTextView>(R.id.nameMember)
        val departmentView = view.findViewById<ProximaTextView>(R.id.departmentMember)
    }

    interface Listener {
        /**
         * Receives the id of the member whose row was tapped.
         */
        fun onMemberClickListener(id: Long)
    }
}
