/*
 * Shows a bottom popup with year, month and day wheels for a start date and an end date, and hands
 * the chosen range to a callback. A constructor stores optional default dates, inflates the
 * layout, binds the wheels and fills them through initNowDate. Each side must be filled year, then
 * month, then day, because a day list is sized from the year and month labels already selected.
 * Wheel listeners keep the selection fields in step and rebuild a day list when its year or month
 * moves. The OK text checks the order of the two dates, zero-pads month and day, and reports the
 * range to whichever callback is non-null; the reset text rebuilds the wheels to the DateUtil
 * start date through the current date.
 */
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.view.common.widget.OnWheelChangedListener;
import com.example.administrator.studentsclient.ui.view.common.widget.OnWheelScrollListener;
import com.example.administrator.studentsclient.ui.view.common.widget.WheelView;
import com.example.administrator.studentsclient.ui.view.common.widget.adapters.AbstractWheelTextAdapter;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One instance owns one popup. Each wheel pairs with an ArrayList of suffixed labels and an
 * adapter that reads that same list. After initialization the selection fields hold label text
 * with its suffix.
 */
public class ShowSelectorTimePopupWindow {
    /**
     * These views are injected by ButterKnife.bind in initView or initNoHaveDayView and stay null
     * until that call.
     */
    @BindView(R.id.restart_time_tv)
    TextView restart_time_tv;
    @BindView(R.id.end_date_year)
    WheelView endDateYear;
    @BindView(R.id.end_date_month)
    WheelView endDateMonth;
    @BindView(R.id.end_date_day)
    WheelView endDateDay;
    @BindView(R.id.selector_time_cancel)
    TextView selectorTimeCancel;
    @BindView(R.id.selector_time_ok)
    TextView selectorTimeOk;


    @BindView(R.id.start_date_year)
    WheelView startDateYear;
    @BindView(R.id.start_date_month)
    WheelView startDateMonth;
    @BindView(R.id.start_date_day)
    WheelView startDateDay;


    /**
     * Used to inflate the layout, build every adapter, read colors, and check isFinishing before
     * showing.
     */
    Activity context;


    /**
     * Created in initView or initNoHaveDayView; showPopWindow and cancelPopWindow both depend on
     * it being set.
     */
    PopBottomView popupWindow;

    /**
     * No constructor sets both callbacks. OK notifies each one that is non-null; reset notifies
     * only the clear callback.
     */
    private DateChooseInterface dateChooseInterface;

    private DateChooseClearInterface dateChooseClearInterface;


    /**
     * Labels shown by the start wheels, such as "2024年", "3月" and "5日". The adapters hold these
     * same list objects, so clearing a list also empties the adapter's data until the list is
     * refilled.
     */
    private ArrayList<String> arry_start_year = new ArrayList<String>();
    private ArrayList<String> arry_start_month = new ArrayList<String>();
    private ArrayList<String> arry_start_day = new ArrayList<String>();

    private CalendarTextAdapter startYearAdapter;
    private CalendarTextAdapter startMonthAdapter;
    private CalendarTextAdapter startDayAdapter;
    /**
     * Index of the selected label in the matching list, set while that list is built; 0 until
     * then.
     */
    private int nowStartYearId = 0;
    private int nowStartMonthId = 0;
    private int nowStartDayId = 0;

    private ArrayList<String> arry_end_year = new ArrayList<String>();
    private ArrayList<String> arry_end_month = new ArrayList<String>();
    private ArrayList<String> arry_end_day = new ArrayList<String>();

    private CalendarTextAdapter endYearAdapter;
    private CalendarTextAdapter endMonthAdapter;
    private CalendarTextAdapter endDayAdapter;
    private int nowEndYearId = 0;
    private int nowEndMonthId = 0;
    private int nowEndDayId = 0;

    /**
     * Selected year label with its suffix, such as "2024年". The day rebuilds and OK parse it by
     * dropping or replacing the last character.
     */
    private String mStartYearStr;
    private String mStartMonth;
    /**
     * First holds the constructor's default start day as a plain number, which initNowDate parses;
     * initStartDay then replaces it with a label such as "5日".
     */
    private String mStartDay;

    private String mEndYearStr;
    private String mEndMonth;
    /**
     * First holds the constructor's default end day. initEndDay accepts it with or without the 日
     * suffix, and treats null or empty as today's day of month.
     */
    private String mEndDay;


    /**
     * Text sizes for the highlighted label and for every other label; passed to each adapter and
     * applied by setTextViewStyle.
     */
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;

