// Stand-in for the merchant backend: in-store self-ordering (dashboard, on/off switch, settings, dishes).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 店内点餐区，按本店 shops.instore_open、instore_settings（付款流程 payment_type 1 先付后吃/2 先吃后付、餐具费、
 * 就餐人数开关 1 开/2 关）、instore_foods（status 1 已上架/0 未上架，is_sold_out 1 售罄）、table_sticks 与
 * orders（channel instore，status 1 未付款、3 已支付、4 已失效）算出。未完成点单信息配置的门店不能打开自助点餐。
 */
public class SelfOrderApi extends Area {
    private static final int PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public SelfOrderApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        String[] names = {"index", "switchBtn", "getSetInfo", "saveSetInfo", "foodOnLineList", "foodList",
                "onLineFood", "outLineFood", "outSellFood", "delFoodInfo", "orderList"};
        String[] out = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            out[i] = "MerchantApp/InStoreOrder/" + names[i];
        }
        return out;
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject shop = shop(r);
        String shopId = Db.str(shop, "id");
        JsonObject set = db.find("instore_settings", "shop_id", shopId);
        switch (endpoint.substring(endpoint.lastIndexOf('/') + 1)) {
            case "index":
                return index(shop, set);
            case "switchBtn":
                boolean on = "1".equals(need(r, "switch_status", "参数错误"));
                if (on && set == null) {
                    throw new ApiError(55003, "请先完成点单信息配置");
                }
                shop.addProperty("instore_open", on ? "1" : "0");
                return Reply.ok("");
            case "getSetInfo":
                JsonObject data = new JsonObject();
                data.addProperty("payment_type", Db.str(set, "payment_type"));
                data.addProperty("cutlery_fee", Db.str(set, "cutlery_fee"));
                data.addProperty("diners_number_switch", set == null ? 2 : Db.num(set, "diners_number_switch"));
                return Reply.ok(data);
            case "saveSetInfo":
                return saveSettings(shopId, set, r);
            case "foodOnLineList":
                return onLine(shopId);
            case "foodList":
                return notOn(shopId, r);
            case "onLineFood":
                food(shopId, r).addProperty("status", "1");
                return Reply.ok("");
            case "outLineFood":
                food(shopId, r).addProperty("status", "0");
                return Reply.ok("");
            case "outSellFood":
                food(shopId, r).addProperty("is_sold_out", "1");
                return Reply.ok("");
            case "delFoodInfo":
                JsonObject d = food(shopId, r);
                if ("1".equals(Db.str(d, "status"))) {
                    throw new ApiError(55001, "请先下架该商品");
                }
                db.table("instore_foods").remove(d);
                return Reply.ok("");
            case "orderList":
                return orders(shopId, r);
            default:
                throw new ApiError(MerchantBackend.ERR_UNKNOWN, "接口不存在：" + endpoint);
        }
    }

    /** 首页：今日已支付点单数与实收，开关，三个配置步骤是否完成；show_btn 供工作台的点单切换 */
    private Reply index(JsonObject shop, JsonObject set) {
        String shopId = Db.str(shop, "id");
        int bills = 0;
        double fee = 0;
        for (JsonObject o : db.where("orders", "shop_id", shopId)) {
            if ("instore".equals(Db.str(o, "channel")) && "3".equals(Db.str(o, "status")) && Db.num(o, "days_ago") == 0) {
                bills++;
                fee += Double.parseDouble(Db.str(o, "total_fee"));
            }
        }
        int online = 0;
        for (JsonObject f : db.where("instore_foods", "shop_id", shopId)) {
            online += "1".equals(Db.str(f, "status")) ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("show_btn", Db.num(shop, "instore_show_btn"));
        data.addProperty("open", Db.num(shop, "instore_open"));
        data.addProperty("bill_num", String.valueOf(bills));
        data.addProperty("actual_fee", String.format("%.2f", fee));
        data.addProperty("set_inorder", set == null ? 0 : 1);
        data.addProperty("set_food", online > 0 ? 1 : 0);
        data.addProperty("set_stick", db.where("table_sticks", "shop_id", shopId).isEmpty() ? 0 : 1);
        data.addProperty("attribute_group_title", "规格");
        return Reply.ok(data);
    }

    /** 点单订单：order_type 1 已下单（未付款）、2 已支付（下单时间在 time_begin–time_end 内，带合计）、3 已失效；新的在前，每页 10 条 */
    private Reply orders(String shopId, Request r) {
        String type = need(r, "order_type", "参数错误");
        String status = "1".equals(type) ? "1" : "2".equals(type) ? "3" : "4";
        String from = "2".equals(type) ? need(r, "time_begin", "请选择开始时间") : "";
        String to = "2".equals(type) ? need(r, "time_end", "请选择结束时间") : "";
        List<JsonObject> found = new ArrayList<>();
        double fee = 0;
        for (JsonObject o : db.where("orders", "shop_id", shopId)) {
            String time = WorkbenchApi.created(o).format(TIME);
            if ("instore".equals(Db.str(o, "channel")) && status.equals(Db.str(o, "status"))
                    && (from.isEmpty() || time.compareTo(from) >= 0 && time.compareTo(to) <= 0)) {
                double card = Db.str(o, "card_fee").isEmpty() ? 0 : Double.parseDouble(Db.str(o, "card_fee"));
                JsonObject fan = db.find("fans", "id", Db.str(o, "fan_id"));
                JsonObject row = new JsonObject();
                row.addProperty("draft_id", Db.str(o, "id"));
                row.addProperty("order_num", Db.str(o, "order_no"));
                row.addProperty("order_time", time);
                row.addProperty("order_status", "3".equals(status) ? "已支付" : "1".equals(status) ? "已下单" : "已失效");
                row.addProperty("order_fee", String.format("%.2f", Double.parseDouble(Db.str(o, "total_fee")) - card));
                row.addProperty("card_fee", String.format("%.2f", card));
                row.addProperty("stick_name", Db.str(o, "stick_name"));
                row.addProperty("nickname", fan == null ? "顾客" : Db.str(fan, "name"));
                row.addProperty("headimg", "");
                found.add(row);
                fee += Double.parseDouble(Db.str(o, "total_fee"));
            }
        }
        found.sort((a, b) -> Db.str(b, "order_time").compareTo(Db.str(a, "order_time")));
        JsonObject data = page(found, r);
        data.addProperty("ordernum", String.valueOf(found.size()));
        data.addProperty("actual_fee", String.format("%.2f", fee));
        return Reply.ok(data);
    }

    private Reply saveSettings(String shopId, JsonObject set, Request r) {
        String type = need(r, "payment_type", "请选择付款流程");
        String fee = need(r, "cutlery_fee", "请输入餐具费");
        String diners = need(r, "diners_number_switch", "参数错误");
        if (!type.matches("[12]") || !diners.matches("[12]")) {
            throw new ApiError(55003, "参数错误");
        }
        if (!fee.matches("\\d{1,3}(\\.\\d{1,2})?")) {
            throw new ApiError(55003, "餐具费格式不正确");
        }
        if (set == null) {
            set = new JsonObject();
            set.addProperty("shop_id", shopId);
            db.table("instore_settings").add(set);
        }
        set.addProperty("payment_type", type);
        set.addProperty("cutlery_fee", String.format("%.2f", Double.parseDouble(fee)));
        set.addProperty("diners_number_switch", diners);
        return Reply.ok("");
    }

    private JsonObject food(String shopId, Request r) {
        for (JsonObject f : db.where("instore_foods", "id", need(r, "food_id", "请选择商品"))) {
            if (shopId.equals(Db.str(f, "shop_id"))) {
                return f;
            }
        }
        throw new ApiError(55001, "商品不存在");
    }

    /** 已上架：按分类分组 {list: [{cat_id, cat_name, sublist}]} */
    private Reply onLine(String shopId) {
        JsonArray groups = new JsonArray();
        for (JsonObject f : db.where("instore_foods", "shop_id", shopId)) {
            if (!"1".equals(Db.str(f, "status"))) {
                continue;
            }
            JsonObject group = null;
            for (int i = 0; i < groups.size(); i++) {
                if (Db.str(groups.get(i).getAsJsonObject(), "cat_name").equals(Db.str(f, "cat_name"))) {
                    group = groups.get(i).getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("cat_id", String.valueOf(groups.size() + 1));
                group.addProperty("cat_name", Db.str(f, "cat_name"));
                group.add("sublist", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("sublist").add(row(f));
        }
        JsonObject data = new JsonObject();
        data.add("list", groups);
        return Reply.ok(data);
    }

    /** 未上架：名称含 search 的，每页 10 条 {list, pages} */
    private Reply notOn(String shopId, Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : db.where("instore_foods", "shop_id", shopId)) {
            if (!"1".equals(Db.str(f, "status")) && Db.str(f, "food_name").contains(r.get("search"))) {
                found.add(row(f));
            }
        }
        return Reply.ok(page(found, r));
    }

    /** {list, pages}：第 page 页（从 1 起） */
    private static JsonObject page(List<JsonObject> rows, Request r) {
        int page = r.get("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.get("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", (rows.size() + PAGE - 1) / PAGE);
        return data;
    }

    private static JsonObject row(JsonObject f) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "food_name", "origin_price", "discount_fee", "sell_num", "is_sold_out", "time"}) {
            out.addProperty(k, Db.str(f, k));
        }
        out.add("food_pic", new JsonArray());
        return out;
    }
}
