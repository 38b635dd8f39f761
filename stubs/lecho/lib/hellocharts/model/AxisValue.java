// Stand-in for the missing classes of the app's hellocharts fork (lecho.lib.hellocharts, based on com.github.lecho:hellocharts-library): only the members this app calls.
package lecho.lib.hellocharts.model;

/** A labelled position on an axis. */
public class AxisValue {

    private final float value;
    private char[] label;

    public AxisValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public AxisValue setLabel(String label) {
        this.label = label == null ? null : label.toCharArray();
        return this;
    }

    /** The label, or the value written out when none was set. */
    public char[] getLabelAsChars() {
        return label != null ? label : String.valueOf(value).toCharArray();
    }
}
