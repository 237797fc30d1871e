/*
 * Gives typed access to the views of the activity_main layout. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by ID and stores it in a final field,
 * or throws a NullPointerException when one is absent. getRoot returns the top RelativeLayout
 * under which every bound child was found.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenroza.calendarconverter.full.R;

public final class ActivityMainBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adCancel;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final AdView adView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adCancel,
      @NonNull RelativeLayout adLayout, @NonNull AdView adView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout containerFragment,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adCancel = adCancel;
    this.adLayout = adLayout;
    this.adView = adView;
    this.bottomNavigation = bottomNavigation;
    this.containerFragment = containerFragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView here lets the parent supply layout
   * parameters while this method decides attachment. With attachToParent true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so a break out of this labeled block leaves it
    // naming the first missing view. The checks run in a fixed order: with both ad_cancel and
    // toolbar absent, the message names ad_cancel.
    missingId: {
      id = R.id.ad_cancel;
      ImageView adCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adCancel == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      RelativeLayout adLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_view;
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.container_fragment;
      FrameLayout containerFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView itself is cast only after every child is found, so a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, adCancel, adLayout, adView,
          bottomNavigation, containerFragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
