// Stand-in for LoopView (com.weigan:loopView): only the members this app calls.
package com.weigan.loopview;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
