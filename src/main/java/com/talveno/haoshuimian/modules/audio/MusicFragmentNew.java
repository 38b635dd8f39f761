/*
 * Shows one category of a MusiclistBean in a RecyclerView and turns taps into state changes on
 * that category's entries. The category comes from the list-index argument. A category titled 自然音
 * gets a four-column grid where several entries can be active at once, tracked in the host
 * activity's listzryposition and liststop lists. Every other category gets a single-choice
 * vertical list. The "switchmusic" preferences keys zryindex, otherindex and otherposition record
 * the active selection, so a tap in one kind of category first clears the other kind, then
 * refreshes and posts a "selectmusic" EventBus event.
 */
package com.talveno.haoshuimian.modules.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.packagelv.adapter.MusicAdapter;
import com.talveno.haoshuimian.packagelv.adapter.MusicAdapter1;
import com.talveno.haoshuimian.packagelv.adapter.MusicWhiteNoiseAdapter;
import com.talveno.haoshuimian.packagelv.entity.MusiclistBean;

import de.greenrobot.event.EventBus;

public class MusicFragmentNew extends BaseFragment {
    /**
     * Bundle key for the category index; newInstance writes it and getListIndex reads it back.
     */
    private static final String EXTRA_LIST_INDEX = "extra_list_index";
    /**
     * Filled by ButterKnife in onCreateView and released in onDestroyView.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Set from the "MusiclistBean" argument in init; every handler reads and rewrites entries of
     * bean.getMusicdata() through it.
     */
    MusiclistBean bean;
    /**
     * Created only in the list branch of setdata; playsearchmusic notifies it, so that method
     * needs a fragment showing a list category.
     */
    MusicAdapter musicAdapter;
    /**
     * Created only for the 自然音 category; the grid click handler and playsearchmusicZRY notify it.
     */
    MusicWhiteNoiseAdapter adapterzry;
    MusicAdapter1 musicAdapter1;

    /**
     * Preferences file "switchmusic" holding zryindex, otherindex and otherposition as strings; a
     * missing key reads back as null, which the handlers test with TextUtils.isEmpty.
     */
    SharedPreferences sharedPreferences;
    /**
     * Kept for the fragment's lifetime; each write ends in commit(), which stores the change
     * synchronously before the next read.
     */
    SharedPreferences.Editor editor;
    /**
     * Host activity, cast in setdata, so any other activity type throws ClassCastException there.
     * Its listzryposition holds active grid positions and its liststop holds the positions marked
     * "2".
     */
    MusicNew2Activity mActivity;
    /**
     * -1 means no list entry has been selected yet; the previous entry is reset only when this is
     * not -1 and differs from the tapped position.
     */
    int nowposition = -1;
    /**
     * Category of nowposition; playsearchmusic uses it to reset the previous entry even when that
     * entry is in another category.
     */
    int nowindex = -1;//当前播放的index


    /**
     * Packs the category index and the whole bean into arguments, which the platform restores when
     * it re-creates the fragment.
     */
    public static MusicFragmentNew newInstance(int listIndex,MusiclistBean bean) {

        Bundle args = new Bundle();
        args.putInt(EXTRA_LIST_INDEX, listIndex);
        args.putParcelable("MusiclistBean",bean);
        MusicFragmentNew fragment = new MusicFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0 without arguments; Bundle.getInt also gives 0 for a missing key, so category 0 is
     * the fallback either way.
     */
    private int getListIndex() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return 0;
        }
        return arguments.getInt(EXTRA_LIST_INDEX);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Without arguments only the title bar is hidden, leaving bean and both adapters null.
     */
    public void init(){
        hideTitleBar();
        if(getArguments()!=null){
            bean = getArguments().getParcelable("MusiclistBean");
            setdata();
        }
    }

