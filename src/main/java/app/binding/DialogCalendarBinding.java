/*
 * Binds the calendar dialog layout, a LinearLayout root holding the app's own DatePicker component
 * and an error message TextView. Both inflate overloads end in bind, which looks up date_picker
 * and then error_message and throws NullPointerException naming the first one absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.ui.components.DatePicker;

public final class DialogCalendarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView errorMessage;

  private DialogCalendarBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.errorMessage = errorMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_picker;
      // The cast targets the app's DatePicker class; a view of any other class under this ID makes
      // the cast throw ClassCastException.
      DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for this cast to
      // pass.
      return new DialogCalendarBinding((LinearLayout) rootView, datePicker, errorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
