/*
 * Shows AMap search PoiItems as rows with a name and an address line, and reports a tapped item to
 * the ModuleClickListener given at construction. addData appends and refreshes the list.
 * setPoiList swaps the list reference without notifying, so the caller must trigger the refresh,
 * and getPoiList returns the list that is held.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;

public class PoiItemAdapter extends RecyclerView.Adapter<PoiItemAdapter.PoiItemHolder> {

    Context context;

    ModuleClickListener mClickListener;
    /**
     * Null until addData or setPoiList gives it a list; getItemCount reports 0 until then.
     */
    List<PoiItem> poiList;

    public PoiItemAdapter(Context context, ModuleClickListener mClickListener) {
        this.context = context;
        this.mClickListener = mClickListener;
    }

    public void addData(List<PoiItem> list){
        if (poiList==null){
            poiList=new ArrayList<>();
        }
        poiList.addAll(list);
        notifyDataSetChanged();
    }
    public List<PoiItem> getPoiList(){
        return poiList;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, unlike addData.
     */
    public void setPoiList(List<PoiItem> poiList) {
        this.poiList = poiList;
    }

    @Override
    public PoiItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item,null);
        return new PoiItemHolder(view);
    }


    @Override
    public void onBindViewHolder(PoiItemHolder holder, int position) {
        final PoiItem poiItem=poiList.get(position);
        // The item's title is shown as the name and its snippet as the address.
        holder.poiName.setText(poiItem.getTitle());
        holder.poiAddress.setText(poiItem.getSnippet());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called with no null check, so the constructor needs a non-null
                // one.
                mClickListener.onItemClick(poiItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (poiList!=null){
            return poiList.size();
        }
        return 0;
    }


    /**
     * Finds its two TextViews by id once, when the holder is created, so binding only sets their
     * text.
     */
    class PoiItemHolder extends RecyclerView.ViewHolder{

        TextView poiName;
        TextView poiAddress;

        public PoiItemHolder(View view) {
            super(view);
            poiName=(TextView)view.findViewById(R.id.poi_name);
            poiAddress=(TextView)view.findViewById(R.id.poi_address);
        }
    }

    public interface ModuleClickListener{
        void onItemClick(PoiItem poiItem);
    }
}
