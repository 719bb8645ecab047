/*
 * Binds a LinearLayout root to an alert, a RecyclerView, a button and a top bar, each found by id
 * once in bind. Instances exist only through bind, which throws on the first missing child, so
 * every public field is non-null.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentSendChatBotBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final ButtonView send;

  @NonNull
  public final TopBarView topBar;

  private FragmentSendChatBotBinding(@NonNull LinearLayout rootView, @NonNull AlertView alert,
      @NonNull RecyclerView content, @NonNull ButtonView send, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.content = content;
    this.send = send;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentSendChatBotBinding bind(@NonNull View view) {
    int id;
    // Lookups run alert, content, send, topBar; if content is missing, send and topBar are skipped
    // and id still holds R.id.content when control leaves the block.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(view, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.send;
      ButtonView send = ViewBindings.findChildViewById(view, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(view, id);
      if (topBar == null) {
        break missingId;
      }

      // Casting the root passed in means bind accepts only a LinearLayout; the cast fails
      // otherwise even when all four children exist.
      return new FragmentSendChatBotBinding((LinearLayout) view, alert, content, send, topBar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
