/*
 * Feeds a ListView with one row per homework in a DailyHomeworkBean list. It groups rows under
 * date headers and shows each homework's state, subject, deadline, answer publication and kind.
 * getView reuses rows through a ViewHolder kept in the view tag and sets every widget from one
 * ListBean. The header compares each row's send date with the previous row's through
 * getDateKeyByString, so headers group only when the list is in send-date order. A button on
 * unfinished, uncorrected homework opens one of two answer activities, chosen by homeworkTypeCode.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.AnswerSheetQuestionActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.AnswerSheetActivity;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.DailyHomeworkBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DailyHomeworkAllListViewAdapter extends BaseAdapter {
    /**
     * Replaced wholesale by setDatas. getCount and getView read it directly, so it must not be
     * null.
     */
    private List<DailyHomeworkBean.DataBean.ListBean> datas;
    Context context;
    List<DailyHomeworkBean> dailyHomeworkBeanList;

    public DailyHomeworkAllListViewAdapter(List<DailyHomeworkBean.DataBean.ListBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Swaps in the new list reference and refreshes every visible row.
     */
    public void setDatas(List<DailyHomeworkBean.DataBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; getView reads the bean from datas.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so only new rows inflate and bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.daily_homework_all_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //获取item对应的数据
        final DailyHomeworkBean.DataBean.ListBean item = datas.get(position);

        // The first row always shows its date. Later rows show it only when their send date
        // differs from the previous row's.
        if (position == 0) {
            holder.dailyHomeworkDateTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getSendTime())) {
                // The first ten characters of sendTime form the header, so a non-empty sendTime
                // must be at least ten long or substring throws StringIndexOutOfBoundsException.
                holder.dailyHomeworkDateTv.setText(item.getSendTime().substring(0, 10));
            } else {
                holder.dailyHomeworkDateTv.setText("");
            }
        } else {
            // An unparsable send time counts as today's date.
            if (getDateKeyByString(datas.get(position - 1).getSendTime()) != getDateKeyByString(item.getSendTime())) {
                // The day key differs from the row above, so this row opens a new group. Both keys
                // ignore anything after the date, so two send times on the same day with different
                // clock times still share one header.
                holder.dailyHomeworkDateTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getSendTime())) {
                    holder.dailyHomeworkDateTv.setText(item.getSendTime().substring(0, 10));
                } else {
                    holder.dailyHomeworkDateTv.setText("");
                }
            } else {
                // GONE rather than INVISIBLE, so grouped rows reserve no space for the header.
                holder.dailyHomeworkDateTv.setVisibility(View.GONE);
            }
        }

        //未做
        if (2 == item.getCommitState()) {
            // Only commitState 2 with correctState 1 shows the button. Its listener is replaced on
            // every bind so that it opens the current item.
            if (item.getCorrectState() == 1) {
                holder.dailyHomeworkScore.setVisibility(View.GONE);
                holder.doDailyHomeworkBtn.setVisibility(View.VISIBLE);
                holder.doDailyHomeworkBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // homeworkTypeCode 1 opens AnswerSheetActivity with four extras, and 0
                        // opens AnswerSheetQuestionActivity with just the id. Any other code makes
                        // the click do nothing.
                        if (item.getHomeworkTypeCode() == 1) {
                            Intent intent = new Intent(context, AnswerSheetActivity.class);
                            intent.putExtra("useDis", item.getUseDis());
                            intent.putExtra("home_work_title", item.getHomeworkTitle());
                            intent.putExtra("homework_id", item.getId());
                            intent.putExtra("studentHomeworkId", item.getStudentHomeworkId());
                            context.startActivity(intent);
                        } else if (item.getHomeworkTypeCode() == 0) {
                            Intent intent = new Intent(context, AnswerSheetQuestionActivity.class);
                            intent.putExtra("homework_id", item.getId());
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                holder.dailyHomeworkScore.setVisibility(View.GONE);
                holder.doDailyHomeworkBtn.setVisibility(View.GONE);
            }
        } else if (1 == item.getCommitState() || item.getCommitState() == 0) {
            // Commit states 1 and 0 show the score line. With scoreSettingFlag 0, a corrected
            // homework shows totalScore followed by the score string, e.g. "85" plus that suffix.
            // Any other flag only says whether the homework is corrected.
            holder.dailyHomeworkScore.setVisibility(View.VISIBLE);
            holder.doDailyHomeworkBtn.setVisibility(View.GONE);
            if (item.getScoreSettingFlag() == 0) {
                if (item.getCorrectState() == 1) {
                    holder.dailyHomeworkScore.setText(R.string.Not_modified);
                } else {
                    // A null or empty totalScore leaves the line blank rather than showing the
                    // suffix alone.
                    if (item.getTotalScore() != null && !"".equals(item.getTotalScore())) {
                        holder.dailyHomeworkScore.setText(item.getTotalScore() + UiUtil.getString(R.string.score));
                    } else {
                        holder.dailyHomeworkScore.setText("");
                    }
                }

            } else {
                if (item.getCorrectState() == 1) {
                    holder.dailyHomeworkScore.setText(R.string.Not_modified);
                } else {
                    holder.dailyHomeworkScore.setText(R.string.already_correction);
                }

            }

        }

        //设置内容
        holder.subjectNameTv.setText(item.getSubjectName().substring(0, 1));
        // Ids 19 to 27 each select a subject border. Other ids restore the layout's own
        // background. The subject name above must be non-empty, since its first character is
        // taken.
        switch (item.getSubjectId()) {
            case Constants.SUBJECT_CHINESE_ID:
                holder.subjectNameTv.setBackgroundResource(R.drawable.shape_chinese_border);
                break;
            case Constants.SUBJECT_MATHE_ID:
                holder.subjectNameTv.setBackgroundResource(R.drawable.shape_math_border);
                break;
            case Constants.SUBJECT_ENGLISH_ID:
                holder.subjectNameTv.setBackgroundResource(R.drawable.shape_english_border);
                break;
            case Constants.SUBJECT_PHYSICAL_ID:
                holder.subjectNameTv.setBackgroundResource(R.drawable.shape_physics_border);
                break;
            case Constants.SUBJECT_CHEMICAL_ID:
                holder.subjectNameTv.setBackgroundResource(R.drawable.shape_chemistry_border);
                break;
            case Constants.SUBJECT_BIOLOGICAL_ID:
                holder.subjectNameTv.setBackgroundResource(R.drawable.shape_biology_border);
                break;
            case Constants.SUBJECT_HISTORY_ID:
                holder.subjectNameTv.setBackgroundResource(R.drawable.shape_history_border);
                break;
            case Constants.SUBJECT_GEOGRAPHIC_ID:
                holder.subjectNameTv.setBackgroundResource(R.drawable.shape_geography_border);
                break;
            case Constants.SUBJECT_POLITICAL_ID:
                holder.subjectNameTv.setBackgroundResource(R.drawable.shape_politics_border);
                break;
            default:
                // Restores the background read at holder creation, so a recycled row drops a
                // border set for an earlier subject.
                holder.subjectNameTv.setBackgroundDrawable(holder.subjectNameDefaultBg);
                break;
        }
        holder.dailyHomeworkTitle.setText(item.getHomeworkTitle());
        if (TextUtils.isEmpty(item.getEndTime())) {
            holder.dailyHomeworkDeadline.setText(R.string.noting);
        } else {
            holder.dailyHomeworkDeadline.setText(item.getEndTime());
        }
        // With no publication time, answerPublishState "3" gets its own message and any other
        // state gets the noting text. With a time, states "0" and "1" show it, and every other
        // state shows the waiting-for-manual-publication text instead.
        if (TextUtils.isEmpty(item.getAnswerPublicTime())) {
            if ("3".equals(item.getAnswerPublishState())) {
                holder.dailyHomeworkSendDate.setText(UiUtil.getString(R.string.submitted_published_answer));
            } else {
                holder.dailyHomeworkSendDate.setText(R.string.noting);
            }

        } else {
            String publicTime;
            if ("0".equals(item.getAnswerPublishState())) {
                publicTime = item.getAnswerPublicTime();
            } else if ("1".equals(item.getAnswerPublishState())) {
                publicTime = item.getAnswerPublicTime();
            } else {
                publicTime = UiUtil.getString(R.string.wait_teacher_manual_published);
            }
            holder.dailyHomeworkSendDate.setText(publicTime);
        }
        if (item.getHomeworkTypeCode() == 0 || item.getHomeworkTypeCode() == 1) {
            // Drops the last two characters of homeworkType for codes 0 and 1, so a six-character
            // value shows its first four. A value shorter than two characters throws.
            holder.dailyHomeworkType.setText(item.getHomeworkType().substring(0, item.getHomeworkType().length() - 2));
        } else {
            holder.dailyHomeworkType.setText(R.string.noting);

        }
        if (item.getPublishStatus() == 1) {
            holder.imgSeal.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the seal's space, so the row layout does not shift.
            holder.imgSeal.setVisibility(View.INVISIBLE);
        }
        // A useDis other than these two constants leaves the text as the recycled row had it.
        if (item.getUseDis() == Constants.USEDIS_HOMEWORK) {
            holder.homeworkTypeTv.setText(UiUtil.getString(R.string.home_work_page));
        } else if (item.getUseDis() == Constants.USEDIS_CLASS_TEST) {
            holder.homeworkTypeTv.setText(UiUtil.getString(R.string.classroom_testing));
        }
        return convertView;

    }


    /**
     * Parses a yyyy-MM-dd prefix and returns its day of month. On a parse failure the Calendar
     * keeps its initial time, so the current day is returned.
     */
    public int getDayByString(String s) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        Date date;
        try {
            date = sf.parse(s);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Turns a date into one comparable int, year*10000 + month*100 + day. Calendar months start at
     * 0, hence the +1, so day 7 of the third month of year Y gives Y*10000 + 307. Only the
     * yyyy-MM-dd prefix is parsed, so a time after it is ignored.
     */
    private int getDateKeyByString(String s) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sf.parse(s));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Plain holder stored in the row's tag, since a BaseAdapter has no holder type of its own.
     */
    static class ViewHolder {
        @BindView(R.id.daily_homework_date_tv)
        TextView dailyHomeworkDateTv;
        @BindView(R.id.daily_homework_deadline)
        TextView dailyHomeworkDeadline;
        @BindView(R.id.daily_homework_send_date)
        TextView dailyHomeworkSendDate;
        @BindView(R.id.daily_homework_title)
        TextView dailyHomeworkTitle;
        @BindView(R.id.daily_homework_type)
        TextView dailyHomeworkType;
        @BindView(R.id.homework_type_tv)
        TextView homeworkTypeTv;
        @BindView(R.id.do_daily_homework_btn)
        Button doDailyHomeworkBtn;
        @BindView(R.id.daily_homework_score)
        TextView dailyHomeworkScore;
        @BindView(R.id.subject_name_tv)
        TextView subjectNameTv;
        @BindView(R.id.img_seal)
        ImageView imgSeal;
        Drawable subjectNameDefaultBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Read right after binding, while the view still has its layout background, so the
            // default switch branch can restore it later.
            subjectNameDefaultBg = subjectNameTv.getBackground();
        }

    }
}
