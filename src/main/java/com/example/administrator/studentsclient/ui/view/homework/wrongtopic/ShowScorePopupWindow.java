/*
 * Shows a full-screen popup that lists difficulty levels in a four-column grid and reports the
 * tapped level's minimum, maximum and label strings through OnSelectScore.
 */
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homework.wrongtopic.PopScoreAdapter;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.GetSeriousLevelBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

import java.util.List;

/**
 * 选择录题难度
 */

public class ShowScorePopupWindow extends ShowPopUpWindow {
    private PopScoreAdapter popScoreAdapter;
    private View view;
    private OnSelectScore onSelectScore;
    private List<GetSeriousLevelBean.DataBean> dataBeanList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Activity context;

    public ShowScorePopupWindow(Activity context, List<GetSeriousLevelBean.DataBean> dataBeanList,OnSelectScore onSelectScore) {
        // The order matters: the context is set before initBasePopWindow builds the layout, and
        // binding needs the view that call produces before initView uses recyclerView.
        super.setContext(context);
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.onSelectScore = onSelectScore;
        this.initBasePopWindow(R.layout.pop_score_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Constants.POP_ALL);
        this.setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        initView();
    }

    private void initView() {
        popScoreAdapter = new PopScoreAdapter(context, new PopScoreAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the tapped position from the same list given to the adapter, so positions
                // line up; the popup is not dismissed here.
                onSelectScore.onSelectScore(dataBeanList.get(position).getSeriousMin(),dataBeanList.get(position).getSeriousMax(),dataBeanList.get(position).getSeriousLevelInfo());
            }
        }, dataBeanList);
        // Four columns, so eight levels fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(popScoreAdapter);
    }

    /**
     * Implemented by the caller to receive the chosen level's values, all as strings.
     */
    public interface OnSelectScore {
        void onSelectScore(String seriousMin, String SeriousMax, String seriousLevelInfo);
    }
}
