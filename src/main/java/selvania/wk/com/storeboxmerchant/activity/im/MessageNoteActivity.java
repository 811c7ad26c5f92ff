/*
 * Shows two entry rows, one for system notifications and one for activity notifications, each with
 * an unread-count badge. Every time the screen resumes, it asks the presenter for fresh counts.
 * The presenter answers through pushNewMessageNum, which shows or hides the badges. Tapping a row
 * opens SystemMsgActivity with a position extra of 0 or 1, and that value picks which list it
 * loads.
 */
package selvania.wk.com.storeboxmerchant.activity.im;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.im.ImShopAllMemberEntity;
import selvania.wk.com.storeboxmerchant.entity.im.NewMessageNum;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.im.MessageNoteView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.im.MessageNotePresenter;

public class MessageNoteActivity extends MvpActivity<MessageNotePresenter> implements MessageNoteView {
    @BindView(R.id.btn_back)
    LinearLayout btn_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.unread_system_msg_number)
    TextView unreadSystemMsgNumber;
    @BindView(R.id.unread_activity_msg_number)
    TextView unreadActivityMsgNumber;

    private List<ImShopAllMemberEntity> mList;
    private List<String> mCustomerNames;
    private String mExclusiveServe;
    private NewMessageNum.DataBean mDataBean;


    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_message_note);
        ButterKnife.bind(this);

        title.setText("消息通知");
        mCustomerNames = new ArrayList<>();


    }

    @Override
    protected MessageNotePresenter createPresenter() {
        return new MessageNotePresenter(this, this);
    }

    @Override
    protected void onResume() {
        // The count request is sent on every resume, so the counts are fetched again after
        // returning from SystemMsgActivity.
        mvpPresenter.pushNewMessageNum();
        super.onResume();
    }

    @Override
    protected void setListener() {
        // The back row is wired here by hand; it is not covered by the @OnClick method.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity(MessageNoteActivity.this);
            }
        });
    }

    @OnClick({R.id.rely_system, R.id.rely_activity})
    public void onClick(View v) {
        // The bundle carries the position key, which SystemMsgActivity reads with getIntExtra and
        // a default of 0.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.rely_system:
                // 系统通知消息
                bundle.putInt("position", 0);
                toActivity(SystemMsgActivity.class, bundle);
                break;
            case R.id.rely_activity:
                // 活动通知消息
                bundle.putInt("position", 1);
                toActivity(SystemMsgActivity.class, bundle);
                break;
        }
    }

    @Override
    public void pushNewMessageNum(NewMessageNum.DataBean dataBean) {
        // A count of zero hides the badge. Counts from 1 to 98 show the number, and 99 or more
        // show 99+. For example, 98 shows 98, while 99 and 150 both show 99+.
        if (dataBean.getSys_num() != 0) {
            unreadSystemMsgNumber.setVisibility(View.VISIBLE);
            if (99 > dataBean.getSys_num()) {
                unreadSystemMsgNumber.setText(String.valueOf(dataBean.getSys_num()));
            } else {
                unreadSystemMsgNumber.setText("99+");
            }
        } else {
            unreadSystemMsgNumber.setVisibility(View.GONE);
        }

        // The activity badge follows the same rule, using vit_num.
        if (dataBean.getVit_num() != 0) {
            unreadActivityMsgNumber.setVisibility(View.VISIBLE);
            if (99 > dataBean.getVit_num()) {
                unreadActivityMsgNumber.setText(String.valueOf(dataBean.getVit_num()));
            } else {
                unreadActivityMsgNumber.setText("99+");
            }
        } else {
            unreadActivityMsgNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
