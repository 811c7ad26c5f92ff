/*
 * Holds the table sticker services along with two visit counts kept as text. Each service has an
 * id, a name, a show value and an on/off value.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Table sticker services with their visit counts. */
public class TableStickerSettingItenEntity {
    private List<ListBean> list;
    private String pv;
    private String today_pv;

    public List<ListBean> getList() {
        return list;
    }

    public String getPv() {
        return pv;
    }

    public String getToday_pv() {
        return today_pv;
    }

    public static class ListBean {
        private int id;
        private String name;
        private int show;
        /**
         * switch is a Java keyword, so the field is named switchX and Gson maps the JSON key to
         * it. {"switch":1} makes getSwitchX() return 1, and writing the object out uses the key
         * "switch" again.
         */
        @SerializedName("switch")
        private int switchX;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getShow() {
            return show;
        }

        public int getSwitchX() {
            return switchX;
        }

        public void setSwitchX(int switchX) {
            this.switchX = switchX;
        }
    }
}
