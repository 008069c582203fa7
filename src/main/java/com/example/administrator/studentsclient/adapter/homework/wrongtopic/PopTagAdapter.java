/*
 * Turns each TeacherPopBean into a tag in a FlowLayout, showing the bean's name. The list is given
 * to the library's TagAdapter and also kept in datas.
 */
package com.example.administrator.studentsclient.adapter.homework.wrongtopic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.TeacherPopBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class PopTagAdapter extends TagAdapter<TeacherPopBean> {
    List<TeacherPopBean> datas;
    Context context;
    LayoutInflater inflater;
    public PopTagAdapter(Context context, List<TeacherPopBean> list) {
        super(list);
        this.datas = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, TeacherPopBean teacherPopBean) {
        // The item_pop layout's root must be a TextView for this cast, and a new view is inflated
        // for every tag because nothing is reused.
        TextView tv = (TextView) inflater.inflate(R.layout.item_pop,parent,false);
        tv.setText(teacherPopBean.getName());
        return tv;
    }
}
