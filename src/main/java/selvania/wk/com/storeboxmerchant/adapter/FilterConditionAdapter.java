/*
 * Backs a ListView of filter conditions, deriving each row's label from the condition's source
 * type and name. Rows are rebuilt for every call rather than recycled.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.checkstand.FilterConditionEntity;

/**
 *筛选条件ListView的Adapter
 */
public class FilterConditionAdapter extends BaseAdapter {
    List<FilterConditionEntity.DataBean> conditionList;
    Context context;
    public FilterConditionAdapter(List<FilterConditionEntity.DataBean> mList,  Context context) {
        this.conditionList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty view instead of an exception.
        if (conditionList == null )
            return 0;
        int strCount = conditionList.size();
        return strCount;
    }

    @Override
    public FilterConditionEntity.DataBean getItem(int i) {
        FilterConditionEntity.DataBean itemObj = conditionList.get(i);
        return itemObj;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates a new row on every call; the view argument is ignored.
        View rootView = LayoutInflater.from(context).inflate(R.layout.check_stand_condition_item, null);
        if (rootView != null) {
            holder = new ViewHolder();
            holder.titleText = (TextView) rootView.findViewById(R.id.tv_type);
            rootView.setTag(holder);
        } else {
            holder = (ViewHolder) rootView.getTag();
        }
        // A null from_type is treated like any non-qrcode source.
        String from_type = conditionList.get(i).getFrom_type();
        String itemNames= "";
       // Example: from_type "qrcode" and name "A" give "二维码：A".
       if (from_type!=null&&from_type.equals("qrcode")){
           itemNames="二维码："+conditionList.get(i).getName();
       }else {
           // Outside the qrcode case, getName() must be non-null because equals is called on it;
           // the name 全部 is shown as 全部收款渠道, and any other name is shown as it is.
           if (conditionList.get(i).getName().equals("全部")){
               itemNames="全部收款渠道";
           }else {
               itemNames=conditionList.get(i).getName();
           }
       }
        holder.titleText.setText(itemNames);
        return rootView;
    }

    class ViewHolder {
        TextView titleText;

    }
}
