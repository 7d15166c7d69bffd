/*
 * Wraps the activity_main layout in an object with one final, typed field per required view, so
 * callers reach each view without repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_main, optionally adds it to a parent, and passes the root to bind. bind finds
 * every required child by id in a fixed order and calls the private constructor only when all are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find. A
 * binding therefore always refers to one complete view tree.
 */
package jp.torberia.remote.vibration.communication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.torberia.remote.vibration.communication.R;
import jp.torberia.remote.vibration.communication.WrapTextView;

/**
 * Instances come only from bind, so every public field and the root are non-null for the binding's
 * whole lifetime. The fields are final and are not updated if views are later removed from the
 * tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top view, held privately and returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button addLongBtn;

  @NonNull
  public final Button addShortBtn;

  @NonNull
  public final Button addSpaceBtn;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ConstraintLayout btnFrame1;

  @NonNull
  public final ConstraintLayout btnFrame2;

  @NonNull
  public final ConstraintLayout btnFrame3;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final ImageButton gdprBtn;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ImageView room;

  @NonNull
  public final ImageView roomBatu;

  @NonNull
  public final FrameLayout roomFrame;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final Button settingsBtn;

  @NonNull
  public final Button stopBtn;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final Button userStatusChange;

  @NonNull
  public final ImageView userStatusImage;

  @NonNull
  public final TextView userStatusText;

  /**
   * Declared as the app's own WrapTextView class, so the view under R.id.vibrationText must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final WrapTextView vibrationText;

  /**
   * Private, so the only route in is bind, which calls it after every lookup has returned
   * non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull Button addLongBtn,
      @NonNull Button addShortBtn, @NonNull Button addSpaceBtn, @NonNull Button backBtn,
      @NonNull ConstraintLayout btnFrame1, @NonNull ConstraintLayout btnFrame2,
      @NonNull ConstraintLayout btnFrame3, @NonNull Button clearBtn, @NonNull ImageButton gdprBtn,
      @NonNull LinearLayout header, @NonNull FrameLayout progress, @NonNull ImageView room,
      @NonNull ImageView roomBatu, @NonNull FrameLayout roomFrame, @NonNull TextView roomName,
      @NonNull Button sendBtn, @NonNull Button settingsBtn, @NonNull Button stopBtn,
      @NonNull TextView timerText, @NonNull TextView totalTimeText, @NonNull Button userStatusChange,
      @NonNull ImageView userStatusImage, @NonNull TextView userStatusText,
      @NonNull WrapTextView vibrationText) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.addLongBtn = addLongBtn;
    this.addShortBtn = addShortBtn;
    this.addSpaceBtn = addSpaceBtn;
    this.backBtn = backBtn;
    this.btnFrame1 = btnFrame1;
    this.btnFrame2 = btnFrame2;
    this.btnFrame3 = btnFrame3;
    this.clearBtn = clearBtn;
    this.gdprBtn = gdprBtn;
    this.header = header;
    this.progress = progress;
    this.room = room;
    this.roomBatu = roomBatu;
    this.roomFrame = roomFrame;
    this.roomName = roomName;
    this.sendBtn = sendBtn;
    this.settingsBtn = settingsBtn;
    this.stopBtn = stopBtn;
    this.timerText = timerText;
    this.totalTimeText = totalTimeText;
    this.userStatusChange = userStatusChange;
    this.userStatusImage = userStatusImage;
    this.userStatusText = userStatusText;
    this.vibrationText = vibrationText;
  }

  /**
   * Returns the view bind received, which is the tree to display. After the one-argument inflate
   * it has no parent yet.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout attributes are not turned into
   * parent-specific LayoutParams, and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true the inflater would
    // return the parent instead of the layout's root, and bind would then search and cast the
    // wrong view. The parent is still passed so that the root's layout_ attributes yield
    // LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view that is already inflated and only reads its tree. Binding the same root twice
   * yields two bindings over the same views.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is an exit path: each break jumps past the return to the error code below
    // with id still holding the failed lookup's value. That is why id is assigned before each
    // lookup rather than passed inline.
    missingId: {
      id = R.id.adViewContainer;
      // findChildViewById returns a generic type. A view found under this id but of another class
      // therefore fails with ClassCastException at this assignment, not through the missing-id
      // path.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order and stop at the first null. If both addLongBtn and sendBtn are
      // absent, only R.id.addLongBtn is reported, and later views are never looked up.
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.addLongBtn;
      Button addLongBtn = ViewBindings.findChildViewById(rootView, id);
      if (addLongBtn == null) {
        break missingId;
      }

      id = R.id.addShortBtn;
      Button addShortBtn = ViewBindings.findChildViewById(rootView, id);
      if (addShortBtn == null) {
        break missingId;
      }

      id = R.id.addSpaceBtn;
      Button addSpaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSpaceBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnFrame1;
      ConstraintLayout btnFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFrame1 == null) {
        break missingId;
      }

      id = R.id.btnFrame2;
      ConstraintLayout btnFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFrame2 == null) {
        break missingId;
      }

      id = R.id.btnFrame3;
      ConstraintLayout btnFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (btnFrame3 == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.gdprBtn;
      ImageButton gdprBtn = ViewBindings.findChildViewById(rootView, id);
      if (gdprBtn == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.room;
      ImageView room = ViewBindings.findChildViewById(rootView, id);
      if (room == null) {
        break missingId;
      }

      id = R.id.roomBatu;
      ImageView roomBatu = ViewBindings.findChildViewById(rootView, id);
      if (roomBatu == null) {
        break missingId;
      }

      id = R.id.roomFrame;
      FrameLayout roomFrame = ViewBindings.findChildViewById(rootView, id);
      if (roomFrame == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      Button settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.stopBtn;
      Button stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.totalTimeText;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.userStatusChange;
      Button userStatusChange = ViewBindings.findChildViewById(rootView, id);
      if (userStatusChange == null) {
        break missingId;
      }

      id = R.id.userStatusImage;
      ImageView userStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (userStatusImage == null) {
        break missingId;
      }

      id = R.id.userStatusText;
      TextView userStatusText = ViewBindings.findChildViewById(rootView, id);
      if (userStatusText == null) {
        break missingId;
      }

      id = R.id.vibrationText;
      WrapTextView vibrationText = ViewBindings.findChildViewById(rootView, id);
      if (vibrationText == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. rootView is cast to ConstraintLayout here, so
      // a root of any other type throws ClassCastException instead of the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, adViewContainer, addLongBtn,
          addShortBtn, addSpaceBtn, backBtn, btnFrame1, btnFrame2, btnFrame3, clearBtn, gdprBtn,
          header, progress, room, roomBatu, roomFrame, roomName, sendBtn, settingsBtn, stopBtn,
          timerText, totalTimeText, userStatusChange, userStatusImage, userStatusText,
          vibrationText);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, such as
    // one ending in id/sendBtn, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames any of these ids therefore fails here, when the binding
    // is created, rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
