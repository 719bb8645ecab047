package com.core.models.data.objectsnearwithme

import com.core.models.data.coordinates.LatLng

sealed class ObjectsNearWithMe {

    object Disabled : ObjectsNearWithMe()

    object Loading : ObjectsNearWithMe()

    data class Enabled(
        val coordinates: LatLng,
        val radius: Float
    ) : ObjectsNearWithMe() {

        /**
         * Строит область (в виде эллипса) вокруг coordinates.
         *
         * Полуось эллипса по широте вдвое меньше полуоси по долготе.
         */
        fun buildArea(): List<LatLng> {
            // Example: radius 1000 gives a longitude semi-axis of 0.018 degrees and a latitude
            // semi-axis of 0.009.
            val areaSize = radius * AREA_MULTIPLIER
            val latLngs = mutableListOf<LatLng>()
            // The inclusive range gives 37 points, and the last repeats the first angle, closing
            // the ring.
            for (i in 0..AREA_POLYGONS_COUNT) {
                val theta = 2.0 * Math.PI * i / AREA_POLYGONS_COUNT
                val x = (areaSize) * Math.cos(theta) // longitude.
                val y = (areaSize / 2) * Math.sin(theta) // latitude.
                val wySF = coordinates.latitude + y.toFloat()
                val wxSF = coordinates.longitude + x.toFloat()
                // This shadows the outer coordinates, but the centre used on each iteration is
                // unchanged.
                val coordinates = LatLng(latitude = wySF, longitude = wxSF)
                latLngs.add(coordinates)
            }
            return latLngs.toList()
        }
    }

    private companion object {

        /**
         * Множитель радиуса для размера области.
         */
        private const val AREA_MULTIPLIER = 0.0000180f

        /**
         * Количество точек, которое мы используем для построения круга на экране.
         */
        private const val AREA_POLYGONS_COUNT = 36

    }
}
