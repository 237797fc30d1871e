/*
 * Private constructor, so bind is the only way to build one; the toolbar field then holds the very
 * view passed in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/**
 * Binding for the included settings toolbar. The include's root is the toolbar itself.
 */
public final class SettingsToolbarBinding {
  @NonNull
  public final Toolbar toolbar;

  private SettingsToolbarBinding(@NonNull Toolbar toolbar) {
    this.toolbar = toolbar;
  }

  @NonNull
  public static SettingsToolbarBinding bind(@NonNull View rootView) {
    // The root must be a Toolbar or this cast throws.
    return new SettingsToolbarBinding((Toolbar) rootView);
  }
}
