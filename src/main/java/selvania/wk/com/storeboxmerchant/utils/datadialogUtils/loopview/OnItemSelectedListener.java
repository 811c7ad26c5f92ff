/*
 * Callback that receives the index of the item selected once a scroll finishes.
 */
package selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview;

public interface OnItemSelectedListener {

    /**
     * 滚动结果回调接口
     *
     * @param index 当前选项
     */
    public void onItemSelected(int index);
}
