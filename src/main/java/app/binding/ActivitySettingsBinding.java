/*
 * Holds typed references to the views of the settings screen so callers can reach each switch, row
 * and label without repeated ID lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up every required view in a fixed order and throws NullPointerException naming
 * the first ID it cannot find, so a constructed instance has every field set. The toolbar is not
 * kept as a raw view but wrapped in its own nested binding.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.jmedeisis.draglinearlayout.DragLinearLayout;
import com.fenroza.calendarconverter.full.R;

/**
 * Instances come only from bind, because the constructor is private; it just copies its arguments
 * into final fields, so the references never change after construction.
 */
public final class ActivitySettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView settingScrollView;

  @NonNull
  public final DragLinearLayout settingsCalendarsLayout;

  /**
   * Each switch and its RelativeLayout row are separate fields with separate IDs, so both must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final SwitchCompat settingsDayOfYear;

  @NonNull
  public final RelativeLayout settingsDayOfYearLayout;

  @NonNull
  public final SwitchCompat settingsHolidays;

  @NonNull
  public final RelativeLayout settingsHolidaysLayout;

  @NonNull
  public final SwitchCompat settingsJulianDay;

  @NonNull
  public final RelativeLayout settingsJulianDayLayout;

  @NonNull
  public final SwitchCompat settingsKeepDate;

  @NonNull
  public final RelativeLayout settingsKeepDateLayout;

  @NonNull
  public final SwitchCompat settingsMarqueeJulianGregorian;

  @NonNull
  public final RelativeLayout settingsMarqueeJulianGregorianLayout;

  @NonNull
  public final TextView settingsMarqueeJulianGregorianTitle;

  @NonNull
  public final TextView settingsMuslimShiftLabel;

  @NonNull
  public final LinearLayout settingsMuslimShiftLayout;

  @NonNull
  public final TextView settingsPrivacyPolicy;

  @NonNull
  public final SwitchCompat settingsRomanNumber;

  @NonNull
  public final RelativeLayout settingsRomanNumberLayout;

  @NonNull
  public final TextView settingsThemeLabel;

  @NonNull
  public final LinearLayout settingsThemeLayout;

  @NonNull
  public final SettingsToolbarBinding toolbar;

  @NonNull
  public final TextView settingsVersion;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView settingScrollView, @NonNull DragLinearLayout settingsCalendarsLayout,
      @NonNull SwitchCompat settingsDayOfYear, @NonNull RelativeLayout settingsDayOfYearLayout,
      @NonNull SwitchCompat settingsHolidays, @NonNull RelativeLayout settingsHolidaysLayout,
      @NonNull SwitchCompat settingsJulianDay, @NonNull RelativeLayout settingsJulianDayLayout,
      @NonNull SwitchCompat settingsKeepDate, @NonNull RelativeLayout settingsKeepDateLayout,
      @NonNull SwitchCompat settingsMarqueeJulianGregorian,
      @NonNull RelativeLayout settingsMarqueeJulianGregorianLayout,
      @NonNull TextView settingsMarqueeJulianGregorianTitle,
      @NonNull TextView settingsMuslimShiftLabel,
      @NonNull LinearLayout settingsMuslimShiftLayout, @NonNull TextView settingsPrivacyPolicy,
      @NonNull SwitchCompat settingsRomanNumber,
      @NonNull RelativeLayout settingsRomanNumberLayout,
      @NonNull TextView settingsThemeLabel, @NonNull LinearLayout settingsThemeLayout,
      @NonNull SettingsToolbarBinding toolbar, @NonNull TextView settingsVersion) {
    this.rootView = rootView;
    this.settingScrollView = settingScrollView;
    this.settingsCalendarsLayout = settingsCalendarsLayout;
    this.settingsDayOfYear = settingsDayOfYear;
    this.settingsDayOfYearLayout = settingsDayOfYearLayout;
    this.settingsHolidays = settingsHolidays;
    this.settingsHolidaysLayout = settingsHolidaysLayout;
    this.settingsJulianDay = settingsJulianDay;
    this.settingsJulianDayLayout = settingsJulianDayLayout;
    this.settingsKeepDate = settingsKeepDate;
    this.settingsKeepDateLayout = settingsKeepDateLayout;
    this.settingsMarqueeJulianGregorian = settingsMarqueeJulianGregorian;
    this.settingsMarqueeJulianGregorianLayout = settingsMarqueeJulianGregorianLayout;
    this.settingsMarqueeJulianGregorianTitle = settingsMarqueeJulianGregorianTitle;
    this.settingsMuslimShiftLabel = settingsMuslimShiftLabel;
    this.settingsMuslimShiftLayout = settingsMuslimShiftLayout;
    this.settingsPrivacyPolicy = settingsPrivacyPolicy;
    this.settingsRomanNumber = settingsRomanNumber;
    this.settingsRomanNumberLayout = settingsRomanNumberLayout;
    this.settingsThemeLabel = settingsThemeLabel;
    this.settingsThemeLayout = settingsThemeLayout;
    this.toolbar = toolbar;
    this.settingsVersion = settingsVersion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while leaving attachment to the explicit addView below; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws after the root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed, which the code after the block turns into the error message.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the return is reached only
    // when all lookups succeed. Lookups run in field order, so with both settings_holidays and
    // settings_version missing the message names settings_holidays.
    missingId: {
      id = R.id.setting_scroll_view;
      // findChildViewById searches below the root and returns null when the ID is absent; the cast
      // throws ClassCastException if a view with this ID has another type.
      ScrollView settingScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (settingScrollView == null) {
        break missingId;
      }

      id = R.id.settings_calendars_layout;
      DragLinearLayout settingsCalendarsLayout = (DragLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsCalendarsLayout == null) {
        break missingId;
      }

      id = R.id.settings_day_of_year;
      SwitchCompat settingsDayOfYear = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingsDayOfYear == null) {
        break missingId;
      }

      id = R.id.settings_day_of_year_layout;
      RelativeLayout settingsDayOfYearLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsDayOfYearLayout == null) {
        break missingId;
      }

      id = R.id.settings_holidays;
      SwitchCompat settingsHolidays = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingsHolidays == null) {
        break missingId;
      }

      id = R.id.settings_holidays_layout;
      RelativeLayout settingsHolidaysLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsHolidaysLayout == null) {
        break missingId;
      }

      id = R.id.settings_julian_day;
      SwitchCompat settingsJulianDay = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingsJulianDay == null) {
        break missingId;
      }

      id = R.id.settings_julian_day_layout;
      RelativeLayout settingsJulianDayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsJulianDayLayout == null) {
        break missingId;
      }

      id = R.id.settings_keep_date;
      SwitchCompat settingsKeepDate = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingsKeepDate == null) {
        break missingId;
      }

      id = R.id.settings_keep_date_layout;
      RelativeLayout settingsKeepDateLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsKeepDateLayout == null) {
        break missingId;
      }

      id = R.id.settings_marquee_julian_gregorian;
      SwitchCompat settingsMarqueeJulianGregorian = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingsMarqueeJulianGregorian == null) {
        break missingId;
      }

      id = R.id.settings_marquee_julian_gregorian_layout;
      RelativeLayout settingsMarqueeJulianGregorianLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsMarqueeJulianGregorianLayout == null) {
        break missingId;
      }

      id = R.id.settings_marquee_julian_gregorian_title;
      TextView settingsMarqueeJulianGregorianTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMarqueeJulianGregorianTitle == null) {
        break missingId;
      }

      id = R.id.settings_muslim_shift_label;
      TextView settingsMuslimShiftLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMuslimShiftLabel == null) {
        break missingId;
      }

      id = R.id.settings_muslim_shift_layout;
      LinearLayout settingsMuslimShiftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsMuslimShiftLayout == null) {
        break missingId;
      }

      id = R.id.settings_privacy_policy;
      TextView settingsPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.settings_roman_number;
      SwitchCompat settingsRomanNumber = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingsRomanNumber == null) {
        break missingId;
      }

      id = R.id.settings_roman_number_layout;
      RelativeLayout settingsRomanNumberLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsRomanNumberLayout == null) {
        break missingId;
      }

      id = R.id.settings_theme_label;
      TextView settingsThemeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeLabel == null) {
        break missingId;
      }

      id = R.id.settings_theme_layout;
      LinearLayout settingsThemeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeLayout == null) {
        break missingId;
      }

      id = R.id.settings_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built right after the toolbar view is found and before settings_version is checked, so
      // this nested bind runs even when the later lookup then fails.
      SettingsToolbarBinding binding = SettingsToolbarBinding.bind(toolbar);

      id = R.id.settings_version;
      TextView settingsVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsVersion == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is the view passed in; its type must be
      // LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, settingScrollView,
          settingsCalendarsLayout, settingsDayOfYear, settingsDayOfYearLayout, settingsHolidays,
          settingsHolidaysLayout, settingsJulianDay, settingsJulianDayLayout, settingsKeepDate,
          settingsKeepDateLayout, settingsMarqueeJulianGregorian,
          settingsMarqueeJulianGregorianLayout, settingsMarqueeJulianGregorianTitle,
          settingsMuslimShiftLabel, settingsMuslimShiftLayout, settingsPrivacyPolicy,
          settingsRomanNumber, settingsRomanNumberLayout, settingsThemeLabel, settingsThemeLayout,
          binding, settingsVersion);
    }
    // Turns the numeric ID into its resource name, of the form package:id/name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for every missing view, so callers handling binding
    // errors must catch it rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
