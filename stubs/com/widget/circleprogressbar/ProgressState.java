// Stand-in for the missing classes of the circleprogressbar module (com.widget.circleprogressbar, not public), whose SleepDeviceProgressBar stands in the tree: only the members this app calls.
package com.widget.circleprogressbar;

public enum ProgressState {
    LOADING, SUCCESS, FAILED
}
