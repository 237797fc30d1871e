/*
 * Binds the holidays fragment layout: a ConstraintLayout root with a header row, three floating
 * action buttons, a RecyclerView list and a year TextView. inflate forwards the inflated root to
 * bind, which checks the six IDs in field order and throws NullPointerException naming the first
 * one missing, so a returned instance has every reference set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenroza.calendarconverter.full.R;

public final class FragmentHolidaysBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The three buttons are distinct fields bound to holidays_fab_1, holidays_fab_2 and
   * holidays_fab_3; all three must exist in the layout for bind to succeed.
   */
  @NonNull
  public final FloatingActionButton holidaysFab1;

  @NonNull
  public final FloatingActionButton holidaysFab2;

  @NonNull
  public final FloatingActionButton holidaysFab3;

  @NonNull
  public final RecyclerView holidaysList;

  @NonNull
  public final TextView holidaysYear;

  private FragmentHolidaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull FloatingActionButton holidaysFab1,
      @NonNull FloatingActionButton holidaysFab2, @NonNull FloatingActionButton holidaysFab3,
      @NonNull RecyclerView holidaysList, @NonNull TextView holidaysYear) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.holidaysFab1 = holidaysFab1;
    this.holidaysFab2 = holidaysFab2;
    this.holidaysFab3 = holidaysFab3;
    this.holidaysList = holidaysList;
    this.holidaysYear = holidaysYear;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters for the root; addView below attaches it only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_holidays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidaysBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the code after this block with id still set to that lookup's ID;
    // for example, if holidays_list is absent, the header and buttons have already been found and
    // the message names holidays_list.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.holidays_fab_1;
      FloatingActionButton holidaysFab1 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (holidaysFab1 == null) {
        break missingId;
      }

      id = R.id.holidays_fab_2;
      FloatingActionButton holidaysFab2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (holidaysFab2 == null) {
        break missingId;
      }

      id = R.id.holidays_fab_3;
      FloatingActionButton holidaysFab3 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (holidaysFab3 == null) {
        break missingId;
      }

      id = R.id.holidays_list;
      RecyclerView holidaysList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (holidaysList == null) {
        break missingId;
      }

      id = R.id.holidays_year;
      TextView holidaysYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holidaysYear == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another root type throws
      // ClassCastException even though every child was found.
      return new FragmentHolidaysBinding((ConstraintLayout) rootView, headerLayout, holidaysFab1,
          holidaysFab2, holidaysFab3, holidaysList, holidaysYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
