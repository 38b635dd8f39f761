/*
 * Dialog content for picking the attending doctor from a list. It reads the doctor list from a
 * GetAllDoctorViewModel held by the host activity, so the activity must fill it before this view
 * is built. Tapping a row asks the ViewModel to save that doctor, and the result comes back
 * through saveDoctorListener. The close button and a successful save both report through the
 * CallBack given to start, with false for close and true for saved.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.medical.viewmodel.GetAllDoctorViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.MedicalRecordDoctorAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.DoctorInfoModel;

import java.util.List;

/**
 * 弹框（选择主治医生）
 */

public class MedicalSelectDoctorFragment extends BaseFragment {
    private static final String TAG = "MedicalSelectDoctorFrag";
    @BindView(R.id.rcy_doctor)
    RecyclerView rcyDoctor;
    @BindView(R.id.img_close)
    ImageView imgClose;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.view_medical_record_select_doctor;
    }

    /**
     * Obtained from the activity rather than this fragment, so it is the same instance the host
     * used to load the list.
     */
    private GetAllDoctorViewModel viewModel;
    private CallBack callBack;
    private String revisitid;
    public void setCallBack(CallBack callBack){
        this.callBack=callBack;
    }
    /**
     * The callback is passed to the new instance directly rather than through the Bundle.
     */
    public static MedicalSelectDoctorFragment start(CallBack callBack, String revisitid){
        MedicalSelectDoctorFragment fragment=new MedicalSelectDoctorFragment();
        Bundle bundle=new Bundle();
        bundle.putString("revisitid",revisitid);
        fragment.setCallBack(callBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        initData();
    }

    private void initData(){
        hideTitleBar();
       // Needs the arguments set by start; building the fragment another way leaves getArguments
       // null.
       revisitid= getArguments().getString("revisitid");
        viewModel= ViewModelProviders.of(getActivity()).get(GetAllDoctorViewModel.class);
        // Uses the list's current value once; later updates to the LiveData do not refresh this
        // adapter.
        initRecyclerView(viewModel.getData().getValue());
    }




    private void initRecyclerView(List<DoctorInfoModel> data){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getFragmentContext());
        rcyDoctor.setLayoutManager(linearLayoutManager);
        MedicalRecordDoctorAdapter adapter=new MedicalRecordDoctorAdapter(getFragmentContext(),data);
        rcyDoctor.setAdapter(adapter);
        adapter.setOnItemClickListener(new MedicalRecordDoctorAdapter.onItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                showProgressDialog();
              // The tapped position indexes the same list the adapter was built from, so the saved
              // id matches the shown row.
              viewModel.saveMainDoctorVersion4(data.get(position).getDid(), saveDoctorListener);

            }
        });

    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Close reports false, meaning no doctor was saved; nothing happens if no callback was set.
     */
    @OnClick({R.id.img_close})
    void onClick(View v){
        switch (v.getId()){
            case R.id.img_close:
                if(callBack!=null){
                    Log.d(TAG, "onClick: ");
                    callBack.onClose(false);
                }
                break;
        }
    }

    public interface CallBack{
        void onClose(boolean show);
    }

    /**
     * Closes the progress dialog opened on tap; on success the callback gets true, on failure a
     * toast is shown and the dialog stays open.
     */
    private GetAllDoctorViewModel.SaveDoctorListener saveDoctorListener = new GetAllDoctorViewModel.SaveDoctorListener() {
        @Override
        public void onSave(boolean saveSuccess) {
            dismissProgressDialog();
            if(saveSuccess){
                if(callBack!=null){
                    callBack.onClose(true);
                }
            }else{
               showToast("保存主治医生失败");
            }

        }
    };


}
