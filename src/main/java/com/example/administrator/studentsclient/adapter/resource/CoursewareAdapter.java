/*
 * Feeds a ListView with network courseware, one row per entry of the list given to setList,
 * showing text fields, read state, creation time, a file-type icon and, when isSelectList is true,
 * the download and collect buttons. getView reuses row views through a ViewHolder kept as each
 * view's tag and rebinds every field on every call, so a reused row keeps nothing from its
 * previous item. Row, download and collect clicks pass through the per-target one-second check in
 * isClickable before they reach the OnClassCoursewareListener. The download click hands over an
 * OnDownloadCallBack that later updates that same row, and setIsCollect, removeCollect and
 * updateItem let the host write results back.
 */
package com.example.administrator.studentsclient.adapter.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.resource.CoursewareListBean;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 课件列表 Adapter
 */
public class CoursewareAdapter extends BaseAdapter {

  Context context;
  /**
   * Held by reference as given to setList, so setIsCollect and removeCollect change the caller's
   * list too.
   */
  List<CoursewareListBean.DataBean.ListBean> list;//网络资源列表
  OnClassCoursewareListener classCoursewareListener;
  boolean isSelectList;//是否是精选章节列表资源
  boolean hasIsRead;//是否有资源状态未读
  private SimpleDateFormat simpleDateFormat;
  /**
   * Shared by every row and all three buttons; together with lastClickViewTarget it remembers only
   * the single most recent click target.
   */
  private long                                         lastClickTime            = 0;
  private String                                       lastClickViewTarget      = "";
  /**
   * Minimum gap in milliseconds between two accepted clicks on the same target.
   */
  private static final   int                           MIN_CLICK_DELAY_TIME     = 1000;
  /**
   * @param isSelectList  是否是精选列表
   * @param hasIsRead 是否有是否已读字段
   */
  public CoursewareAdapter(Context context, boolean isSelectList, boolean hasIsRead) {
    this.context = context;
    this.isSelectList = isSelectList;
    this.hasIsRead = hasIsRead;
    // Built once with the device locale and reused for the creation time of every row.
    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
  }

  public void setList(List<CoursewareListBean.DataBean.ListBean> list) {
    this.list = list;
    this.notifyDataSetChanged();
  }


  public void setClassCoursewareListener(CoursewareAdapter.OnClassCoursewareListener classCoursewareListener) {
    this.classCoursewareListener = classCoursewareListener;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // A null list gives zero rows, so the ListView asks for no rows until setList supplies data.
    return list == null ? 0 : list.size();
  }

