/*
 * Holds a typed reference to the one Button of the view_before_birth_message layout under a
 * LinearLayout root. The inflate overloads inflate the layout and pass it to bind, which looks up
 * input_birthday_button and either builds the holder or throws naming that id.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewBeforeBirthMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button inputBirthdayButton;

  private ViewBeforeBirthMessageBinding(@NonNull LinearLayout rootView,
      @NonNull Button inputBirthdayButton) {
    this.rootView = rootView;
    this.inputBirthdayButton = inputBirthdayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBeforeBirthMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeforeBirthMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then adds the root to parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.view_before_birth_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBeforeBirthMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.input_birthday_button;
      Button inputBirthdayButton = rootView.findViewById(id);
      if (inputBirthdayButton == null) {
        break missingId;
      }

      // Only reached once the button is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewBeforeBirthMessageBinding((LinearLayout) rootView, inputBirthdayButton);
    }
    // The id's resource name, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
