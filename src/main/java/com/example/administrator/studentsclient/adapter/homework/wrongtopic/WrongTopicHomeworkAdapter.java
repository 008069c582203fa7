/*
 * Shows a list of wrong exam questions. Each row shows whether the question has been revised, its
 * revision and review counts, the exam name and the question body. The body is drawn in a WebView
 * when the markup holds a table and as Html text otherwise. Rows are recycled through a ViewHolder
 * kept in the row's tag, so getView sets every shown field on each call. Row and revised-marker
 * clicks go to the OnWrongTopicListener. The extension-training and look-back labels start
 * OutwardBoundActivity and WrongQuestionLookBackActivity with the clicked row's question bank id,
 * subject id and knowledge points.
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
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ExamWrongBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;
import com.example.administrator.studentsclient.ui.view.ClickWebView;
import com.example.administrator.studentsclient.utils.URLImageParserUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WrongTopicHomeworkAdapter extends BaseAdapter {
    /**
     * Backing list. It may be null, in which case getCount reports 0 and no row is built.
     */
    private List<ExamWrongBean.DataBean.ListBean> datas;
    private Context mContext;
    /**
     * Must be set through setOnWrongTopicListener before a row or revised marker is clicked,
     * because the click handlers call it directly.
     */
    OnWrongTopicListener onWrongTopicListener;

    public WrongTopicHomeworkAdapter(Context context,List<ExamWrongBean.DataBean.ListBean> datas) {
        mContext = context;
        this.datas = datas;
    }


    /**
     * Keeps the given list reference and asks the attached view to redraw.
     */
    public void setDatas(List<ExamWrongBean.DataBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Expects a non-null list and a position below getCount.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different item after setDatas reorders
        // the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its views looked up only when no recycled view is passed in.
        // Afterwards the holder comes back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.wrong_topic_listview_item, parent, false);

            holder.questionTypeNameTv = (TextView) convertView.findViewById(R.id.wrong_question_type_tv);//习题名称
            holder.haveReviewNumTv = (TextView) convertView.findViewById(R.id.have_review_num_tv);//已复习次数
            holder.ksmc_TextView = (TextView) convertView.findViewById(R.id.ksmc_TextView);//考试名称
            holder.content_TextView = (TextView) convertView.findViewById(R.id.content_TextView);//内容
            holder.tzxl_TextView = (TextView) convertView.findViewById(R.id.tzxl_TextView);//拓展训练
            holder.kths_TextView = (TextView) convertView.findViewById(R.id.kths_TextView);//考题回顾
            holder.content_web = (ClickWebView) convertView.findViewById(R.id.content_Web);
            holder.itemViewLl = (LinearLayout) convertView.findViewById(R.id.wrong_topic_item_view_ll);
            holder.haveBeenRevisedTv = (TextView) convertView.findViewById(R.id.have_been_revised_tv);
            holder.isRevisedTv = (TextView) convertView.findViewById(R.id.is_revised_btn_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ExamWrongBean.DataBean.ListBean itemData = datas.get(position);
        // The type label is the examination string for every item.
        holder.questionTypeNameTv.setText(UiUtil.getString(R.string.examination));
        // A question counts as revised when it has correction content. Null or empty content shows
        // not revised.
        if(TextUtils.isEmpty(itemData.getCorrectContent())){
            holder.isRevisedTv.setText(UiUtil.getString(R.string.not_revised));
        }else {
            holder.isRevisedTv.setText(UiUtil.getString(R.string.already_revised));
        }

        // Both counts are passed into the format strings as text, so a total of 3 fills the
        // have_been_revised template with "3".
        holder.haveBeenRevisedTv.setText(String.format(UiUtil.getString(R.string.have_been_revised),String.valueOf(itemData.getTotalRevisedQuantity())));
        holder.haveReviewNumTv.setText(String.format(UiUtil.getString(R.string.have_been_review),String.valueOf(itemData.getTotalRepeatedExercises())));
        // When ksmc is null the text is cleared, so a recycled row does not keep the exam name it
        // showed before.
        if(itemData.getKsmc() != null){
            holder.ksmc_TextView.setText(itemData.getKsmc());
        } else {
            holder.ksmc_TextView.setText("");
        }

        // Passed to Html.fromHtml below to resolve img tags in the TextView branch.
        URLImageParserUtil imageGetter = new URLImageParserUtil(holder.content_TextView);

        // Holds the markup that is displayed: the question content, plus the option info when the
        // content has no visible text.
        StringBuffer sb = new StringBuffer();

        if (itemData.getQuestionContentPathStr() != null) {
            sb.append(itemData.getQuestionContentPathStr());
        }

        String affterHtmlstr = sb.toString();
        // Tags, newlines and &nbsp; are stripped only to test for visible text. sb itself keeps
        // its markup. Example: "<p>&nbsp;</p>\n" or a lone "<img ...>" strips to "", so the
        // options get appended.
        String tagHTML = "<[^>]*>|\\n|&nbsp;";
        // Empty input skips the stripping and goes straight to the option branch below.
        if (!TextUtils.isEmpty(affterHtmlstr)) {
            Pattern p = Pattern.compile(tagHTML);
            Matcher m = p.matcher(affterHtmlstr);
            affterHtmlstr = m.replaceAll("");
        }

        // Only optionInfo is appended here. The lettered options A to J are added only by
        // getContent, whose text goes to the item click.
        if (TextUtils.isEmpty(affterHtmlstr)) {
            for (int i = 0; i < itemData.getOptionsInfoWithBLOBs().size(); i++) {
                ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans =  itemData.getOptionsInfoWithBLOBs().get(i);
                if (optionBeans.getOptionInfo() != null) {
                    sb.append(optionBeans.getOptionInfo());
                }
            }
        }

        // Any "<table" switches the row to the WebView, since Html.fromHtml does not lay out
        // tables. The other view is hidden so a recycled row never shows both.
        if (sb.toString().contains("<table")) {
            holder.content_web.setVisibility(View.VISIBLE);
            holder.content_TextView.setVisibility(View.GONE);
            holder.content_web.getSettings().setDefaultTextEncodingName("UTF-8");
            WebSettings settings = holder.content_web.getSettings();
            settings.setTextZoom(100);
            settings.setSupportZoom(true);
            // Loaded with a base URL so that '#' and '%' in the markup are not read as URL syntax.
            holder.content_web.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);
        } else {
            holder.content_web.setVisibility(View.GONE);
            holder.content_TextView.setVisibility(View.VISIBLE);
            holder.content_TextView.setText(Html.fromHtml(String.valueOf(sb), imageGetter, null));
        }

        // Knowledge ids are copied into parcelable beans once per bind. The extension-training
        // click captures them and sends them as the knowledgeCode extra.
        final ArrayList<KnowledgeListBean> lists = new ArrayList<>();
        for(ExamWrongBean.DataBean.ListBean.KnowledgeListBean knowledgeListBean : itemData.getKnowledgeList()){
            KnowledgeListBean bean = new KnowledgeListBean();
            bean.setKnowledgeCode(knowledgeListBean.getKnowledgeId());
            lists.add(bean);
        }

        // Handlers are reassigned on every bind so a recycled row never keeps an old position.
        // They read datas.get(position) at click time, so they see whatever list is current then.
        holder.itemViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the full text from getContent, which includes every
                // lettered option, not the displayed markup.
                onWrongTopicListener.onItemClick(getContent(datas.get(position)),position);
            }
        });
        holder.tzxl_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OutwardBoundActivity.class);
                intent.putParcelableArrayListExtra("knowledgeCode",lists);
                intent.putExtra("error_question_bank_id",datas.get(position).getQuestionBankId());
                intent.putExtra("subjectid",datas.get(position).getSubjectId());
                mContext.startActivity(intent);
            }
        });


        holder.kths_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Knowledge ids and names go out as two parallel lists, where index i of each
                // comes from the same knowledge entry.
                Intent intent = new Intent(mContext, WrongQuestionLookBackActivity.class);
                intent.putExtra("subjectId",datas.get(position).getSubjectId());
                ArrayList<String> idList = new ArrayList<>();
                ArrayList<String> nameList = new ArrayList<>();
                for (ExamWrongBean.DataBean.ListBean.KnowledgeListBean bean : datas.get(position).getKnowledgeList()) {
                    idList.add(bean.getKnowledgeId());
                    nameList.add(bean.getKnowledgeName());
                }
                intent.putExtra("knowledgeIdList", idList);
                intent.putExtra("knowledgeNameList", nameList);
                intent.putExtra("question_bank_id",datas.get(position).getQuestionBankId());
                mContext.startActivity(intent);
            }
        });

        holder.isRevisedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWrongTopicListener.onRevisedClick(position);
            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    static class ViewHolder {
        TextView questionTypeNameTv;
        TextView haveReviewNumTv;
        ClickWebView content_web;
        TextView ksmc_TextView, haveBeenRevisedTv,isRevisedTv;
        TextView content_TextView, tzxl_TextView, kths_TextView;
        LinearLayout itemViewLl;
    }

    /**
     * Joins the question content with each option bean's optionInfo and then its options A through
     * J, in order, skipping nulls and adding no separators. For example, content "Q" and one bean
     * with optionInfo "I", A "a" and B "b" gives "QIab".
     */
    private String getContent(ExamWrongBean.DataBean.ListBean itemData) {
        StringBuilder sb = new StringBuilder();
        if (itemData.getQuestionContentPathStr() != null) {
            sb.append(itemData.getQuestionContentPathStr());
        }
        for (int i = 0; i < itemData.getOptionsInfoWithBLOBs().size(); i++) {
            ExamWrongBean.DataBean.ListBean.OptionsInfoWithBLOBsBean optionBeans =  itemData.getOptionsInfoWithBLOBs().get(i);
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
     * Callbacks for the row click, which gets the getContent text, and for the revised marker.
     * Both receive the row position.
     */
    public interface OnWrongTopicListener{
        void onRevisedClick(int position);
        void onItemClick(String content,int position);
    }

    public void setOnWrongTopicListener(OnWrongTopicListener onWrongTopicListener){
        this.onWrongTopicListener = onWrongTopicListener;
    }

}
