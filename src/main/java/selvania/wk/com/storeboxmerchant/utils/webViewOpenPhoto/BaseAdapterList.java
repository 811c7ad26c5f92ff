package selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 以一个列表为数据的 BaseAdapter，子类只需实现 getView
 */
public abstract class BaseAdapterList extends BaseAdapter {

    protected Context context;
    protected List functionChecklist;

    public BaseAdapterList(Context context, List functionChecklist) {
        this.context = context;
        this.functionChecklist = functionChecklist;
    }

    @Override
    public int getCount() {
        return functionChecklist == null ? 0 : functionChecklist.size();
    }

    @Override
    public Object getItem(int position) {
        return functionChecklist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
