/*
 * Builds the paginated phonebook list from three delegates: String headers, user previews and
 * agent previews. The two clickable row types share one optional listener. The adapter also
 * supplies a diff callback that only matches items of the same type.
 */
package com.mirarel.features.phonebook.delegates

import androidx.recyclerview.widget.DiffUtil
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtorPreviewUi
import com.veltario.models.data.phonebook.user.UserPreviewUi

class ContactsAdapter(
  contactListener: ContactListener? = null,
) : PaginationAdapter(
  UserDelegate(contactListener),
  AgentDelegate(contactListener),
  HeaderDelegate(),
) {

  private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
      return when {
        oldItem is String && newItem is String -> oldItem == newItem
        // Agents and users match by id, so an entry whose fields change keeps its row and is only
        // rebound. Their contents then compare by equals, while headers compare by their text.
        oldItem is AlienRealtorPreviewUi && newItem is AlienRealtorPreviewUi -> oldItem.id == newItem.id
        oldItem is UserPreviewUi && newItem is UserPreviewUi -> oldItem.id == newItem.id
        else -> false
      }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
      return when {
        oldItem is String && newItem is String -> oldItem == newItem
        oldItem is AlienRealtorPreviewUi && newItem is AlienRealtorPreviewUi -> oldItem == newItem
        oldItem is UserPreviewUi && newItem is UserPreviewUi -> oldItem == newItem
        else -> false
      }
    }
  }

  override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> {
    return diffItemCallback
  }
}
