/*
 * Shows a full-screen popup with a five-column grid of DateBean entries and a clear button, and
 * reports choices through OnSelectDate. The constructor inflates pop_date_layout, binds the
 * ButterKnife fields to the inflated view, then initView builds the PopDateAdapter and wires both
 * kinds of click. ButterKnife.bind has to come after initBasePopWindow and before initView,
 * because initView uses the bound views.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.personal.PopDateAdapter;
import com.example.administrator.studentsclient.bean.common.DateBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

import java.util.List;

/**
 * 日期弹出框
 */

public class ShowPopDateWindow extends ShowPopUpWindow {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.clear_TextView)
    TextView clearTextView;
    private View view;
    Activity context;
    private PopDateAdapter popDateAdapter;
    private OnSelectDate onSelectDate;
    private List<DateBean> dateBeanList;

    public ShowPopDateWindow(Activity context, List<DateBean> dateBeanList, OnSelectDate onSelectDate) {
        super.setContext(context);
        this.context = context;
        this.dateBeanList = dateBeanList;
        this.onSelectDate = onSelectDate;
        initBasePopWindow(R.layout.pop_date_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        ButterKnife.bind(this, getView());
        initView();
    }


    /**
     * 日期弹出框
     */
    public interface OnSelectDate {
        /**
         * Called with the tapped entry's name and detail string.
         */
        void onSelectDate(String dateName, String date);
        /**
         * Called from the clear button with the name and detail of the first list entry.
         */
        void clearDate(String dateName, String date);
    }

    private void initView() {
        popDateAdapter = new PopDateAdapter(context, new PopDateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                onSelectDate.onSelectDate(dateBeanList.get(position).getDateName(), dateBeanList.get(position).getDateDetail());
            }
        }, dateBeanList);
        // The span is fixed at 5 columns. For example, 12 entries lay out as rows of 5, 5 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(popDateAdapter);
        clearTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads index 0, so the list needs at least one entry when clear is tapped;
                // otherwise get(0) throws IndexOutOfBoundsException.
                onSelectDate.clearDate(dateBeanList.get(0).getDateName(), dateBeanList.get(0).getDateDetail());
            }
        });
    }
}
