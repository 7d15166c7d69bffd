/*
 * Binds the views of the setting dialog layout to final fields, so callers reach each control
 * without repeated lookups. Either inflate overload inflates R.layout.layout_setting_dialog and
 * passes the root to bind; callers can also call bind directly on a view that is already inflated.
 * bind looks up all sixteen child views in a fixed order and stops at the first one that is
 * absent. Once bind succeeds, the private constructor stores every view, and nothing in this class
 * changes them afterwards.
 */
package jp.torberia.remote.vibration.communication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.torberia.remote.vibration.communication.R;

/**
 * Holds four parallel groups: interval, long vibration, short vibration and space. Each group has
 * a LinearLayout container, a minus Button, a plus Button and a TextView that shows its time.
 */
public final class LayoutSettingDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to FrameLayout, so a root of any other
   * type fails with ClassCastException, not the missing-view exception.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Container for the interval controls. The minus button, plus button and time text after it
   * repeat the layout of the other three groups.
   */
  @NonNull
  public final LinearLayout interval;

  @NonNull
  public final Button intervalMinus;

  @NonNull
  public final Button intervalPlus;

  @NonNull
  public final TextView intervalTime;

  @NonNull
  public final LinearLayout longVibration;

  @NonNull
  public final Button longVibrationMinus;

  @NonNull
  public final Button longVibrationPlus;

  @NonNull
  public final TextView longVibrationTime;

  @NonNull
  public final LinearLayout shortVibration;

  @NonNull
  public final Button shortVibrationMinus;

  @NonNull
  public final Button shortVibrationPlus;

  @NonNull
  public final TextView shortVibrationTime;

  @NonNull
  public final LinearLayout space;

  @NonNull
  public final Button spaceMinus;

  @NonNull
  public final Button spacePlus;

  @NonNull
  public final TextView spaceTime;

  /**
   * Private, so instances come only from bind, which has already confirmed that none of these
   * arguments is null.
   */
  private LayoutSettingDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout interval,
      @NonNull Button intervalMinus, @NonNull Button intervalPlus, @NonNull TextView intervalTime,
      @NonNull LinearLayout longVibration, @NonNull Button longVibrationMinus,
      @NonNull Button longVibrationPlus, @NonNull TextView longVibrationTime,
      @NonNull LinearLayout shortVibration, @NonNull Button shortVibrationMinus,
      @NonNull Button shortVibrationPlus, @NonNull TextView shortVibrationTime,
      @NonNull LinearLayout space, @NonNull Button spaceMinus, @NonNull Button spacePlus,
      @NonNull TextView spaceTime) {
    this.rootView = rootView;
    this.interval = interval;
    this.intervalMinus = intervalMinus;
    this.intervalPlus = intervalPlus;
    this.intervalTime = intervalTime;
    this.longVibration = longVibration;
    this.longVibrationMinus = longVibrationMinus;
    this.longVibrationPlus = longVibrationPlus;
    this.longVibrationTime = longVibrationTime;
    this.shortVibration = shortVibration;
    this.shortVibrationMinus = shortVibrationMinus;
    this.shortVibrationPlus = shortVibrationPlus;
    this.shortVibrationTime = shortVibrationTime;
    this.space = space;
    this.spaceMinus = spaceMinus;
    this.spacePlus = spacePlus;
    this.spaceTime = spaceTime;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach flag, so the root is neither attached anywhere nor given layout
   * params from a container.
   */
  @NonNull
  public static LayoutSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. LayoutInflater returns the parent rather
    // than the inflated view when it attaches, so this keeps root as the layout itself, which bind
    // needs.
    View root = inflater.inflate(R.layout.layout_setting_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the first missing view.
    int id;
    // A full pass returns from inside this block. Only a break reaches the code after it, so
    // leaving the block means a view was not found.
    missingId: {
      id = R.id.interval;
      // Searches the descendants of rootView and yields null when no view carries the id. The
      // check below turns that null into a break.
      LinearLayout interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.intervalMinus;
      Button intervalMinus = ViewBindings.findChildViewById(rootView, id);
      if (intervalMinus == null) {
        break missingId;
      }

      id = R.id.intervalPlus;
      Button intervalPlus = ViewBindings.findChildViewById(rootView, id);
      if (intervalPlus == null) {
        break missingId;
      }

      id = R.id.intervalTime;
      TextView intervalTime = ViewBindings.findChildViewById(rootView, id);
      if (intervalTime == null) {
        break missingId;
      }

      id = R.id.longVibration;
      LinearLayout longVibration = ViewBindings.findChildViewById(rootView, id);
      if (longVibration == null) {
        break missingId;
      }

      id = R.id.longVibrationMinus;
      Button longVibrationMinus = ViewBindings.findChildViewById(rootView, id);
      if (longVibrationMinus == null) {
        break missingId;
      }

      id = R.id.longVibrationPlus;
      Button longVibrationPlus = ViewBindings.findChildViewById(rootView, id);
      if (longVibrationPlus == null) {
        break missingId;
      }

      id = R.id.longVibrationTime;
      TextView longVibrationTime = ViewBindings.findChildViewById(rootView, id);
      if (longVibrationTime == null) {
        break missingId;
      }

      id = R.id.shortVibration;
      LinearLayout shortVibration = ViewBindings.findChildViewById(rootView, id);
      if (shortVibration == null) {
        break missingId;
      }

      id = R.id.shortVibrationMinus;
      Button shortVibrationMinus = ViewBindings.findChildViewById(rootView, id);
      if (shortVibrationMinus == null) {
        break missingId;
      }

      id = R.id.shortVibrationPlus;
      Button shortVibrationPlus = ViewBindings.findChildViewById(rootView, id);
      if (shortVibrationPlus == null) {
        break missingId;
      }

      id = R.id.shortVibrationTime;
      TextView shortVibrationTime = ViewBindings.findChildViewById(rootView, id);
      if (shortVibrationTime == null) {
        break missingId;
      }

      id = R.id.space;
      LinearLayout space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spaceMinus;
      Button spaceMinus = ViewBindings.findChildViewById(rootView, id);
      if (spaceMinus == null) {
        break missingId;
      }

      id = R.id.spacePlus;
      Button spacePlus = ViewBindings.findChildViewById(rootView, id);
      if (spacePlus == null) {
        break missingId;
      }

      id = R.id.spaceTime;
      TextView spaceTime = ViewBindings.findChildViewById(rootView, id);
      if (spaceTime == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast depends on the layout's top
      // element being a FrameLayout.
      return new LayoutSettingDialogBinding((FrameLayout) rootView, interval, intervalMinus,
          intervalPlus, intervalTime, longVibration, longVibrationMinus, longVibrationPlus,
          longVibrationTime, shortVibration, shortVibrationMinus, shortVibrationPlus,
          shortVibrationTime, space, spaceMinus, spacePlus, spaceTime);
    }
    // Converts the numeric id into its full resource name, in the package:id/entry form, for
    // example ending in id/spaceTime, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the layout and these lookups disagree. For example, if spaceMinus were removed
    // from the layout, the loop would break at that lookup and the message would name spaceMinus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
