/*
 * Builds a one-time onboarding overlay with the EasyGuide library. It highlights views of a main
 * screen, points at them with indicator images, and adds a tips view whose button reports clicks
 * to a listener. The type string picks one of three layouts, and basicViews supplies the target
 * views by position only, so callers must pass them in the expected order. setContext must be
 * called before getEasyGuide, and the views must already be laid out, because positions come from
 * getLocationOnScreen and sizes from getHeight and getWidth.
 */
package com.talveno.haoshuimian.MVP.task;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.yuyh.library.EasyGuide;
import com.yuyh.library.bean.DrawableHightlightArea;

import java.util.ArrayList;
import java.util.List;

public class MainGuideTask {
    public String type; // task类型
    public List<View> basicViews;// 基础View，由于没View号，只能按顺序
    public int missionPos;// 任务区域位置
    /**
     * Receives taps on the button of each tips view this task builds.
     */
    private OnGuideClickListener onGuideClickListener;

    /**
     * Used to inflate the tips view, convert dp values and create the guide builder; set it
     * through setContext before getEasyGuide.
     */
    private Activity activity;

    /**
     * 15dp in pixels, computed at the start of getEasyGuide and read by the time and mission
     * builders, so it is zero before that call.
     */
    private int defaultPadding;

    public MainGuideTask() {
        basicViews = new ArrayList<>();
    }

    /**
     * The empty list made first is replaced at once; the caller's list itself is kept, not copied,
     * so later changes to it show here.
     */
    public MainGuideTask(String type, List<View> basicViews, int missionPos) {
        this.basicViews = new ArrayList<>();
        this.type = type;
        this.basicViews = basicViews;
        this.missionPos = missionPos;
    }


    public void setOnGuideClickListener(OnGuideClickListener onGuideClickListener) {
        this.onGuideClickListener = onGuideClickListener;
    }

    public void setContext(Activity activity) {
        this.activity = activity;

    }

    public EasyGuide getEasyGuide() {
        // Every type needs at least three views here; fewer throw IndexOutOfBoundsException.
        View ivDayReward = basicViews.get(0);
        View ivServiceCenter = basicViews.get(1);
        View llTips = basicViews.get(2);
        //得到控件在屏幕的坐标,再运用addView方法时坐标是针对整个屏幕(父控件)的
        int[] location = new int[2];
        ivDayReward.getLocationOnScreen(location);

        int[] location2 = new int[2];
        ivServiceCenter.getLocationOnScreen(location2);

        int[] location3 = new int[2];
        llTips.getLocationOnScreen(location3);

        defaultPadding = (int) CommentUtil.dpToPx(activity, 15);

        EasyGuide.Builder easyGuideBuilder = null;
        // type must be one of the three keys below. A null type throws NullPointerException at the
        // switch, and any other value leaves the builder null, so the call after the switch
        // throws.
        switch (type) {
            case "first_in_eva_guide":
                easyGuideBuilder = getEvaBuilder(location, location2, location3);
                // The shown flag is written as soon as the builder is made, before the overlay is
                // displayed.
                UserSPUtil.put("first_in_eva_guide",true);
                break;
            case "first_in_time_guide":
                View btnStartTime = basicViews.get(3);
                int[] location4 = new int[2];
                btnStartTime.getLocationOnScreen(location4);
                easyGuideBuilder = getTimeBuilder(location,location2,location3,location4);
                UserSPUtil.put("first_in_time_guide",true);
                break;
            case "first_in_mission_guide":
                View flMission = basicViews.get(3);
                int[] location4_1 = new int[2];
                flMission.getLocationOnScreen(location4_1);
                easyGuideBuilder = getMissionBuilder(location, location2, location3, location4_1);
                UserSPUtil.put("first_in_mission_guide",true);
                break;
        }
        // The returned guide comes from a second build of this builder, with clicks on highlighted
        // views and dismissal by tapping anywhere both turned off.
        easyGuideBuilder.performViewClick(false)
                .dismissAnyWhere(false).build();
        return easyGuideBuilder.build();
    }


