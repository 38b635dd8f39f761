package com.talveno.haoshuimian.MVP.fragment;

import com.talveno.haoshuimian.base.BaseFragment;

/**
 * Base of the fragments that a ViewPager keeps one per page (MatDataFragment, one per date): each
 * page owns its own view model and lives as long as the pager keeps it.
 */
public abstract class ViewPagerLifecycleFragment extends BaseFragment {
}
