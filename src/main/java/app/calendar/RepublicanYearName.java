/*
 * Builds the numeral greedily: for each value from largest to smallest, it appends that symbol
 * while the rest is at least the value, so 1208 gives M, then CC, then VIII. A year below 1
 * matches no value and gets no symbols.
 */
package app.calendar;

/**
 * A Republican year written in Roman numerals, as the calendar named its years (year 8 is VIII).
 */
public final class RepublicanYearName {
   private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
   private static final String[] SYMBOLS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
   private final int year;

   public RepublicanYearName(int year) {
      this.year = year;
   }

   public final String getName() {
      StringBuilder name = new StringBuilder();
      int rest = year;
      for (int i = 0; i < VALUES.length; i++) {
         for (; rest >= VALUES[i]; rest -= VALUES[i]) {
            name.append(SYMBOLS[i]);
         }
      }
      return name.toString();
   }
}
