/*
 * Fills a plain list with one text row per entry and hides the divider under the last row. A row
 * is inflated from the application context only when no old view is offered. Its looked-up
 * children are cached in the view's tag for reuse. The row text is read from the inherited
 * functionChecklist, while the last-row test measures the list stored here.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto.BaseAdapterList;

public class MerchantAdapter extends BaseAdapterList {


    public MerchantAdapter(Activity activity, List list) {
        super(activity, list);
        this.list=list;
    }
    /**
     * Kept here only for the last-row test in getView.
     */
    List list;
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // New rows cache their child views in the tag. Reused rows read the views back from the
        // tag instead of searching again.
        if (view == null) {
            view = View.inflate(StoreApplication.getInstance().getApplicationContext(), R.layout.item_problem_feedback, null);
            holder = new ViewHolder();

            holder.banche = (TextView) view.findViewById(R.id.banche);
            holder.ll_dingbu = (LinearLayout) view.findViewById(R.id.ll_dingbu);
            holder.line =  view.findViewById(R.id.v_line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // String concatenation turns any element into text, including null as "null".
        holder.banche.setText("" + functionChecklist.get(i));
        // With 3 entries only i == 2 hides the divider. The else branch is needed because a reused
        // view may still carry GONE.
        if (list.size()-1==i){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }
        return view;
    }
    static class ViewHolder {
        TextView banche;
        LinearLayout ll_dingbu;
        View line;
    }
}
