package com.talveno.haoshuimian.adapter.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talveno.haoshuimian.R;

import java.util.List;

/**
 * Titled fragment pages whose tabs carry a red dot (iv_my_info) after the title. The dot starts
 * hidden; the screen shows it while the page still has something to fill in.
 */
public class CustomTextDotTabAdapter extends XTabPagerAdapter {

    public CustomTextDotTabAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm, context, fragments, titles);
    }

    /**
     * Custom view for tab position.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_text_dot_tab, null);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(getPageTitle(position));
        view.findViewById(R.id.iv_my_info).setVisibility(View.GONE);
        return view;
    }
}
