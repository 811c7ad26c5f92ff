/*
 * Four constants with no fields; they are compared by identity or used in a switch.
 */
package selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean;

/**
 * 日期选择框的样式：年月日时分、年月日、时分、24小时制时分
 */
public enum DateType {
    TYPE_ALL, TYPE_YMD, TYPE_HM, TYPE_HM24
}
