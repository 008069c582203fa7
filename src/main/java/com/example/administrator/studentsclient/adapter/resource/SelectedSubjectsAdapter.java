/*
 * Lists the subjects a user has selected. Subjects whose ids equal Constants.SUBJECT_CHINESE_ID,
 * SUBJECT_MATHE_ID or SUBJECT_ENGLISH_ID are greyed out and cannot be removed. In edit mode every
 * other row shows a cancel icon, and tapping the row reports that subject to the
 * OnSubjectCancelItemClickListener. Outside edit mode, taps report nothing. The host switches mode
 * and data together through setSelectedSubjectList, which redraws the list.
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
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class SelectedSubjectsAdapter extends BaseAdapter {

    private Context context;
    private List<PersonalSubjectListBean.DataBean.SelectedListBean> mSelectedSubjectList;
    /**
     * This is false until setSelectedSubjectList sets it. It decides whether cancel icons appear
     * and whether row taps reach the listener.
     */
    private boolean isEdit;

    public SelectedSubjectsAdapter(Context context, List<PersonalSubjectListBean.DataBean.SelectedListBean> selectedSubjectList) {
        this.context = context;
        this.mSelectedSubjectList = selectedSubjectList;
    }

    /**
     * The listener is called without a null check, so it must be set before edit mode is on and a
     * row is tapped.
     */
    private OnSubjectCancelItemClickListener onSubjectCancelItemClickListener;


    public void setOnSubjectCancelItemClickListener(OnSubjectCancelItemClickListener onSubjectCancelItemClickListener) {
        this.onSubjectCancelItemClickListener = onSubjectCancelItemClickListener;
    }

    public interface OnSubjectCancelItemClickListener {
        void onItemCancelClick(PersonalSubjectListBean.DataBean.SelectedListBean itemData);
    }

    public void setSelectedSubjectList(boolean isEdit, List<PersonalSubjectListBean.DataBean.SelectedListBean> selectedSubjectList) {
        this.isEdit = isEdit;
        this.mSelectedSubjectList = selectedSubjectList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSelectedSubjectList == null ? 0 : mSelectedSubjectList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSelectedSubjectList == null ? null : mSelectedSubjectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_edit_subject_selected_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PersonalSubjectListBean.DataBean.SelectedListBean itemData = mSelectedSubjectList.get(position);
        holder.selectedSubjectNameTv.setText(itemData.getSubjectName());
        // The three fixed subjects get grey text and a disabled container. A disabled view
        // delivers no clicks, so these rows never reach the listener. Both branches set the color
        // and the enabled state because rows are recycled.
        if (Constants.SUBJECT_CHINESE_ID == itemData.getSubjectId() || Constants.SUBJECT_MATHE_ID == itemData.getSubjectId() || Constants.SUBJECT_ENGLISH_ID == itemData.getSubjectId()) {
            holder.selectedSubjectNameTv.setTextColor(UiUtil.getColor(R.color.base_gray_2));
            holder.subjectEditRl.setEnabled(false);
        } else {
            holder.selectedSubjectNameTv.setTextColor(UiUtil.getColor(R.color.text_base));
            holder.subjectEditRl.setEnabled(true);
        }
        // The cancel icon appears only in edit mode, and only for subjects that can be removed.
        if (isEdit) {
            if (Constants.SUBJECT_CHINESE_ID == itemData.getSubjectId() || Constants.SUBJECT_MATHE_ID == itemData.getSubjectId() || Constants.SUBJECT_ENGLISH_ID == itemData.getSubjectId()) {
                holder.cancelEditIv.setVisibility(View.GONE);
            } else {
                holder.cancelEditIv.setVisibility(View.VISIBLE);
            }
        } else {
            holder.cancelEditIv.setVisibility(View.GONE);
        }
        holder.subjectEditRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The debounce key is per row, e.g. "subjectEditRl2". The subject is fetched from
                // the current list when the click fires, so it matches any list set since this row
                // was bound.
                if (PreventContinuousClicksUtils.isClickable("subjectEditRl" + position)) {
                    if (isEdit) {
                        onSubjectCancelItemClickListener.onItemCancelClick(mSelectedSubjectList.get(position));
                    }
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.selected_subject_name_tv)
        TextView selectedSubjectNameTv;
        @BindView(R.id.subject_edit_rl)
        RelativeLayout subjectEditRl;
        @BindView(R.id.cancel_edit_iv)
        ImageView cancelEditIv;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
