// Stand-in for the missing classes of the app's hellocharts fork (lecho.lib.hellocharts, based on com.github.lecho:hellocharts-library): only the members this app calls.
package lecho.lib.hellocharts.model;

/** A pie slice: its value, colour and whether it is drawn pulled out from the centre. */
public class SliceValue {

    private final float value;
    private final int color;
    private final boolean separated;

    public SliceValue(float value, int color) {
        this(value, color, false);
    }

    public SliceValue(float value, int color, boolean separated) {
        this.value = value;
        this.color = color;
        this.separated = separated;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public boolean isSeparated() {
        return separated;
    }
}
