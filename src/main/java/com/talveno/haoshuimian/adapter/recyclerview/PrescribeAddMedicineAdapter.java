/*
 * Backs an editable list of medicine rows for a prescription form. In each row the user types a
 * name and picks a dose and a frequency from fixed option lists. The list starts with one empty
 * RecordMedicineInfo. insertItem grows it, deleteItem shrinks it but refuses to remove the last
 * row, and getDataList hands it back to the caller. onBindViewHolder copies a row's stored values
 * into its views and attaches listeners and pickers that write user changes straight back into the
 * same dataList objects, so that list is the state shared by the views, the pickers and the
 * caller.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.medical.model.RecordMedicineInfo;
import com.talveno.haoshuimian.R;

import java.util.ArrayList;
import java.util.List;

public class PrescribeAddMedicineAdapter extends RecyclerView.Adapter{

    private LayoutInflater inflater;
    private Context context;

    /**
     * Never empty: the constructor seeds one entry and deleteItem keeps at least one, so every
     * bound position indexes a real entry.
     */
    private List<RecordMedicineInfo> dataList = new ArrayList<>();

    /**
     * At most one picker of each kind is kept; each open call dismisses a showing one before
     * replacing it.
     */
    private OptionsPickerView rateOptions,countOptions;
    /**
     * Filled once by initMedicineList; the index a picker reports maps directly into these lists.
     */
    private ArrayList<String> medicineRate = new ArrayList<>();
    private ArrayList<String> medicineCount = new ArrayList<>();


    public PrescribeAddMedicineAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Seeds one blank row so the form opens with something to fill in.
        dataList.add(new RecordMedicineInfo());
        initMedicineList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_prescribe_add_medicine, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        System.out.println("--position:"+position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        final RecordMedicineInfo medicineInfo = dataList.get(position);
        // The previous watcher is removed first so watchers do not pile up on a recycled EditText,
        // and so the setText calls below are not written back as user edits.
        if (viewHolder.nameWatcher != null) {
            viewHolder.etName.removeTextChangedListener(viewHolder.nameWatcher);
        }
        // Null and empty names both end in an empty field, so a recycled row never keeps another
        // row's text.
        if (!TextUtils.isEmpty(medicineInfo.medicalname)){
            viewHolder.etName.setText(medicineInfo.medicalname);
        }else {
            viewHolder.etName.setText("");
        }

        // An unset dose shows the placeholder label with the chooser drawable on the right; a set
        // dose shows its value and drops the drawable.
        if (TextUtils.isEmpty(medicineInfo.medicaldose)){
            viewHolder.tvMedicineCount.setText("剂量");
            Drawable drawable = context.getResources().getDrawable(R.drawable.prescribe_choose_medicine);
            viewHolder.tvMedicineCount.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        }else {
            viewHolder.tvMedicineCount.setText(medicineInfo.medicaldose);
            viewHolder.tvMedicineCount.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }


        // Same placeholder-or-value rule as the dose, applied to the frequency label.
        if (TextUtils.isEmpty(medicineInfo.medicalrate)){
            viewHolder.tvMedicineRate.setText("频次");
            Drawable drawable = context.getResources().getDrawable(R.drawable.prescribe_choose_medicine);
            viewHolder.tvMedicineRate.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        }else {
            viewHolder.tvMedicineRate.setText(medicineInfo.medicalrate);
            viewHolder.tvMedicineRate.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }



        // These listeners capture the position passed to this bind. insertItem and deleteItem both
        // call notifyDataSetChanged, so visible rows are rebound and pick up fresh positions.
        viewHolder.rlMedicineFrequency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMedicineRateOptions(viewHolder.tvMedicineRate, position);
            }
        });
        viewHolder.rlMedicineCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMedicineCountOptions(viewHolder.tvMedicineCount,position);
            }
        });

        viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              deleteItem(position);
            }
        });

        // The watcher looks up the row through holder.getAdapterPosition() at edit time, not the
        // captured position, so typed text goes to the row the holder currently shows. Only
        // afterTextChanged writes anything.
        viewHolder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dataList.get(holder.getAdapterPosition()).medicalname = s.toString();
            }
        };
        viewHolder.etName.addTextChangedListener(viewHolder.nameWatcher);


    }


    /**
     * Opens a single-column, non-cyclic frequency picker over medicineRate. On selection, the
     * chosen string goes into the row label and into dataList.get(position).medicalrate. For
     * example, picking index 2 stores medicineRate.get(2).
     */
    private void showMedicineRateOptions(final TextView textView, final int position){
        if(rateOptions!= null && rateOptions.isShowing()) {
            rateOptions.dismiss();
        }
        rateOptions = new OptionsPickerView(context);
        rateOptions.setTitle("频次");
        rateOptions.setPicker(medicineRate);
        rateOptions.setCyclic(false);
        rateOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String rate = medicineRate.get(options1);
                textView.setText(rate);
                // Removes the chooser drawable, as bind does for a row that has a value.
                textView.setCompoundDrawables(null,null,null,null);
                dataList.get(position).medicalrate = rate;
            }
        });

        rateOptions.show();
    }


    /**
     * Same flow as showMedicineRateOptions, but over medicineCount, and it writes medicaldose. For
     * example, picking index 8 stores the string "1".
     */
    private void showMedicineCountOptions(final TextView textView, final int position){

        if(countOptions!= null && countOptions.isShowing()) {
            countOptions.dismiss();
        }
        countOptions = new OptionsPickerView(context);
        countOptions.setTitle("剂量");
        countOptions.setPicker(medicineCount);
        countOptions.setCyclic(false);
        countOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String count = medicineCount.get(options1);
                textView.setText(count);
                textView.setCompoundDrawables(null,null,null,null);
                dataList.get(position).medicaldose = count;
            }
        });
        countOptions.show();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Fills both option lists in display order. It runs once from the constructor, so picker
     * indexes stay stable for the adapter's lifetime.
     */
    private void initMedicineList(){
        // Twenty-three dose choices from "1/16" to "5", kept as strings and stored into
        // medicaldose exactly as written, never parsed.
        medicineCount.add("1/16");
        medicineCount.add("1/8");
        medicineCount.add("1/6");
        medicineCount.add("1/4");
        medicineCount.add("1/3");
        medicineCount.add("1/2");
        medicineCount.add("2/3");
        medicineCount.add("3/4");
        medicineCount.add("1");
        medicineCount.add("1.25");
        medicineCount.add("1.5");
        medicineCount.add("1.75");
        medicineCount.add("2");
        medicineCount.add("2.25");
        medicineCount.add("2.5");
        medicineCount.add("2.75");
        medicineCount.add("3");
        medicineCount.add("3.25");
        medicineCount.add("3.5");
        medicineCount.add("3.75");
        medicineCount.add("4");
        medicineCount.add("4.5");
        medicineCount.add("5");

        // Eighteen frequency choices, stored into medicalrate exactly as shown.
        medicineRate.add("一日一次");
        medicineRate.add("每日两次");
        medicineRate.add("每日三次");
        medicineRate.add("隔日一次");
        medicineRate.add("睡前");
        medicineRate.add("需要时");
        medicineRate.add("必要时");
        medicineRate.add("半小时一次");
        medicineRate.add("2小时一次");
        medicineRate.add("3小时一次");
        medicineRate.add("4小时一次");
        medicineRate.add("6小时一次");
        medicineRate.add("8小时一次");
        medicineRate.add("12小时一次");
        medicineRate.add("早晨一次");
        medicineRate.add("晚上一次");
        medicineRate.add("每周一次");
        medicineRate.add("每周二次");
    }

    /**
     * Appends a blank row at the end and redraws the whole list.
     */
    public void insertItem(){
        int position = dataList.size();
        dataList.add(new RecordMedicineInfo());
        notifyDataSetChanged();
    }

    /**
     * Shows a toast and does nothing when only one row remains. Otherwise, removing a row shifts
     * later rows down by one. With three rows, deleting 0 turns rows 1 and 2 into 0 and 1, which
     * is why the full notifyDataSetChanged is needed to rebind their captured positions.
     */
    public void deleteItem(int position){

        if (dataList.size()==1){
           CommentUtil.showSingleToast(context,"请添加至少一项药物信息");
           return;
        }
        dataList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so the caller sees every edit made
     * through the rows.
     */
    public List<RecordMedicineInfo> getDataList(){

        return dataList;
    }

     /**
      * Views of one row, filled through ButterKnife. nameWatcher remembers the listener added at
      * the last bind so the next bind can remove it.
      */
     static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.tv_medicine_rate)
        TextView tvMedicineRate;
        @BindView(R.id.tv_medicine_count)
        TextView tvMedicineCount;
        @BindView(R.id.rl_medicine_count)
        RelativeLayout rlMedicineCount;
        @BindView(R.id.rl_medicine_frequency)
        RelativeLayout rlMedicineFrequency;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        TextWatcher nameWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    public interface OnRateSelectListener {
        void onRateSelect(boolean isReal,int position);
    }
}
