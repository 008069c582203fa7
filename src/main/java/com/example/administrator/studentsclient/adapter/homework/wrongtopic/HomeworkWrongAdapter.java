/*
 * Builds the rows of a list of wrong questions, one row per HomeworkWrongBean.DataBean.ListBean.
 * getView fills each recycled row from its bean. The question body is stripped of markup to decide
 * whether the options text must be added. The result goes to a web view when it contains a table
 * and to a TextView otherwise. Row and button clicks either report to the OnWrongTopicListener set
 * through setOnWrongTopicListener or start OutwardBoundActivity or WrongQuestionLookBackActivity
 * with the question's ids as extras.
 */
package com.example.administrator.studentsclient.adapter.homework.wrongtopic;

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

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeselfrepair.WrongQuestionLookBackActivity;
import com.example.administrator.studentsclient.activity.homework.wrongtopic.OutwardBoundActivity;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.HomeworkWrongBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;
import com.example.administrator.studentsclient.ui.view.ClickWebView;
import com.example.administrator.studentsclient.utils.URLImageParser;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeworkWrongAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomeworkWrongBean.DataBean.ListBean> datas;
    /**
     * Only 0 selects the work label for every row; any other value selects the follow_the_hall
     * label. setDatas replaces it together with the list.
     */
    private int target;
    /**
     * Stays null until setOnWrongTopicListener is called, and the row and revised click handlers
     * call it directly, so it must be set before those clicks happen.
     */
    private OnWrongTopicListener onWrongTopicListener;

    public HomeworkWrongAdapter(Context context, List<HomeworkWrongBean.DataBean.ListBean> datas, int target) {
        mContext = context;
        this.datas = datas;
        this.target = target;
    }

    /**
     * Swaps list and label mode in one step and redraws, so rows never show the new list with the
     * old label or the reverse.
     */
    public void setDatas(List<HomeworkWrongBean.DataBean.ListBean> datas, int target) {
        this.datas = datas;
        this.target = target;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is replaced by an empty one here, so getCount returns 0 and later calls see
        // a list instead of null.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are recycled, so every view in the holder must be set on each call; any field left
        // untouched would keep the text or visibility of an earlier question.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.wrong_topic_listview_item, parent, false);
            holder.questionTypeNameTv = (TextView) convertView.findViewById(R.id.wrong_question_type_tv);
            holder.haveReviewNumTv = (TextView) convertView.findViewById(R.id.have_review_num_tv);
            holder.ksmc_TextView = (TextView) convertView.findViewById(R.id.ksmc_TextView);
            holder.content_TextView = (TextView) convertView.findViewById(R.id.content_TextView);
            holder.tzxl_TextView = (TextView) convertView.findViewById(R.id.tzxl_TextView);
            holder.kths_TextView = (TextView) convertView.findViewById(R.id.kths_TextView);
            holder.content_web = (ClickWebView) convertView.findViewById(R.id.content_Web);
            holder.itemViewLl = (LinearLayout) convertView.findViewById(R.id.wrong_topic_item_view_ll);
            holder.haveBeenRevisedTv = (TextView) convertView.findViewById(R.id.have_been_revised_tv);
            holder.isRevisedTv = (TextView) convertView.findViewById(R.id.is_revised_btn_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HomeworkWrongBean.DataBean.ListBean itemData = datas.get(position);

        if (target == 0) { //作业
            holder.questionTypeNameTv.setText(UiUtil.getString(R.string.work));
        } else {
            holder.questionTypeNameTv.setText(UiUtil.getString(R.string.follow_the_hall));
        }

        if (itemData.getKsmc() != null) {
            holder.ksmc_TextView.setText(itemData.getKsmc());
        } else {
            // The empty string is written when ksmc is null so that a recycled row does not keep
            // the previous question's text.
            holder.ksmc_TextView.setText("");
        }

        //已改版的次数
        holder.haveBeenRevisedTv.setText(
                String.format(UiUtil.getString(R.string.have_been_revised), String.valueOf(itemData.getTotalRevisedQuantity()))
        );
        //复习次数
        holder.haveReviewNumTv.setText(
                String.format(UiUtil.getString(R.string.have_been_review), String.valueOf(itemData.getTotalRepeatedExercises())));
        //是否改版
        if (TextUtils.isEmpty(itemData.getCorrectContent())) {
            holder.isRevisedTv.setText(UiUtil.getString(R.string.not_revised));
        } else {
            holder.isRevisedTv.setText(UiUtil.getString(R.string.already_revised));
        }

        // Passed to Html.fromHtml as the image getter so that img tags in the question markup are
        // resolved into the content TextView.
        URLImageParser urlImageParser = new URLImageParser(holder.content_TextView);

        StringBuffer sb = new StringBuffer();

        if (itemData.getQuestionContentPathStr() != null) {
            sb.append(itemData.getQuestionContentPathStr());
        }
        String sb1 = sb.toString();
        // Removes every tag, newline and &nbsp; so the emptiness test below sees only visible
        // text, for example "<p>2+3=?</p>" becomes "2+3=?", which is not empty, so no options are
        // added and sb stays "<p>2+3=?</p>".
        String reg = "<[^>]*>|\\n|&nbsp;"; //去掉HTML标签文字
        if (!TextUtils.isEmpty(sb1)) {
           Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(sb1);
             sb1 = m.replaceAll("");
        }

        // Options are appended only when the stripped body has no visible text, and they are
        // appended after the raw body markup. Example: "<p>&nbsp;</p>\n" strips to "", so the
        // options follow "<p>&nbsp;</p>\n" in sb.
        if (TextUtils.isEmpty(sb1)) {
            for (HomeworkWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans : itemData.getOptionsInfoWithBLOBs()) {

                if (optionBeans.getOptionInfo() != null) {
                    sb.append(optionBeans.getOptionInfo());
                }
            }
        }
        // Table markup is the only case sent to the web view; the two views are toggled both ways
        // because a recycled row may have shown the other one before.
        if (sb.toString().contains("<table")){
            holder.content_web.setVisibility(View.VISIBLE);
            holder.content_TextView.setVisibility(View.GONE);
            holder.content_web.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8

            WebSettings settings = holder.content_web.getSettings();
            // A text zoom of 100 keeps the web view's text at normal size regardless of the system
            // font scale.
            settings.setTextZoom(100);
            settings.setSupportZoom(true);
            holder.content_web.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);

        }else {
            holder.content_web.setVisibility(View.GONE);
            holder.content_TextView.setVisibility(View.VISIBLE);
            holder.content_TextView.setText(
                    Html.fromHtml(String.valueOf(sb), urlImageParser, null));
        }

        //组装知识点集合
        final ArrayList<KnowledgeListBean> lists = new ArrayList<>();
       // The knowledge list is captured when the row is bound, so the tzxl click sends the ids
       // that were present at that time; each entry copies only the knowledgeId, stored as the
       // knowledge code.
       for (HomeworkWrongBean.DataBean.ListBean.KnowledgeListBean knowledgeListBean : itemData.getKnowledgeList()) {
            KnowledgeListBean bean = new KnowledgeListBean();
            bean.setKnowledgeCode(knowledgeListBean.getKnowledgeId());
            lists.add(bean);
        }

        // The item click passes getContent of the current bean, which includes options A to J,
        // unlike the body shown in the row.
        holder.itemViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击item获取到监听
                onWrongTopicListener.onItemClick(getContent(datas.get(position)), position);
            }
        });

        // The bean list must be Parcelable to travel as the knowledgeCode extra; question bank id
        // and subject id are read from datas at click time.
        holder.tzxl_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OutwardBoundActivity.class);
                intent.putParcelableArrayListExtra("knowledgeCode", lists);
                intent.putExtra("error_question_bank_id", datas.get(position).getQuestionBankId());
                intent.putExtra("subjectid", datas.get(position).getSubjectId());
                mContext.startActivity(intent);
            }
        });
        // idList and nameList are filled in the same loop, so index i in both refers to the same
        // knowledge entry.
        holder.kths_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WrongQuestionLookBackActivity.class);
                intent.putExtra("subjectId", datas.get(position).getSubjectId());
                ArrayList<String> idList = new ArrayList<>();
                ArrayList<String> nameList = new ArrayList<>();
                for (HomeworkWrongBean.DataBean.ListBean.KnowledgeListBean bean : datas.get(position).getKnowledgeList()) {
                    idList.add(bean.getKnowledgeId());
                    nameList.add(bean.getKnowledgeName());
                }
                intent.putExtra("knowledgeIdList", idList);
                intent.putExtra("knowledgeNameList", nameList);
                intent.putExtra("question_bank_id", datas.get(position).getQuestionBankId());
                mContext.startActivity(intent);
            }
        });
        // 是否已订正
        holder.isRevisedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWrongTopicListener.onRevisedClick(position);
            }
        });
        return convertView;
    }

    /**
     * Concatenates the body and, for each option entry, optionInfo followed by options A to J,
     * skipping nulls. For example, body "Q" with one entry of info "I" and A "x" gives "QIx". The
     * options list must not be null, because its size is read directly.
     */
    private String getContent(HomeworkWrongBean.DataBean.ListBean itemData) {
        StringBuilder sb = new StringBuilder();
        if (itemData.getQuestionContentPathStr() != null) {
            sb.append(itemData.getQuestionContentPathStr());
        }
        for (int i = 0; i < itemData.getOptionsInfoWithBLOBs().size(); i++) {
            HomeworkWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans = itemData.getOptionsInfoWithBLOBs().get(i);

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
     * Replaces any earlier listener; rows bound before the call also use the new one, because the
     * handlers read the field when clicked.
     */
    public void setOnWrongTopicListener(OnWrongTopicListener onWrongTopicListener) {
        this.onWrongTopicListener = onWrongTopicListener;
    }

    /**
     * Callbacks receive the row position, and onItemClick also receives the combined markup from
     * getContent.
     */
    public interface OnWrongTopicListener {
        //  点击 Item 回调
        void onItemClick(String contentStr, int position);

        // 是否订正  回调
        void onRevisedClick(int position);
    }

    /**
     * Created once per inflated row and stored as the row's tag, so findViewById runs only for new
     * rows.
     */
    static class ViewHolder {
        TextView questionTypeNameTv;//试题类型
        TextView ksmc_TextView;
        TextView tzxl_TextView;
        TextView kths_TextView;
        TextView haveReviewNumTv; //复习次数
        TextView content_TextView;
        ClickWebView content_web;
        TextView haveBeenRevisedTv; // 是否改版的次数
        TextView isRevisedTv;   // 是否改版
        LinearLayout itemViewLl;
    }
}
