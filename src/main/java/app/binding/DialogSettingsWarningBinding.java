/*
 * Binds the settings warning dialog layout: a check box and a separate text view. bind resolves
 * settings_warning_reminder and then settings_warning_reminder_textview, throwing
 * NullPointerException naming the first missing ID, and both inflate overloads return bind's
 * result.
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
import androidx.appcompat.widget.AppCompatCheckBox;

import com.fenroza.calendarconverter.full.R;

public final class DialogSettingsWarningBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox settingsWarningReminder;

  /**
   * The field name drops the textview suffix of its ID settings_warning_reminder_textview, so
   * search layouts by that full ID.
   */
  @NonNull
  public final TextView settingsWarningReminderText;

  private DialogSettingsWarningBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox settingsWarningReminder,
      @NonNull TextView settingsWarningReminderText) {
    this.rootView = rootView;
    this.settingsWarningReminder = settingsWarningReminder;
    this.settingsWarningReminderText = settingsWarningReminderText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_settings_warning, parent, false);
    // With attachToParent true the root is added to parent only after inflation, and bind runs
    // afterwards on the attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings_warning_reminder;
      // The view must be an AppCompatCheckBox or a subclass; a CheckBox that is not an
      // AppCompatCheckBox under this ID makes the cast throw ClassCastException.
      AppCompatCheckBox settingsWarningReminder = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (settingsWarningReminder == null) {
        break missingId;
      }

      id = R.id.settings_warning_reminder_textview;
      TextView settingsWarningReminderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsWarningReminderText == null) {
        break missingId;
      }

      return new DialogSettingsWarningBinding((LinearLayout) rootView, settingsWarningReminder,
          settingsWarningReminderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
