// Stand-in for the showcase overlay library used by the tutorial (its obfuscated g9/j9 names): the highlight shape.
package g9;

public enum b_2 {
    CIRCLE,
    ROUNDED_RECTANGLE
}
