// Stand-in for the showcase overlay library used by the tutorial (its obfuscated g9/j9 names): the overlay's listener;
// the stand-in calls b(id) when a tap dismisses the overlay (no id is set, so id is null).
package j9;

public interface b_2 {
    void a(String id);

    void b(String id);
}
