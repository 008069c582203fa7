/*
 * Shows two lists of micro-lesson videos for a wrong question and opens the video player when an
 * item is tapped. onCreate binds the views, then initView builds both adapters over the fields
 * dataBeanList and resourceList. Two requests then fill those lists: system-recommended videos by
 * subject and knowledge ids, and teacher-added videos by question bank id. Each callback refills
 * its list in place, passes it to its adapter and switches between the list and its empty layout.
 * Both requests share one loading dialog: the first call shows it, the second finds it already
 * showing, and any callback can cancel it.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.adapter.homeselfrepair.StudentQuestionResourceAdapter;
import com.example.administrator.studentsclient.adapter.homework.wrongtopic.ClassBackTrackListAdapter;
import com.example.administrator.studentsclient.bean.homeselfrepair.StudentQuestionResourceBean;
import com.example.administrator.studentsclient.bean.resource.KnowledgeVideoPathBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionLookBackActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.wrong_question_review_lv)
    ListView wrongQuestionReviewLv;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.teacher_add_video_lv)
    ListView teacherAddVideoLv;
    @BindView(R.id.teacher_add_video_no_data_ll)
    LinearLayout teacherAddNoDataLl;
    /**
     * Backs the system-recommendation list. The adapter and the item click listener both index
     * this same object, so after initView it is only cleared and refilled, never replaced.
     */
    private List<KnowledgeVideoPathBean.DataBean.ListBean> dataBeanList;
    private ClassBackTrackListAdapter classBackTrackListAdapter;

    /**
     * Shared by both requests and created in initView, which therefore has to run before either
     * request starts.
     */
    private LoadingDialog dialog;
    /**
     * 教师添加的微课适配器
     **/
    private StudentQuestionResourceAdapter teacherAddAdapter;
    /**
     * Backs the teacher-added list. The click listener reads positions from it, and
     * setResourceList receives this same object after each refill.
     */
    private List<StudentQuestionResourceBean.DataBean> resourceList;
    /**
     * Read from the question_bank_id extra and sent as the only argument besides the callback in
     * the teacher-video request.
     */
    private String questionBankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_question_look_back);
        ButterKnife.bind(this);
        // initView must run before the two requests, because it creates the lists, adapters and
        // dialog that their callbacks use and reads the ids that they send.
        initView();
        getSystemRecommendation();
        getStudentQuestionResourceList();
    }

    private void initView() {
        resourceList = new ArrayList<>();
        dataBeanList=new ArrayList<>();
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        questionBankId = getIntent().getStringExtra("question_bank_id");
        // The knowledgeNameList extra is required, since a missing list makes size() throw. The
        // names are joined with commas and no trailing comma: for example, [A, B, C] gives
        // "A,B,C". The adapter receives that single string.
        List<String> nameList = getIntent().getStringArrayListExtra("knowledgeNameList");
        StringBuilder knowledgeName = new StringBuilder();
        for (int i = 0; i < nameList.size(); i++) {
            knowledgeName.append(nameList.get(i));
            if (i < nameList.size() - 1) {
                knowledgeName.append(",");
            }
        }
        classBackTrackListAdapter = new ClassBackTrackListAdapter(this, dataBeanList, knowledgeName.toString());
        wrongQuestionReviewLv.setAdapter(classBackTrackListAdapter);
        wrongQuestionReviewLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataBeanList directly. This lines up with the rows because the
                // adapter was built on this list and the list is only refilled in place.
                seeVideo(dataBeanList.get(position).getVideoPathWechat(),
                        dataBeanList.get(position).getMicroCourseId(),
                        dataBeanList.get(position).getVideoName());
            }
        });
        titleTv.setText(UiUtil.getString(R.string.micro_class_explain));
        teacherAddAdapter = new StudentQuestionResourceAdapter(this, resourceList);
        teacherAddVideoLv.setAdapter(teacherAddAdapter);
        teacherAddVideoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StudentQuestionResourceBean.DataBean resource = resourceList.get(position);
                // A deleteFlag of "1" stops playback and shows a toast. Any other value, including
                // null, plays the resource.
                if ("1".equals(resource.getDeleteFlag())) {
                    ToastUtil.showText(UiUtil.getString(R.string.video_already_delete));
                    return;
                }
                seeVideo(resource.getResourcePath(), resource.getResourceId(), resource.getMicroCourseName());
            }
        });
    }

    /**
     * 播放辅导视频的公共方法
     *
     * @param videoPath 视频路径
     * @param id        微课id
     * @param name      视频名称
     */
    private void seeVideo(String videoPath, String id, String name) {
        // Every launch marks playback as on-demand with software decoding and tags the source with
        // Constants.ONLINE_MIRCOURSE. The first four extra keys are string resources, while where
        // and miccourseid are literal keys.
        Intent mIntent = new Intent(getActivity(), JZVideoPlayerActivity.class);
        mIntent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
        mIntent.putExtra(getString(R.string.decode_type), getString(R.string.software));
        mIntent.putExtra(getString(R.string.video_path), videoPath);
        mIntent.putExtra(getString(R.string.video_name), name);
        mIntent.putExtra("where", Constants.ONLINE_MIRCOURSE);
        mIntent.putExtra("miccourseid", id);
        startActivity(mIntent);
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        // Only the back button is wired, and it closes the screen.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
        }
    }

    /**
     * 获取错题关联的教师添加视频列表
     */
    private void getStudentQuestionResourceList() {
        // The dialog is shown only if it is not already up. Because getSystemRecommendation runs
        // first from onCreate, this request normally reuses the dialog that call already showed.
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }
        new HttpImpl().selectStudentQuestionResourceList(new HttpInterface() {
            @Override
            public void success(String json) {
                dialog.cancelDialog();
                StudentQuestionResourceBean studentQuestionResourceBean =
                        new Gson().fromJson(json, StudentQuestionResourceBean.class);
                // The list is replaced only when meta reports success and data is non-null.
                // Otherwise the previous contents stay, which on first load means an empty list
                // and the empty layout.
                if (studentQuestionResourceBean != null && studentQuestionResourceBean.getMeta() != null
                        && studentQuestionResourceBean.getMeta().isSuccess()
                        && studentQuestionResourceBean.getData() != null) {
                    if (resourceList == null) {
                        resourceList = new ArrayList<>();
                    }
                    resourceList.clear();
                    resourceList.addAll(studentQuestionResourceBean.getData());
                    teacherAddAdapter.setResourceList(resourceList);
                }
                // Runs after both outcomes of parsing, so the empty layout always matches the
                // list's current size.
                setNoDataViewVisibility();
            }

            @Override
            public void fail(String msg) {
                // A failure leaves resourceList untouched, so the empty layout shows unless
                // earlier data is present.
                dialog.cancelDialog();
                setNoDataViewVisibility();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
                setNoDataViewVisibility();
            }
        }, questionBankId);
    }

    /**
     * 教师布置的视频加载空页面设置
     */
    private void setNoDataViewVisibility() {
        // A null or empty list hides the ListView and shows teacherAddNoDataLl; one or more items
        // does the reverse.
        if (resourceList != null && resourceList.size() > 0) {
            //有数据
            teacherAddVideoLv.setVisibility(View.VISIBLE);
            teacherAddNoDataLl.setVisibility(View.GONE);
        } else {
            teacherAddVideoLv.setVisibility(View.GONE);
            teacherAddNoDataLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取系统推荐视频数据
     */
    private void getSystemRecommendation() {

        // Called first from onCreate, so this is normally the call that actually shows the shared
        // dialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }
        HttpCallback httpCallback= new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                KnowledgeVideoPathBean resultBean =
                        new Gson().fromJson(json,KnowledgeVideoPathBean.class);
                // All four checks, including a non-null inner list, must pass before dataBeanList
                // is refilled. Otherwise the list keeps its old contents.
                if (resultBean != null && resultBean.getMeta() != null
                        && resultBean.getMeta().isSuccess()
                        && resultBean.getData() != null
                        && resultBean.getData().getList() != null) {
                    if (dataBeanList == null) {
                        dataBeanList = new ArrayList<>();
                    }
                    dataBeanList.clear();
                    dataBeanList.addAll(resultBean.getData().getList());
                    // The same list object is passed back, so the click listener's indexes stay
                    // valid after the refresh.
                    classBackTrackListAdapter.setDataBeanList(dataBeanList);
                }
                dialog.cancelDialog();
                setSystemNoDataViewVisibility();
            }
            @Override
            public void onFailure(int error, String msg) {
                // On failure nothing is cleared, and the empty layout reflects whatever
                // dataBeanList already holds.
                dialog.cancelDialog();
                setSystemNoDataViewVisibility();
            }
        };
        // subjectId defaults to 0 when the extra is absent and is sent as a string, so 7 becomes
        // "7". knowledgeIdList is passed through unchanged and is null if the extra is missing.
        new HttpImpl().getKonwledgeVideoPathNew(httpCallback,  String.valueOf(getIntent().getIntExtra("subjectId", 0))
                        ,getIntent().getStringArrayListExtra("knowledgeIdList"));
    }

    /**
     * 系统推荐视频加载空页面设置
     */
    private void setSystemNoDataViewVisibility() {
        // A null or empty list hides wrongQuestionReviewLv and shows noDataLl; one or more items
        // does the reverse.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            //有数据
            wrongQuestionReviewLv.setVisibility(View.VISIBLE);
            noDataLl.setVisibility(View.GONE);
        } else {
            wrongQuestionReviewLv.setVisibility(View.GONE);
            noDataLl.setVisibility(View.VISIBLE);
        }
    }
}
