/*
 * Binds a LinearLayout-rooted screen that holds an alert, a FrameLayout, a loader, a RecyclerView,
 * a save button and a top bar. bind resolves these six ids in declaration order and passes them,
 * with the cast root, to the private constructor, which only stores them. A lookup failure is
 * never returned as null: the first missing view aborts bind with a NullPointerException that
 * carries its resource name.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentOnlineContractSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LoaderView progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final TopBarView topBar;

  private FragmentOnlineContractSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AlertView alert, @NonNull FrameLayout content, @NonNull LoaderView progress,
      @NonNull RecyclerView recycler, @NonNull ButtonView saveButton, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.content = content;
    this.progress = progress;
    this.recycler = recycler;
    this.saveButton = saveButton;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentOnlineContractSectionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Breaking out of the labeled block keeps its last value, which
    // the code after the block uses for the error message.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      LoaderView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after every child was found. A root of another
      // type that has all six children fails with ClassCastException rather than the missing-view
      // message.
      return new FragmentOnlineContractSectionBinding((LinearLayout) rootView, alert, content,
          progress, recycler, saveButton, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
