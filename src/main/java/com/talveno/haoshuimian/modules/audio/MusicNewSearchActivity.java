/*
 * Shows a music search screen: each edit of the search box, and each tap on the search icon, asks
 * a presenter for matching tracks, and the result fills a list or shows a notice panel. The
 * presenter reports back through onSuccessMusic or onFailure, which switch between the list and
 * the notice panel. Tapping a result opens the player activity with that item's type, id, VIP flag
 * and title, then closes this screen. initView must create the presenter before the first request,
 * and the adapter reads the list that onSuccessMusic replaces.
 */
package com.talveno.haoshuimian.modules.audio;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.packagelv.adapter.MusicSearchAdapter;
import com.talveno.haoshuimian.packagelv.entity.MusicSearchBean;
import com.talveno.haoshuimian.packagelv.mvpinterface.MusicNewSearchInterface;
import com.talveno.haoshuimian.packagelv.mvppresenter.MusciNewSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class MusicNewSearchActivity extends BaseActivity implements MusicNewSearchInterface {

    @BindView(R.id.imgback)
    ImageView imgback;
    @BindView(R.id.edit_searchmusic)
    EditText editSearchmusic;
    @BindView(R.id.imgsearch)
    ImageView imgsearch;
    @BindView(R.id.recyclerviewsearchmusic)
    RecyclerView recyclerviewsearchmusic;
    MusicSearchAdapter adapter;
    /**
     * Starts empty and is replaced by the presenter's list on each success, so item clicks always
     * index the most recent results.
     */
    List<MusicSearchBean> listdata=new ArrayList<>();
    MusciNewSearchPresenter presenter;
    @BindView(R.id.layout_nomusic)
    LinearLayout layoutNomusic;
    @BindView(R.id.textcontent)
    TextView textcontent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void initView() {
        hideTitleBar();
        // The presenter has to exist before getdata, because getdata calls it directly;
        // getdata("") then makes the first request with an empty query.
        presenter=new MusciNewSearchPresenter(this);
        getdata("");
        recyclerviewsearchmusic.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MusicSearchAdapter(R.layout.itemmusicnewsearch,listdata);
        recyclerviewsearchmusic.setAdapter(adapter);
        // Reads the clicked item from listdata, which onSuccessMusic keeps set to the same list
        // the adapter shows, so position matches the row.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String major_type=listdata.get(position).getMajor_type();
                String did=listdata.get(position).getDid();
                String needvip=listdata.get(position).getNeedvip();
                String title=listdata.get(position).getTitle();
                Intent intent=new Intent();
                intent.setClass(MusicNewSearchActivity.this,MusicNew2Activity.class);
                intent.putExtra("major_type",major_type);
                intent.putExtra("did",did);
                intent.putExtra("needvip",needvip);
                intent.putExtra("title",title);
                startActivity(intent);
                // Finishing here means back from the player screen does not return to the search
                // results.
                finish();
            }
        });

        editSearchmusic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a new trimmed query, so typing "rain" sends four
                // requests: "r", "ra", "rai", "rain".
                getdata(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_music_new_search;
    }

    @OnClick({R.id.imgback, R.id.imgsearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgback:
                finish();
                break;
            case R.id.imgsearch:
                // Unlike the text watcher, this sends the text untrimmed, so leading or trailing
                // spaces reach the presenter.
                getdata(editSearchmusic.getText().toString());
                break;
        }
    }

    private void getdata(String toString) {
        presenter.getmusicsearch(toString);
    }

    @Override
    public void onSuccessMusic(List<MusicSearchBean> listdatas) {
        // Drops results that arrive once the activity is no longer valid, so no views are touched
        // after it has gone.
        if(isValidActivity()){
            listdata.clear();
            // The notice text is set on every success but only becomes visible when the result
            // list is empty.
            textcontent.setText("暂无此歌曲，本曲库仅针对APP内睡眠情绪放松音乐搜索");
            if(listdatas.size()==0){
                layoutNomusic.setVisibility(View.VISIBLE);
                recyclerviewsearchmusic.setVisibility(View.GONE);
            }else{
                layoutNomusic.setVisibility(View.GONE);
                recyclerviewsearchmusic.setVisibility(View.VISIBLE);
            }
            // Replaces the list reference instead of copying it, so the click handler and the
            // adapter both read the same list.
            listdata=listdatas;
            adapter.setNewData(listdatas);
        }

    }

    @Override
    public void onFailure(String msg) {
        // Puts the failure message into the same notice panel used for empty results and hides the
        // list.
        textcontent.setText("网络请求失败，请重试");
        layoutNomusic.setVisibility(View.VISIBLE);
        recyclerviewsearchmusic.setVisibility(View.GONE);
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
    }
}
