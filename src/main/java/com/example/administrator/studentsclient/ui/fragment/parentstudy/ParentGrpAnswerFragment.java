/*
 * Shows one question of a parent-study exercise and collects the answer, handing it back through
 * the static map on ParentGrpCardActivity under the "index" argument. onCreateView binds the views
 * and calls initView. initView renders the question HTML in a WebView, then either restores a
 * stored ParentResBean from that map or builds a new one with getData. It then sets up an options
 * list for choice, single and judge questions, or an image grid for subjective type "53". For type
 * 53, the camera and gallery buttons feed onActivityResult, which fills gridData (image paths) and
 * selectList (picker media), and the grid's drag and remove callbacks edit gridData in place.
 * saveValue copies the current answer into the bean and puts it in the map, and setUserVisibleHint
 * calls it whenever the page is not both visible and created.
 */
package com.example.administrator.studentsclient.ui.fragment.parentstudy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ShowImgActivity;
import com.example.administrator.studentsclient.activity.parentstudy.ParentGrpCardActivity;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.AnswerGridAdapter;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.NewAnserGridAdapter;
import com.example.administrator.studentsclient.adapter.parentstudy.ParentAnswerListAdapter;
import com.example.administrator.studentsclient.bean.parentstudy.ParentGrpAnswerBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentResBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.utils.BitmapUtil;
import com.example.administrator.studentsclient.utils.ListViewInScroll;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The page needs the arguments "detailBean" (a serializable DetailInfo) and "index" (a string)
 * before its view is created, because initView reads both directly.
 */
