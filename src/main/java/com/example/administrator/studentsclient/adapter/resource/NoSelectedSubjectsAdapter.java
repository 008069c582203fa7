/*
 * Feeds a list of unselected subjects into an adapter-backed view, one row per entry showing its
 * subject name. Callers change the data and the edit mode together through
 * setNoSelectedSubjectList, which triggers a redraw. In edit mode each row shows an add icon, and
 * a tap on its add area, if the click throttle allows it, passes that row's entry to the
 * registered listener. Rows are recycled through a ButterKnife-bound ViewHolder kept in the view
 * tag.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.PersonalSubjectListBean;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import java.util.List;

public class NoSelectedSubjectsAdapter extends BaseAdapter {

    private Context context;
    private List<PersonalSubjectListBean.DataBean.UnselectedListBean> mNoSelectedSubjectList;
    /**
     * Drives both the add icon's visibility and whether taps reach the listener; the constructor
     * leaves it false until setNoSelectedSubjectList sets it.
     */
    private boolean isEdit;

    public interface OnSubjectCancelAddClickListener {
        //点击添加科目的事件监听
        void onItemAddClick(PersonalSubjectListBean.DataBean.UnselectedListBean subjectItem);
    }

    /**
     * Needs to be set before a row is tapped in edit mode, since the click handler calls it
     * directly.
     */
    private OnSubjectCancelAddClickListener onSubjectAddItemClickListener;

    public void setOnSubjectAddItemClickListener(OnSubjectCancelAddClickListener onSubjectAddItemClickListener) {
        this.onSubjectAddItemClickListener = onSubjectAddItemClickListener;
    }

    //加载新数据就用到此方法
    public void setNoSelectedSubjectList(boolean isEdit, List<PersonalSubjectListBean.DataBean.UnselectedListBean> mNoSelectedSubjectList) {
        this.isEdit = isEdit;
        this.mNoSelectedSubjectList = mNoSelectedSubjectList;
        // Makes the view call getView again, so visible rows pick up the new mode as well as the
        // new data.
        notifyDataSetChanged();
    }

    public NoSelectedSubjectsAdapter(Context context, List<PersonalSubjectListBean.DataBean.UnselectedListBean> mNoSelectedSubjectList) {
        this.context = context;
        this.mNoSelectedSubjectList = mNoSelectedSubjectList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested for it.
        return mNoSelectedSubjectList == null ? 0 : mNoSelectedSubjectList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNoSelectedSubjectList == null ? null : mNoSelectedSubjectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than the subject.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_edit_subject_no_selected_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reading the list without a null check relies on getCount returning 0 when it is null.
        final PersonalSubjectListBean.DataBean.UnselectedListBean itemData = mNoSelectedSubjectList.get(position);
        holder.subjectNameTv.setText(itemData.getSubjectName());
        if (isEdit) {
            holder.subjectAddIv.setVisibility(View.VISIBLE);
        } else {
            holder.subjectAddIv.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the one a recycled view held for its
        // earlier position.
        holder.subjectAddRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The throttle key appends the position, for example "subjectAddRl3" for row 3, so
                // each row is checked under its own key.
                if (PreventContinuousClicksUtils.isClickable("subjectAddRl" + position)) {
                    // isEdit is read when the tap happens, not when the row was bound.
                    if (isEdit) {
                        onSubjectAddItemClickListener.onItemAddClick(mNoSelectedSubjectList.get(position));
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields by id in the constructor, and they are not private, so
     * the binding class can assign them.
     */
    class ViewHolder {
        @BindView(R.id.subject_name_tv)
        TextView subjectNameTv;
        @BindView(R.id.subject_add_rl)
        RelativeLayout subjectAddRl;
        @BindView(R.id.subject_add_iv)
        ImageView subjectAddIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
