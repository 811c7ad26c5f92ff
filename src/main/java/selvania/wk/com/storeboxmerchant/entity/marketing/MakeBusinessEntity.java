/*
 * Nests an int errcode, a list of titled groups and, in each group, a list of tool rows. Each row
 * has name, introduction, tags, icon_addr, jump_link and the int isfirst.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** Marketing tools by group. */
public class MakeBusinessEntity {
    /**
     * There are two levels of lists, and the outer data or any group's list may be null when
     * unset, so each level needs its own null check before iterating.
     */
    private List<DataBean> data;
    private int errcode;

    public List<DataBean> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String title;

        public List<ListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public static class ListBean {
            private String icon_addr;
            private String introduction;
            /**
             * isfirst is an int that reads 0 when unset; this class does not define what its
             * values mean.
             */
            private int isfirst;
            private String jump_link;
            private String name;
            /**
             * tags is a single string, so any split into several labels happens outside this
             * class.
             */
            private String tags;

            public String getIcon_addr() {
                return icon_addr;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getIsfirst() {
                return isfirst;
            }

            public String getJump_link() {
                return jump_link;
            }

            public String getName() {
                return name;
            }

            public String getTags() {
                return tags;
            }
        }
    }
}
