/*
 * Builds one row per excellent-homework question from whichever of two lists was set last. An
 * answer sheet list renders each row by question type: highlighted option letters for choice
 * questions, a highlighted true or false label for judgement questions, or a new image grid for
 * the open-ended types. A question bank list renders each row as one HTML string of content,
 * options, correct answer and analysis, shown in an XWebView when it holds table, sup or sub tags
 * and in an XTextView otherwise. The TYPE field, set by the two setters, tells getView which cast
 * and branch to use.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkAnswerSheetBean;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkQuestionBankBean;
import com.example.administrator.studentsclient.ui.view.XTextView;
import com.example.administrator.studentsclient.ui.view.XWebView;
import com.example.administrator.studentsclient.ui.view.homework.FullGridView;
import com.example.administrator.studentsclient.utils.URLImageParser;

import java.util.List;

public class ExcellentHomeworkChildAdapter extends BaseAdapter {

    private List<ExcellentHomeworkAnswerSheetBean.DataBean.AnswerCardInfoListBean> answerSheetQuestionList;
    private List<ExcellentHomeworkQuestionBankBean.DataBean> questionBankQuestionList;
    /**
     * Shared view of whichever list was set last; getCount, getItem and getView all read this one,
     * and getView casts its elements by TYPE, so it and TYPE must change together as the setters
     * do.
     */
    private List<?> questionList;
    private Context context;
    private int webCount = 0;//应该加载web的数量
    private OnWebLoadFinish onWebLoadFinish;

    //题的类型
    //--121:单选题(多选题）
    //--122:判断题
    //--123:填空题-特殊格式填空
    //--124:简答题
    //--125:填空题-自动填空
    private static final String QUESTION_TYPE_CHOICE = "121";
    private static final String QUESTION_TYPE_TRUEORFLASE = "122";
    private static final String QUESTION_TYPE_FULLINTHEBLANK = "123";
    private static final String QUESTION_TYPE_STORTANSWER_QUESTION = "124";
    private static final String QUESTION_TYPE_AUTOFULLINTHEBLANK = "125";

    /**
     * Chooses the getView branch; it starts at 0, which equals ANSWER_SHEET_TYPE, so before any
     * setter the answer sheet branch is chosen, though getCount is then 0.
     */
    int TYPE;
    private static final int ANSWER_SHEET_TYPE = 0;
    private static final int QUESTION_BANK_TYPE = 1;
    /**
     * Option letters A to J; index j lines up with textViews[j] and with the ids in
     * ViewHolder.texts, so only these ten letters can be highlighted.
     */
    private static final String[] charEns = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"};

    public ExcellentHomeworkChildAdapter(Context context) {
        this.context = context;
    }

    //设置数据接口
    public void setAnswerSheetBeanList(List<ExcellentHomeworkAnswerSheetBean.DataBean.AnswerCardInfoListBean> answerSheetBeanList) {
        // Setting questionList and TYPE together keeps the cast in getView matching the element
        // type; notifyDataSetChanged then redraws every row.
        this.questionList = answerSheetBeanList;
        answerSheetQuestionList = answerSheetBeanList;
        TYPE = ANSWER_SHEET_TYPE;
        this.notifyDataSetChanged();
    }

    //设置数据接口
    public void setQuestionBankBeans(List<ExcellentHomeworkQuestionBankBean.DataBean> questionBankBeans) {
        // Same pairing for the question bank list, which switches getView to the HTML branch.
        this.questionList = questionBankBeans;
        questionBankQuestionList = questionBankBeans;
        TYPE = QUESTION_BANK_TYPE;
        this.notifyDataSetChanged();
    }

    public void setOnWebLoadFinish(OnWebLoadFinish onWebLoadFinish) {
        this.onWebLoadFinish = onWebLoadFinish;
    }

    public interface OnWebLoadFinish {
        //webCount:需要加载的web的数量, webFinishCount:已加载完的数量, isfinish:是否已加载完全部的数据
        void onWenLoadFinish(int webCount, int webFinishCount, boolean isfinish);
    }

    @Override
    public int getCount() {
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public Object getItem(int position) {
        return questionList == null ? null : questionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each branch
        // below only has to set what it shows; visibility set for one row never carries into
        // another.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_excellent_homework_child, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        switch (TYPE) {
            case ANSWER_SHEET_TYPE:
                ExcellentHomeworkAnswerSheetBean.DataBean.AnswerCardInfoListBean answerSheetData = (ExcellentHomeworkAnswerSheetBean.DataBean.AnswerCardInfoListBean)
                        questionList.get(position);
                //题号
                holder.numTv.setText(answerSheetData.getQuestionNo() + "");
                // Switching on the type id string throws NullPointerException if it is null; ids
                // outside the five constants leave the inflated layout's default visibility and
                // text.
                switch (answerSheetData.getQuestionTypeId()) {
                    case QUESTION_TYPE_CHOICE:
                        holder.tureOrFlaseLayout.setVisibility(View.GONE);
                        holder.anwerImgGv.setVisibility(View.GONE);
                        holder.selectLayout.setVisibility(View.VISIBLE);
                        holder.contentTv.setVisibility(View.GONE);

                        // The comma count fixes how many option letters show: "A,B,C,D" has four
                        // parts, so views A to D are visible in gray and E to J are gone; parts
                        // beyond the tenth get no view.
                        String[] options = answerSheetData.getOptions().split(",");
                        // Splitting on the empty string yields single characters, so a right
                        // answer "AC" becomes "A" and "C"; any empty element matches no letter
                        // below.
                        String[] rightAnswers = answerSheetData.getRightAnswer().split("");
                        for (int i = 0; i < holder.textViews.length; i++) {
                            if (i < options.length) {
                                holder.textViews[i].setVisibility(View.VISIBLE);
                                holder.textViews[i].setTextColor(context.getResources().getColor(R.color.gray_darker));
                            } else {
                                holder.textViews[i].setVisibility(View.GONE);
                            }
                        }
                        // Each answer character is compared with every letter in charEns and the
                        // matching view turns blue, so "AC" colors views A and C; lowercase
                        // letters or letters past J match nothing.
                        for (String rightAnswer : rightAnswers) {
                            for (int j = 0; j < holder.textViews.length; j++) {
                                if (rightAnswer.equals(charEns[j])) {
                                    holder.textViews[j].setTextColor(context.getResources().getColor(R.color.t_blue));
                                }
                            }
                        }
                        break;
                    case QUESTION_TYPE_TRUEORFLASE:
                        holder.selectLayout.setVisibility(View.GONE);
                        holder.anwerImgGv.setVisibility(View.GONE);
                        holder.tureOrFlaseLayout.setVisibility(View.VISIBLE);
                        holder.contentTv.setVisibility(View.GONE);

                        // Here "0" marks false as the right answer and turns the false label blue;
                        // any other non-null value marks true.
                        if (answerSheetData.getRightAnswer().equals("0")) {
                            holder.falseTv.setTextColor(context.getResources().getColor(R.color.t_blue));
                            holder.tureTv.setTextColor(context.getResources().getColor(R.color.gray_darker));
                        } else {
                            holder.tureTv.setTextColor(context.getResources().getColor(R.color.t_blue));
                            holder.falseTv.setTextColor(context.getResources().getColor(R.color.gray_darker));
                        }
                        break;
                    case QUESTION_TYPE_FULLINTHEBLANK:
                        holder.tureOrFlaseLayout.setVisibility(View.GONE);
                        holder.anwerImgGv.setVisibility(View.VISIBLE);
                        holder.selectLayout.setVisibility(View.GONE);
                        holder.contentTv.setVisibility(View.VISIBLE);

                        // The three open-ended types show the content text and the image grid and
                        // hide both answer layouts; each gets a new
                        // ExcellentHomeworkChildGvAdapter built from the context alone.
                        ExcellentHomeworkChildGvAdapter fullInTheBlankGvAdapter = new ExcellentHomeworkChildGvAdapter(context);
                        holder. anwerImgGv.setAdapter(fullInTheBlankGvAdapter);
                        break;
                    case QUESTION_TYPE_STORTANSWER_QUESTION:
                        holder.contentTv.setVisibility(View.VISIBLE);
                        holder.tureOrFlaseLayout.setVisibility(View.GONE);
                        holder.anwerImgGv.setVisibility(View.VISIBLE);
                        holder.selectLayout.setVisibility(View.GONE);
                        ExcellentHomeworkChildGvAdapter stortanswerGvAdapter = new ExcellentHomeworkChildGvAdapter(context);
                        holder. anwerImgGv.setAdapter(stortanswerGvAdapter);
                        break;
                    case QUESTION_TYPE_AUTOFULLINTHEBLANK:
                        holder.tureOrFlaseLayout.setVisibility(View.GONE);
                        holder.anwerImgGv.setVisibility(View.VISIBLE);
                        holder.selectLayout.setVisibility(View.GONE);
                        holder.contentTv.setVisibility(View.VISIBLE);
                        ExcellentHomeworkChildGvAdapter autoGvAdapter = new ExcellentHomeworkChildGvAdapter(context);
                        holder. anwerImgGv.setAdapter(autoGvAdapter);
                        break;
                }
                break;
            case QUESTION_BANK_TYPE:
                ExcellentHomeworkQuestionBankBean.DataBean questionBankData = (ExcellentHomeworkQuestionBankBean.DataBean)
                        questionList.get(position);
                holder.contentTv.setVisibility(View.VISIBLE);

                //设置题号
                StringBuilder numStr = new StringBuilder((position + 1) + ".");
                holder.numTv.setText(numStr);
                holder.numTv.setTextColor(context.getResources().getColor(R.color.gray_darker));
                // Collects one HTML string: the question content if non-empty, then for each
                // exercise info its option info, each non-null option A to J and, if it has an
                // answer, a heading paragraph plus the answer; the analysis comes last with its
                // own heading.
                StringBuilder sb = new StringBuilder();
                if (questionBankData.getQuestionContent() != null && !questionBankData.getQuestionContent().equals("")) {
                    sb.append(questionBankData.getQuestionContent());
                }

                if (questionBankData.getHomeworkExerciseInfo() != null && questionBankData.getHomeworkExerciseInfo().size() > 0) {
                    for (int i = 0; i < questionBankData.getHomeworkExerciseInfo().size(); i++) {
                        ExcellentHomeworkQuestionBankBean.DataBean.HomeworkExerciseInfoBean data = questionBankData.getHomeworkExerciseInfo().get(i);
                        if (data.getOptionInfo() != null) {
                            sb.append(data.getOptionInfo());
                        }
                        if (data.getOptionA() != null) {
                            sb.append(data.getOptionA());
                        }
                        if (data.getOptionB() != null) {
                            sb.append(data.getOptionB());
                        }
                        if (data.getOptionC() != null) {
                            sb.append(data.getOptionC());
                        }
                        if (data.getOptionD() != null) {
                            sb.append(data.getOptionD());
                        }
                        if (data.getOptionE() != null) {
                            sb.append(data.getOptionE());
                        }
                        if (data.getOptionF() != null) {
                            sb.append(data.getOptionF());
                        }
                        if (data.getOptionG() != null) {
                            sb.append(data.getOptionG());
                        }
                        if (data.getOptionH() != null) {
                            sb.append(data.getOptionH());
                        }
                        if (data.getOptionI() != null) {
                            sb.append(data.getOptionI());
                        }
                        if (data.getOptionJ() != null) {
                            sb.append(data.getOptionJ());
                        }
                        if (data.getQuestionAnswer() != null && !data.getQuestionAnswer().equals("")) {
                            sb.append("<p>" + context.getString(R.string.correct_answer_to) + "</p>");
                            // Type 34 answers are shown as labels: "0" or "00" gives the true
                            // label and every other answer the false label. String.valueOf lets
                            // the comparison work whatever type the id getter returns.
                            if ("34".equals(String.valueOf(data.getQuestionTypeId()))) {//34、判断题 //正确答案为0或00显示为正确，不是就显示错误
                                if ("0".equals(data.getQuestionAnswer()) || "00".equals(data.getQuestionAnswer())) {
                                    sb.append(context.getString(R.string.select_ture));
                                } else {
                                    sb.append(context.getString(R.string.select_false));
                                }

                            } else {
                                sb.append(data.getQuestionAnswer());
                            }
                        }
                    }
                }
                if (questionBankData.getQuestionAnalysis() != null && !questionBankData.getQuestionAnalysis().equals("")) {
                    sb.append("<p>" + context.getString(R.string.Analysis_to) + "</p>").append(questionBankData.getQuestionAnalysis());
                }
                // Any of the three tag openings sends the whole string to the web view and hides
                // the text view; otherwise the text view shows it and the web view is hidden, so
                // only one of the two is visible per row.
                if (sb.toString().contains("<table") || sb.toString().contains("<sup") || sb.toString().contains("<sub")) {
                    //含表格或上下标时用XWebView显示题目
                    final XWebView webView = holder.contentWeb;
                    holder.contentTv.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    // UTF-8 is set as the default encoding here and passed again to
                    // loadDataWithBaseURL below, so non-ASCII question text decodes the same way
                    // in both.
                    webView.getSettings().setDefaultTextEncodingName("UTF-8");
                    final WebSettings settings = webView.getSettings();
                    //文字缩放比例100%
                    settings.setTextZoom(100);
                    //可以缩放
                    settings.setSupportZoom(true);
                    //设置此属性，可任意比例缩放。大视图模式
                    settings.setUseWideViewPort(true);
                    //和setUseWideViewPort(true)一起解决网页自适应问题
                    settings.setLoadWithOverviewMode(true);
                    //加载html数据
                    webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);
                } else {
                    holder.contentTv.setVisibility(View.VISIBLE);
                    holder.contentWeb.setVisibility(View.GONE);

                    // A new URLImageParser is built for each row around the target text view and
                    // passed to Html.fromHtml as the image getter for img tags in the HTML.
                    URLImageParser imageGetter = new URLImageParser(holder.contentTv);

                    holder.contentTv.setText(Html.fromHtml(sb.toString(), imageGetter, null));
                }

                break;
        }
        return convertView;
    }

    /**
     * Looks up every row view by id itself; it has no ButterKnife binding.
     */
    class ViewHolder {

        TextView aTv;
        TextView bTv;
        TextView cTv;
        TextView dTv;
        TextView eTv;
        TextView fTv;
        TextView gTv;
        TextView hTv;
        TextView iTv;
        TextView jTv;

        TextView tureTv;
        TextView falseTv;
        TextView numTv;
        FullGridView anwerImgGv;
        LinearLayout selectLayout;
        LinearLayout tureOrFlaseLayout;
        XTextView contentTv;
        XWebView contentWeb;


        /**
         * Option ids in A to J order, parallel to charEns and textViews.
         */
        int[] texts = new int[]{
                R.id.a_text, R.id.b_text, R.id.c_text, R.id.d_text, R.id.e_text, R.id.f_text, R.id.g_text, R.id.h_text, R.id.i_text, R.id.j_text
        };

        /**
         * The array is filled with the letter fields' values when the holder is created, which are
         * all still null, so the constructor writes the found views into the array slots and aTv
         * to jTv themselves stay null; code must use textViews.
         */
        TextView[] textViews = {aTv, bTv, cTv, dTv, eTv, fTv, gTv, hTv, iTv, jTv};

        ViewHolder(View itemView) {
            //题号
            numTv = (TextView) itemView.findViewById(R.id.excellent_homework_child_num_tv);
            //题目内容
            contentTv = (XTextView) itemView.findViewById(R.id.excellent_homework_child_content_tv);
            contentWeb = (XWebView) itemView.findViewById(R.id.excellent_homework_child_content_web);

            //select
            for (int i = 0; i < textViews.length; i++) {
                // Slot i gets the view for texts[i], so textViews[0] is the A option and
                // textViews[9] the J option.
                textViews[i] = (TextView) itemView.findViewById(texts[i]);
            }

            //true&false
            tureTv = (TextView) itemView.findViewById(R.id.ture_text);
            falseTv = (TextView) itemView.findViewById(R.id.false_text);

            // Choice rows show selectLayout and judgement rows show tureOrFlaseLayout; getView
            // toggles these two together with the grid and the content text.
            selectLayout = (LinearLayout) itemView.findViewById(R.id.excellent_homework_child_select_layout);
            tureOrFlaseLayout = (LinearLayout) itemView.findViewById(R.id.excellent_homework_child_tureorfalse_layout);

            //图片答案
            anwerImgGv = (FullGridView) itemView.findViewById(R.id.excellent_homework_child_anwer_img_gv);


        }
    }
}
