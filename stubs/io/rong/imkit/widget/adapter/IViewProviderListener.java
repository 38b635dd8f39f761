/* Stand-in for RongCloud IMKit: io.rong.imkit.widget.adapter.IViewProviderListener (the list's callback to item views). */
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);
}
