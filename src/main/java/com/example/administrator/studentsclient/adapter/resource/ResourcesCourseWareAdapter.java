/*
 * Fills a grid's course-ware rows from a list of cloud resource beans and passes row actions to a
 * host listener. getView reuses each row's holder through the view tag. It then sets the type
 * icon, title, subject badge, knowledge point, teacher, upload date, collection state and download
 * state, and attaches click handlers for viewing, collecting and downloading. Downloads go through
 * the host listener with a callback that enables or disables the row's download area. After the
 * host finishes a download or a collection change, the two update methods patch the bean and the
 * matching visible GridView child directly instead of rebinding every row.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homeselfrepair.CloudResourceBean;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;

import java.util.List;

/**
 * 资源页课件适配器
 */
public class ResourcesCourseWareAdapter extends BaseAdapter {

    private Context context;
    /**
     * List shared by reference with the caller, since the constructor and setter store it without
     * copying. The update methods change its beans in place, and a null list means no rows.
     */
    private List<CloudResourceBean.DataBean.ListBean> mCourseWareList;
    /**
     * Host that receives row actions; while it is null, every click handler in getView does
     * nothing.
     */
    private OnCourseWareClickListener onCourseWareClickListener;

    public ResourcesCourseWareAdapter(Context context, List<CloudResourceBean.DataBean.ListBean> courseWareList) {
        this.context = context;
        this.mCourseWareList = courseWareList;
    }

    public void setOnCourseWareClickListener(OnCourseWareClickListener onCourseWareClickListener) {
        this.onCourseWareClickListener = onCourseWareClickListener;
    }

