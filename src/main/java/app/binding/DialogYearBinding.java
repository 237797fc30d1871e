/*
 * Binds the year dialog layout, a LinearLayout root holding one required NumberPicker from the
 * app's own components. inflate builds the layout and passes its root to bind, which returns the
 * binding or throws NullPointerException naming year_picker when that view is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.ui.components.NumberPicker;

public final class DialogYearBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker yearPicker;

  private DialogYearBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.yearPicker = yearPicker;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.year_picker;
      // The cast targets the app's NumberPicker, not android.widget.NumberPicker, so the layout
      // must use that class under year_picker.
      NumberPicker yearPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      return new DialogYearBinding((LinearLayout) rootView, yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
