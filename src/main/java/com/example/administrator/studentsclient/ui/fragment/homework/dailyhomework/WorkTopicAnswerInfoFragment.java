/*
 * Shows one sub-question of a daily homework item. It takes its zero-based position, the page
 * count and the option list from the arguments, and shows the options through a
 * HomeworkSortTopicAnswerAdapter in "multiple" mode. Answers the adapter reports are forwarded to
 * the registered OnIsHaveAnswerCallback with this page's position attached. Arguments must be
 * present before onCreateView runs, and the callback may be set at any time before the user
 * answers.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework;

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
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.HomeworkSortTopicAnswerAdapter;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.AnsItemBean;
import com.example.administrator.studentsclient.ui.common.BaseFragment;

import java.util.List;

/**
 * 日常作业一道小题的作答页（TopicAnswerFragment 的小题分页）：
 * 参数 current_page、total_page 和本小题的选项 item_detail_bean。
 */
public class WorkTopicAnswerInfoFragment extends BaseFragment implements HomeworkSortTopicAnswerAdapter.OnAnswerThisQuestionCallback {
    @BindView(R.id.topic_answer_info_rv)
    RecyclerView topicAnswerInfoRv;
    @BindView(R.id.total_topic_num_tv)
    TextView totalTopicNumTv;
    @BindView(R.id.current_topic_num_tv)
    TextView currentTopicNumTv;

    private Unbinder unbinder;
    /**
     * Zero-based index from "current_page". It is both shown, plus one, and reported as the
     * position in callbacks.
     */
    private int currentPage;
    private OnIsHaveAnswerCallback onIsHaveAnswerCallback;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_topic_answer_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        currentPage = getArguments().getInt("current_page");
        // The unchecked cast relies on the caller having stored a List of AnsItemBean.SelectBean
        // under "item_detail_bean".
        List<AnsItemBean.SelectBean> selectBeans = (List<AnsItemBean.SelectBean>) getArguments().getSerializable("item_detail_bean");
        // One-based display: current_page 2 shows "3".
        currentTopicNumTv.setText(String.valueOf(currentPage + 1));
        // The total is shown as a bare number, so total_page 4 reads "4".
        totalTopicNumTv.setText(String.valueOf(getArguments().getInt("total_page")));
        topicAnswerInfoRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Unlike the other answer-info fragment, this adapter gets only the list and the mode
        // string "multiple".
        HomeworkSortTopicAnswerAdapter adapter = new HomeworkSortTopicAnswerAdapter(getActivity(), selectBeans, "multiple");
        adapter.setOnAnswerThisQuestionCallback(this);
        topicAnswerInfoRv.setAdapter(adapter);
        return view;
    }

    public void setOnIsHaveAnswerCallback(OnIsHaveAnswerCallback callback) {
        this.onIsHaveAnswerCallback = callback;
    }

    @Override
    public void OnAnswerThisQuestion(boolean isHaveAnswer, String questionOptionsId) {
        // Without a registered callback, the answer is silently ignored.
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
        // The binder is cleared before super.onDestroyView runs. unbind throws if called a second
        // time.
        unbinder.unbind();
        super.onDestroyView();
    }

    public interface OnIsHaveAnswerCallback {
        void onIsHaveAnswerCallback(int position, boolean isHaveAnswer, String questionOptionsId);
    }
}
