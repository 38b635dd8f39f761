/*
 * Shows the result section of an evaluation with two optional panels, a doctor link and a
 * recommendation, each hidden when the result content lacks it. Views are bound in onViewCreated
 * and released in onDestroyView, so setResultContent may only be called between them. The
 * recommendation's link type picks the button text, the icon and the activity opened on tap.
 * currentRecommend carries that choice from setResultContent to the click handler.
 */
package com.talveno.haoshuimian.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DoctorLink;
import com.talveno.haoshuimian.model.EvaluateResultContent;
import com.talveno.haoshuimian.model.Recommend;
import com.talveno.haoshuimian.modules.audio.MusicNew2Activity;
import com.talveno.haoshuimian.modules.course.TrainVideoListActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;

public class EvaluateResultDoctorLinkFragment extends Fragment {

    @BindView(R.id.container_doctor_link)
    View container_doctor_link;
    @BindView(R.id.tv_doctor_link_title)
    TextView tv_doctor_link_title;
    @BindView(R.id.tv_doctor_link_content)
    TextView tv_doctor_link_content;

    @BindView(R.id.container_recommend)
    View container_recommend;
    @BindView(R.id.img_recommend)
    ImageView img_recommend;
    @BindView(R.id.tv_recommend_title)
    TextView tv_recommend_title;
    @BindView(R.id.tv_recommend_content)
    TextView tv_recommend_content;
    @BindView(R.id.btn_recommend)
    TextView btn_recommend;


    /**
     * Recommendation last shown; it stays null until setResultContent runs, so a tap before that
     * opens nothing.
     */
    private Recommend currentRecommend;
    private Unbinder unbinder;
    /**
     * Icon from the layout, captured before any change so that unknown link types can restore it
     * after an earlier call has set a type-specific icon.
     */
    private Drawable defaultRecommendIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eva_result_doctor_link, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        defaultRecommendIcon = img_recommend.getDrawable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws when called twice, so the null check and reset make a repeated destroy
        // harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        defaultRecommendIcon = null;
    }

    /**
     * Each call sets visibility and text for both panels from scratch, so it can be called again
     * with new content.
     */
    public void setResultContent(EvaluateResultContent resultContent) {
        DoctorLink doctorLink = resultContent.getDoctorLink();
        if (doctorLink == null) {
            container_doctor_link.setVisibility(View.GONE);
        } else {
            container_doctor_link.setVisibility(View.VISIBLE);
            tv_doctor_link_title.setText(doctorLink.getTitle());
            tv_doctor_link_content.setText(doctorLink.getContent());
        }
        currentRecommend = resultContent.getRecommend();
        if (currentRecommend == null) {
            container_recommend.setVisibility(View.GONE);
        } else {
            container_recommend.setVisibility(View.VISIBLE);
            tv_recommend_title.setText(currentRecommend.getTitle());
            tv_recommend_content.setText(currentRecommend.getContent());
            // Link types "17" and "14" get their own label and icon; any other value gets a
            // generic label and the layout's own icon.
            switch (currentRecommend.getLinktype()){
                case "17":
                    btn_recommend.setText("去训练");
                    img_recommend.setImageResource(R.drawable.ic_music);

                    break;
                case "14":
                    btn_recommend.setText("去学习");
                    img_recommend.setImageResource(R.drawable.ic_cbti);
                    break;
                default:
                    btn_recommend.setText("开始");
                    img_recommend.setImageDrawable(defaultRecommendIcon);

                    break;
            }
        }
    }

    /**
     * Both buttons share this handler and are told apart by view id. For an unknown link type the
     * recommendation button does nothing.
     */
    @OnClick({R.id.btn_recommend, R.id.btn_doctor_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recommend:
                //17训练中心，14CBTI

                if (currentRecommend != null){
                    switch (currentRecommend.getLinktype()){
                        case "17":
                            CommentUtil.startActivity(getContext(), MusicNew2Activity.class);

                            break;
                        case "14":
                            CommentUtil.startActivity(getContext(), TrainVideoListActivity.class);
                            break;
                        default:
                            break;
                    }
                }

                break;
            case R.id.btn_doctor_link:
                // The doctor link button opens MainActivity whatever the content is.
                CommentUtil.startActivity(getContext(), MainActivity.class);

                break;
        }
    }
}