    private EasyGuide.Builder getEvaBuilder(int[] location, int[] location2, int[] location3) {
        View tipsView = createTipsView();
        EasyGuide.Builder easyGuideBuilder = new EasyGuide.Builder(activity);
        // The day reward highlight appears only while first_show_day_reward is unset, and setting
        // the flag here also suppresses the same highlight in the time layout.
        if (!UserSPUtil.getBoolean("first_show_day_reward")) {
            UserSPUtil.put("first_show_day_reward", true);
            // The double cast avoids integer division, which would make 145/214 zero; a view 214px
            // tall gets 145px of padding on each side.
            int padding = (int) ((double) 145 / 214 * basicViews.get(0).getHeight());
            DrawableHightlightArea hightlightArea = new DrawableHightlightArea(basicViews.get(0), R.drawable.guide_border, 0f, padding, padding, padding, padding);
            // The indicator's right edge lines up with the view's right edge. A view at x 600 that
            // is 100 wide, with a 300 wide image, puts the indicator at x 400, four fifths of the
            // way down the view.
            easyGuideBuilder.addHightLightArea(hightlightArea)
                    .addIndicator(R.drawable.guide_day_reward,
                            location[0] - CommentUtil.getDrawableWidth(activity, R.drawable.guide_day_reward) + basicViews.get(0).getWidth()
                            , location[1] + basicViews.get(0).getHeight() * 4 / 5);
        }
        // For a view 100px tall this is (int)(100 × 0.3873 × 0.8590) = 33px on all four sides.
        int paddingH2 = (int) ((double) basicViews.get(1).getHeight() * 0.3873239436619718 * 0.8589743589743589);
        DrawableHightlightArea hightlightArea2 = new DrawableHightlightArea(basicViews.get(1), R.drawable.guide_border, 0f, paddingH2, paddingH2, paddingH2, paddingH2);
        easyGuideBuilder.addHightLightArea(hightlightArea2).addIndicator(R.drawable.guide_evaluate, location2[0], location2[1] + basicViews.get(1).getHeight() * 2 / 3);
        easyGuideBuilder.addView(tipsView,0,location3[1]+basicViews.get(2).getHeight()/3, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return easyGuideBuilder;
    }

    private EasyGuide.Builder getTimeBuilder(int[] location1, int[] location2, int[] location3, int[] location4) {
        View tipsView = createTipsView();
        EasyGuide.Builder easyGuideBuilder = new EasyGuide.Builder(activity);


        if(!UserSPUtil.getBoolean("first_show_day_reward")){
            // The seven-day reward view is used only when exactly five views are passed, and the
            // flag is set only then, so with four views it stays unset.
            if(!CommentUtil.isEmpty(basicViews) && basicViews.size()== 5){
                UserSPUtil.put("first_show_day_reward",true);
                View ivSevenDayReward = basicViews.get(4);
                int[] location5 = new int[2];
                ivSevenDayReward.getLocationOnScreen(location5);

                int padding = (int)((double)145/214*ivSevenDayReward.getHeight());
                DrawableHightlightArea hightlightArea = new DrawableHightlightArea(ivSevenDayReward ,R.drawable.guide_border,0f, padding,padding,padding,padding);

                easyGuideBuilder.addHightLightArea(hightlightArea)
                        .addIndicator(R.drawable.guide_day_reward,
                                location5[0]-CommentUtil.getDrawableWidth(activity,R.drawable.guide_day_reward)+ivSevenDayReward.getWidth()
                                ,location5[1]+ivSevenDayReward.getHeight()*4/5);
            }
        }


        // Horizontal and vertical padding differ here: a view 200 wide and 100 tall gets 26px left
        // and right and 63px top and bottom.
        int paddingH2 = (int)((double)basicViews.get(1).getHeight()*0.6382978723404256);
        int paddingW2 =  (int)((double)basicViews.get(1).getWidth()*0.13432835820895522);
        DrawableHightlightArea hightlightArea2 = new DrawableHightlightArea(basicViews.get(1) ,R.drawable.guide_time_bg,0f, paddingW2,paddingH2,paddingW2,paddingH2);

        DrawableHightlightArea hightlightArea3 = new DrawableHightlightArea(basicViews.get(2) ,R.drawable.guide_border,0f,
                defaultPadding,(int)CommentUtil.dpToPx(activity,16),defaultPadding,defaultPadding);

        easyGuideBuilder.addHightLightArea(hightlightArea2)
                .addIndicator(R.drawable.guide_set_time,location2[0]+basicViews.get(1).getWidth()/4,location2[1]+basicViews.get(1).getHeight()*5/6);

        easyGuideBuilder.addView(tipsView,0,location4[1]+basicViews.get(3).getHeight()/3, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return easyGuideBuilder;
    }

    private EasyGuide.Builder getMissionBuilder(int[] location1, int[] location2, int[] location3, int[] location4) {
        View tipsView = createTipsView();
        EasyGuide.Builder easyGuideBuilder = new EasyGuide.Builder(activity);
        //判断tips图标位置
        int x = 0;// tips x坐标
        int y = 0;// tips y坐标
        int tvHeight = 0;
        int drawable = 0;
        // missionPos chooses the indicator image and its x. A value of 0 centres the image below
        // the first view, 1 and 2 place it to the left, 3 to the right, and any other value at the
        // view's own top-left corner.
        switch (missionPos){
            case 0:
                drawable = R.drawable.guide_mission_top;
                // With the view at x 100, 400 wide, and an image 200 wide, x is 100 + (400 − 200)
                // / 2 = 200.
                x = location1[0]+(basicViews.get(0).getWidth()-0-CommentUtil.getDrawableWidth(activity,R.drawable.guide_mission_top))/2;
                y = location1[1]+basicViews.get(0).getHeight();
                break;
            case 1:
                drawable = R.drawable.guide_mission;
                x = location1[0]-CommentUtil.getDrawableWidth(activity,drawable);
                break;
            case 2:
                drawable = R.drawable.guide_mission;
                x = location1[0]-CommentUtil.getDrawableWidth(activity,drawable);
                tvHeight = defaultPadding;
                break;
            case 3:
                drawable = R.drawable.guide_mission_right;
                x = location1[0]+basicViews.get(0).getWidth();
                break;
            default:
                drawable = R.drawable.guide_mission;
                x = location1[0];
                y = location1[1];
        }
        // A y still at zero is replaced by one that centres the image vertically on the first
        // view. A 120px view with an 80px image gives top + 20, and with a 160px image gives top −
        // 20.
        if(y == 0){
            int drawableHeight = CommentUtil.getDrawableHeight(activity, drawable);
            int sHeight = basicViews.get(0).getHeight();
            int space = Math.abs(drawableHeight-sHeight);
            if(sHeight > drawableHeight){
                y = location1[1]+space/2;
            }else{
                y = location1[1]-space/2;
            }
        }

        // For a first view 200px tall, height is (int)(200 × 0.8621 × 0.75) = 129, and the last
        // padding is (int)(129 − 200 × 0.1493) = 99.
        int height = (int)((double)basicViews.get(0).getHeight() * 0.8620689655172413 * 0.75);
        int width = (int)((double)basicViews.get(0).getWidth() * 0.20080321285140562 * 0.9386503067484663);

        DrawableHightlightArea hightlightArea = new DrawableHightlightArea(basicViews.get(0) ,R.drawable.guide_mission_bg,0f,
                width,
                height,
                width,
                (int) ((double) height - (double) basicViews.get(0).getHeight() * 0.14925373134328357)
        );
        int height2 = (int)((double)basicViews.get(1).getHeight() * 0.3873239436619718 * 0.8189655172413793);
        int width2 = (int)((double)basicViews.get(1).getWidth() * 0.3873239436619718 * 0.8103448275862069);
        DrawableHightlightArea hightlightArea2 = new DrawableHightlightArea(
                basicViews.get(1) ,R.drawable.guide_border,0f,
                width2,
                height2,
                width2,
                (int) ((double) height2 - (double) basicViews.get(1).getHeight() * 0.10344827586206896)
        );

        int dp5 = (int) CommentUtil.dpToPx(activity, 5);
        int heightB3 = (int)((double)basicViews.get(2).getHeight() * 0.21428571428571427 * 0.8930041152263375);
        int widthB3 = (int)((double)basicViews.get(2).getWidth() * 0.19014084507042253);

        DrawableHightlightArea hightlightArea3 = new DrawableHightlightArea(basicViews.get(2) ,R.drawable.guide_rect_bg,0f,
                widthB3,
                heightB3,
                widthB3, (int) ((double) heightB3 - (double) basicViews.get(2).getHeight() * 0.10699588477366255)
        );
        // Three highlight and indicator pairs are added in order: the mission indicator; the
        // customer service indicator, left of the second view and a third of the way down it; and
        // the doctor indicator, just above the third view and shifted right by a fifth of its own
        // width.
        easyGuideBuilder.addHightLightArea(hightlightArea).addIndicator(drawable,x,y)
                .addHightLightArea(hightlightArea2).addIndicator(R.drawable.guide_customer_service,location2[0]-CommentUtil.getDrawableWidth(activity,R.drawable.guide_customer_service),location2[1]+basicViews.get(1).getHeight()/3)
                .addHightLightArea(hightlightArea3).addIndicator(R.drawable.guide_con_doctor,location3[0]+CommentUtil.getDrawableWidth(activity,R.drawable.guide_con_doctor)/5,location3[1]-CommentUtil.getDrawableHeight(activity,R.drawable.guide_con_doctor));
        // The tips view sits at the fourth view's top, lowered by defaultPadding only when
        // missionPos is 2.
        easyGuideBuilder.addView(tipsView,0,location4[1]+tvHeight, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return easyGuideBuilder;
    }

    private View createTipsView() {
        // Inflating with a null root drops the layout's root layout params; full-width,
        // wrap-content params are supplied when the view is added to the guide.
        View view = LayoutInflater.from(activity).inflate(R.layout.tips_view, null);
        ImageView viewById = view.findViewById(R.id.ivIsee);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGuideClickListener != null) {
                    onGuideClickListener.onGuideClick(v);
                }
            }
        });
        return view;
    }

    // 点击监听
    public interface OnGuideClickListener {
        void onGuideClick(View view);
    }
}
