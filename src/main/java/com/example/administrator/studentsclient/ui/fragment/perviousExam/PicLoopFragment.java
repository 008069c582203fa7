/*
 * Pages through a list of exam images in a ViewPager, with previous and next buttons. newInstance
 * stores the list in the fragment arguments. onCreateView only looks up the views, and
 * onActivityCreated then reads the list and sets up the pager and buttons. An empty or missing
 * list shows a placeholder and hides the controls. curImgPosition is the index the buttons move
 * from, and only the two buttons change it.
 */
package com.example.administrator.studentsclient.ui.fragment.perviousExam;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.previousExam.ImagePagerAdapter;
import com.example.administrator.studentsclient.bean.preniousExam.ImageBean;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicLoopFragment extends Fragment {

    public static final String IMAGE_LIST = "IMAGE_LIST";
    private RelativeLayout rlNone;
    private ViewPager vp;
    private List<ImageBean> list;
    private ImagePagerAdapter imagePagerAdapter;
    private ImageView imgPrevious, imgNext;
    private LinearLayout ll;
    /**
     * Index of the page the buttons last selected; it starts at 0 and stays within 0 to
     * list.size() - 1.
     */
    private int curImgPosition = 0;

    public static PicLoopFragment newInstance(List<ImageBean> list) {
        Bundle args = new Bundle();
        // The cast requires the runtime List class to be Serializable; a list that is not throws
        // ClassCastException here.
        args.putSerializable(IMAGE_LIST, (Serializable) list);
        PicLoopFragment pageFragment = new PicLoopFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pic_loop, container, false);
        rlNone = (RelativeLayout) view.findViewById(R.id.rl_none);
        vp = (ViewPager) view.findViewById(R.id.nsv_pic);
        imgPrevious = (ImageView) view.findViewById(R.id.previous_img_btn);
        imgNext = (ImageView) view.findViewById(R.id.next_img_btn);
        ll = (LinearLayout) view.findViewById(R.id.ll);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // Unchecked cast back from the arguments; a missing entry is replaced with an empty list,
        // so the code below never sees null.
        list = (List<ImageBean>) getArguments().getSerializable(IMAGE_LIST);
        if (list == null) {
            list = new ArrayList<ImageBean>();
        }
        // With no images, only the rlNone placeholder stays visible; the container and both arrow
        // buttons are hidden.
        if (list.size() == 0) {
            rlNone.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
            imgPrevious.setVisibility(View.GONE);
            imgNext.setVisibility(View.GONE);
        } else {
            rlNone.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            imgPrevious.setVisibility(View.VISIBLE);
            imgNext.setVisibility(View.VISIBLE);
        }
        // The adapter uses the child fragment manager because its pages are managed inside this
        // fragment.
        imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), list);
        vp.setAdapter(imagePagerAdapter);
        // Restores the button position, which is 0 on first creation.
        vp.setCurrentItem(curImgPosition);
        imagePagerAdapter.notifyDataSetChanged();

        imgPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousImg();
            }
        });
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextImg();
            }
        });
    }

    private void previousImg() {

        // At the first page, for example curImgPosition 0, the index is not changed and a
        // first_img toast is shown instead.
        if (curImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curImgPosition--;
            vp.setCurrentItem(curImgPosition);
        }
    }

    private void nextImg() {
        // With three images the last index is 2. At 2, a last_img toast is shown instead of
        // moving; with an empty list the bound is -1, so the toast branch is taken.
        if (curImgPosition >= list.size() - 1) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curImgPosition++;
            vp.setCurrentItem(curImgPosition);
        }
    }
}
