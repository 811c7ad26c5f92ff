// Stand-in for the merchant backend: the merchant's push messages (message list, mark read) and the tickets the app prints
// (dine-in, takeout, collection).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 商家消息，按本商户 messages 表算出：新的在前，每页 10 条；发送时间存为距今天数 days_ago。
 * 消息详情页是后台的 Wap 页面，地址由消息 id 得出。消息中心按类别列出：请求 type 0 为系统消息（type 1）、1 为活动消息（type 2）。
 * 点单小票按本店 orders 表的 instore 单算出：food 为下单的菜（名:份数:单价,...），add_food 为各次加菜（批次间以 | 分隔）；
 * 票号为该单在本店当天同类订单中的序号。外卖小票（orderInfoPiao）按 waimai 单算出，送达要求同订单详情；收款小票（infoPiao）
 * 按本店收款（payments.order_id）或扫码单（orders.id）算出，票号为当天第几笔收款。退款记在 refunded。
 * 推送到达与播报的诊断日志记入 push_logs 表（jgpushLog 为不加密的接口，明文回复）。
 */
public class MessageApi extends Area {

    public MessageApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/PushRecord/pushList", "MerchantApp/PushRecord/readpush", "MerchantApp/PushRecord/pushTypeList",
                "MerchantApp/BillOrder/getPrintTicket", "MerchantApp/BillOrder/getOrderInfoPiao",
                "MerchantApp/BillOut/orderInfoPiao", "MerchantApp/BillOut/infoPiao",
                "MerchantApp/ErrorLog/save", "Api/Apph5/jgpushLog"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        if (endpoint.contains("/BillOrder/")) {
            return ticket(endpoint.endsWith("getPrintTicket"), r);
        }
        if (endpoint.endsWith("/orderInfoPiao")) {
            return takeoutTicket(r);
        }
        if (endpoint.endsWith("/infoPiao")) {
            return collectionTicket(r);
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
        JsonObject data = new JsonObject();
        data.addProperty("piao_num", String.valueOf(piao(o)));
        data.addProperty("stick_name", Db.str(o, "stick_name"));
        data.addProperty("remark", Db.str(o, "remark"));
        data.addProperty("dining_nums", Db.num(o, "dining_nums"));
        data.addProperty("total_price", String.format("%.2f", total));
        data.addProperty("create_time", WorkbenchApi.seconds(WorkbenchApi.created(o)));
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

    /** 票号：该单在本店当天同类（channel）订单中按 id 的序号 */
    private int piao(JsonObject o) {
        int piao = 0;
        for (JsonObject other : db.where("orders", "shop_id", Db.str(o, "shop_id"))) {
            boolean sameDay = Db.str(o, "channel").equals(Db.str(other, "channel")) && Db.num(other, "days_ago") == Db.num(o, "days_ago");
            piao += sameDay && Integer.parseInt(Db.str(other, "id")) <= Integer.parseInt(Db.str(o, "id")) ? 1 : 0;
        }
        return piao;
    }

    /** 收款时刻：现在减 minutes_ago，到秒 */
    static LocalDateTime paidAt(JsonObject payment) {
        return LocalDateTime.now().minusMinutes(Db.num(payment, "minutes_ago")).withNano(0);
    }

    /** 收款的票号：本店当天在它之前（含它）的收款笔数 */
    private int paymentPiao(JsonObject paid) {
        int piao = 0;
        for (JsonObject other : db.where("payments", "shop_id", Db.str(paid, "shop_id"))) {
            int before = Integer.compare(Db.num(other, "minutes_ago"), Db.num(paid, "minutes_ago"));
            boolean earlier = before > 0 || before == 0 && Integer.parseInt(Db.str(other, "id")) <= Integer.parseInt(Db.str(paid, "id"));
            piao += earlier && paidAt(other).toLocalDate().equals(paidAt(paid).toLocalDate()) ? 1 : 0;
        }
        return piao;
    }

    /** 小票抬头：商户名、门店名与电话 */
    private JsonObject header(JsonObject shop) {
        JsonObject data = new JsonObject();
        data.addProperty("merchantName", Db.str(db.find("merchants", "id", Db.str(shop, "merchant_id")), "name"));
        data.addProperty("shopName", Db.str(shop, "name"));
        data.addProperty("shopPhone", Db.str(shop, "phone"));
        return data;
    }

    /** 金额的两位小数写法 */
    private static String text(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 外卖小票：orderId 为本店外卖单的 id；菜同订单详情（不收餐盒费），合计为订单金额，实收与实付减去已退，储值卡部分为 card_fee */
    private Reply takeoutTicket(Request r) {
        JsonObject shop = shop(r);
        JsonObject o = db.find("orders", "id", need(r, "orderId", "订单不存在"));
        if (o == null || !"waimai".equals(Db.str(o, "channel")) || !Db.str(o, "shop_id").equals(Db.str(shop, "id"))) {
            throw new ApiError(10001, "订单不存在");
        }
        JsonArray goods = WorkbenchApi.goods(o);
        for (JsonElement g : goods) {
            g.getAsJsonObject().addProperty("lunch_box_price", "0.00");
        }
        BigDecimal total = SettlementApi.amount(o, "total_fee");
        BigDecimal refunded = SettlementApi.amount(o, "refunded");
        BigDecimal card = SettlementApi.amount(o, "card_fee");
        JsonObject data = header(shop);
        data.addProperty("piao_num", String.valueOf(piao(o)));
        data.addProperty("order_num", Db.str(o, "order_no"));
        data.addProperty("create_time", WorkbenchApi.seconds(WorkbenchApi.created(o)));
        data.addProperty("send_time", WorkbenchApi.deliverBy(o).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        data.add("goodsList", goods);
        data.addProperty("box_price", "0.00");
        data.addProperty("shipping_fee", text(SettlementApi.amount(o, "shipping_fee")));
        data.addProperty("total_price", text(total));
        for (String none : new String[]{"merchant_discount_price", "dlf_discount_price", "merchant_reduce_price"}) {
            data.addProperty(none, "0.00");
        }
        data.addProperty("refund_b_fee", text(refunded));
        data.addProperty("refund_c_fee", text(refunded));
        data.addProperty("total_fee", text(total.subtract(refunded)));
        data.addProperty("actual_price", text(total.subtract(card).subtract(refunded).max(BigDecimal.ZERO)));
        data.addProperty("card_fee", text(card));
        data.addProperty("pay_type_name", "ali".equals(Db.str(o, "pay_from")) ? "支付宝" : "微信支付");
        for (String k : new String[]{"receiver_name", "receiver_phone", "receiver_address", "remark", "invoice_name"}) {
            data.addProperty(k, Db.str(o, k));
        }
        data.addProperty("dining_nums", String.valueOf(Db.num(o, "dining_nums")));
        return Reply.ok(data);
    }

    /** 收款小票：orderId 为本店一笔收款（payments.order_id，时刻为现在减 minutes_ago）或扫码单（orders.id）；实付为收款减已退 */
    private Reply collectionTicket(Request r) {
        JsonObject shop = shop(r);
        String id = need(r, "orderId", "订单不存在");
        JsonObject paid = db.find("payments", "order_id", id);
        JsonObject o = paid == null ? db.find("orders", "id", id) : paid;
        if (o == null || paid == null && !"scan".equals(Db.str(o, "channel")) || !Db.str(o, "shop_id").equals(Db.str(shop, "id"))) {
            throw new ApiError(10001, "订单不存在");
        }
        LocalDateTime time = paid != null ? paidAt(paid) : WorkbenchApi.created(o);
        BigDecimal total = SettlementApi.amount(o, paid != null ? "price" : "total_fee");
        BigDecimal refunded = SettlementApi.amount(o, "refunded");
        JsonObject data = header(shop);
        data.addProperty("piao_num", String.valueOf(paid != null ? paymentPiao(paid) : piao(o)));
        data.addProperty("order_num", paid != null ? id : Db.str(o, "order_no"));
        data.addProperty("pay_time", time.format(WorkbenchApi.TIME));
        data.addProperty("card_type", 0);
        data.addProperty("total_price", text(total));
        for (String none : new String[]{"merchant_discount_price", "dlf_discount_price", "voucher_price", "merchant_reduce_price"}) {
            data.addProperty(none, "0.00");
        }
        data.addProperty("refund_c_fee", text(refunded));
        data.addProperty("actual_price", text(total.subtract(refunded)));
        boolean ali = paid != null ? "alipay".equals(Db.str(paid, "channel")) : "ali".equals(Db.str(o, "pay_from"));
        data.addProperty("pay_type_name", ali ? "支付宝" : "微信支付");
        return Reply.ok(data);
    }
}
