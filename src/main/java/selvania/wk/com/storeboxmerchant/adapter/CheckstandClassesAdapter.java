/*
 * Lays out the checkout screen's shift summaries and picks a layout by how many shifts the list
 * holds. One or two shifts are packed into a single row whose layout has slots for exactly that
 * many, each showing the title, the time range in parentheses and the received total. Three or
 * more shifts get one row per shift from the three-shift layout. An empty list also maps to that
 * layout with one row, which binds nothing and only logs, while a null list gives no rows.
 * getItemCount and getItemViewType must agree on these size ranges, because onBindViewHolder casts
 * the holder by view type.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.checkstand.ShopInfoEntity;

/**
 * 收银台 正常情况下的班次数据适配器
 *
 */
public class CheckstandClassesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    //声明成员变量
    private Context mContext;
    /**
     * Kept by reference from the constructor, and no setter exists, so showing a new list means
     * building a new adapter.
     */
    private List<ShopInfoEntity.SchedulingBean> data;


    public CheckstandClassesAdapter(Context context, List<ShopInfoEntity.SchedulingBean> data)
    {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder;
        // View types come from getItemViewType: 1 and 2 for one or two shifts, and any other value
        // falls to the three-shift layout.
        if(viewType == 1)       //一个班次
        {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_checkstand_classes_1, null);
            holder = new ClassesOneHolder(view);

        }else if(viewType == 2)  //两个班次
        {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_checkstand_classes_2, null);
            holder = new ClassesTwoHolder(view);
        }else                  //三个或三个以上班次：或者没有班次，就有可能返回数据异常的情况，就加载3个班次的布局，
            {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_checkstand_classes_3, null);
            holder = new ClassesThreeHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Asks for the view type again rather than testing the holder class, so it relies on the
        // type matching what onCreateViewHolder built.
        if(getItemViewType(position)==1)       //一个班次
        {
            ClassesOneHolder classesOneHolder = (ClassesOneHolder) holder;

            // With one or two shifts there is a single row, so indexes 0 and 1 are read directly
            // instead of position.
            classesOneHolder.tvClassesNameOne.setText(data.get(0).getTitle());
            classesOneHolder.tvClassesTimeOne.setText("("+data.get(0).getBegin_time() + "-" + data.get(0).getEnd_time()+")");
            classesOneHolder.tvClassesMoneyOne.setText("实收：" + data.get(0).getTotal_fee());

        }else if(getItemViewType(position)==2)  //两个班次
        {
            ClassesTwoHolder classesTwoHolder = (ClassesTwoHolder) holder;

            classesTwoHolder.tvClassesNameTwo1.setText(data.get(0).getTitle());
            classesTwoHolder.tvClassesNameTwo2.setText(data.get(1).getTitle());

            classesTwoHolder.tvClassesTimeTwo1.setText("("+data.get(0).getBegin_time() + "-" + data.get(0).getEnd_time()+")");
            classesTwoHolder.tvClassesTimeTwo2.setText("("+data.get(1).getBegin_time() + "-" + data.get(1).getEnd_time()+")");

            classesTwoHolder.tvClassesMoneyTwo1.setText("实收：" + data.get(0).getTotal_fee());
            classesTwoHolder.tvClassesMoneyTwo2.setText("实收：" + data.get(1).getTotal_fee());
        }else                  //三个或三个以上班次：或者没有班次，也就有可能返回数据异常的情况，就加载3个班次的布局，
            {
                ClassesThreeHolder classesThreeHolder = (ClassesThreeHolder) holder;

            // Size 0 also lands here with one row; the guard skips binding so data.get(0) is never
            // read on an empty list.
            if(data.size()>0)
            {

                // Here each row is one shift, e.g. with 4 shifts, positions 0 to 3 map straight to
                // indexes 0 to 3.
                classesThreeHolder.tvClassesNameThree.setText(data.get(position).getTitle());
                classesThreeHolder.tvClassesTimeThree.setText("(" + data.get(position).getBegin_time() + "-" + data.get(position).getEnd_time() + ")");
                classesThreeHolder.tvClassesMoneyThree.setText("实收：" + data.get(position).getTotal_fee());
            }
            else
            {
                Log.e("异常信息数据", "data数据异常！---" + data.toString());
            }
        }

    }

    @Override
    public int getItemCount()
    {
        if (data != null)
        {
            // Sizes 0, 1 and 2 all give one row: an empty list shows the unbound three-shift row,
            // while one or two shifts share that row.
            if (data.size() == 0 || data.size() == 1 || data.size() == 2)
            {
                return 1;
            } else
            {
                return data.size();
            }
        }else
        {
            // A null list yields no rows, so nothing is bound until data arrives.
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position)
    {
        if(data != null)
        {
            // Size 0 falls through to 3 here, which pairs with the one-row count for an empty
            // list.
            if(data.size() == 1)
            {
                return 1;
            }else if (data.size() == 2)
            {
                return 2;
            }else
            {
                return 3;
            }
        }else
        {
            // Null gives type 1, but getItemCount returns 0 for null, so no row is ever bound with
            // it.
            return 1;
        }

    }


    /**
     * Holds the name, time and amount views for a single shift.
     */
    public  class ClassesOneHolder extends RecyclerView.ViewHolder
    {
        //一个班次
        public TextView tvClassesNameOne;
        public TextView tvClassesTimeOne;
        public TextView tvClassesMoneyOne;

        public ClassesOneHolder(View itemView)
        {
            super(itemView);
            AutoUtils.auto(itemView);
            //一个班次
            tvClassesNameOne = ((TextView) itemView.findViewById(R.id.tv_classesNameOne));
            tvClassesTimeOne = ((TextView) itemView.findViewById(R.id.tv_classesTimeOne));
            tvClassesMoneyOne = ((TextView) itemView.findViewById(R.id.tv_classesMoneyOne));
        }
    }

    /**
     * Two sets of the same three views: suffix 1 is for the first shift and suffix 2 for the
     * second.
     */
    public class ClassesTwoHolder extends RecyclerView.ViewHolder
    {
        //两个班次
        public TextView tvClassesNameTwo1;
        public TextView tvClassesTimeTwo1;
        public TextView tvClassesMoneyTwo1;

        public TextView tvClassesNameTwo2;
        public TextView tvClassesTimeTwo2;
        public TextView tvClassesMoneyTwo2;

        public ClassesTwoHolder(View itemView)
        {
            super(itemView);
            AutoUtils.auto(itemView);
            //两个班次
            tvClassesNameTwo1 = ((TextView) itemView.findViewById(R.id.tv_classesNameTwo1));
            tvClassesTimeTwo1 = ((TextView) itemView.findViewById(R.id.tv_classesTimeTwo1));
            tvClassesMoneyTwo1 = ((TextView) itemView.findViewById(R.id.tv_classesMoneyTwo1));
            tvClassesNameTwo2 = ((TextView) itemView.findViewById(R.id.tv_classesNameTwo2));
            tvClassesTimeTwo2 = ((TextView) itemView.findViewById(R.id.tv_classesTimeTwo2));
            tvClassesMoneyTwo2 = ((TextView) itemView.findViewById(R.id.tv_classesMoneyTwo2));
        }
    }

    /**
     * Holds one shift per row and is used both for three or more shifts and for the empty case.
     */
    public  class ClassesThreeHolder extends RecyclerView.ViewHolder
    {
        //三个及三个以上班次
        public TextView tvClassesNameThree;
        public TextView tvClassesTimeThree;
        public TextView tvClassesMoneyThree;
        public View vRightLineThree;

        public ClassesThreeHolder(View itemView)
        {
            super(itemView);
            AutoUtils.auto(itemView);
            //三个及三个以上班次
            tvClassesNameThree = ((TextView) itemView.findViewById(R.id.tv_classesNameThree));
            tvClassesTimeThree = ((TextView) itemView.findViewById(R.id.tv_classesTimeThree));
            tvClassesMoneyThree = ((TextView) itemView.findViewById(R.id.tv_classesMoneyThree));
            vRightLineThree = itemView.findViewById(R.id.v_rightLineThree);
        }
    }



}
