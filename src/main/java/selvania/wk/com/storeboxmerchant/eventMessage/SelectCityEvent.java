/*
 * Four public string fields, province, city and street ids plus an address, all null until
 * assigned; serializable.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

import java.io.Serializable;

//选择省市区的界面--》选择地址的界面
public class SelectCityEvent implements   Serializable {
    public String cityId;//选中的市的id
    public String provinceId;//选择的省的id
    public String streetId;//选择的区域的id
    public String address;
}
