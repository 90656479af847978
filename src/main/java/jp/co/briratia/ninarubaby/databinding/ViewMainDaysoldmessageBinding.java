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

public final class ViewMainDaysoldmessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView daysOldMessageText;

  @NonNull
  public final TextView daysOldMessageTitle;

  private ViewMainDaysoldmessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daysOldMessageText, @NonNull TextView daysOldMessageTitle) {
    this.rootView = rootView;
    this.daysOldMessageText = daysOldMessageText;
    this.daysOldMessageTitle = daysOldMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainDaysoldmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainDaysoldmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot is false so the layout root comes
    // back for bind, and attaching happens separately below.
    View root = inflater.inflate(R.layout.view_main_daysoldmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainDaysoldmessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.days_old_message_text;
      TextView daysOldMessageText = rootView.findViewById(id);
      if (daysOldMessageText == null) {
        break missingId;
      }

      // Reached only once the text view was found, so a missing title alone yields the title's ID
      // in the message.
      id = R.id.days_old_message_title;
      TextView daysOldMessageTitle = rootView.findViewById(id);
      if (daysOldMessageTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewMainDaysoldmessageBinding((LinearLayout) rootView, daysOldMessageText,
          daysOldMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
