/*
 * Shows a parent the detail of one assembled test paper. onCreate binds the views and reads the
 * title, the score-visibility flag and the two ids from the Intent. It then attaches the adapters
 * and requests the paper detail over HTTP. The success callback parses the JSON with Gson into
 * listBean and hands it to initData, which fills in the times, sums the single-choice scores,
 * builds one number entry per question and shows the first question. Tapping a number in the
 * horizontal strip or the 10-column grid (both share one adapter) calls setItemValue for that
 * position, which rebuilds the question HTML, the answers, the answer images and the analysis.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.parentstudy.MyAnswerImgAdapter;
import com.example.administrator.studentsclient.adapter.parentstudy.ParentGroupNumberAdapter;
import com.example.administrator.studentsclient.bean.parentstudy.ParentGroupDetailBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentGrpAnswerBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.utils.URLImageParser;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 家长端-组卷任务详情页面
 */

public class ParentGroupDetailActivity extends BaseActivity {

    /**
     * Horizontal strip of question numbers; it shares its adapter with gridQuestion, so both lists
     * show the same entries and selection.
     */
    @BindView(R.id.list_question_no)
    RecyclerView listQuestion;
    /**
     * Ten-column grid of the same question numbers, shown or hidden by btn_more.
     */
    @BindView(R.id.grid_question_no)
    RecyclerView gridQuestion;
    /**
     * Horizontal list of the answer image URLs collected from the current question's
     * sub-questions.
     */
    @BindView(R.id.my_answer_img)
    RecyclerView myAnswerImg;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.push_time)
    TextView pushTime;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.user_time)
    TextView userTime;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.subject_content)
    WebView subjectContent;
    @BindView(R.id.my_answer)
    TextView myAnswer;
    @BindView(R.id.right_answers)
    TextView rightAnswers;
    @BindView(R.id.question_analysis)
    TextView questionAnalysis;
    /**
     * Hidden together with llScore when the Intent's isHaveScore extra is "0".
     */
    @BindView(R.id.view_score)
    View viewScore;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.title)
    TextView title;


    /**
     * Parsed server response, read again by the number adapter's click callback; questions stays
     * empty until initData runs, so no number can be tapped before this is set.
     */
    private ParentGrpAnswerBean listBean;
    private ParentGroupNumberAdapter adapter;
    private MyAnswerImgAdapter myAnswerImgAdapter;
    private Context mContext;
    /**
     * One entry per question, numbered from 1, backing both number lists.
     */
    private List<ParentGroupDetailBean> questions;
    List<ParentGrpAnswerBean.DetailInfo> detailInfoList;//这个是出卷子中的题目
    /**
     * Backing list of myAnswerImgAdapter; setItemValue clears and refills this same list in place
     * so the adapter keeps seeing it.
     */
    List<String> imgList;
    String parentPaperPushId="";
    String paperId="";
    DecimalFormat fnum=new DecimalFormat("0.0");
    String paperTitle ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_group_detail);
        ButterKnife.bind(this);
        mContext = this;
        // initView creates the lists and adapters before getDataList sends the request, so the
        // response callback finds them ready.
        initView();
        getDataList();
    }


    private void initView() {
        // Falls back to the default title string when the Intent has no paperTitle or an empty
        // one.
        if (TextUtils.isEmpty(getIntent().getStringExtra("paperTitle"))){
            paperTitle = getString(R.string.Create_test_papers_assignments);
        }else {
            paperTitle = getIntent().getStringExtra("paperTitle");
        }
        //是否有分数字段
        String isHaveScore = getIntent().getStringExtra("isHaveScore");
        // Only the exact value "0" hides the score row; a missing, empty or other value leaves it
        // visible.
        if (!TextUtils.isEmpty(isHaveScore) && "0".equals(isHaveScore)){
            viewScore.setVisibility(View.GONE);
            llScore.setVisibility(View.GONE);
        }else {
            viewScore.setVisibility(View.VISIBLE);
            llScore.setVisibility(View.VISIBLE);
        }

        title.setText(paperTitle);
        questions = new ArrayList<>();
        detailInfoList = new ArrayList<>();
        imgList = new ArrayList<>();
        // These ids must be read here, before getDataList sends them as request parameters.
        parentPaperPushId = getIntent().getStringExtra("parentPaperPushId");
        paperId= getIntent().getStringExtra("paperId");
        setAdapter();
    }

    private void setAdapter() {
        // The callback ignores questionId and looks the question up by position in listBean, so
        // adapter order must match the order in which initData built questions.
        adapter = new ParentGroupNumberAdapter(mContext, questions, new ParentGroupNumberAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String questionId) {
                setItemValue(listBean.getData().getDetailInfo().get(position), position);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        listQuestion.setLayoutManager(manager);
        listQuestion.setAdapter(adapter);

        // One adapter instance drives both lists, so a single notifyDataSetChanged refreshes the
        // strip and the grid together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 10, LinearLayoutManager.VERTICAL, false);
        gridQuestion.setLayoutManager(gridLayoutManager);
        gridQuestion.setAdapter(adapter);

        //我的答案图片
        LinearLayoutManager myAnswerLayout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        myAnswerImgAdapter = new MyAnswerImgAdapter(mContext, imgList);
        myAnswerImg.setLayoutManager(myAnswerLayout);
        myAnswerImg.setAdapter(myAnswerImgAdapter);

    }

    /**
     * Builds three strings: the HTML body (main content, then for each sub-question its text and
     * options A to J, skipping null or empty parts), the student answers and the reference
     * answers. With no sub-questions only the main content is shown, both answer strings stay
     * empty, and the image list is rebuilt only in the other branch.
     */
    private void setItemValue(ParentGrpAnswerBean.DetailInfo detailInfo, int index) {
        StringBuffer subjectContentSb = new StringBuffer();
        StringBuffer myAnswerSb = new StringBuffer();
        StringBuffer questionAnswerSb = new StringBuffer();
        subjectContentSb.append(detailInfo.getQuestionContent());
        if (detailInfo.getSubQuestionInfoList() == null || detailInfo.getSubQuestionInfoList().size() == 0) {

        } else {
            for (int i = 0; i < detailInfo.getSubQuestionInfoList().size(); i++) {
                if (detailInfo.getSubQuestionInfoList().get(i).getQuestionInfo() != null && !"".equals(detailInfo.getSubQuestionInfoList().get(i).getQuestionInfo())) {
                    subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getQuestionInfo());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getOptionA() != null && !"".equals(detailInfo.getSubQuestionInfoList().get(i).getOptionA())) {
                    subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionA());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getOptionB() != null && !"".equals(detailInfo.getSubQuestionInfoList().get(i).getOptionB())) {
                    subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionB());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getOptionC() != null && !"".equals(detailInfo.getSubQuestionInfoList().get(i).getOptionC())) {
                    subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionC());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getOptionD() != null && !"".equals(detailInfo.getSubQuestionInfoList().get(i).getOptionD())) {
                    subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionD());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getOptionE() != null && !"".equals(detailInfo.getSubQuestionInfoList().get(i).getOptionE())) {
                    subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionE());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getOptionF() != null && !"".equals(detailInfo.getSubQuestionInfoList().get(i).getOptionF())) {
                    subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionF());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getOptionG() != null && !"".equals(detailInfo.getSubQuestionInfoList().get(i).getOptionG())) {
                    subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionG());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getOptionH() != null && !"".equals(detailInfo.getSubQuestionInfoList().get(i).getOptionH())) {
                    subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionH());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getOptionI() != null && !"".equals(detailInfo.getSubQuestionInfoList().get(i).getOptionI())) {
                    subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionI());
                }
                if (detailInfo.getSubQuestionInfoList().get(i).getOptionJ() != null && !"".equals(detailInfo.getSubQuestionInfoList().get(i).getOptionJ())) {
                    subjectContentSb.append(detailInfo.getSubQuestionInfoList().get(i).getOptionJ());
                }
            }
            // A judge-type sub-question (its option id equals Constants.JUDGE_QUESTION) is shown
            // numbered as 错误 when its answer is "0" and 正确 otherwise, e.g. "1.正确 2.错误 ". Other
            // answers are joined with commas, with no comma before index 0, and null answers are
            // skipped.
            for (int i = 0; i < detailInfo.getSubQuestionInfoList().size(); i++) {
                if (detailInfo.getSubQuestionInfoList().get(i).getStudentAnswer() != null) {
                    if (String.valueOf(Constants.JUDGE_QUESTION).equals(detailInfo.getSubQuestionInfoList().get(i).getQuestionOptionsId())) {
                        myAnswerSb.append((i + 1) + "." + ("0".equals(detailInfo.getSubQuestionInfoList().get(i).getStudentAnswer()) ? "错误" : "正确") + " ");
                    } else {
                        if (i == 0) {
                            myAnswerSb.append(detailInfo.getSubQuestionInfoList().get(i).getStudentAnswer().toString());
                        } else {
                            myAnswerSb.append("," + detailInfo.getSubQuestionInfoList().get(i).getStudentAnswer().toString());
                        }
                    }
                }
            }

            // Each non-empty reference answer is followed by a tab before the whole string is
            // parsed as HTML.
            for (int i = 0; i < detailInfo.getSubQuestionInfoList().size(); i++) {
                if (detailInfo.getSubQuestionInfoList().get(i).getQuestionAnswer() != null && !"".equals(detailInfo.getSubQuestionInfoList().get(i).getQuestionAnswer())) {
                    questionAnswerSb.append(detailInfo.getSubQuestionInfoList().get(i).getQuestionAnswer()+"\t");
                }
            }

            // Up to five image URLs per sub-question are taken in the order answerImage1 to 5,
            // skipping empty ones; clearing first stops images of the previously shown question
            // from remaining.
            imgList.clear();
            for (int i = 0; i < detailInfo.getSubQuestionInfoList().size(); i++) {
                if (!TextUtils.isEmpty(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage1()))
                    imgList.add(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage1());
                if (!TextUtils.isEmpty(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage2()))
                    imgList.add(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage2());
                if (!TextUtils.isEmpty(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage3()))
                    imgList.add(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage3());
                if (!TextUtils.isEmpty(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage4()))
                    imgList.add(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage4());
                if (!TextUtils.isEmpty(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage5()))
                    imgList.add(detailInfo.getSubQuestionInfoList().get(i).getAnswerImage5());
            }
            myAnswerImgAdapter.notifyDataSetChanged();

        }
        // The HTML is loaded as UTF-8 with an empty base URL; text zoom 100 keeps the page at its
        // authored size.
        subjectContent.getSettings().setDefaultTextEncodingName("UTF-8");
        WebSettings settings = subjectContent.getSettings();
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        subjectContent.loadDataWithBaseURL("", subjectContentSb.toString(), "text/html", "UTF-8", "");
        myAnswer.setText((Html.fromHtml(myAnswerSb.toString())));

        //对“参考答案”的处理
        URLImageParser rightAnswerGetter = new URLImageParser(rightAnswers);
        rightAnswers.setText(Html.fromHtml(questionAnswerSb.toString(),rightAnswerGetter,null));

        //对“答案解析”的处理
        URLImageParser analysisGetter = new URLImageParser(questionAnalysis);
        questionAnalysis.setText(Html.fromHtml(detailInfo.getQuestionAnalysis(),analysisGetter,null));
    }

    /**
     * Back closes the screen; more toggles the number grid between visible and gone.
     */
    @OnClick({R.id.tv_back, R.id.btn_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_more:
                if (gridQuestion.getVisibility() == View.GONE) {
                    gridQuestion.setVisibility(View.VISIBLE);
                } else {
                    gridQuestion.setVisibility(View.GONE);
                }
                break;
        }
    }
    /**
     * Sends parentPaperPushId and paperId. A response with no data or no questions leaves the
     * screen unfilled, and fail and netError do nothing.
     */
    private void getDataList() {
        HttpInterface httpInterface = new HttpInterface() {
            @Override
            public void success(String value) {
                //解析列表
                Gson gson = new Gson();
                listBean = gson.fromJson(value, ParentGrpAnswerBean.class);
                if (listBean.getData() == null|| "".equals(listBean.getData()) || listBean.getData().getDetailInfo() == null || listBean.getData().getDetailInfo().size() == 0) {

                } else {
                    detailInfoList.addAll(listBean.getData().getDetailInfo());
                    initData(listBean);
                }
            }

            @Override
            public void fail(String value) {
            }

            @Override
            public void netError() {
            }
        };
        HttpImpl http = new HttpImpl();
        http.getParentTestAssemblyDetail(httpInterface, parentPaperPushId, paperId);
    }
    /**
     * Fills the header from the response and builds the question list. The score shows only the
     * sum of full marks of questions whose type name is 单选题, with a null score counted as 0; e.g.
     * single-choice questions worth 2, 2 and 3 give "7.0分", and other types add nothing.
     */
    private void initData(ParentGrpAnswerBean listBean) {
        pushTime.setText(listBean.getData().getPushTime());
        startTime.setText(listBean.getData().getStartTime());
        endTime.setText(listBean.getData().getEndTime());
        userTime.setText(getTimeExpend(listBean.getData().getStartTime(),listBean.getData().getEndTime()));

        float objectiveScore = 0;
        if (listBean.getData().getDetailInfo() == null || listBean.getData().getDetailInfo().size() == 0) {

        } else {
            for (int i = 0; i < listBean.getData().getDetailInfo().size(); i++) {
                // Id and label are both the 1-based position; the third value is the right/wrong
                // flag passed to the adapter as a string.
                questions.add(new ParentGroupDetailBean(String.valueOf(i + 1), String.valueOf(i + 1), String.valueOf(listBean.getData().getDetailInfo().get(i).getRightWrongFlg())));
                if (listBean.getData().getDetailInfo().get(i).getQuestionTypeName().equals("单选题")) {
                    float questionFullmarks=Float.parseFloat(listBean.getData().getDetailInfo().get(i).getScore()==null?"0":listBean.getData().getDetailInfo().get(i).getScore());
                    objectiveScore = objectiveScore+questionFullmarks;
                }
            }
            score.setText(objectiveScore + "分");
            // Shows question 1 at once; id "1" is then marked as chosen in the adapter before the
            // lists refresh.
            setItemValue(listBean.getData().getDetailInfo().get(0), 0);
        }
        adapter.setChoose(questions.get(0).getId());
        adapter.notifyDataSetChanged();
    }

    /**
     * long 类型的时间长整型 如 1386256329703L
     *
     * @param time
     */
    public long fromDateStringToLong(String time) { //此方法计算时间毫秒
        // The string must follow yyyy-MM-dd HH:mm:ss. It is read in the device's default time zone
        // and returned as milliseconds since the epoch, or 0 when it cannot be parsed.
        Date date = null;   //定义时间类型
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = inputFormat.parse(time);   //将字符型转换成日期型
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date == null ? 0 : date.getTime();    //返回毫秒数
    }

    /**
     * Returns the time between the two moments as hours, minutes and seconds separated by two
     * apostrophes, or "" if either string fails to parse. Example: 10:00:00 to 11:05:30 is 3930000
     * ms, giving 1 hour, then 330000 ms left giving 5 minutes, then 30 seconds, so "1''5''30".
     * Parts are not zero-padded, and an end before the start gives negative parts.
     */
    private String getTimeExpend(String startTime,String endTime) {
        long longStart =  fromDateStringToLong(startTime);
        long longEnd =  fromDateStringToLong(endTime);
        if (longStart == 0 || longEnd == 0) {
            return "";
        }

        long longExpend = longEnd - longStart;
        long longHours = longExpend / (60 * 60 * 1000);
        long longMinutes = ((longExpend - longHours * (60 * 60 * 1000)) / (60 * 1000));
        long longSecond = (longExpend - longHours * (60 * 60 * 1000) - longMinutes * (60 * 1000)) / 1000;
        return longHours + "''" +  longMinutes + "''" +  longSecond;
    }
}
