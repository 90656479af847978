package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewMainDatemessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateMessageText;

  @NonNull
  public final TextView dateMessageTitle;

  private ViewMainDatemessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateMessageText, @NonNull TextView dateMessageTitle) {
    this.rootView = rootView;
    this.dateMessageText = dateMessageText;
    this.dateMessageTitle = dateMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainDatemessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainDatemessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_datemessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainDatemessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The text view is checked before the title, so when both are missing the error names the
      // text view's ID.
      id = R.id.date_message_text;
      TextView dateMessageText = rootView.findViewById(id);
      if (dateMessageText == null) {
        break missingId;
      }

      id = R.id.date_message_title;
      TextView dateMessageTitle = rootView.findViewById(id);
      if (dateMessageTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ViewMainDatemessageBinding((LinearLayout) rootView, dateMessageText,
          dateMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
