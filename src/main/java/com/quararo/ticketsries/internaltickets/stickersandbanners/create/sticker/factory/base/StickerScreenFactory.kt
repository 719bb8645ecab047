/*
 * Maps each screen key of the sticker creation form to a ready UI element, reading field values
 * from params.state and error flags from params.fieldsWithError. Labels come from string
 * resources, and formatted text goes through params.resourceManager. Most keys become a subhead
 * cell, a text field, a switch or a plain text row. Values are read each time createFromKey runs,
 * so the element reflects the state as it is at that moment. A key with no branch of its own gets
 * a default spacing element instead of an error.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base

import android.net.Uri
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.FieldTypes
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.image.square.SquareBoxState
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.toSquareBoxState

internal class StickerScreenFactory(private val params: StickerFactoryParams) : ScreenElementFactory {

    /**
     * with(params.state) lets the branches name state properties such as serviceType or districts
     * without a prefix; params itself is used for errors, resources and options.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement = with(params.state) {
        when (key) {
            // Most selectable cells share the same pattern: the key is in error when it appears in
            // params.fieldsWithError, and isDisabled is fixed to false.
            StickerKeys.ServiceType -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.stickers_and_banners_service_type),
                secondText = TextValue.TextRes(serviceType.res),
                isError = key in params.fieldsWithError,
                isDisabled = false,
            )

            // printFormat is nullable, so TextRes may receive a null resource when no format has
            // been chosen yet.
            StickerKeys.PrintFormat -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.stickers_format_ads),
                secondText = TextValue.TextRes(printFormat?.res),
                isError = key in params.fieldsWithError,
                isDisabled = false,
            )

            StickerKeys.StickingDateTitle -> TextElement(
                key = key,
                textRes = R.string.stickers_posting_date,
                textStyleRes = R.style.Subhead,
                bgColor = ColorDesc.bgContainer,
            )

            // The two inner fields carry their own keys, StickingDateStart and StickingDateEnd, so
            // errors are looked up per inner key rather than for StickingDate. Both render their
            // date with the day.month.year pattern and are not editable as typed text.
            StickerKeys.StickingDate -> PairTextFieldsElement(
                key = key,
                firstTextFieldElement = TextFieldElement(
                    key = StickerKeys.StickingDateStart,
                    inputType = InputType.TEXT,
                    text = stickingStartDate?.convertBySDF("dd.MM.yyyy"),
                    hintRes = R.string.shared_start,
                    isError = StickerKeys.StickingDateStart in params.fieldsWithError,
                    textFieldItem = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal),
                    isEditable = false,
                ),
                secondTextFieldElement = TextFieldElement(
                    key = StickerKeys.StickingDateEnd,
                    inputType = InputType.TEXT,
                    text = stickingEndDate?.convertBySDF("dd.MM.yyyy"),
                    hintRes = R.string.shared_end,
                    isError = StickerKeys.StickingDateEnd in params.fieldsWithError,
                    textFieldItem = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal),
                    isEditable = false,
                ),
                fieldTypes = FieldTypes.DATE_OR_TIME,
            )

            // Shows the isAnyDistrict flag as a switch; it has no error state.
            StickerKeys.AnyStickingDistrict -> SwitcherCellElement(
                key = key,
                isChecked = isAnyDistrict,
                titleText = params.resourceManager.getString(R.string.stickers_any_area_posting),
            )

            // An empty district list yields null text; a non-empty list is shown as a count rather
            // than as names.
            StickerKeys.District -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_district),
                secondText = TextValue.Text(
                    districts.takeIf { it.isNotEmpty() }?.let {
                        // For example, three selected districts pass 3 into the
                        // shared_selected_item format.
                        params.resourceManager.getString(R.string.shared_selected_item, it.size)
                    }
                ),
                isError = key in params.fieldsWithError,
                isDisabled = false,
            )

            // A count that isNullOrZero reports on becomes null text, so the field stays empty and
            // shows its hint instead of a literal 0.
            StickerKeys.TotalStickersCountTF -> TextFieldElement(
                key = key,
                text = totalStickersCount.takeIf { !it.isNullOrZero() }?.toString(),
                hintRes = R.string.stickers_ads_count,
                isError = key in params.fieldsWithError,
                topPadding = R.dimen.spacing_h,
            )

            // Read-only cell for the same count as TotalStickersCountTF: it has no error flag, no
            // right item and is not clickable. It passes totalStickersCount unfiltered into the
            // format string.
            StickerKeys.TotalStickersCountCell -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.stickers_ads_count),
                secondText = TextValue.Text(
                    params.resourceManager.getString(
                        R.string.stickers_total_stickers_count,
                        totalStickersCount,
                    )
                ),
                rightSecondItem = ItemType.None,
                isClickable = false,
            )

            // Shows the hasCompanySubsidy flag as a switch.
            StickerKeys.CompanySubsidy -> SwitcherCellElement(
                key = key,
                isChecked = hasCompanySubsidy,
                titleText = params.resourceManager.getString(R.string.stickers_company_subsidy),
            )

            // The hint is built at runtime so it can include params.options.currencySymbol; the
            // text is null when subsidy or its sum is null.
            StickerKeys.SubsidySum -> TextFieldElement(
                key = key,
                inputType = InputType.PRICE,
                text = subsidy?.sum?.toString(),
                hintText = params.resourceManager.getString(
                    R.string.stickers_and_banners_subsidy_sum,
                    params.options.currencySymbol,
                ),
                isError = key in params.fieldsWithError,
                topPadding = R.dimen.spacing_h,
            )

            // Both subsidy and its reason may be null, which leaves TextRes with a null resource.
            StickerKeys.SubsidyReason -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_reason),
                secondText = TextValue.TextRes(subsidy?.reason?.res),
                isError = key in params.fieldsWithError,
                isDisabled = false,
            )

            // Unlike the neighbouring cells, this one shows declarationType.name as plain text
            // instead of a string resource.
            StickerKeys.DeclarationType -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.stickers_ads_type),
                secondText = TextValue.Text(declarationType?.name),
                isError = key in params.fieldsWithError,
                isDisabled = false,
            )

            StickerKeys.ProductionOption -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.stickers_create_options),
                secondText = TextValue.TextRes(productionOption?.res),
                isError = key in params.fieldsWithError,
                isDisabled = false,
            )

            // The right button label depends on whether a layout file is already present locally.
            StickerKeys.StickingLayoutTitle -> CellElement.Headline(
                key = key,
                firstText = TextValue.TextRes(R.string.stickers_template_ads),
                isDisabled = false,
                rightSecondItem = ItemType.Button(
                    buttonRes = if (layoutItem?.localLink.isNullOrEmpty()) {
                        // Chosen when layoutItem is null or its localLink is null or empty.
                        R.string.shared_upload
                    } else {
                        // Chosen once localLink holds a non-empty value.
                        R.string.shared_reload
                    }
                ),
                isClickable = false,
            )

            // Errors for this key are shown by switching the text style to Body_Error, since
            // TextElement gets no isError flag here.
            StickerKeys.StickingLayoutHint -> TextElement(
                key = key,
                textRes = R.string.stickers_no_more_than_one_layout,
                textStyleRes = if (key in params.fieldsWithError) R.style.Body_Error else R.style.Body_Secondary,
                paddingTop = R.dimen.spacing_empty,
                paddingBottom = R.dimen.offset_12,
                bgColor = ColorDesc.bgContainer,
            )

            // The preview is built from layoutItem.localLink. When layoutItem or its state is
            // null, the box falls back to SquareBoxState.USUAL.
            StickerKeys.StickingLayout -> SquareBoxPhotoElement(
                key = key,
                uri = Uri.parse(layoutItem?.localLink),
                backgroundColor = ColorDesc.bgContainer,
                paddingStart = R.dimen.spacing_h,
                paddingEnd = R.dimen.spacing_xm,
                currentState = layoutItem?.state?.toSquareBoxState() ?: SquareBoxState.USUAL,
            )

            // Built without a key, only with a fixed height.
            StickerKeys.BigSpacing -> SpacingElement(dimenRes = R.dimen.item_height_xxh)

            // A multi-line field for taskDescription. It takes no error flag, so an entry in
            // fieldsWithError for this key changes nothing.
            StickerKeys.TaskDescription -> TextFieldElement(
                key = key,
                text = taskDescription,
                hintText = params.resourceManager.getString(R.string.shared_task_description),
                inputType = InputType.TEXT_MULTI_LINE,
                topPadding = R.dimen.spacing_h,
            )

            else -> SpacingElement()
        }
    }
}
