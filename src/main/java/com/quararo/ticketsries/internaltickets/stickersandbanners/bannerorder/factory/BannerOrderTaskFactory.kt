/*
 * Turns one banner order task model into the list of screen elements for the banner order screen,
 * in the order they are added. create walks the model top to bottom: an optional object header, a
 * parameters table, either the uploaded layout photo or an editable banner preview, a comments row
 * and a specialist row, with spacing elements between the sections. isFromTicket only decides
 * whether the object header appears. resourceManager resolves the labels that are passed as plain
 * strings. The object header, layout photo and comments row carry keys from BannerOrderTaskKeys,
 * which set them apart from the unkeyed elements.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder.factory

import android.net.Uri

import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.CardType
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.EditableBannerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TableTextItemElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskUi
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.indicators.counter.CounterStyle
import com.fenritro.R

class BannerOrderTaskFactory(
        private val resourceManager: ResourceManager,
        private val isFromTicket: Boolean
) {
    /**
     * Builds a new mutable list on every call and returns it as List<Any>, since the rows are
     * unrelated element types.
     */
    fun create(item: BannerOrderTaskUi): List<Any> = mutableListOf<Any>().apply {
        add(SpacingElement())
        // The object number and description header, with its own trailing spacer, is added only
        // when the factory was created with isFromTicket set.
        if (isFromTicket) {
            add(CellElement.TinySubhead(
                    key = BannerOrderTaskKeys.ObjectDescription,
                    firstText = TextValue.Text(resourceManager.getString(R.string.shared_object_number, item.objectId)),
                    secondText = TextValue.Text(item.objectDescription)
            ))
            add(SpacingElement())
        }

        // The section title passes a resource id for the view to resolve, whereas the table rows
        // below receive strings already resolved through resourceManager.
        add(
            CellElement.Headline(
                firstText = TextValue.TextRes(
                    R.string.shared_params
                ),)
        )

        // The service type row is fixed: both its label and its value come from resources, not
        // from the model.
        add(
                TableTextItemElement(
                        firstText = resourceManager.getString(R.string.stickers_and_banners_service_type),
                        secondText = resourceManager.getString(R.string.stickers_making_banner),
                        firstTextStyleRes = R.style.Body,
                        secondTextStyleRes = R.style.BodyBold
                )
        )

        // The cost row is skipped when commonPrice is null, so the table has six or seven rows.
        item.commonPrice?.let {
            add(
                TableTextItemElement(
                    firstText = resourceManager.getString(R.string.stickers_cost),
                    secondText = it,
                    firstTextStyleRes = R.style.Body,
                    secondTextStyleRes = R.style.BodyBold
                )
            )
        }

        // The remaining rows show model values as they are, each with a Body label and a BodyBold
        // value.
        add(
            TableTextItemElement(
                firstText = resourceManager.getString(R.string.stickers_total_count),
                secondText = item.totalCount,
                firstTextStyleRes = R.style.Body,
                secondTextStyleRes = R.style.BodyBold
            )
        )

        add(
            TableTextItemElement(
                firstText = resourceManager.getString(R.string.banners_size),
                secondText = item.bannerSize,
                firstTextStyleRes = R.style.Body,
                secondTextStyleRes = R.style.BodyBold
            )
        )

        add(
            TableTextItemElement(
                firstText = resourceManager.getString(R.string.banners_orientation),
                secondText = item.orientation,
                firstTextStyleRes = R.style.Body,
                secondTextStyleRes = R.style.BodyBold
            )
        )

        add(
            TableTextItemElement(
                firstText = resourceManager.getString(R.string.banners_banner_type),
                secondText = item.type,
                firstTextStyleRes = R.style.Body,
                secondTextStyleRes = R.style.BodyBold
            )
        )

        add(
            TableTextItemElement(
                firstText = resourceManager.getString(R.string.banners_banner_material),
                secondText = item.material,
                firstTextStyleRes = R.style.Body,
                secondTextStyleRes = R.style.BodyBold
            )
        )

        add(SpacingElement())
        // A non-empty attachmentLink selects the photo branch and an empty one selects the
        // editable preview, so exactly one of the two is added.
        val hasAttachment = item.attachmentLink.isNotEmpty()
        if (hasAttachment) {
            add(CellElement.Headline(firstText = TextValue.TextRes(R.string.banners_layout),))
            // The link goes through Uri.parse as is, and the BannerPhoto key identifies this
            // element among the others.
            add(
                SquareBoxPhotoElement(
                    key = BannerOrderTaskKeys.BannerPhoto,
                    uri = Uri.parse(item.attachmentLink),
                    backgroundColor = ColorDesc.bgContainer,
                )
            )
        } else {
            // The colours are optional: a null backgroundColor or textColor is passed on as null
            // instead of being wrapped in ColorDesc.Hex.
            add(
                element = EditableBannerElement(
                    primaryText = item.bannerText,
                    secondaryText = item.phoneNumber,
                    backgroundColor = item.backgroundColor?.let { ColorDesc.Hex(it) },
                    textColor = item.textColor?.let { ColorDesc.Hex(it) }
                )
            )
        }

        add(SpacingElement())
        // The right side shows a counter only when isNullOrZero is false: a commentsCount of 3
        // shows a counter of 3, while null or 0 shows nothing. The chevron icon is added in every
        // case.
        add(
            CellElement.Subhead(
                key = BannerOrderTaskKeys.Comments,
                firstText = TextValue.TextRes(R.string.shared_comments),
                rightFirstItem = if (item.commentsCount.isNullOrZero()) ItemType.None
                else ItemType.Counter(item.commentsCount, CounterStyle.Normal24NoBg),
                rightSecondItem = ItemType.Icon(iconRes = R.drawable.ic_chevron_right)
            )
        )

        add(SpacingElement())
        // When a specialist is present, a missing id falls back to zero through orZero, and a
        // missing avatar, name or position falls back to an empty string.
        if (item.specialist != null) {
            add(
                PeopleCellElement(
                    id = item.specialist?.id.orZero(),
                    avatarUrl = item.specialist?.avatar ?: "",
                    text = item.specialist?.fio ?: "",
                    position = item.specialist?.position ?: "",
                    rightItemFirstType = RightItemType.CHEVRON,
                    cardType = CardType.SPECIALIST_CARD,
                )
            )
        } else {
            // Without a specialist, a headline with the shared_no_specialist text and an
            // AvatarParams.x40() avatar takes the place of the people cell.
            add(
                CellElement.Headline(
                    firstText = TextValue.TextRes(R.string.shared_no_specialist),
                    leftItem = ItemType.Avatar(
                        avatarParams = AvatarParams.x40()
                    ),)
            )
        }
        // The list ends with a spacer sized by spacing_h, whereas the earlier spacers use the
        // default size.
        add(SpacingElement(dimenRes = R.dimen.spacing_h))
    }
}
