/*
 * Shows a five-column grid of names received in the "userNames" intent extra as one
 * semicolon-separated string, and closes when the confirm text is tapped. onCreate binds the
 * views, builds the name list from the extra, then configures the grid and hands it the list
 * through PraseRvAdapter.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.view.PraseRvAdapter;

import java.util.ArrayList;
import java.util.List;

public  class ExpressionActivity extends BaseActivity {

    @BindView(R.id.prase_lv)
    RecyclerView praseLv;
    @BindView(R.id.praise_confrim_tv)
    TextView praiseConfrimTv;
    @BindView(R.id.praise_tv)
    TextView praiseTv;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;

    /**
     * Raw extra as received, e.g. "Ann;Bob;Cy".
     */
    private String userNames;
    private List<String> nameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expression);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        userNames = getIntent().getStringExtra("userNames");
        nameList = new ArrayList<>();
        // A null or empty extra leaves nameList empty, so the grid shows no cells; "Ann;Bob;Cy"
        // yields three entries, and String.split drops trailing empties, so "Ann;Bob;" gives two.
        if (!TextUtils.isEmpty(userNames)) {
            String nameArry[] = userNames.split(";");
            for (String name : nameArry) {
                nameList.add(name);
            }
        }
    }

    private void initView() {
        // Five columns laid out vertically: seven names fill one row of five and a second row of
        // two.
        GridLayoutManager manager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        praseLv.setLayoutManager(manager);
        // initData runs a second time and replaces nameList with a fresh list built from the same
        // extra, so the adapter receives each name once.
        initData();
        PraseRvAdapter gvAdapter = new PraseRvAdapter(this, nameList);
        praseLv.setAdapter(gvAdapter);
        praiseConfrimTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
