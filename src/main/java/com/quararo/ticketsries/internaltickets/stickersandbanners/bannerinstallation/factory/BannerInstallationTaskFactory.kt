/*
 * Turns one BannerInstallationTaskUi into an ordered list of screen-constructor elements: optional
 * object and order-task rows, a parameters table, an optional description, optional photos, a
 * comments row, and a specialist card or placeholder. All rows are appended inside one apply
 * block, so the order of the add calls is the order on screen. isFromTicket and bannerOrderTaskId
 * decide which header rows appear. Keyed rows use BannerInstallationTaskKeys objects so they can
 * be matched by identity. Table labels are resolved to strings through resourceManager, while
 * headline and subhead labels are passed as resource ids.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation.factory

import android.net.Uri

import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.CardType
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.DividerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoSliderElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TableTextItemElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTaskUi
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.indicators.counter.CounterStyle
import com.fenritro.R

/**
 * isFromTicket is fixed per instance, so every list built by one factory has the same header
 * variant.
 */
class BannerInstallationTaskFactory(
    private val resourceManager: ResourceManager,
    private val isFromTicket: Boolean
) {

    /**
     * Builds a new list on each call and exposes it as a read-only List<Any>. The leading
     * SpacingElement is always the first element.
     */
    fun create(item: BannerInstallationTaskUi): List<Any> = mutableListOf<Any>().apply {
        add(SpacingElement())

        if (isFromTicket) {
            // Shows the object number formatted from objectId above a one-line description. The
            // row is clickable only when an order task exists. For example, bannerOrderTaskId of
            // null or 0 gives a non-clickable row.
            val objectDescription = CellElement.TinySubhead(
                key = BannerInstallationTaskKeys.ObjectDescription,
                firstText = TextValue.Text(
                    resourceManager.getString(
                        R.string.shared_object_number,
                        item.objectId
                    )
                ),
                secondText = TextValue.Text(item.objectDescription),
                textSecondMaxLines = 1,
                isClickable = item.bannerOrderTaskId.isNotNullOrZero()
            )

            add(objectDescription)
        }

        // This uses the same test as the clickability above, so the order-task row appears exactly
        // when the object row is clickable.
        if (item.bannerOrderTaskId.isNotNullOrZero()) {
            val bannerOrderTask = CellElement.Subhead(
                key = BannerInstallationTaskKeys.BannerOrderTask,
                firstText = TextValue.TextRes(R.string.banners_making_banner_ticket),
                rightFirstItem = ItemType.Icon(R.drawable.ic_chevron_right)
            )

            add(bannerOrderTask)
        }

        // Adds the closing gap only if at least one header row was added. If isFromTicket is false
        // and there is no order task, no extra spacing is added after the leading SpacingElement.
        if (isFromTicket || item.bannerOrderTaskId.isNotNullOrZero()) {
            add(SpacingElement())
        }

        add(
            CellElement.Headline(
                firstText = TextValue.TextRes(R.string.shared_params),)
        )

        // These table rows all share the Body/BodyBold style pair. Service type, both dates,
        // banner finding, keys finding and autotower are always added, in this order.
        val serviceType = TableTextItemElement(
            firstText = resourceManager.getString(R.string.stickers_and_banners_service_type),
            secondText = item.serviceType,
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )

        add(serviceType)

        // The cost row is added only when price is non-null, so the table can have one row fewer.
        item.price?.let {
            val price = TableTextItemElement(
                firstText = resourceManager.getString(R.string.shared_cost),
                secondText = it,
                firstTextStyleRes = R.style.Body,
                secondTextStyleRes = R.style.BodyBold
            )

            add(price)
        }

        val desiredDateAndTime = TableTextItemElement(
            firstText = resourceManager.getString(R.string.shared_desired_date),
            secondText = item.desiredDateAndTime,
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )

        add(desiredDateAndTime)

        val appointmentDateAndTime = TableTextItemElement(
            firstText = resourceManager.getString(R.string.shared_appointment_date),
            secondText = item.appointmentDateAndTime,
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )

        add(appointmentDateAndTime)

        val bannerFinding = TableTextItemElement(
            firstText = resourceManager.getString(R.string.banners_banner_finding),
            secondText = item.bannerFinding,
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )

        add(bannerFinding)

        val objectKeysFinding = TableTextItemElement(
            firstText = resourceManager.getString(R.string.banners_keys_finding),
            secondText = item.objectKeysFinding,
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )

        add(objectKeysFinding)

        val isNeedAutotower = TableTextItemElement(
            firstText = resourceManager.getString(R.string.banners_autotower),
            secondText = item.isNeedAutotower,
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )

        add(isNeedAutotower)

        // The divider and description are added only for a non-null, non-empty taskDescription.
        // The cell's own divider is turned off because DividerElement already separates it.
        if (item.taskDescription.isNotNullOrEmpty()) {
            add(DividerElement())
            add(
                CellElement.TinySubhead(
                    firstText = TextValue.TextRes(R.string.shared_task_description),
                    secondText = TextValue.Text(item.taskDescription),
                    rightFirstItem = ItemType.None,
                    dividerIsEnabled = false
                )
            )
        }

        add(SpacingElement())

        // The photos headline, slider and trailing spacing are skipped together when there are no
        // attachment links. Uri.parse builds a Uri from each string without validating it.
        if (item.attachmentsLinks.isNotEmpty()) {
            add(
                CellElement.Headline(
                    firstText = TextValue.TextRes(R.string.shared_photos),)
            )

            add(
                SquareBoxPhotoSliderElement(
                    key = BannerInstallationTaskKeys.Photos,
                    images = item.attachmentsLinks.map {
                        Uri.parse(it)
                    }
                )
            )

            add(SpacingElement())
        }

        // The comments row is always present. The counter is shown only for a non-null, non-zero
        // count. For example, a count of 0 shows no counter, and a count of 3 shows 3.
        val comments = CellElement.Subhead(
            key = BannerInstallationTaskKeys.Comments,
            firstText = TextValue.TextRes(R.string.shared_comments),
            leftItem = if (item.commentsCount.isNullOrZero()) {
                ItemType.None
            } else {
                ItemType.Counter(
                    number = item.commentsCount,
                    style = CounterStyle.Normal24NoBg
                )
            },
            rightFirstItem = ItemType.Icon(
                iconRes = R.drawable.ic_chevron_right
            )
        )

        add(comments)
        add(SpacingElement())

        // With a specialist, builds a people card in which a null id becomes 0 and null name,
        // position or avatar become empty strings. Without one, the run branch adds a headline
        // with a 40-size avatar placeholder.
        item.specialist?.let {
            add(
                PeopleCellElement(
                    id = it.id.orZero(),
                    text = it.fio ?: "",
                    position = it.position ?: "",
                    avatarUrl = it.avatar ?: "",
                    rightItemFirstType = RightItemType.CHEVRON,
                    cardType = CardType.SPECIALIST_CARD
                )
            )
        } ?: run {
            add(
                CellElement.Headline(
                    firstText = TextValue.TextRes(R.string.shared_no_specialist),
                    leftItem = ItemType.Avatar(
                        avatarParams = AvatarParams.x40()
                    ),)
            )
        }

        // The list ends with spacing_h instead of the default SpacingElement height.
        add(
            element = SpacingElement(
                dimenRes = R.dimen.spacing_h
            )
        )
    }

}
