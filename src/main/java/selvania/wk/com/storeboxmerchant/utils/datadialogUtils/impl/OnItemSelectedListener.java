/*
 * Callback contract that reports a chosen item by its int index.
 */
package selvania.wk.com.storeboxmerchant.utils.datadialogUtils.impl;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
