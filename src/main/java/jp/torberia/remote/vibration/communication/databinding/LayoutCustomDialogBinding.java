/*
 * Holds typed references to the three views of the layout_custom_dialog layout: a button, an edit
 * field and a title text. inflate creates the tree and passes its root to bind. bind looks up each
 * view by id in order and either builds the binding or throws a NullPointerException naming the
 * first id not found.
 */
package jp.torberia.remote.vibration.communication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.torberia.remote.vibration.communication.R;

/**
 * Every field is set once, by bind through the private constructor, and is non-null. The root must
 * be a FrameLayout.
 */
public final class LayoutCustomDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button enterBtn;

  @NonNull
  public final EditText roomNumberEdit;

  @NonNull
  public final TextView title;

  private LayoutCustomDialogBinding(@NonNull FrameLayout rootView, @NonNull Button enterBtn,
      @NonNull EditText roomNumberEdit, @NonNull TextView title) {
    this.rootView = rootView;
    this.enterBtn = enterBtn;
    this.roomNumberEdit = roomNumberEdit;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the layout root rather than parent. The root is
    // added afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so only the earliest missing view among enterBtn,
    // roomNumberEdit and title is reported.
    missingId: {
      id = R.id.enterBtn;
      Button enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.roomNumberEdit;
      EditText roomNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (roomNumberEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, rather than
      // the missing-view error.
      return new LayoutCustomDialogBinding((FrameLayout) rootView, enterBtn, roomNumberEdit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