    /**
     * Opens preferences and takes the host activity, then builds the layout manager, adapter and
     * click handler for the category at getListIndex(). Only the category title decides which
     * branch runs.
     */
    private void setdata() {
        sharedPreferences = getContext().getSharedPreferences("switchmusic", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        mActivity = (MusicNew2Activity) getActivity();
        //自然特殊处理，其余正常
        if(bean.getMusicdata().get(getListIndex()).getTitle().equals("自然音")){
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            adapterzry = new MusicWhiteNoiseAdapter(R.layout.itemmusicnewwhitenoise, bean.getMusicdata().get(getListIndex()).getLists(),getFragmentContext());
            recyclerView.setAdapter(adapterzry);
            adapterzry.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String music_icon = bean.getMusicdata().get(getListIndex()).getLists().get(position).getMusic_icon();
                    if(music_icon.contains("-disable")){
                        music_icon = music_icon.replaceAll("-disable","");
                    }
                    // Builds the alternate icon path. For "a/b/c.png", lastIndex is 3, firstname
                    // "a/b", endname "c.png" loses four characters to "c", giving
                    // "a/b/c-disable.png". Stripping "-disable" first makes "a/b/c-disable.png"
                    // give the same result. The last four characters are taken to be the
                    // extension, and a path with no "/" makes substring(0, -1) throw.
                    int lastIndex = music_icon.lastIndexOf("/");
                    String firstname = music_icon.substring(0,lastIndex);
                    String endname = music_icon.substring(lastIndex+1);
                    endname = endname.substring(0,endname.length()-4);
                    String xin = firstname+"/"+endname+"-disable.png";
                    //先找到otherindex,otherposition是否为空
                    String otherindex = sharedPreferences.getString("otherindex",null);
                    String otherposition = sharedPreferences.getString("otherposition",null);
                    if(!TextUtils.isEmpty(otherindex)&&!TextUtils.isEmpty(otherposition)){
                        cancelothermusic(Integer.parseInt(otherindex),Integer.parseInt(otherposition));
                    }
                    // Records this category as the active grid category, so a later list tap can
                    // pause it through cancelzry.
                    editor.putString("zryindex",String.valueOf(getListIndex()));
                    editor.commit();


                    // Below three tracked positions a new tap only appends; at three or more, a
                    // new tap first evicts one tracked entry.
                    if(mActivity.listzryposition.size()<3){
                        // The loop stops at the first match; the else assignment only keeps
                        // isexist false.
                        boolean isexist =false;
                        for(int i=0;i<mActivity.listzryposition.size();i++){
                            if(mActivity.listzryposition.get(i)==position){
                                isexist=true;
                                break;
                            }else{
                                isexist = false;
                            }
                        }
                        // A tracked entry toggles. "1" becomes "2" and its position joins
                        // liststop; "2" becomes "1" and every copy of the position leaves
                        // liststop. Any other isshow value changes nothing.
                        if(isexist){
                            if(bean.getMusicdata().get(getListIndex()).getLists().get(position).getIsshow().equals("1")){
                                MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(getListIndex()).getLists().get(position);
                                listsBean.setMusic_iconDisable(xin);
                                listsBean.setIsshow("2");
                                bean.getMusicdata().get(getListIndex()).getLists().set(position,listsBean);
                                mActivity.liststop.add(position);//移到缓存
                            }else if(bean.getMusicdata().get(getListIndex()).getLists().get(position).getIsshow().equals("2")){
                                MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(getListIndex()).getLists().get(position);
                                listsBean.setMusic_iconDisable(xin);
                                listsBean.setIsshow("1");
                                bean.getMusicdata().get(getListIndex()).getLists().set(position,listsBean);
                                // remove(i) removes by index because i is an int, and i--
                                // re-checks the element that shifted into slot i, so duplicate
                                // copies are removed too.
                                for(int i=0;i<mActivity.liststop.size();i++){
                                    if(mActivity.liststop.get(i)==position){
                                        mActivity.liststop.remove(i);
                                        i--;
                                    }
                                }
                            }
                        }else{
                            // An untracked entry is appended and marked "1".
                            mActivity.listzryposition.add(position);
                            MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(getListIndex()).getLists().get(position);
                            listsBean.setMusic_iconDisable(xin);
                            listsBean.setIsshow("1");
                            bean.getMusicdata().get(getListIndex()).getLists().set(position,listsBean);
                        }
                    }else{
                        int pausedIndex = -1;
                        boolean isexist =false;
                        for(int i=0;i<mActivity.listzryposition.size();i++){
                            if(mActivity.listzryposition.get(i)==position){
                                isexist=true;
                                break;
                            }else{
                                isexist = false;
                            }
                        }
                        // Same toggle as the branch with fewer than three positions; only a new
                        // position takes the eviction path below.
                        if(isexist){
                            if(bean.getMusicdata().get(getListIndex()).getLists().get(position).getIsshow().equals("1")){
                                MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(getListIndex()).getLists().get(position);
                                listsBean.setMusic_iconDisable(xin);
                                listsBean.setIsshow("2");
                                bean.getMusicdata().get(getListIndex()).getLists().set(position,listsBean);
                                mActivity.liststop.add(position);//移到缓存
                            }else if(bean.getMusicdata().get(getListIndex()).getLists().get(position).getIsshow().equals("2")){
                                MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(getListIndex()).getLists().get(position);
                                listsBean.setMusic_iconDisable(xin);
                                listsBean.setIsshow("1");
                                bean.getMusicdata().get(getListIndex()).getLists().set(position,listsBean);
                                for(int i=0;i<mActivity.liststop.size();i++){
                                    if(mActivity.liststop.get(i)==position){
                                        mActivity.liststop.remove(i);
                                        i--;
                                    }
                                }
                            }
                        }else{
                            //list最大还剩几个，若没有disable,删除第一个加入第四个，若有disabled,将disable替换删除，将新的加入

                            int isclear = 2;
                            for(int i=0;i<mActivity.listzryposition.size();i++){
                                if(bean.getMusicdata().get(getListIndex()).getLists().get(mActivity.listzryposition.get(i)).getIsshow().equals("2")){
                                    isclear = 1;
                                    break;
                                }
                            }
                            if(isclear==1){
                                //有在暂停的，删除第一个出现的
                                for(int i=0;i<mActivity.listzryposition.size();i++){
                                    // Keeps the last index in listzryposition whose value matches
                                    // the first element of liststop.
                                    if(mActivity.listzryposition.get(i)==mActivity.liststop.get(0)){
                                       pausedIndex = i;
                                    }
                                }


                                // Example: tracked [4, 7, 9] with 7 paused and liststop [7].
                                // pausedIndex is 1, entry 7 is set to "0" with its plain icon,
                                // liststop empties, and the list becomes [4, 9, position].
                                MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(getListIndex()).getLists().get(mActivity.listzryposition.get(pausedIndex));
                                listsBean.setMusic_iconDisable(listsBean.getMusic_icon().replaceAll("-disable",""));
                                listsBean.setIsshow("0");
                                bean.getMusicdata().get(getListIndex()).getLists().set(mActivity.listzryposition.get(pausedIndex),listsBean);
                                // Both remove calls take int indices, so they remove by place in
                                // the list, not by value.
                                mActivity.liststop.remove(0);
                                mActivity.listzryposition.remove(pausedIndex);//删除位置
                                mActivity.listzryposition.add(position);//加入位置

                                MusiclistBean.MusicdataBean.ListsBean listsBean1 = bean.getMusicdata().get(getListIndex()).getLists().get(position);
                                listsBean1.setMusic_iconDisable(xin);
                                listsBean1.setIsshow("1");
                                bean.getMusicdata().get(getListIndex()).getLists().set(position,listsBean1);
                            }else if(isclear==2){
                                // With nothing paused, the oldest tracked entry, at index 0, is
                                // reset. Appending before removing index 0 keeps the order, so [4,
                                // 7, 9] plus 12 becomes [7, 9, 12].
                                MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(getListIndex()).getLists().get(mActivity.listzryposition.get(0));
                                listsBean.setMusic_iconDisable(listsBean.getMusic_icon().replaceAll("-disable",""));
                                listsBean.setIsshow("0");
                                bean.getMusicdata().get(getListIndex()).getLists().set(mActivity.listzryposition.get(0),listsBean);
                                mActivity.listzryposition.add(position);
                                mActivity.listzryposition.remove(0);


                                MusiclistBean.MusicdataBean.ListsBean listsBean1 = bean.getMusicdata().get(getListIndex()).getLists().get(position);
                                listsBean1.setMusic_iconDisable(xin);
                                listsBean1.setIsshow("1");
                                bean.getMusicdata().get(getListIndex()).getLists().set(position,listsBean1);

                            }
                        }

                    }
                    // One full refresh after any branch, since up to two entries may have changed.
                    adapterzry.notifyDataSetChanged();

                    MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(getListIndex()).getLists().get(position);
                    // Sends 2 where the list handler sends 1, and adds the entry's icon and the
                    // entry itself.
                    EventBus.getDefault().post(new EventBusModel("selectmusic", getListIndex(), position, 2,bean.getMusicdata().get(getListIndex()).getLists().get(position).getMusic_icon(),listsBean));
                }
            });



        }else{
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            musicAdapter = new MusicAdapter(R.layout.itemmusicnew, bean.getMusicdata().get(getListIndex()).getLists(),getFragmentContext());
            recyclerView.setAdapter(musicAdapter);
            musicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // An entry with needvip "Y" passes the category's major type, price and index
                    // to buyvip and changes no state.
                    if(bean.getMusicdata().get(getListIndex()).getLists().get(position).getNeedvip().equals("Y")){
                        mActivity.buyvip(bean.getMusicdata().get(getListIndex()).getMajor_type(),bean.getMusicdata().get(getListIndex()).getPrice(),getListIndex());
                        return;
                    }

                    //先找到白噪音
                    String zry = sharedPreferences.getString("zryindex",null);
                    //在找到otherindex,otherposition是否为空
                    String otherposition = sharedPreferences.getString("otherposition",null);
                    String otherindex = sharedPreferences.getString("otherindex",null);

                    // A recorded grid category is paused first; cancelzry also clears zryindex.
                    if(!TextUtils.isEmpty(zry)){
                        //将自然音都变为暂停
                        cancelzry(Integer.parseInt(zry));
                    }

                    //其他分类中正在播放的音变成非播放
                    if(!TextUtils.isEmpty(otherindex)){
                        // A selection in another category is reset through setisshowcbt. A
                        // selection in this category is handled just below through nowposition.
                        if(Integer.parseInt(otherindex)!=getListIndex()){
                            setisshowcbt(otherindex,otherposition);
                        }
                    }

                        // Keeps one list entry active: the previous one gets isplay false and "0",
                        // unless the same position is tapped again.
                        if( nowposition!=position&&nowposition!=-1){
                            MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(getListIndex()).getLists().get(nowposition);
                            listsBean.setIsplay(false);
                            listsBean.setIsshow("0");
                            bean.getMusicdata().get(getListIndex()).getLists().set(nowposition,listsBean);

                        }
                    // Tapping the active entry again only reasserts isplay true and "1"; list
                    // categories have no toggle.
                    MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(getListIndex()).getLists().get(position);
                    listsBean.setIsplay(true);
                    listsBean.setIsshow("1");
                    bean.getMusicdata().get(getListIndex()).getLists().set(position,listsBean);
                    musicAdapter.notifyDataSetChanged();
                    nowposition = position;
                    nowindex = getListIndex();
                    // Storing the position and category lets later taps and other fragments find
                    // this selection.
                    editor.putString("otherposition",String.valueOf(position));
                    editor.putString("otherindex",String.valueOf(getListIndex()));
                    editor.commit();

                    //其他音播放
                    EventBus.getDefault().post(new EventBusModel("selectmusic", getListIndex(), position, 1));
                }
            });
        }
    }


    /**
     * Parses the stored strings, sets that entry to isplay false and "0", and refreshes the
     * activity. Non-numeric input throws NumberFormatException. Unlike cancelothermusic, it leaves
     * otherindex and otherposition in preferences.
     */
    public void setisshowcbt(String index,String position){
        int otherint = Integer.parseInt(index);
        int othprop = Integer.parseInt(position);
        MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(otherint).getLists().get(othprop);
        listsBean.setIsplay(false);
        listsBean.setIsshow("0");
        bean.getMusicdata().get(otherint).getLists().set(othprop,listsBean);
        mActivity.refresh();
    }
    /**
     * Resets the entry, then removes both keys, because putString with null acts as remove. Later
     * reads return null and the isEmpty checks skip this path.
     */
    public void cancelothermusic(int index,int position){
        MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(index).getLists().get(position);
        listsBean.setIsplay(false);
        listsBean.setIsshow("0");
        bean.getMusicdata().get(index).getLists().set(position,listsBean);
        editor.putString("otherposition",null);
        editor.putString("otherindex",null);
        editor.commit();

        mActivity.refresh();
    }

    /**
     * Pauses every tracked natural sound and clears zryindex. Positions already in liststop are
     * not added again.
     */
    public void cancelzry(int zryindex){

        // Only isshow changes here; each position is added to liststop at most once, and refresh
        // runs once per tracked entry.
        for(int j = 0;j<mActivity.listzryposition.size();j++){
            MusiclistBean.MusicdataBean.ListsBean listsBean1 = bean.getMusicdata().get(zryindex).getLists().get(mActivity.listzryposition.get(j));
            listsBean1.setIsshow("2");
            bean.getMusicdata().get(zryindex).getLists().set(mActivity.listzryposition.get(j),listsBean1);
            mActivity.refresh();
            if(!mActivity.liststop.contains(mActivity.listzryposition.get(j))){
                mActivity.liststop.add(mActivity.listzryposition.get(j));
            }
        }
        editor.putString("zryindex",null);
        editor.commit();
    }

    /**
     * Selects the entry at the given category and position. It pauses a grid category, resets a
     * selection recorded in another category, stores the new keys, resets the previous entry
     * through nowindex and nowposition, marks the new one and scrolls to it. The otherindex check
     * compares against this fragment's category, not the index argument.
     */
    public void playsearchmusic(int index,int position){
        final String zry = sharedPreferences.getString("zryindex", null);
        //在找到otherindex,otherposition是否为空
        final String otherposition = sharedPreferences.getString("otherposition", null);
        final String otherindex = sharedPreferences.getString("otherindex", null);
        if (!TextUtils.isEmpty(zry)) {
            //将自然音都变为暂停
            cancelzry(Integer.parseInt(zry));
        }

        //其他分类中正在播放的音变成非播放
        if (!TextUtils.isEmpty(otherindex)) {
            if (Integer.parseInt(otherindex) != getListIndex()) {
                setisshowcbt(otherindex, otherposition);
            }
        }
        // Preferences are written before the old entry is reset; that reset uses the fields, not
        // the stored keys.
        editor.putString("otherposition", String.valueOf(position));
        editor.putString("otherindex", String.valueOf(index));
        editor.commit();

        if(nowposition!=position&&nowposition!=-1){
            MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(nowindex).getLists().get(nowposition);
            listsBean.setIsplay(false);
            listsBean.setIsshow("0");
            bean.getMusicdata().get(nowindex).getLists().set(nowposition,listsBean);
        }
        MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(index).getLists().get(position);
        listsBean.setIsplay(true);
        listsBean.setIsshow("1");
        bean.getMusicdata().get(index).getLists().set(position,listsBean);
        nowindex = index;
        nowposition = position;
        musicAdapter.notifyDataSetChanged();
        MoveToPosition(position);
    }

    /**
     * Puts entry n at the top. When n is the last entry of this category, stackFromEnd is turned
     * on so the list fills from the bottom; otherwise it is turned off. The cast needs the
     * LinearLayoutManager that only the list branch installs.
     */
    private void MoveToPosition(int n) {
        if (recyclerView == null) {
            // recyclerView is null after onDestroyView unbinds it, so calls made without a view
            // return here.
            return;
        }
        recyclerView.scrollToPosition(n);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if(bean.getMusicdata().get(getListIndex()).getLists().size()-1==n){
            layoutManager.setStackFromEnd(true);
        }else{
            layoutManager.setStackFromEnd(false);
        }
        layoutManager.scrollToPositionWithOffset(n,0);
    }

    /**
     * Marks one entry active, refreshes the activity and empties all of liststop while leaving
     * listzryposition unchanged. It updates nowposition but not nowindex.
     */
    public void playmusiczry(int index,int position){
        MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(index).getLists().get(position);
        listsBean.setIsplay(true);
        listsBean.setIsshow("1");
        bean.getMusicdata().get(index).getLists().set(position,listsBean);
        mActivity.refresh();
        mActivity.liststop.clear();//清除所有的暂停的音频
        nowposition = position;
    }

    @Override
    protected int getContentLayoutRes() {
        // Layout resource that BaseFragment inflates for this fragment.
        return R.layout.muscifragmentnew;
    }

    @Override
    protected void initView(View view) {
        // setdata, reached through init, needs recyclerView bound to set its layout manager and
        // adapter.
        init();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds @BindView fields to the view that super.onCreateView returns; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, which is what MoveToPosition's null
        // check relies on.
        unbinder.unbind();
    }

    @Override
    protected void initHttpData() {

    }


    /**
     * Sets isplay true and "2" on the entry, the pair the grid toggle treats as paused.
     */
    public void suspendmusic(int index,int position){
        MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(index).getLists().get(position);
        listsBean.setIsplay(true);
        listsBean.setIsshow("2");
        bean.getMusicdata().get(index).getLists().set(position,listsBean);

        // The contains check keeps repeated calls from adding a second copy of the position.
        if(!mActivity.liststop.contains(position)){
            mActivity.liststop.add(position);//移到缓存
        }
        mActivity.refresh();
    }
    /**
     * Looks up the tracked entry at index position of listzryposition, gives it the passed icon
     * and "0", then removes index 0 of listzryposition and refreshes.
     */
    public void removefirst(int index,int position,String icon){

        MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(index).getLists().get(mActivity.listzryposition.get(position));
        listsBean.setMusic_icon(icon);
        listsBean.setIsshow("0");
        bean.getMusicdata().get(index).getLists().set(mActivity.listzryposition.get(position),listsBean);
        mActivity.listzryposition.remove(0);//删除位置
        mActivity.refresh();

    }
