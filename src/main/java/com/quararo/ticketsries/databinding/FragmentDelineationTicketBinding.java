/*
 * Binds the delineation ticket screen by looking up its eleven required child views once and
 * keeping them in final fields. The bind method searches the inflated root for each ID in order,
 * and the first miss moves control to a shared error path that throws with that view's resource
 * name. When every lookup succeeds, the root is cast to LinearLayout and handed with the children
 * to the private constructor.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.table.text.TableTextView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.map.ui.StaticMapBlockView;
import com.quararo.ticketsries.R;

public final class FragmentDelineationTicketBinding {
  /**
   * Stored as LinearLayout because bind casts the given root to that type, so a root of any other
   * type fails at the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProximaTextView address;

  @NonNull
  public final ButtonView buttonMaps;

  @NonNull
  public final CellViewV2 comments;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CellViewV2 info;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final StaticMapBlockView mapBlock;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CardPeopleView specialist;

  @NonNull
  public final TableTextView table;

  @NonNull
  public final TopBarView topBar;

  /**
   * Only stores the references; null checks and type checks have already been done in bind.
   */
  private FragmentDelineationTicketBinding(@NonNull LinearLayout rootView,
      @NonNull ProximaTextView address, @NonNull ButtonView buttonMaps,
      @NonNull CellViewV2 comments, @NonNull ScrollView content, @NonNull CellViewV2 info,
      @NonNull LoaderView loader, @NonNull StaticMapBlockView mapBlock,
      @NonNull PlaceholderView placeholder, @NonNull CardPeopleView specialist,
      @NonNull TableTextView table, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.address = address;
    this.buttonMaps = buttonMaps;
    this.comments = comments;
    this.content = content;
    this.info = info;
    this.loader = loader;
    this.mapBlock = mapBlock;
    this.placeholder = placeholder;
    this.specialist = specialist;
    this.table = table;
    this.topBar = topBar;
  }

  /**
   * Returns a binding only when all eleven views are found below rootView, and throws on the first
   * one that is missing.
   */
  @NonNull
  public static FragmentDelineationTicketBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the constructor call, and id then holds the ID whose
    // lookup returned null.
    missingId: {
      // Lookups run in the same order as the fields. For example, if address and buttonMaps exist
      // but comments does not, the search stops there and the error names comments.
      id = R.id.address;
      ProximaTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.buttonMaps;
      ButtonView buttonMaps = ViewBindings.findChildViewById(rootView, id);
      if (buttonMaps == null) {
        break missingId;
      }

      id = R.id.comments;
      CellViewV2 comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.info;
      CellViewV2 info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mapBlock;
      StaticMapBlockView mapBlock = ViewBindings.findChildViewById(rootView, id);
      if (mapBlock == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.specialist;
      CardPeopleView specialist = ViewBindings.findChildViewById(rootView, id);
      if (specialist == null) {
        break missingId;
      }

      id = R.id.table;
      TableTextView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // topBar is the last check, so a layout missing only this view still runs all ten earlier
      // lookups before it fails.
      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still fails if the root is not a
      // LinearLayout.
      return new FragmentDelineationTicketBinding((LinearLayout) rootView, address, buttonMaps,
          comments, content, info, loader, mapBlock, placeholder, specialist, table, topBar);
    }
    // Turns the failed integer ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
