/*
 * Sets up the main Compose screen and records use data in the app's private preferences.
 * `onCreate` counts distinct calendar days of use. It reports that count to Firebase Analytics and
 * may launch a rating prompt on the view model scope. `onResume` runs first-launch setup while the
 * stored flag is still true. `onStop` saves the view model's last date so a later session can read
 * it.
 */
package com.fenroza.calendarconverter.full.ui

import D5.Prefs
import X4.MainViewModel
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.fenroza.calendarconverter.full.CalendarConverterApplication
import kotlinx.coroutines.launch
import l5.CalendarDisplayMode
import m2.v_2
import r1.b_2
import java.util.Calendar

/**
 * Main activity of the application. Displays the main screen. Uses Jetpack Compose
 */
class MainActivity : ComponentActivity() {

    // lazy init of view model
    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Chooses `b_2` from API 31 (`S`) upward and `v_2` below it, then calls `u()` on whichever
        // was built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            b_2(this)
        } else {
            v_2(this)
        }.u()

        // call view model
        viewModel

        // handle usage count
        val sharedPrefs =
            getSharedPreferences("com.fenroza.calendarconverter.full", Context.MODE_PRIVATE)
        // A stored value of 0 (the default when the key is missing) is treated as a first run.
        val lastUseDate = sharedPrefs.getLong("PREF_LAST_USE_DATE_APP", 0)
        var useCount = Prefs.getUseCount(this)

        // On a first run the count is set to 1, not incremented, so tracking begins at 1.
        if (lastUseDate == 0L) {
            // first time app
            Prefs.setLastUseDate(this, System.currentTimeMillis())
            useCount = 1
            Prefs.setUseCount(this, useCount)
        } else {
            // not first time app
            val dateSaved = Calendar.getInstance()
            // Both dates are read in the device's default time zone, so a new day starts at local
            // midnight.
            dateSaved.timeInMillis = lastUseDate

            val dateNow = Calendar.getInstance()
            dateNow.timeInMillis = System.currentTimeMillis()

            // only count if last date is different from current date
            if (dateSaved.get(Calendar.DAY_OF_MONTH) != dateNow.get(Calendar.DAY_OF_MONTH)
                || dateSaved.get(Calendar.MONTH) != dateNow.get(Calendar.MONTH)
                || dateSaved.get(Calendar.YEAR) != dateNow.get(Calendar.YEAR)
            ) {
                // Example: last use at 23:50 and now 00:10 the next day differs in day of month,
                // so the count goes from 4 to 5. Two opens on the same day leave it unchanged.
                Prefs.setLastUseDate(this, System.currentTimeMillis())
                useCount++
                Prefs.setUseCount(this, useCount)
            }
        }

        val dm = CalendarDisplayMode.DisplayJulianGregorianMarker
        (this@MainActivity.applicationContext as CalendarConverterApplication).getFirebaseAnalytics()
            .setUserProperty("use_count_app", useCount.toString())
        // important: use count must start with 1 when tracking!!!!
        val sharedPrefsApp =
            getSharedPreferences("com.fenroza.calendarconverter.full", Context.MODE_PRIVATE)
        // A missing key gives 0, and 0 % 10 == 0, so the interval check passes until a value is
        // stored.
        val useCountApp = sharedPrefsApp.getInt("PREF_USE_COUNT_APP", 0)
        if (useCountApp % 10 == 0) {
            val sharedPrefs =
                getSharedPreferences("com.fenroza.calendarconverter.full", Context.MODE_PRIVATE)
            // 24 * 60 * 60 * 1000 = 86,400,000 ms. If no rate date is stored, the limit is only
            // one day past the epoch, so any current time passes.
            if (System.currentTimeMillis() > sharedPrefs.getLong(
                    "PREF_LAST_RATE_DATE",
                    0
                ) + 24 * 60 * 60 * 1000
            ) {
                // show rating dialog only every 10 usages and once a day
                viewModel.viewModelScope.launch {
                    // Runs on the view model's scope, so the coroutine is not cancelled when this
                    // activity instance is recreated.
                    askForRating(this@MainActivity)
                }
            }
        }

        // content
        setContent {
            AppContent(
                viewModel = viewModel,
                activity = this,
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // check if it's the first time app launch
        val sharedPrefs =
            getSharedPreferences("com.fenroza.calendarconverter.full", Context.MODE_PRIVATE)
        // Defaults to true, so setup runs until the flag is written.
        val isFirstLaunch = sharedPrefs.getBoolean("PREF_FIRST_LAUNCH", true)
        if (isFirstLaunch) {
            viewModel.viewModelScope.launch {
                initFirstLaunch(
                    viewModel = viewModel,
                    activity = this@MainActivity,
                )
            }

            // set first launch to false
            val editor = sharedPrefs.edit()
            editor.putBoolean("PREF_FIRST_LAUNCH", false)
            // The flag is written right after launching setup, not after `initFirstLaunch`
            // completes; `commit` writes synchronously.
            editor.commit()
        }
    }

    override fun onStop() {
        super.onStop()

        // save date
        val date = viewModel.uiState.lastDate.value

        val sharedPrefs =
            getSharedPreferences("com.fenroza.calendarconverter.full", Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        // `commit` blocks until written, so the date is stored before the activity stops.
        editor.putLong("PREF_LAST_DATE", date)
        editor.commit()
    }
}
