/*
 * Shows a full-screen popup with the options and the analysis of one question, taken from a list
 * of self-detection beans. The constructor takes the bean at position and feeds its options to an
 * AnswerAdapter in a ListView. It then forces the list's height to fit every row and renders the
 * analysis HTML into a TextView. The OK control closes the window.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.AnswerAdapter;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.GetSelfDetectionInfoBean;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;
import com.example.administrator.studentsclient.utils.URLImageParser;

import java.util.List;

public class ShowPopAnswerAndAnalyzeWindow extends ShowPopUpWindow {
    private Activity context;
    private MyApplication application;
    @BindView(R.id.answer_tv)
    ListView answerTv;
    @BindView(R.id.question_analysis_tv)
    TextView questionAnalysisTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    private AnswerAdapter mAdapter;

    public ShowPopAnswerAndAnalyzeWindow(Activity context, int orientation, List<GetSelfDetectionInfoBean.DataBean> dataBeanList, int position) {
        super.setContext(context);
        this.context = context;
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_answer_analyze_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        //初始化数据：选项与解析
        mAdapter = new AnswerAdapter(context);
        // position must be a valid index into dataBeanList, since get is called with it directly
        // here and again for the analysis.
        mAdapter.setDatas(dataBeanList.get(position).getOptionsInfoWithBLOBs());
        answerTv.setAdapter(mAdapter);
        // Sizing has to follow setAdapter, because the helper reads the adapter back from the list
        // and returns without change if there is none.
        setListViewHeightBasedOnChildren(answerTv);

        URLImageParser imageGetter = new URLImageParser(questionAnalysisTv);
        // Image tags in the analysis HTML are resolved through URLImageParser, which is given the
        // same TextView that shows the text.
        questionAnalysisTv.setText(Html.fromHtml(dataBeanList.get(position).getQuestionAnalysis(), imageGetter, null));
    }

    /**
     * Sets the list's height to the sum of its rows plus the dividers between them, so all rows
     * are laid out at once. For example, 3 rows of 40 px with a 2 px divider give 120 + 2 × 2 =
     * 124 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built fresh, with no recycled view, and measured with unspecified size
            // so it reports the height it wants.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @OnClick({R.id.ok_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_tv:
                canclePopUpWindow();
                break;
        }
    }
}
