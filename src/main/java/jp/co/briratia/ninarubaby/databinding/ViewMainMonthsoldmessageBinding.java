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

public final class ViewMainMonthsoldmessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthsOldMessageText;

  @NonNull
  public final TextView monthsOldMessageTitle;

  private ViewMainMonthsoldmessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthsOldMessageText, @NonNull TextView monthsOldMessageTitle) {
    this.rootView = rootView;
    this.monthsOldMessageText = monthsOldMessageText;
    this.monthsOldMessageTitle = monthsOldMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainMonthsoldmessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation: there is no parent, so the root gets no parent layout
    // params and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainMonthsoldmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_monthsoldmessage, parent, false);
    // Attaching is done manually because the inflate call above never attaches. A null parent here
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainMonthsoldmessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The id variable holds the ID of the lookup in progress, so after a break it names exactly
      // the view that was null.
      id = R.id.months_old_message_text;
      TextView monthsOldMessageText = rootView.findViewById(id);
      if (monthsOldMessageText == null) {
        break missingId;
      }

      id = R.id.months_old_message_title;
      TextView monthsOldMessageTitle = rootView.findViewById(id);
      if (monthsOldMessageTitle == null) {
        break missingId;
      }

      return new ViewMainMonthsoldmessageBinding((LinearLayout) rootView, monthsOldMessageText,
          monthsOldMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
