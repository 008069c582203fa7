/*
 * Binds a list of micro-class resource beans to rows of a ListView and turns taps on each row into
 * calls on a host-supplied listener. getView fills a recycled row from its bean and from a local
 * database lookup of the download state. It wires the item, collect, like, download, evaluate and
 * consult buttons, all passing through one shared one-second click throttle. The update methods
 * change a bean and repaint only the matching on-screen row's views, without redrawing the whole
 * list, while setList and updatePersonalSpaceIsCollect swap the whole list and redraw. The host
 * sets the list and the listener before rows are tapped.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.resource.ClassMircoclassBean;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class MicroClassAdapter extends BaseAdapter {


    /**
     * Fixed at construction: decides on every bind whether the read/unread label is shown or
     * hidden.
     */
    private boolean isShowRead;

    /**
     * Held by reference, not copied, and null until a list is set; the update methods change these
     * bean objects in place, so the caller's beans change too.
     */
    private List<ClassMircoclassBean.DataBean.ListBean> mClassSpaceList;

    private OnClassSpaceListener onClassSpaceListener;

    /**
     * Throttle state used by isClickable and shared by every row and every button; the target key
     * is a button name joined with the row position.
     */
    private long lastClickTime = 0;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private String lastClickViewTarget = "";

    /**
     * Looks up the row's child views once per inflated row and is stored as the row view's tag, so
     * recycled rows skip the findViewById calls.
     */
    private class ClassSpaceViewHolder {
        private ImageView downloadImgStateIv;
        private ImageView showResourceTypeIv;
        private ImageView microLikeStateIv;
        private ImageView microCollectStateIv;
        private TextView titleTv;
        private TextView microSubjectNameTv;
        private TextView subjectNameTv;
        private TextView authorTv;
        private TextView knowledgePointTv;
        private TextView downloadStateTv;
        private TextView microLikeCountTv;
        private TextView updataTimeTv;
        private TextView readStateTv;
        private LinearLayout microLikeLl;
        private LinearLayout evaluateLl;
        private LinearLayout consultTeacherLl;
        private LinearLayout downloadLl;
        private LinearLayout classSpaceItemLl;

        ClassSpaceViewHolder(View itemView) {

            downloadImgStateIv = (ImageView) itemView.findViewById(R.id.class_space_download_btn_iv);
            showResourceTypeIv = (ImageView) itemView.findViewById(R.id.class_space_resource_type_iv);
            microLikeStateIv = (ImageView) itemView.findViewById(R.id.micro_class_like_iv);
            microCollectStateIv = (ImageView) itemView.findViewById(R.id.micro_class_collect_state_iv);
            titleTv = (TextView) itemView.findViewById(R.id.class_space_title_tv);
            microSubjectNameTv = (TextView) itemView.findViewById(R.id.micro_class_subject_name_tv);
            subjectNameTv = (TextView) itemView.findViewById(R.id.class_space_subject_name_tv);
            authorTv = (TextView) itemView.findViewById(R.id.class_space_author_tv);
            knowledgePointTv = (TextView) itemView.findViewById(R.id.class_space_Knowledge_point_tv);
            downloadStateTv = (TextView) itemView.findViewById(R.id.class_space_download_tv);
            microLikeCountTv = (TextView) itemView.findViewById(R.id.micro_class_like_count_tv);
            updataTimeTv = (TextView) itemView.findViewById(R.id.class_space_update_time_tv);
            readStateTv = (TextView) itemView.findViewById(R.id.class_space_read_state_tv);
            microLikeLl = (LinearLayout) itemView.findViewById(R.id.micro_like_ll);
            evaluateLl = (LinearLayout) itemView.findViewById(R.id.micro_class_evaluate_btn_ll);
            consultTeacherLl = (LinearLayout) itemView.findViewById(R.id.micro_class_consult_teacher_btn_ll);
            downloadLl = (LinearLayout) itemView.findViewById(R.id.class_space_download_btn_ll);
            classSpaceItemLl = (LinearLayout) itemView.findViewById(R.id.class_space_item_ll);
        }
    }

    /**
     * 下载微课回调方法
     **/
    public interface OnClassSpaceDownloadCallBack {
        /**
         * The adapter's own implementation reacts as follows: for onClassSpaceNonExist it shows
         * "下载中" and disables the download button; for success it re-enables the button; for
         * failure it re-enables the button and restores the "下载" label and icon. It ignores the
         * position argument and uses the row it captured instead.
         */
        void onClassSpaceNonExist();

        void onClassSpaceSuccess(int position);

        void onClassSpaceFail(int position);
    }

    /**
     * 展示学科空间的几个按钮事件的接口回调
     **/
    public interface OnClassSpaceListener {
        /**
         * The collection value passed is the bean's current value, which is 0 on the only path
         * that calls this.
         */
        void onMicroClassCollect(int position, View v, int collection);

        void onMicroClassCancelCollect(int position, View v);

        /**
         * isLike is the requested new state: 1 when the row was not liked, 0 when it was.
         */
        void onMicroClassLike(int position, View v, int isLike);

        void onMicroClassEvaluate(int position, View v);

        void onMicroClassConsultTeacher(int position, View v);

        /**
         * The host gets the callback object and calls it to report the outcome back to the row
         * that started the download.
         */
        void onClassSpaceDownload(int position, View v, OnClassSpaceDownloadCallBack callBack);

        void onItemClick(int position);
    }

    private Context context;


    /**
     * The context is used both to inflate rows and for the download-state database lookup in
     * getView.
     */
    public MicroClassAdapter(Context context, boolean isShowRead) {

        this.context = context;

        this.isShowRead = isShowRead;
    }

    /**
     * 设置数据
     */
    public void setList(List<ClassMircoclassBean.DataBean.ListBean> classSpaceList){

        // Redraws visible rows from the new list; passing null empties the list because getCount
        // then returns 0.
        this.mClassSpaceList = classSpaceList;

        notifyDataSetChanged();
    }

    /**
     * 设置监听
     */
    public void setClassSpaceListener(OnClassSpaceListener onClassSpaceListener) {
        // Click handlers read this field when a click happens, so it must be set before any row is
        // tapped.
        this.onClassSpaceListener = onClassSpaceListener;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not reached before a list is set.
        return mClassSpaceList != null ? mClassSpaceList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mClassSpaceList != null ?  mClassSpaceList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ClassSpaceViewHolder microClassHolder;
        // Inflating with attachToRoot false leaves attaching the row to the ListView itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.item_class_space_gv, parent, false);
            microClassHolder = new ClassSpaceViewHolder(convertView);
            convertView.setTag(microClassHolder);
        } else {
            microClassHolder = (ClassSpaceViewHolder) convertView.getTag();
        }


        // Visibility is set on every bind because a recycled row still carries the previous item's
        // state.
        if (isShowRead) {
            microClassHolder.readStateTv.setVisibility(View.VISIBLE);
        } else {
            microClassHolder.readStateTv.setVisibility(View.GONE);
        }

        final ClassMircoclassBean.DataBean.ListBean itemData = mClassSpaceList.get(position);
        microClassHolder.titleTv.setText(itemData.getResourceName());
        microClassHolder.subjectNameTv.setText(itemData.getSubjectName());
        microClassHolder.knowledgePointTv.setText(itemData.getKnowledgePointName());
        microClassHolder.authorTv.setText(itemData.getName());
        // A time of 0 or less clears the text, so a recycled row does not keep an older item's
        // release time.
        if (itemData.getCreateTime() > 0) {
            microClassHolder.updataTimeTv.setText(String.format(UiUtil.getString(R.string.release_time),
                    DateUtil.longToYYMMDDHHMMSS(itemData.getCreateTime())));
        } else {
            microClassHolder.updataTimeTv.setText("");
        }
        // A read flag of 1 means read; any other value is drawn as unread.
        if (itemData.getReadFlag() == 1) {
            microClassHolder.readStateTv.setText(R.string.Have_read);
            microClassHolder.readStateTv.setBackgroundResource(R.color.t_gray_unread);
        } else {
            microClassHolder.readStateTv.setText(R.string.unread);
            microClassHolder.readStateTv.setBackgroundResource(R.color.navigation_bar_color);
        }


        microClassHolder.showResourceTypeIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        microClassHolder.showResourceTypeIv.setImageResource(R.drawable.subject_type);

        microClassHolder.microSubjectNameTv.setText(itemData.getSubjectName());
        // Collection 0 shows the collect icon; any other value shows the already-collected icon.
        // The like icon below follows the same 0 versus other rule.
        if (itemData.getCollection() == 0) {
            microClassHolder.microCollectStateIv.setImageResource(R.drawable.collection);
        } else {
            microClassHolder.microCollectStateIv.setImageResource(R.drawable.already_collected);
        }

        if (itemData.getIsLike() == 0) {
            microClassHolder.microLikeStateIv.setImageResource(R.drawable.thumbs_up);
        } else {
            microClassHolder.microLikeStateIv.setImageResource(R.drawable.cancel_thumbs_up);
        }

        microClassHolder.microLikeCountTv.setText(String.valueOf(itemData.getLikeCount()));

        // The button is re-enabled first because a recycled row may have been disabled while bound
        // to an item that was downloading.
        microClassHolder.downloadLl.setEnabled(true);
        //根据资源Id，查询数据库，判断当前资源是否在下载队列或者下载完毕
        int dlStateFlag = LocalMircoclassDaoUtils.getResourceDLState(context, itemData.getResourceId());
        if (1 == dlStateFlag) {
            microClassHolder.downloadStateTv.setText("已下载");
            microClassHolder.downloadImgStateIv.setImageResource(R.drawable.downloaded);
        } else if (dlStateFlag == 0) {
            microClassHolder.downloadStateTv.setText("下载中");
            microClassHolder.downloadLl.setEnabled(false);
            microClassHolder.downloadImgStateIv.setImageResource(R.drawable.download);
        } else {
            microClassHolder.downloadStateTv.setText("下载");
            microClassHolder.downloadImgStateIv.setImageResource(R.drawable.download);
        }

        //Item条目的点击事件
        microClassHolder.classSpaceItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handlers are replaced on every bind, so the position captured here always
                // matches the item now bound to this row.
                if (isClickable("classSpaceItemLl" + position)) {
                    onClassSpaceListener.onItemClick(position);
                }
            }
        });

        //收藏的点击事件
        microClassHolder.microCollectStateIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable("microCollectStateIv" + position)) {
                    // itemData is the same object that updateMicroClassIsCollect changes, so a
                    // second tap sees the new collection state even if the row has not been
                    // rebound.
                    if (itemData.getCollection() == 0) {//收藏
                        onClassSpaceListener.onMicroClassCollect(position, v, itemData.getCollection());
                    } else {//取消收藏
                        onClassSpaceListener.onMicroClassCancelCollect(position, v);
                    }
                }
            }
        });

        //点赞的点击事件
        microClassHolder.microLikeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable("microLikeLl" + position)) {
                    // The bean read here is the one updateMircoClassIsLike changes, so repeated
                    // taps alternate between like and unlike requests.
                    if (itemData.getIsLike() == 0) {
                        onClassSpaceListener.onMicroClassLike(position, v, 1);
                    } else {
                        onClassSpaceListener.onMicroClassLike(position, v, 0);
                    }
                }
            }
        });

        // The download callback writes to this holder's views only while the tag shows the row is
        // still bound to this item.
        microClassHolder.downloadLl.setTag(itemData.getResourceId());
        final ClassSpaceViewHolder finalMicroClassHolder = microClassHolder;
        //下载点击事件
        microClassHolder.downloadLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable("downloadLl" + position)) {
                    // The anonymous callback captures this row's holder and bean so the result is
                    // drawn back onto the row that was tapped.
                    onClassSpaceListener.onClassSpaceDownload(position, v, new OnClassSpaceDownloadCallBack() {
                        @Override
                        public void onClassSpaceNonExist() {
                            if (!TextUtils.equals((String) finalMicroClassHolder.downloadLl.getTag(), itemData.getResourceId())) {
                                return;
                            }
                            //开始执行下载，更新TextView文字提示
                            finalMicroClassHolder.downloadStateTv.setText("下载中");
                            //禁用按钮
                            finalMicroClassHolder.downloadLl.setEnabled(false);
                        }

                        @Override
                        public void onClassSpaceSuccess(int pos) {
                            if (!TextUtils.equals((String) finalMicroClassHolder.downloadLl.getTag(), itemData.getResourceId())) {
                                return;
                            }
                            //下载成功后，按钮变可用
                            finalMicroClassHolder.downloadLl.setEnabled(true);

                        }

                        @Override
                        public void onClassSpaceFail(int pos) {
                            if (!TextUtils.equals((String) finalMicroClassHolder.downloadLl.getTag(), itemData.getResourceId())) {
                                return;
                            }
                            //下载失败后，按钮变可用并恢复下载状态
                            finalMicroClassHolder.downloadLl.setEnabled(true);
                            finalMicroClassHolder.downloadStateTv.setText("下载");
                            finalMicroClassHolder.downloadImgStateIv.setImageResource(R.drawable.download);
                        }


                    });
                }
            }
        });

        //评价的点击事件
        microClassHolder.evaluateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable("evaluateLl" + position)) {
                    onClassSpaceListener.onMicroClassEvaluate(position, v);
                }
            }
        });

        //咨询老师的点击事件
        microClassHolder.consultTeacherLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickable("consultTeacherLl"+position)) {
                    onClassSpaceListener.onMicroClassConsultTeacher(position, v);
                }
            }
        });
        return convertView;
    }

    /**
     * 更新下载状态
     **/
    public void updateItemDownloadState(int refreshItemPosition, ListView listView) {
        // The target row is repainted only when it is on screen; rows off screen read their state
        // from the database when they are next bound.
        if (refreshItemPosition <= mClassSpaceList.size()) {
            //得到第一个可显示控件的位置，
            int visiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();
            //只有在可见区域才更新
            if (refreshItemPosition >= visiblePosition && refreshItemPosition <= lastVisiblePosition) {
                //得到要更新的item的view
                View view = listView.getChildAt(refreshItemPosition - visiblePosition);
                TextView downloadStateTv = (TextView) view.findViewById(R.id.class_space_download_tv);
                ImageView downloadImgStateIv = (ImageView) view.findViewById(R.id.class_space_download_btn_iv);
                downloadStateTv.setText("已下载");
                downloadImgStateIv.setImageResource(R.drawable.downloaded);
            }
        }
    }

    /**
     * 更新已读状态
     **/
    public void updateItemReadState(int refreshItemPosition, ListView listView) {
        // Only the on-screen label changes; the bean's read flag is not set here, so the next bind
        // of this row draws whatever flag the bean holds.
        if (refreshItemPosition <= mClassSpaceList.size()) {
            //得到第一个可显示控件的位置，
            int visiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();
            //只有在可见区域才更新
            if (refreshItemPosition >= visiblePosition && refreshItemPosition <= lastVisiblePosition) {
                //得到要更新的item的view
                View view = listView.getChildAt(refreshItemPosition - visiblePosition);
                TextView readStateTv = (TextView) view.findViewById(R.id.class_space_read_state_tv);
                readStateTv.setText(R.string.Have_read);
                readStateTv.setBackgroundResource(R.color.t_gray_unread);
            }
        }
    }

    /**
     * 更新点赞状态
     **/
    public void updateMircoClassIsLike(int pos, int isLike, String likeCount, ListView listView) {
        // The model is always changed; the view is changed only when pos is on screen.
        if (null != mClassSpaceList) {
            mClassSpaceList.get(pos).setIsLike(isLike);
            if (isLike == 0) {
                // likeCount is parsed with Integer.valueOf, which throws NumberFormatException for
                // non-numeric text. For example, "5" with isLike 0 stores 4, and "5" with isLike 1
                // stores 6.
                mClassSpaceList.get(pos).setLikeCount(Integer.valueOf(likeCount) - 1);
            } else {
                mClassSpaceList.get(pos).setLikeCount(Integer.valueOf(likeCount) + 1);
            }
            //得到第一个可显示控件的位置，
            int visiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();
            //只有在可见区域才更新
            if (pos >= visiblePosition && pos <= lastVisiblePosition) {
                //得到要更新的item的view
                View view = listView.getChildAt(pos - visiblePosition);

                ImageView microLikeStateIv = (ImageView) view.findViewById(R.id.micro_class_like_iv);
                TextView microLikeCountTv = (TextView) view.findViewById(R.id.micro_class_like_count_tv);

                if (isLike == 0) {
                    microLikeStateIv.setImageResource(R.drawable.thumbs_up);
                } else {
                    microLikeStateIv.setImageResource(R.drawable.cancel_thumbs_up);
                }
                // The count text is read back from the bean just updated, so the screen matches
                // the stored value.
                microLikeCountTv.setText(String.valueOf(mClassSpaceList.get(pos).getLikeCount()));

            }

        }
    }

    /**
     * 更新收藏状态
     **/
    public void updateMicroClassIsCollect(int position, int data, ListView listView) {
        if (null != mClassSpaceList) {
            // The bean gets the new state first, so the collect click handler and later binds see
            // it; 0 means not collected, any other value means collected.
            mClassSpaceList.get(position).setCollection(data);
            //得到第一个可显示控件的位置，
            int visiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();
            //只有在可见区域才更新
            if (position >= visiblePosition && position <= lastVisiblePosition) {
                //得到要更新的item的view
                View view = listView.getChildAt(position - visiblePosition);
                ImageView microCollectStateIv = (ImageView) view.findViewById(R.id.micro_class_collect_state_iv);
                if (data == 0) {
                    microCollectStateIv.setImageResource(R.drawable.collection);
                } else {
                    microCollectStateIv.setImageResource(R.drawable.already_collected);
                }

            }

        }
    }

    /**
     * 更新数据和收藏状态
     **/
    public void updatePersonalSpaceIsCollect(List<ClassMircoclassBean.DataBean.ListBean> collectList) {

        // Behaves like setList: the new list replaces the old one by reference and every visible
        // row is redrawn.
        this.mClassSpaceList = collectList;
        notifyDataSetChanged();
    }

    /**
     * 是否允许点击
     */
    private boolean isClickable(String clickViewTarget){
        long curClickTime = System.currentTimeMillis();
        // A tap on a different button or row resets the time to 0, so it passes at once: the
        // current epoch time in milliseconds is far above 1000.
        if (!clickViewTarget.equals(lastClickViewTarget)) {
            lastClickTime = 0;
        }
        // Example with the same target: an accepted tap at t=0, then t=600 is rejected because 600
        // < 1000, and t=1000 is accepted.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            // 超过点击间隔后再将lastClickTime重置为当前点击时间
            lastClickTime = curClickTime;
            lastClickViewTarget = clickViewTarget;
            return true;
        }
        // A rejected tap records only its target, not its time, so the one-second wait is measured
        // from the last accepted tap.
        lastClickViewTarget = clickViewTarget;
        return false;
    }
}
