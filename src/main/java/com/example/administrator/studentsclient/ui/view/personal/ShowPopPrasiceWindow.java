/*
 * A pop-up that lists the names in a semicolon-separated string as a five-column grid. The
 * constructor builds the base window, binds the views and stores the names. It then calls
 * initView, which sets up the grid, calls initData to split the string into nameList, and hands
 * that list to a PraseRvAdapter.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.adapter.view.PraseRvAdapter;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

import java.util.ArrayList;
import java.util.List;

public class ShowPopPrasiceWindow extends ShowPopUpWindow {
    @BindView(R.id.praise_tv)
    TextView praiseTv;
    @BindView(R.id.prase_lv)
    RecyclerView praseLv;
    @BindView(R.id.praise_confrim_tv)
    TextView praiseConfrimTv;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    private Activity context;
    private MyApplication application;
    private List<String> nameList;
    private String userNames;

    public ShowPopPrasiceWindow(Activity context, int orientation, String userNames) {
        super.setContext(context);
        this.context = context;
        // Casts the application context to MyApplication, so it throws ClassCastException if the
        // app's application class is anything else.
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_praise_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        // Must be set before initView, because initData reads userNames through that call. A null
        // value would throw when split.
        this.userNames = userNames;
        initView();
    }

    private void initView() {
        // Five columns, filled row by row: seven names take two rows, five in the first row and
        // two in the second.
        GridLayoutManager manager = new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false);
        praseLv.setLayoutManager(manager);
        // initData has to run before the adapter is created, or the adapter would receive a null
        // nameList.
        initData();
        PraseRvAdapter gvAdapter = new PraseRvAdapter(context, nameList);
        praseLv.setAdapter(gvAdapter);
    }

    // userNames 以分号分隔
    private void initData() {
        // Example: "Tom;;Ann;" splits into "Tom", "" and "Ann". String.split keeps empty names in
        // the middle but drops trailing empty ones.
        nameList = new ArrayList<>();
        String[] nameArry = this.userNames.split(";");
        for (String name : nameArry) {
            nameList.add(name);
        }
    }
}
