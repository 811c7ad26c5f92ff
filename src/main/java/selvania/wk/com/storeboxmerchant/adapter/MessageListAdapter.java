/*
 * Binds push-message entries to RecyclerView rows, each showing the title, a formatted creation
 * date and an icon chosen by message type and read state. The list and the click callback come in
 * through the constructor, and the adapter keeps the caller's list reference rather than copying
 * it, so changes the caller makes to that list show only after the adapter is notified. A tap on a
 * row goes to the MessageReadOnClick callback with the row's position and holder, and any
 * read-state change is left to the callback.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.MessageListEntity;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageListHolder> {

	/**
	 * Public and shared with the caller; getItemCount calls size() on it, so it must not be null.
	 */
	public List<MessageListEntity.ListBean> data;

	private Context mContext;

	public static MessageListHolder messageListHolder;

	MessageReadOnClick messageReadOnClick;

	public MessageListAdapter(Context mContext, List<MessageListEntity.ListBean> data, MessageReadOnClick messageReadOnClick) {
		this.data = data;
		this.mContext = mContext;
		this.messageReadOnClick = messageReadOnClick;
	}

	@Override
	public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);

		return new MessageListHolder(view);
	}

	@Override
	public void onBindViewHolder(final MessageListHolder holder, final int position) {
		// Appending "" turns a null title into the text "null" instead of passing null to setText.
		holder.tvInfo.setText(data.get(position).getPushInfo().getTitle() + "");

		holder.tvDate.setText(DateUtils.timeStamp2Date(data.get(position).getPushInfo().getCreate_time()));

		// push_type "1" or "2" picks the system or activity icon, and is_read "1" picks the plain
		// version while any other value picks the "new" version; e.g. type "2" with is_read "0"
		// shows m_activemessage_icon_new.
		if ("1".equals(data.get(position).getPushInfo().getPush_type())) {//系统消息
			if ("1".equals(data.get(position).getIs_read())) {//已读

				Glide.with(mContext)
						.load(R.mipmap.m_systemmessage_icon)
						.into(holder.image);
			} else {//未读
				Glide.with(mContext)
						.load(R.mipmap.m_systemmessage_icon_new)
						.into(holder.image);
			}

		} else {//活动消息
			if ("2".equals(data.get(position).getPushInfo().getPush_type())) {
				if ("1".equals(data.get(position).getIs_read())) {
					Glide.with(mContext)
							.load(R.mipmap.m_activemessage_icon)
							.into(holder.image);

				} else {
					Glide.with(mContext)
							.load(R.mipmap.m_activemessage_icon_new)
							.into(holder.image);
				}

			} else {
				// Any other push_type, including null, falls back to the unread system icon
				// whatever the read state.
				Glide.with(mContext)
						.load(R.mipmap.m_systemmessage_icon_new)
						.into(holder.image);
			}
		}

		// Each bind sets a fresh listener, replacing the one from the holder's previous item;
		// position is captured at bind time, so it no longer matches if items move without a
		// rebind.
		holder.llItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				messageReadOnClick.messageReadOnClick(position, holder);
			}
		});

	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	/**
	 * Looks up the row's child views once per inflated row, so binding does not search the layout
	 * again.
	 */
	public static class MessageListHolder extends RecyclerView.ViewHolder {
		public ImageView image;
		public TextView tvInfo;
		public TextView tvDate;
		public TextView tvTime;
		public LinearLayout llItem;

		public MessageListHolder(View view) {
			super(view);
			image = (ImageView) view.findViewById(R.id.civ_image);
			tvInfo = (TextView) view.findViewById(R.id.tv_info);
			tvDate = (TextView) view.findViewById(R.id.tv_date);
			tvTime = (TextView) view.findViewById(R.id.tv_time);
			llItem = (LinearLayout) view.findViewById(R.id.ll_item);

		}
	}

	/**
	 * 点击item状态已读 点击红点改变状态
	 */
	public interface MessageReadOnClick {
		/**
		 * Receives the tapped row's position and its holder, whose views the implementer may
		 * change directly.
		 */
		void messageReadOnClick(int position, MessageListHolder holder);
	}


}
