// Stand-in for the merchant backend: what MainActivity and its tabs ask for when they first show (unread messages, printer settings, store card, counts).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 主界面与各 Tab 首屏。按请求的 shop_id（或本次登录选中的门店）从 Db 的 shops、messages、print_settings、
 * evaluations、fans、orders、commissions、earn_methods 表算出回复。fans 的日期存为距今天数（joined_days_ago / last_visit_days_ago）。
 */
public class MainApi extends Area {

    public MainApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/PushRecord/pushNewMessageNum", "MerchantApp/PrinterSetting/getInfo",
                "MerchantApp/Waimaimanage/statcount",
                "MerchantApp/EvaluateCall/getEvaluateNewCount", "MerchantApp/AccountInfo/getMerchantShopInfo",
                "MerchantApp/ShopMember/dataCount", "MerchantApp/ServiceCenter/management",
                "MerchantApp/MyCommission/commissionList", "MerchantApp/Homepage/getEarnMethod"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        switch (endpoint.substring(endpoint.indexOf('/') + 1)) {
            case "PushRecord/pushNewMessageNum":
                return unread(session(r));
            case "PrinterSetting/getInfo":
                return printInfo(shop(r));
            case "Waimaimanage/statcount":
                return waimaiCount(shop(r));
            case "EvaluateCall/getEvaluateNewCount":
                return Reply.ok(count(db.where("evaluations", "shop_id", Db.str(shop(r), "id")), "is_new", "1"));
            case "AccountInfo/getMerchantShopInfo":
                return storeInfo(session(r), shop(r));
            case "ShopMember/dataCount":
                return fans(shop(r));
            case "ServiceCenter/management":
                return services(session(r), shop(r));
            case "MyCommission/commissionList":
                return commission(shop(r));
            case "Homepage/getEarnMethod":
                session(r);
                return earnMethods(r.get("page"));
            default:
                throw new ApiError(MerchantBackend.ERR_UNKNOWN, "接口不存在：" + endpoint);
        }
    }

    private static int count(List<JsonObject> rows, String field, String value) {
        int n = 0;
        for (JsonObject row : rows) {
            n += value.equals(Db.str(row, field)) ? 1 : 0;
        }
        return n;
    }

    /**
     * 佣金概况：本店 commissions 表按来源（stick/follow/clerk/pay_tail）、距今天数、是否已结算求和；day_* 为昨日的，
     * 奖励（award）为支付尾页佣金。带来店粉佣金的店粉：人数、今天关注的人数与按贡献的排行；
     * 邀请关注的二维码与海报按门店给出；没开服务贴时 show_tip 为 1。
     */
    private Reply commission(JsonObject shop) {
        String shopId = Db.str(shop, "id");
        Map<String, Double> sum = new HashMap<>();
        List<JsonObject> follows = new ArrayList<>();
        for (JsonObject c : db.where("commissions", "shop_id", shopId)) {
            double fee = Double.parseDouble(Db.str(c, "fee"));
            int days = Db.num(c, "days_ago");
            for (String key : new String[]{"total", "total_" + Db.str(c, "source"), days == 1 ? "day_" + Db.str(c, "source") : "",
                    days == 1 ? "yesterday" : "", "1".equals(Db.str(c, "settled")) ? "complete" : ""}) {
                sum.merge(key, fee, Double::sum);
            }
            if ("follow".equals(Db.str(c, "source"))) {
                follows.add(c);
            }
        }
        JsonObject data = new JsonObject();
        String[][] fields = {{"total_fee", "total"}, {"yesterday_fee", "yesterday"}, {"complete_fee", "complete"},
                {"total_stick_fee", "total_stick"}, {"total_follow_fee", "total_follow"}, {"total_clerk_fee", "total_clerk"},
                {"pay_tail_fee", "total_pay_tail"}, {"day_stick_fee", "day_stick"}, {"day_follow_fee", "day_follow"},
                {"day_clerk_fee", "day_clerk"}, {"total_award_fee", "total_pay_tail"}, {"day_award_fee", "day_pay_tail"}};
        for (String[] f : fields) {
            data.addProperty(f[0], String.format("%.2f", sum.getOrDefault(f[1], 0d)));
        }
        Map<String, List<JsonObject>> fans = CommissionApi.group(follows, "fan");
        int added = 0;
        for (List<JsonObject> rows : fans.values()) {
            added += Db.num(rows.get(0), "fan_days") == 0 ? 1 : 0;
        }
        data.addProperty("total_user", fans.size());
        data.addProperty("add_user", added);
        data.add("toplist", CommissionApi.ranking(follows, "fan"));
        data.addProperty("qr_url", "http://" + MerchantBackend.HOST + "/Uploads/qrcode/follow_" + shopId + ".png");
        data.addProperty("poster_url", "http://" + MerchantBackend.HOST + "/Uploads/poster/follow_" + shopId + ".png");
        data.addProperty("show_tip", CommissionApi.hasStick(db, shopId) ? 0 : 1);
        return Reply.ok(data);
    }

    /** 赚钱秘籍：earn_methods 表分页，每页 10 条 */
    private Reply earnMethods(String page) {
        JsonArray all = db.table("earn_methods");
        int p = Math.max(1, page.isEmpty() ? 1 : Integer.parseInt(page));
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * 10; i < Math.min(all.size(), p * 10); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pageTotal", (all.size() + 9) / 10);
        return Reply.ok(data);
    }

    private Reply unread(JsonObject account) {
        int sys = 0;
        int vit = 0;
        for (JsonObject m : db.where("messages", "merchant_id", Db.str(account, "merchant_id"))) {
            if ("0".equals(Db.str(m, "is_read"))) {
                if ("1".equals(Db.str(m, "type"))) {
                    sys++;
                } else {
                    vit++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("sys_num", sys);
        data.addProperty("vit_num", vit);
        return Reply.ok(data);
    }

    /** 没有设置记录的门店按未连接打印机、各联 1 份回复 */
    private Reply printInfo(JsonObject shop) {
        JsonObject setting = db.find("print_settings", "shop_id", Db.str(shop, "id"));
        JsonObject data = new JsonObject();
        for (String f : new String[]{"printer_status", "instore_num", "coustom_instore_num", "money_num", "waimai_num"}) {
            String v = Db.str(setting, f);
            data.addProperty(f, v.isEmpty() ? ("printer_status".equals(f) ? "0" : "1") : v);
        }
        return Reply.ok(data);
    }

    /** 今日外卖：orders 表中本店 channel 为 waimai、days_ago 为 0 的单数与金额 */
    private Reply waimaiCount(JsonObject shop) {
        int n = 0;
        double total = 0;
        for (JsonObject o : db.where("orders", "shop_id", Db.str(shop, "id"))) {
            if ("waimai".equals(Db.str(o, "channel")) && Db.num(o, "days_ago") == 0) {
                n++;
                total += Double.parseDouble(Db.str(o, "total_fee"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_num", String.valueOf(n));
        data.addProperty("total_fee", total);
        data.addProperty("switch_waimai", Db.str(shop, "switch_waimai"));
        // open_msg：蜂鸟开通页的说明（标题与两条，按行分）；配送费与配送账户余额见 delivery_accounts
        data.addProperty("open_msg", "开通须知\n开通后由蜂鸟骑手配送本店外卖订单\n配送费从配送账户余额中扣除，请保持余额充足");
        JsonObject account = db.find("delivery_accounts", "shop_id", Db.str(shop, "id"));
        data.addProperty("delivery_fee", Db.str(account, "delivery_fee"));
        data.addProperty("remain_fee", Db.str(account, "balance"));
        data.addProperty("is_setting", 1);
        // is_catering：餐饮商户（merchant_industry 1）为 1；其余为 2，添加商品时可扫条码、查商品库
        data.addProperty("is_catering", "1".equals(Db.str(db.find("merchants", "id", Db.str(shop, "merchant_id")), "merchant_industry")) ? 1 : 2);
        data.addProperty("ele_status", Db.str(shop, "ele_status").isEmpty() ? "0" : Db.str(shop, "ele_status"));
        data.addProperty("ele_service_status", Db.str(shop, "ele_service_status"));
        return Reply.ok(data);
    }

    private Reply storeInfo(JsonObject account, JsonObject shop) {
        JsonObject merchant = db.find("merchants", "id", Db.str(shop, "merchant_id"));
        JsonObject data = new JsonObject();
        data.addProperty("account", Db.str(account, "account"));
        data.addProperty("merchant_name", Db.str(merchant, "name"));
        data.addProperty("is_vip_merchant", Db.num(merchant, "is_vip_merchant"));
        // VIP 服务：1 有待支付订单（打开时先到待支付页），2 没有
        data.addProperty("pay_status", VipApi.waiting(db, Db.str(merchant, "id")) != null ? 1 : 2);
        data.addProperty("shop_name", Db.str(shop, "name"));
        data.addProperty("shop_head_image", Db.str(shop, "photo_url"));
        data.addProperty("shop_phone", Db.str(shop, "phone"));
        data.addProperty("address", Db.str(shop, "address"));
        data.addProperty("geocoder_address", Db.str(shop, "address"));
        data.addProperty("business_start_time", Db.str(shop, "business_start_time"));
        data.addProperty("business_end_time", Db.str(shop, "business_end_time"));
        data.add("latitude", shop.get("latitude"));
        data.add("longitude", shop.get("longitude"));
        return Reply.ok(data);
    }

    /**
     * 经营 Tab 的功能列表：service_sections 中对本账号角色（groups）开放的功能；
     * 拼团是否已有活动、优惠券/满减是否有历史按本店的 teambuy、coupons、reduces 表算出，网页功能给出带门店的地址。
     */
    private Reply services(JsonObject account, JsonObject shop) {
        String shopId = Db.str(shop, "id");
        JsonArray sections = new JsonArray();
        for (JsonElement e : db.table("service_sections")) {
            JsonObject section = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement i : section.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                if (!("," + Db.str(item, "groups") + ",").contains("," + Db.str(account, "group_id") + ",")) {
                    continue;
                }
                String flag = Db.str(item, "flag");
                JsonObject out = new JsonObject();
                out.addProperty("flag", flag);
                out.addProperty("title", Db.str(item, "title"));
                out.addProperty("sub_title", Db.str(item, "sub_title"));
                out.addProperty("is_hot", Db.str(item, "is_hot"));
                out.addProperty("icon_url", "http://" + MerchantBackend.HOST + "/Public/icon/" + flag + ".png");
                out.addProperty("url", "1".equals(Db.str(item, "web")) ? "http://" + MerchantBackend.HOST + "/MerchantApp/Wap/" + flag + "?shop_id=" + shopId : "");
                out.addProperty("isfirst", db.where("cards", "shop_id", shopId).isEmpty() && db.find("card_open", "shop_id", shopId) == null ? 1 : 0);
                out.addProperty("isHaveActivity", db.where("teambuy", "shop_id", shopId).isEmpty() ? 0 : 1);
                String history = "coupons".equals(flag) ? "coupons" : "reduce".equals(flag) ? "reduces" : null;
                out.addProperty("has_history", history != null && !db.where(history, "shop_id", shopId).isEmpty() ? "1" : "0");
                out.addProperty("history_url", "");
                items.add(out);
            }
            JsonObject copy = new JsonObject();
            copy.addProperty("title", Db.str(section, "title"));
            copy.addProperty("describe", Db.str(section, "describe"));
            copy.add("list", items);
            sections.add(copy);
        }
        return Reply.ok(sections);
    }

    /**
     * 店粉概况：固定 11 项，App 按下标读取；key 为下标（店粉列表的筛选 flag、推送的店粉分类）。
     * 回头客为到店 2 次以上的店粉，待激活为近 7 天未到店的回头客，末两项为回头客实收、订单数的百分比。
     */
    private Reply fans(JsonObject shop) {
        int[] v = new int[11];
        int spend = 0;
        int visits = 0;
        for (JsonObject f : db.where("fans", "shop_id", Db.str(shop, "id"))) {
            int joined = Db.num(f, "joined_days_ago");
            int visit = Db.num(f, "last_visit_days_ago");
            boolean returning = Db.num(f, "visits") > 1;
            v[0]++;
            v[1] += visit < 7 ? 1 : 0;
            v[2] += visit == 0 ? 1 : 0;
            v[3] += joined == 0 ? 1 : 0;
            v[4] += joined == 1 ? 1 : 0;
            v[5] += joined < 30 ? 1 : 0;
            v[6] += returning ? 1 : 0;
            v[7] += returning && visit >= 7 ? 1 : 0;
            v[8] += returning && visit < 7 ? 1 : 0;
            v[9] += returning ? Db.num(f, "spend") : 0;
            v[10] += returning ? Db.num(f, "visits") : 0;
            spend += Db.num(f, "spend");
            visits += Db.num(f, "visits");
        }
        v[9] = spend == 0 ? 0 : Math.round(100f * v[9] / spend);
        v[10] = visits == 0 ? 0 : Math.round(100f * v[10] / visits);
        String[] names = {"全部店粉", "近7天到店", "今日到店", "今日新增", "昨日新增", "近30天新增",
                "回头客", "待激活", "已激活", "回头客实收占比", "回头客订单占比"};
        JsonArray list = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("key", i);
            item.addProperty("name", names[i]);
            item.addProperty("val", v[i]);
            list.add(item);
        }
        return Reply.ok(list);
    }
}
