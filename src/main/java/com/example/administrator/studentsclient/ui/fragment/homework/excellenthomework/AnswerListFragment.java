/*
 * Shows one homework question on a page and collects the student's answer to it. initView reads
 * the question from the fragment arguments and renders its HTML in a header. It then uses an
 * option list for codes 51, 52 and 54, or a five-column image grid for code 53. Answer state lives
 * in listData (option rows) and gridData (image paths), with selectList holding the same images as
 * LocalMedia for the picture picker. Camera, gallery and drawing results arrive through
 * onActivityResult. saveVal copies the state into an AnsItemBean stored in
 * ViewPagerCardActivity.map under the page index, and initView reads from that map when the page
 * is built again.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.excellenthomework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.PaletteActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ShowImgActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ViewPagerCardActivity;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.AnswerGridAdapter;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.AnswerListAdapter;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.NewAnserGridAdapter;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.AnsItemBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerDetailBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.utils.BitmapUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.URLImageParser;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnswerListFragment extends BaseFragment {

    /**
     * Option list used by question codes 51, 52 and 54; the question header is added on top of it
     * only for 51 and 54.
     */
    @BindView(R.id.list)
    ListView answerList;


    /**
     * Image grid used only by code 53; its header view takes adapter position 0, which is why the
     * drag handler subtracts one from adapter positions.
     */
    @BindView(R.id.gv_answer)
    SwipeMenuRecyclerView answerGrid;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Adapter for the option list, created over listData for codes 51, 52 and 54.
     */
    private AnswerListAdapter answerSingleAdapter;
    /**
     * Created only for code 53; the image branches of onActivityResult and the drag listeners call
     * it, so they depend on that code having been set up.
     */
    NewAnserGridAdapter answerGridAdapter;
    /**
     * Set true only after initView has run in onCreateView; setUserVisibleHint uses it to skip
     * saving when the page becomes visible with its view already built.
     */
    protected boolean isCreate = false;

    /**
     * Question data from the "detailBean" argument; saveVal does nothing while it is null.
     */
    private AnswerDetailBean.DataBean detailBean;

    /**
     * Answer record for this page, either restored from ViewPagerCardActivity.map or built by
     * getData; saveVal writes the current lists into it and puts it back in the map.
     */
    AnsItemBean ansItemBean;

    @BindView(R.id.picture)
    Button picture;
    @BindView(R.id.photo)
    Button photo;

    /**
     * Image paths shown by the grid, in display order; drag moves reorder it, and saveVal stores
     * it as the answer for code 53.
     */
    List<String> gridData;
    /**
     * Rows for the option list: "title" rows carry an exercise's text and "option" rows carry one
     * choice each; the list adapter is given this same list object.
     */
    List<AnsItemBean.SelectBean> listData;
    /**
     * Key of this page in ViewPagerCardActivity.map; it stays null until initView runs, which
     * setUserVisibleHint relies on.
     */
    String index;
    @BindView(R.id.ll_subject)
    ScrollView ll_subject;
    /**
     * Homework id from the arguments, forwarded to PaletteActivity.
     */
    private String homeworkId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_answer_new, container, false);
        // Binding has to come before initView, because initView uses the bound views; isCreate is
        // set only after initView returns.
        unbinder = ButterKnife.bind(this, rootView);
        isActiviy = true;
        initView();
        isCreate = true;
        return rootView;
    }

    // 已选择的图片
    List<LocalMedia> selectList;

    private void initView() {
        // Both lists start empty, so a question whose branch never fills them still hands non-null
        // lists to the adapters and click handlers.
        selectList = new ArrayList<>();
        gridData = new ArrayList<>();
        // detailBean is used without a null check right below, so the "detailBean" argument must
        // be present.
        detailBean = (AnswerDetailBean.DataBean) getArguments().getSerializable("detailBean");
        index = getArguments().getString("index");
        homeworkId = getArguments().getString("homework_id");
        // Builds the header HTML from the question content, followed for code 53 by every
        // non-empty OptionInfo, appended with no separator.
        StringBuilder stringBuilder = new StringBuilder();
        if( detailBean.getQuestionContent() != null && !detailBean.getQuestionContent().equals("")){
            stringBuilder.append(detailBean.getQuestionContent());
        }
        if( "53".equals(detailBean.getQuestionCode())){
            // 填空题
            if (detailBean.getHomeworkExerciseInfo() != null && detailBean.getHomeworkExerciseInfo().size() != 0) {
                for (int i = 0; i < detailBean.getHomeworkExerciseInfo().size(); i++) {
                    if (detailBean.getHomeworkExerciseInfo().get(i).getOptionInfo() != null && !"".equals(detailBean.getHomeworkExerciseInfo().get(i).getOptionInfo())) {
                        stringBuilder.append( detailBean.getHomeworkExerciseInfo().get(i).getOptionInfo());
                    }

                }
            }
        }
        // The header is inflated with no parent because it is handed to addHeaderView instead of
        // being attached here.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.fragment_answer_new_header, null);
        TextView tvDetail = headerView.findViewById(R.id.tv_detail);
        WebView webView = headerView.findViewById(R.id.web_detail);

        String content = stringBuilder.toString();
        // Content holding a table goes to the WebView, since Html.fromHtml in a TextView does not
        // lay out tables; other content goes to the TextView, with URLImageParser loading its
        // images.
        if(content.contains("<table")){
            tvDetail.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
            WebSettings webSettings = webView.getSettings();
            // Text zoom is fixed at 100 percent while pinch zoom stays enabled.
            webSettings.setTextZoom(100);
            webSettings.setSupportZoom(true);
            // The HTML is passed as-is, not URL-decoded, with UTF-8 given as the encoding.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);//这种写法可以正确解码
        }else{
            tvDetail.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            tvDetail.setText(Html.fromHtml(content, new URLImageParser(tvDetail), null));
        }



        // A page that was filled in earlier is restored from the shared map under the same index.
        // Its options come back into listData; type 53 copies its image paths back into gridData
        // and selectList. Otherwise a fresh answer bean is built from the question.
        if( ViewPagerCardActivity.map != null && ViewPagerCardActivity.map.get(index) != null){
            ansItemBean = ViewPagerCardActivity.map.get(index);
            listData = ansItemBean.getSelectBeanList();
            if( "53".equals(ansItemBean.getType())){
                gridData = ansItemBean.getSubjectBean();
                selectList = toMediaList(gridData);
            }
        }else{
            // getData also assigns the ansItemBean and listData fields, and listData has to be
            // filled here before the adapters below are built over it.
            ansItemBean = getData(detailBean);
        }

        // The question code picks the widget: 54 and 51 use the option list in "choice" and
        // "single" mode with the header on top, 53 uses the image grid, and 52 uses the list in
        // "judge" mode; ll_subject is hidden for every code except 53.
        if ("54".equals(detailBean.getQuestionCode())) {
            //多选题
            ll_subject.setVisibility(View.GONE);
            answerList.addHeaderView(headerView);
            answerSingleAdapter = new AnswerListAdapter(getActivity(), listData, "choice");
            answerList.setAdapter(answerSingleAdapter);
        } else if ("51".equals(detailBean.getQuestionCode())) {
            //单选题
            ll_subject.setVisibility(View.GONE);
            answerList.addHeaderView(headerView);
            answerSingleAdapter = new AnswerListAdapter(getActivity(), listData, "single");
            answerList.setAdapter(answerSingleAdapter);
        } else if ("53".equals(detailBean.getQuestionCode())) {
            //填空题
            answerGrid.addHeaderView(headerView);
            answerGridAdapter = new NewAnserGridAdapter(getActivity(), gridData);
            // Five columns in a vertical grid, so the five allowed images fit in a single row.
            answerGrid.setLayoutManager(new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false));
            //点击查看大图
            answerGrid.setSwipeItemClickListener((view, position) -> {
                Intent intent = new Intent(getActivity(), ShowImgActivity.class);
                intent.putExtra("picUrl", gridData.get(position));
                startActivity(intent);
            });
            answerGrid.setAdapter(answerGridAdapter);
            // Long-press drag reorders images through mItemMoveListener, while
            // mStateChangedListener handles the scaling and vibration feedback.
            answerGrid.setLongPressDragEnabled(true); // 长按拖拽
            // 设置监听器。
            answerGrid.setOnItemMoveListener(mItemMoveListener);
            answerGrid.setOnItemStateChangedListener(mStateChangedListener);
            answerGridAdapter.setOnClickListener(new NewAnserGridAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {
                    // position is used as an index into gridData, the list the grid shows.
                    if (gridData.size() > 0) {
                        // 预览图片
                        PictureSelector.create(getActivity()).externalPicturePreview(position, toMediaList(gridData));
                    }
                }

                @Override
                public void removeItem(String path) {
                    // Removes the path from gridData, then the first LocalMedia with that path
                    // from selectList, keeping the two lists in step; breaking right after the
                    // removal stops the for-each before it reads the changed list again.
                    gridData.remove(path);
                    for (LocalMedia localMedia : selectList) {
                        if (localMedia.getPath().equals(path)) {
                            selectList.remove(localMedia);
                            break;
                        }
                    }
                    answerGridAdapter.notifyDataSetChanged();
                }
            });
        } else if ("52".equals(detailBean.getQuestionCode())) {
            //判断题
            ll_subject.setVisibility(View.GONE);
            answerSingleAdapter = new AnswerListAdapter(getActivity(), listData, "judge");
            answerList.setAdapter(answerSingleAdapter);
        }

        answerList.setFocusable(false);
        Log.e("sendTime", detailBean.hashCode() + ".end-->" + System.currentTimeMillis());
    }

    /**
     * Wraps each path in a LocalMedia that carries only the path, for PictureSelector's preview
     * and for rebuilding selectList from a restored bean; an empty input gives an empty list.
     */
    private List<LocalMedia> toMediaList(List<String> paths) {
        List<LocalMedia> medias = new ArrayList<>();
        for (String path : paths) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(path);
            medias.add(localMedia);
        }
        return medias;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code selects the source: a camera result appends to the grid and a gallery
        // result replaces it. The drawing result is matched by its result code after the switch,
        // whatever the request code was.
        switch (requestCode) {
            case Constants.TAKE_PHOTO:// 拍照
                // The grid gets the first returned path when its file exists, and selectList gets
                // every returned entry.
                if (PictureSelector.obtainMultipleResult(data) != null && PictureSelector.obtainMultipleResult(data).size() != 0) {
                    File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getPath());
                    if (file.exists()) {
                        gridData.add(file.getPath());
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        answerGridAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:// 图片选择
                // Because selectList was passed to the gallery as preselected media, the result is
                // the whole selection, so gridData is cleared and rebuilt from it, stopping with a
                // toast once five paths are in; for example, seven returned items add paths 0 to
                // 4, and the toast shows when the sixth is reached.
                if (data != null) {
                    gridData.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() != 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            if (gridData.size() >= 5) {
                                ToastUtil.showText((UiUtil.getString(R.string.max_five_pic)));
                                break;
                            }
                            File chosefile = new File(selectList.get(i).getPath());
                            try {
                                gridData.add(chosefile.getPath());
                                answerGridAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                            }
                        }
                    }
                }
                break;
        }
        // A drawing comes back with START_PALETTE_RESULT_CODE and its saved file path in
        // "save_image_path"; an empty path shows a failure toast, and a path already in the grid
        // is ignored so the same drawing is never added twice.
        if (resultCode == Constants.START_PALETTE_RESULT_CODE) {
            if (data == null) return;
            final String imagePath = data.getStringExtra("save_image_path");
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtil.showText(UiUtil.getString(R.string.palette_save_fail));
            }else{
                if(gridData == null || gridData.contains(imagePath)) return;
                File file = new File(imagePath);
                // The path goes into both gridData and selectList, and only when the file exists
                // on disk.
                if(file.exists()) {
                    gridData.add(file.getPath());
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imagePath);
                    selectList.add(localMedia);
                    answerGridAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    private void compressImg(File file) {
        int reqWidth = (int) (getScreenWidth(getActivity())  * 0.75f);
        int reqHeight = (int) (getScreenHeight(getActivity()) * 0.75f);
        BitmapUtil.decodeBitmapFromFile(file, reqWidth, reqHeight);
    }

    /**
     * 根据手机分辨率获取屏幕的宽度
     *
     * @param context 上下文
     */
    protected static float getScreenWidth(Context context) {
        // The value is the raw pixel width from the display metrics, widened to float.
        float density = context.getResources().getDisplayMetrics().widthPixels;
        return density;
    }

    /**
     * 根据手机分辨率获取屏幕的高度
     *
     * @param context 上下文
     */
    protected static float getScreenHeight(Context context) {
        // The value is the raw pixel height from the display metrics, widened to float.
        float density = context.getResources().getDisplayMetrics().heightPixels;
        return density;
    }

    /**
     * 统计GridView各子项的总高度，并重新设置其布局参数
     */
    public static void setListViewHeightBasedOnChildren(GridView gridview) {
        //获取GridView对应的Adapter
        AnswerGridAdapter adapter = (AnswerGridAdapter) gridview.getAdapter();
        // The adapter must be an AnswerGridAdapter, because the cast runs first; a grid with no
        // adapter is left unchanged.
        if (adapter == null) {
            return;
        }
        // Each item is built with no recycled view and measured with unspecified size through
        // measure(0, 0), and the heights are summed as if every item took a full row; for example,
        // six items of 100 px give a height of 600 px, whatever the column count.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) { //listAdapter.getCount()小项目数量
            View listItem = adapter.getView(i, null, gridview);
            listItem.measure(0, 0);  //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        params.height = totalHeight;
        gridview.setLayoutParams(params);
    }

    /**
     * 保存数据
     */
    public void saveVal(){
        // Codes 51 and 54 store listData and code 53 stores gridData; code 52 writes nothing, so
        // its bean keeps the list it got from getData or the map. The bean goes into the map for
        // every non-null detailBean, so ViewPagerCardActivity.map must exist by then.
        if(detailBean != null){
            if( "51".equals(detailBean.getQuestionCode()) || "54".equals(detailBean.getQuestionCode())){
                ansItemBean.setSelectBeanList(listData);
            }else if( "53".equals(detailBean.getQuestionCode())) {
                //填空题
                ansItemBean.setSubjectBean(gridData);
            }

            ViewPagerCardActivity.map.put(index,ansItemBean);
        }
    }


    /**
     * Builds a new AnsItemBean from the question and flattens its exercises into listData. For
     * codes 51, 53 and 54, each exercise adds a "title" row for a non-empty OptionInfo, then one
     * "option" row for each non-empty option A to J, with optionID made of the exercise index and
     * the letter. For example, exercise 0 with text and options A and B, then exercise 1 with only
     * A, gives rows title, 0A, 0B, 1A. Code 52 gets a title row plus fixed true and false rows.
     */
    private AnsItemBean getData(AnswerDetailBean.DataBean detailBean){
        ansItemBean = new AnsItemBean();
        listData = new ArrayList<>();
        ansItemBean.setType(detailBean.getQuestionCode());
        ansItemBean.setExerciseLibraryHomeworkQuestionId(detailBean.getExerciseLibraryHomeworkQuestionId());
        ansItemBean.setSelectCount(detailBean.getHomeworkExerciseInfo().size());
        ansItemBean.setQuestionNum(detailBean.getQuestionNum());
        if ("51".equals(detailBean.getQuestionCode()) || "54".equals(detailBean.getQuestionCode()) || "53".equals(detailBean.getQuestionCode())){
            // 单选题/多选题/填空题
            if(detailBean.getHomeworkExerciseInfo() != null && detailBean.getHomeworkExerciseInfo().size() != 0){
                for (int i = 0; i < detailBean.getHomeworkExerciseInfo().size(); i++) {
                    if( detailBean.getHomeworkExerciseInfo().get(i).getOptionInfo() != null && !"".equals(detailBean.getHomeworkExerciseInfo().get(i).getOptionInfo())){
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(detailBean.getHomeworkExerciseInfo().get(i).getOptionInfo());
                        selectBean.setItemType("title");
                        listData.add(selectBean);
                    }
                    if( detailBean.getHomeworkExerciseInfo().get(i).getOptionA() != null && !"".equals(detailBean.getHomeworkExerciseInfo().get(i).getOptionA())){
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(detailBean.getHomeworkExerciseInfo().get(i).getOptionA());
                        selectBean.setItemType("option");
                        // Option rows of one exercise share questionId i and that exercise's
                        // questionOptionsId; optionID is what tells them apart.
                        selectBean.setOptionID(i + "A");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(detailBean.getHomeworkExerciseInfo().get(i).getQuestionOptionsId());
                        listData.add(selectBean);
                    }
                    if( detailBean.getHomeworkExerciseInfo().get(i).getOptionB() != null && !"".equals(detailBean.getHomeworkExerciseInfo().get(i).getOptionB())){
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(detailBean.getHomeworkExerciseInfo().get(i).getOptionB());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "B");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(detailBean.getHomeworkExerciseInfo().get(i).getQuestionOptionsId());
                        listData.add(selectBean);
                    }
                    if( detailBean.getHomeworkExerciseInfo().get(i).getOptionC() != null && !"".equals(detailBean.getHomeworkExerciseInfo().get(i).getOptionC())){
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(detailBean.getHomeworkExerciseInfo().get(i).getOptionC());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "C");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(detailBean.getHomeworkExerciseInfo().get(i).getQuestionOptionsId());
                        listData.add(selectBean);
                    }
                    if( detailBean.getHomeworkExerciseInfo().get(i).getOptionD() != null && !"".equals(detailBean.getHomeworkExerciseInfo().get(i).getOptionD())){
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(detailBean.getHomeworkExerciseInfo().get(i).getOptionD());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "D");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(detailBean.getHomeworkExerciseInfo().get(i).getQuestionOptionsId());
                        listData.add(selectBean);
                    }
                    if( detailBean.getHomeworkExerciseInfo().get(i).getOptionE() != null && !"".equals(detailBean.getHomeworkExerciseInfo().get(i).getOptionE())){
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(detailBean.getHomeworkExerciseInfo().get(i).getOptionE());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "E");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(detailBean.getHomeworkExerciseInfo().get(i).getQuestionOptionsId());
                        listData.add(selectBean);
                    }
                    if( detailBean.getHomeworkExerciseInfo().get(i).getOptionF() != null && !"".equals(detailBean.getHomeworkExerciseInfo().get(i).getOptionF())){
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(detailBean.getHomeworkExerciseInfo().get(i).getOptionF());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "F");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(detailBean.getHomeworkExerciseInfo().get(i).getQuestionOptionsId());
                        listData.add(selectBean);
                    }

                    if( detailBean.getHomeworkExerciseInfo().get(i).getOptionG() != null && !"".equals(detailBean.getHomeworkExerciseInfo().get(i).getOptionG())){
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(detailBean.getHomeworkExerciseInfo().get(i).getOptionG());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "G");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(detailBean.getHomeworkExerciseInfo().get(i).getQuestionOptionsId());
                        listData.add(selectBean);
                    }

                    if( detailBean.getHomeworkExerciseInfo().get(i).getOptionH() != null && !"".equals(detailBean.getHomeworkExerciseInfo().get(i).getOptionH())){
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(detailBean.getHomeworkExerciseInfo().get(i).getOptionH());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "H");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(detailBean.getHomeworkExerciseInfo().get(i).getQuestionOptionsId());
                        listData.add(selectBean);
                    }

                    if( detailBean.getHomeworkExerciseInfo().get(i).getOptionI() != null && !"".equals(detailBean.getHomeworkExerciseInfo().get(i).getOptionI())){
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(detailBean.getHomeworkExerciseInfo().get(i).getOptionI());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "I");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(detailBean.getHomeworkExerciseInfo().get(i).getQuestionOptionsId());
                        listData.add(selectBean);
                    }

                    if( detailBean.getHomeworkExerciseInfo().get(i).getOptionJ() != null && !"".equals(detailBean.getHomeworkExerciseInfo().get(i).getOptionJ())){
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(detailBean.getHomeworkExerciseInfo().get(i).getOptionJ());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "J");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(detailBean.getHomeworkExerciseInfo().get(i).getQuestionOptionsId());
                        listData.add(selectBean);
                    }

                }

                // selectBeanList is set only when there is at least one exercise; otherwise the
                // bean gets no list, while listData stays an empty list for the adapter.
                ansItemBean.setSelectBeanList(listData);
            }
        }else if( "52".equals(detailBean.getQuestionCode())){  //判断题
            if (detailBean.getHomeworkExerciseInfo() != null && detailBean.getHomeworkExerciseInfo().size() != 0) {
                for (int i = 0; i < detailBean.getHomeworkExerciseInfo().size(); i++) {
                    if (detailBean.getHomeworkExerciseInfo().get(i).getOptionInfo() != null && !"".equals(detailBean.getHomeworkExerciseInfo().get(i).getOptionInfo())) {
                        AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                        selectBean.setContent(detailBean.getHomeworkExerciseInfo().get(i).getOptionInfo());
                        selectBean.setItemType("title");
                        listData.add(selectBean);
                    }
                    AnsItemBean.SelectBean selectBean = new AnsItemBean.SelectBean();
                    // Judge rows use string resources wrapped in a paragraph tag, like the HTML
                    // content of the other rows; optionID ends in 1 for the true row and 0 for the
                    // false row, e.g. 21 and 20 for exercise 2.
                    selectBean.setContent("<p>" + getString(R.string.select_ture) + "</p>");
                    selectBean.setItemType("option");
                    selectBean.setOptionID(i + "1");
                    selectBean.setQuestionId(i);
                    selectBean.setQuestionOptionsId(detailBean.getHomeworkExerciseInfo().get(i).getQuestionOptionsId());
                    listData.add(selectBean);

                    AnsItemBean.SelectBean selectBean1 = new AnsItemBean.SelectBean();
                    selectBean1.setContent("<p>" + getString(R.string.select_false) + "</p>");
                    selectBean1.setItemType("option");
                    selectBean1.setOptionID(i + "0");
                    selectBean1.setQuestionId(i);
                    selectBean1.setQuestionOptionsId(detailBean.getHomeworkExerciseInfo().get(i).getQuestionOptionsId());
                    listData.add(selectBean1);
                }
                ansItemBean.setSelectBeanList(listData);
            }
        }
        return ansItemBean;
    }

    @OnClick({R.id.palette, R.id.picture, R.id.photo})
    public void onViewClicked(View view) {
        // The five-image cap is checked before any of the three sources opens, so once five paths
        // are in, each button only shows the toast.
        if(gridData.size()>=5){
            ToastUtil.showText(("不可超过5张"));
            return;
        }
        switch (view.getId()) {
            case R.id.palette:
                Intent intent = new Intent(getActivity(), PaletteActivity.class);
                intent.putExtra("homework_id", homeworkId);
                // The drawing comes back through onActivityResult, where it is matched by
                // START_PALETTE_RESULT_CODE.
                startActivityForResult(intent, Constants.START_PALETTE_REQUEST_CODE);
                break;
            case R.id.picture://照相
                ToastUtil.showText(UiUtil.getString(R.string.photograph_focusing_accurate));
                // A camera capture returns under Constants.TAKE_PHOTO and is appended to the grid.
                PictureSelector.create(getActivity())
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(5)
                        .forResult(Constants.TAKE_PHOTO);
                break;
            case R.id.photo://图册
                //限制最大张数为5张
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .selectionMedia(selectList)
                        .compress(true)
                        .maxSelectNum(5)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    public void refreshData(Object... datas) {
    }

    @Override
    protected void lazyLoad() {
        if (!isFirstLoad) {

            isFirstLoad = true;
        }


    }

    @Override
    public void onDestroyView() {
        // Unbinding drops the ButterKnife view references before the base class tears down the
        // view.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Drag positions come from the RecyclerView adapter, which counts the header as position 0, so
     * one is subtracted to reach gridData indices, and a move from or onto the header is refused.
     * Swapping neighbour by neighbour shifts the items in between: moving from index 3 to 1 swaps
     * 3 with 2, then 2 with 1, so the item lands at 1 and the others move one place right.
     */
    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            int fromPosition = srcHolder.getAdapterPosition() - 1;
            int toPosition = targetHolder.getAdapterPosition() - 1;
            if (fromPosition < 0 || toPosition < 0) {
                return false;
            }
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(gridData, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(gridData, i, i - 1);
                }
            }
            answerGridAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;// 返回true，表示数据交换成功，ItemView可以交换位置。
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            int position = srcHolder.getAdapterPosition();
            gridData.remove(position);
            answerGridAdapter.notifyItemRemoved(position);
        }
    };

    /**
     * A drag start enlarges the item by 25 percent and vibrates for 50 ms; at idle the scale
     * returns to 1 and every item is rebound, so the views show the new gridData order.
     */
    private OnItemStateChangedListener mStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.setScaleX(1.25f);
                viewHolder.itemView.setScaleY(1.25f);
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                assert vibrator != null;
                vibrator.vibrate(50);
            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setScaleX(1.0f);
                viewHolder.itemView.setScaleY(1.0f);
                answerGridAdapter.notifyItemRangeChanged(0, gridData.size());
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Saving happens whenever the page is hidden, or shown before its view exists; it is
        // skipped only when the page becomes visible with its view already built. The index check
        // keeps saveVal from running before initView has read the arguments.
        if(isVisibleToUser && isCreate){
            return;
        }
        if(index != null){
            saveVal();
        }
    }
}
