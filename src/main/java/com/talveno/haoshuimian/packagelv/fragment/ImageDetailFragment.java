/*
 * Fragment that shows one picture from a URL, filling its page scaled to fit inside a black
 * background. The URL goes in through newInstance and is read back from the arguments when the
 * view is built, so a fragment recreated by the system still knows which picture to show.
 */
package com.talveno.haoshuimian.packagelv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;

/**
 * One page of LookbigpicActivity's pager: a picture by its URL, shown whole on a black background.
 */
public class ImageDetailFragment extends Fragment {
    private static final String ARG_URL = "url";

    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle rather than a field, because the system restores arguments
        // when it rebuilds the fragment.
        args.putString(ARG_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code, with no layout file, so this ImageView is the fragment's
        // whole view.
        ImageView image = new ImageView(inflater.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(0xFF000000);
        // Glide.with(this) ties the load to the fragment's lifecycle; the placeholder covers both
        // loading and failure, so a null URL (no arguments) or a broken one shows that image.
        Glide.with(this).load(getArguments() == null ? null : getArguments().getString(ARG_URL))
                .placeholder(R.drawable.place_holder_image).error(R.drawable.place_holder_image).into(image);
        return image;
    }
}
