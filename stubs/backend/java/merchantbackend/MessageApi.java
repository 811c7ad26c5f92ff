// Stand-in for the merchant backend: the merchant's push messages (message list, mark read) and the dine-in tickets a push prints.
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 商家消息，按本商户 messages 表算出：新的在前，每页 10 条；发送时间存为距今天数 days_ago。
 * 消息详情页是后台的 Wap 页面，地址由消息 id 得出。消息中心按类别列出：请求 type 0 为系统消息（type 1）、1 为活动消息（type 2）。
 * 点单小票按本店 orders 表的 instore 单算出：food 为下单的菜（名:份数:单价,...），add_food 为各次加菜（批次间以 | 分隔）；
 * 票号为该单在本店当天点单中的序号。推送到达与播报的诊断日志记入 push_logs 表（jgpushLog 为不加密的接口，明文回复）。
 */
public class MessageApi extends Area {

    public MessageApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/PushRecord/pushList", "MerchantApp/PushRecord/readpush", "MerchantApp/PushRecord/pushTypeList",
                "MerchantApp/BillOrder/getPrintTicket", "MerchantApp/BillOrder/getOrderInfoPiao",
                "MerchantApp/ErrorLog/save", "Api/Apph5/jgpushLog"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        if (endpoint.contains("/BillOrder/")) {
            return ticket(endpoint.endsWith("getPrintTicket"), r);
        }
        if (endpoint.endsWith("jgpushLog") || endpoint.endsWith("ErrorLog/save")) {
            boolean arrival = endpoint.endsWith("jgpushLog");
            JsonObject log = new JsonObject();
            for (String f : arrival ? new String[]{"msg_id", "order_num"} : new String[]{"err_no", "err_msg", "app_version", "device_system", "device_model"}) {
                log.addProperty(f, r.get(f));
            }
            if (r.get(arrival ? "msg_id" : "err_msg").trim().isEmpty()) {
                ApiError e = new ApiError(10001, "日志内容为空");
                e.plain = arrival;
                throw e;
            }
            log.addProperty("kind", arrival ? "arrival" : "playback");
            db.insert("push_logs", log);
            return Reply.ok("").plain(arrival);
        }
        JsonObject account = session(r);
        List<JsonObject> mine = db.where("messages", "merchant_id", Db.str(account, "merchant_id"));
        if (endpoint.endsWith("readpush")) {
            String id = need(r, "message_id", "消息不存在");
            for (JsonObject m : mine) {
                if (id.equals(Db.str(m, "id"))) {
                    m.addProperty("is_read", "1");
                    return Reply.ok("");
                }
            }
            throw new ApiError(10001, "消息不存在");
        }
        if (endpoint.endsWith("pushTypeList")) {
            String kind = "0".equals(r.get("type")) ? "1" : "1".equals(r.get("type")) ? "2" : "";
            mine.removeIf(m -> !kind.equals(Db.str(m, "type")));
        }
        List<JsonObject> sorted = new ArrayList<>(mine);
        sorted.sort((a, b) -> Db.num(a, "days_ago") != Db.num(b, "days_ago") ? Db.num(a, "days_ago") - Db.num(b, "days_ago")
                : Integer.parseInt(Db.str(b, "id")) - Integer.parseInt(Db.str(a, "id")));
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(sorted.size(), page * 10); i++) {
            JsonObject m = sorted.get(i);
            String url = "http://" + MerchantBackend.HOST + "/MerchantApp/Wap/message?id=" + Db.str(m, "id");
            JsonObject info = new JsonObject();
            info.addProperty("title", Db.str(m, "title"));
            info.addProperty("push_type", Db.str(m, "type"));
            info.addProperty("web_url", url);
            info.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000 - Db.num(m, "days_ago") * 86400L));
            JsonObject row = endpoint.endsWith("pushTypeList") ? info.deepCopy() : new JsonObject();
            row.addProperty("message_id", Db.str(m, "id"));
            row.addProperty("is_read", Db.str(m, "is_read"));
            row.addProperty("go_url", url);
            row.add("pushInfo", info);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("page", (sorted.size() + 9) / 10);
        return Reply.ok(data);
    }

    /** getPrintTicket：下单（add_meal 0）或第 add_meal 次加菜的小票；getOrderInfoPiao：整单（下单与各次加菜）的小票 */
    private Reply ticket(boolean batch, Request r) {
        JsonObject shop = shop(r);
        JsonObject o = db.find("orders", "id", need(r, batch ? "order_id" : "instore_order_id", "订单不存在"));
        if (o == null || !"instore".equals(Db.str(o, "channel")) || !Db.str(o, "shop_id").equals(Db.str(shop, "id"))) {
            throw new ApiError(10001, "订单不存在");
        }
        List<String> batches = new ArrayList<>();
        batches.add(Db.str(o, "food"));
        for (String b : Db.str(o, "add_food").split("\\|")) {
            if (!b.isEmpty()) {
                batches.add(b);
            }
        }
        int addMeal = batch && !r.get("add_meal").isEmpty() ? Integer.parseInt(r.get("add_meal")) : 0;
        if (addMeal < 0 || addMeal >= batches.size()) {
            throw new ApiError(10001, "加菜记录不存在");
        }
        JsonArray groups = new JsonArray();
        double total = 0;
        for (String b : batch ? batches.subList(addMeal, addMeal + 1) : batches) {
            JsonArray foods = new JsonArray();
            for (String item : b.split(",")) {
                String[] f = item.split(":");
                JsonObject food = new JsonObject();
                food.addProperty("food_name", f[0]);
                food.addProperty("food_num", f[1]);
                food.addProperty("food_price", f[2]);
                foods.add(food);
                total += Integer.parseInt(f[1]) * Double.parseDouble(f[2]);
            }
            groups.add(foods);
        }
        int piao = 0;
        for (JsonObject other : db.where("orders", "shop_id", Db.str(shop, "id"))) {
            boolean sameDay = "instore".equals(Db.str(other, "channel")) && Db.num(other, "days_ago") == Db.num(o, "days_ago");
            piao += sameDay && Integer.parseInt(Db.str(other, "id")) <= Integer.parseInt(Db.str(o, "id")) ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("piao_num", String.valueOf(piao));
        data.addProperty("stick_name", Db.str(o, "stick_name"));
        data.addProperty("remark", Db.str(o, "remark"));
        data.addProperty("dining_nums", Db.num(o, "dining_nums"));
        data.addProperty("total_price", String.format("%.2f", total));
        data.addProperty("create_time", String.valueOf(WorkbenchApi.created(o).atZone(java.time.ZoneId.systemDefault()).toEpochSecond()));
        if (batch) {
            data.addProperty("add_meal", addMeal);
            data.addProperty("instore_num", Db.str(o, "order_no"));
            data.add("food_list", groups.get(0));
            return Reply.ok(data);
        }
        JsonObject merchant = db.find("merchants", "id", Db.str(shop, "merchant_id"));
        boolean paid = "3".equals(Db.str(o, "status"));
        data.addProperty("mer_name", Db.str(merchant, "name"));
        data.addProperty("shop_name", Db.str(shop, "name"));
        data.addProperty("order_num", Db.str(o, "order_no"));
        data.addProperty("order_time", WorkbenchApi.created(o).toString().replace('T', ' '));
        data.addProperty("pay_status_name", paid ? "已付款" : "未付款");
        data.addProperty("card_fee", Db.str(o, "card_fee").isEmpty() ? "0.00" : Db.str(o, "card_fee"));
        data.addProperty("total_fee", String.format("%.2f", total));
        data.addProperty("actual_price", String.format("%.2f", total));
        data.addProperty("kemm_back_price", "0.00");
        data.add("food_list", groups);
        return Reply.ok(data);
    }
}
