/*
 * Binds micro-lesson rows into a GridView in one of two modes chosen at construction. Mode 0 draws
 * the class list with read flag, send time, local download state, collect and like controls. Mode
 * 1 draws the collected list with like controls and a plain download button. The owner loads rows
 * through setClassDatas or setCollectDatas, whichever matches the mode, and registers one
 * OnClassMircoclassGvListener that receives every button tap. Taps pass through a shared
 * one-second debounce keyed by button name and position. After the listener acts, the owner writes
 * the new like or collect state back through the set methods, which refresh the grid.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.resource.ClassMircoclassBean;
import com.example.administrator.studentsclient.bean.resource.PersonMircoclassMyCollectBean;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MircoclassAdapter extends BaseAdapter {

    //视频收藏的Item
    public static final int COLLECT_LIKE_ITEM = 0;
    //视频点赞的Item
    public static final int LIKE_ITEM = 1;
    private Context context;
    /**
     * Display mode: 0 binds rows from classDatas and 1 from collectDatas. getView switches on it
     * for every row.
     */
    private int isSelectList;
    /**
     * When true each row shows its read or unread label; when false the label is hidden with GONE.
     */
    private boolean hasIsRead;
    private GridView classMircoclassGv;
    /**
     * Created once with the device locale and reused for every row's send time instead of per
     * bind.
     */
    private SimpleDateFormat simpleDateFormat;
    private List<ClassMircoclassBean.DataBean.ListBean> classDatas;
    /**
     * Holds whichever list was set last. getCount and getItem read only this field, while getView
     * indexes the typed list for the mode, so the set method called must match isSelectList.
     */
    private List<?> list;
    private OnClassMircoclassGvListener onClassMircoclassGvListener;
    private List<PersonMircoclassMyCollectBean.DataBean.ListBean> collectDatas;

    public MircoclassAdapter(Context context, int isSelectList, boolean hasIsRead, GridView classMircoclassGv) {

        this.context = context;
        this.isSelectList = isSelectList;
        this.hasIsRead = hasIsRead;
        this.classMircoclassGv = classMircoclassGv;

        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    }

    /**
     * The typed field and the shared field hold the same list object, so edits made later through
     * setClassIsLike or setIsCollect reach the rows that getCount counts.
     */
    public void setClassDatas(List<ClassMircoclassBean.DataBean.ListBean> classDatas) {
        this.classDatas = classDatas;
        list = classDatas;
        notifyDataSetChanged();
    }

    public void setCollectDatas(List<PersonMircoclassMyCollectBean.DataBean.ListBean> collectDatas) {
        this.collectDatas = collectDatas;
        list = collectDatas;
        notifyDataSetChanged();
    }

    /**
     * @param pos
     * @param isLike 0为未点赞，1为已点赞
     * @param likeCount
     */
    public void setClassIsLike(int pos, int isLike, String likeCount) {
        // likeCount is the count shown before the tap, and the new count is derived from it. For
        // example, "12" with isLike 1 becomes 13, and with isLike 0 becomes 11. A non-numeric
        // string makes Integer.valueOf throw NumberFormatException.
        classDatas.get(pos).setIsLike(isLike);
        //取消点赞时数量减一，否则加一
        if (isLike == 0) {
            classDatas.get(pos).setLikeCount(Integer.valueOf(likeCount) - 1);
        } else {
            classDatas.get(pos).setLikeCount(Integer.valueOf(likeCount) + 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Writes the like flag into collectDatas when that list is set, but applies the count change
     * to classDatas at the same position, so classDatas must be set and hold that position.
     */
    public void setCollectIsLike(int pos, int isLike, String likeCount) {
        if (collectDatas != null) {
            collectDatas.get(pos).setIsLike(isLike);
        }

        if (isLike == 0) {
            classDatas.get(pos).setLikeCount(Integer.valueOf(likeCount) - 1);
        } else {
            classDatas.get(pos).setLikeCount(Integer.valueOf(likeCount) + 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the row's collection flag. getView then shows the filled star for any value other
     * than 0.
     */
    public void setIsCollect(int pos, int isCollect) {
        classDatas.get(pos).setCollection(isCollect);
        notifyDataSetChanged();
    }

    /**
     * Every tap handler calls this listener without a null check, so it must be set before the
     * user can tap a row.
     */
    public void setOnClassMircoclassGvListener(OnClassMircoclassGvListener onClassMircoclassGvListener) {
        this.onClassMircoclassGvListener = onClassMircoclassGvListener;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports zero rows until one of the set methods has supplied a list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different item once the list order
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when the grid offers no recycled view. The holder is stored in the
        // view's tag so later binds skip the findViewById lookups.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_mircoclass_gv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        if (hasIsRead) {
            holder.readFlagTv.setVisibility(View.VISIBLE);
        } else {
            holder.readFlagTv.setVisibility(View.GONE);
        }


        // A later step in getView sets another play listener on this same view, and that one
        // replaces this listener; it debounces under the key playImg2 plus position.
        holder.playImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isClickable("playImg" + position)) {
                    onClassMircoclassGvListener.onGvPlay(position, v);
                }
            }
        });
        holder.evaluateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isClickable("evaluateBtn" + position)) {
                    onClassMircoclassGvListener.onGvEvaluate(position, v);
                }
            }
        });
        // Held as final so the download callbacks, which may run after this bind has finished, can
        // reach the same row views.
        final ViewHolder finalHolder = holder;
        holder.downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isClickable("downloadBtn" + position)) {

                    // onNonExist marks the row as downloading and disables the button until
                    // onSuccess or onFail re-enables it, while the row still shows the same item.
                    final String shownId = (String) finalHolder.downloadBtn.getTag();
                    // shownId is the resource id bound when the tap happened. Each callback
                    // compares it with the current tag. If the recycled row has been rebound from
                    // item A to item B, A's results are ignored.
                    onClassMircoclassGvListener.onGvDownload(position, v, new OnDownloadCallBack() {
                        @Override
                        public void onNonExist() {
                            if (!TextUtils.equals((String) finalHolder.downloadBtn.getTag(), shownId)) {
                                return;
                            }
                            finalHolder.downloadBtnTv.setText("下载中");
                            finalHolder.downloadBtn.setEnabled(false);
                        }

                        @Override
                        public void onSuccess(int pos) {
                            if (!TextUtils.equals((String) finalHolder.downloadBtn.getTag(), shownId)) {
                                return;
                            }
                            // Only the button is re-enabled here. The label and icon keep what
                            // onNonExist set until the next bind reads the download state again or
                            // updateItem changes them.
                            finalHolder.downloadBtn.setEnabled(true);
                        }

                        @Override
                        public void onFail(int pos) {
                            if (!TextUtils.equals((String) finalHolder.downloadBtn.getTag(), shownId)) {
                                return;
                            }

                            // Restores the not-downloaded button, label and icon so the user can
                            // try the download again.
                            finalHolder.downloadBtn.setEnabled(true);
                            finalHolder.downloadBtnTv.setText("下载");
                            finalHolder.downloadImg.setImageResource(R.drawable.icon_download_w);

                        }
                    });
                }
            }
        });
        holder.consultTeacherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isClickable("consultTeacherBtn" + position)) {
                    onClassMircoclassGvListener.onGvConsultTeacher(position, v);
                }
            }
        });

        // Cases 0 and 1 have the same values as COLLECT_LIKE_ITEM and LIKE_ITEM. Any other
        // isSelectList value skips both cases, and the row keeps the content it was inflated with
        // or last bound to.
        switch (isSelectList) {

            case 0:

//常用界面

                final ClassMircoclassBean.DataBean.ListBean classData = classDatas.get(position);

                holder.subjectNameTv.setText(classData.getSubjectName());


                // createTime is read as epoch milliseconds. A value of 0 or less hides the text
                // with INVISIBLE, which still reserves its space in the layout.
                if (classData.getCreateTime() > 0) {
                    Date date = new Date(classData.getCreateTime());
                    holder.updataTimeTv.setVisibility(View.VISIBLE);
                    holder.updataTimeTv.setText(context.getString(R.string.send_time) + simpleDateFormat.format(date));

                } else {
                    holder.updataTimeTv.setVisibility(View.INVISIBLE);
                }

                // A readFlag of 1 shows the read label on gray, and any other value shows the
                // unread label.
                if (classData.getReadFlag() == 1) {

                    /*已读*/
                    holder.readFlagTv.setText(R.string.Have_read);
                    holder.readFlagTv.setBackgroundResource(R.color.t_gray_unread);
                } else {

                    /*未读*/
                    holder.readFlagTv.setText(R.string.unread);
                    holder.readFlagTv.setBackgroundResource(R.color.t_blue_green);
                }

                // A recycled row may still have a disabled button from an earlier item that was
                // downloading, so the button is re-enabled before the state check below.
                finalHolder.downloadBtn.setEnabled(true);
                //与数据库进行对比判断，设置按钮
                holder.downloadBtn.setTag(classData.getResourceId());
                // The local database state decides the button: 1 shows it as downloaded, 0 shows
                // it as downloading and disables it, and any other value shows the plain download
                // label.
                int dlStateFlag = LocalMircoclassDaoUtils.getResourceDLState(context, classData.getResourceId());

                if (1 == dlStateFlag) {
                    holder.downloadBtnTv.setText("已下载");
                    holder.downloadImg.setImageResource(R.drawable.icon_downloaded_w);
                } else if (dlStateFlag == 0) {
                    holder.downloadBtnTv.setText("下载中");
                    finalHolder.downloadBtn.setEnabled(false);
                    holder.downloadImg.setImageResource(R.drawable.icon_download_w);
                } else {
                    holder.downloadBtnTv.setText("下载");
                    holder.downloadImg.setImageResource(R.drawable.icon_download_w);

                }

                holder.titleTv.setText(classData.getResourceName());

                holder.departmentTv.setText(classData.getSubjectName());
                holder.authorTv.setText(classData.getName());
                holder.typeTv.setText(classData.getKnowledgePointName());


                holder.collectCheckbox.setVisibility(View.VISIBLE);
                holder.btnLayout.setVisibility(View.VISIBLE);
                holder.like_LinearLayout.setVisibility(View.VISIBLE);
                Log.d("MircoclassAdapter", "位置是  " + position + "是否收藏" + classData.getCollection());

                // A collection flag of 0 shows the empty star, and any other value shows the
                // filled star.
                if (classData.getCollection() == 0) {

                    holder.collectCheckbox.setImageResource(R.drawable.icon_star_collect);

                } else {

                    holder.collectCheckbox.setImageResource(R.drawable.icon_star_collected);
                }

                // classData is the object captured at bind time, and its flag is read at tap time.
                // A flag of 0 requests a collect and passes that 0 along; any other value requests
                // a cancel. The adapter does not change the flag itself; setIsCollect applies the
                // result.
                holder.collectCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isClickable("collectCheckbox" + position)) {
                            if (classData.getCollection() == 0) {

                                onClassMircoclassGvListener.onGvCollect(position, v, classData.getCollection());
                            } else {

                                onClassMircoclassGvListener.onGvCancelCollect(position, v);
                            }
                        }
                    }
                });

                //根据点赞状态加载对应的图片
                if (classData.getIsLike() == 0) {
                    holder.likeCheckbox.setImageResource(R.drawable.icon_like);
                } else {

                    holder.likeCheckbox.setImageResource(R.drawable.icon_liked);
                }

                holder.likeCount_TextView.setText(String.valueOf(classData.getLikeCount()));
                // Sends the state the user asks for, which is the opposite of the current flag: 0
                // requests 1, and any non-zero value requests 0. The flag itself is changed later
                // by setClassIsLike.
                holder.likeCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isClickable("likeCheckbox" + position)) {
                            if (classData.getIsLike() == 0) {
                                onClassMircoclassGvListener.onGvLike(position, v, 1);
                            } else {
                                onClassMircoclassGvListener.onGvLike(position, v, 0);
                            }

                        }
                    }
                });

                break;


