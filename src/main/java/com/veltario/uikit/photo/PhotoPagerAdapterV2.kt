/*
 * Feeds a ViewPager one inflated slide per PhotoItem, loading each image through Glide into a
 * custom target that swaps the image's background and toggles the loader across load start,
 * success and failure. submitPhotos replaces the list, and since every page reports POSITION_NONE,
 * all pages are rebuilt. The long-click listener is captured when a slide is built, while the
 * click listener is read at click time.
 */
package com.veltario.uikit.photo

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.core.stuffs.android.view.inflate
import com.core.stuffs.android.view.setMonkeyOnClickListener
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.R
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.loader.LoaderView

class PhotoPagerAdapterV2 : PagerAdapter() {

  var onItemClickListener: OnItemClickListener? = null
  private var onItemLongClickListener: View.OnLongClickListener? = null

  private var photoItems: List<PhotoItem> = emptyList()

  fun setOnItemLongClickListener(onItemLongClickListener: View.OnLongClickListener?) {
    this.onItemLongClickListener = onItemLongClickListener
  }

  override fun getCount(): Int {
    return photoItems.size
  }

  override fun getItemPosition(`object`: Any): Int {
    // Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page instead
    // of keeping existing ones.
    return POSITION_NONE
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val layout = container.inflate(R.layout.item_photo_slider, false)
    val item = photoItems[position]
    onItemLongClickListener?.let(layout::setOnLongClickListener)
    layout.setMonkeyOnClickListener {
      onItemClickListener?.onClick(position)
    }
    val imageView = layout.findViewById<ImageView>(R.id.photoSliderImageView)
    val commentView = layout.findViewById<TextView>(R.id.photoSliderComment)
    val loader = layout.findViewById<LoaderView>(R.id.photoSliderLoader)
    val target = object : DrawableImageViewTarget(imageView) {
      override fun onLoadStarted(placeholder: Drawable?) {
        // Passes null so Glide's placeholder is ignored; the item's loading background and the
        // loader view serve instead.
        super.onLoadStarted(null)
        clearImage(imageView)
        imageView.background = item.getLoadingBackground(imageView.context)
        loader.setVisible()
      }

      override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        imageView.background = item.getLoadedBackground(imageView.context)
        loader.setGone()
      }

      override fun onLoadFailed(errorDrawable: Drawable?) {
        // Ignores Glide's error drawable and shows the bundled placeholder logo stretched to fill
        // the view.
        super.onLoadFailed(null)
        setPlaceholderImage(imageView)
        loader.setGone()
      }
    }.clearOnDetach()
    container.context.let { context ->
      VeltarioGlide.with(context)
        .load(item.url)
        .apply(item.type.getOptions())
        .into(target)
    }
    commentView.text = item.comment
    // The pager expects instantiateItem to add the view itself; the returned view is the key
    // matched in isViewFromObject.
    container.addView(layout)
    return layout
  }

  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    container.removeView(`object` as View)
  }

  override fun isViewFromObject(view: View, `object`: Any): Boolean {
    return `object` == view
  }

  fun submitPhotos(photos: List<PhotoItem>) {
    photoItems = photos
    notifyDataSetChanged()
  }

  internal fun setPlaceholderImage(imageView: ImageView) {
    imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context,
      R.drawable.bg_placeholder_logo))
    imageView.scaleType = ImageView.ScaleType.FIT_XY
  }

  internal fun clearImage(imageView: ImageView) {
    imageView.setImageDrawable(null)
    // Resets the scale because a prior failure may have left FIT_XY from the placeholder.
    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
  }

  fun interface OnItemClickListener {
    fun onClick(position: Int)
  }
}
