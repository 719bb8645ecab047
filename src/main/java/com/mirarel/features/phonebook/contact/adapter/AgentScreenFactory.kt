/*
 * Turns an AlienRealtor into a flat list of screen elements in a fixed order: a leading spacer, an
 * avatar headline with the full name, a contacts block, then an information section with city and
 * agency rows. Each part is appended only when its source text is present. contactsBlock is called
 * only when there is a phone or a non-blank email.
 */
package com.mirarel.features.phonebook.contact.adapter

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtor
import com.veltario.uikit.help.AvatarParams
import com.mirarel.R

class AgentScreenFactory {

    fun create(
        item: AlienRealtor
    ): List<Any> {
        return mutableListOf<Any>(
            SpacingElement()
        ).apply {
            val fullName = item.fullName
            // Only emptiness is checked, so a blank name still yields the headline; the avatar is
            // built from the name with no url.
            if (fullName.isNotEmpty()) {
                add(
                    CellElement.Headline(
                        firstText = TextValue.Strings(listOf(fullName)),
                        leftItem = ItemType.Avatar(
                            AvatarParams.x40(
                                url = null,
                                fio = fullName
                            )
                        )
                    )
                )
                add(SpacingElement())
            }
            // Here item.phones is read as a non-null list, while contactsBlock still accepts a
            // nullable one and checks it again.
            if (item.phones.isNotEmpty() || item.email?.isNotBlank() == true)
                addAll(
                    contactsBlock(item.phones, item.email)
                )
            // The information header appears only if a city or agency row will follow it. For
            // example, a non-blank city with a blank agency gives the header plus one city row.
            if (item.city.isNotBlank() || item.agency.isNotBlank()) {
                add(
                    CellElement.Headline(
                        firstText = TextValue.TextRes(R.string.create_object_information)
                    )
                )
            }
            item.city.takeIf { it.isNotBlank() }?.let {
                add(CellElement.TinySubhead(
                    firstText = TextValue.TextRes(R.string.shared_city_simple),
                    rightSecondItem = ItemType.None,
                    secondText = TextValue.Strings(listOf(it))
                ))
            }
            item.agency.takeIf { it.isNotBlank() }?.let {
                add(CellElement.TinySubhead(
                    firstText = TextValue.TextRes(R.string.shared_agency),
                    rightSecondItem = ItemType.None,
                    secondText = TextValue.Strings(listOf(it))
                ))
            }
        }
    }

    private fun contactsBlock(
        phones: List<String>?,
        email: String?
    ): List<Any> {
        return mutableListOf<Any>().apply {
            add(
                CellElement.Headline(
                    firstText = TextValue.TextRes(R.string.shared_contacts)
                )
            )
            phones?.takeIf { it.isNotEmpty() }?.let {
                addAll(
                    it.map {
                        // Phone rows share PhoneKey, are clickable and carry an icon on each side;
                        // the email row below has EmailKey but is not marked clickable.
                        CellElement.TinySubhead(
                            key = ContactKeys.PhoneKey,
                            firstText = TextValue.TextRes(R.string.estate_stuff_phone),
                            secondText = TextValue.Strings(listOf(it)),
                            leftItem = ItemType.Icon(R.drawable.ic_chat_go, iconColor = ColorDesc.accentNormal),
                            rightSecondItem = ItemType.Icon(R.drawable.ic_call, iconColor = ColorDesc.accentNormal),
                            isClickable = true
                        )
                    }
                )
            }
            if (!email.isNullOrBlank()) {
                add(CellElement.TinySubhead(
                    key = ContactKeys.EmailKey,
                    firstText = TextValue.TextRes(R.string.shared_email),
                    secondText = TextValue.Strings(listOf(email)),
                    leftItem = ItemType.Icon(R.drawable.ic_contact_mail, iconColor = ColorDesc.accentNormal)
                ))
            }
            // The closing spacer is added even when no phone or email row was produced, so callers
            // must check for content first, as create does.
            add(
                SpacingElement()
            )
        }
    }
}
