/*
 * Shows a full-screen popup that lists PopCommonBean conditions in a RecyclerView grid and reports
 * the name and id of the tapped item through OnSelectCondition. Each of the three constructors
 * stores the list, listener and column count, inflates pop_common_layout through
 * initBasePopWindow, sets up the header, then calls one init method that builds a PopCommonAdapter
 * and attaches a GridLayoutManager. The constructors differ only in the header: a title with no
 * "all" entry, a title with an "all" entry wired to OnAllCondition, or no title row at all. Fields
 * must be assigned before the init method runs because the click handlers read them later.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.personal.PopCommonAdapter;
import com.example.administrator.studentsclient.bean.common.PopCommonBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

import java.util.List;

public class ShowPopCommonWindow extends ShowPopUpWindow {
    /**
     * Holds the activity for the adapter and the layout manager; it is also handed to the base
     * class through setContext.
     */
    Activity context;
    private TextView allConditionTv;
    private RecyclerView conditionRv;
    private OnSelectCondition onSelectCondition;
    private OnAllCondition onAllCondition;
    private int numberOfColumns;
    /**
     * Kept by reference: click positions index into this list, so it must stay in step with what
     * the adapter shows.
     */
    private List<PopCommonBean> conditionList;

    /**
     * Title variant: the "all" entry is hidden and onAllCondition stays unset, so only item taps
     * are reported.
     */
    public ShowPopCommonWindow(Activity context, List<PopCommonBean> conditionList, OnSelectCondition onSelectCondition, int numberOfColumns, String popTitle) {
        super.setContext(context);
        this.context = context;
        this.conditionList = conditionList;
        this.onSelectCondition = onSelectCondition;
        this.numberOfColumns = numberOfColumns;
        // initBasePopWindow must run before any findViewById, because it returns the inflated root
        // that every lookup below uses.
        View conditionView = initBasePopWindow(R.layout.pop_common_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        final TextView title = (TextView) conditionView.findViewById(R.id.pop_title);
        title.setText(popTitle);
        TextView allConditionTv = (TextView) conditionView.findViewById(R.id.all_tv);
        allConditionTv.setVisibility(View.GONE);
        conditionRv = (RecyclerView) conditionView.findViewById(R.id.grade_rv);
        initConditionView();
    }

    /**
     * Title-plus-all variant: the only constructor that takes an OnAllCondition and leaves the
     * "all" text view visible.
     */
    public ShowPopCommonWindow(Activity context, List<PopCommonBean> conditionList, OnSelectCondition onSelectCondition, OnAllCondition onAllCondition, int numberOfColumns, String popTitle) {
        super.setContext(context);
        this.context = context;
        this.conditionList = conditionList;
        this.onSelectCondition = onSelectCondition;
        this.onAllCondition = onAllCondition;
        this.numberOfColumns = numberOfColumns;
        View conditionView = initBasePopWindow(R.layout.pop_common_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        final TextView title = (TextView) conditionView.findViewById(R.id.pop_title);
        title.setText(popTitle);
        allConditionTv = (TextView) conditionView.findViewById(R.id.all_tv);
        conditionRv = (RecyclerView) conditionView.findViewById(R.id.grade_rv);
        initConditionAllView();
    }

    /**
     * Title-less variant: the whole title row is hidden, so neither a title nor the "all" entry
     * appears.
     */
    public ShowPopCommonWindow(Activity context, List<PopCommonBean> conditionList, OnSelectCondition onSelectCondition, int numberOfColumns) {
        super.setContext(context);
        this.context = context;
        this.conditionList = conditionList;
        this.onSelectCondition = onSelectCondition;
        this.numberOfColumns = numberOfColumns;
        View conditionView = initBasePopWindow(R.layout.pop_common_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        final RelativeLayout titleLl = (RelativeLayout) conditionView.findViewById(R.id.pop_title_rl);
        titleLl.setVisibility(View.GONE);
        conditionRv = (RecyclerView) conditionView.findViewById(R.id.grade_rv);
        conditionRv.setBackgroundResource(R.drawable.shape_white_fillet_rectangle);
        initOnlyHaveConditionView();
    }

    /**
     * Receives the name and id of the tapped PopCommonBean.
     */
    public interface OnSelectCondition {
        void onSelectCondition(String conditionName, int conditionId);
    }

    /**
     * Receives the fixed pair ("全部", 0) when the "all" entry is tapped, rather than an item from
     * the list.
     */
    public interface OnAllCondition {
        void onAllCondition(String conditionName, int conditionId);
    }

    /**
     * Used by the title variant. The popup is not dismissed here, so closing it after a selection
     * is up to the caller.
     */
    private void initConditionView() {
        PopCommonAdapter popCommonAdapter = new PopCommonAdapter(context, new PopCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onSelectCondition.onSelectCondition(conditionList.get(position).getConditionName(), conditionList.get(position).getConditionId());
            }
        }, conditionList);
        // numberOfColumns is the grid span count, and GridLayoutManager rejects values below 1.
        // For example, with 3 columns and 7 items the grid shows rows of 3, 3 and 1.
        conditionRv.setLayoutManager(new GridLayoutManager(context, numberOfColumns));
        conditionRv.setAdapter(popCommonAdapter);
    }

    private void initConditionAllView() {
        PopCommonAdapter popCommonAdapter = new PopCommonAdapter(context, new PopCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onSelectCondition.onSelectCondition(conditionList.get(position).getConditionName(), conditionList.get(position).getConditionId());
            }
        }, conditionList);
        // The "all" listener is registered only in this variant, because only this constructor
        // keeps allConditionTv and supplies onAllCondition.
        allConditionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends id 0 with the fixed name, whatever the list contains.
                onAllCondition.onAllCondition("全部", 0);
            }
        });
        conditionRv.setLayoutManager(new GridLayoutManager(context, numberOfColumns));
        conditionRv.setAdapter(popCommonAdapter);
    }

    /**
     * Used by the title-less variant; the item wiring is the same as in the other two init
     * methods.
     */
    private void initOnlyHaveConditionView() {
        PopCommonAdapter popCommonAdapter = new PopCommonAdapter(context, new PopCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onSelectCondition.onSelectCondition(conditionList.get(position).getConditionName(), conditionList.get(position).getConditionId());
            }
        }, conditionList);
        conditionRv.setLayoutManager(new GridLayoutManager(context, numberOfColumns));
        conditionRv.setAdapter(popCommonAdapter);
    }
}
