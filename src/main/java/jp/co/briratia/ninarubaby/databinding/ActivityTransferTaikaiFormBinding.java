/*
 * Binds nine child views of R.layout.activity_transfer_taikai_form under a RelativeLayout root:
 * two TextInputEditTexts with one TextInputLayout, four TextViews, a Button and a ProgressBar. The
 * inflate overloads create the layout and call bind, which finds each child by id. When none is
 * missing, bind hands the children with the root to the private constructor. The holder then
 * exposes them as public final fields and the root through getRoot.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.briratia.ninarubaby.R;

public final class ActivityTransferTaikaiFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button taikaiButton;

  @NonNull
  public final TextInputLayout taikaiEmailArea;

  @NonNull
  public final TextView taikaiEmailErrorMessage;

  @NonNull
  public final TextInputEditText taikaiEmailField;

  @NonNull
  public final TextView taikaiPasswordErrorMessage;

  @NonNull
  public final TextInputEditText taikaiPasswordField;

  @NonNull
  public final TextView taikaiPasswordTitle;

  @NonNull
  public final ProgressBar taikaiProgressBar;

  @NonNull
  public final TextView takaiEmailTitle;

  /**
   * Private and reached only from bind after every lookup returned a view, so none of the nine
   * fields is null.
   */
  private ActivityTransferTaikaiFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Button taikaiButton, @NonNull TextInputLayout taikaiEmailArea,
      @NonNull TextView taikaiEmailErrorMessage, @NonNull TextInputEditText taikaiEmailField,
      @NonNull TextView taikaiPasswordErrorMessage, @NonNull TextInputEditText taikaiPasswordField,
      @NonNull TextView taikaiPasswordTitle, @NonNull ProgressBar taikaiProgressBar,
      @NonNull TextView takaiEmailTitle) {
    this.rootView = rootView;
    this.taikaiButton = taikaiButton;
    this.taikaiEmailArea = taikaiEmailArea;
    this.taikaiEmailErrorMessage = taikaiEmailErrorMessage;
    this.taikaiEmailField = taikaiEmailField;
    this.taikaiPasswordErrorMessage = taikaiPasswordErrorMessage;
    this.taikaiPasswordField = taikaiPasswordField;
    this.taikaiPasswordTitle = taikaiPasswordTitle;
    this.taikaiProgressBar = taikaiProgressBar;
    this.takaiEmailTitle = takaiEmailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferTaikaiFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are not applied and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferTaikaiFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the root, not the parent, is returned to
    // bind; true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_transfer_taikai_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferTaikaiFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A view that exists but is of the wrong class never reaches the null checks. findViewById's
    // generic result is cast on assignment and throws ClassCastException.
    missingId: {
      id = R.id.taikaiButton;
      Button taikaiButton = rootView.findViewById(id);
      if (taikaiButton == null) {
        break missingId;
      }

      id = R.id.taikaiEmailArea;
      TextInputLayout taikaiEmailArea = rootView.findViewById(id);
      if (taikaiEmailArea == null) {
        break missingId;
      }

      id = R.id.taikaiEmailErrorMessage;
      TextView taikaiEmailErrorMessage = rootView.findViewById(id);
      if (taikaiEmailErrorMessage == null) {
        break missingId;
      }

      id = R.id.taikaiEmailField;
      TextInputEditText taikaiEmailField = rootView.findViewById(id);
      if (taikaiEmailField == null) {
        break missingId;
      }

      id = R.id.taikaiPasswordErrorMessage;
      TextView taikaiPasswordErrorMessage = rootView.findViewById(id);
      if (taikaiPasswordErrorMessage == null) {
        break missingId;
      }

      id = R.id.taikaiPasswordField;
      TextInputEditText taikaiPasswordField = rootView.findViewById(id);
      if (taikaiPasswordField == null) {
        break missingId;
      }

      id = R.id.taikaiPasswordTitle;
      TextView taikaiPasswordTitle = rootView.findViewById(id);
      if (taikaiPasswordTitle == null) {
        break missingId;
      }

      id = R.id.taikaiProgressBar;
      ProgressBar taikaiProgressBar = rootView.findViewById(id);
      if (taikaiProgressBar == null) {
        break missingId;
      }

      // Searched last because its name sorts after every taikai id; if it and taikaiButton were
      // both absent, taikaiButton would be reported.
      id = R.id.takaiEmailTitle;
      TextView takaiEmailTitle = rootView.findViewById(id);
      if (takaiEmailTitle == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityTransferTaikaiFormBinding((RelativeLayout) rootView, taikaiButton,
          taikaiEmailArea, taikaiEmailErrorMessage, taikaiEmailField, taikaiPasswordErrorMessage,
          taikaiPasswordField, taikaiPasswordTitle, taikaiProgressBar, takaiEmailTitle);
    }
    // Converts the int left in id into a name such as package:id/taikaiPasswordField for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
