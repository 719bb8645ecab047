/*
 * Builds the ordered list of screen-constructor elements for a sticker request screen from one
 * StickerTaskUi. The list order is the on-screen order, top to bottom. The isFromTicket flag given
 * at construction adds an object header at the top. The rest is the parameters table, then
 * optional task description, layout preview and districts blocks, then the comments row and the
 * specialist card. Elements that need to be told apart later get keys from StickerTaskKeys.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.factory

import android.net.Uri
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.CardType
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.DividerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TableTextItemElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.StickerTaskUi
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.indicators.counter.CounterStyle
import com.fenritro.R

/**
 * Фабрика конструирования экрана заявки "Наклейки"
 *
 * @property resourceManager Ресурсы приложения
 * @property isFromTicket Признак открытия экрана заявки из другой заявки
 */
class StickerTaskFactory(
    private val resourceManager: ResourceManager,
    private val isFromTicket: Boolean
) {

    /**
     * Returns a fresh mutable list on every call and keeps nothing between calls. Optional blocks
     * are skipped whole rather than shown with empty values.
     */
    fun create(item: StickerTaskUi): List<Any> {
        // The list opens with a spacer, so the first visible block is offset from the top edge
        // whether or not the object header is added.
        val list = mutableListOf<Any>(SpacingElement())

        // Если экран открыт из заявки
        if (isFromTicket) {
            // This header carries the ObjectDescription key. Its first line is the object number
            // formatted into a string resource, and the description is capped at one line.
            list += CellElement.TinySubhead(
                key = StickerTaskKeys.ObjectDescription,
                firstText = TextValue.Text(
                    text = resourceManager.getString(R.string.shared_object_number, item.objectId)
                ),
                secondText = TextValue.Text(
                    text = item.objectDescription
                ),
                textSecondMaxLines = 1
            )
            // Separates the object header from the parameters headline that follows.
            list += SpacingElement()
        }

        //region Постоянная часть отображения

        // Заголовок параметров
        list += CellElement.Headline(
            firstText = TextValue.TextRes(
                textRes = R.string.shared_params
            ),
            isClickable = false
        )

        // Заявка на наклейки
        // Параметры заявки на наклейки

        val bodyStyle = R.style.Body
        // Every table row below uses bodyStyle for its label and bodyBoldStyle for its value.
        val bodyBoldStyle = R.style.BodyBold

        // The service type row is always added, with no emptiness check.
        list += TableTextItemElement(
            firstText = resourceManager.getString(R.string.stickers_and_banners_service_type),
            secondText = item.serviceType,
            firstTextStyleRes = bodyStyle,
            secondTextStyleRes = bodyBoldStyle
        )
        // Each optional row follows the same pattern: it is added only when isNotNullOrEmpty
        // accepts the value. orEmpty then turns a nullable String into a non-null one for the
        // element.
        if (item.price.isNotNullOrEmpty()) {
            list += TableTextItemElement(
                firstText = resourceManager.getString(R.string.stickers_cost),
                secondText = item.price.orEmpty(),
                firstTextStyleRes = bodyStyle,
                secondTextStyleRes = bodyBoldStyle
            )
        }
        // The subsidy row follows the same check-then-orEmpty pattern as the price row.
        if (item.subsidySum.isNotNullOrEmpty()) {
            list += TableTextItemElement(
                firstText = resourceManager.getString(R.string.stickers_company_subsidy),
                secondText = item.subsidySum.orEmpty(),
                firstTextStyleRes = bodyStyle,
                secondTextStyleRes = bodyBoldStyle
            )
        }
        // The total count row is always added, so it sits between the optional subsidy and date
        // rows.
        list += TableTextItemElement(
            firstText = resourceManager.getString(R.string.stickers_total_count),
            secondText = item.totalStickerCount,
            firstTextStyleRes = bodyStyle,
            secondTextStyleRes = bodyBoldStyle
        )
        // The date, advertisement type and production option rows are each added or skipped on
        // their own.
        if (item.stickingDate.isNotNullOrEmpty()) {
            list += TableTextItemElement(
                firstText = resourceManager.getString(R.string.stickers_posting_date),
                secondText = item.stickingDate.orEmpty(),
                firstTextStyleRes = bodyStyle,
                secondTextStyleRes = bodyBoldStyle
            )
        }
        if (item.declarationType.isNotNullOrEmpty()) {
            list += TableTextItemElement(
                firstText = resourceManager.getString(R.string.stickers_ads_type),
                secondText = item.declarationType.orEmpty(),
                firstTextStyleRes = bodyStyle,
                secondTextStyleRes = bodyBoldStyle
            )
        }
        if (item.productionOption.isNotNullOrEmpty()) {
            list += TableTextItemElement(
                firstText = resourceManager.getString(R.string.stickers_create_options),
                secondText = item.productionOption.orEmpty(),
                firstTextStyleRes = bodyStyle,
                secondTextStyleRes = bodyBoldStyle
            )
        }
        // The print format row is always the last table row.
        list += TableTextItemElement(
            firstText = resourceManager.getString(R.string.stickers_format_ads),
            secondText = item.printFormat,
            firstTextStyleRes = bodyStyle,
            secondTextStyleRes = bodyBoldStyle
        )

        // Описание задачи
        if (item.taskDescription.isNotNullOrEmpty()) {
            // Описание задачи
            list += DividerElement()
            // The divider above this subhead sets the description apart from the table. The
            // subhead's own divider is turned off so no line appears under it.
            list += CellElement.TinySubhead(
                firstText = TextValue.TextRes(
                    textRes = R.string.shared_task_description
                ),
                secondText = TextValue.Text(
                    text = item.taskDescription
                ),
                dividerIsEnabled = false
            )
        }

        // This spacer is added whether or not the description block was added.
        list += SpacingElement()

        // Макет наклеек
        if (item.layoutLink.isNotNullOrEmpty()) {
            list += CellElement.Headline(
                firstText = TextValue.TextRes(
                    textRes = R.string.stickers_template_ads
                ),
                isClickable = false
            )
            // Uses the StickingLayout key. The layout link string is parsed into a Uri for the
            // square photo box.
            list += SquareBoxPhotoElement(
                key = StickerTaskKeys.StickingLayout,
                uri = Uri.parse(item.layoutLink),
                backgroundColor = ColorDesc.bgContainer,
                paddingEnd = R.dimen.spacing_h
            )
            list += SpacingElement()
        }

        // Районы наклейки
        if (!item.districts.isNullOrEmpty()) {
            // For 5 districts, the headline gets a button reading "5" and only the first 3 names
            // are listed. For 2 districts there is no button and 2 rows are listed, with a divider
            // under the first row only. The DistrictsTitle key lets the headline be identified.
            list += CellElement.Headline(
                key = StickerTaskKeys.DistrictsTitle,
                firstText = TextValue.TextRes(
                    textRes = R.string.stickers_sticking_district
                ),
                // The button opens all the districts (the presenter's onCellRightItemSecondClick).
                rightSecondItem = if (item.districts?.size.orZero() > 3) {
                    // The button shows the full district count, not the number hidden.
                    ItemType.Button(buttonText = item.districts?.size.orZero().toString())
                } else {
                    ItemType.None
                },
                isClickable = false
            )
            // Показываются только первые три района
            item.districts?.take(3)?.let { shownDistricts ->
                shownDistricts.forEachIndexed { index, district ->
                    list += CellElement.Subhead(
                        firstText = TextValue.Text(
                            text = district.name
                        ),
                        isClickable = false,
                        dividerIsEnabled = index != shownDistricts.lastIndex
                    )
                }
            }
            // Closes the districts block and is skipped along with it when there are no districts.
            list += SpacingElement()
        }

        // Комментарии
        list += CellElement.Subhead(
            key = StickerTaskKeys.Comments,
            firstText = TextValue.TextRes(
                textRes = R.string.shared_comments
            ),)

        // The comments row above, keyed Comments, is always added, even when other optional data
        // is missing.
        list += SpacingElement()

        // Специалист
        if (item.specialist != null) {
            // Any missing specialist field falls back to 0 or an empty string. The chevron and
            // SPECIALIST_CARD type mark the row as a specialist card.
            list += PeopleCellElement(
                id = item.specialist?.id.orZero(),
                text = item.specialist?.fio.orEmpty(),
                avatarUrl = item.specialist?.avatar.orEmpty(),
                position = item.specialist?.position.orEmpty(),
                rightItemSecondType = RightItemType.CHEVRON,
                cardType = CardType.SPECIALIST_CARD
            )
        } else {
            // When there is no specialist, this placeholder headline with a 40-size avatar slot
            // takes the card's place and cannot be clicked.
            list += CellElement.Headline(
                firstText = TextValue.TextRes(
                    textRes = R.string.shared_no_specialist
                ),
                leftItem = ItemType.Avatar(
                    avatarParams = AvatarParams.x40()
                ),
                isClickable = false
            )
        }

        // The final spacer uses the spacing_h dimension as the bottom inset of the list.
        list += SpacingElement(dimenRes = R.dimen.spacing_h)
        //endregion
        return list
    }

    companion object
}
