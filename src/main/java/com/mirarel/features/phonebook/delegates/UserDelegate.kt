/*
 * Shows user previews as wide people cards with an avatar, the name, a line with id and position,
 * and a chevron. The card's look is fixed when the holder is made. Each bind rewrites the texts,
 * the avatar, the favourite badge and the click target, so a recycled card is fully reset for its
 * new user. A click sends the user's id to onSpecialistContactClick of the optional listener.
 */
package com.mirarel.features.phonebook.delegates

import android.view.ViewGroup
import com.veltario.uikit.extensions.setOnSingleClickListener
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.data.phonebook.user.UserPreviewUi
import com.veltario.uikit.cards.people.CardPeopleView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.image.circle.CircleBoxCorner
import com.mirarel.R

class UserDelegate(
  private val listener: ContactListener?,
): EasyDelegate<Any, UserPreviewUi, UserViewHolder>() {

  override fun isForViewType(item: Any): Boolean = item is UserPreviewUi

  override fun onCreateViewHolder(parent: ViewGroup): UserViewHolder {
    val view = CardPeopleView.Builder(
      parent.context,
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
      R.style.CardPeople_Wide
    ).build {
      it.setBackgroundResource(R.drawable.selectable_row_background)
      it.setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_chevron_right, tintDesc = ColorDesc.iconNormal))
    }
    return UserViewHolder(view)
  }

  override fun onBindViewHolder(item: UserPreviewUi, holder: UserViewHolder, payloads: List<Any>) {
    with(holder.view) {
      decorateFirstText {
        setText(item.fullName)
      }

      decorateSecondText {
        // The id and the position fill the format arguments of pb_id_position_specialist, in that
        // order.
        setText(
          context.getString(R.string.pb_id_position_specialist, item.id, item.position)
        )
      }

      decorateAvatar {

        loadAvatar(
          AvatarParams.x40(item.photo, fio = item.fullName)
        )

        // The badge has to be removed for non-favourites, or a recycled card that once showed a
        // favourite would keep its star.
        if (item.isFavorite) {
          setIcon(CircleBoxCorner.TOP_RIGHT, R.drawable.flaky_star)
        } else {
          removeViewInCorner(CircleBoxCorner.TOP_RIGHT)
        }
      }

      setOnSingleClickListener {
        listener?.onSpecialistContactClick(item.id)
      }

    }
  }

}
