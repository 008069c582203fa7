/*
 * Lets the user pick one resource type from a five-column grid in a full-screen popup and reports
 * the pick to the caller. The constructor stores the list and the callback, inflates the layout
 * shared with a grade picker, retitles it, hides its "all grades" entry and then fills the grid.
 * Each item tap maps the tapped position back into the same list to read that type's id and name.
 * Selecting an item does not close the window.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.personal.PopResourceTypeAdapter;
import com.example.administrator.studentsclient.bean.resource.ResourceTypeBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

import java.util.List;

/**
 * @desc 选择资源种类
 */

public class ShowPopResourceTypeWindow extends ShowPopUpWindow {

    Activity context;

    /**
     * Held by reference, not copied; adapter positions index into this same list, so it should not
     * change while the popup is showing.
     */
    private List<ResourceTypeBean.DataBean> resourceTypeList;
    private RecyclerView gradeRv;
    /**
     * Called on every item tap without a null check, so the caller must pass a listener.
     */
    private OnSelectResourceType onSelectResourceType;

    public interface OnSelectResourceType{
        void onSelectResourceType(String resourceTypeId, String resourceTypeName);
    }

    public ShowPopResourceTypeWindow(Activity context, List<ResourceTypeBean.DataBean> resourceTypeList,
                                     OnSelectResourceType onSelectResourceType) {
        super.setContext(context);

        this.context = context;

        this.resourceTypeList = resourceTypeList;
        this.onSelectResourceType = onSelectResourceType;

        // The layout is the grade picker's, which is why the grade view ids below are reused for
        // resource types.
        View gradleView = initBasePopWindow(R.layout.pop_grade_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));

        TextView popTitleTv = (TextView) gradleView.findViewById(R.id.pop_title);
        popTitleTv.setText("选择资源种类");

        TextView allGradeTv = (TextView) gradleView.findViewById(R.id.all_grade_tv);
        // Hidden because this picker has no catch-all entry.
        allGradeTv.setVisibility(View.GONE);
        gradeRv = (RecyclerView) gradleView.findViewById(R.id.grade_rv);

        // Has to run after gradeRv is found, since it sets the layout manager and adapter on it.
        initResourceTypeView();
    }

    //资源种类
    private void initResourceTypeView() {
        PopResourceTypeAdapter popResourceTypeAdapter = new PopResourceTypeAdapter(context, new PopResourceTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from the adapter, so the id and name always belong to the same
                // list entry.
                onSelectResourceType.onSelectResourceType(resourceTypeList.get(position).getResourceTypeId(),resourceTypeList.get(position).getResourceTypeName());
            }
        },resourceTypeList);
        // Five columns: for example, 7 types fill a first row of 5 and a second row of 2.
        gradeRv.setLayoutManager(new GridLayoutManager(context, 5));
        gradeRv.setAdapter(popResourceTypeAdapter);
    }
}
