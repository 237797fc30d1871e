/*
 * Hosts the bottom-navigation screen of the calendar converter around one CalendarViewModel, which
 * is created lazily in the activity's view model store. In onCreate, four LiveData streams from
 * that model are observed: the current day number is saved to prefs, the calendar config sets the
 * holidays icon and is saved too, product details connect the remove-ad image to a billing flow,
 * and the ad-free flag shows or hides the banner. Navigation replaces the fragment in one
 * container, and back returns to home before it finishes the activity. Settings open through a
 * result launcher whose callback refreshes the model and the widgets.
 */
package com.fenroza.calendarconverter.full.ui.main;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityMainBinding;
import app.calendar.CalendarConfig;
import app.calendar.DateConverter;
import app.prefs.CalendarPrefs;
import app.viewmodel.CalendarViewModel;
import viewmodel.CalendarViewModelFactory;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationBarView;
import com.fenroza.calendarconverter.full.R;
import com.fenroza.calendarconverter.full.appwidget.CalendarAppWidgetProvider;
import com.fenroza.calendarconverter.full.ui.settings.SettingsActivity;
import com.fenroza.calendarconverter.full.ui.tutorial.TutorialActivity;

import java.util.List;

import app.listener.DayChangeListener;
import calendar.picker.YearPickerFragment;
import app.holidays.HolidaysFragment;
import app.julian.JulianGregorianFragment;

import settings.CalendarSettings;
import usage.UseCounter;
import me.toptas.fancyshowcase.FocusShape;
import analytics.Analytics;
import screen.StatusBarHelper;

/**
 * Main activity, hosting the HomeFragment and switching between the calendar screens.
 */
public final class MainActivity extends AppCompatActivity implements DayChangeListener, YearPickerFragment.YearListener {
    
    /**
     * Holds the view model lazily; nothing is built until getViewModel first reads it, which
     * happens in onCreate after super.onCreate.
     */
    private final Lazy viewModel$delegate;
    /**
     * Registered in the constructor because result launchers must be registered before the
     * activity reaches the started state.
     */
    private final ActivityResultLauncher<Intent> launcher;
    /**
     * Assigned in onCreate; the back callback, the navigation listener and every observer read it,
     * so none of them may run before inflation.
     */
    private ActivityMainBinding binding;

