package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts.adapter

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoDelegate

/**
 * The layouts catalog: square photo tiles, page by page, with PaginationAdapter's page loader and
 * page error rows; tile clicks go to the listener.
 */
class SquareBoxPhotoAdapter(listener: SquareBoxPhotoDelegate.Listener?) : PaginationAdapter(
    SquareBoxPhotoDelegate(listener)
)
