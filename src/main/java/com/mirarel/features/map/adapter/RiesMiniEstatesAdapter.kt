/*
 * Builds the slider adapter for the map search page. An anonymous delegates manager sends each
 * EstateObjectMiniPreview to one of four card delegates and reports every bind through an optional
 * callback. RiesMiniEstatesDiffItemCallback decides how list updates are compared.
 */
package com.mirarel.features.map.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.data.slider.CottageVillageSliderCardListener
import com.core.models.data.slider.EstateSliderCardListener
import com.core.models.data.slider.NewComplexSliderCardListener
import com.core.models.data.slider.ObjectSliderCardListener
import com.core.stuffs.android.recycler.AdapterDelegatesManager
import com.veltario.objectsui.miniestate.adapter.MiniEstatesAdapter
import com.veltario.objectsuiries.slider.delegate.MiniCottageVillageDelegate
import com.veltario.objectsuiries.slider.delegate.MiniEstateDelegate
import com.veltario.objectsuiries.slider.delegate.MiniNewComplexDelegate
import com.veltario.objectsuiries.slider.delegate.MiniObjectDelegate

/**
 * Адаптер для слайдера объектов на странице "Поиск на карте".
 */
internal class RiesMiniEstatesAdapter(
    estateListener: EstateSliderCardListener,
    newComplexListener: NewComplexSliderCardListener?,
    cottageVillageListener: CottageVillageSliderCardListener?,
    objectListener: ObjectSliderCardListener?,
    onBind: ((Int, Int) -> Unit)?,
) : MiniEstatesAdapter(
    delegatesManager = object : AdapterDelegatesManager<List<EstateObjectMiniPreview>>() {
        /**
         * The four delegates are registered in this order, and each gets its own listener; three
         * of these listeners may be null.
         */
        init {
            addDelegate(MiniEstateDelegate(estateListener))
            addDelegate(MiniNewComplexDelegate(newComplexListener))
            addDelegate(MiniCottageVillageDelegate(cottageVillageListener))
            addDelegate(MiniObjectDelegate(objectListener))
        }

        // Сообщает о привязке элемента: позиция и общее количество элементов
        override fun onBindViewHolder(
            items: List<EstateObjectMiniPreview>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any?>?,
        ) {
            // The delegate binds the holder first, so onBind runs only after the card has its
            // data.
            super.onBindViewHolder(items, position, holder, payloads)
            // For example, binding position 2 of a five-item list calls onBind(2, 5); if onBind is
            // null, the call is skipped.
            onBind?.invoke(position, items.size)
        }
    },
) {

    override fun getDiffItemCallback() = diffItemCallback

    // One callback instance is created per adapter and is returned on every getDiffItemCallback
    // call.
    private val diffItemCallback: DiffUtil.ItemCallback<EstateObjectMiniPreview> = RiesMiniEstatesDiffItemCallback()
}
