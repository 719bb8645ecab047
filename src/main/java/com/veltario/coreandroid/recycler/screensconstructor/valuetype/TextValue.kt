package com.veltario.coreandroid.recycler.screensconstructor.valuetype

import android.content.Context

import com.core.models.mnemonics.Mnemonic
import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.string.empty
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.TextCustomCreator

/**
 * Класс, хранящий в себе текстовое значение.
 * Может быть в виде [Value], [ValueSpace], [Strings], [TextRes], [Text], [Count], [SpecialCount],
 * [Custom] с значением нужного типа.
 */
sealed class TextValue {

    /**
     * Список значений Mnemonic.
     */
    data class Value(val values: List<Mnemonic>?) : TextValue()

    /**
     * Любой произвольный тип Mnemonic с контекста Space.
     */
    data class ValueSpace(val values: List<SpaceMnemonic>?) : TextValue()

    /**
     * Строковый тип(или строки).
     */
    data class Strings(val values: List<String>?) : TextValue()

    /**
     * Показывает "выбран 1 элемент" со строкой [R.string.shared_selected_item].
     */
    data class Count(val count: Int) : TextValue()

    /**
     * Произвольная фраза и кол-во каких-то предметов.
     * Пример: "Выбрано 3 этажа".
     */
    class SpecialCount(var textRes: Int, var count: Int): TextValue() {
        /**
         * Equality is by textRes and count, not identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpecialCount) return false

            if (textRes != other.textRes) return false
            if (count != other.count) return false

            return true
        }

        /**
         * Built from the same two fields as equals; since both are var, changing them after the
         * instance is put in a hash-based collection breaks lookup.
         */
        override fun hashCode(): Int {
            var result = textRes.hashCode()
            result = 31 * result + count.hashCode()
            return result
        }

        override fun toString() = "SpecialCount(textRes=$textRes, count=$count)"
    }

    /**
     * Просто ссылка на R.string
     */
    data class TextRes(val textRes: Int?) : TextValue()

    /**
     * Просто текст.
     */
    data class Text(val text: CharSequence?) : TextValue()

    /**
     * Кастомный создатель.
     */
    class Custom(val creator: TextCustomCreator) : TextValue() {
        /**
         * Two Custom values are equal exactly when their creators are equal, so equality follows
         * TextCustomCreator's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Custom) return false
            if (creator != other.creator) return false
            return true
        }

        /**
         * Uses only the creator, matching equals.
         */
        override fun hashCode(): Int = creator.hashCode()

        override fun toString() = "Custom(creator=$creator)"
    }

    /**
     * Получение текста на основании имеющихся данных в [TextValue].
     * @param context контекст, в том числе передаваемый в [TextCustomCreator] через [TextValue.Custom]
     */
    fun getText(context: Context): CharSequence {
        // Exhaustive over the sealed subclasses, so a new subclass needs a branch here. Null or
        // empty input and a zero count give an empty string rather than "0"; list items are joined
        // with ", ", e.g. Strings(listOf("a", "b")) gives "a, b". A TextRes of null or 0 is
        // treated as no resource.
        return when (this) {
            is Custom -> creator.create(context)
            is Count -> if (count != 0) context.getString(R.string.shared_selected_item, count.toString()) else String.empty()
            is SpecialCount -> if (count != 0) context.getString(textRes, count.toString()) else String.empty()
            is Value -> if (!values.isNullOrEmpty()) values.joinToString(", ") { context.getString(it.stringRes) } else String.empty()
            is ValueSpace -> if (!values.isNullOrEmpty()) values.joinToString(", ") { context.getString(it.res) } else String.empty()
            is Strings -> if (!values.isNullOrEmpty()) values.joinToString(", ") else String.empty()
            is TextRes -> if (textRes.isNullOrZero()) String.empty() else context.getString(textRes!!)
            is Text -> if (text.isNullOrEmpty()) String.empty() else text
        }
    }
}
