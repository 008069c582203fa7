/*
 * Shows a list of option records as rows in a ListView-style widget, with each row's option text
 * rendered from HTML and its inline images loaded through URLImageParser. Callers pass the list to
 * setDatas, which keeps the reference and asks the widget to refresh. getCount then sizes the
 * list, and getView inflates a new row or reuses an old one, caching the row's looked-up TextViews
 * in a ViewHolder stored as the row's tag. Until setDatas is called the list reports zero rows.
 */
package com.example.administrator.studentsclient.adapter.homework.owncheck;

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

import java.util.ArrayList;
import java.util.List;

public class GetSelfDetectionInfoQuestionAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; null until setDatas is called, after which getCount may
     * replace a null with an empty list.
     */
    private List<GetSelfDetectionInfoBean.DataBean.OptionsInfoWithBLOBsBean> datas;
    private LayoutInflater mInflater = null;
    private Context mContext = null;


    public GetSelfDetectionInfoQuestionAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setDatas(List<GetSelfDetectionInfoBean.DataBean.OptionsInfoWithBLOBsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Turning null into an empty list makes the count zero, so the widget never asks getView
        // for a row before data arrives.
        if(datas == null){
            datas = new ArrayList<>();
        }
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index itself, boxed, rather than the record at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
        // run only once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_get_self_detection_info_question, null);
            holder.optionInfo_TextView = convertView.findViewById(R.id.optionInfo_TextView);
            holder.optionA = convertView.findViewById(R.id.optionA);
            holder.optionB = convertView.findViewById(R.id.optionB);
            holder.optionC = convertView.findViewById(R.id.optionC);
            holder.optionD = convertView.findViewById(R.id.optionD);
            holder.optionE = convertView.findViewById(R.id.optionE);
            holder.optionF = convertView.findViewById(R.id.optionF);
            holder.optionG = convertView.findViewById(R.id.optionG);
            holder.optionH = convertView.findViewById(R.id.optionH);
            holder.optionI = convertView.findViewById(R.id.optionI);
            holder.optionJ = convertView.findViewById(R.id.optionJ);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A new parser is made on each bind for the TextView now showing this row, so images that
        // load later land in the right view after recycling.
        URLImageParser p = new URLImageParser(holder.optionInfo_TextView);
        // Html.fromHtml calls the parser for each img tag in the option text; with a null tag
        // handler, tags it does not support are skipped.
        holder.optionInfo_TextView.setText(Html.fromHtml(datas.get(position).getOptionInfo(),p,null));
        if (datas.get(position).getOptionA() != null){  }
        if (datas.get(position).getOptionB() != null){  }
        if (datas.get(position).getOptionC() != null){  }
        if (datas.get(position).getOptionD() != null){  }
        if (datas.get(position).getOptionE() != null){  }
        if (datas.get(position).getOptionF() != null){  }
        if (datas.get(position).getOptionG() != null){  }
        if (datas.get(position).getOptionH() != null){  }
        if (datas.get(position).getOptionI() != null){  }
        if (datas.get(position).getOptionJ() != null){  }
        return convertView;
    }

    static class ViewHolder {

        TextView optionInfo_TextView;
        TextView optionA;
        TextView optionB;
        TextView optionC;
        TextView optionD;
        TextView optionE;
        TextView optionF;
        TextView optionG;
        TextView optionH;
        TextView optionI;
        TextView optionJ;

    }
}