    /**
     * Number of visible items given to every wheel.
     */
    private final int COUNT = 2;
    /**
     * Start date used when no defaults were passed; it is split on "-" into year, month and day.
     */
    private String fromDate;


    /**
     * Constructor defaults as plain numbers. A non-null startYear is the flag that defaults were
     * given; the end-year and end-month branches test startYear, not endYear.
     */
    private String startYear;
    private String startMonth;
    private String endYear;
    private String endMonth;


    /**
     * Takes the clear callback, so dateChooseInterface stays null. The default fields are stored
     * only when startYear is non-null; otherwise the other default arguments are dropped.
     */
    public ShowSelectorTimePopupWindow(Activity context, DateChooseClearInterface dateChooseClearInterface, String startYear, String startMonth, String startDay, String endYear, String renMonth, String endDay) {
        this.context = context;
        this.dateChooseClearInterface = dateChooseClearInterface;
        if (startYear != null) {
            this.startYear = startYear;
            this.startMonth = startMonth;
            this.mStartDay = startDay;
            this.endYear = endYear;
            this.endMonth = renMonth;
            this.mEndDay = endDay;
        }
        // Read only when startYear is null; initNowDate splits it into year, month and day.
        fromDate = DateUtil.get3MonthBefore();
        initView();
    }

    /**
     * Same as the constructor above, but reports through DateChooseInterface, so reset notifies no
     * one.
     */
    public ShowSelectorTimePopupWindow(Activity context, DateChooseInterface dateChooseInterface, String startYear, String startMonth, String startDay, String endYear, String renMonth, String endDay) {
        this.context = context;
        this.dateChooseInterface = dateChooseInterface;
        if (startYear != null) {
            this.startYear = startYear;
            this.startMonth = startMonth;
            this.mStartDay = startDay;
            this.endYear = endYear;
            this.endMonth = renMonth;
            this.mEndDay = endDay;
        }
        fromDate = DateUtil.get3MonthBefore();
        initView();
    }

    /**
     * Same as above, except the start date comes from the given fromDate when startYear is null.
     * That string must split on "-" into at least three numeric parts.
     */
    public ShowSelectorTimePopupWindow(Activity context, DateChooseInterface dateChooseInterface, String startYear, String startMonth, String startDay, String endYear, String renMonth, String endDay, String fromDate) {
        this.context = context;
        this.dateChooseInterface = dateChooseInterface;
        if (startYear != null) {
            this.startYear = startYear;
            this.startMonth = startMonth;
            this.mStartDay = startDay;
            this.endYear = endYear;
            this.endMonth = renMonth;
            this.mEndDay = endDay;
        }
        this.fromDate = fromDate;
        initView();
    }

    //说明没有日的选择
    public ShowSelectorTimePopupWindow(Activity context, DateChooseInterface dateChooseInterface, String startYear, String startMonth, String startDay, String endYear, String endMonth, String endDay, boolean isHaveDay) {
        // The isHaveDay value is never read; choosing this overload is what hides the day wheels.
        this.context = context;
        this.dateChooseInterface = dateChooseInterface;
        if (startYear != null) {
            this.startYear = startYear;
            this.startMonth = startMonth;
            this.mStartDay = startDay;
            this.endYear = endYear;
            this.endMonth = endMonth;
            this.mEndDay = endDay;
        }
        fromDate = DateUtil.get3MonthBefore();
        initNoHaveDayView();
    }

