// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, a modified copy): only the members this app calls.
package net.lucode.hackware.magicindicator.abs;

/** A navigator is a View placed inside a MagicIndicator; it receives the pager's events. */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
