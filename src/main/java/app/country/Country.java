/*
 * Holds three final values, set only by the constructor and read through getters, so a Country
 * never changes after it is created.
 */
package app.country;

/**
 * A country with the first day (day number) on which it used the Gregorian calendar.
 */
public final class Country {
    private final String code;
    private final String name;
    private final long reformSdn;

    public Country(String code, String name, long reformSdn) {
        this.code = code;
        this.name = name;
        this.reformSdn = reformSdn;
    }

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final long getReformSdn() {
        return reformSdn;
    }
}
