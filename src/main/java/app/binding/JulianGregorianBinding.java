/*
 * Binds the Julian-Gregorian screen: TextViews for country and date, a header LinearLayout, a
 * ScrollView, and an included grid whose own views are bound by JulianGregorianGridBinding.
 * inflate builds R.layout.fragment_julian_gregorian and calls bind. bind looks children up by id
 * and throws a NullPointerException for the first missing one. The grid is handled in two stages:
 * its container is found here and then passed to JulianGregorianGridBinding.bind, which checks the
 * grid's children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenroza.calendarconverter.full.R;

/**
 * View binding for the Julian-Gregorian calendar fragment layout.
 * Contains the scroll view with date info and the composite grid binding.
 */
public final class JulianGregorianBinding {

    private final LinearLayout rootView;

    public final TextView julianGregorianCountry;

    public final TextView julianGregorianDate;

    /**
     * A nested binding rather than a View. The grid's child views are reached through this
     * object's public fields.
     */
    public final JulianGregorianGridBinding julianGregorianGrid;

    public final LinearLayout julianGregorianHeaderLayout;

    public final ScrollView julianGregorianScrollView;

    private JulianGregorianBinding(LinearLayout rootView,
            TextView julianGregorianCountry,
            TextView julianGregorianDate,
            JulianGregorianGridBinding julianGregorianGrid,
            LinearLayout julianGregorianHeaderLayout,
            ScrollView julianGregorianScrollView) {
        this.rootView = rootView;
        this.julianGregorianCountry = julianGregorianCountry;
        this.julianGregorianDate = julianGregorianDate;
        this.julianGregorianGrid = julianGregorianGrid;
        this.julianGregorianHeaderLayout = julianGregorianHeaderLayout;
        this.julianGregorianScrollView = julianGregorianScrollView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static JulianGregorianBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the fragment root itself is returned to bind. With
        // attachToParent true, parent must be non-null, and the root is added before binding.
        View root = inflater.inflate(R.layout.fragment_julian_gregorian, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JulianGregorianBinding bind(View rootView) {
        int id;

        missingId: {
            id = R.id.julian_gregorian_country;
            TextView julianGregorianCountry = ViewBindings.findChildViewById(rootView, id);
            if (julianGregorianCountry == null) break missingId;

            id = R.id.julian_gregorian_date;
            TextView julianGregorianDate = ViewBindings.findChildViewById(rootView, id);
            if (julianGregorianDate == null) break missingId;

            // The included grid is fetched as a plain View because only its presence is checked
            // here. Its type is checked by the LinearLayout cast inside the nested bind.
            id = R.id.julian_gregorian_grid;
            View julianGregorianGridView = ViewBindings.findChildViewById(rootView, id);
            if (julianGregorianGridView == null) break missingId;
            // If a child inside the grid is missing, the nested bind throws its own
            // NullPointerException naming that inner id, and the header and scroll view lookups
            // below never run.
            JulianGregorianGridBinding julianGregorianGrid =
                    JulianGregorianGridBinding.bind(julianGregorianGridView);

            id = R.id.julian_gregorian_header_layout;
            LinearLayout julianGregorianHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (julianGregorianHeaderLayout == null) break missingId;

            id = R.id.julian_gregorian_scroll_view;
            ScrollView julianGregorianScrollView = ViewBindings.findChildViewById(rootView, id);
            if (julianGregorianScrollView == null) break missingId;

            // The root cast to LinearLayout happens last, after all five lookups.
            return new JulianGregorianBinding((LinearLayout) rootView,
                    julianGregorianCountry, julianGregorianDate, julianGregorianGrid,
                    julianGregorianHeaderLayout, julianGregorianScrollView);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
