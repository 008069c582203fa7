/*
 * Renders each self-test sub-question as one block of HTML text: the stem, then each non-empty
 * option labelled by its letter, then a correct-answer line. The string is parsed by Html.fromHtml
 * with a URLImageParser bound to the target TextView, which handles image tags in the content.
 * Data arrives through setDatas, which refreshes the list.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.GetSelfDetectionInfoBean;
import com.example.administrator.studentsclient.utils.URLImageParser;

import java.util.List;

/**
 * 自测题的小题：题干、A–J 选项和正确答案，每个小题一行
 */
public class AnswerAdapter extends BaseAdapter {
    /**
     * Index i labels the option at index i of the options array built in getView. The ten getters
     * must stay in the same A to J order, or options get the wrong letters.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"};
    private final Context context;
    private List<GetSelfDetectionInfoBean.DataBean.OptionsInfoWithBLOBsBean> datas;

    public AnswerAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<GetSelfDetectionInfoBean.DataBean.OptionsInfoWithBLOBsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty until setDatas is called.
        return datas == null ? 0 : datas.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_option, parent, false);
        }
        GetSelfDetectionInfoBean.DataBean.OptionsInfoWithBLOBsBean bean = datas.get(position);
        Object[] options = {bean.getOptionA(), bean.getOptionB(), bean.getOptionC(), bean.getOptionD(), bean.getOptionE(),
                bean.getOptionF(), bean.getOptionG(), bean.getOptionH(), bean.getOptionI(), bean.getOptionJ()};
        StringBuilder sb = new StringBuilder();
        // The stem is appended as it is, without a paragraph wrapper. A null stem is skipped.
        if (bean.getOptionInfo() != null) {
            sb.append(bean.getOptionInfo());
        }
        for (int i = 0; i < options.length; i++) {
            // Null or empty options are skipped, but letters stay tied to their field and are not
            // renumbered. For example, with A, B and D set and C empty, the lines read A., B. and
            // D.
            if (options[i] != null && !"".equals(options[i].toString())) {
                sb.append("<p>").append(LETTERS[i]).append(". ").append(options[i]).append("</p>");
            }
        }
        if (bean.getQuestionAnswer() != null) {
            // The answer follows the correct_answer_to text directly, in its own paragraph. The
            // line is left out when the answer is null.
            sb.append("<p>").append(context.getString(R.string.correct_answer_to)).append(bean.getQuestionAnswer()).append("</p>");
        }
        TextView contentTv = convertView.findViewById(R.id.option_content_tv);
        contentTv.setText(Html.fromHtml(sb.toString(), new URLImageParser(contentTv), null));
        return convertView;
    }
}