//视频点赞界面
            case 1:

                // Mode 1 never consults the local download database, so every bind resets the
                // download button to the plain, enabled state.
                final PersonMircoclassMyCollectBean.DataBean.ListBean collectData = collectDatas.get(position);
                holder.downloadBtn.setEnabled(true);
                holder.downloadBtnTv.setText("下载");
                holder.downloadImg.setImageResource(R.drawable.icon_download_w);
                holder.btnLayout.setVisibility(View.VISIBLE);

                holder.subjectNameTv.setText(collectData.getSubjectName());
                holder.titleTv.setText(collectData.getMicroCourseName());
                holder.departmentTv.setText(collectData.getSubjectName());
                holder.authorTv.setText(collectData.getName());
                holder.typeTv.setText(collectData.getKnowledgePointName());

                holder.like_LinearLayout.setVisibility(TextView.VISIBLE);

                //根据点赞状态加载对应的图片
                if (collectData.getIsLike() == 0) {


                    holder.likeCheckbox.setImageResource(R.drawable.icon_like);
                } else {

                    holder.likeCheckbox.setImageResource(R.drawable.icon_liked);
                }

                holder.likeCount_TextView.setText(String.valueOf(collectData.getLikeCount()));
                // The key likeCheckbox2 keeps these taps from sharing a debounce key with the mode
                // 0 like button at the same position.
                holder.likeCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isClickable("likeCheckbox2" + position)) {
                            if (collectData.getIsLike() == 0) {
                                onClassMircoclassGvListener.onGvLike(position, v, 1);

                            } else {
                                onClassMircoclassGvListener.onGvLike(position, v, 0);
                            }
                        }
                    }
                });

                break;
        }

        //图片点击播放视频
        holder.playImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable("playImg2" + position)) {
                    onClassMircoclassGvListener.onGvPlay(position, v);
                }
            }
        });

        return convertView;
    }

    /**
     * Marks a row as downloaded directly on its view, without changing any data. The view must be
     * a row from this adapter with a ViewHolder in its tag, and classDatas must be set for the
     * size check.
     */
    public void updateItem(int refreshItemPostion, View view) {
        if (refreshItemPostion <= classDatas.size()) {

            ViewHolder holder = (ViewHolder) view.getTag();
            holder.downloadBtnTv.setText("已下载");
            holder.downloadImg.setImageResource(R.drawable.icon_downloaded_w);

        }
    }


    //快速点击记录上次点击的时间
    private long lastClickTime = 0;
    //快速点击记录上次点击的ID
    private String lastClickViewTarget = "";

    /**
     * 判断是否可以触发点击事件
     *
     * @param clickViewTarget 点击的按钮名
     * @return true为可以点击，false为不可以点击
     */
    private boolean isClickable(String clickViewTarget) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // A tap on a different button or position resets the timer, so only repeated taps on the
        // same key are throttled.
        if (!clickViewTarget.equals(lastClickViewTarget)) {
            lastClickTime = 0;
        }
        // Example with the 1000 ms limit: likeCheckbox3 at 5000 passes and stores 5000. A repeat
        // at 5400 fails because 400 is less than 1000, and 5000 is kept. A repeat at 6100 passes
        // because 1100 reaches the limit.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            flag = true;
        }
        // The key is recorded even when a tap is rejected. Taps that alternate between two keys
        // therefore reset the timer each time and are never throttled.
        lastClickViewTarget = clickViewTarget;
        return flag;

    }

    /**
     * Minimum gap in milliseconds between two accepted taps on the same key, measured with
     * System.currentTimeMillis.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;//毫秒

    /**
     * Implemented by the hosting screen. Each call carries the tapped row's position, which
     * indexes the list set for the current mode.
     */
    public interface OnClassMircoclassGvListener {

        void onGvPlay(int position, View view);

        void onGvEvaluate(int position, View view);

        /**
         * The implementation reports download progress back to the tapped row through callBack.
         */
        void onGvDownload(int position, View view, OnDownloadCallBack callBack);

        void onGvConsultTeacher(int position, View view);

        /**
         * The caller shown in this adapter passes only 0 here, the row's collection flag at tap
         * time.
         */
        void onGvCollect(int position, View view, int collection);

        void onGvCancelCollect(int position, View view);

        /**
         * isLike is the requested new state, either 1 or 0, not the current one.
         */
        void onGvLike(int position, View view, int isLike);
    }

    /**
     * Called by the onGvDownload implementation. The adapter's own implementation ignores the
     * position arguments and uses the captured row and shownId instead.
     */
    public interface OnDownloadCallBack {
        void onNonExist();

        void onSuccess(int position);

        void onFail(int position);

    }

    /**
     * Caches one row's child views and is stored in the row's tag. updateItem reads it back from
     * the same tag.
     */
    private class ViewHolder {
        private TextView updataTimeTv;
        private TextView titleTv;
        private TextView subjectNameTv;
        private TextView departmentTv;
        private TextView authorTv;
        private TextView typeTv;
        private TextView downloadBtnTv;
        private ImageView downloadImg;
        private TextView evaluateBtnTv;
        private TextView consultTeacherBtnTv;
        private LinearLayout btnLayout;
        private LinearLayout downloadBtn;
        private LinearLayout evaluateBtn;
        private LinearLayout consultTeacherBtn;
        private ImageView showImg;
        private ImageView playImg;
        private ImageView likeCheckbox;
        private LinearLayout like_LinearLayout;
        private TextView likeCount_TextView;
        private ImageView collectCheckbox;
        private TextView readFlagTv;

        ViewHolder(View itemView) {

            titleTv = (TextView) itemView.findViewById(R.id.class_mircoclass_title_tv);
            subjectNameTv = (TextView) itemView.findViewById(R.id.micro_class_subject_name_tv);
            departmentTv = (TextView) itemView.findViewById(R.id.class_mircoclass_department_tv);
            authorTv = (TextView) itemView.findViewById(R.id.class_mircoclass_author_tv);
            typeTv = (TextView) itemView.findViewById(R.id.class_mircoclass_type_tv);
            downloadBtnTv = (TextView) itemView.findViewById(R.id.class_mircoclass_download_btn_tv);
            downloadImg = (ImageView) itemView.findViewById(R.id.class_mircoclass_download_btn_img);
            downloadBtn = (LinearLayout) itemView.findViewById(R.id.class_mircoclass_download_btn_layout);
            evaluateBtnTv = (TextView) itemView.findViewById(R.id.class_mircoclass_evaluate_btn_tv);
            evaluateBtn = (LinearLayout) itemView.findViewById(R.id.class_mircoclass_evaluate_btn_layout);
            consultTeacherBtnTv = (TextView) itemView.findViewById(R.id.class_mircoclass_consult_teacher_btn_tv);
            consultTeacherBtn = (LinearLayout) itemView.findViewById(R.id.class_mircoclass_consult_teacher_btn_layout);
            showImg = (ImageView) itemView.findViewById(R.id.class_mircoclass_video_img);
            playImg = (ImageView) itemView.findViewById(R.id.class_mircoclass_play_img);
            //赞赏的checkbox控件
            like_LinearLayout = (LinearLayout) itemView.findViewById(R.id.like_LinearLayout);
            likeCheckbox = (ImageView) itemView.findViewById(R.id.class_mircoclass_like_checkbox);
            likeCount_TextView = (TextView) itemView.findViewById(R.id.likeCount_TextView);
            //收藏的checkbox控件
            collectCheckbox = (ImageView) itemView.findViewById(R.id.class_mircoclass_video_checkbox);
            btnLayout = (LinearLayout) itemView.findViewById(R.id.class_mircoclass_btn_layout);
            updataTimeTv = (TextView) itemView.findViewById(R.id.class_mircoclass_updatatime_tv);
            readFlagTv = (TextView) itemView.findViewById(R.id.class_mircoclass_readflag_tv);
        }
    }
}
