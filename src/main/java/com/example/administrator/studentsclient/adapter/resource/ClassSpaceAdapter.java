/*
 * Fills a ListView with class-space resources. Each row shows either a micro-class card or a
 * courseware card from one shared layout, chosen per item by its resource category id. The host
 * supplies data through setList and a listener through setClassSpaceListener. getView binds the
 * row views through the ButterKnife holder, reads each item's download state from the local DAO
 * helpers, and forwards every button press to the listener. Download presses pass a callback that
 * updates the row it came from, and the update methods let the host patch a visible row after a
 * like, collect, read or download without rebinding the whole list.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.resource.ClassSpaceBean;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.List;

public class ClassSpaceAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setList is called. getCount treats null as empty, and the update methods return
     * early on it. The update methods call setters on the list's beans, so the caller's own
     * references to the same beans see those changes.
     */
    private List<ClassSpaceBean.DataBean.ListBean> mClassSpaceList;
    /**
     * Must be set before any row can be clicked, since every click handler calls it directly.
     */
    private OnClassSpaceListener onClassSpaceListener;
    /**
     * Replaced together with the list in setList.
     */
    private String resourceTypeId;//资源类型ID

    /**
     * Only stores its arguments. The list stays null, so the adapter shows no rows until setList
     * is called.
     */
    public ClassSpaceAdapter(Context context,
                             String resourceTypeId) {
        this.context = context;
        this.resourceTypeId = resourceTypeId;
    }

    /**
     * Swaps in the new list and asks the ListView to rebind its visible rows. Passing null leaves
     * the list view empty.
     */
    public void setList(String resourceTypeId,
                        List<ClassSpaceBean.DataBean.ListBean> classSpaceList) {
        this.resourceTypeId = resourceTypeId;
        this.mClassSpaceList = classSpaceList;
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener. Rows that are already bound call the new one, because their
     * handlers read this field at click time.
     */
    public void setClassSpaceListener(OnClassSpaceListener onClassSpaceListener) {
        this.onClassSpaceListener = onClassSpaceListener;
    }

    @Override
    public int getCount() {
        return mClassSpaceList != null ? mClassSpaceList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list yields null rather than an exception. A position out of range still throws
        // from List.get.
        return mClassSpaceList != null ? mClassSpaceList.get(position) : null;
    }

    /**
     * Uses the position as the id, so ids do not follow their items when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycles convertView when one is given, reusing the holder stored in its tag instead of
     * looking up the views again. A recycled row may have shown the other kind of item. Each
     * branch therefore sets both containers' visibility and every view and listener it uses,
     * including re-enabling a download button that an earlier binding may have disabled.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ClassSpaceHolder classSpaceHolder;
        // A new row is inflated without being attached to the parent, as ListView requires, and
        // its holder is stored as the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_class_space_lv, parent, false);
            classSpaceHolder = new ClassSpaceHolder(convertView);
            convertView.setTag(classSpaceHolder);
        } else {
            classSpaceHolder = (ClassSpaceHolder) convertView.getTag();
        }
        // The item is taken by position. The handlers below capture it, so they act on the bean
        // that this row showed when it was bound.
        final ClassSpaceBean.DataBean.ListBean itemData = mClassSpaceList.get(position);

        //资源分类为微课
        if ("171".equals("" + itemData.getResourceCategoryId())) {
            // The category id is turned into text and compared with "171". That value takes this
            // micro-class branch, and any other value takes the courseware branch below.
            classSpaceHolder.courseWareItemViewRl.setVisibility(View.GONE);
            classSpaceHolder.microClassItemViewLl.setVisibility(View.VISIBLE);
            classSpaceHolder.microTitleTv.setText(itemData.getResourceName());
            classSpaceHolder.subjectNameTv.setText(itemData.getSubjectName());
            classSpaceHolder.microKnowledgePointTv.setText(itemData.getKnowledgePointName());
            classSpaceHolder.microAuthorTv.setText(itemData.getName());
            // A zero or negative create time clears the time text.
            if (itemData.getCreateTime() > 0) {
                // R.string.release_time is used as a format string that receives the formatted
                // time, so it needs exactly one format slot.
                classSpaceHolder.microUpdataTimeTv.setText(String.format(UiUtil.getString(R.string.release_time),
                        DateUtil.longToYYMMDDHHMMSS(itemData.getCreateTime())));
            } else {
                classSpaceHolder.microUpdataTimeTv.setText("");
            }
            // Only a read flag of exactly 1 shows read. A flag of 0 or any other value shows
            // unread.
            if (itemData.getReadFlag() == 1) {//阅读状态
                classSpaceHolder.microReadStateTv.setText(R.string.Have_read);
                classSpaceHolder.microReadStateTv.setBackgroundResource(R.color.t_gray_unread);
            } else {
                classSpaceHolder.microReadStateTv.setText(R.string.unread);
                classSpaceHolder.microReadStateTv.setBackgroundResource(R.color.navigation_bar_color);
            }

            // The fixed icon is set first, so a recycled row never keeps the previous item's
            // picture while Glide loads.
            classSpaceHolder.microShowResourceTypeIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            classSpaceHolder.microShowResourceTypeIv.setImageResource(R.drawable.subject_type);
            // The same drawable serves as both placeholder and error image, so a failed thumbnail
            // load still leaves the type icon in place.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.subject_type)
                    .error(R.drawable.subject_type)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // thumbnail(0.1f) first shows a copy loaded at a tenth of the target size. into() also
            // replaces any earlier Glide request on this recycled ImageView.
            Glide.with(context).load(itemData.getThumbnail()).thumbnail(0.1f).apply(options).into(classSpaceHolder.microShowResourceTypeIv);

            classSpaceHolder.microSubjectNameTv.setText(itemData.getSubjectName());

            // Only 0 counts as not collected here. Any other value shows the collected icon.
            if (itemData.getCollection() == 0) {//收藏状态,1为收藏，0为未收藏
                classSpaceHolder.microCollectStateIv.setImageResource(R.drawable.collection);
            } else {
                classSpaceHolder.microCollectStateIv.setImageResource(R.drawable.already_collected);
            }

            //是否点赞 ,0是没点，1是已点,
            if (itemData.getIsLike() == 0) {
                classSpaceHolder.microLikeStateIv.setImageResource(R.drawable.thumbs_up);
            } else {
                classSpaceHolder.microLikeStateIv.setImageResource(R.drawable.cancel_thumbs_up);
            }

            classSpaceHolder.microLikeCountTv.setText(String.valueOf(itemData.getLikeCount()));

            // Re-enabled on every bind, because the downloading state below or a download callback
            // may have disabled this recycled button.
            classSpaceHolder.microDownloadLl.setEnabled(true);//启用控件
            //下载状态,1为已下载，0正在下载，其他为没下载
            int dlStateFlag = LocalMircoclassDaoUtils.getResourceDLState(context, itemData.getResourceId());
            // A state of 1 means downloaded. A state of 0 means a download is in progress and
            // keeps the button disabled so a second download cannot start. Any other value offers
            // a download.
            if (1 == dlStateFlag) {//判断下载状态
                classSpaceHolder.microDownloadStateTv.setText(UiUtil.getString(R.string.downloaded));
                classSpaceHolder.microDownloadImgStateIv.setImageResource(R.drawable.downloaded);
            } else if (dlStateFlag == 0) {
                classSpaceHolder.microDownloadStateTv.setText(UiUtil.getString(R.string.downloading));
                classSpaceHolder.microDownloadLl.setEnabled(false);
                classSpaceHolder.microDownloadImgStateIv.setImageResource(R.drawable.download);
            } else {
                classSpaceHolder.microDownloadStateTv.setText(UiUtil.getString(R.string.download));
                classSpaceHolder.microDownloadImgStateIv.setImageResource(R.drawable.download);
            }

            // Each handler is replaced on every bind, so it captures this position and itemData.
            // The isClickable key joins a control name with the position, so presses on different
            // rows or controls get separate keys.
            classSpaceHolder.microClassItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventContinuousClicksUtils.isClickable("classSpaceItemLl" + position)) {
                        onClassSpaceListener.onMicroClassItemClick(position);
                    }
                }
            });
            // The current collection value picks the request: 0 asks to collect and passes that 0
            // along, and anything else asks to cancel. The icon is not changed here; it changes
            // only through updateMicroClassIsCollect.
            classSpaceHolder.microCollectStateIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventContinuousClicksUtils.isClickable("microCollectStateIv" + position)) {
                        if (itemData.getCollection() == 0) {
                            onClassSpaceListener.onMicroClassCollect(position, v, itemData.getCollection());
                        } else {
                            onClassSpaceListener.onMicroClassCancelCollect(position, v);
                        }

                    }
                }
            });

            // Sends the state wanted after the press: a like value of 0 asks for 1, and anything
            // else asks for 0. updateMicroClassIsLike then adjusts the stored count.
            classSpaceHolder.microLikeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventContinuousClicksUtils.isClickable("microLikeLl" + position)) {
                        if (itemData.getIsLike() == 0) {
                            onClassSpaceListener.onMicroClassLike(position, v, 1);
                        } else {
                            onClassSpaceListener.onMicroClassLike(position, v, 0);
                        }

                    }
                }
            });
            // Final copy of this row's holder so the download callback can reach its views. The tag
            // records the id of the item the row shows, so callbacks leave the row alone once it is
            // rebound to another item, and still reach it after a refresh brings new beans.
            classSpaceHolder.microDownloadLl.setTag(itemData.getResourceId());
            final ClassSpaceHolder finalMicroClassHolder = classSpaceHolder;
            // The host receives a callback tied to this row and item. It reports back through one
            // of the three methods, possibly after the row has been scrolled away and rebound.
            classSpaceHolder.microDownloadLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventContinuousClicksUtils.isClickable("downloadLl" + position)) {
                        onClassSpaceListener.onClassSpaceDownload(position, v, new OnMicroDownloadCallBack() {
                            @Override
                            public void onMicroNonExist() {
                                if (!TextUtils.equals((String) finalMicroClassHolder.microDownloadLl.getTag(), itemData.getResourceId())) {
                                    return;
                                }
                                // A file missing locally means a download has begun. The row shows
                                // downloading and blocks repeat presses until success or failure.
                                finalMicroClassHolder.microDownloadStateTv.setText(UiUtil.getString(R.string.downloading));
                                finalMicroClassHolder.microDownloadLl.setEnabled(false);
                            }

                            @Override
                            public void onMicroSuccess(int pos) {
                                if (!TextUtils.equals((String) finalMicroClassHolder.microDownloadLl.getTag(), itemData.getResourceId())) {
                                    return;
                                }
                                finalMicroClassHolder.microDownloadLl.setEnabled(true);//启用控件
                            }

                            @Override
                            public void onMicroFail(int pos) {
                                // Failure restores the not-downloaded text and icon and re-enables
                                // the button so the user can retry.
                                if (!TextUtils.equals((String) finalMicroClassHolder.microDownloadLl.getTag(), itemData.getResourceId())) {
                                    return;
                                }
                                finalMicroClassHolder.microDownloadLl.setEnabled(true);//启用控件
                                finalMicroClassHolder.microDownloadStateTv.setText(UiUtil.getString(R.string.download));
                                finalMicroClassHolder.microDownloadImgStateIv.setImageResource(R.drawable.download);
                            }
                        });
                    }
                }
            });

            // The evaluate and consult buttons only forward the position and the pressed view.
            classSpaceHolder.evaluateLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventContinuousClicksUtils.isClickable("evaluateLl" + position)) {
                        onClassSpaceListener.onMicroClassEvaluate(position, v);
                    }
                }
            });
            classSpaceHolder.consultTeacherLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventContinuousClicksUtils.isClickable("consultTeacherLl" + position)) {
                        onClassSpaceListener.onMicroClassConsultTeacher(position, v);
                    }
                }
            });
        } else {
            // This courseware branch fills its own set of views. It tests the collection value
            // against 1 rather than 0.
            classSpaceHolder.courseWareItemViewRl.setVisibility(View.VISIBLE);
            classSpaceHolder.microClassItemViewLl.setVisibility(View.GONE);
            classSpaceHolder.titleTv.setText(itemData.getResourceName());
            classSpaceHolder.courseWareSubjectNameTv.setText(itemData.getSubjectName());
            classSpaceHolder.knowledgePointTv.setText(itemData.getKnowledgePointName());
            classSpaceHolder.authorTv.setText(itemData.getName());
            if (itemData.getCreateTime() > 0) {
                classSpaceHolder.updataTimeTv.setText(String.format(UiUtil.getString(R.string.release_time),
                        DateUtil.longToYYMMDDHHMMSS(itemData.getCreateTime())));
            } else {
                classSpaceHolder.updataTimeTv.setText("");
            }
            if (itemData.getReadFlag() == 1) {//阅读状态
                classSpaceHolder.readStateTv.setText(R.string.Have_read);
                classSpaceHolder.readStateTv.setBackgroundResource(R.color.t_gray_unread);
            } else {
                classSpaceHolder.readStateTv.setText(R.string.unread);
                classSpaceHolder.readStateTv.setBackgroundResource(R.color.navigation_bar_color);
            }

            // FIT_XY stretches the type icon to fill the view, unlike the FIT_CENTER used for the
            // micro-class thumbnail.
            classSpaceHolder.showResourceTypeIv.setScaleType(ImageView.ScaleType.FIT_XY);
            // The match is on the exact extension text as listed, so a type written another way,
            // such as "PDF", or no type, shows the layout's own icon.
            switch (itemData.getResourceType() == null ? "" : itemData.getResourceType()) {//根据类型设置图片
                case "ppt":
                case "pptx":
                    classSpaceHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_powerpointl);
                    break;
                case "docx":
                case "doc":
                    classSpaceHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_word);
                    break;
                case "pdf":
                    classSpaceHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_pdf);
                    break;
                case "xlsx":
                case "xls":
                    classSpaceHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_excel);
                    break;
                case "jpg":
                case "png":
                case "jpeg":
                case "gif":
                    classSpaceHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_png);
                    break;
                case "zip"://ZIP
                    classSpaceHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_zip);
                    break;
                case "mp3":
                    classSpaceHolder.showResourceTypeIv.setImageResource(R.drawable.audio);
                    break;
                // Any extension not listed, including an empty or null type and upper-case
                // spellings such as "PDF", gets the PDF icon.
                default:
                    classSpaceHolder.showResourceTypeIv.setImageResource(R.drawable.courseware_pdf);
                    break;
            }
            classSpaceHolder.courseWareDownloadLl.setEnabled(true);//启用控件
            //下载状态,1为已下载，0正在下载，其他为没下载
            int dlStateFlag = LocalCoursewareDaoUtils.getResourceDLState(context, itemData.getResourceId());
            // Only exactly 1 counts as collected here. Any other value shows the not-collected
            // icon and text.
            if (itemData.getCollection() == 1) {//收藏状态,1为收藏，0为未收藏
                classSpaceHolder.coursewareCollectStateIv.setImageResource(R.drawable.already_collected);
                classSpaceHolder.coursewareCollectExpressTv.setText(R.string.collected);
            } else {
                classSpaceHolder.coursewareCollectStateIv.setImageResource(R.drawable.collection);
                classSpaceHolder.coursewareCollectExpressTv.setText(R.string.Collection);
            }
            // Uses the same three-way download state as the micro-class branch. The icon here is
            // the text view's left compound drawable rather than a separate ImageView.
            if (1 == dlStateFlag) {//判断下载状态
                classSpaceHolder.downloadStateTv.setText(UiUtil.getString(R.string.downloaded));
                classSpaceHolder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.downloaded), null, null, null);
            } else if (dlStateFlag == 0) {
                classSpaceHolder.downloadStateTv.setText(UiUtil.getString(R.string.downloading));
                classSpaceHolder.courseWareDownloadLl.setEnabled(false);
                classSpaceHolder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
            } else {
                classSpaceHolder.downloadStateTv.setText(UiUtil.getString(R.string.download));
                classSpaceHolder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
            }

            classSpaceHolder.courseWareItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventContinuousClicksUtils.isClickable("courseWareItemLl" + position)) {
                        onClassSpaceListener.onCourseWareItemClick(position);
                    }
                }
            });

            // Final copy of this row's holder for the download callback. The name is reused from
            // the micro-class branch, and so is the tag that leaves a rebound row alone.
            classSpaceHolder.courseWareDownloadLl.setTag(itemData.getResourceId());
            final ClassSpaceHolder finalMicroClassHolder = classSpaceHolder;
            // Uses the same row-bound callback scheme as the micro-class download, applied to the
            // courseware views.
            classSpaceHolder.courseWareDownloadLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventContinuousClicksUtils.isClickable("courseWareDownloadLl" + position)) {
                        onClassSpaceListener.onCourseWareDownload(position, v, new OnCourseWareDownloadCallBack() {
                            @Override
                            public void onCourseWareNonExist() {
                                if (!TextUtils.equals((String) finalMicroClassHolder.courseWareDownloadLl.getTag(), itemData.getResourceId())) {
                                    return;
                                }
                                // A file missing locally means a download has begun. The row shows
                                // downloading and disables the button.
                                finalMicroClassHolder.downloadStateTv.setText(UiUtil.getString(R.string.downloading));
                                finalMicroClassHolder.courseWareDownloadLl.setEnabled(false);
                            }

                            @Override
                            public void onCourseWareSuccess(int pos) {
                                if (!TextUtils.equals((String) finalMicroClassHolder.courseWareDownloadLl.getTag(), itemData.getResourceId())) {
                                    return;
                                }
                                // Success only re-enables the button.
                                // updateCourseWareItemDownloadState sets the downloaded text and
                                // icon.
                                finalMicroClassHolder.courseWareDownloadLl.setEnabled(true);//启用控件
                            }

                            @Override
                            public void onCourseWareFail(int pos) {
                                if (!TextUtils.equals((String) finalMicroClassHolder.courseWareDownloadLl.getTag(), itemData.getResourceId())) {
                                    return;
                                }
                                // Failure restores the not-downloaded text and left icon and
                                // allows a retry.
                                finalMicroClassHolder.courseWareDownloadLl.setEnabled(true);//启用控件
                                finalMicroClassHolder.downloadStateTv.setText(UiUtil.getString(R.string.download));
                                finalMicroClassHolder.downloadStateTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.download), null, null, null);
                            }
                        });
                    }
                }
            });
            // Passes the current collection value, and the listener decides whether to collect or
            // cancel. updateCourseWareIsCollect shows the result.
            classSpaceHolder.coursewareCollectLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventContinuousClicksUtils.isClickable("coursewareCollectLl" + position)) {
                        onClassSpaceListener.onCourseWareCollect(position, itemData.getCollection());
                    }
                }
            });
        }
        return convertView;
    }

    /*微课下载成功改变UI状态*/
    public void updateMicroItemDownloadState(int refreshItemPosition, ListView baseListView) {
        // Marks one visible micro-class row as downloaded without changing the data. The position
        // is checked against the ListView's visible range, and the child index is the difference;
        // for example, first visible 5 and position 7 give child 2. Views are found by id because
        // the row layout holds both sections. Rows that are off screen are left to getView, which
        // rereads the DAO state.
        if (null == mClassSpaceList ||
                refreshItemPosition > mClassSpaceList.size()) {
            return;
        }
        // 第一个可见的位置
        int firstVisiblePosition = baseListView.getFirstVisiblePosition();
        // 最后一个可见的位置
        int lastVisiblePosition = baseListView.getLastVisiblePosition();
        // 在看见范围内才更新，不可见的滑动后自动会调用getView方法更新
        if (refreshItemPosition >= firstVisiblePosition && refreshItemPosition <= lastVisiblePosition) {
            // 获取指定位置view对象
            View view = baseListView.getChildAt(refreshItemPosition - firstVisiblePosition);
            TextView tvDLState = (TextView) view.findViewById(R.id.class_space_download_tv);
            ImageView downloadStateIv = (ImageView) view.findViewById(R.id.class_space_download_btn_iv);
            tvDLState.setText(UiUtil.getString(R.string.downloaded));
            downloadStateIv.setImageResource(R.drawable.downloaded);
        }
    }

    /*微课读取成功改变UI状态*/
    public void updateMicroItemReadState(int refreshItemPosition, ListView baseListView) {
        // Sets the read label of a visible micro-class row. The bean's read flag is not changed,
        // so a later rebind shows whatever the data holds.
        if (mClassSpaceList == null || refreshItemPosition > mClassSpaceList.size()) {
            return;
        }
        int firstVisiblePosition = baseListView.getFirstVisiblePosition();
        int lastVisiblePosition = baseListView.getLastVisiblePosition();
        if (refreshItemPosition >= firstVisiblePosition && refreshItemPosition <= lastVisiblePosition) {
            View view = baseListView.getChildAt(refreshItemPosition - firstVisiblePosition);
            TextView tvReadState = (TextView) view.findViewById(R.id.class_space_read_state_tv);
            tvReadState.setText(R.string.Have_read);
            tvReadState.setBackgroundResource(R.color.t_gray_unread);
        }
    }

    /*微课点赞成功改变UI状态*/
    public void updateMicroClassIsLike(int pos, int likeState, String likeCount, ListView baseListView) {
        // Stores the like state and the adjusted count in the bean, then redraws the icon and
        // count if the row is visible. likeCount must be a decimal integer string, or
        // Integer.valueOf throws NumberFormatException.
        if (mClassSpaceList == null || pos >= mClassSpaceList.size()) {
            return;
        }
        int firstVisiblePosition = baseListView.getFirstVisiblePosition();
        int lastVisiblePosition = baseListView.getLastVisiblePosition();
        // The item's like state and count are written whether or not the row is visible. Example:
        // with likeCount "12", likeState 1 stores 13 and likeState 0 stores 11.
        mClassSpaceList.get(pos).setIsLike(likeState);//点赞状态改变
        //点赞成功加1，取消点赞成功减1
        mClassSpaceList.get(pos).setLikeCount(Integer.valueOf(likeCount) + (likeState == 0 ? -1 : 1));
        if (pos >= firstVisiblePosition && pos <= lastVisiblePosition) {
            View view = baseListView.getChildAt(pos - firstVisiblePosition);
            ImageView likeStateIv = (ImageView) view.findViewById(R.id.micro_class_like_iv);
            TextView microLikeCountTv = (TextView) view.findViewById(R.id.micro_class_like_count_tv);
            // A state of 0 shows the like icon, and any other state shows the cancel-like icon,
            // matching getView.
            if (likeState == 0) {
                likeStateIv.setImageResource(R.drawable.thumbs_up);
            } else {
                likeStateIv.setImageResource(R.drawable.cancel_thumbs_up);
            }
            // Shows the count just stored in the bean, not the string that was passed in.
            microLikeCountTv.setText(String.valueOf(mClassSpaceList.get(pos).getLikeCount()));
        }
    }

    /*微课收藏成功改变UI状态*/
    public void updateMicroClassIsCollect(int pos, int collectState, ListView baseListView) {
        // Updates the bean's collection value and the icon only when the row is visible. A call
        // for an off-screen row leaves the bean unchanged.
        if (mClassSpaceList == null || pos > mClassSpaceList.size()) {
            return;
        }
        int firstVisiblePosition = baseListView.getFirstVisiblePosition();
        int lastVisiblePosition = baseListView.getLastVisiblePosition();
        if (pos >= firstVisiblePosition && pos <= lastVisiblePosition) {
            View view = baseListView.getChildAt(pos - firstVisiblePosition);
            ImageView microCollectStateIv = (ImageView) view.findViewById(R.id.micro_class_collect_state_iv);
            mClassSpaceList.get(pos).setCollection(collectState);//收藏状态改变
            if (collectState == 0) {
                microCollectStateIv.setImageResource(R.drawable.collection);
            } else {
                microCollectStateIv.setImageResource(R.drawable.already_collected);
            }
        }

    }

    /*课件下载成功改变UI状态*/
    public void updateCourseWareItemDownloadState(int refreshItemPosition, ListView baseListView) {
        // Courseware counterpart of updateMicroItemDownloadState. It sets the downloaded text and
        // left drawable on a visible row only.
        if (mClassSpaceList == null || refreshItemPosition > mClassSpaceList.size()) {
            return;
        }
        // 第一个可见的位置
        int firstVisiblePosition = baseListView.getFirstVisiblePosition();
        // 最后一个可见的位置
        int lastVisiblePosition = baseListView.getLastVisiblePosition();
        // 在看见范围内才更新，不可见的滑动后自动会调用getView方法更新
        if (refreshItemPosition >= firstVisiblePosition && refreshItemPosition <= lastVisiblePosition) {
            // 获取指定位置view对象
            View view = baseListView.getChildAt(refreshItemPosition - firstVisiblePosition);
            // The courseware section has no separate download ImageView, so the text view's
            // drawable carries the icon.
            TextView tvDLState = (TextView) view.findViewById(R.id.class_courseware_download_tv);
            tvDLState.setText(UiUtil.getString(R.string.downloaded));
            tvDLState.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.downloaded), null, null, null);
        }
    }

    /*课件读取成功改变UI状态*/
    public void updateCourseWareItemReadState(int refreshItemPosition, ListView baseListView) {
        // Sets the read label of a visible courseware row. The bean's read flag is left as it is.
        if (mClassSpaceList == null || refreshItemPosition > mClassSpaceList.size()) {
            return;
        }
        // 第一个可见的位置
        int firstVisiblePosition = baseListView.getFirstVisiblePosition();
        // 最后一个可见的位置
        int lastVisiblePosition = baseListView.getLastVisiblePosition();
        // 在看见范围内才更新，不可见的滑动后自动会调用getView方法更新
        if (refreshItemPosition >= firstVisiblePosition && refreshItemPosition <= lastVisiblePosition) {
            // 获取指定位置view对象
            View view = baseListView.getChildAt(refreshItemPosition - firstVisiblePosition);
            TextView tvReadState = (TextView) view.findViewById(R.id.read_or_no_read_tv);
            tvReadState.setText(R.string.Have_read);
            tvReadState.setBackgroundResource(R.color.t_gray_unread);
        }
    }

    /*课件收藏成功改变UI状态*/
    public void updateCourseWareIsCollect(int pos, int collectState, ListView baseListView) {
        // Courseware counterpart of updateMicroClassIsCollect. The bean changes only when the row
        // is visible, and 1 shows collected while any other value shows not collected, matching
        // getView.
        if (mClassSpaceList == null || pos > mClassSpaceList.size()) {
            return;
        }
        int firstVisiblePosition = baseListView.getFirstVisiblePosition();
        int lastVisiblePosition = baseListView.getLastVisiblePosition();
        if (pos >= firstVisiblePosition && pos <= lastVisiblePosition) {
            View view = baseListView.getChildAt(pos - firstVisiblePosition);
            ImageView coursewareCollectStateIv = (ImageView) view.findViewById(R.id.class_courseware_collect_img);
            TextView coursewareCollectExpressTv = (TextView) view.findViewById(R.id.class_courseware_collect_tv);
            mClassSpaceList.get(pos).setCollection(collectState);//收藏状态改变
            if (collectState == 1) {
                coursewareCollectStateIv.setImageResource(R.drawable.already_collected);
                coursewareCollectExpressTv.setText(R.string.collected);
            } else {
                coursewareCollectStateIv.setImageResource(R.drawable.collection);
                coursewareCollectExpressTv.setText(R.string.Collection);
            }
        }
    }

    /**
     * Holds both sections' views for one row. The fields are package-private because the binding
     * class assigns them directly, and each instance lives in its row's tag for reuse.
     */
    class ClassSpaceHolder {
        //课件信息
        @BindView(R.id.course_ware_item_view_rl)
        RelativeLayout courseWareItemViewRl;
        @BindView(R.id.class_courseware_show_img)
        ImageView showResourceTypeIv;
        @BindView(R.id.class_courseware_title_tv)
        TextView titleTv;
        @BindView(R.id.class_courseware_subject_tv)
        TextView courseWareSubjectNameTv;
        @BindView(R.id.class_courseware_author_tv)
        TextView authorTv;
        @BindView(R.id.class_courseware_question_type_tv)
        TextView knowledgePointTv;
        @BindView(R.id.read_or_no_read_tv)
        TextView readStateTv;
        @BindView(R.id.class_courseware_collect_tv)
        TextView coursewareCollectExpressTv;
        @BindView(R.id.class_courseware_updatatime_tv)
        TextView updataTimeTv;
        @BindView(R.id.class_courseware_download_tv)
        TextView downloadStateTv;
        @BindView(R.id.class_courseware_collect_img)
        ImageView coursewareCollectStateIv;

        /**
         * The clickable containers of the courseware section. getView attaches their handlers on
         * every bind.
         */
        @BindView(R.id.class_courseware_collect_btn_layout)
        LinearLayout coursewareCollectLl;
        @BindView(R.id.class_courseware_download_btn_layout)
        LinearLayout courseWareDownloadLl;
        @BindView(R.id.class_courseware_item_view)
        LinearLayout courseWareItemLl;

        //微课信息
        @BindView(R.id.micro_class_item_view_ll)
        LinearLayout microClassItemViewLl;
        @BindView(R.id.class_space_resource_type_iv)
        ImageView microShowResourceTypeIv;
        @BindView(R.id.class_space_title_tv)
        TextView microTitleTv;
        @BindView(R.id.class_space_subject_name_tv)
        TextView subjectNameTv;
        @BindView(R.id.class_space_author_tv)
        TextView microAuthorTv;
        @BindView(R.id.class_space_Knowledge_point_tv)
        TextView microKnowledgePointTv;
        @BindView(R.id.class_space_read_state_tv)
        TextView microReadStateTv;
        @BindView(R.id.class_space_update_time_tv)
        TextView microUpdataTimeTv;
        @BindView(R.id.micro_class_subject_name_tv)
        TextView microSubjectNameTv;
        @BindView(R.id.micro_class_collect_state_iv)
        ImageView microCollectStateIv;
        @BindView(R.id.micro_class_like_iv)
        ImageView microLikeStateIv;
        @BindView(R.id.micro_class_like_count_tv)
        TextView microLikeCountTv;
        @BindView(R.id.class_space_download_tv)
        TextView microDownloadStateTv;
        @BindView(R.id.class_space_download_btn_iv)
        ImageView microDownloadImgStateIv;
        @BindView(R.id.class_space_item_ll)
        LinearLayout microClassItemLl;
        @BindView(R.id.class_space_download_btn_ll)
        LinearLayout microDownloadLl;
        @BindView(R.id.micro_class_evaluate_btn_ll)
        LinearLayout evaluateLl;
        @BindView(R.id.micro_class_consult_teacher_btn_ll)
        LinearLayout consultTeacherLl;
        @BindView(R.id.micro_like_ll)
        LinearLayout microLikeLl;

        /**
         * Binding fills every field or throws if an id is missing from the row, so a holder is
         * complete once it has been built.
         */
        ClassSpaceHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /*班级空间点击事件*/
    public interface OnClassSpaceListener {
        //微课程下载
        void onClassSpaceDownload(int pos, View v, OnMicroDownloadCallBack onMicroDownloadCallBack);

        /*微课程收藏*/
        void onMicroClassCollect(int pos, View v, int collect);

        /*微课程取消收藏*/
        void onMicroClassCancelCollect(int pos, View v);

        /*微课程Item点击*/
        void onMicroClassItemClick(int pos);

        /*微课程点赞*/
        void onMicroClassLike(int pos, View v, int likeState);

        /*微课程评价*/
        void onMicroClassEvaluate(int pos, View v);

        /*微课程咨询老师*/
        void onMicroClassConsultTeacher(int pos, View v);

        /*课件资源下载*/
        void onCourseWareDownload(int pos, View v, OnCourseWareDownloadCallBack onCourseWareDownloadCallBack);

        /**
         * 课件资源收藏
         *
         * @param pos             item position
         * @param coursewareState 收藏状态,1为收藏，0为未收藏
         */
        void onCourseWareCollect(int pos, int coursewareState);

        /*Item 条目点击*/
        void onCourseWareItemClick(int pos);
    }

    /*微课下载的回调*/
    public interface OnMicroDownloadCallBack {
        /**
         * 已经下载成功
         */
        void onMicroSuccess(int pos);

        /**
         * 本地不存在要下载的文件
         */
        void onMicroNonExist();

        /**
         * 文件下载失败
         */
        void onMicroFail(int pos);
    }

    //课件下载的回调
    public interface OnCourseWareDownloadCallBack {
        /**
         * 已经下载成功
         */
        void onCourseWareSuccess(int pos);

        /**
         * 本地不存在要下载的文件
         */
        void onCourseWareNonExist();

        /**
         * 文件下载失败
         */
        void onCourseWareFail(int pos);
    }
}
