// Stand-in for the merchant backend: the customer behind a payment, shown after collecting (店粉详情).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 付款的店粉：本店 fans 表中 openid 相符（或 member_id 为其 id）的一行，加上这笔收款（payments.order_id）
 * 或订单（orders.id）的金额（从店粉列表打开时没有）。潜在价值与建议送券同订单详情（WorkbenchApi）：客单价，及客单价取整后的一成（至少 1 元）；
 * 当天已送过券（fans.coupon_day）则不能再送。送券、标签、资料见 WorkbenchApi。另有店粉的消费轨迹。
 */
public class PayerApi extends Area {

    public PayerApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/ShopMember/newDataDetail", "MerchantApp/ShopMember/userTrack"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        if (endpoint.endsWith("userTrack")) {
            return track(r);
        }
        String shopId = Db.str(shop(r), "id");
        JsonObject fan = null;
        for (JsonObject f : db.where("fans", "shop_id", shopId)) {
            boolean byId = !r.get("member_id").isEmpty() && r.get("member_id").equals(Db.str(f, "id"));
            if (byId || !r.get("openid").isEmpty() && r.get("openid").equals(Db.str(f, "openid"))) {
                fan = f;
            }
        }
        if (fan == null) {
            throw new ApiError(53001, "该店粉不属于该门店");
        }
        JsonObject data = new JsonObject();
        data.addProperty("member_id", Db.str(fan, "id"));
        data.addProperty("openid", Db.str(fan, "openid"));
        data.addProperty("member_name", Db.str(fan, "name"));
        data.addProperty("platform", Db.str(fan, "openid").startsWith("2088") ? "2" : "1");
        data.addProperty("headimgurl", "");
        int visits = Db.num(fan, "visits");
        double each = Double.parseDouble(Db.str(fan, "spend")) / Math.max(1, visits);
        data.addProperty("spendFee", Db.str(fan, "spend"));
        data.addProperty("spendNums", String.valueOf(visits));
        data.addProperty("consume_space", Db.num(fan, "last_visit_days_ago"));
        data.addProperty("return_customer", visits > 1 ? "1" : "0");
        data.addProperty("potential_price", String.format("%.2f", each));
        data.addProperty("potential_money", String.format("%.1f", Math.max(1, Math.round(each) / 10.0)));
        data.addProperty("potential_btn", LocalDate.now().toString().equals(Db.str(fan, "coupon_day")) ? 0 : 1);
        data.add("member_tags", fan.has("tags") ? fan.getAsJsonArray("tags") : new JsonArray());
        for (String k : new String[]{"member_phone", "member_birthday", "member_invoice", "member_remark"}) {
            data.addProperty(k, Db.str(fan, k));
        }
        data.add("favorite", favorite(fan));
        if (r.get("order_id").isEmpty()) {
            return Reply.ok(data);
        }
        JsonObject paid = db.find("payments", "order_id", r.get("order_id"));
        JsonObject order = paid == null ? db.find("orders", "id", r.get("order_id")) : null;
        if (!shopId.equals(Db.str(paid != null ? paid : order, "shop_id"))) {
            throw new ApiError(10002, "订单不存在");
        }
        String price = paid != null ? Db.str(paid, "price") : Db.str(order, "total_fee");
        data.addProperty("order_num", paid != null ? Db.str(paid, "order_id") : Db.str(order, "order_no"));
        data.addProperty("order_price", price);
        data.addProperty("order_actual_price", price);
        return Reply.ok(data);
    }

    /** 消费轨迹：店粉在本店的订单（fan_id）与收款（openid），最近的在前，每页 10 条，连同最近一次、合计与次数 */
    private Reply track(Request r) {
        String shopId = Db.str(shop(r), "id");
        JsonObject fan = db.find("fans", "id", r.get("member_id"));
        if (fan == null || !shopId.equals(Db.str(fan, "shop_id"))) {
            throw new ApiError(53001, "该店粉不属于该门店");
        }
        List<JsonObject> spends = new ArrayList<>();
        for (JsonObject o : db.where("orders", "fan_id", Db.str(fan, "id"))) {
            spends.add(spend(o, Db.str(o, "total_fee"), Db.num(o, "days_ago") * 1440 + Db.num(o, "minutes_ago")));
        }
        for (JsonObject p : db.where("payments", "openid", Db.str(fan, "openid"))) {
            if (!Db.str(fan, "openid").isEmpty() && shopId.equals(Db.str(p, "shop_id"))) {
                spends.add(spend(p, Db.str(p, "price"), Db.num(p, "minutes_ago")));
            }
        }
        spends.sort(Comparator.comparingInt(x -> Db.num(x, "ago")));
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        JsonArray list = new JsonArray();
        int page = r.get("p").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.get("p")));
        for (int i = 0; i < spends.size(); i++) {
            total = total.add(new BigDecimal(Db.str(spends.get(i), "fee")));
            if (i >= (page - 1) * 10 && i < page * 10) {
                spends.get(i).remove("ago");
                list.add(spends.get(i));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("nickname", Db.str(fan, "name"));
        data.addProperty("headimgurl", "");
        data.addProperty("sex", Db.str(fan, "sex"));
        data.addProperty("newspend", spends.isEmpty() ? "0.00" : Db.str(spends.get(0), "fee"));
        data.addProperty("totalspend", total.toPlainString());
        data.addProperty("spendNums", String.valueOf(spends.size()));
        data.add("list", list);
        return Reply.ok(data);
    }

    private JsonObject spend(JsonObject row, String fee, int minutesAgo) {
        JsonObject item = new JsonObject();
        item.addProperty("fee", fee);
        item.addProperty("shopname", Db.str(db.find("shops", "id", Db.str(row, "shop_id")), "name"));
        item.addProperty("datetime", LocalDateTime.now().minusMinutes(minutesAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        item.addProperty("ago", minutesAgo);
        return item;
    }

    /** 爱吃的菜：店粉各订单 food（"菜名:份数:价格,…"）里点得最多的在前 */
    private JsonArray favorite(JsonObject fan) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject o : db.where("orders", "fan_id", Db.str(fan, "id"))) {
            for (String dish : Db.str(o, "food").split(",")) {
                String[] parts = dish.split(":");
                if (parts.length == 3) {
                    counts.merge(parts[0], Integer.parseInt(parts[1]), Integer::sum);
                }
            }
        }
        List<String> names = new ArrayList<>(counts.keySet());
        names.sort(Comparator.comparingInt((String n) -> counts.get(n)).reversed());
        JsonArray out = new JsonArray();
        for (String name : names) {
            JsonObject f = new JsonObject();
            f.addProperty("id", String.valueOf(out.size() + 1));
            f.addProperty("name", name);
            f.addProperty("img", "");
            out.add(f);
        }
        return out;
    }
}
