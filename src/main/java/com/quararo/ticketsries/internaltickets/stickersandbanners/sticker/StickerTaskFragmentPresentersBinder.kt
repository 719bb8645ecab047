/*
 * Declares the fragment's only presenter field to the MVP library: a LOCAL presenter with no tag,
 * created through the fragment's providePresenter and written back into its presenter property.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

public class `StickerTaskFragment$$PresentersBinder` : PresenterBinder<StickerTaskFragment>() {
  public override fun getPresenterFields(): MutableList<PresenterField<StickerTaskFragment>> =
      ArrayList<PresenterField<StickerTaskFragment>>().apply {
    add(presenterBinder())
  }

  public inner class presenterBinder :
      PresenterField<StickerTaskFragment>(
    "presenter",
        PresenterType.LOCAL,
        null,
        StickerTaskPresenter::class.java
    ) {
    public override fun bind(target: StickerTaskFragment, presenter: MvpPresenter<*>): Unit {
      // The cast holds because providePresenter takes a StickerTaskPresenter from the fragment's
      // scope.
      target.presenter = presenter as StickerTaskPresenter
    }

    public override fun providePresenter(delegated: StickerTaskFragment): MvpPresenter<*> =
        delegated.providePresenter()
  }
}