  @Override
  public Object getItem(int position) {
    return list == null ? null : list.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is just the position, so ids move after removeCollect shifts the rows.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_class_courseware_lv, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // getView is only asked for positions below getCount, so the list is non-null here.
    final CoursewareListBean.DataBean.ListBean data = list.get(position);
    holder.titleTv.setText(data.getResourceName());
    holder.subjectTv.setText(data.getSubjectName());
    holder.authorTv.setText(data.getName());
    holder.questionTypeTv.setText(data.getKnowledgePointName());
    if(hasIsRead){
      holder.readOrNoReadTv.setVisibility(View.VISIBLE);
    }else {
      holder.readOrNoReadTv.setVisibility(View.GONE);
    }
    // A readFlag of 0 shows the unread label; any other value shows read. The text is set even
    // when hasIsRead hides the label.
    if (data.getReadFlag() == 0) {
      holder.readOrNoReadTv.setText(context.getString(R.string.no_read));
      holder.readOrNoReadTv.setBackgroundResource(R.color.t_blue_green);
    } else {
      holder.readOrNoReadTv.setText(R.string.readed);
      holder.readOrNoReadTv.setBackgroundResource(R.color.t_gray_unread);
    }
    // createTime is read as milliseconds for Date; zero or less hides the time with INVISIBLE,
    // which keeps its space so the row layout does not shift.
    if(data.getCreateTime()>0) {
      Date date = new Date(data.getCreateTime());
      holder.updataTv.setVisibility(View.VISIBLE);
      holder.updataTv.setText(simpleDateFormat.format(date));
    }else{
      holder.updataTv.setVisibility(View.INVISIBLE);
    }
    // A reused row may still be disabled by a download click on the item it showed before, so
    // every bind enables the button again.
    holder.downloadBtn.setEnabled(true);
    // The state is looked up from local storage by resourceId on each bind: 1 means downloaded, 0
    // means downloading, any other value means not yet downloaded.
    int dlStateFlag = LocalCoursewareDaoUtils.getResourceDLState(context, data.getResourceId());
    if (1 == dlStateFlag) {
      holder.downloadTv.setText("已下载");
      holder.downloadTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_downloaded_b), null, null, null);
    } else if (0 == dlStateFlag) {
      holder.downloadTv.setText("下载中");
      holder.downloadTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_download_b), null, null, null);
    } else {
      holder.downloadTv.setText("下载");
      holder.downloadTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_download_b), null, null, null);
    }
    // A null type becomes "" because a switch on a null String throws NullPointerException; "" and
    // any unlisted or upper-case extension such as "PDF" get the pdf icon.
    switch (data.getResourceType() == null ? "" : data.getResourceType()) {
      case "ppt":
      case "pptx":
        holder.showImg.setImageResource(R.drawable.courseware_powerpointl);
        break;
      case "doc":
      case "docx":
        holder.showImg.setImageResource(R.drawable.courseware_word);
        break;
      case "xls":
      case "xlsx":
        holder.showImg.setImageResource(R.drawable.courseware_excel);
        break;
      case "pdf":
        holder.showImg.setImageResource(R.drawable.courseware_pdf);
        break;
      case "zip":
        holder.showImg.setImageResource(R.drawable.courseware_zip);
        break;
      case "jpg":
      case "jpeg":
      case "png":
      case "gif":
        holder.showImg.setImageResource(R.drawable.courseware_png);
        break;
      default:
        holder.showImg.setImageResource(R.drawable.courseware_pdf);
        break;
    }
    //在“精选章节”界面，课件需要显示 下载按钮和收藏按钮 ；“我的课件界面” 不显示这两个选项
    if (!isSelectList) {
      holder.collectBtn.setVisibility(View.INVISIBLE);
      holder.downloadBtn.setVisibility(View.INVISIBLE);
    } else {
      //显示下载按钮和收藏按钮
      holder.collectBtn.setVisibility(View.VISIBLE);
      holder.downloadBtn.setVisibility(View.VISIBLE);
    }

    // Only 1 counts as collected; any other value shows the collect option.
    if (data.getCollection() == 1) {
      holder.collectImg.setImageResource(R.drawable.icon_collected);
      holder.collectTv.setText(R.string.collected);
    } else {
      holder.collectImg.setImageResource(R.drawable.icon_collect);
      holder.collectTv.setText(R.string.Collection);
    }
    // Effectively final copy so the listeners and the download callback can reach this row's
    // views. Listeners are replaced on each bind, so a recycled row reports its current position.
    // The tag records the item the row shows, so the download callbacks leave a rebound row alone.
    holder.downloadBtn.setTag(data);
    final ViewHolder finalHolder = holder;
    //下载课件
    holder.downloadBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The key includes the position, so a click such as "downloadBtn3" is checked apart from
        // clicks on other rows or buttons.
        if (CoursewareAdapter.this.isClickable("downloadBtn" + position)) {
          // The button stays disabled until onSuccess or onFail enables it again; onNonExist
          // leaves it disabled.
          finalHolder.downloadBtn.setEnabled(false);
          classCoursewareListener.onDownload(position, new OnDownloadCallBack() {
            @Override
            public void onNonExist() {
              // Checks by identity against the tag set at bind time; if the row has been rebound
              // to another item, the callback leaves it alone.
              if (finalHolder.downloadBtn.getTag() != data) {
                return;
              }
              finalHolder.downloadTv.setText("下载中");
              finalHolder.downloadTv.setEnabled(false);
            }

            @Override
            public void onSuccess(int pos) {
              if (finalHolder.downloadBtn.getTag() != data) {
                return;
              }
              // Success only enables the button; the downloaded label comes from updateItem or
              // from the next bind reading the stored state.
              finalHolder.downloadBtn.setEnabled(true);
            }

            @Override
            public void onFail(int pos) {
              if (finalHolder.downloadBtn.getTag() != data) {
                return;
              }
              // Failure restores the not-downloaded label and icon so the item can be downloaded
              // again.
              finalHolder.downloadBtn.setEnabled(true);
              finalHolder.downloadTv.setText("下载");
              finalHolder.downloadTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_download_b), null, null, null);
            }
          });
        }
      }
    });

    //收藏课件
    holder.collectBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (CoursewareAdapter.this.isClickable("collectBtn" + position)) {
          // The current state is passed so the listener can decide which way to toggle; the flag
          // in the list only changes when the host calls setIsCollect.
          classCoursewareListener.onCollect(position, data.getCollection());
          CoursewareAdapter.this.notifyDataSetChanged();
        }
      }
    });

    //整个item点击事件
    holder.itemsView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (CoursewareAdapter.this.isClickable("itemsView" + position)) {
          classCoursewareListener.onItemClick(position);
        }
      }
    });
    return convertView;
  }
  /**课件下载成功，更新下载状态*/
  public void updateItem(int refreshItemPostion, View view) {
    // view must be a row returned by getView, because the holder is read from its tag; only the
    // label changes, not the list data.
    if (refreshItemPostion <= list.size()) {
      ViewHolder holder = (ViewHolder) view.getTag();
      holder.downloadTv.setText("已下载");
      holder.downloadTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_downloaded_b), null, null, null);
    }
  }

  public void setIsCollect(int pos,int data){
    // pos must be a valid index into the shared list; the bean is changed in place and every row
    // is redrawn.
    list.get(pos).setCollection(data);
    notifyDataSetChanged();
  }
    public void removeCollect(int pos){
      // Later items move up one place: removing position 2 of 5 leaves 4 rows, and the item that
      // was at 3 is now at 2.
      list.remove(pos);
      notifyDataSetChanged();
    }
  /**
   * Caches the view lookups of one row so a reused row skips findViewById on each bind.
   */
  class ViewHolder {
    private ImageView   showImg;//封面缩略图
    private ImageView   cornerImg;//封面缩略图角标
    private TextView    titleTv;
    private TextView    subjectTv;
    private TextView    authorTv;
    private TextView    questionTypeTv;
    private LinearLayout   downloadBtn;
    private LinearLayout   collectBtn;
    private TextView    downloadTv;
    private ImageView   collectImg;
    private TextView    collectTv;
    private LinearLayout   itemsView;
    private TextView    updataTv;
    private TextView readOrNoReadTv;
    ViewHolder(View view) {
      showImg = (ImageView) view.findViewById(R.id.class_courseware_show_img);
      cornerImg = (ImageView) view.findViewById(R.id.class_courseware_corner_img);
      titleTv = (TextView) view.findViewById(R.id.class_courseware_title_tv);
      subjectTv = (TextView) view.findViewById(R.id.class_courseware_subject_tv);
      authorTv = (TextView) view.findViewById(R.id.class_courseware_author_tv);
      questionTypeTv = (TextView) view.findViewById(R.id.class_courseware_question_type_tv);
      downloadBtn = (LinearLayout) view.findViewById(R.id.class_courseware_download_btn_layout);
      collectBtn = (LinearLayout) view.findViewById(R.id.class_courseware_collect_btn_layout);
      collectImg = (ImageView) view.findViewById(R.id.class_courseware_collect_img);
      downloadTv = (TextView) view.findViewById(R.id.class_courseware_download_tv);
      collectTv = (TextView) view.findViewById(R.id.class_courseware_collect_tv);
      itemsView = (LinearLayout) view.findViewById(R.id.class_courseware_item_view);
      updataTv = (TextView) view.findViewById(R.id.class_courseware_updatatime_tv);
      readOrNoReadTv = (TextView) view.findViewById(R.id.read_or_no_read_tv);
    }
  }

  /**
   * Must be set before the user can click, since all three click handlers read the field when the
   * click happens.
   */
  public interface OnClassCoursewareListener {
    void onDownload(int position, OnDownloadCallBack onDownloadCallBack);

    void onCollect(int position, int collectState);

    void onItemClick(int position);
  }

  public interface OnDownloadCallBack {
    void onNonExist();//本地文件不存在

    /**
     * The adapter's callback ignores the position argument of onSuccess and onFail and finds its
     * row through the captured holder instead.
     */
    void onSuccess(int position);

    void onFail(int position);
  }
  /**
   * 预防点击过快
   */
  private boolean isClickable(String clickViewTarget) {
    // A new target resets lastClickTime to 0, so its first click passes. A rejected click leaves
    // lastClickTime as it was: clicks on "collectBtn2" at 5000, 5400 and 6100 ms give true, false,
    // true, because 6100 − 5000 ≥ 1000.
    boolean flag = false;
    long curClickTime = System.currentTimeMillis();
    if (!clickViewTarget.equals(lastClickViewTarget)) {
      lastClickTime = 0;
    }
    if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
      lastClickTime = curClickTime;
      flag = true;
    }
    lastClickViewTarget = clickViewTarget;
    return flag;
  }
}
