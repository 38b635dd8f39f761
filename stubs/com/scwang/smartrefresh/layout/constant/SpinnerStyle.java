// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
