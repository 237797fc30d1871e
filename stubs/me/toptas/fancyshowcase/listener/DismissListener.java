// Stand-in for the FancyShowCaseView library (me.toptas.fancyshowcase), the tutorial's showcase overlay: the overlay's
// listener; the stand-in calls onDismiss(id) when a tap dismisses the overlay (no id is set, so id is null).
package me.toptas.fancyshowcase.listener;

public interface DismissListener {
    void onSkipped(String id);

    void onDismiss(String id);
}
