/*
 * Builds a sleep diary report screen with four tabs over a ViewPager. Each page is a SleepFragMent
 * that loads a different count page for the user id stored in preferences. initData builds the
 * four pages before initView hands them to the pager adapter. Tapping a tab in onClick moves the
 * pager to the matching page. It also swaps the title, unit and reference text, shows only that
 * tab's number and explanation blocks, and highlights the tab.
 */
package com.talveno.haoshuimian.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.utils.UserSPUtil;

import java.util.ArrayList;
import java.util.List;

public class SleepReportFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the pages in tab order: index i belongs to tab sleep(i+1) and to vp.setCurrentItem(i).
     */
    private List<Fragment> fragments = new ArrayList<>();
    private LinearLayout sleep1;
    private LinearLayout sleep2;
    private LinearLayout sleep3;
    private LinearLayout sleep4;
    private TextView title;
    private TextView sm;
    private ViewPager vp;
    private LinearLayout number1;
    private LinearLayout number2;
    private LinearLayout number3;
    private LinearLayout number4;
    private LinearLayout explain1;
    private LinearLayout explain2;
    private LinearLayout explain3;
    private LinearLayout explain4;
    private TextView dw;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_sleep_diary;
    }

    @Override
    protected void initView(View v) {
        hideTitleBar();
        // Must run before setOffscreenPageLimit and setAdapter below. Both read fragments.size(),
        // which would still be 0 and leave the pager with no pages.
        initData();
        sleep1 = (LinearLayout) v.findViewById(R.id.sleep1);
        sleep2 = (LinearLayout) v.findViewById(R.id.sleep2);
        sleep3 = (LinearLayout) v.findViewById(R.id.sleep3);
        sleep4 = (LinearLayout) v.findViewById(R.id.sleep4);
        title= (TextView) v.findViewById(R.id.sleep_title);
        sm= (TextView) v.findViewById(R.id.sleep_sm);
        dw= (TextView) v.findViewById(R.id.sleep_dw);
        number1= (LinearLayout) v.findViewById(R.id.sleep_number1);
        number2= (LinearLayout) v.findViewById(R.id.sleep_number2);
        number3= (LinearLayout) v.findViewById(R.id.sleep_number3);
        number4= (LinearLayout) v.findViewById(R.id.sleep_number4);
        explain1= (LinearLayout) v.findViewById(R.id.sleep_explain1);
        explain2= (LinearLayout) v.findViewById(R.id.sleep_explain2);
        explain3= (LinearLayout) v.findViewById(R.id.sleep_explain3);
        explain4= (LinearLayout) v.findViewById(R.id.sleep_explain4);

        sleep1.setOnClickListener(this);
        sleep2.setOnClickListener(this);
        sleep3.setOnClickListener(this);
        sleep4.setOnClickListener(this);
        vp = (ViewPager) v.findViewById(R.id.sleep_vp);
        // All callbacks are empty, so the tab highlight and header texts change only through
        // onClick, not when the user swipes.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // With 4 pages and a limit of 4, every page stays within range of the current one. Each
        // page's WebView is therefore created and posted once and is not torn down when switching
        // tabs.
        vp.setOffscreenPageLimit(fragments.size());
        // The child fragment manager ties the pages to this fragment's lifecycle.
        // FragmentPagerAdapter calls getItem only for positions whose fragment is not already in
        // that manager, so getItem just returns the prebuilt instance.
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Opens on the first page; the initial tab highlight and texts come from the layout, since
        // onClick has not run yet.
        vp.setCurrentItem(0);

    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Clearing first means a repeated initView does not append a second set of pages; without it
     * the adapter count would grow from 4 to 8.
     */
    private void initData() {
        fragments.clear();
        // Every page gets the same patient id and the height "330" as a string. SleepFragMent
        // forwards that height as a POST parameter; only the URL differs between pages.
        String id= UserSPUtil.getString("user_id");
        SleepFragMent sf01=new SleepFragMent();
        Bundle b1=new Bundle();
        b1.putString("height","330");
        b1.putString("patientid",id);
        b1.putString("url","https://service.sleepcare.example/v3/patient/DiaryCount/count01");
        sf01.setArguments(b1);

        SleepFragMent sf02=new SleepFragMent();
        Bundle b2=new Bundle();
        b2.putString("height","330");
        b2.putString("patientid",id);
        b2.putString("url","https://service.sleepcare.example/v3/patient/DiaryCount/count02");
        sf02.setArguments(b2);

        SleepFragMent sf03=new SleepFragMent();
        Bundle b3=new Bundle();
        b3.putString("height","330");
        b3.putString("patientid",id);
        b3.putString("url","https://service.sleepcare.example/v3/patient/DiaryCount/count03");
        sf03.setArguments(b3);

        SleepFragMent sf04=new SleepFragMent();
        Bundle b4=new Bundle();
        b4.putString("height","330");
        b4.putString("patientid",id);
        b4.putString("url","https://service.sleepcare.example/v3/patient/DiaryCount/count04");
        sf04.setArguments(b4);
        fragments.add(sf01);
        fragments.add(sf02);
        fragments.add(sf03);
        fragments.add(sf04);
    }

    @Override
    public void onClick(View view) {
        sleep1.setEnabled(true);
        sleep2.setEnabled(true);
        sleep3.setEnabled(true);
        sleep4.setEnabled(true);
        switch (view.getId()){
            case R.id.sleep1:
                title.setText("睡眠效率与服药催眠药物情况");
                dw.setText("单位:百分比");
                sm.setVisibility(View.VISIBLE);
                sm.setText("正常的睡眠效率:≥85%");
                number1.setVisibility(View.VISIBLE);
                number2.setVisibility(View.GONE);
                number3.setVisibility(View.GONE);
                number4.setVisibility(View.GONE);
                explain1.setVisibility(View.VISIBLE);
                explain2.setVisibility(View.GONE);
                explain3.setVisibility(View.GONE);
                explain4.setVisibility(View.GONE);
                sleep1.setBackgroundResource(R.drawable.select_line);
                sleep2.setBackgroundResource(R.drawable.white_background);
                sleep3.setBackgroundResource(R.drawable.white_background);
                sleep4.setBackgroundResource(R.drawable.white_background);
                // Tab order maps straight onto pager indexes 0 to 3, matching the order initData
                // fills fragments.
                vp.setCurrentItem(0);
                sleep1.setEnabled(false);
                break;
            case R.id.sleep2:
                title.setText("睡眠时间与白天精力情况");
                sm.setVisibility(View.VISIBLE);
                sm.setText("成人睡眠时长:6.5~7.5小时");
                dw.setText("单位:小时");
                number1.setVisibility(View.GONE);
                number2.setVisibility(View.VISIBLE);
                number3.setVisibility(View.GONE);
                number4.setVisibility(View.GONE);
                explain1.setVisibility(View.GONE);
                explain2.setVisibility(View.VISIBLE);
                explain3.setVisibility(View.GONE);
                explain4.setVisibility(View.GONE);
                sleep1.setBackgroundResource(R.drawable.white_background);
                sleep2.setBackgroundResource(R.drawable.select_line);
                sleep3.setBackgroundResource(R.drawable.white_background);
                sleep4.setBackgroundResource(R.drawable.white_background);
                vp.setCurrentItem(1);
                sleep2.setEnabled(false);
                break;
            case R.id.sleep3:
                title.setText("入睡时长与白天午睡情况");
                sm.setVisibility(View.VISIBLE);
                sm.setText("正常入睡时长:≤30分钟");
                dw.setText("单位:分钟");
                number1.setVisibility(View.GONE);
                number2.setVisibility(View.GONE);
                number3.setVisibility(View.VISIBLE);
                number4.setVisibility(View.GONE);
                explain1.setVisibility(View.GONE);
                explain2.setVisibility(View.GONE);
                explain3.setVisibility(View.VISIBLE);
                explain4.setVisibility(View.GONE);
                sleep1.setBackgroundResource(R.drawable.white_background);
                sleep2.setBackgroundResource(R.drawable.white_background);
                sleep3.setBackgroundResource(R.drawable.select_line);
                sleep4.setBackgroundResource(R.drawable.white_background);
                vp.setCurrentItem(2);
                sleep3.setEnabled(false);
                break;
            case R.id.sleep4:
                title.setText("夜醒次数情况");
                dw.setText("单位:次");
                // This tab has no reference range, so the sm line is hidden instead of given text.
                sm.setVisibility(View.GONE);
                number1.setVisibility(View.GONE);
                number2.setVisibility(View.GONE);
                number3.setVisibility(View.GONE);
                number4.setVisibility(View.VISIBLE);
                explain1.setVisibility(View.GONE);
                explain2.setVisibility(View.GONE);
                explain3.setVisibility(View.GONE);
                explain4.setVisibility(View.VISIBLE);
                sleep1.setBackgroundResource(R.drawable.white_background);
                sleep2.setBackgroundResource(R.drawable.white_background);
                sleep3.setBackgroundResource(R.drawable.white_background);
                sleep4.setBackgroundResource(R.drawable.select_line);
                vp.setCurrentItem(3);
                sleep4.setEnabled(false);
                break;
        }
    }
}
