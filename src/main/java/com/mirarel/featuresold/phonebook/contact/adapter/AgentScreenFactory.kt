/*
 * Turns an AgentUI into an ordered list of cell elements: a leading spacer, an avatar headline
 * with the agent's name, a contacts block, and an information section with city and agency rows.
 * Each piece is added only when its source text is present. The contacts block comes from a
 * private helper that supplies its own header and trailing spacer. The information header and the
 * rows under it use different emptiness checks, so they can disagree on whitespace-only values.
 */
package com.mirarel.featuresold.phonebook.contact.adapter

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.help.AvatarParams
import com.mirarel.R
import com.mirarel.featuresold.phonebook.contact.adapter.ContactKeys.EmailKey
import com.mirarel.featuresold.phonebook.contact.adapter.ContactKeys.PhoneKey
import com.mirarel.featuresold.phonebook.contact.agent.AgentUI

class AgentScreenFactory() {
    fun create(item: AgentUI): List<Any> = buildList {
        val spacing = SpacingElement()
        this.add(spacing)
        val name = item.name
        val agencyName = item.agencyName
        // A blank city becomes null here, and this value only decides the information header. The
        // city row below re-reads item.cityName.
        val cityName = item.cityName?.takeIf { it.isNotBlank() }

        if (name.isNullOrEmpty().not()) {
            // The name!! assertion depends on the isNullOrEmpty check just above. The avatar is
            // given no url and the name as fio.
            val headline = CellElement.Headline(
                firstText = TextValue.Strings(listOf(name!!)),
                leftItem = ItemType.Avatar(
                    avatarParams = AvatarParams.x40(url = null, fio = item.name)
                )
            )
            this.add(headline)
            this.add(SpacingElement())
        }


        // Contacts section is shown only when there is a phone or a non-blank email
        if (item.phones.isNullOrEmpty().not() || item.email.isNullOrBlank().not()) this.addAll(
            contactsBlock(
                item.phones,
                item.email
            )
        )

        // The header appears when either the city or the agency is non-blank. With city " " and no
        // agency there is no header, yet the city row below is still added, because " " is not
        // empty.
        if (cityName != null || agencyName.isNullOrBlank().not())
            add(
                CellElement.Headline(
                    firstText = TextValue.TextRes(R.string.create_object_information)
                )
            )

        item.cityName?.takeIf { it.isNotEmpty() }?.let { city ->
            val enterCityTitle = CellElement.TinySubhead(
                firstText = TextValue.TextRes(R.string.shared_city_simple),
                secondText = TextValue.Strings(listOf(city)),
                dividerIsEnabled = false
            )
            add(enterCityTitle)
        }
        // A whitespace-only agency name likewise gets a row even when it did not trigger the
        // header.
        agencyName?.takeIf { it.isNotEmpty() }?.let { agency ->
            val enterAgencyTitle = CellElement.TinySubhead(
                firstText = TextValue.TextRes(R.string.shared_agency),
                secondText = TextValue.Strings(listOf(agency)),
                dividerIsEnabled = false
            )
            add(enterAgencyTitle)
        }

    }

    /**
     * The contacts header is always first and the spacer always last, so create calls this only
     * when a phone or non-blank email exists.
     */
    private fun contactsBlock(phones: List<String>?, email: String?): List<Any> = buildList {
        add(
            CellElement.Headline(
                firstText = TextValue.TextRes(R.string.shared_contacts)
            )
        )
        // Each phone becomes one row keyed PhoneKey, with two accent icons on the right. All phone
        // rows share that key.
        phones?.takeIf { it.isNotEmpty() }?.let { phoneOrEmpty ->
            val phoneItems = phoneOrEmpty.map { phone ->
                CellElement.TinySubhead(
                    key = PhoneKey,
                    firstText = TextValue.TextRes(R.string.estate_stuff_phone),
                    secondText = TextValue.Strings(listOf(phone)),
                    rightFirstItem = ItemType.Icon(
                        iconRes = R.drawable.ic_chat_go,
                        iconColor = ColorDesc.accentNormal
                    ),
                    rightSecondItem = ItemType.Icon(
                        iconRes = R.drawable.ic_call,
                        iconColor = ColorDesc.accentNormal
                    ),
                )
            }
            addAll(phoneItems)
        }
        // The email row puts its icon on the left, unlike the phone rows, and is keyed EmailKey.
        email?.takeIf { it.isNotEmpty() }?.let { safeEmail ->
            add(
                CellElement.TinySubhead(
                    key = EmailKey,
                    firstText = TextValue.TextRes(R.string.shared_email),
                    secondText = TextValue.Strings(listOf(safeEmail)),
                    leftItem = ItemType.Icon(
                        iconRes = R.drawable.ic_contact_mail,
                        iconColor = ColorDesc.accentNormal
                    ),
                )
            )
        }
        this += (SpacingElement())
    }
}
