/*
 * Shows one sub-question page: its options come from the "item_detail_bean" argument and are
 * listed in a RecyclerView, and a counter is built from "current_page" and "total_page". The
 * adapter reports each answer change through OnAnswerThisQuestion, which tags it with this page's
 * index and passes it to the listener set by setOnIsHaveAnswerCallback. All content is read from
 * the arguments in onCreateView, so the lazy-load and refresh hooks have nothing to do.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.wrongbook;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.SortTopicAnswerAdapter;
import com.example.administrator.studentsclient.bean.parentstudy.ParentResBean;
import com.example.administrator.studentsclient.ui.common.BaseFragment;

import java.util.List;

/**
 * 错题拓展一道题的第current_page个小题：题干和选项（item_detail_bean），作答后回调该小题是否已作答
 */
public class WrongTopicAnswerInfoFragment extends BaseFragment implements SortTopicAnswerAdapter.OnAnswerThisQuestionCallback {
    @BindView(R.id.topic_answer_info_rv)
    RecyclerView topicAnswerInfoRv;
    @BindView(R.id.total_topic_num_tv)
    TextView totalTopicNumTv;
    @BindView(R.id.current_topic_num_tv)
    TextView currentTopicNumTv;
    private Unbinder unbinder;
    /**
     * Zero-based index from "current_page"; it is shown as currentPage + 1 and returned as the
     * position in every answer callback.
     */
    private int currentPage;
    private OnIsHaveAnswerCallback onIsHaveAnswerCallback;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_answer_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments must be set; Bundle.getInt yields 0 for a missing key, so an absent
        // "current_page" shows page 1.
        currentPage = getArguments().getInt("current_page");
        List<ParentResBean.SelectBean> selectBeanList = (List<ParentResBean.SelectBean>) getArguments().getSerializable("item_detail_bean");
        // For example, current_page 2 and total_page 5 display "3" and "/5".
        currentTopicNumTv.setText(String.valueOf(currentPage + 1));
        totalTopicNumTv.setText("/" + getArguments().getInt("total_page"));
        topicAnswerInfoRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        SortTopicAnswerAdapter adapter = new SortTopicAnswerAdapter(getActivity(), selectBeanList, "single", true, true);
        adapter.setOnAnswerThisQuestionCallback(this);
        topicAnswerInfoRv.setAdapter(adapter);
        return view;
    }

    public void setOnIsHaveAnswerCallback(OnIsHaveAnswerCallback onIsHaveAnswerCallback) {
        this.onIsHaveAnswerCallback = onIsHaveAnswerCallback;
    }

    @Override
    public void OnAnswerThisQuestion(boolean isHaveAnswer, String questionOptionsId) {
        // With no listener set, answer events are dropped.
        if (onIsHaveAnswerCallback != null) {
            onIsHaveAnswerCallback.onIsHaveAnswerCallback(currentPage, isHaveAnswer, questionOptionsId);
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void refreshData(Object... args) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, since the fragment can outlive its view.
        unbinder.unbind();
    }

    public interface OnIsHaveAnswerCallback {
        void onIsHaveAnswerCallback(int position, boolean isHaveAnswer, String questionOptionsId);
    }
}
