/*
 * Wraps the views of the calendar widget layout: two text views, a date background frame, two
 * settings image views and a title row. Only bind is provided, and it throws at each failed lookup
 * instead of breaking out of a labeled block, with the same message form as the other bindings.
 * The root LinearLayout is stored twice, once privately as the root and once publicly as
 * widgetContainer.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenroza.calendarconverter.full.R;

public final class CalendarWidgetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetCalendar;

  @NonNull
  public final TextView widgetDate;

  @NonNull
  public final FrameLayout widgetDateBackground;

  /**
   * The same object as rootView, set from the cast root in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout widgetContainer;

  @NonNull
  public final ImageView widgetSettingsDate;

  @NonNull
  public final ImageView widgetSettingsTitle;

  @NonNull
  public final LinearLayout widgetTitle;

  private CalendarWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView widgetCalendar,
      @NonNull TextView widgetDate, @NonNull FrameLayout widgetDateBackground,
      @NonNull LinearLayout widgetContainer, @NonNull ImageView widgetSettingsDate,
      @NonNull ImageView widgetSettingsTitle, @NonNull LinearLayout widgetTitle) {
    this.rootView = rootView;
    this.widgetCalendar = widgetCalendar;
    this.widgetDate = widgetDate;
    this.widgetDateBackground = widgetDateBackground;
    this.widgetContainer = widgetContainer;
    this.widgetSettingsDate = widgetSettingsDate;
    this.widgetSettingsTitle = widgetSettingsTitle;
    this.widgetTitle = widgetTitle;
  }

  /**
   * Lookups run in field order from widget_calendar to widget_title; the first absent ID ends the
   * method with NullPointerException naming it, so later views are never searched.
   */
  public static CalendarWidgetBinding bind(View rootView) {
    int id = R.id.widget_calendar;
    TextView widgetCalendar = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (widgetCalendar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.widget_date;
    TextView widgetDate = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (widgetDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.widget_date_background;
    FrameLayout widgetDateBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (widgetDateBackground == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // findChildViewById searches only below the root, so the container that is the root itself is
    // obtained by casting; a root that is not a LinearLayout throws ClassCastException here, after
    // the first three lookups have passed.
    LinearLayout widgetContainer = (LinearLayout) rootView;
    id = R.id.widget_settings_date;
    ImageView widgetSettingsDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (widgetSettingsDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.widget_settings_title;
    ImageView widgetSettingsTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (widgetSettingsTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.widget_title;
    LinearLayout widgetTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (widgetTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // widgetContainer is passed both as the root and as the container field, so both fields refer
    // to the same view.
    return new CalendarWidgetBinding(widgetContainer, widgetCalendar, widgetDate,
        widgetDateBackground, widgetContainer, widgetSettingsDate, widgetSettingsTitle, widgetTitle);
  }
}