    /**
     * Same setup as initView, plus hiding both day wheels after binding.
     */
    private void initNoHaveDayView() {
        View popView = context.getLayoutInflater().inflate(R.layout.popupwindow_show_select_time, null);
        // Width is 700 dp converted to pixels; height wraps the content.
        popupWindow = new PopBottomView(popView, UiUtil.dip2Px(context, 700), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        //设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Must come before the wheel calls and initNowDate, since the wheel fields are null until
        // bound.
        ButterKnife.bind(this, popView);
        // 隐藏日的选择
        startDateDay.setVisibility(View.GONE);
        endDateDay.setVisibility(View.GONE);
        // The day lists are still built while hidden, so day values still flow into the OK
        // callback.
        initNowDate();
        initListener();

    }

    /**
     * Builds the popup with all six wheels visible, then fills them and attaches listeners.
     */
    private void initView() {
        View popView = context.getLayoutInflater().inflate(R.layout.popupwindow_show_select_time, null);
        popupWindow = new PopBottomView(popView, UiUtil.dip2Px(context, 700), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        //设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        ButterKnife.bind(this, popView);
        initNowDate();
        initListener();

    }

    /**
     * 获取当前的时间
     * 初始化设置当前的时间
     */

    private void initNowDate() {
        if (startYear != null) {//有传入默认时间，设置显示为传入的时间，按需修改
            // Year and month are joined and split again, so beforeTimes[0] is the year and [1] the
            // month. A year at or below 1970 is clamped to 1970; "1965", for example, centers the
            // wheel on 1970.
            String beforeTime = startYear + "-" + startMonth;

            String[] beforeTimes = beforeTime.split("-");
            if (Integer.valueOf(beforeTimes[0]) <= 1970) {
                initStartYear(1970);
            } else {
                initStartYear(Integer.valueOf(beforeTimes[0]));
            }
            initStartMonth(Integer.valueOf(beforeTimes[1]));
            // initStartDay ignores its first argument and sizes the list from mStartYearStr and
            // mStartMonth, set by the two calls above. mStartDay must be a plain number here, such
            // as "5", or Integer.valueOf throws NumberFormatException.
            initStartDay(Integer.valueOf(beforeTimes[0]), Integer.valueOf(mStartDay));
            // The end wheels read endYear, endMonth and mEndDay directly.
            initEndYear();
            initEndMonth();
            initEndDay();
        } else {//未传入时间时，开始时间取fromDate，结束时间取当前时间
            Calendar calendar = Calendar.getInstance();
            // fromDate must have the form year-month-day: "2024-3-5" gives a start of 2024年, 3月
            // and 5日.
            String beforeTime = fromDate;
            if (beforeTime == null) {
                beforeTime = DateUtil.get3MonthBefore();
            }
            String[] beforeTimes = beforeTime.split("-");
            initStartYear(Integer.valueOf(beforeTimes[0]));
            initStartMonth(Integer.valueOf(beforeTimes[1]));
            initStartDay(Integer.valueOf(beforeTimes[0]), Integer.valueOf(beforeTimes[2]));
            initEndYear();
            initEndMonth();
            initEndDay();

        }

    }


    //以传入的年为基准，从前30年起共100年
    private void initStartYear(int mYear) {
        int nowYear = mYear;
        arry_start_year.clear();

        // Builds 100 labels from mYear-30 to mYear+69, so the passed year always lands at index
        // 30. For 2024 the list runs from 1994年 to 2093年, with 2024年 at index 30.
        for (int i = 0; i <= 99; i++) {
            int year = nowYear - 30 + i;
            arry_start_year.add(year + "年");
            if (nowYear == year) {
                nowStartYearId = arry_start_year.size() - 1;
            }
        }

        //设置年滚轮
        startYearAdapter = new CalendarTextAdapter(context, arry_start_year, nowStartYearId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        startDateYear.setVisibleItems(COUNT);
        startDateYear.setViewAdapter(startYearAdapter);
        startDateYear.setCurrentItem(nowStartYearId);
        // Must be set before initStartDay, which parses it.
        mStartYearStr = arry_start_year.get(nowStartYearId);
        // Highlights the selected label among the item views the adapter has created so far.
        setTextViewStyle(mStartYearStr, startYearAdapter);
    }

    /**
     * Fills the end-year wheel with the same 100-year window as initStartYear, centered on endYear
     * or on the current year.
     */
    private void initEndYear() {
        arry_end_year.clear();
        // With defaults, the list centers on endYear; otherwise on the current year. Reset sets
        // startYear to null to take the second path.
        if (startYear != null) {

            // endYear must be a numeric string whenever startYear is non-null, or parseInt throws.
            int nowYear = Integer.parseInt(endYear);
            for (int i = 0; i <= 99; i++) {
                int year = nowYear - 30 + i;
                arry_end_year.add(year + "年");
                if (nowYear == year) {
                    nowEndYearId = arry_end_year.size() - 1;
                }
            }

            //设置年滚轮
            endYearAdapter = new CalendarTextAdapter(context, arry_end_year, nowEndYearId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
            endDateYear.setVisibleItems(COUNT);
            endDateYear.setViewAdapter(endYearAdapter);
            endDateYear.setCurrentItem(nowEndYearId);
            mEndYearStr = arry_end_year.get(nowEndYearId);
            setTextViewStyle(mEndYearStr, endYearAdapter);
        } else {

            Calendar calendar = Calendar.getInstance();
            int nowYear = calendar.get(Calendar.YEAR);

            for (int i = 0; i <= 99; i++) {
                int year = nowYear - 30 + i;
                arry_end_year.add(year + "年");
                if (nowYear == year) {
                    nowEndYearId = arry_end_year.size() - 1;
                }
            }

            //设置年滚轮
            endYearAdapter = new CalendarTextAdapter(context, arry_end_year, nowEndYearId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
            endDateYear.setVisibleItems(COUNT);
            endDateYear.setViewAdapter(endYearAdapter);
            endDateYear.setCurrentItem(nowEndYearId);
            mEndYearStr = arry_end_year.get(nowEndYearId);
            setTextViewStyle(mEndYearStr, endYearAdapter);
        }
    }

    //以传入的月为基准
    private void initStartMonth(int mNowMonth) {
        // Labels run from 1月 to 12月. A month outside 1..12 matches nothing, and nowStartMonthId
        // keeps its previous value (initially 0).
        int nowMonth = mNowMonth;
        arry_start_month.clear();
        for (int i = 1; i <= 12; i++) {
            arry_start_month.add(i + "月");
            if (nowMonth == i) {
                nowStartMonthId = arry_start_month.size() - 1;
            }
        }

        startMonthAdapter = new CalendarTextAdapter(context, arry_start_month, nowStartMonthId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        startDateMonth.setVisibleItems(COUNT);
        startDateMonth.setViewAdapter(startMonthAdapter);
        startDateMonth.setCurrentItem(nowStartMonthId);

        // Must be set before initStartDay reads it.
        mStartMonth = "" + arry_start_month.get(nowStartMonthId);
        setTextViewStyle(mStartMonth, startMonthAdapter);
    }

    //结束的时间，基本和开始的时间
    private void initEndMonth() {

        if (startYear != null) {
            // endMonth must be numeric when defaults were given; 6 selects index 5, "6月".
            int nowMonth = Integer.parseInt(endMonth);
            arry_end_month.clear();
            for (int i = 1; i <= 12; i++) {
                arry_end_month.add(i + "月");
                if (nowMonth == i) {
                    nowEndMonthId = arry_end_month.size() - 1;
                }
            }

            endMonthAdapter = new CalendarTextAdapter(context, arry_end_month, nowEndMonthId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
            endDateMonth.setVisibleItems(COUNT);
            endDateMonth.setViewAdapter(endMonthAdapter);
            endDateMonth.setCurrentItem(nowEndMonthId);

            mEndMonth = "" + arry_end_month.get(nowEndMonthId);
            setTextViewStyle(mEndMonth, endMonthAdapter);

        } else {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from 0, hence the +1: March yields 2, which becomes 3.
            int nowMonth = calendar.get(Calendar.MONTH);
            nowMonth += 1;
            arry_end_month.clear();
            for (int i = 1; i <= 12; i++) {
                arry_end_month.add(i + "月");
                if (nowMonth == i) {
                    nowEndMonthId = arry_end_month.size() - 1;
                }
            }

            endMonthAdapter = new CalendarTextAdapter(context, arry_end_month, nowEndMonthId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
            endDateMonth.setVisibleItems(COUNT);
            endDateMonth.setViewAdapter(endMonthAdapter);
            endDateMonth.setCurrentItem(nowEndMonthId);

            mEndMonth = "" + arry_end_month.get(nowEndMonthId);
            setTextViewStyle(mEndMonth, endMonthAdapter);
        }
    }

    //按照开始时间设定
    private void initStartDay(int mYear, int day) {
        // Rebuilds the day labels by stripping the suffix off the selected year and month labels:
        // "2024年" and "2月" give 29 labels, "1日" to "29日".
        arry_start_day.clear();
        String year = mStartYearStr.substring(0, mStartYearStr.length() - 1);
        String month = mStartMonth.substring(0, mStartMonth.length() - 1);

        int count = getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
        for (int i = 0; i < count; i++) {
            arry_start_day.add((i + 1) + "日");
            // If day is beyond the month, no label matches and nowStartDayId keeps its old value,
            // which the bounds check below handles.
            if (i + 1 == day) {
                nowStartDayId = arry_start_day.size() - 1;
            }
        }
        startDayAdapter = new CalendarTextAdapter(context, arry_start_day, nowStartDayId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        startDateDay.setVisibleItems(COUNT);
        startDateDay.setViewAdapter(startDayAdapter);
        startDateDay.setCurrentItem(nowStartDayId);

        // Falls back to "1日" when the stored index is past the new list, such as index 30 left
        // from a 31-day month and then reused for February.
        if (nowStartDayId >= 0 && arry_start_day.size() > nowStartDayId) {
            mStartDay = arry_start_day.get(nowStartDayId);
        } else {
            mStartDay = arry_start_day.get(0);
        }

        setTextViewStyle(mStartDay, startDayAdapter);
    }


    /**
     * Appends one label per day of a whole year without clearing the list first: 366 labels for a
     * leap year, 365 otherwise. The year only decides February's length. nowStartDayId ends at the
     * position of today's month and day in that run; 3 February gives 31 + 3 - 1 = 33.
     */
    private void setStartDate(int year) {
        boolean isRun = isRunNian(year);
        Calendar calendar = null;
        calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        nowMonth += 1;
        int nowDay = calendar.get(Calendar.DATE);
        for (int month = 1; month <= 12; month++) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    int day31 = 31;
                    for (int j = 1; j <= day31; j++) {
                        arry_start_day.add(j + "日");
                        if (month == nowMonth && j == nowDay) {
                            nowStartDayId = arry_start_day.size() - 1;
                        }
                    }

                    break;
                case 2:
                    if (isRun == true)//闰年
                    {
                        int day29 = 29;
                        for (int j = 1; j <= day29; j++) {
                            arry_start_day.add(j + "日");
                            if (month == nowMonth && j == nowDay) {
                                nowStartDayId = arry_start_day.size() - 1;
                            }

                        }

                    } else// 非闰年
                    {
                        int day28 = 28;
                        for (int j = 1; j <= day28; j++) {
                            arry_start_day.add(j + "日");
                            if (month == nowMonth && j == nowDay) {
                                nowStartDayId = arry_start_day.size() - 1;
                            }

                        }

                    }

                    break;


                default:
                    int day30 = 30;
                    for (int j = 1; j <= day30; j++) {
                        arry_start_day.add(j + "日");
                        if (month == nowMonth && j == nowDay) {
                            nowStartDayId = arry_start_day.size() - 1;
                        }

                    }

                    break;

            }

        }
    }

    //按照结束时间设定不是开始时间设定
    private void initEndDay() {
        // Rebuilds the end day labels from mEndYearStr and mEndMonth, which initEndYear and
        // initEndMonth must already have set.
        arry_end_day.clear();
        String year = mEndYearStr.substring(0, mEndYearStr.length() - 1);
        String month = mEndMonth.substring(0, mEndMonth.length() - 1);
        int count = getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
        int nowDay;
        // Null or empty mEndDay, as on a first open without defaults or after reset, means today's
        // day of month. Otherwise the 日 suffix is stripped, so "5" and "5日" both give 5.
        if (TextUtils.isEmpty(mEndDay)) {
            Calendar calendar = Calendar.getInstance();
            nowDay = calendar.get(Calendar.DATE);
        } else {
            String day = mEndDay.replace("日", "");
            nowDay = Integer.valueOf(day);
        }

        for (int i = 0; i < count; i++) {
            arry_end_day.add((i + 1) + "日");
            if (i + 1 == nowDay) {
                nowEndDayId = arry_end_day.size() - 1;
            }
        }

        endDayAdapter = new CalendarTextAdapter(context, arry_end_day, nowEndDayId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        endDateDay.setVisibleItems(COUNT);
        endDateDay.setViewAdapter(endDayAdapter);
        endDateDay.setCurrentItem(nowEndDayId);
        // Falls back to "1日" when nowEndDayId is not below the size of the new day list.
        if (nowStartDayId >= 0 && nowEndDayId < arry_end_day.size()) {
            mEndDay = arry_end_day.get(nowEndDayId);

        } else {
            mEndDay = arry_end_day.get(0);
        }
        setTextViewStyle(mEndDay, endDayAdapter);
    }

    /**
     * Same whole-year run as setStartDate, filling the end list and setting nowEndDayId.
     */
    private void setEndDate(int year) {
        boolean isRun = isRunNian(year);
        Calendar calendar = null;
        calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        nowMonth += 1;
        int nowDay = calendar.get(Calendar.DATE);
        for (int month = 1; month <= 12; month++) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    int day31 = 31;
                    for (int j = 1; j <= day31; j++) {
                        arry_end_day.add(j + "日");
                        if (month == nowMonth && j == nowDay) {
                            nowEndDayId = arry_end_day.size() - 1;
                        }
                    }

                    break;
                case 2:
                    if (isRun == true)//闰年
                    {
                        int day29 = 29;
                        for (int j = 1; j <= day29; j++) {
                            arry_end_day.add(j + "日");
                            if (month == nowMonth && j == nowDay) {
                                nowEndDayId = arry_end_day.size() - 1;
                            }
                        }

                    } else// 非闰年
                    {
                        int day28 = 28;
                        for (int j = 1; j <= day28; j++) {
                            arry_end_day.add(j + "日");
                            if (month == nowMonth && j == nowDay) {
                                nowEndDayId = arry_end_day.size() - 1;
                            }
                        }

                    }

                    break;
                default:
                    int day30 = 30;
                    for (int j = 1; j <= day30; j++) {
                        arry_end_day.add(j + "日");
                        if (month == nowMonth && j == nowDay) {
                            nowEndDayId = arry_end_day.size() - 1;
                        }
                    }
                    break;

            }

        }
    }


    /**
     * Gregorian leap-year rule: 2024 and 2000 are leap years, 1900 is not.
     */
    private boolean isRunNian(int year) {
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * For each wheel, registers a changing listener that updates the matching selection field and
     * a scrolling listener that reapplies the highlight. Runs after the first fill, so the
     * handlers find the adapters and selection fields already set.
     */
    private void initListener() {

        /**
         * 当前的时间选择其滑动改变的监听
         */
        //开始时间的监听
        startDateYear.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the label at the wheel's current item through the adapter; oldValue and
                // newValue are not used.
                String currentText = (String) startYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, startYearAdapter);
                mStartYearStr = arry_start_year.get(wheel.getCurrentItem());

                //动态改变日期
                arry_start_day.clear();
                // The day count follows the new year and the month still selected: 2023年 with 2月
                // gives 28 labels. The day wheel then goes back to its first item.
                String year = mStartYearStr.substring(0, mStartYearStr.length() - 1);
                String month = mStartMonth.substring(0, mStartMonth.length() - 1);

                int count = getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
                for (int i = 0; i < count; i++) {
                    arry_start_day.add((i + 1) + "日");
                }
                //设置天
                startDayAdapter = new CalendarTextAdapter(context, arry_start_day, nowStartDayId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
                startDateDay.setVisibleItems(COUNT);
                startDateDay.setViewAdapter(startDayAdapter);

                // Starts the day wheel at "1日" so the selected index cannot exceed the rebuilt
                // list.
                startDateDay.setCurrentItem(0);
            }
        });

        startDateYear.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            // Applies the highlight again once scrolling stops, against the item views the adapter
            // holds at that moment.
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) startYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, startYearAdapter);
            }
        });
        //结束时间的监听
        endDateYear.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) endYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endYearAdapter);
                // Same rebuild as the start year handler, applied to the end lists and end day
                // wheel.
                mEndYearStr = arry_end_year.get(wheel.getCurrentItem());

                //动态改变日期
                arry_end_day.clear();
                String year = mEndYearStr.substring(0, mEndYearStr.length() - 1);
                String month = mEndMonth.substring(0, mEndMonth.length() - 1);
                int count = getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
                for (int i = 0; i < count; i++) {
                    arry_end_day.add((i + 1) + "日");
                }
                //设置天
                endDayAdapter = new CalendarTextAdapter(context, arry_end_day, nowEndDayId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
                endDateDay.setVisibleItems(COUNT);
                endDateDay.setViewAdapter(endDayAdapter);
                endDateDay.setCurrentItem(0);


            }
        });

        endDateYear.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) endYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endYearAdapter);
            }
        });


        //开始月的监听
        startDateMonth.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) startMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, startMonthAdapter);
                // The month label is stored before the day rebuild below parses it.
                mStartMonth = "" + arry_start_month.get(wheel.getCurrentItem());
                //动态改变日期
                arry_start_day.clear();
                String year = mStartYearStr.substring(0, mStartYearStr.length() - 1);
                // The new month with the year still selected decides the count: 2024年 and 4月 give
                // 30 labels.
                String month = mStartMonth.substring(0, mStartMonth.length() - 1);
                int count = getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
                for (int i = 0; i < count; i++) {
                    arry_start_day.add((i + 1) + "日");
                }
                //设置天
                startDayAdapter = new CalendarTextAdapter(context, arry_start_day, nowStartDayId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
                startDateDay.setVisibleItems(COUNT);
                startDateDay.setViewAdapter(startDayAdapter);

                startDateDay.setCurrentItem(0);
            }
        });

        startDateMonth.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) startMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, startMonthAdapter);
            }
        });
        //结束月的监听
        endDateMonth.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) endMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endMonthAdapter);
                // Stored before the end day rebuild parses it.
                mEndMonth = "" + arry_end_month.get(wheel.getCurrentItem());
                //动态改变日期
                arry_end_day.clear();
                String year = mEndYearStr.substring(0, mEndYearStr.length() - 1);
                String month = mEndMonth.substring(0, mEndMonth.length() - 1);
                int count = getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
                for (int i = 0; i < count; i++) {
                    arry_end_day.add((i + 1) + "日");
                }
                //设置天
                endDayAdapter = new CalendarTextAdapter(context, arry_end_day, nowEndDayId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
                endDateDay.setVisibleItems(COUNT);
                endDateDay.setViewAdapter(endDayAdapter);
                endDateDay.setCurrentItem(0);
            }
        });

        endDateMonth.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) endMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endMonthAdapter);
            }
        });

        //开始日的监听
        startDateDay.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) startDayAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, startDayAdapter);
                // A day change only updates the selected label; no other list depends on it.
                mStartDay = "" + arry_start_day.get(wheel.getCurrentItem());
            }
        });

        startDateDay.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) startDayAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, startDayAdapter);
            }
        });
        //结束日的监听
        endDateDay.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) endDayAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endDayAdapter);
                // Keeps mEndDay as a label such as "15日"; OK strips the suffix later.
                mEndDay = "" + arry_end_day.get(wheel.getCurrentItem());
            }
        });

        endDateDay.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) endDayAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endDayAdapter);
            }
        });

    }


    /**
     * Matches by exact text, so the argument must include the suffix, such as "3月". Matching views
     * get MAX_TEXT_SIZE and navigation_bar_color; all others get MIN_TEXT_SIZE and gray_darker.
     */
    public void setTextViewStyle(String curriteItemText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(MAX_TEXT_SIZE);
                textvew.setTextColor(context.getResources().getColor(R.color.navigation_bar_color));
            } else {
                textvew.setTextSize(MIN_TEXT_SIZE);
                textvew.setTextColor(context.getResources().getColor(R.color.gray_darker));
            }
        }

    }


    /**
     * Does nothing when the activity is finishing.
     */
    public void showPopWindow() {
        if (!context.isFinishing()) {
            popupWindow.showFromCenter();

        }
    }

    /**
     * Closes the popup without reporting anything; OK calls it after notifying the callbacks.
     */
    public void cancelPopWindow() {
        popupWindow.dismiss();
    }


    /**
     * Handles reset, cancel and OK. Only OK reads the selection fields, and only when the date
     * order passes does it notify and close.
     */
    @OnClick({R.id.restart_time_tv, R.id.selector_time_cancel, R.id.selector_time_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.restart_time_tv:
                Calendar calendar = null;
                calendar = Calendar.getInstance();

                int nowYear = calendar.get(Calendar.YEAR);
                int nowMonth = calendar.get(Calendar.MONTH);
                nowMonth += 1;

                String beforeTime = DateUtil.get3MonthBefore();
                String[] beforeTimes = beforeTime.split("-");
                // Setting startYear to null sends initEndYear and initEndMonth to the current
                // date, and setting mEndDay to null makes initEndDay use today's day. The range
                // becomes the DateUtil start date through today.
                startYear = null;
                mEndDay = null;
                initStartYear(Integer.valueOf(beforeTimes[0]));
                initStartMonth(Integer.valueOf(beforeTimes[1]));
                // beforeTimes must hold year, month and day. The refill order matches initNowDate,
                // since each day list reads the year and month set just before it.
                initStartDay(Integer.valueOf(beforeTimes[0]), Integer.valueOf(beforeTimes[2]));
                initEndYear();
                initEndMonth();
                initEndDay();
                // Only the clear callback hears about a reset.
                if (dateChooseClearInterface != null){
                    dateChooseClearInterface.clearDateTime();
                }
                break;
            case R.id.selector_time_cancel:
                cancelPopWindow();
                break;
            case R.id.selector_time_ok:

                // Builds strings such as "2024-3-5": "3月" becomes "3-" and "5日" becomes "5". If
                // DateUtil.compareTimeYM returns false, a toast shows and the popup stays open.
                boolean isFinish = DateUtil.compareTimeYM(mStartYearStr.replace("年", "") + "-" + mStartMonth.replace("月", "-") + mStartDay.replace("日", ""), mEndYearStr.replace("年", "") + "-" + mEndMonth.replace("月", "-") + mEndDay.replace("日", ""));
                if (!isFinish) {
                    ToastUtil.showText(UiUtil.getString(R.string.error_time));
                    return;
                }
                //格式化
                if (mStartMonth.length() == 2) {
                    mStartMonth = "0" + mStartMonth;
                }
                if (mStartDay.length() == 2) {
                    mStartDay = "0" + mStartDay;
                }
                if (mEndMonth.length() == 2) {
                    mEndMonth = "0" + mEndMonth;
                }
                if (mEndDay.length() == 2) {
                    mEndDay = "0" + mEndDay;
                }
                // For 2024年 03月 05日 to 2024年 06月 15日, this passes "2024-03-05 2024-06-15",
                // followed by "2024", "03", "05", "2024", "06" and "15".
                if (dateChooseInterface != null) {
                    dateChooseInterface.getDateTime(strTimeToDateFormat(mStartYearStr, mStartMonth, mEndYearStr, mEndMonth, mStartDay, mEndDay), mStartYearStr.replace("年", ""), mStartMonth.replace("月", ""), mStartDay.replace("日", ""), mEndYearStr.replace("年", ""), mEndMonth.replace("月", ""), mEndDay.replace("日", ""));
                }
                if (dateChooseClearInterface != null) {
                    dateChooseClearInterface.getDateTime(strTimeToDateFormat(mStartYearStr, mStartMonth, mEndYearStr, mEndMonth, mStartDay, mEndDay), mStartYearStr.replace("年", ""), mStartMonth.replace("月", ""), mStartDay.replace("日", ""), mEndYearStr.replace("年", ""), mEndMonth.replace("月", ""), mEndDay.replace("日", ""));
                }
                // Closes the popup only after a valid range has been reported.
                cancelPopWindow();

                break;
        }
    }

    /**
     * The arguments come as start year, start month, end year, end month, start day, end day, but
     * the output is the start date, a space, then the end date. Each 年 and 月 becomes "-" and each
     * 日 is dropped.
     */
    private String strTimeToDateFormat(String mStartYearStr, String mStartMonth, String mEndYearStr, String mEndMonth, String mStartDay, String mEndDay) {
        return mStartYearStr.replace("年", "-") + mStartMonth.replace("月", "-") + mStartDay.replace("日", "") + " " + mEndYearStr.replace("年", "-") + mEndMonth.replace("月", "-") + mEndDay.replace("日", "");
    }

    /**
     * Calendar.MONTH is zero-based, so setting it to the one-based month selects the following
     * month; day 1 of that month minus one day is the last day of the month wanted. For 2024 and
     * 2, 1 March 2024 minus one day is 29 February, giving 29. Month 12 rolls over to January of
     * the next year, then back to 31 December.
     */
    public static int getDaysByYearMonth(int year, int month) {

        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month);
        a.set(Calendar.DATE, 1);
        a.add(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Receives the OK result: the combined range string plus six parts without suffixes, with
     * month and day zero-padded.
     */
    public interface DateChooseInterface {
        void getDateTime(String date, String startYear, String startMonth, String startDay, String endYear, String endMonth, String endDay);

    }

    /**
     * Same result as DateChooseInterface, plus clearDateTime, which is called when the reset text
     * is tapped.
     */
    public interface DateChooseClearInterface {
        void getDateTime(String date, String startYear, String startMonth, String startDay, String endYear, String endMonth, String endDay);
        void clearDateTime();

    }


    /**
     * 适配器
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        /**
         * The same list object the popup fills; the constructor stores the reference as given.
         */
        ArrayList<String> list;

        /**
         * Passes the item layout, its text view id, the starting item and the two text sizes to
         * AbstractWheelTextAdapter.
         */
        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_time_layout, R.id.tempValue, currentItem, maxsize, minsize);
            this.list = list;
        }

        /**
         * Returns the parent's item view unchanged.
         */
        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        /**
         * Follows the live list size, so it drops to 0 while a day list is cleared and rises again
         * as the list is refilled.
         */
        @Override
        public int getItemsCount() {
            return list.size();
        }

        /**
         * Returns the label, such as "3月", which setTextViewStyle compares against the item views'
         * text.
         */
        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index) + "";
        }
    }


}
