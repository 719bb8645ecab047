/*
 * Holds the editable list of a client's phones and turns it into the rows of the edit form. The
 * constructor's list is copied once into phoneList. The update and add methods then change that
 * copy in place, and elements builds the rows afresh on every read, so it shows the latest
 * changes. Archived phones stay in phoneList but are left out of the rows when there are several
 * phones. getPhoneByIndex filters the same way, so the index in a row's key finds the phone shown
 * in that row.
 */
package com.quararo.ticketsries.dataspace.ticket.edit

import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.ticket.client.PhonesParams
import com.quararo.ticketsries.R
import com.quararo.ticketsries.dataspace.ticket.edit.phones.PhoneState
import com.quararo.ticketsries.edit.adapter.EditTicketKeys

data class EditPhoneState(
   private val phones: List<PhonesParams>,
   private val phoneNumberFormatter: PhoneNumberFormatter
): PhoneState() {
   /**
    * A mutable copy, so changing it leaves the phones argument untouched.
    */
   override val phoneList: MutableList<PhonesParams> = phones.toMutableList()
   override val elements: List<ScreenElement>
      get() {
         val list = mutableListOf<ScreenElement>()
         // The single-row branch checks the raw size, so a lone phone shows here even if it is
         // archived. An empty list goes to the else branch and yields just the headline.
         if(phoneList.size == 1) {
            list.add(
               CellElement.TinySubhead(
                  key = EditTicketKeys.Phone(0),
                  firstText = TextValue.TextRes(R.string.shared_phone_number),
                  firstTextColor = ColorDesc.textSecondary,
                  secondText = TextValue.Text(
                     phoneList.firstOrNull()
                        ?.value?.let { phoneNumberFormatter.toAsYouTypeFormat(it) }
                  )
               )
            )
         } else {
            list.add(
               CellElement.Headline(
                  key = EditTicketKeys.PhoneTitle,
                  firstText = TextValue.TextRes(R.string.shared_phone_numbers),
                  isClickable = false
               )
            )
            // index counts only non-archived phones: in [A archived, B, C], B gets Phone(0) and C
            // gets Phone(1), which matches getPhoneByIndex.
            phoneList.filter { !it.isArchive }.forEachIndexed { index, item ->
               list.add(
                  CellElement.Subhead(
                     key = EditTicketKeys.Phone(index),
                     firstText = TextValue.Text(phoneNumberFormatter.toAsYouTypeFormat(item.value)),
                     leftItem = if(item.isPrimary) ItemType.Meta(R.string.edit_ticket_main) else ItemType.None,
                     rightSecondItem = ItemType.Icon(R.drawable.ic_chevron_right)
                  ),
               )
            }
         }
         return list
      }

   override fun updatePhone(updatedPhone: PhonesParams) {
      // Phones are matched by id, and an unknown id leaves the list unchanged.
      val index = phoneList.indexOfFirst { it.id == updatedPhone.id }
      if(index >= 0) {
         phoneList[index] = updatedPhone
         if (updatedPhone.isArchive) {
            // An archived primary phone hands the primary flag to the last active one
            if (updatedPhone.isPrimary) {
               val indexFirst = phoneList.indexOfFirst { it.id == updatedPhone.id }
               // indexFirst is the same slot as index, and the flag goes to the last non-archived
               // phone: archiving the primary A in [A, B, C] makes C primary.
               val indexLast = phoneList.indexOfLast { !it.isArchive }
               phoneList[indexFirst] = phoneList[indexFirst].copy(isPrimary = false)
               phoneList[indexLast] = phoneList[indexLast].copy(isPrimary = true)
            }
            // A negative id is sent without a contactId by toEditTicketRequest, so archiving such
            // a phone drops it from the list entirely.
            if(updatedPhone.id < 0) {
               phoneList.removeAll { it.id == updatedPhone.id }
            }
         } else {
            // A number-only edit keeps the stored replacement but skips every change to the
            // primary flags.
            if(updatedPhone.isOnlyNumberEdited) return
            if (updatedPhone.isPrimary) {
               // Makes the updated phone the only primary one.
               phoneList.forEachIndexed { tempIndex, _ ->
                  phoneList[tempIndex] = phoneList[tempIndex].copy(isPrimary = index == tempIndex)
               }
            } else if (index == phoneList.lastIndex && index != 0) {
               // A non-primary update of the last phone, when the list has more than one, makes
               // the phone before it primary: updating C in [A, B, C] sets B primary. Other flags
               // are left as they are.
               phoneList[index - 1] = phoneList[index - 1].copy(isPrimary = true)
            } else {
               // In any other slot, the last phone in the list is marked primary.
               phoneList[phoneList.lastIndex] = phoneList.last().copy(isPrimary = true)
            }
         }
      }
   }

   override fun addPhone(phone: PhonesParams) {
      // A new primary phone first clears the flag on every existing phone, so after the add it is
      // the only primary.
      if (phone.isPrimary) {
         phoneList.forEachIndexed { tempIndex, item ->
            phoneList[tempIndex] = item.copy(isPrimary = false)
         }
      }
      phoneList.add(phone)
   }

   override fun getPhoneByIndex(index: Int): PhonesParams? {
      // Uses the same non-archived filter as elements, so index is the row position, not the
      // phoneList slot. An out-of-range index gives null.
      return phoneList.filter { !it.isArchive }.getOrNull(index)
   }

   companion object
}