    /**
     * Swaps the list reference and asks attached views to rebind, so a new result set appears
     * without creating a new adapter.
     */
    public void setCourseWareList(List<CloudResourceBean.DataBean.ListBean> mCourseWareList) {
        this.mCourseWareList = mCourseWareList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the grid requests no row from it.
        return mCourseWareList == null ? 0 : mCourseWareList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCourseWareList == null ? null : mCourseWareList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids move whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated using the parent for layout params but is not attached, because
        // the grid attaches it. Its holder goes into the tag so recycled rows skip the inflate and
        // the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.resources_course_ware_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Captured as final so the click handlers below act on this row's own bean object.
        final CloudResourceBean.DataBean.ListBean itemData = mCourseWareList.get(position);
        if (null != itemData) {
            // The empty check keeps null out of the String switch. Matching is case-sensitive, and
            // an empty or unlisted type shows the icon a new row has.
            if (!TextUtils.isEmpty(itemData.getResourceType())) {
                switch (itemData.getResourceType()) {
                    case "ppt":
                    case "pptx":
                        holder.resourceTypeIv.setImageResource(R.drawable.courseware_ppt_new);
                        break;
                    case "docx":
                    case "doc":
                        holder.resourceTypeIv.setImageResource(R.drawable.courseware_word_new);
                        break;
                    case "pdf":
                        holder.resourceTypeIv.setImageResource(R.drawable.courseware_pdf_new);
                        break;
                    case "xlsx":
                    case "xls":
                        holder.resourceTypeIv.setImageResource(R.drawable.courseware_excel_new);
                        break;
                    case "jpg":
                    case "png":
                    case "jpeg":
                    case "gif":
                        holder.resourceTypeIv.setImageResource(R.drawable.courseware_picture_new);
                        break;
                    case "mp3":
                        holder.resourceTypeIv.setImageResource(R.drawable.courseware_audio);
                        break;
                    default:
                        holder.resourceTypeIv.setImageResource(R.drawable.courseware_pdf_new);
                        break;
                }
            } else {
                holder.resourceTypeIv.setImageResource(R.drawable.courseware_pdf_new);
            }
            //课件标题
            holder.courseWareTitleTv.setText(itemData.getResourceName());
            //课件学科------
            int subjectIndex = -1;
            // Maps the subject id string to a badge index. The index order differs from the id
            // order: for example "25" gives 7 and "27" gives 6. An unlisted id keeps -1, which
            // matches no case in the next switch.
            switch (itemData.getSubjectId()) {
                case "19":
                    subjectIndex = 0;
                    break;
                case "20":
                    subjectIndex = 1;
                    break;
                case "21":
                    subjectIndex = 2;
                    break;
                case "22":
                    subjectIndex = 3;
                    break;
                case "23":
                    subjectIndex = 4;
                    break;
                case "24":
                    subjectIndex = 5;
                    break;
                case "25":
                    subjectIndex = 7;
                    break;
                case "26":
                    subjectIndex = 8;
                    break;
                case "27":
                    subjectIndex = 6;
                    break;

                default:
                    break;
            }
            // The index picks the badge's border drawable; for example, id "20" gives index 1,
            // which selects the math border.
            switch (subjectIndex) {
                case 0:
                    //语文
                    holder.courseWareSubjectTv.setBackgroundResource(R.drawable.shape_chinese_border);
                    break;
                case 1:
                    //数学
                    holder.courseWareSubjectTv.setBackgroundResource(R.drawable.shape_math_border);
                    break;
                case 2:
                    //英语
                    holder.courseWareSubjectTv.setBackgroundResource(R.drawable.shape_english_border);
                    break;
                case 3:
                    //物理
                    holder.courseWareSubjectTv.setBackgroundResource(R.drawable.shape_physics_border);
                    break;
                case 4:
                    //化学
                    holder.courseWareSubjectTv.setBackgroundResource(R.drawable.shape_chemistry_border);
                    break;
                case 5:
                    //生物
                    holder.courseWareSubjectTv.setBackgroundResource(R.drawable.shape_biology_border);
                    break;
                case 6:
                    //政治
                    holder.courseWareSubjectTv.setBackgroundResource(R.drawable.shape_politics_border);
                    break;
                case 7:
                    //历史
                    holder.courseWareSubjectTv.setBackgroundResource(R.drawable.shape_history_border);
                    break;
                case 8:
                    //地理
                    holder.courseWareSubjectTv.setBackgroundResource(R.drawable.shape_geography_border);
                    break;
                default:
                    break;
            }
            //拿取学科名第一个字显示
            if (itemData.getSubjectName() != null) {
                // Only names of two or more characters are cut to their first character; for
                // example, a two-character name shows just its first.
                if (itemData.getSubjectName().length() > 1) {
                    holder.courseWareSubjectTv.setText(itemData.getSubjectName().substring(0, 1));
                }
            }
            //课件知识点
            holder.courseWareKnowledgePointTv.setText(itemData.getKnowledgePointName());

            //课件上传老师
            holder.courseWareTeacherTv.setText(itemData.getName());

            //课件上传时间
            if (itemData.getCreateTime() > 0) {
                holder.courseWareUploadTimeTv.setText(DateUtil.longToYYMMDD(itemData.getCreateTime()));
            } else {
                holder.courseWareUploadTimeTv.setText("");
            }

            //是否收藏
            if (itemData.getCollection() == 0) {
                holder.courseWareCollectionIv.setImageResource(R.drawable.collection);
            } else {
                holder.courseWareCollectionIv.setImageResource(R.drawable.already_collected);
            }

            //收藏数量
            holder.courseWareCollectionNumTv.setText(String.valueOf(itemData.getCollectionTimes()));

            //是否下载
            int dlStateFlag = LocalCoursewareDaoUtils.getResourceDLState(context, itemData
                    .getResourceId());
            // State 1 shows the downloaded icon. The download area is enabled first, and state 0
            // then disables it.
            holder.courseWareDownloadLl.setEnabled(true);
            if (1 == dlStateFlag) {
                holder.courseWareDownloadIv.setImageResource(R.drawable.downloaded);
            } else {
                // Any state other than 1 or 0 keeps the area enabled and shows the plain download
                // icon.
                if (0 == dlStateFlag) {
                    holder.courseWareDownloadLl.setEnabled(false);
                    holder.courseWareDownloadIv.setImageResource(R.drawable.download);
                } else {
                    holder.courseWareDownloadIv.setImageResource(R.drawable.download);
                }
            }
            //课件查看
            holder.courseWareItemViewLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click key joins a fixed name with the position, so each row and each
                    // button gets its own key for isClickable. The host is called only when that
                    // check passes and a listener is set. Handlers are replaced on every bind, so
                    // a recycled row reports its current position and bean.
                    if (PreventContinuousClicksUtils.isClickable("courseWareItemViewLl" + position) && onCourseWareClickListener != null) {
                        onCourseWareClickListener.onCourseWareItemClick(itemData);
                    }
                }
            });
            //课件收藏
            holder.courseWareCollectionLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PreventContinuousClicksUtils.isClickable("courseWareCollectionLl" + position) && onCourseWareClickListener != null) {
                        // The flag is read when the click happens, not when the row was bound. A
                        // change stored by updateCourseWareIsCollect therefore decides the next
                        // click: flag 0 sends collect, and after data 1 is stored the same button
                        // sends cancel.
                        if (itemData.getCollection() == 0) {
                            onCourseWareClickListener.onItemCollectionClick(position, itemData);
                        } else {
                            //已收藏 点击后做取消收藏操作
                            onCourseWareClickListener.onItemCancelCollectionClick(position, itemData);

                        }
                    }
                }
            });
            //课件下载
            final ViewHolder finalHolder = holder;
            // The holder is captured so the host's callback can toggle this row's download area
            // once the request ends.
            holder.courseWareDownloadLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PreventContinuousClicksUtils.isClickable("courseWareDownloadLl" + position) && onCourseWareClickListener != null) {
                        // A course ware reported as missing disables the download area, while
                        // success or failure re-enables it; the adapter's handlers ignore pos.
                        onCourseWareClickListener.onCourseWareDownload(position, view,new OnCourseWareDownloadCallBack() {
                            @Override
                            public void onCourseWareNonExist() {
                                finalHolder.courseWareDownloadLl.setEnabled(false);
                            }

                            @Override
                            public void onCourseWareSuccess(int pos) {
                                finalHolder.courseWareDownloadLl.setEnabled(true);
                            }

                            @Override
                            public void onCourseWareFail(int pos) {
                                finalHolder.courseWareDownloadLl.setEnabled(true);
                            }
                        });
                    }
                }
            });
            //下载数量
            holder.courseWareDownloadNumTv.setText(String.valueOf(itemData.getDownloadTimes()));
        }
        return convertView;
    }

    /**
     * 课件条目的控件
     */
    class ViewHolder {
        //课件查看
        @BindView(R.id.course_ware_item_view_ll)
        LinearLayout courseWareItemViewLl;
        //资源类型图标
        @BindView(R.id.resource_type_iv)
        ImageView resourceTypeIv;
        //课件标题
        @BindView(R.id.resource_course_ware_title_tv)
        TextView courseWareTitleTv;
        //课件学科
        @BindView(R.id.resource_course_ware_subject_tv)
        TextView courseWareSubjectTv;
        //课件知识点
        @BindView(R.id.resource_course_ware_knowledge_point_tv)
        TextView courseWareKnowledgePointTv;
        //课件上传老师
        @BindView(R.id.resource_course_ware_teacher_tv)
        TextView courseWareTeacherTv;
        //课件上传时间
        @BindView(R.id.resource_course_ware_upload_time_tv)
        TextView courseWareUploadTimeTv;
        //收藏
        @BindView(R.id.resource_course_ware_collection_ll)
        LinearLayout courseWareCollectionLl;
        //收藏图标
        @BindView(R.id.resource_course_ware_collection_iv)
        ImageView courseWareCollectionIv;
        //收藏数量
        @BindView(R.id.resource_course_ware_collection_number_tv)
        TextView courseWareCollectionNumTv;
        //下载
        @BindView(R.id.resource_course_ware_download_ll)
        LinearLayout courseWareDownloadLl;
        //下载图标
        @BindView(R.id.resource_course_ware_download_iv)
        ImageView courseWareDownloadIv;
        //下载数量
        @BindView(R.id.resource_course_ware_download_num_tv)
        TextView courseWareDownloadNumTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lets the host report a download's outcome back to the row whose button started it.
     */
    public interface OnCourseWareDownloadCallBack{
         void onCourseWareNonExist();

        void onCourseWareSuccess(int pos);

        void onCourseWareFail(int pos);
    }

    /**
     * Row actions handed to the host. Collect and cancel share one button and are told apart by
     * the bean's collection flag at click time.
     */
    public interface OnCourseWareClickListener {
        /**
         * item点击事件
         *
         * @param ite 请求数据
         */
        void onCourseWareItemClick(CloudResourceBean.DataBean.ListBean ite);

        /**
         * 收藏事件
         *
         * @param position 指定item位置
         * @param ite      请求数据
         */
        void onItemCollectionClick(int position, CloudResourceBean.DataBean.ListBean ite);


        /**
         * 取消收藏事件
         *
         * @param position 指定item位置
         * @param ite      请求数据
         */
        void onItemCancelCollectionClick(int position, CloudResourceBean.DataBean.ListBean ite);

        /**
         * 下载事件
         *
         * @param position            指定item位置
         * @param view                被点击的下载控件
         * @param onCourseWareDownloadCallBack 下载按钮回调接口
         */
        void onCourseWareDownload(int position, View view, OnCourseWareDownloadCallBack onCourseWareDownloadCallBack);
    }

    /**
     * 下载完课件后，修改状态与数量
     *
     * @param refreshItemPosition 刷新位置
     * @param gridView            gv
     */
    public void updateCourseWareItemDownloadState(int refreshItemPosition, GridView gridView) {
        // Only a row that is on screen is patched, and rows off screen are left untouched. The
        // child index is the position minus the first visible position; for example, first visible
        // 6 and position 8 give child 2.
        if (mCourseWareList != null && refreshItemPosition <= mCourseWareList.size()) {
            int firstVisiblePosition = gridView.getFirstVisiblePosition();
            int lastVisiblePosition = gridView.getLastVisiblePosition();

            if (refreshItemPosition >= firstVisiblePosition && refreshItemPosition <= lastVisiblePosition) {
                final View view = gridView.getChildAt(refreshItemPosition
                        - firstVisiblePosition);
                ImageView courseWareDownloadIv = (ImageView) view.findViewById(R.id
                        .resource_course_ware_download_iv);
                courseWareDownloadIv.setImageResource(R.drawable.downloaded);

                TextView courseWareDownloadNumTv = (TextView) view.findViewById(R.id
                        .resource_course_ware_download_num_tv);
                // The bean's count is raised along with the text, so a later rebind shows the same
                // number; for example, 4 downloads become 5 in both places.
                int downloadNum = mCourseWareList.get(refreshItemPosition).getDownloadTimes() + 1;
                mCourseWareList.get(refreshItemPosition).setDownloadTimes(downloadNum);
                courseWareDownloadNumTv.setText(String.valueOf(downloadNum));
            }
        }
    }

    /**
     * 刷新收藏图标、收藏数量、收藏状态
     */
    public void updateCourseWareIsCollect(int position, int data, GridView gridView) {
        // Uses the same on-screen check and child-index arithmetic as the download update above.
        if (mCourseWareList != null && position <= mCourseWareList.size()) {
            int firstVisiblePosition = gridView.getFirstVisiblePosition();
            int lastVisiblePosition = gridView.getLastVisiblePosition();

            if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
                final View view = gridView.getChildAt(position - firstVisiblePosition);
                ImageView courseWareCollectStateIv = (ImageView) view.findViewById(R.id
                        .resource_course_ware_collection_iv);
                TextView courseWareCollectNumTv = (TextView) view.findViewById(R.id
                        .resource_course_ware_collection_number_tv);
                int collectionNum = mCourseWareList.get(position).getCollectionTimes();
                // data 1 means collected: the count goes up and the collected icon shows. Any
                // other value lowers the count and shows the plain icon, so a count of 3 becomes 4
                // or 2.
                if (1 == data) {
                    collectionNum += 1;
                } else {
                    collectionNum -= 1;
                }
                courseWareCollectNumTv.setText(String.valueOf(collectionNum));
                mCourseWareList.get(position).setCollectionTimes(collectionNum);
                // Storing both count and flag on the bean keeps a later rebind matching the
                // patched view, and it decides which action the next collection click sends.
                mCourseWareList.get(position).setCollection(data);
                if (data == 1) {
                    courseWareCollectStateIv.setImageResource(R.drawable.already_collected);
                } else {
                    courseWareCollectStateIv.setImageResource(R.drawable.collection);
                }
            }
        }
    }
}
