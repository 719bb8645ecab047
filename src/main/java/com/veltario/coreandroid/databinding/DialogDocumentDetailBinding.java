/*
 * Binds a dialog layout whose root is a FrameLayout, finding nine required child views by id and
 * exposing them as public final fields. The caller passes the already inflated root to bind, which
 * checks each id in a fixed order. It either returns a fully populated binding or throws on the
 * first view it cannot find, so a returned instance never has a null field.
 */
package com.veltario.coreandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.veltario.coreandroid.R;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.flickdismisslayout.FlickDismissLayout;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.github.chrisbanes.photoview.PhotoView;

public final class DialogDocumentDetailBinding {
  /**
   * Kept private. It is the exact view handed to bind, cast to FrameLayout, not the result of a
   * lookup.
   */
  private final FrameLayout rootView;

  public final FrameLayout contentLayout;

  public final CellViewV2 documentInfo;

  public final LinearLayout documentInfoContainer;

  public final FlickDismissLayout flickDismissLayout;

  public final LoaderView loader;

  public final LinearLayout pdfLayout;

  public final PhotoView photoView;

  public final PlaceholderView placeholder;

  public final TopBarView topBar;

  /**
   * Private, so bind is the only way to build an instance and its checks always run first.
   */
  private DialogDocumentDetailBinding(FrameLayout rootView, FrameLayout contentLayout,
      CellViewV2 documentInfo, LinearLayout documentInfoContainer,
      FlickDismissLayout flickDismissLayout, LoaderView loader, LinearLayout pdfLayout,
      PhotoView photoView, PlaceholderView placeholder, TopBarView topBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.documentInfo = documentInfo;
    this.documentInfoContainer = documentInfoContainer;
    this.flickDismissLayout = flickDismissLayout;
    this.loader = loader;
    this.pdfLayout = pdfLayout;
    this.photoView = photoView;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  public static DialogDocumentDetailBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.documentInfo;
      // findChildViewById is generic, so a view that has this id but is not a CellViewV2 fails
      // here with ClassCastException instead of taking the null path.
      CellViewV2 documentInfo = ViewBindings.findChildViewById(rootView, id);
      if (documentInfo == null) {
        break missingId;
      }

      id = R.id.documentInfoContainer;
      LinearLayout documentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentInfoContainer == null) {
        break missingId;
      }

      id = R.id.flickDismissLayout;
      FlickDismissLayout flickDismissLayout = ViewBindings.findChildViewById(rootView, id);
      if (flickDismissLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pdfLayout;
      LinearLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast of the root itself throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new DialogDocumentDetailBinding((FrameLayout) rootView, contentLayout, documentInfo,
          documentInfoContainer, flickDismissLayout, loader, pdfLayout, photoView, placeholder,
          topBar);
    }
    // For example, if only placeholder is absent, id still holds R.id.placeholder, and the message
    // ends with that id's full resource name in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
