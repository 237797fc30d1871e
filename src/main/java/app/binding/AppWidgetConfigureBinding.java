/*
 * Gives typed access to the views of the activity_appwidget_configure layout, a LinearLayout root
 * holding two parallel groups of controls, one for calendar and one for date. Each group has a
 * background frame, a color-picker frame, a SegmentedGroup with black and white radio buttons, and
 * a seek bar with title and value text; the layout also has two switches. inflate builds the tree
 * and passes its root to bind, which resolves 37 children by ID in a fixed order. bind either
 * returns a fully populated instance or throws, naming the first ID it could not find. The
 * appwidget_calendar and toolbar children are wrapped in their own binding objects instead of
 * being stored as raw views.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import com.fenroza.calendarconverter.full.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class AppWidgetConfigureBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot; bind casts it from the view
   * it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but a nested CalendarWidgetBinding built from the view with ID appwidget_calendar,
   * so that layout's children are reached through the nested binding instead of through this
   * class.
   */
  @NonNull
  public final CalendarWidgetBinding appwidgetCalendar;

  /**
   * Like every public field here, it is final and non-null once bind has returned an instance.
   */
  @NonNull
  public final FrameLayout configureAppWidgetLayout;

  /**
   * The calendar background frame and the color_picker frame below are distinct views with their
   * own IDs, so both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final FrameLayout configureCalendarBackground;

  @NonNull
  public final FrameLayout configureCalendarBackgroundColorPicker;

  @NonNull
  public final RelativeLayout configureCalendarBackgroundLayout;

  @NonNull
  public final TextView configureCalendarBackgroundTitle;

  @NonNull
  public final TextView configureCalendarLabel;

  @NonNull
  public final LinearLayout configureCalendarLayout;

  /**
   * The calendar text choice is a SegmentedGroup from the info.hoang8f segmented library. The
   * black and white RadioButton fields are looked up separately by their own IDs, not taken from
   * this group.
   */
  @NonNull
  public final SegmentedGroup configureCalendarText;

  @NonNull
  public final RadioButton configureCalendarTextBlack;

  @NonNull
  public final RelativeLayout configureCalendarTextLayout;

  @NonNull
  public final TextView configureCalendarTextTitle;

  @NonNull
  public final RadioButton configureCalendarTextWhite;

  /**
   * The seek bar and the neighbouring configureCalendarTransparencyValue TextView are separate
   * views, and nothing in this class links them. Any syncing of the shown value belongs to the
   * code that uses the binding.
   */
  @NonNull
  public final AppCompatSeekBar configureCalendarTransparency;

  @NonNull
  public final RelativeLayout configureCalendarTransparencyLayout;

  @NonNull
  public final TextView configureCalendarTransparencyTitle;

  @NonNull
  public final TextView configureCalendarTransparencyValue;

  /**
   * Date fields from here to configureDateTransparencyValue mirror the calendar group one for one,
   * with date_ in place of calendar_ in each ID. configureCalendarLabel and
   * configureCalendarLayout have no date counterparts.
   */
  @NonNull
  public final FrameLayout configureDateBackground;

  @NonNull
  public final FrameLayout configureDateBackgroundColorPicker;

  @NonNull
  public final RelativeLayout configureDateBackgroundLayout;

  @NonNull
  public final TextView configureDateBackgroundTitle;

  @NonNull
  public final SegmentedGroup configureDateText;

  @NonNull
  public final RadioButton configureDateTextBlack;

  @NonNull
  public final RelativeLayout configureDateTextLayout;

  @NonNull
  public final TextView configureDateTextTitle;

  @NonNull
  public final RadioButton configureDateTextWhite;

  @NonNull
  public final AppCompatSeekBar configureDateTransparency;

  @NonNull
  public final RelativeLayout configureDateTransparencyLayout;

  @NonNull
  public final TextView configureDateTransparencyTitle;

  @NonNull
  public final TextView configureDateTransparencyValue;

  /**
   * Each of the two switches sits with a RelativeLayout and a title TextView under matching IDs,
   * the same three-part pattern the other rows use.
   */
  @NonNull
  public final SwitchCompat configureDisplayCalendarName;

  @NonNull
  public final RelativeLayout configureDisplayCalendarNameLayout;

  @NonNull
  public final TextView configureDisplayCalendarNameTitle;

  @NonNull
  public final SwitchCompat configureDisplaySettings;

  @NonNull
  public final RelativeLayout configureDisplaySettingsLayout;

  @NonNull
  public final TextView configureDisplaySettingsTitle;

  /**
   * A nested SettingsToolbarBinding for the view with ID toolbar, not a Toolbar widget. In
   * ActivityMainBinding, by contrast, the toolbar field is the widget itself.
   */
  @NonNull
  public final SettingsToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already found each argument. The
   * parameter order matches the field order and the argument list in bind, so adding a view means
   * editing all three places consistently.
   */
  private AppWidgetConfigureBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarWidgetBinding appwidgetCalendar,
      @NonNull FrameLayout configureAppWidgetLayout,
      @NonNull FrameLayout configureCalendarBackground,
      @NonNull FrameLayout configureCalendarBackgroundColorPicker,
      @NonNull RelativeLayout configureCalendarBackgroundLayout,
      @NonNull TextView configureCalendarBackgroundTitle,
      @NonNull TextView configureCalendarLabel, @NonNull LinearLayout configureCalendarLayout,
      @NonNull SegmentedGroup configureCalendarText,
      @NonNull RadioButton configureCalendarTextBlack,
      @NonNull RelativeLayout configureCalendarTextLayout,
      @NonNull TextView configureCalendarTextTitle,
      @NonNull RadioButton configureCalendarTextWhite,
      @NonNull AppCompatSeekBar configureCalendarTransparency,
      @NonNull RelativeLayout configureCalendarTransparencyLayout,
      @NonNull TextView configureCalendarTransparencyTitle,
      @NonNull TextView configureCalendarTransparencyValue,
      @NonNull FrameLayout configureDateBackground,
      @NonNull FrameLayout configureDateBackgroundColorPicker,
      @NonNull RelativeLayout configureDateBackgroundLayout,
      @NonNull TextView configureDateBackgroundTitle, @NonNull SegmentedGroup configureDateText,
      @NonNull RadioButton configureDateTextBlack,
      @NonNull RelativeLayout configureDateTextLayout,
      @NonNull TextView configureDateTextTitle, @NonNull RadioButton configureDateTextWhite,
      @NonNull AppCompatSeekBar configureDateTransparency,
      @NonNull RelativeLayout configureDateTransparencyLayout,
      @NonNull TextView configureDateTransparencyTitle,
      @NonNull TextView configureDateTransparencyValue,
      @NonNull SwitchCompat configureDisplayCalendarName,
      @NonNull RelativeLayout configureDisplayCalendarNameLayout,
      @NonNull TextView configureDisplayCalendarNameTitle,
      @NonNull SwitchCompat configureDisplaySettings,
      @NonNull RelativeLayout configureDisplaySettingsLayout,
      @NonNull TextView configureDisplaySettingsTitle, @NonNull SettingsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appwidgetCalendar = appwidgetCalendar;
    this.configureAppWidgetLayout = configureAppWidgetLayout;
    this.configureCalendarBackground = configureCalendarBackground;
    this.configureCalendarBackgroundColorPicker = configureCalendarBackgroundColorPicker;
    this.configureCalendarBackgroundLayout = configureCalendarBackgroundLayout;
    this.configureCalendarBackgroundTitle = configureCalendarBackgroundTitle;
    this.configureCalendarLabel = configureCalendarLabel;
    this.configureCalendarLayout = configureCalendarLayout;
    this.configureCalendarText = configureCalendarText;
    this.configureCalendarTextBlack = configureCalendarTextBlack;
    this.configureCalendarTextLayout = configureCalendarTextLayout;
    this.configureCalendarTextTitle = configureCalendarTextTitle;
    this.configureCalendarTextWhite = configureCalendarTextWhite;
    this.configureCalendarTransparency = configureCalendarTransparency;
    this.configureCalendarTransparencyLayout = configureCalendarTransparencyLayout;
    this.configureCalendarTransparencyTitle = configureCalendarTransparencyTitle;
    this.configureCalendarTransparencyValue = configureCalendarTransparencyValue;
    this.configureDateBackground = configureDateBackground;
    this.configureDateBackgroundColorPicker = configureDateBackgroundColorPicker;
    this.configureDateBackgroundLayout = configureDateBackgroundLayout;
    this.configureDateBackgroundTitle = configureDateBackgroundTitle;
    this.configureDateText = configureDateText;
    this.configureDateTextBlack = configureDateTextBlack;
    this.configureDateTextLayout = configureDateTextLayout;
    this.configureDateTextTitle = configureDateTextTitle;
    this.configureDateTextWhite = configureDateTextWhite;
    this.configureDateTransparency = configureDateTransparency;
    this.configureDateTransparencyLayout = configureDateTransparencyLayout;
    this.configureDateTransparencyTitle = configureDateTransparencyTitle;
    this.configureDateTransparencyValue = configureDateTransparencyValue;
    this.configureDisplayCalendarName = configureDisplayCalendarName;
    this.configureDisplayCalendarNameLayout = configureDisplayCalendarNameLayout;
    this.configureDisplayCalendarNameTitle = configureDisplayCalendarNameTitle;
    this.configureDisplaySettings = configureDisplaySettings;
    this.configureDisplaySettingsLayout = configureDisplaySettingsLayout;
    this.configureDisplaySettingsTitle = configureDisplaySettingsTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout that bind was given, the top of the whole bound tree.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the root carries no container layout
   * parameters.
   */
  @NonNull
  public static AppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and then calling addView lets the parent supply layout parameters while
   * this method decides attachment. A true flag needs a non-null parent, since addView is called
   * on it.
   */
  @NonNull
  public static AppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appwidget_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetConfigureBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID being
    // searched, so the code after the block reports the first missing view in lookup order.
    // Reaching the return inside means all 37 children were found.
    missingId: {
      id = R.id.appwidget_calendar;
      // Kept as a plain View because it is handed to CalendarWidgetBinding.bind instead of being
      // cast. Any exception thrown by that nested bind propagates from here before any later ID is
      // checked.
      View appwidgetCalendar = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetCalendar == null) {
        break missingId;
      }
      // Binding the included layout now resolves its views before configure_app_widget_layout is
      // looked up. The nested result is only stored at the final return.
      CalendarWidgetBinding binding_appwidgetCalendar = CalendarWidgetBinding.bind(appwidgetCalendar);

      id = R.id.configure_app_widget_layout;
      // Each cast assumes the view under that ID has the declared class. A view of another type
      // throws ClassCastException here instead of reaching the missing-ID message.
      FrameLayout configureAppWidgetLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureAppWidgetLayout == null) {
        break missingId;
      }

      id = R.id.configure_calendar_background;
      FrameLayout configureCalendarBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarBackground == null) {
        break missingId;
      }

      id = R.id.configure_calendar_background_color_picker;
      FrameLayout configureCalendarBackgroundColorPicker = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarBackgroundColorPicker == null) {
        break missingId;
      }

      id = R.id.configure_calendar_background_layout;
      RelativeLayout configureCalendarBackgroundLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.configure_calendar_background_title;
      TextView configureCalendarBackgroundTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarBackgroundTitle == null) {
        break missingId;
      }

      // configure_calendar_label and configure_calendar_layout belong only to the calendar group.
      // Removing either from the layout makes bind throw with that ID, with no matching date check
      // involved.
      id = R.id.configure_calendar_label;
      TextView configureCalendarLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarLabel == null) {
        break missingId;
      }

      id = R.id.configure_calendar_layout;
      LinearLayout configureCalendarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarLayout == null) {
        break missingId;
      }

      id = R.id.configure_calendar_text;
      // The layout must declare a SegmentedGroup, or a subclass of it, under
      // configure_calendar_text for this cast to succeed.
      SegmentedGroup configureCalendarText = (SegmentedGroup) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarText == null) {
        break missingId;
      }

      id = R.id.configure_calendar_text_black;
      RadioButton configureCalendarTextBlack = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarTextBlack == null) {
        break missingId;
      }

      id = R.id.configure_calendar_text_layout;
      RelativeLayout configureCalendarTextLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarTextLayout == null) {
        break missingId;
      }

      id = R.id.configure_calendar_text_title;
      TextView configureCalendarTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarTextTitle == null) {
        break missingId;
      }

      id = R.id.configure_calendar_text_white;
      RadioButton configureCalendarTextWhite = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarTextWhite == null) {
        break missingId;
      }

      id = R.id.configure_calendar_transparency;
      // The field type is AppCompatSeekBar, so a view under this ID that is not an
      // AppCompatSeekBar or a subclass fails the cast.
      AppCompatSeekBar configureCalendarTransparency = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarTransparency == null) {
        break missingId;
      }

      id = R.id.configure_calendar_transparency_layout;
      RelativeLayout configureCalendarTransparencyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarTransparencyLayout == null) {
        break missingId;
      }

      id = R.id.configure_calendar_transparency_title;
      TextView configureCalendarTransparencyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarTransparencyTitle == null) {
        break missingId;
      }

      id = R.id.configure_calendar_transparency_value;
      // Suppose both configure_calendar_transparency_value and configure_date_background are
      // absent. The break here leaves id at this ID, and the message names it, never the date one.
      TextView configureCalendarTransparencyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configureCalendarTransparencyValue == null) {
        break missingId;
      }

      id = R.id.configure_date_background;
      FrameLayout configureDateBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureDateBackground == null) {
        break missingId;
      }

      id = R.id.configure_date_background_color_picker;
      FrameLayout configureDateBackgroundColorPicker = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureDateBackgroundColorPicker == null) {
        break missingId;
      }

      id = R.id.configure_date_background_layout;
      RelativeLayout configureDateBackgroundLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureDateBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.configure_date_background_title;
      TextView configureDateBackgroundTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configureDateBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.configure_date_text;
      SegmentedGroup configureDateText = (SegmentedGroup) ViewBindings.findChildViewById(rootView, id);
      if (configureDateText == null) {
        break missingId;
      }

      id = R.id.configure_date_text_black;
      RadioButton configureDateTextBlack = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (configureDateTextBlack == null) {
        break missingId;
      }

      id = R.id.configure_date_text_layout;
      RelativeLayout configureDateTextLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureDateTextLayout == null) {
        break missingId;
      }

      id = R.id.configure_date_text_title;
      TextView configureDateTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configureDateTextTitle == null) {
        break missingId;
      }

      id = R.id.configure_date_text_white;
      RadioButton configureDateTextWhite = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (configureDateTextWhite == null) {
        break missingId;
      }

      id = R.id.configure_date_transparency;
      AppCompatSeekBar configureDateTransparency = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (configureDateTransparency == null) {
        break missingId;
      }

      id = R.id.configure_date_transparency_layout;
      RelativeLayout configureDateTransparencyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureDateTransparencyLayout == null) {
        break missingId;
      }

      id = R.id.configure_date_transparency_title;
      TextView configureDateTransparencyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configureDateTransparencyTitle == null) {
        break missingId;
      }

      id = R.id.configure_date_transparency_value;
      TextView configureDateTransparencyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configureDateTransparencyValue == null) {
        break missingId;
      }

      id = R.id.configure_display_calendar_name;
      // Same casting rule for SwitchCompat: the view must be that class or a subclass of it.
      SwitchCompat configureDisplayCalendarName = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (configureDisplayCalendarName == null) {
        break missingId;
      }

      id = R.id.configure_display_calendar_name_layout;
      RelativeLayout configureDisplayCalendarNameLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureDisplayCalendarNameLayout == null) {
        break missingId;
      }

      id = R.id.configure_display_calendar_name_title;
      TextView configureDisplayCalendarNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configureDisplayCalendarNameTitle == null) {
        break missingId;
      }

      id = R.id.configure_display_settings;
      // configure_display_settings, with its layout and title looked up right after, forms one
      // row, just as the calendar-name switch and its two companions do above.
      SwitchCompat configureDisplaySettings = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (configureDisplaySettings == null) {
        break missingId;
      }

      id = R.id.configure_display_settings_layout;
      RelativeLayout configureDisplaySettingsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (configureDisplaySettingsLayout == null) {
        break missingId;
      }

      id = R.id.configure_display_settings_title;
      TextView configureDisplaySettingsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configureDisplaySettingsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The last lookup. Like appwidget_calendar, it is kept as a View and wrapped by
      // SettingsToolbarBinding.bind. A failure reporting ID toolbar therefore means the outer view
      // is absent, not something inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SettingsToolbarBinding binding_toolbar = SettingsToolbarBinding.bind(toolbar);

      // The root is cast only after all lookups succeed. A root that is not a LinearLayout
      // therefore surfaces as a ClassCastException here, after every child check has passed.
      return new AppWidgetConfigureBinding((LinearLayout) rootView, binding_appwidgetCalendar,
          configureAppWidgetLayout, configureCalendarBackground,
          configureCalendarBackgroundColorPicker, configureCalendarBackgroundLayout,
          configureCalendarBackgroundTitle, configureCalendarLabel, configureCalendarLayout,
          configureCalendarText, configureCalendarTextBlack, configureCalendarTextLayout,
          configureCalendarTextTitle, configureCalendarTextWhite, configureCalendarTransparency,
          configureCalendarTransparencyLayout, configureCalendarTransparencyTitle,
          configureCalendarTransparencyValue, configureDateBackground,
          configureDateBackgroundColorPicker, configureDateBackgroundLayout,
          configureDateBackgroundTitle, configureDateText, configureDateTextBlack,
          configureDateTextLayout, configureDateTextTitle, configureDateTextWhite,
          configureDateTransparency, configureDateTransparencyLayout,
          configureDateTransparencyTitle, configureDateTransparencyValue,
          configureDisplayCalendarName, configureDisplayCalendarNameLayout,
          configureDisplayCalendarNameTitle, configureDisplaySettings,
          configureDisplaySettingsLayout, configureDisplaySettingsTitle, binding_toolbar);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message, so a missing configure_date_text yields a message ending in
    // id/configure_date_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
