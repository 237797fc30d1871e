// Stand-in for the FancyShowCaseView library (me.toptas.fancyshowcase), the tutorial's showcase overlay: the highlight shape.
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
