/*
 * Lists group-buy activities in a RecyclerView and turns each GroupListBean's activity_status into
 * a status label, a color and a set of visible action controls. The constructor reads the group_id
 * preference once into loginRole. onBindViewHolder compares that value against "2" for published
 * activities and against the bean's creator_group_id for ended ones. Every clickable control in
 * every row shares this adapter as its OnClickListener. onBindViewHolder stores the row position
 * in each control's tag, and onClick forwards that position, together with the clicked view's id,
 * to the registered OnItemClicklistener.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.GroupListBean;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupListViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Set through setOnItemClickListener. onClick calls it without a null check, so it must be
     * registered before any row can be tapped.
     */
    OnItemClicklistener itemClicklistener;
    /**
     * The constructor and updateAdapter both store the caller's list itself rather than a copy, so
     * changes the caller makes to it appear after the next notify.
     */
    private List<GroupListBean> list = new ArrayList<>();
    /**
     * Read once at construction, so a later change to the stored group_id is not seen until a new
     * adapter is built.
     */
    private String loginRole = "";

    public GroupListAdapter(List<GroupListBean> list, Context context) {
        this.list = list;
        mContext = context;
        loginRole = SharePreferenceUtil.getString(mContext, "group_id");

    }

    /**
     * Swaps the backing list and rebinds all rows, which also refreshes every position tag that
     * click handling depends on.
     */
    public void updateAdapter(List<GroupListBean> listBeen) {
        this.list = listBeen;
        notifyDataSetChanged();
    }

    @Override
    public GroupListAdapter.GroupListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Listeners are attached once per holder here, not once per bind. Because every row uses
        // the same adapter instance, only the tag set in onBindViewHolder tells rows apart.
        View groupListView = LayoutInflater.from(mContext).inflate(R.layout.item_group_list_layout, viewGroup, false);
        GroupListViewHolder groupListViewHolder = new GroupListViewHolder(groupListView);
        groupListViewHolder.mBtnBigPic.setOnClickListener(this);
        groupListViewHolder.mBtnDetail.setOnClickListener(this);
        groupListViewHolder.mBtnEdit.setOnClickListener(this);
        groupListViewHolder.mllGroupWrite.setOnClickListener(this);
        groupListViewHolder.mGroupDetailCancleMoneyll.setOnClickListener(this);

        groupListViewHolder.mBtnCreate.setOnClickListener(this);
        groupListViewHolder.mIvQuestion.setOnClickListener(this);
        groupListViewHolder.mBtnDownCode.setOnClickListener(this);
        groupListViewHolder.mBtnToDetail.setOnClickListener(this);
        return groupListViewHolder;
    }

    @Override
    public void onBindViewHolder(GroupListAdapter.GroupListViewHolder groupListViewHolder, int i) {
        final GroupListBean groupListBeenBean = list.get(i);
        groupListViewHolder.mTvActivityTitle.setText(TextUtils.isEmpty(groupListBeenBean.name) ? "" : groupListBeenBean.name);
        groupListViewHolder.mTvActivityTime.setText(groupListBeenBean.start_date + " 至 " + groupListBeenBean.end_date);
        // getGroupStatus returns null for an unmapped code, and isEmpty treats null as empty. A
        // status of "7" therefore shows a blank label, while "6" shows the unknown-data message.
        groupListViewHolder.mTvActivityStatus.setText(TextUtils.isEmpty(getGroupStatus(groupListBeenBean.activity_status)) ? "" : getGroupStatus(groupListBeenBean.activity_status));
        // The counts arrive as strings, and a null or empty count shows as a blank label.
        groupListViewHolder.mTvHaveDeal.setText(TextUtils.isEmpty(groupListBeenBean.team_success_total) ? "" : groupListBeenBean.team_success_total);
        groupListViewHolder.mTvGroupBuilding.setText(TextUtils.isEmpty(groupListBeenBean.teaming_total) ? "" : groupListBeenBean.teaming_total);
        groupListViewHolder.mTvGroupFail.setText(TextUtils.isEmpty(groupListBeenBean.team_fail_total) ? "" : groupListBeenBean.team_fail_total);
        groupListViewHolder.mTvWrite.setText(TextUtils.isEmpty(groupListBeenBean.checkouted_order_total) ? "" : groupListBeenBean.checkouted_order_total);

        groupListViewHolder.mItemGroupDetailGroupOrderNumberTv.setText(TextUtils.isEmpty(groupListBeenBean.team_success_order) ? "" : groupListBeenBean.team_success_order);
        groupListViewHolder.mItemGroupDetailCancleMoneyTv.setText(TextUtils.isEmpty(groupListBeenBean.checkouted_order_money) ? "" : groupListBeenBean.checkouted_order_money);

        // Tags are rewritten on every bind because holders are recycled; onClick casts this boxed
        // position back to int.
        groupListViewHolder.mBtnDetail.setTag(i);
        groupListViewHolder.mBtnToDetail.setTag(i);
        groupListViewHolder.mBtnDownCode.setTag(i);
        groupListViewHolder.mBtnEdit.setTag(i);
        groupListViewHolder.mBtnCreate.setTag(i);
        groupListViewHolder.mIvQuestion.setTag(i);
        groupListViewHolder.mBtnBigPic.setTag(i);
        groupListViewHolder.mllGroupWrite.setTag(i);
        groupListViewHolder.mGroupDetailCancleMoneyll.setTag(i);


        // Each branch sets only some controls. Statuses 1 and 2 touch just the divider, the edit
        // row and the question icon. A status outside 0 to 5, including 6, changes no visibility
        // and no color, so such a row keeps whatever its recycled views last showed.
        if (TextUtils.equals(groupListBeenBean.activity_status, "0")) { //未发布
            groupListViewHolder.mViewDivider.setVisibility(View.VISIBLE);
            groupListViewHolder.mRlEdit.setVisibility(View.VISIBLE);
            groupListViewHolder.mBtnDetail.setVisibility(View.GONE);
            groupListViewHolder.mLLContainActivity.setVisibility(View.GONE);
            groupListViewHolder.mLLContainCode.setVisibility(View.GONE);
            groupListViewHolder.mBtnEdit.setVisibility(View.VISIBLE);
            groupListViewHolder.mIvQuestion.setVisibility(View.INVISIBLE);

            groupListViewHolder.mTvActivityStatus.setTextColor(Color.parseColor("#ff4f40"));
        } else if (TextUtils.equals(groupListBeenBean.activity_status, "1")) { //审核中
            groupListViewHolder.mViewDivider.setVisibility(View.GONE);
            groupListViewHolder.mRlEdit.setVisibility(View.GONE);
            groupListViewHolder.mIvQuestion.setVisibility(View.INVISIBLE);
            groupListViewHolder.mTvActivityStatus.setTextColor(Color.parseColor("#ff7f18"));
        } else if (TextUtils.equals(groupListBeenBean.activity_status, "2")) { //审核失败
            groupListViewHolder.mViewDivider.setVisibility(View.GONE);
            groupListViewHolder.mRlEdit.setVisibility(View.GONE);
            groupListViewHolder.mIvQuestion.setVisibility(View.VISIBLE);
            groupListViewHolder.mTvActivityStatus.setTextColor(Color.parseColor("#ff4f40"));
        } else if (TextUtils.equals(groupListBeenBean.activity_status, "3")) { //已发布
            groupListViewHolder.mViewDivider.setVisibility(View.VISIBLE);
            groupListViewHolder.mRlEdit.setVisibility(View.VISIBLE);
            groupListViewHolder.mLLContainActivity.setVisibility(View.GONE);
            groupListViewHolder.mBtnEdit.setVisibility(View.GONE);
            groupListViewHolder.mIvQuestion.setVisibility(View.INVISIBLE);
            groupListViewHolder.mTvActivityStatus.setTextColor(Color.parseColor("#0cc295"));

            // For a published activity, a loginRole of exactly "2" swaps the code-download block
            // for the view button. Any other role, including an empty preference, gets the
            // download block instead.
            if (TextUtils.equals(loginRole, "2")) {
                groupListViewHolder.mLLContainCode.setVisibility(View.GONE);
                groupListViewHolder.mBtnDetail.setVisibility(View.VISIBLE); //查看按钮
            } else {
                groupListViewHolder.mLLContainCode.setVisibility(View.VISIBLE);
                groupListViewHolder.mBtnDetail.setVisibility(View.GONE); //查看按钮
            }

        } else if (TextUtils.equals(groupListBeenBean.activity_status, "4")) { //已结束
            groupListViewHolder.mViewDivider.setVisibility(View.VISIBLE);
            groupListViewHolder.mRlEdit.setVisibility(View.VISIBLE);
            groupListViewHolder.mLLContainCode.setVisibility(View.GONE);
            // The creator check just below overrides this, so only the creator keeps the
            // create-again block. For example, loginRole "12" with creator_group_id "12" shows the
            // block and hides the view button, while "12" against "15" does the reverse.
            groupListViewHolder.mLLContainActivity.setVisibility(View.VISIBLE);
            groupListViewHolder.mBtnEdit.setVisibility(View.GONE);
            groupListViewHolder.mIvQuestion.setVisibility(View.INVISIBLE);

            if (!TextUtils.equals(loginRole, groupListBeenBean.creator_group_id)) { //非创建者，只能查看详情
                groupListViewHolder.mLLContainActivity.setVisibility(View.GONE);
                groupListViewHolder.mBtnDetail.setVisibility(View.VISIBLE);
            } else {
                groupListViewHolder.mLLContainActivity.setVisibility(View.VISIBLE); //创建者可再次创建活动
                groupListViewHolder.mBtnDetail.setVisibility(View.GONE);

            }
            groupListViewHolder.mTvActivityStatus.setTextColor(Color.parseColor("#ff4f40"));
        } else if (TextUtils.equals(groupListBeenBean.activity_status, "5")) { //平台关闭
            groupListViewHolder.mViewDivider.setVisibility(View.VISIBLE);
            groupListViewHolder.mRlEdit.setVisibility(View.VISIBLE);
            groupListViewHolder.mLLContainCode.setVisibility(View.GONE);
            groupListViewHolder.mLLContainActivity.setVisibility(View.GONE);
            groupListViewHolder.mBtnEdit.setVisibility(View.GONE);
            groupListViewHolder.mBtnDetail.setVisibility(View.VISIBLE);
            groupListViewHolder.mIvQuestion.setVisibility(View.VISIBLE);
            groupListViewHolder.mTvActivityStatus.setTextColor(Color.parseColor("#ff4f40"));
        }


    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so onBindViewHolder, which indexes list directly, is
        // never called without data.
        int productCount = 0;
        if (list != null && list.size() > 0) {
            productCount = list.size();
        }
        return productCount;
    }

    @Override
    public void onClick(View view) {
        // Every view given this listener is tagged in onBindViewHolder, so the cast unboxes the
        // position from the latest bind. The listener uses viewId to tell which control was hit.
        itemClicklistener.onItemClick((int) view.getTag(), view.getId());
    }


    /**
     * Looks up every view by id once per inflated row; any id the layout lacks leaves its field
     * null.
     */
    class GroupListViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvActivityTitle, mTvActivityStatus, mTvActivityTime, mTvHaveDeal, mTvGroupFail, mTvGroupBuilding, mTvWrite;
        public TextView mItemGroupDetailGroupOrderNumberTv, mItemGroupDetailCancleMoneyTv; //成团单，已核销金额
        public LinearLayout mllHaveDeal, mllGroupBuilding, mllGroupFail, mllGroupWrite;
        private LinearLayout mGroupDetailCancleMoneyll;
        private View mViewDivider;
        public Button mBtnEdit, mBtnDetail, mBtnCreate, mBtnToDetail, mBtnBigPic;
        private Button mBtnDownCode;
        public ImageView mIvQuestion;
        private LinearLayout mLLContainCode, mLLContainActivity;
        private TextView mTvNoPass;
        public RelativeLayout mRlEdit;

        public GroupListViewHolder(View itemView) {
            super(itemView);
            mItemGroupDetailGroupOrderNumberTv = (TextView) itemView.findViewById(R.id.item_group_detail_group_order_number_tv);
            mItemGroupDetailCancleMoneyTv = (TextView) itemView.findViewById(R.id.item_group_detail_cancle_money_tv);

            mTvActivityTitle = (TextView) itemView.findViewById(R.id.item_group_list_title_tv);
            mTvActivityStatus = (TextView) itemView.findViewById(R.id.item_group_list_status_tv);
            mTvActivityTime = (TextView) itemView.findViewById(R.id.item_group_activity_time_tv);
            mllHaveDeal = (LinearLayout) itemView.findViewById(R.id.item_group_have_deal_ll);
            mllGroupBuilding = (LinearLayout) itemView.findViewById(R.id.item_group_group_building_ll);
            mllGroupFail = (LinearLayout) itemView.findViewById(R.id.item_group_fail_ll);
            mGroupDetailCancleMoneyll = (LinearLayout) itemView.findViewById(R.id.group_detail_cancle_money_ll);
            mllGroupWrite = (LinearLayout) itemView.findViewById(R.id.item_group_write_ll); //核销

            mRlEdit = (RelativeLayout) itemView.findViewById(R.id.item_group_group_edit_ll);
            mBtnEdit = (Button) itemView.findViewById(R.id.item_group_group_edit_btn);
            mBtnDetail = (Button) itemView.findViewById(R.id.item_group_group_detail_btn);
            mBtnToDetail = (Button) itemView.findViewById(R.id.item_group_create_to_detail_btn);
            mBtnBigPic = (Button) itemView.findViewById(R.id.item_group_create_big_pic_btn);
            mBtnDownCode = (Button) itemView.findViewById(R.id.item_group_create_down_load_code_btn);
            mIvQuestion = (ImageView) itemView.findViewById(R.id.item_group_question_iv);
            mBtnCreate = (Button) itemView.findViewById(R.id.item_group_create_activity_again_btn);
            mTvHaveDeal = (TextView) itemView.findViewById(R.id.item_group_have_deal_tv);
            mTvGroupFail = (TextView) itemView.findViewById(R.id.item_group_fail_tv);
            mTvGroupBuilding = (TextView) itemView.findViewById(R.id.item_group_group_building_tv);
            mTvWrite = (TextView) itemView.findViewById(R.id.item_group_write_tv); //已核销订单数
            mLLContainCode = (LinearLayout) itemView.findViewById(R.id.item_group_create_down_load_code_ll);
            mLLContainActivity = (LinearLayout) itemView.findViewById(R.id.item_group_create_activity_ll);
            mViewDivider = itemView.findViewById(R.id.item_group_list_view);
        }
    }

    public void setOnItemClickListener(OnItemClicklistener clicklistener) {
        this.itemClicklistener = clicklistener;
    }

    /**
     * Receives the adapter position and the R.id of the tapped control, so one callback serves all
     * nine clickable controls of a row.
     */
    public interface OnItemClicklistener {
        public void onItemClick(int position, int viewId);
    }

    /**
     * 根据列表的status字段，展示状态文本：0.未发布 1.审核中 2.审核失败 3.已发布 4.已结束 5.平台关闭 6.未知
     */
    public static String getGroupStatus(String status) {
        // Uses TextUtils.equals, so a null status falls through every case and returns null, just
        // like any code outside 0 to 6.
        if (TextUtils.equals("0", status)) {
            return "未发布";
        } else if (TextUtils.equals("1", status)) {
            return "审核中";
        } else if (TextUtils.equals("2", status)) {
            return "审核失败";
        } else if (TextUtils.equals("3", status)) {
            return "已发布";
        } else if (TextUtils.equals("4", status)) {
            return "已结束";
        } else if (TextUtils.equals("5", status)) {
            return "平台关闭";
        } else if (TextUtils.equals("6", status)) {
            return "未知，请联系技术查看数据";
        } else {
            return null;
        }
    }
}
