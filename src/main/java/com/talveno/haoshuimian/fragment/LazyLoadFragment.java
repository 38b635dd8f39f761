/*
 * Defers creating a page's real fragment until the page is both resumed and marked visible. Either
 * event may come first, so onResume and setUserVisibleHint both try the load, and loadIfNeeded
 * turns the second attempt into a no-op.
 */
package com.talveno.haoshuimian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.talveno.haoshuimian.R;

/**
 * A pager page that stands in for another fragment and creates it (as a child) only the first time
 * the page is shown, so pages the user never opens make no requests.
 */
public class LazyLoadFragment extends Fragment {
    private static final String EXTRA_CLASS = "lazy_fragment_class";
    private static final int CONTAINER_ID = R.id.container;

    public static LazyLoadFragment newInstance(Class<? extends Fragment> clazz) {
        Bundle args = new Bundle();
        args.putString(EXTRA_CLASS, clazz.getName());
        LazyLoadFragment fragment = new LazyLoadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(CONTAINER_ID);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where the visible hint arrived before the fragment was resumed.
        if (getUserVisibleHint()) {
            loadIfNeeded();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            loadIfNeeded();
        }
    }

    private void loadIfNeeded() {
        // No view means onCreateView has not run yet. An existing child means the page is already
        // loaded, including a child restored by the child manager after recreation.
        if (getView() == null || getChildFragmentManager().findFragmentById(CONTAINER_ID) != null) {
            return;
        }
        // The named class needs a public no-argument constructor, and the arguments must come from
        // newInstance, because requireArguments throws otherwise.
        Fragment fragment = getChildFragmentManager().getFragmentFactory()
                .instantiate(requireContext().getClassLoader(), requireArguments().getString(EXTRA_CLASS));
        // Committing now makes the child findable at once, so a later call returns early. Allowing
        // state loss avoids the exception a commit after onSaveInstanceState would raise.
        getChildFragmentManager().beginTransaction().replace(CONTAINER_ID, fragment).commitNowAllowingStateLoss();
    }
}
