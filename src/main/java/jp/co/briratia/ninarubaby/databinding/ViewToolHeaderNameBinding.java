/*
 * Binds the header name layout: a root FrameLayout, a decoration ImageView and a name TextView,
 * the latter two found by id. inflate builds the layout and calls bind. bind looks up the two
 * children in order and leaves its labeled block at the first one missing, which ends in a
 * NullPointerException naming that id. A binding is created only when both children exist.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewToolHeaderNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView toolHeaderDecoration;

  @NonNull
  public final FrameLayout toolHeaderView;

  @NonNull
  public final TextView toolViewHeadName;

  private ViewToolHeaderNameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView toolHeaderDecoration, @NonNull FrameLayout toolHeaderView,
      @NonNull TextView toolViewHeadName) {
    this.rootView = rootView;
    this.toolHeaderDecoration = toolHeaderDecoration;
    this.toolHeaderView = toolHeaderView;
    this.toolViewHeadName = toolViewHeadName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolHeaderNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolHeaderNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tool_header_name, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflater call, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolHeaderNameBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tool_header_decoration;
      ImageView toolHeaderDecoration = rootView.findViewById(R.id.tool_header_decoration);
      if (toolHeaderDecoration == null) {
        break missingId;
      }

      // toolHeaderView needs no lookup because it is the root itself. id is not updated for this
      // step, so a ClassCastException from a non-FrameLayout root carries no id in its message.
      FrameLayout toolHeaderView = (FrameLayout) rootView;

      id = R.id.tool_view_head_name;
      TextView toolViewHeadName = rootView.findViewById(R.id.tool_view_head_name);
      if (toolViewHeadName == null) {
        break missingId;
      }

      return new ViewToolHeaderNameBinding((FrameLayout) rootView, toolHeaderDecoration,
          toolHeaderView, toolViewHeadName);
    }
    // id names the lookup that failed. For example, if tool_view_head_name is missing, the
    // decoration lookup has already passed and id holds R.id.tool_view_head_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