//在点了其他音的时候，点击白噪音，先将其他音变成暂停
    public void playsearchmusicZRY(int index, int position) {
        // Follows the grid click path for one entry without a toggle or size check. It cancels any
        // recorded list selection, records this category as zryindex, builds the same
        // "-disable.png" path, and appends the position marked "1".
        final String otherindex = sharedPreferences.getString("otherindex", null);
        final String otherposition = sharedPreferences.getString("otherposition", null);

        if (!TextUtils.isEmpty(otherindex) && !TextUtils.isEmpty(otherposition)) {
            cancelothermusic(Integer.parseInt(otherindex), Integer.parseInt(otherposition));
        }

        editor.putString("zryindex", String.valueOf(getListIndex()));
        editor.commit();

        MusiclistBean.MusicdataBean.ListsBean listsBean = bean.getMusicdata().get(index).getLists().get(position);

        String music_icon = bean.getMusicdata().get(getListIndex()).getLists().get(position).getMusic_icon();
        if (music_icon.contains("-disable")) {
            music_icon = music_icon.replaceAll("-disable", "");
        }
        int lastIndex = music_icon.lastIndexOf("/");
        String firstname = music_icon.substring(0, lastIndex);
        String endname = music_icon.substring(lastIndex + 1);
        // The same four-character cut as the click handler; a name shorter than four characters
        // after the last "/" throws here.
        endname = endname.substring(0, endname.length() - 4);
        String xin = firstname + "/" + endname + "-disable.png";

        listsBean.setMusic_iconDisable(xin);
        listsBean.setIsshow("1");
        bean.getMusicdata().get(index).getLists().set(position, listsBean);
        mActivity.listzryposition.add(position);
        adapterzry.notifyDataSetChanged();

    }

}
