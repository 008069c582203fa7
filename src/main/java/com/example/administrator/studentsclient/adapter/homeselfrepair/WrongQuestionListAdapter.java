/*
 * Feeds a list of wrong-answer questions into an AdapterView, one recycled row per entry. getView
 * binds a row through the ViewHolder, numbers it from its position and shows the retraining count.
 * It renders the question HTML either in a WebView, when the HTML holds a table, or as spanned
 * text whose images come from URLImageParserUtil. Each bind wires three row buttons: two hand data
 * to the listener given to setOperationListener, and the third starts
 * WrongQuestionLookBackActivity. setWrongQuestionList swaps the data and refreshes the view.
 */
package com.example.administrator.studentsclient.adapter.homeselfrepair;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeselfrepair.WrongQuestionLookBackActivity;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ExamWrongBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;
import com.example.administrator.studentsclient.ui.view.ClickWebView;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.URLImageParserUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WrongQuestionListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Backing rows; getCount treats null as an empty list. The reference is stored as given, so
     * changes made to it by the caller show after notifyDataSetChanged.
     */
    private List<ExamWrongBean.DataBean.ListBean> wrongQuestionList;

    public WrongQuestionListAdapter(Context context, List<ExamWrongBean.DataBean.ListBean> wrongQuestionList) {
        this.mContext = context;
        this.wrongQuestionList = wrongQuestionList;
    }

    /**
     * Replaces the whole backing list and asks the AdapterView to redraw; click handlers bound
     * earlier read this field when clicked, so they see the new list.
     */
    public void setWrongQuestionList(List<ExamWrongBean.DataBean.ListBean> wrongQuestionList) {
        this.wrongQuestionList = wrongQuestionList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return wrongQuestionList != null ? wrongQuestionList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null check, so it is only valid while a list is set.
        return wrongQuestionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the question when
        // the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is inflated and bound only for a fresh row; a recycled row already carries its
        // holder in its tag, so every view below must be reset on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.wrong_question_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ExamWrongBean.DataBean.ListBean itemData = wrongQuestionList.get(position);
        // Question numbers are 1-based: position 0 is formatted as "1" into the question_number
        // template.
        holder.wrongQuestionNumTv.setText(String.format(UiUtil.getString(R.string.question_number), String.valueOf(position + 1)));
        holder.retrainingVolumeTv.setText(String.valueOf(itemData.getTotalRepeatedExercises()));
        URLImageParserUtil imageGetter = new URLImageParserUtil(holder.wrongQuestionContentTv);
        StringBuffer sb = new StringBuffer();
        if (itemData.getQuestionContentPathStr() != null) {
            sb.append(itemData.getQuestionContentPathStr());
        }
        // content is used only to test whether the stem has visible text; sb keeps the raw HTML
        // that is actually displayed.
        String content = sb.toString();
        // 定义HTML标签的正则表达式
        String reg = "<[^>]*>|\\n|&nbsp;";
        // Strips every tag, newline and &nbsp;. For example, "<p>&nbsp;</p>\n" becomes "", so a
        // stem made only of markup counts as empty.
        if (!TextUtils.isEmpty(content)) {
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(content);
            content = m.replaceAll("");
        }
        //如果题干为空 获取选项中的特殊字符
        if (TextUtils.isEmpty(content)) {
            // Option HTML is appended after whatever raw stem markup sb already holds;
            // getOptionsInfoWithBLOBs must not return null here.
            for (int i = 0; i < itemData.getOptionsInfoWithBLOBs().size(); i++) {
                ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans = itemData.getOptionsInfoWithBLOBs().get(i);
                if (optionBeans.getOptionInfo() != null) {
                    sb.append(optionBeans.getOptionInfo());
                }
            }
        }
        // A plain substring check: any stem or option text containing "<table" goes to the
        // WebView, because Html.fromHtml in the other branch does not lay out tables.
        if (sb.toString().contains("<table")) {
            // Both views are toggled on every bind because rows are recycled; leaving either unset
            // would show content left over from another question.
            holder.contentWb.setVisibility(View.VISIBLE);
            holder.wrongQuestionContentTv.setVisibility(View.GONE);
            holder.contentWb.setPosition(position);
            holder.contentWb.getSettings().setDefaultTextEncodingName("UTF-8");
            WebSettings settings = holder.contentWb.getSettings();
            // A fixed 100% text zoom keeps the page text from following the system font scale,
            // while pinch zoom stays enabled.
            settings.setTextZoom(100);
            settings.setSupportZoom(true);
            // The HTML is passed as-is, not URL-decoded, with UTF-8 given as the encoding.
            holder.contentWb.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);
        } else {
            holder.contentWb.setVisibility(View.GONE);
            holder.wrongQuestionContentTv.setVisibility(View.VISIBLE);
            holder.wrongQuestionContentTv.setText(Html.fromHtml(String.valueOf(sb), imageGetter, null));
        }
        // Only each knowledge id is copied, into knowledgeCode. The list is built at bind time, so
        // the retraining callback gets the knowledge points as they were when the row was shown;
        // getKnowledgeList must not return null.
        final ArrayList<KnowledgeListBean> lists = new ArrayList<>();
        for (ExamWrongBean.DataBean.ListBean.KnowledgeListBean knowledgeListBean : itemData.getKnowledgeList()) {
            KnowledgeListBean bean = new KnowledgeListBean();
            bean.setKnowledgeCode(knowledgeListBean.getKnowledgeId());
            lists.add(bean);
        }
        holder.outwardBoundTrainingLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The debounce key includes the position, so each row's button is throttled
                // separately from the same button in other rows.
                if (PreventContinuousClicksUtils.isClickable("outward_bound_training_ll" + position)) {
                    // operationListener must be set before a click lands here. The question bank
                    // id and subject id are read from the current list at click time.
                    operationListener.refreshRetrainingVolume(lists, wrongQuestionList.get(position).getQuestionBankId(), wrongQuestionList.get(position).getSubjectId());
                }
            }
        });
        //跳转到微课详情页面
        holder.microClassExplainLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreventContinuousClicksUtils.isClickable("micro_class_explain_ll" + position)) {
                    Intent intent = new Intent(mContext, WrongQuestionLookBackActivity.class);
                    intent.putExtra("subjectId", wrongQuestionList.get(position).getSubjectId());
                    // Both lists are filled in the same loop, so index i in idList and in nameList
                    // describes the same knowledge point.
                    ArrayList<String> idList = new ArrayList<>();
                    ArrayList<String> nameList = new ArrayList<>();
                    for (ExamWrongBean.DataBean.ListBean.KnowledgeListBean bean : wrongQuestionList.get(position).getKnowledgeList()) {
                        idList.add(bean.getKnowledgeId());
                        nameList.add(bean.getKnowledgeName());
                    }
                    intent.putExtra("knowledgeIdList", idList);
                    intent.putExtra("knowledgeNameList", nameList);
                    intent.putExtra("question_bank_id", wrongQuestionList.get(position).getQuestionBankId());
                    mContext.startActivity(intent);
                }
            }
        });
        holder.correctExplanationLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreventContinuousClicksUtils.isClickable("correct_explanation_ll" + position)) {
                    // Passes the combined stem and option HTML from getContent, plus itemData, the
                    // bean captured at bind time rather than read again from the list.
                    operationListener.onItemClick(getContent(wrongQuestionList.get(position)), itemData);
                }
            }
        });
        return convertView;
    }

    /**
     * Builds one HTML string per question: the stem, then for each option entry its optionInfo
     * followed by options A to J in order, skipping nulls and adding no separators. Unlike
     * getView, it appends options even when the stem has text. Example: stem "Q" and one entry
     * with info null, A "a" and B "b" gives "Qab".
     */
    private String getContent(ExamWrongBean.DataBean.ListBean itemData) {
        StringBuilder sb = new StringBuilder();
        if (itemData.getQuestionContentPathStr() != null) {
            sb.append(itemData.getQuestionContentPathStr());
        }
        for (int i = 0; i < itemData.getOptionsInfoWithBLOBs().size(); i++) {
            ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans = itemData.getOptionsInfoWithBLOBs().get(i);
            if (optionBeans.getOptionInfo() != null) {
                sb.append(optionBeans.getOptionInfo());
            }
            if (optionBeans.getOptionA() != null) {
                sb.append(optionBeans.getOptionA());
            }
            if (optionBeans.getOptionB() != null) {
                sb.append(optionBeans.getOptionB());
            }
            if (optionBeans.getOptionC() != null) {
                sb.append(optionBeans.getOptionC());
            }
            if (optionBeans.getOptionD() != null) {
                sb.append(optionBeans.getOptionD());
            }
            if (optionBeans.getOptionE() != null) {
                sb.append(optionBeans.getOptionE());
            }
            if (optionBeans.getOptionF() != null) {
                sb.append(optionBeans.getOptionF());
            }
            if (optionBeans.getOptionG() != null) {
                sb.append(optionBeans.getOptionG());
            }
            if (optionBeans.getOptionH() != null) {
                sb.append(optionBeans.getOptionH());
            }
            if (optionBeans.getOptionI() != null) {
                sb.append(optionBeans.getOptionI());
            }
            if (optionBeans.getOptionJ() != null) {
                sb.append(optionBeans.getOptionJ());
            }
        }
        return sb.toString();
    }

    /**
     * Row views are bound by ButterKnife from the id on each field; the fields are package-private
     * so the generated binding in the same package can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.wrong_question_item_view_ll)
        LinearLayout wrongQuestionItemViewLl;
        @BindView(R.id.wrong_question_num_tv)
        TextView wrongQuestionNumTv;
        @BindView(R.id.wrong_question_content_wb)
        ClickWebView contentWb;
        @BindView(R.id.wrong_question_content_tv)
        TextView wrongQuestionContentTv;
        @BindView(R.id.retraining_volume_tv)
        TextView retrainingVolumeTv;
        @BindView(R.id.outward_bound_training_ll)
        LinearLayout outwardBoundTrainingLl;
        @BindView(R.id.micro_class_explain_ll)
        LinearLayout microClassExplainLl;
        @BindView(R.id.correct_explanation_ll)
        LinearLayout correctExplanationLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receiver for the retraining and correct-explanation clicks; it stays null until
     * setOperationListener is called.
     */
    private WrongQuestionOperationListener operationListener;

    public void setOperationListener(WrongQuestionOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public interface WrongQuestionOperationListener {
        /**
         * Receives the knowledge codes built in getView, plus the clicked row's question bank id
         * and subject id.
         */
        void refreshRetrainingVolume(ArrayList<KnowledgeListBean> lists, String questionBankId, int subjectId);

        /**
         * content is the getContent output for the clicked row.
         */
        void onItemClick(String content, ExamWrongBean.DataBean.ListBean item);
    }
}
