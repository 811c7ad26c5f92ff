/*
 * Lays out publicity modules as records followed by one trailing add cell, with every row sharing
 * one layout. onBindViewHolder tells the two apart by position: the index equal to the list size
 * is the add cell. It rewires the click handlers on each bind, so the three ModuleClickListener
 * callbacks fire only for the kind of cell tapped. The list is held by reference, so changes the
 * caller makes to it show after the adapter is notified.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.GeneralizeEntity;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;

/**
 * Grid of publicity modules and, after them, one add cell. A tap opens an item, a long press acts
 * on a module, a tap on the add cell starts a new one; getItemCount requires a non-null list.
 */
public class GeneralizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Must be non-null: getItemCount and onBindViewHolder call size() on it without a check.
     */
    private List<GeneralizeEntity.ListBean> publicityData;
    private ModuleClickListener moduleClickListener;

    /**
     * 模块点击事件接口
     */
    public interface ModuleClickListener {
        /**
         * Fired on a long press of a module, with its id and promoting flag.
         */
        public void setOnModuleClickListener(String volumeId, String isPromoting);
        /**
         * Fired on a tap on a module, with its type and id.
         */
        public void setOnItemClickListener(String mType, String mVolumeId);

        /**
         * Fired on a tap on the trailing add cell.
         */
        void setOnAddModuleClickListener();
    }

    public GeneralizeAdapter(ModuleClickListener moduleClickListener, List<GeneralizeEntity.ListBean> bootList, Context context) {
        this.moduleClickListener = moduleClickListener;
        this.publicityData = bootList;
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        ViewHolderContent holder;
        // Ignores viewType; records and the add cell share this layout and differ only in what
        // onBindViewHolder puts into it.
        holder = new ViewHolderContent(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_generalize, null));
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Example: with 4 records, positions 0 to 3 are records and position 4 is the add cell.
        if (position == publicityData.size()) {
            Glide.with(context).load(R.mipmap.z_tablepaper_bigadd_icon).into(((ViewHolderContent) holder).imageShow);
            ((ViewHolderContent) holder).tvContent.setText("新建");
            ((ViewHolderContent) holder).imageConstruction.setOnLongClickListener(null);
            ((ViewHolderContent) holder).imageConstruction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moduleClickListener != null) {
                        moduleClickListener.setOnAddModuleClickListener();
                    }
                }
            });
            // Stops here so the add cell never reads publicityData at an index past its end.
            return;
        }
        // Loads the thumbnail path, showing a loading image meanwhile and a white colour on error.
        DrawableRequestBuilder<String> crossFade = Glide.with(context).load(publicityData.get(position).getThumpic()).placeholder(R.mipmap.load2).error(R.color.white);
        crossFade.into(((ViewHolderContent) holder).imageShow);
        // Logs the thumbnail path for every record bind.
        Log.d("数据item",publicityData.get(position).getThumpic());
        // Labels cap at six characters: a disposeChar result of "ABCDEFGH" shows as "ABCDEF...",
        // while one of exactly six characters shows whole.
        if(StandardUtils.disposeChar(publicityData.get(position).getFilename()).length()<=6){
            ((ViewHolderContent) holder).tvContent.setText(StandardUtils.disposeChar(publicityData.get(position).getFilename()));
        }else{
            ((ViewHolderContent) holder).tvContent.setText(StandardUtils.disposeChar(publicityData.get(position).getFilename()).substring(0,6)+"...");
        }
        ((ViewHolderContent) holder).imageConstruction.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Both handlers check for a null listener, so passing null gives cells that ignore
                // touches.
                if (moduleClickListener != null) {
                    moduleClickListener.setOnModuleClickListener(publicityData.get(position).getId(), publicityData.get(position).getIspromoting());
                }
                // Returning true consumes the long press, so the click handler below does not also
                // fire for the same touch.
                return true;
            }
        });
        ((ViewHolderContent) holder).imageConstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moduleClickListener != null) {
                    moduleClickListener.setOnItemClickListener(publicityData.get(position).getType(), publicityData.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the record count for the add cell, so an empty list still shows the add
        // cell.
        return publicityData.size() + 1;
    }

    public class ViewHolderContent extends RecyclerView.ViewHolder{
        private ImageView imageShow;
        private TextView tvContent;
        private FrameLayout imageConstruction;
        private FrameLayout flImageMark;

        public ViewHolderContent(View view) {
            super(view);
            // Scales the row's dimensions before its children are looked up.
            AutoUtils.autoSize(view);
            imageConstruction = (FrameLayout) view.findViewById(R.id.image_construction);
            imageShow = (ImageView) view.findViewById(R.id.image_show_generaliz);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            flImageMark = (FrameLayout) view.findViewById(R.id.fl_image_mark);
        }
    }

}
