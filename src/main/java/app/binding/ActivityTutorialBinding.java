/*
 * Binds the tutorial layout, whose root is a FrameLayout, to its single required child
 * tutorialView, kept as a plain View so any view type under that ID is accepted. inflate and bind
 * follow the same pattern as the other bindings, and bind throws NullPointerException naming the
 * ID when the child is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroza.calendarconverter.full.R;

public final class ActivityTutorialBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View tutorialView;

  private ActivityTutorialBinding(@NonNull FrameLayout rootView, @NonNull View tutorialView) {
    this.rootView = rootView;
    this.tutorialView = tutorialView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tutorial_view;
      // No cast here, so the lookup fails only when no descendant carries tutorial_view.
      View tutorialView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, which throws ClassCastException for a root of
      // another type.
      return new ActivityTutorialBinding((FrameLayout) rootView, tutorialView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
