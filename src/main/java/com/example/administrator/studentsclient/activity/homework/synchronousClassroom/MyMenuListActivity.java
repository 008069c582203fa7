/*
 * Shows a four-button menu, and each button opens ChooseSubjectActivity with a different
 * subject_type constant, so one chooser screen serves all four features. Views are bound once in
 * onCreate, and one click handler routes every button.
 */
package com.example.administrator.studentsclient.activity.homework.synchronousClassroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.ChooseSubjectActivity;
import com.example.administrator.studentsclient.constant.Constants;

public class MyMenuListActivity extends AppCompatActivity {

    @BindView(R.id.btn_interactive_list)
    Button btnInteractiveList;
    @BindView(R.id.btn_interactive_detail)
    Button btnInteractiveDetail;
    @BindView(R.id.btn_knowledge_parsing)
    Button btnKnowledgeParsing;
    @BindView(R.id.btn_forward_backward_parsing)
    Button btnForwardBackwardParsing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_menu_list);
        // Binding must follow setContentView so that the button ids exist in the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * This single handler is registered for exactly these four ids, so each switch case below is
     * reached by one button.
     */
    @OnClick({R.id.btn_interactive_list, R.id.btn_interactive_detail, R.id.btn_knowledge_parsing, R.id.btn_forward_backward_parsing})
    public void onViewClicked(View view) {
        // All four cases target the same chooser and differ only in the subject_type extra, which
        // tells it which feature to open afterwards.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_interactive_list:
                intent.setClass(this,ChooseSubjectActivity.class);
                intent.putExtra("subject_type", Constants.INTERACTIVE_LIST_SUBJECT);
                break;
            case R.id.btn_interactive_detail:
                intent.setClass(this,ChooseSubjectActivity.class);
                intent.putExtra("subject_type", Constants.REPORT_LIST_SUBJECT);
                break;
            case R.id.btn_knowledge_parsing:
                intent.setClass(this,ChooseSubjectActivity.class);
                intent.putExtra("subject_type", Constants.KNOWLEDGE_PARSING_SUBJECT);
                break;
            case R.id.btn_forward_backward_parsing:
                intent.setClass(this,ChooseSubjectActivity.class);
                intent.putExtra("subject_type", Constants.FORWARD_BACKWARD_PARSING_SUBJECT);
                break;
        }
        // Each reachable case has set the target class by this point, because no other view ids
        // are routed here.
        startActivity(intent);
    }
}
