package com.veltario.uikit.message.mediabox

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.R

/**
 * Стили отображения
 */
sealed class MessageMediaBoxStyle private constructor(
    @StyleRes val resId: Int,
) {

    /**
     * Ширина картинки
     * @param context Глобальная информация об окружении приложения
     * @return Ширина картинки
     */
    abstract fun getWidth(context: Context): Int

    /**
     * Получить высоту content
     * @param context Глобальная информация об окружении приложения
     * @return Высота content
     */
    abstract fun getHeight(context: Context): Int

    /**
     * Отступ между фото
     * @param context Глобальная информация об окружении приложения
     * @return Отступ между фото
     */
    abstract fun getSpaceSize(context: Context): Int

    /**
     * Фича доступной ширины в родителе
     * @return Доступная ширина в родителе
     */
    abstract fun getParentWidth(): Int

    /**
     * Количество картинок в одном ряду
     * @return Количество картинок в одном ряду
     */
    abstract fun getSpanCount(): Int

    /**
     * Фиксированная высота
     * @property heightImage Высота картинки
     * @property containerWidth Доступная ширина в родителе
     * @property imageSpanCount Количество картинок в ряду
     * @property imageSpaceSize Отступ между фото
     */
    class MediaBoxFixedHeight(
        private val heightImage: Int,
        private val containerWidth: Int,
        private val imageSpanCount: Int,
        private val imageSpaceSize: Int
    ) : MessageMediaBoxStyle(R.style.MessageMediaBox_RadiusH) {
        /**
         * Context is unused; the width is the MATCH_PARENT layout flag, not a pixel size.
         */
        override fun getWidth(context: Context): Int {
            return ViewGroup.LayoutParams.MATCH_PARENT
        }

        override fun getHeight(context: Context): Int {
            return heightImage
        }

        override fun getSpaceSize(context: Context): Int {
            return imageSpaceSize
        }

        /**
         * Returned as passed; no spacing is subtracted here.
         */
        override fun getParentWidth(): Int {
            return containerWidth
        }

        override fun getSpanCount(): Int {
            return imageSpanCount
        }

        /**
         * Value equality over all four fields; resId is fixed for this class, so it is left out.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MediaBoxFixedHeight) return false

            return heightImage == other.heightImage &&
                    containerWidth == other.containerWidth &&
                    imageSpanCount == other.imageSpanCount &&
                    imageSpaceSize == other.imageSpaceSize
        }

        /**
         * Int hashCode is the value itself. For height 100, width 300, span 3, space 4:
         * ((100*31+300)*31+3)*31+4 = 3267497.
         */
        override fun hashCode(): Int {
            return ((heightImage.hashCode() * 31 + containerWidth.hashCode()) * 31 +
                    imageSpanCount.hashCode()) * 31 + imageSpaceSize.hashCode()
        }

        override fun toString(): String {
            return "MediaBoxFixedHeight(heightImage=$heightImage, containerWidth=$containerWidth, " +
                    "imageSpanCount=$imageSpanCount, imageSpaceSize=$imageSpaceSize)"
        }
    }

    /**
     * Кастомная ширина
     * @property containerWidth Доступная ширина в родителе
     * @property imageSpaceCount Количество картинок в ряду
     * @property imageSpanCount  Отступ между фото
     */
    class MediaBoxCustomWidth(
        private val containerWidth: Int,
        private val imageSpaceCount: Int,
        private val imageSpanCount: Int
    ) : MessageMediaBoxStyle(R.style.MessageMediaBox_RadiusH) {
        /**
         * Both sizes are layout flags, MATCH_PARENT and WRAP_CONTENT, inherited from
         * ViewGroup.LayoutParams, not pixels.
         */
        override fun getWidth(context: Context): Int {
            return RecyclerView.LayoutParams.MATCH_PARENT
        }

        override fun getHeight(context: Context): Int {
            return RecyclerView.LayoutParams.WRAP_CONTENT
        }

        /**
         * Spacing comes from imageSpanCount, the third constructor argument.
         */
        override fun getSpaceSize(context: Context): Int {
            return imageSpanCount
        }

        override fun getParentWidth(): Int {
            return containerWidth
        }

        /**
         * Images per row come from imageSpaceCount, the second constructor argument.
         */
        override fun getSpanCount(): Int {
            return imageSpaceCount
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MediaBoxCustomWidth) return false

            // Compares the same three fields that hashCode mixes, so equal styles always get equal
            // hashes.
            return containerWidth == other.containerWidth &&
                    imageSpaceCount == other.imageSpaceCount &&
                    imageSpanCount == other.imageSpanCount
        }

        override fun hashCode(): Int {
            return (containerWidth.hashCode() * 31 + imageSpaceCount.hashCode()) * 31 +
                    imageSpanCount.hashCode()
        }

        override fun toString(): String {
            return "MediaBoxCustomWidth(containerWidth=$containerWidth, imageSpaceCount=$imageSpaceCount, " +
                    "imageSpanCount=$imageSpanCount)"
        }
    }
}