public class ParentGrpAnswerFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.web_detail)
    WebView tvDetail;
    @BindView(R.id.list)
    ListViewInScroll answerList;
    @BindView(R.id.gv_answer)
    SwipeMenuRecyclerView answerGrid;
    @BindView(R.id.picture)
    Button picture;
    @BindView(R.id.photo)
    Button photo;
    @BindView(R.id.ll_subject)
    LinearLayout ll_subject;
    //保存到map关键字
    String index;
    /**
     * The question read from the arguments; its question type string decides the layout in
     * initView and what saveValue writes back.
     */
    ParentGrpAnswerBean.DetailInfo detailBean;
    //保存里面数据以及答案
    ParentResBean parentResBean;
    /**
     * Rows for the options list: "title" rows hold sub-question text and "option" rows hold
     * answers. The list is either built by getData or taken from a stored bean, and this same list
     * is handed to ParentAnswerListAdapter.
     */
    List<ParentResBean.SelectBean> listData;
    /**
     * Image paths shown in the type 53 grid. The buttons refuse to open the picker once it holds
     * 5, and the drag, swipe and remove handlers edit it in place, so the grid adapter must be
     * notified after each change.
     */
    List<String> gridData;
    private ParentAnswerListAdapter parentAnswerListAdapter;
    /**
     * Created only in the type 53 branch of initView.
     */
    NewAnserGridAdapter answerGridAdapter;

    /**
     * Set at the end of onCreateView so that setUserVisibleHint can tell a visible, built page
     * from a hint that arrives before the view exists.
     */
    protected boolean isCreate = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, because initView uses the bound views straight away.
        View mView = inflater.inflate(R.layout.fragment_answer,null);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        isActiviy = true;
        isCreate = true;
        return mView;
    }

    /**
     * Overrides BaseFragment's refresh hook with no action.
     */
    @Override
    public void refreshData(Object... vals) {

    }

    /**
     * Builds the question HTML, restores or creates the answer bean, and then wires up the list or
     * grid for the question type. Example: a type 53 question with content "<p>Q</p>" and
     * sub-question texts "<p>a</p>" and "" renders "<p>Q</p><p>a</p>", because the empty text is
     * skipped.
     */
    private void initView() {
        gridData = new ArrayList<>();
        detailBean = (ParentGrpAnswerBean.DetailInfo) getArguments().getSerializable("detailBean");
        index = getArguments().getString("index");
        StringBuilder sb = new StringBuilder();
        if (detailBean.getQuestionContent() != null && !detailBean.getQuestionContent().equals("")) {
            sb.append(detailBean.getQuestionContent());
        }
        // Only subjective questions add their sub-question text to the page; for the list types,
        // getData turns that text into title rows in the options list instead.
        if ("53".equals(detailBean.getQuestionType())) {
            if (detailBean.getSubQuestionInfoList() != null && detailBean.getSubQuestionInfoList().size() != 0) {
                for (int i = 0; i < detailBean.getSubQuestionInfoList().size(); i++) {
                    if (detailBean.getSubQuestionInfoList().get(i).getQuestionInfo() != null && !"".equals(detailBean.getSubQuestionInfoList().get(i).getQuestionInfo())) {
                        sb.append(detailBean.getSubQuestionInfoList().get(i).getQuestionInfo());
                    }
                }
            }
        }
        // May be empty when neither the content nor any sub-question text is set.
        String s= sb.toString();
        tvDetail.getSettings().setDefaultTextEncodingName("UTF-8");
        WebSettings settings = tvDetail.getSettings();
        //设置WebView字体大小
        settings.setTextZoom(100);

        //支持手势缩放
        settings.setSupportZoom(true);
        // The HTML is passed as-is, not URL-decoded, with UTF-8 given as the encoding.
        tvDetail.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
        // A page already answered reuses the stored bean, and its options, and skips getData.
        if (ParentGrpCardActivity.map!=null&&ParentGrpCardActivity.map.get(index)!=null){//原先答过数据
            parentResBean = ParentGrpCardActivity.map.get(index);
            listData = parentResBean.getSelectBeanList();
            if ("53".equals(parentResBean.getType())){
                gridData = parentResBean.getSubjectBean();
                // selectList is a field initialised at construction, so it already exists here. It
                // is rebuilt from the stored paths so that the gallery opens with the earlier
                // images preselected.
                selectList.clear();
                if (gridData != null) {
                    for (String path : gridData) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(path);
                        selectList.add(media);
                    }
                }
            }
        }else {
            //首次赋值对象
            parentResBean = getData(detailBean);
        }

        // Each list type passes its own key to ParentAnswerListAdapter; type 53 builds the photo
        // grid instead and leaves ll_subject visible.
        if ("54".equals(detailBean.getQuestionType())) {//题类型  51 单选  54多选 52 判断  53 主观
           setViewShowKey("choice");
        }else if ("51".equals(detailBean.getQuestionType())) {
            setViewShowKey("single");
        }else if ("53".equals(detailBean.getQuestionType())){
            // The adapter is given gridData itself, so later edits to the list appear once a
            // notify call is made.
            answerGridAdapter = new NewAnserGridAdapter(getActivity(), gridData);
            // Five columns, so a full set of five images fits in one row.
            answerGrid.setLayoutManager(new GridLayoutManager(getActivity(), 5, LinearLayoutManager.VERTICAL, false));
            answerGrid.setSwipeItemClickListener(new SwipeItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // The clicked position indexes gridData directly, so grid order and list order
                    // must match; the move listener keeps them in step.
                    Intent intent = new Intent(getActivity(), ShowImgActivity.class);
                    intent.putExtra("picUrl", gridData.get(position));
                    startActivity(intent);
                }
            });
            answerGrid.setAdapter(answerGridAdapter);
            //长按拖动
            answerGrid.setLongPressDragEnabled(true);
            //设置拖拽移动监听
            answerGrid.setOnItemMoveListener(mItemMoveListener);
            // The move listener edits gridData, while the state listener only changes the drag
            // feedback and redraws.
            answerGrid.setOnItemStateChangedListener(mStateChangedListener);
            answerGridAdapter.setOnClickListener(new NewAnserGridAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {
                }

                @Override
                public void removeItem(String path) {
                    // Removes the path from gridData and the first LocalMedia with the same path
                    // from selectList, so the next gallery launch no longer preselects it. The
                    // loop breaks right after the removal, so iteration never continues over the
                    // changed list.
                    gridData.remove(path);
                    for (final LocalMedia localMedia : selectList) {
                        Log.e("tPath", localMedia.getPath());
                        Log.e("tPath", path);
                        if (localMedia.getPath().equals(path)) {
                            selectList.remove(localMedia);
                            break;
                        }
                    }
                    answerGridAdapter.notifyDataSetChanged();
                }
            });
        }else if ("52".equals(detailBean.getQuestionType())){
            setViewShowKey("judge");
        }
        //ListView
        answerList.setFocusable(false);
    }
    /**
     * Hides ll_subject and shows listData through ParentAnswerListAdapter with the given key; it
     * is reached for the choice, single and judge types and never for type 53.
     */
    private void setViewShowKey(String type){
        ll_subject.setVisibility(View.GONE);
        parentAnswerListAdapter = new ParentAnswerListAdapter(getActivity(), listData, type);
        answerList.setAdapter(parentAnswerListAdapter);
    }
    /**
     * LocalMedia entries last returned by the picker, or rebuilt from stored paths. They are
     * passed back to the gallery as its preselection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes come from onViewClicked: TAKE_PHOTO from the camera and CHOOSE_REQUEST
        // from the gallery.
        switch (requestCode){
            case Constants.TAKE_PHOTO:
                // The camera reports its shot as a list. Only the first entry's path goes into
                // gridData, while every entry is appended to selectList.
                if (PictureSelector.obtainMultipleResult(data)==null || PictureSelector.obtainMultipleResult(data).size() ==0){
                    return;
                }
                File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getPath());
                // A path whose file does not exist is dropped, and both lists stay unchanged.
                if (file.exists()) {
                    compressImg(file);
                    gridData.add(file.getPath());
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    answerGridAdapter.notifyDataSetChanged();
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // The gallery was opened with selectList preselected, so its result is the whole
                // selection, and gridData is rebuilt from it rather than appended to. Example: 3
                // images are in the grid and the user adds 1 in the gallery; the result holds 4,
                // and gridData becomes those 4.
                if (data!=null) {
                    gridData.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList!=null && selectList.size()!=0){
                        for (int i=0;i < selectList.size();i++){
                            // Caps gridData at five: with seven results, paths 0 to 4 are added,
                            // and the sixth shows the toast and stops the loop.
                            if (gridData.size() >= 5){
                                ToastUtil.showText(UiUtil.getString(R.string.max_five_pic));
                                break;
                            }
                            File chosefile = new File(selectList.get(i).getPath());
                            try{
                                gridData.add(chosefile.getPath());
                                answerGridAdapter.notifyDataSetChanged();
                            }catch (Exception e){
                                ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Copies the live answer into parentResBean and stores it under index in
     * ParentGrpCardActivity.map, so returning to this question restores it. Types 51 and 54 write
     * listData, type 53 writes gridData, and any other type stores the bean as it is. Nothing
     * happens if initView never set detailBean.
     */
    public void saveValue() {
        if (detailBean != null){
            if ("51".equals(detailBean.getQuestionType())) {//题类型
                parentResBean.setSelectBeanList(listData);
            }else if ("54".equals(detailBean.getQuestionType())){
                parentResBean.setSelectBeanList(listData);
            }else if ( "53".equals(detailBean.getQuestionType())) {
                parentResBean.setSubjectBean(gridData);
            }
            ParentGrpCardActivity.map.put(index,parentResBean);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The empty branch means a created page becoming visible does nothing; every other call,
        // such as the page being swiped away, saves. index is set only in initView, so calls made
        // before the view exists are skipped.
        if (isVisibleToUser && isCreate) {
        }else {
            if (index!=null) {
                //上下题跳转保存
                saveValue();
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Only marks the first load; the page's data is loaded in initView, not here.
        if (!isFirstLoad) {
            isFirstLoad = true;
        }
    }

    @OnClick({R.id.picture, R.id.photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.picture:
                // The cap is checked against gridData; once it holds 5 paths, a toast is shown
                // instead of opening the camera.
                if (gridData.size() < 5){
                    PictureSelector.create(getActivity())
                            .openCamera(PictureMimeType.ofImage())
                            .maxSelectNum(5)// 最大图片选择数量
                            .forResult(Constants.TAKE_PHOTO);//结果回调onActivityResult code
                }else {
                    ToastUtil.showText("不可超过5张");
                }
                break;
            case R.id.photo:
                if (gridData.size() < 5){
                    // Gallery picks are compressed by the picker and start with selectList
                    // preselected, so onActivityResult receives the full new selection.
                    PictureSelector.create(getActivity())
                            .openGallery(PictureMimeType.ofImage())
                            .isCamera(false)
                            .selectionMedia(selectList)
                            .compress(true)
                            .maxSelectNum(5)// 最大图片选择数量
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                }else {
                    ToastUtil.showText("不可超过5张");
                }
                break;
        }
    }
    /**
     * Reorders gridData while an image is dragged. Adjacent swaps shift the items in between by
     * one: dragging from 0 to 3 swaps (0,1), (1,2) and (2,3), so the old items 1 to 3 become 0 to
     * 2 and the dragged path ends at 3.
     */
    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // 当Item被拖拽的时候。
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();

            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(gridData, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(gridData, i, i - 1);
                }
            }
            // notifyItemMoved reports the same move that the swaps made to the list, and returning
            // true accepts the move.
            answerGridAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;// 移动成功
        }

        // Swiping an item away removes its path from gridData by its adapter position.
        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // 当Item侧滑删除时。
            int position = srcHolder.getAdapterPosition();
            gridData.remove(position);
            answerGridAdapter.notifyItemRemoved(position);
        }
    };

    /**
     * Gives feedback while an image is dragged and redraws the grid when the drag ends.
     */
    private OnItemStateChangedListener mStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                // A dragged cell grows to 1.25 times its size and the device vibrates for 50 ms.
                viewHolder.itemView.setScaleX(1.25f);
                viewHolder.itemView.setScaleY(1.25f);
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                assert vibrator != null;
                vibrator.vibrate(50);
            }else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE){

            }else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE){
                // On release, the scale goes back to 1 and every cell in gridData is bound again
                // against the reordered list.
                viewHolder.itemView.setScaleX(1);
                viewHolder.itemView.setScaleY(1);
                answerGridAdapter.notifyItemRangeChanged(0, gridData.size());
            }
        }
    };

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Builds a new answer bean from the question: it copies the type, number, sub-question count,
     * bank id and full marks, then fills listData with rows. It also assigns the parentResBean and
     * listData fields itself and returns that same bean. For types 51, 54 and 53, each
     * sub-question gets a title row when its text is non-empty and one option row per non-empty
     * option A to J. Option IDs join the sub-question index and the letter, so option C of
     * sub-question 1 is "1C".
     */
    private ParentResBean getData(ParentGrpAnswerBean.DetailInfo detailBean) {
        parentResBean = new ParentResBean();
        parentResBean.setType(detailBean.getQuestionType());
        parentResBean.setQuestionNum(detailBean.getQuestionNum());
        parentResBean.setSelectCount(detailBean.getSubQuestionInfoList().size());
        parentResBean.setQuestionBankId(String.valueOf(detailBean.getQuestionBankId()));
        parentResBean.setQuestionScore(detailBean.getFullMarks());
        listData = new ArrayList<>();
        if ("51".equals(detailBean.getQuestionType()) || "54".equals(detailBean.getQuestionType()) || "53".equals(detailBean.getQuestionType())) {//题类型
            if (detailBean.getSubQuestionInfoList() != null && detailBean.getSubQuestionInfoList().size() != 0) {
                for (int i = 0; i < detailBean.getSubQuestionInfoList().size(); i++) {
                    if (detailBean.getSubQuestionInfoList().get(i).getQuestionInfo() != null && !"".equals(detailBean.getSubQuestionInfoList().get(i).getQuestionInfo())) {
                        ParentResBean.SelectBean selectBean1 = new ParentResBean.SelectBean();
                        selectBean1.setContent(detailBean.getSubQuestionInfoList().get(i).getQuestionInfo());
                        selectBean1.setItemType("title");
                        selectBean1.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                        listData.add(selectBean1);
                    }
                    // Null or empty options are skipped, so a sub-question with only A to C filled
                    // yields its title row plus three option rows.
                    if (detailBean.getSubQuestionInfoList().get(i).getOptionA() != null && !"".equals(detailBean.getSubQuestionInfoList().get(i).getOptionA())) {
                        ParentResBean.SelectBean selectBeanA = new ParentResBean.SelectBean();
                        selectBeanA.setContent(detailBean.getSubQuestionInfoList().get(i).getOptionA());
                        selectBeanA.setItemType("option");
                        // Option rows record the sub-question index i in questionId; title rows
                        // leave optionID and questionId unset.
                        selectBeanA.setOptionID(i + "A");
                        selectBeanA.setQuestionId(i);
                        selectBeanA.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                        listData.add(selectBeanA);
                    }
                    if (detailBean.getSubQuestionInfoList().get(i).getOptionB() != null && !"".equals(detailBean.getSubQuestionInfoList().get(i).getOptionB())) {
                        ParentResBean.SelectBean selectBeanB = new ParentResBean.SelectBean();
                        selectBeanB.setContent(detailBean.getSubQuestionInfoList().get(i).getOptionB());
                        selectBeanB.setItemType("option");
                        selectBeanB.setOptionID(i + "B");
                        selectBeanB.setQuestionId(i);
                        selectBeanB.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                        listData.add(selectBeanB);
                    }
                    if (detailBean.getSubQuestionInfoList().get(i).getOptionC() != null && !"".equals(detailBean.getSubQuestionInfoList().get(i).getOptionC())) {
                        ParentResBean.SelectBean selectBeanC = new ParentResBean.SelectBean();
                        selectBeanC.setContent(detailBean.getSubQuestionInfoList().get(i).getOptionC());
                        selectBeanC.setItemType("option");
                        selectBeanC.setOptionID(i + "C");
                        selectBeanC.setQuestionId(i);
                        selectBeanC.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                        listData.add(selectBeanC);
                    }

                    if (detailBean.getSubQuestionInfoList().get(i).getOptionD() != null && !"".equals(detailBean.getSubQuestionInfoList().get(i).getOptionD())) {
                        ParentResBean.SelectBean selectBeanD = new ParentResBean.SelectBean();
                        selectBeanD.setContent(detailBean.getSubQuestionInfoList().get(i).getOptionD());
                        selectBeanD.setItemType("option");
                        selectBeanD.setOptionID(i + "D");
                        selectBeanD.setQuestionId(i);
                        selectBeanD.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                        listData.add(selectBeanD);
                    }
                    if (detailBean.getSubQuestionInfoList().get(i).getOptionE() != null && !"".equals(detailBean.getSubQuestionInfoList().get(i).getOptionE())) {
                        ParentResBean.SelectBean selectBeanE = new ParentResBean.SelectBean();
                        selectBeanE.setContent(detailBean.getSubQuestionInfoList().get(i).getOptionE());
                        selectBeanE.setItemType("option");
                        selectBeanE.setOptionID(i + "E");
                        selectBeanE.setQuestionId(i);
                        selectBeanE.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                        listData.add(selectBeanE);
                    }
                    if (detailBean.getSubQuestionInfoList().get(i).getOptionF() != null && !"".equals(detailBean.getSubQuestionInfoList().get(i).getOptionF())) {
                        ParentResBean.SelectBean selectBeanF = new ParentResBean.SelectBean();
                        selectBeanF.setContent(detailBean.getSubQuestionInfoList().get(i).getOptionF());
                        selectBeanF.setItemType("option");
                        selectBeanF.setOptionID(i + "F");
                        selectBeanF.setQuestionId(i);
                        selectBeanF.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                        listData.add(selectBeanF);
                    }
                    if (detailBean.getSubQuestionInfoList().get(i).getOptionG() != null && !"".equals(detailBean.getSubQuestionInfoList().get(i).getOptionG())) {
                        ParentResBean.SelectBean selectBeanG = new ParentResBean.SelectBean();
                        selectBeanG.setContent(detailBean.getSubQuestionInfoList().get(i).getOptionG());
                        selectBeanG.setItemType("option");
                        selectBeanG.setOptionID(i + "G");
                        selectBeanG.setQuestionId(i);
                        selectBeanG.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                        listData.add(selectBeanG);
                    }
                    if (detailBean.getSubQuestionInfoList().get(i).getOptionH() != null && !"".equals(detailBean.getSubQuestionInfoList().get(i).getOptionH())) {
                        ParentResBean.SelectBean selectBeanH = new ParentResBean.SelectBean();
                        selectBeanH.setContent(detailBean.getSubQuestionInfoList().get(i).getOptionH());
                        selectBeanH.setItemType("option");
                        selectBeanH.setOptionID(i + "H");
                        selectBeanH.setQuestionId(i);
                        selectBeanH.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                        listData.add(selectBeanH);
                    }
                    if (detailBean.getSubQuestionInfoList().get(i).getOptionI() != null && !"".equals(detailBean.getSubQuestionInfoList().get(i).getOptionI())) {
                        ParentResBean.SelectBean selectBeanI = new ParentResBean.SelectBean();
                        selectBeanI.setContent(detailBean.getSubQuestionInfoList().get(i).getOptionI());
                        selectBeanI.setItemType("option");
                        selectBeanI.setOptionID(i + "I");
                        selectBeanI.setQuestionId(i);
                        selectBeanI.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                        listData.add(selectBeanI);
                    }
                    if (detailBean.getSubQuestionInfoList().get(i).getOptionJ() != null && !"".equals(detailBean.getSubQuestionInfoList().get(i).getOptionJ())) {
                        ParentResBean.SelectBean selectBeanJ = new ParentResBean.SelectBean();
                        selectBeanJ.setContent(detailBean.getSubQuestionInfoList().get(i).getOptionJ());
                        selectBeanJ.setItemType("option");
                        selectBeanJ.setOptionID(i + "J");
                        selectBeanJ.setQuestionId(i);
                        selectBeanJ.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                        listData.add(selectBeanJ);
                    }
                }
                // With an empty sub-question list, this call is never reached and listData stays
                // an empty list.
                parentResBean.setSelectBeanList(listData);
            }
        } else if ("52".equals(detailBean.getQuestionType())) {
            if (detailBean.getSubQuestionInfoList() != null && detailBean.getSubQuestionInfoList().size() != 0) {
                for (int i = 0; i < detailBean.getSubQuestionInfoList().size(); i++) {
                    if (detailBean.getSubQuestionInfoList().get(i).getQuestionInfo() != null && !"".equals(detailBean.getSubQuestionInfoList().get(i).getQuestionInfo())) {
                        ParentResBean.SelectBean selectBean1 = new ParentResBean.SelectBean();
                        selectBean1.setContent(detailBean.getSubQuestionInfoList().get(i).getQuestionInfo());
                        selectBean1.setItemType("title");
                        selectBean1.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                        listData.add(selectBean1);
                    }
                    ParentResBean.SelectBean selectBeanA = new ParentResBean.SelectBean();

                    selectBeanA.setContent("<p>是</p>");
                    selectBeanA.setItemType("option");
                    selectBeanA.setOptionID(i + "0");
                    selectBeanA.setQuestionId(i);
                    selectBeanA.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                    listData.add(selectBeanA);
                    ParentResBean.SelectBean selectBeanB = new ParentResBean.SelectBean();
                    selectBeanB.setContent("<p>否</p>");
                    selectBeanB.setItemType("option");
                    selectBeanB.setOptionID(i + "1");
                    selectBeanB.setQuestionId(i);
                    selectBeanB.setQuestionOptionsId(detailBean.getSubQuestionInfoList().get(i).getQuestionOptionsId());
                    listData.add(selectBeanB);
                }
                parentResBean.setSelectBeanList(listData);
            }
        }
        return parentResBean;
    }
    /**
     * The bounds are 75% of the screen: on a 1080 by 1920 display, 810 by 1440 pixels are passed
     * to BitmapUtil.decodeBitmapFromFile along with the file.
     */
    private void compressImg(File file) {
        int maxWidth = (int) (getScreenWidth(getActivity()) * MAXWIDTH);
        int maxHeight = (int) (getScreenHeight(getActivity()) * MAXHEIGHT);
        BitmapUtil.decodeBitmapFromFile(file, maxWidth, maxHeight);
    }

    private static final float MAXWIDTH = 0.75f;
    private static final float MAXHEIGHT = 0.75f;

    /**
     * Returns the width in pixels as a float, so the 0.75 factor is applied before the final cast
     * to int rather than after a truncation.
     */
    protected static float getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    protected static float getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
    /**
     * Sets the GridView height to the sum of every item's measured height, with each item measured
     * under unspecified bounds (measure(0, 0)); for example, six items of 120 px give 720 px. The
     * adapter must be an AnswerGridAdapter or the cast throws, and a grid with no adapter is left
     * unchanged.
     */
    public static void setListViewHeightBasedOnChildren(GridView gridView) {
        AnswerGridAdapter listAdapter = (AnswerGridAdapter) gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }
}