    /**
     * Enabled from the start: back on any other tab selects home, which makes the navigation
     * listener swap in the home fragment; back on home finishes the activity.
     */
    private final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() {
            if (binding.bottomNavigation.getSelectedItemId() == R.id.action_home) {
                finish();
            } else {
                binding.bottomNavigation.setSelectedItemId(R.id.action_home);
            }
        }
    };

    public MainActivity() {
        // Builds the factory only when ViewModelLazy asks for it, so the preferences are read at
        // that moment and not when the activity is constructed.
        class FactoryProvider extends Lambda implements Function0 {
            FactoryProvider() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                // Starting date is the saved date when keep-date is on, otherwise today's day number.
                // This only matters when the store holds no view model; the date observer keeps
                // the saved date current afterwards.
                CalendarPrefs prefs = CalendarPrefs.instance;
                return new CalendarViewModelFactory(
                        prefs.isKeepDate(MainActivity.this) ? prefs.getLastDate(MainActivity.this) :
                                DateConverter.INSTANCE.today().getSdn(), prefs.getReligiousHolidays(MainActivity.this));
            }
        };
        FactoryProvider factoryProvider = new FactoryProvider();
        // Resolves the model from this activity's store with the factory above and the activity's
        // default creation extras, because the extras producer passed is null.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CalendarViewModel.class),
                new ViewModelStoreProvider(this), factoryProvider,
                new ViewModelDefaultsProvider(null, this));

        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), (result) -> {
            getViewModel().refresh();
            CalendarAppWidgetProvider.companion.scheduleUpdateForAll(this);
        });
    }

    /**
     * Shows the rating prompt once the app start count reaches the stored threshold, unless the
     * user has already rated or declined for good. Example: with a threshold of 5 and a count of 5
     * the dialog shows; choosing later sets the threshold to 15, so it shows again at the
     * fifteenth start.
     */
    private final void showRateDialog() {
        int useCount = CalendarSettings.INSTANCE.getUseCount(this,
                UseCounter.Kind.App);
        
        // every X app starts
        CalendarPrefs prefs = CalendarPrefs.instance;
        // All three checks must hold; either of the rated or never flags suppresses the dialog for
        // good, since nothing in this class clears them.
        if (!prefs.isRateDone(this) && !prefs.isRateNever(this)
                && useCount >= prefs.getRateNextUseCount(this)) {
            
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogStyle);
            builder.setTitle(R.string.app_name);
            builder.setMessage(R.string.rate_dialog_message);
            builder.setPositiveButton(R.string.rate_dialog_ok,
                    (dialog, which) -> {
                        dialog.dismiss();
                        Analytics.INSTANCE.logEvent(this,
                                Analytics.Event.Rating,
                                MapsKt.mapOf(TuplesKt.to("action", "done")));

                        // Marked done before the store opens, so the prompt stays off even if
                        // starting the store activity fails.
                        prefs.setRateDone(this, true);

                        Intent intent =  new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id="
                                + getString(R.string.app_package)));
                        // A null result means no installed app handles the market scheme, so the
                        // web address of the same package is used instead.
                        if (getPackageManager().resolveActivity(intent, 0) == null) {
                            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getString(R.string.app_package)));
                        }
                        startActivity(intent);
                    });
            builder.setNegativeButton(R.string.rate_dialog_no,
                    (dialog, which) -> {
                        dialog.dismiss();
                        Analytics.INSTANCE.logEvent(this,
                                Analytics.Event.Rating,
                                MapsKt.mapOf(TuplesKt.to("action", "never")));

                        prefs.setRateNever(this, true);
                    });
            builder.setNeutralButton(R.string.rate_dialog_cancel,
                    (dialog, which) -> {
                        dialog.dismiss();
                        Analytics.INSTANCE.logEvent(this,
                                Analytics.Event.Rating,
                                MapsKt.mapOf(TuplesKt.to("action", "later")));
                        
                        // Moves the threshold ten starts past the count seen when the dialog
                        // opened, not past the stored threshold.
                        prefs.setRateNextUseCount(this, useCount + 10);
                    });
            builder.create().show();

            // Logged once per display, right after show, independent of which button is chosen
            // later.
            Analytics.INSTANCE.logEvent(this,
                    Analytics.Event.Rating,
                    MapsKt.mapOf(TuplesKt.to("action", "dialog_displayed")));
        }
    }

    private final CalendarViewModel getViewModel() {
        // The first call creates the model or fetches it from the store; the cast is needed
        // because the Lazy field is raw.
        return (CalendarViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Swaps the fragment in the container when another bottom navigation item is selected.
     */
    private final void setupNavigation() {
        // Reselecting the tab that is already selected does nothing, so its fragment is kept; any
        // other choice replaces the container content with a new instance, using fade animations
        // both ways. The listener always returns true, so the item becomes selected.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(
                (menuItem) -> {
                    Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                    if (binding.bottomNavigation.getSelectedItemId() != menuItem.getItemId()) {
                        switch (menuItem.getItemId()) {
                            case R.id.action_holidays:
                                // holidays
                                Fragment holidaysFragment = HolidaysFragment.Companion.newInstance();
                                FragmentTransaction holidaysTransaction = getSupportFragmentManager().beginTransaction();
                                holidaysTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                                        R.anim.fade_in, R.anim.fade_out);
                                holidaysTransaction.replace(R.id.container_fragment,
                                        holidaysFragment).commit();
                                break;
                            case R.id.action_julian_gregorian:
                                // julian gregorian
                                Fragment julianGregorianFragment = JulianGregorianFragment.Companion.newInstance();
                                FragmentTransaction julianGregorianTransaction = getSupportFragmentManager().beginTransaction();
                                julianGregorianTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                                        R.anim.fade_in, R.anim.fade_out);
                                julianGregorianTransaction.replace(R.id.container_fragment,
                                        julianGregorianFragment).commit();
                                break;
                            // Covers action_home and any other item id, so an unknown item also
                            // leads to the home fragment.
                            default: {
                                // home
                                Fragment homeFragment = HomeFragment.Companion.newInstance();
                                FragmentTransaction homeTransaction = getSupportFragmentManager().beginTransaction();
                                homeTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                                        R.anim.fade_in, R.anim.fade_out);
                                homeTransaction.replace(R.id.container_fragment,
                                        homeFragment).commit();
                                break;
                            }
                        }
                    }
                    return true;
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tied to this lifecycle owner, so the callback is active only while the activity is
        // started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        binding = ActivityMainBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        // Opened with this activity; the billing client of the same model later launches the
        // purchase flow from the remove-ad image.
        getViewModel().startBillingConnection(this);

        // Raw LiveData; each observer below casts the value itself in its bridge invoke method.
        LiveData dateLive = getViewModel().getJulianDayLive();

        class DateObserver extends Lambda
                implements Function1 {
            DateObserver() {
                super(1);
            }

            public final void invoke(Long date) {
                // Every date change is saved, so when keep-date is on the factory starts the next
                // new model at this day.
                CalendarPrefs.instance.setLastDate(MainActivity.this,
                        date);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Long) o);
                return Unit.INSTANCE;
            }
        }

        DateObserver dateObserver = new DateObserver();
        // The observer is bound to this activity's lifecycle, so it only receives values while the
        // activity is active and is removed on destroy.
        dateLive.observe(this, new FunctionObserver(dateObserver));

        LiveData calendarLive = getViewModel().getCalendarLive();

        class CalendarObserver extends Lambda
                implements Function1 {
            CalendarObserver() {
                super(1);
            }

            public final void invoke(CalendarConfig config) {
                MenuItem holidaysItem = binding.bottomNavigation.getMenu().findItem(R.id.action_holidays);
                // Muslim and Jewish calendars get their own icons; every other calendar type shows
                // the Christian icon.
                switch (config.getCalendarType()) {
                    case Muslim:
                        holidaysItem.setIcon(R.drawable.ic_muslim_24dp);
                        break;
                    case Jewish:
                        holidaysItem.setIcon(R.drawable.ic_jewish_24dp);
                        break;
                    default:
                        holidaysItem.setIcon(R.drawable.ic_christian_24dp);
                        break;
                }
                // Saved so the factory passes this config as the religious holidays setting the
                // next time it builds a model.
                CalendarPrefs.instance.setReligiousHolidays(MainActivity.this,
                        config);
            }

            @Override
            public Object invoke(Object o) {
                invoke((CalendarConfig) o);
                return Unit.INSTANCE;
            }
        }

        CalendarObserver calendarObserver = new CalendarObserver();
        calendarLive.observe(this, new FunctionObserver(calendarObserver));

        LiveData data3 = getViewModel().getProductDetailsLive();

        class ProductDetailsHandler extends Lambda
                implements Function1 {
            ProductDetailsHandler() {
                super(1);
            }

            public final void invoke(ProductDetails productDetails) {
                // Wraps the single product into the one-entry details list that the billing flow
                // parameters require.
                List list = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails((ProductDetails) productDetails).build());
                
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(list).build();
                Intrinsics.checkNotNullExpressionValue(billingFlowParams, "build(...)");

                // Each emission replaces the click listener, so a tap always buys the latest
                // product details; before the first emission this code sets no listener on the
                // image.
                binding.adCancel.setOnClickListener(view -> {
                    getViewModel().getBillingClient().launchBillingFlow(MainActivity.this, billingFlowParams);
                });
            }

            @Override
            public Object invoke(Object o) {
                // The live data holds the list of the one product queried.
                invoke((ProductDetails) ((List) o).get(0));
                return Unit.INSTANCE;
            }
        }

        ProductDetailsHandler productDetailsHandler = new ProductDetailsHandler();
        data3.observe(this, new FunctionObserver(productDetailsHandler));

        LiveData data4 = getViewModel().getAdRemovedLive();

        class AdStateHandler extends Lambda
                implements Function1 {
            AdStateHandler() {
                super(1);
            }

            public final void invoke(Boolean adFree) {
                // The && binds tighter than ||, so the banner hides when ads are removed, or when
                // ads are not forced and are suppressed. Example: removed false, forced false and
                // suppressed true hides it; forced true shows it whatever suppressed says.
                if (((Boolean) adFree).booleanValue() ||
                        !StatusBarHelper.INSTANCE.isAdForced(MainActivity.this)
                                && StatusBarHelper.INSTANCE.isAdSuppressed(MainActivity.this)) {
                    binding.adLayout.setVisibility(View.GONE);
                } else {
                    binding.adLayout.setVisibility(View.VISIBLE);
                    // Called on every emission that shows ads; the completion callback is empty,
                    // so the load below does not wait for it.
                    MobileAds.initialize(MainActivity.this, (it) -> {});
                    
                    AdRequest adRequest = new AdRequest.Builder().build();
                    Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
                    binding.adView.loadAd(adRequest);
                }
            }

            @Override
            public Object invoke(Object o) {
                invoke((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        
        AdStateHandler adStateHandler = new AdStateHandler();
        data4.observe(this, new FunctionObserver(adStateHandler));

        // Attached after the observers, so the holidays icon set by the calendar observer is
        // already on the menu the listener works with.
        setupNavigation();
        // labels only on the selected item
        binding.bottomNavigation.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_SELECTED);

        // Only on first creation; after a recreation the fragment manager restores the fragment
        // that was showing.
        if (savedInstanceState == null) {
            Fragment homeFragment = HomeFragment.Companion.newInstance();
            FragmentTransaction homeTransaction = getSupportFragmentManager().beginTransaction();
            homeTransaction.replace(R.id.container_fragment,
                    homeFragment).commit();

        }

        // Incremented before showRateDialog, so this start already counts toward the threshold. A
        // recreation is no new start.
        if (savedInstanceState == null) {
            UseCounter.INSTANCE.increment(this, UseCounter.Kind.App);
        }
        // Runs on every creation, recreation included, but the threshold check keeps it from
        // showing more often than the counter allows.
        showRateDialog();

        TutorialActivity.Companion tutorial = TutorialActivity.companion;
        // The remove-ad image is the anchor of the tutorial hint, shown with a circle focus under
        // the key REMOVE_AD.
        ImageView adCancel = binding.adCancel;
        Intrinsics.checkNotNullExpressionValue(adCancel, "adCancel");
        // mask 32: the sixth argument takes its default value
        TutorialActivity.Companion.showWithDefaults$default(tutorial, this, adCancel, "REMOVE_AD", R.string.tutorial_ad,
                FocusShape.CIRCLE, false, 32, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        
        // Inflates the toolbar menu; returning true lets it be displayed.
        getMenuInflater().inflate(R.menu.main_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        
        if (item.getItemId() == R.id.settings) {
            // Opened through the launcher rather than startActivity, so that returning from
            // settings triggers the refresh callback.
            launcher.launch(new Intent(this,
                    SettingsActivity.class));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the user properties follow settings changed while away,
        // including in the settings screen.
        CalendarSettings settings = CalendarSettings.INSTANCE;
        int muslimShift = settings.getMuslimShift(this);
        // Maps the stored shift to a label: 0 gives "-1", 2 gives "+1", and any other value, such
        // as 1, gives "0".
        String shift = muslimShift != 0 ?
                (muslimShift != 2 ? "0" : "+1") : "-1";
        Analytics analytics = Analytics.INSTANCE;

        analytics.setUserProperty(this,
                Analytics.Setting.DisplayRomanNumbers,
                String.valueOf(settings.isRomanNumber(this)));

        analytics.setUserProperty(this,
                Analytics.Setting.DisplayActiveCalendar,
                String.valueOf(CalendarPrefs.instance.isMarqueeJulianGregorian(this)));
        analytics.setUserProperty(this,
                Analytics.Setting.DisplayDayOfYear,
                String.valueOf(settings.isDayOfYear(this)));
        analytics.setUserProperty(this,
                Analytics.Setting.DisplayHolidays,
                String.valueOf(settings.isHolidays(this)));
        analytics.setUserProperty(this,
                Analytics.Setting.KeepDate,
                String.valueOf(CalendarPrefs.instance.isKeepDate(this)));
        analytics.setUserProperty(this,
                Analytics.Setting.MuslimShift,
                shift);

        // Each calendar is checked by the string form of its type, which must match the key the
        // prefs store uses.
        analytics.setUserProperty(this,
                Analytics.Setting.GregorianCalendar,
                String.valueOf(CalendarPrefs.instance.isCalendarActivated(this,
                        CalendarConfig.CalendarType.Gregorian.toString())));
        analytics.setUserProperty(this,
                Analytics.Setting.JulianCalendar,
                String.valueOf(CalendarPrefs.instance.isCalendarActivated(this,
                        CalendarConfig.CalendarType.Julian.toString())));
        analytics.setUserProperty(this,
                Analytics.Setting.RepublicanCalendar,
                String.valueOf(CalendarPrefs.instance.isCalendarActivated(
                        this, CalendarConfig.CalendarType.Republican.toString())));
        analytics.setUserProperty(this,
                Analytics.Setting.MuslimCalendar,
                String.valueOf(CalendarPrefs.instance.isCalendarActivated(this,
                        CalendarConfig.CalendarType.Muslim.toString())));
        analytics.setUserProperty(this,
                Analytics.Setting.JewishCalendar,
                String.valueOf(CalendarPrefs.instance.isCalendarActivated(this,
                        CalendarConfig.CalendarType.Jewish.toString())));
        // Reports the same app start count that showRateDialog compares against its threshold.
        analytics.setUserProperty(this,
                Analytics.Setting.UseCountApp,
                String.valueOf(settings.getUseCount(this,
                        UseCounter.Kind.App)));
    }

    @Override
    public void onYearSelected(int year) {
        // Passes the year chosen in the picker to the model, which owns the displayed date.
        getViewModel().setYear(year);
    }

    @Override
    public void onDayChanged(long date) {
        // Home is selected first, so the listener swaps in the home fragment when another tab is
        // showing, and then the new day number is set on the model.
        binding.bottomNavigation.setSelectedItemId(R.id.action_home);
        getViewModel().setDate(date);
    }
}
