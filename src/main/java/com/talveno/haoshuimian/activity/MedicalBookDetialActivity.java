/*
 * Lets a patient fill in a medical record's complaint: tick symptom chips in a flow layout, write
 * a description, and manage two image grids, one for record images and one for test-paper images.
 * The intent's recordid decides the start: with an id the whole record is loaded from the server,
 * and without one only the symptom choices are fetched. A picked image is uploaded at once, and
 * the returned picture id is added to records or papers. A delete from the preview removes the id
 * and image at the same index after the server agrees. The shared type field remembers which grid
 * was tapped last, so onActivityResult can route the result. Saving sends the ticked symptoms, the
 * description and both id lists, and a 200 reply closes the screen.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.imagePicker.ImagePickerAdapter;
import com.talveno.haoshuimian.model.EnterMedicalBookData;
import com.talveno.haoshuimian.model.MedicalBookUploadData;
import com.talveno.haoshuimian.model.MedicalImage;
import com.talveno.haoshuimian.model.MedicalSymptom;
import com.talveno.haoshuimian.model.SaveMedicalBookData;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.utils.imageloader.GlideImageLoader;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalBookDetialActivity extends BaseActivity {
    @BindView(R.id.rcy_my_medical_book)
    RecyclerView rcyMyMedicalBook;
    @BindView(R.id.ll_my_medical_book)
    LinearLayout llMyMedicalBook;
    @BindView(R.id.editText)
    EditText editText;
    /** 图片选中 */
    private ArrayList<ImageItem> bookImageList;
    /**
     * Adapter for the record grid; it holds the same bookImageList object that the upload and
     * delete callbacks change, and it is refreshed with setImages after each change.
     */
    private ImagePickerAdapter medicalBookAdapter;
    @BindView(R.id.rcy_my_chemical_list)
    RecyclerView rcyMyChemicalList;
    private ImagePickerAdapter chemicalListAdapter;
    /** 图片选中 */
    private ArrayList<ImageItem> chemicalListImageList;
    @BindView(R.id.ll_my_chemical_list)
    LinearLayout llMyChemicalList;
    /**
     * Also the first selection limit given to the picker; each add tile narrows it to 1 before
     * opening the picker.
     */
    private int maxImgCount = 6;               //允许选择图片最大数
    /**
     * Click position treated as the add tile; any other position is taken as an image index and
     * opens the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes let onActivityResult tell a finished pick from a returning preview.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    /**
     * Replaced by the server's list on load. An item's status is "current" when ticked and empty
     * otherwise, and saveData sends only the names marked "current".
     */
    private List<MedicalSymptom> symptomList = new ArrayList<>();
    // 控件的列表对象
    private List<View> viewList;
    // 控件的状态
    private List<Boolean> stateList;
    /**
     * Server picture ids of the record grid, index-aligned with bookImageList, so a preview
     * position can find the id to delete.
     */
    private List<String> records;
    /**
     * Server picture ids of the test-paper grid, index-aligned with chemicalListImageList in the
     * same way.
     */
    private List<String> papers;
    /**
     * Read from the launching intent. Empty means a new record, which decides both the initial
     * load and whether save sends "add" or "save".
     */
    private String recordid;
    /**
     * Grid tapped last, "medicalBook" or "chemicalList"; read again when the picker or preview
     * returns and when a delete reply arrives. Null until a grid item is tapped.
     */
    private String type;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medical_book_detial;
    }

    @Override
    protected void initView() {
        // The title-bar back button asks before leaving: 保存 runs the same save as the title-bar
        // save button, and 确定 closes without saving.
        getMyTitleBarView().setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(MedicalBookDetialActivity.this, 2).builder().setMsg("病例未保存，确定要离开吗？").setNegativeButton("保存",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveData();
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeActivity(MedicalBookDetialActivity.this);
                    }
                }).show();
            }
        });
        setMyTitle("病情主诉");
        // Must be read before initFindViewId, which uses it to choose between loading an existing
        // record and starting a new one.
        recordid = getIntent().getStringExtra("recordid");
        initImagePicker();
        initMedicalBookWidget();
        initChemicalListWidget();
        // Runs last because its network callbacks fill the grids, adapters and lists created by
        // the calls above.
        initFindViewId();
    }
    @Override
    protected void initHttpData() {

    }
    private void initImagePicker() {
        // Configures the process-wide ImagePicker singleton shared by both grids; the add tiles
        // later change its selection limit before each pick.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    private void initMedicalBookWidget() {
        bookImageList = new ArrayList<>();
        // The adapter gets the list object itself, so later clear, add and remove calls on
        // bookImageList change what it shows once setImages is called.
        medicalBookAdapter = new ImagePickerAdapter(this, bookImageList, maxImgCount,R.drawable.phone_call_add);
        medicalBookAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Set before branching so onActivityResult and the delete reply know this grid
                // started the preview or pick.
                type = "medicalBook";
                if (position != IMAGE_ITEM_ADD) {
                    //打开预览
                    Intent intentPreview = new Intent(MedicalBookDetialActivity.this, ImagePreviewDelActivity.class);
                    // The preview gets the adapter's current images; on return onActivityResult
                    // reads a removePoint extra from its result to learn which index to delete.
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) medicalBookAdapter.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS,true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                } else {
                    type = "medicalBook";
                    // One image per pick, so each upload sends one file and the single picid in
                    // the reply pairs with exactly one added image, keeping ids and images
                    // aligned.
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(MedicalBookDetialActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }
        });
        // Four-column grid for the record images.
        rcyMyMedicalBook.setLayoutManager(new GridLayoutManager(this,4));
        rcyMyMedicalBook.setHasFixedSize(true);
        rcyMyMedicalBook.setAdapter(medicalBookAdapter);
    }

    private void initChemicalListWidget() {
        chemicalListImageList = new ArrayList<>();
        // Same setup as the record grid, but for test-paper images backed by chemicalListImageList
        // and the papers ids.
        chemicalListAdapter = new ImagePickerAdapter(this, chemicalListImageList, maxImgCount,R.drawable.phone_call_add);
        chemicalListAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tagging clicks with "chemicalList" sends picker and preview results to the paper
                // upload and delete paths.
                type = "chemicalList";
                if (position != IMAGE_ITEM_ADD) {
                    //打开预览
                    Intent intentPreview = new Intent(MedicalBookDetialActivity.this, ImagePreviewDelActivity.class);
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) chemicalListAdapter.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS,true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                } else {
                    // type was already set above both branches, so the pick result is routed to
                    // the paper upload.
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(MedicalBookDetialActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }
        });
        rcyMyChemicalList.setLayoutManager(new GridLayoutManager(this,4));
        rcyMyChemicalList.setHasFixedSize(true);
        rcyMyChemicalList.setAdapter(chemicalListAdapter);
    }

    private void initFindViewId() {
        // Start empty so a new record can add uploads and save before anything is loaded; a later
        // load replaces both with the server's id lists.
        records = new ArrayList<>();
        papers = new ArrayList<>();
        editText = (EditText) findViewById(R.id.editText);
        // The title-bar 保存 button and the save choice in both leave dialogs all go through
        // saveData.
        getMyTitleBarView().setRightText("保存", Color.parseColor("#333333"), 12, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        // No record id means a new record: only the symptom choices are fetched. Otherwise the
        // whole record is loaded and fills the symptoms, the text and both grids.
        if(TextUtils.isEmpty(recordid)){
            initMedicalDesData();
        }else{
            initGetMedicalBookList();
        }


    }

    /**
     * Collects the ticked symptom names and the trimmed description, then sends them with both id
     * lists if the input passes the check below.
     */
    private void saveData() {
        List<String> symptom = new ArrayList<>();
        for(MedicalSymptom m : symptomList){
            if("current".equals(m.getStatus())){
                symptom.add(m.getName());
            }
        }
        String desc = editText.getText().toString().trim();
        // Local operation type, separate from the grid field type. "add" with id "0" creates a
        // record, and "save" with the loaded id updates it.
        String type = "add";
        String recordId = "0";
        if(!TextUtils.isEmpty(recordid)){
            type = "save";
            recordId = recordid;
        }
        SaveMedicalBookData saveMedicalBookData = new SaveMedicalBookData(desc,type,papers,recordId,records,symptom);
        // Needs at least one symptom and at least one image across both grids. Example: two ticked
        // symptoms, no records and one paper give 0+1=1 and 2, so the request is sent; with no
        // images the sum is 0 and only the toast appears.
        if(papers.size() + records.size() < 1 || symptom.size() < 1){
            CommentUtil.showSingleToast(MedicalBookDetialActivity.this, "请至少选择一个症状和一张图片");
        }else{
            saveMedicalBook(saveMedicalBookData);
        }

    }

    /**
     * Loads an existing record by recordid. Other reply codes and failed requests are ignored,
     * which leaves the screen empty.
     */
    private void initGetMedicalBookList() {
        HttpUtils httpUtils = new HttpUtils(MedicalBookDetialActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("recordid", recordid);
        String url = "https://api.example/v3/patient/MedicalRecord/queryMedicalRecord";
        httpUtils.request(url, map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseCode, String response) {
                switch (responseCode) {
                    case "200":
                        // A 200 body is parsed with fastjson into symptoms, description and two
                        // image groups, each an id list plus a url list.
                        EnterMedicalBookData enterMedicalBookData = JSONObject.parseObject(response, EnterMedicalBookData.class);
                        symptomList = enterMedicalBookData.getSymptom();
                        showSymptomList();
                        String desStr = enterMedicalBookData.getDesc();
                        editText.setText(desStr);
                        MedicalImage records = enterMedicalBookData.getRecords();
                        // The id list replaces the field wholesale. Index i of the ids must match
                        // index i of the urls, because a delete looks up the id by the grid
                        // position.
                        MedicalBookDetialActivity.this.records = records.getIds();
                        List<String> urls = records.getUrls();
                        ArrayList<ImageItem> bookImages = new ArrayList<>();
                        for (String pic : urls) {
                            // Each url becomes an ImageItem with only path set, so server images
                            // share the grid with ones picked on this device.
                            ImageItem item = new ImageItem();
                            item.path = pic;
                            bookImages.add(item);
                        }
                        // Clear and refill instead of replacing the field, because the adapter
                        // holds this same list object.
                        bookImageList.clear();
                        bookImageList.addAll(bookImages);
                        medicalBookAdapter.setImages(bookImageList);
                        // Hides the empty hint now that the grid may hold images.
                        showMedicalBookText();
                        MedicalImage papers = enterMedicalBookData.getPapers();
                        MedicalBookDetialActivity.this.papers = papers.getIds();
                        List<String> paperurls = papers.getUrls();
                        ArrayList<ImageItem> chemicalimages = new ArrayList<>();
                        for (String pic : paperurls) {

                            ImageItem item = new ImageItem();
                            item.path = pic;
                            chemicalimages.add(item);
                        }
                        // Same clear-and-refill for the paper grid, keeping the list the adapter
                        // holds.
                        chemicalListImageList.clear();
                        chemicalListImageList.addAll(chemicalimages);
                        chemicalListAdapter.setImages(chemicalListImageList);
                        showChemicalListText();
                        break;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
            }

            @Override
            public void onStart(int what) {
            }
        });
    }

    private void showMedicalBookText() {
        // The hint layout shows only while the record grid is empty; this runs after each load,
        // upload and delete.
        if (bookImageList.size() == 0) {
            llMyMedicalBook.setVisibility(View.VISIBLE);
        } else {
            llMyMedicalBook.setVisibility(View.GONE);
        }
    }

    private void showChemicalListText() {
        // Same rule for the test-paper grid and its hint layout.
        if (chemicalListImageList.size() == 0) {
            llMyChemicalList.setVisibility(View.VISIBLE);
        } else {
            llMyChemicalList.setVisibility(View.GONE);
        }
    }

    private void initMedicalDesData() {
        // For a new record: sends no parameters and takes only the symptom list from a 200 reply,
        // ticking only those the server already marks "current".
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        String url = "https://api.example/v3/patient/MedicalRecord/addMedicalRecord";
        httpUtils.request(url, map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseCode, String response) {
                switch (responseCode) {
                    case "200":
                        EnterMedicalBookData enterMedicalBookData = JSONObject.parseObject(response, EnterMedicalBookData.class);
                        symptomList = enterMedicalBookData.getSymptom();
                        showSymptomList();
                        break;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
            }

            @Override
            public void onStart(int what) {
            }
        });

    }

    private void showSymptomList() {
        // Inflates one chip per symptom into the flow layout. A chip is highlighted when its
        // status is "current" and grey when the status is empty.
        LayoutInflater mInflater = LayoutInflater.from(MedicalBookDetialActivity.this);
        viewList = new ArrayList<>();
        stateList = new ArrayList<>();
        for (int i = 0; i < symptomList.size(); i++) {
            final MedicalSymptom medicalSymptom = symptomList.get(i);
            View view = mInflater.inflate(R.layout.item_flow_text_medicine, flowLayout, false);
            final RelativeLayout rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
            final TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
            tv_text.setText(medicalSymptom.getName());
            String status = medicalSymptom.getStatus();
            // A status other than empty or "current" adds no state entry and keeps the layout's
            // default look.
            if (TextUtils.isEmpty(status)) {
                stateList.add(false);
                rl_item.setBackgroundResource(R.drawable.medical_symptom_background);
                tv_text.setTextColor(Color.parseColor("#999999"));
            } else if (status.equals("current")) {
                stateList.add(true);
                rl_item.setBackgroundResource(R.drawable.medical_symptom_backgrounded);
                tv_text.setTextColor(Color.parseColor("#602DC8"));
            }
            // Copied into a final local so the click listener reaches the same list element later.
            final int position = i;



            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads and writes status in symptomList itself, so saveData sees
                    // each tap; stateList keeps only the state at build time.
                    String status = symptomList.get(position).getStatus();
                    if (TextUtils.isEmpty(status)) {
                        rl_item.setBackgroundResource(R.drawable.medical_symptom_backgrounded);
                        tv_text.setTextColor(Color.parseColor("#602DC8"));
                        // Marking "current" is what makes saveData include this symptom.
                        symptomList.get(position).setStatus("current");
                    } else if (status.equals("current")) {
                        rl_item.setBackgroundResource(R.drawable.medical_symptom_background);
                        tv_text.setTextColor(Color.parseColor("#999999"));
                        // Clearing to an empty string keeps it out of the save and lets the next
                        // tap tick it again.
                        symptomList.get(position).setStatus("");
                    }

                }
            });



            // viewList keeps the chips in the same order as symptomList.
            flowLayout.addView(view);
            viewList.add(view);
        }
    }

    /**
     * Sends each list as a JSON array string built by fastjson, so symptoms a and b go out as the
     * text ["a","b"]. A 200 reply closes the screen with 保存成功. Any other code or a failed request
     * only shows 保存失败 and keeps the edits on screen.
     */
    private void saveMedicalBook(SaveMedicalBookData saveMedicalBookData) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        map.put("symptom", JSONObject.toJSONString(saveMedicalBookData.getSymptom()));
        map.put("desc",saveMedicalBookData.getDesc());
        map.put("records",JSONObject.toJSONString(saveMedicalBookData.getRecords()));
        map.put("papers",JSONObject.toJSONString(saveMedicalBookData.getPapers()));
        map.put("operatetype",saveMedicalBookData.getOperatetype());
        map.put("recordid",saveMedicalBookData.getRecordid());
        String url = "https://api.example/v3/patient/MedicalRecord/saveMedicalRecord";
        httpUtils.request(url, map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseCode, String response) {
                switch (responseCode) {
                    case "200":
                        removeActivity(MedicalBookDetialActivity.this);
                        showToast("保存成功");
                        break;
                    default:
                        showToast("保存失败");
                        break;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                showToast("保存失败");
            }

            @Override
            public void onFinish(int what) {
            }

            @Override
            public void onStart(int what) {
            }
        });
    }

    /**
     * position indexes both the id list and the image list of the grid named by type. The id is
     * taken out together with the image, only after a 200 reply.
     */
    private void deleteMedicalBookPhoto(final int position){
        String picId = null;
        // If type names neither grid, picId stays null and is sent as is.
        if(type.equals("medicalBook")){
            picId = records.get(position);
        }
        if(type.equals("chemicalList")){
            picId = papers.get(position);
        }
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        map.put("picid", picId);
        String url = "https://api.example/v3/patient/MedicalRecord/deleteFile";
        httpUtils.request(url, map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseCode, String response) {
                switch (responseCode) {
                    // type is read again when the reply arrives, so it must still name the grid
                    // the preview came from. Other codes and failed requests keep both lists, so
                    // the image stays.
                    case "200":
                        showToast("删除成功");
                        if(type.equals("medicalBook")){
                            // Id and image are removed at the same index, keeping the two lists
                            // aligned for later deletes.
                            records.remove(position);
                            bookImageList.remove(position);
                            medicalBookAdapter.setImages(bookImageList);
                            showMedicalBookText();
                        }
                        if(type.equals("chemicalList")){
                            papers.remove(position);
                            chemicalListImageList.remove(position);
                            chemicalListAdapter.setImages(chemicalListImageList);
                            showChemicalListText();
                        }
                        break;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
            }

            @Override
            public void onStart(int what) {
            }
        });
    }

    /**
     * Uploads the picked test-paper images as files under the name "image". On 200 it appends the
     * single returned picid to papers and every picked image to the grid, so with the pick limit
     * of 1 one id matches one image.
     */
    private void uploadChemicalListPhoto(final ArrayList<ImageItem> images){
        List<File> imgFiles = new ArrayList<>();
        for (ImageItem model : images) {
            // Picked items carry local paths, wrapped as Files for the upload.
            imgFiles.add(new File(model.path));
        }
        HttpUtils httpUtils = new HttpUtils(MedicalBookDetialActivity.this);
        HashMap<String, String> map = new HashMap<>();
        boolean isUploadFile = true;
        String uploadFileName = "image";
        httpUtils.setUploadFile(isUploadFile);
        httpUtils.addFileList(uploadFileName, imgFiles);
        String uri = "https://api.example/v3/patient/MedicalRecord/uploadPaperFile";
        httpUtils.request(uri, map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseCode, String response) {
                switch (responseCode) {
                    case "200":
                        showToast("上传成功");
                        // The reply holds one picid, stored so a later delete can name this image
                        // to the server.
                        MedicalBookUploadData medicalBookUploadData = JSONObject.parseObject(response, MedicalBookUploadData.class);
                        String pic = medicalBookUploadData.getPicid();
                        papers.add(pic);
                        chemicalListImageList.addAll(images);
                        chemicalListAdapter.setImages(chemicalListImageList);
                        showChemicalListText();
                        break;
                    default:
                        showToast("上传失败");
                        break;
                }
            }

            @Override
            public void onFailed(int w, Response<String> response) {
                showToast("上传失败");
            }

            @Override
            public void onFinish(int what) {
                // Closes the progress dialog that onActivityResult opened just before calling this
                // upload.
                dismissProgressDialog();
            }

            @Override
            public void onStart(int what) {
            }
        });
    }

    /**
     * Same flow as the paper upload but against the record endpoint, appending to records and
     * bookImageList.
     */
    private void uploadMedicalBookPhoto(final ArrayList<ImageItem> images){
        List<File> imgFiles = new ArrayList<>();
        for (ImageItem model : images) {
            imgFiles.add(new File(model.path));
        }
        HttpUtils httpUtils = new HttpUtils(MedicalBookDetialActivity.this);
        HashMap<String, String> map = new HashMap<>();
        boolean isUploadFile = true;
        String uploadFileName = "image";
        httpUtils.setUploadFile(isUploadFile);
        httpUtils.addFileList(uploadFileName, imgFiles);
        String uri = "https://api.example/v3/patient/MedicalRecord/uploadMedicalRedcordFile";
        httpUtils.request(uri, map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseCode, String response) {
                switch (responseCode) {
                    case "200":
                        showToast("上传成功");
                        MedicalBookUploadData medicalBookUploadData = JSONObject.parseObject(response, MedicalBookUploadData.class);
                        String pic = medicalBookUploadData.getPicid();
                        // The new id lands at the same index as the new image in bookImageList.
                        records.add(pic);
                        bookImageList.addAll(images);
                        medicalBookAdapter.setImages(bookImageList);
                        showMedicalBookText();
                        break;
                    default:
                        showToast("上传失败");
                        break;
                }
            }

            @Override
            public void onFailed(int w, Response<String> response) {
                showToast("上传失败");
            }

            @Override
            public void onFinish(int what) {
                dismissProgressDialog();
            }

            @Override
            public void onStart(int what) {
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                if(type.equals("medicalBook")){
                    // The picker returns its selection as a serializable ArrayList of ImageItem.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    showProgressDialog();
                    uploadMedicalBookPhoto(images);
                }
                if(type.equals("chemicalList")){
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    showProgressDialog();
                    uploadChemicalListPhoto(images);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // -1 is the default when the preview removed nothing, so no delete is sent.
                int removePoint = data.getIntExtra("removePoint",-1);
                if(removePoint != -1){
                    deleteMedicalBookPhoto(removePoint);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            new AlertDialog(this, 2).builder().setMsg("病例未保存，确定要离开吗？").setNegativeButton("保存",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveData();
                        }
                    }).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeActivity(MedicalBookDetialActivity.this);
                }
            }).show();
            // Returning true consumes the key, so the screen stays open until a dialog choice is
            // made.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
