/*
 * Shows a title bar with the peer's name and hosts a ChatFragment. The fragment receives the
 * entire intent extras bundle as its arguments, so any key it reads must be put on the launching
 * intent. Butter Knife binds titleTv and routes back_tv clicks to onViewClicked, which closes the
 * page.
 */
package huanxin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;

/**
 * 单聊页面（咨询老师）：intent带对方的环信账号"userId"和名字"name"
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;

    private ChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // The bind must follow setContentView, so that title_tv and back_tv already exist when
        // they are looked up.
        ButterKnife.bind(this);
        titleTv.setText(getIntent().getStringExtra("name"));
        chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked(View view) {
        finish();
    }
}
