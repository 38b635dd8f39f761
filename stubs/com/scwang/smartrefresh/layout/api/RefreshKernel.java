// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** Handed to headers and footers in onInitialized; gives back the layout they belong to. */
public interface RefreshKernel {

    RefreshLayout getRefreshLayout();
}
