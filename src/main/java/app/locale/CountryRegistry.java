/*
 * Loads the countries from two parallel app resources and tracks which one is selected.
 * loadCountries parses each "name|code" string, pairs it by index with an entry of the dates
 * array, and keys the result by upper-cased code, keeping the current selection across reloads by
 * matching codes. detectCountry picks the saved country, else the device's country, else FR or the
 * first loaded one; selectCountry also saves the choice to CalendarPrefs.
 */
package app.locale;

import kotlin.collections.CollectionsKt;

import android.content.Context;

import app.country.Country;
import app.prefs.CalendarPrefs;

import com.fenroza.calendarconverter.full.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

public final class CountryRegistry {
    public static final CountryRegistry INSTANCE = new CountryRegistry();
    /**
     * LinkedHashMap keeps resource order, which makes the fallback's first entry predictable.
     */
    private static Map<String, Country> countries = new LinkedHashMap<>();
    public static Country selectedCountry;

    private CountryRegistry() {
    }

    private final Country getCountryByCode(String code) {
        return countries.get(code);
    }

    private final Country getFallbackCountry() {
        Country france = getCountryByCode("FR");
        if(france != null) {
            return france;
        } else {
            // first throws NoSuchElementException if nothing has been loaded.
            return CollectionsKt.first(countries.values());
        }
    }

    public final void loadCountries(Context context) {
        Intrinsics.checkNotNullParameter(context,  "context");

        // Captured before the clear so that the matching new object can be selected below.
        Country previouslySelected = !countries.isEmpty() ? getSelectedCountry() : null;
        countries.clear();
        String[] entries = context.getResources().getStringArray(R.array.countries);
        int index = 0;
        for(String entry : entries) {
            Intrinsics.checkNotNull(entry);

            // Each entry is "name|code"
            List parts = new Regex("\\|").split(entry, 0);
            // Read per entry by the same index, so the dates array must be at least as long as the
            // string array.
            long date = context.getResources().getIntArray(R.array.countries_dates)[index];
            String code = (String)parts.get(1);
            // Locale.ROOT keeps the upper-casing independent of the device language.
            String upperCode = code.toUpperCase(Locale.ROOT);
            String name = (String)parts.get(0);
            Country country = new Country(upperCode, name, date);
            countries.put(country.getCode(), country);
            if(Intrinsics.areEqual(country.getCode(), previouslySelected != null ? previouslySelected.getCode() : null))
                setSelectedCountry(country);
            index++;
        }

    }

    public final Map<String, Country> getCountries() {
        return countries;
    }

    public final Country getSelectedCountry() {
        Country country = selectedCountry;
        if(country != null) {
            return country;
        }
        // This Kotlin helper always throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("selectedCountry");
        return null;
    }

    public final void detectCountry(Context context) {
        Intrinsics.checkNotNullParameter(context,  "context");
        boolean useDefaultLocale = false;
        String countryCode = CalendarPrefs.instance.getCountry(context);
        // An empty saved code counts as none, and the default Locale's country is used instead;
        // that is empty when the locale has no country, which misses the map and leads to the
        // fallback.
        if(countryCode == null || countryCode.length() == 0) useDefaultLocale = true;
        if(useDefaultLocale)
          countryCode = Locale.getDefault().getCountry();
        Country country;
        if(countryCode == null)
          country = null;
        else
          country = getCountryByCode(countryCode);
        if(country == null)
          country = getFallbackCountry();

        setSelectedCountry(country);
    }

    public final void selectCountry(Context context, Country country) {
        Intrinsics.checkNotNullParameter(context,  "context");
        Intrinsics.checkNotNullParameter(country,  "country");
        setSelectedCountry(country);
        CalendarPrefs.instance.setCountry(context, country.getCode());
    }

    public final void setSelectedCountry(Country country) {
        Intrinsics.checkNotNullParameter(country,  "<set-?>");
        selectedCountry = country;
    }

}
