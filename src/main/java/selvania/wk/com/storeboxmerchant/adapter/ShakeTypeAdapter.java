/*
 * Feeds a list of shake types into an AdapterView through BaseAdapter, showing each type's name in
 * a text row. The list comes from the constructor and is only read. getSelectType finds the chosen
 * type by its checked field, not by any view state.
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
import selvania.wk.com.storeboxmerchant.entity.marketing.ShakeInfoEntity;

public class ShakeTypeAdapter extends BaseAdapter {

    List<ShakeInfoEntity.TypelistBean> shakeTypeList;
    Context context;
    public ShakeTypeAdapter(List<ShakeInfoEntity.TypelistBean> shakeTypeList, Context context){
        this.shakeTypeList = shakeTypeList;
        this.context = context;
    }

    @Override
    public int getCount() {

        if(shakeTypeList == null){
            return 0;
        }

        return shakeTypeList.size();
    }

    @Override
    public ShakeInfoEntity.TypelistBean getItem(int i) {
        return shakeTypeList.get(i);
    }

    /**
     * Returns null for a null list. Otherwise it returns the first type whose checked value is
     * exactly 1, or null when none match.
     */
    public ShakeInfoEntity.TypelistBean getSelectType(){

        if(shakeTypeList == null){
            return null;
        }

        for (int i = 0; i<shakeTypeList.size();i++){
            if(shakeTypeList.get(i).getChecked()==1){
                return shakeTypeList.get(i);
            }
        }

        return null;
    }

    @Override
    public long getItemId(int i) {
        // Item ids are just the positions.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;

        View createView=null;

        // A row is inflated from context on every call, and a ViewHolder holding its tv_type text
        // view is stored in the view's tag.
        createView = LayoutInflater.from(context).inflate(R.layout.check_stand_condition_item,null);

        if (createView!=null){

            viewHolder=new ViewHolder();
            viewHolder.titleText= (TextView) createView.findViewById(R.id.tv_type);

            createView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) createView.getTag();
        }

        // Each row shows the name of the type at index i.
        viewHolder.titleText.setText(shakeTypeList.get(i).getName());

        return createView;
    }
    class ViewHolder{
       TextView titleText;
    }

}
