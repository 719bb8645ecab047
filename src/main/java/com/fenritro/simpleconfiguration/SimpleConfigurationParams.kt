package com.fenritro.simpleconfiguration

import android.os.Parcelable

import com.fenritro.selector.simpleselector.SimpleSelectorItem

/**
 * The runtime type of these params decides the configuration class in
 * SimpleConfigurationClassMapper. Being Parcelable lets them be stored in a Bundle.
 */
interface SimpleConfigurationParams : Parcelable {
    /**
     * Реплей с этим именем пушит экран селектора
     * в качестве события для аналитики
     */
    val onQueryChangedEventName: String?
    /**
     * Изначально выбранное значение. По нему позиционируется на экране,
     * на нем показывается галочка с выбором. Но не нужно его использовать в ответе!
     * Если понадобится возвращать значение, то лучше тут при создании параметров иницилиализировать
     * переменную и возвращать её в [sendResult]
     */
    val selectedValue: SimpleSelectorItem?
}
