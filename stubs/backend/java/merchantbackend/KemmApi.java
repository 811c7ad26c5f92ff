// Stand-in for the merchant backend: 客满满 (消费满 N 单返最低一单) activities.
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 客满满区。kemm 表每商户一行（opened 为 1 即已用短信验证码开通，closed 为 1 即已关闭及 stop_reason，service_rate 服务费%，vip）；
 * kemm_activities 为活动（merchant_id、shop_ids、achieve_number_back、start/end 秒、ended 为 1 即已结束、poster_id）；
 * kemm_orders 为参与订单（activity_id、shop_id、fan_id、nickname、price、coupon、days_ago）。
 * 顾客在一个活动中满 N 单即返其中最低一单的金额。状态 open_status：1 未开通、2 已开通未设置、3 活动进行中、4 活动已结束、5 已关闭。
 */
public class KemmApi extends Area {
    private static final String P = "MerchantApp/KemmActivity/";

    public KemmApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        String[] names = {"getMerchantStatus", "getKemmSendMessage", "VerificationSendMessage", "getShop", "getActivitying",
                "addKemmMerchantActivity", "merchantActivityEdit", "getActivityStat", "syncCreateKemmPoster", "getActivityPeople",
                "returnDetails", "getHistoryActivity", "getActivityEndStat", "stopKemm", "operationMerchantActivitySwitch"};
        String[] all = new String[names.length + 1];
        for (int i = 0; i < names.length; i++) {
            all[i] = P + names[i];
        }
        all[names.length] = "MerchantApp/MerchantVIP/isVipExpiry";
        return all;
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject account = session(r);
        String merchantId = Db.str(account, "merchant_id");
        JsonObject kemm = db.find("kemm", "merchant_id", merchantId);
        if (kemm == null) {
            kemm = new JsonObject();
            kemm.addProperty("merchant_id", merchantId);
            kemm.addProperty("service_rate", "2");
            db.insert("kemm", kemm);
        }
        JsonObject running = running(merchantId);
        switch (endpoint.substring(endpoint.lastIndexOf('/') + 1)) {
            case "getMerchantStatus":
                return status(kemm, merchantId, running);
            case "getKemmSendMessage":
                return sendCode(account, r);
            case "VerificationSendMessage":
                return verify(account, kemm, r);
            case "getShop":
                return shops(merchantId);
            case "isVipExpiry":
                JsonObject vip = new JsonObject();
                vip.addProperty("is_vip_service", Db.num(kemm, "vip"));
                return Reply.ok(vip);
            default:
                break;
        }
        if (!"1".equals(Db.str(kemm, "opened")) || "1".equals(Db.str(kemm, "closed"))) {
            throw new ApiError(59001, "客满满未开通");
        }
        switch (endpoint.substring(endpoint.lastIndexOf('/') + 1)) {
            case "getActivitying":
                return Reply.ok(info(need(running), kemm));
            case "addKemmMerchantActivity":
                return add(merchantId, running, r);
            case "merchantActivityEdit":
                return edit(merchantId, running, r);
            case "getActivityStat":
                return stat(need(running), kemm, merchantId, r.get("shop_id"));
            case "syncCreateKemmPoster":
                return poster(need(running), r);
            case "getActivityPeople":
                return people(need(running), r);
            case "returnDetails":
                return returns(activity(merchantId, r.get("kemm_merchant_activity_id")), r);
            case "getHistoryActivity":
                return history(merchantId, kemm, r.get("shop_id"));
            case "getActivityEndStat":
                return endStat(merchantId, kemm, r.get("shop_id"));
            case "stopKemm":
                return stop(activity(merchantId, r.get("kemm_id")));
            default:
                return close(kemm, running, r);
        }
    }

    private JsonObject running(String merchantId) {
        for (JsonObject a : db.where("kemm_activities", "merchant_id", merchantId)) {
            if (!"1".equals(Db.str(a, "ended"))) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject need(JsonObject running) {
        if (running == null) {
            throw new ApiError(59002, "当前没有进行中的活动");
        }
        return running;
    }

    private JsonObject activity(String merchantId, String id) {
        JsonObject a = db.find("kemm_activities", "id", id);
        if (a == null || !Db.str(a, "merchant_id").equals(merchantId)) {
            throw new ApiError(59003, "活动不存在");
        }
        return a;
    }

    private Reply status(JsonObject kemm, String merchantId, JsonObject running) {
        String status = "1".equals(Db.str(kemm, "closed")) ? "5" : !"1".equals(Db.str(kemm, "opened")) ? "1"
                : running != null ? "3" : db.where("kemm_activities", "merchant_id", merchantId).isEmpty() ? "2" : "4";
        JsonObject data = new JsonObject();
        data.addProperty("open_status", status);
        data.addProperty("stop_reason", Db.str(kemm, "stop_reason"));
        data.addProperty("service_rate", Db.str(kemm, "service_rate"));
        return Reply.ok(data);
    }

    /** 授权码只发到本账号的手机号，记在场景 "kemm" 下 */
    private Reply sendCode(JsonObject account, Request r) {
        String phone = need(r, "phone", "请输入手机号");
        if (!phone.equals(Db.str(account, "phone"))) {
            throw new ApiError(59004, "请输入本账号绑定的手机号");
        }
        db.codes.put("kemm:" + phone, Db.randomDigits(6));
        return Reply.ok("").withMsg("发送成功");
    }

    private Reply verify(JsonObject account, JsonObject kemm, Request r) {
        String phone = need(r, "phone", "请输入手机号");
        String code = db.codes.get("kemm:" + phone);
        if (!phone.equals(Db.str(account, "phone")) || code == null || !code.equals(r.get("check_code").trim())) {
            throw new ApiError(59005, "验证码错误");
        }
        db.codes.remove("kemm:" + phone);
        kemm.addProperty("opened", "1");
        kemm.addProperty("closed", "0");
        return Reply.ok("");
    }

    private Reply shops(String merchantId) {
        JsonArray list = new JsonArray();
        for (JsonObject s : db.where("shops", "merchant_id", merchantId)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Db.str(s, "id"));
            item.addProperty("name", Db.str(s, "name"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("arr_shop", list);
        return Reply.ok(data);
    }

    private static JsonObject info(JsonObject a, JsonObject kemm) {
        JsonObject data = new JsonObject();
        data.addProperty("id", Db.str(a, "id"));
        data.addProperty("achieve_number_back", Db.num(a, "achieve_number_back"));
        data.addProperty("activity_start_time", Db.str(a, "start"));
        data.addProperty("activity_end_time", Db.str(a, "end"));
        data.addProperty("publishing_location", ",");
        data.addProperty("service_rate", Db.str(kemm, "service_rate"));
        data.addProperty("shop_ids", "," + Db.str(a, "shop_ids") + ",");
        return data;
    }

    /** ",21,22," 形式的门店：须是本商户的，至少一个 */
    private String shopIds(String merchantId, String raw) {
        StringBuilder ids = new StringBuilder();
        for (String id : raw.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject s = db.find("shops", "id", id.trim());
            if (s == null || !Db.str(s, "merchant_id").equals(merchantId)) {
                throw new ApiError(59006, "门店不属于本商户");
            }
            ids.append(ids.length() > 0 ? "," : "").append(id.trim());
        }
        if (ids.length() == 0) {
            throw new ApiError(59007, "请至少选择一个门店");
        }
        return ids.toString();
    }

    private static long seconds(Request r, String name, String message) {
        try {
            return Long.parseLong(need(r, name, message));
        } catch (NumberFormatException e) {
            throw new ApiError(59008, message);
        }
    }

    private Reply add(String merchantId, JsonObject running, Request r) {
        if (running != null) {
            throw new ApiError(59009, "已有进行中的活动");
        }
        int n = r.get("achieve_number_back").matches("\\d+") ? Integer.parseInt(r.get("achieve_number_back")) : 0;
        if (n < 2 || n > 10) {
            throw new ApiError(59010, "满返单数须为2~10");
        }
        long start = seconds(r, "activity_start_time", "请选择活动开始时间");
        long end = seconds(r, "activity_end_time", "请选择活动结束时间");
        if (end <= start) {
            throw new ApiError(59011, "结束时间须晚于开始时间");
        }
        JsonObject a = new JsonObject();
        a.addProperty("merchant_id", merchantId);
        a.addProperty("shop_ids", shopIds(merchantId, r.get("shop_ids")));
        a.addProperty("achieve_number_back", n);
        a.addProperty("start", String.valueOf(start));
        a.addProperty("end", String.valueOf(end));
        a.addProperty("poster_id", r.get("poster_id"));
        db.insert("kemm_activities", a);
        return Reply.ok("").withMsg("保存成功");
    }

    /** 修改进行中的活动：开始只能提前、结束只能延后，已参与的门店不能去掉 */
    private Reply edit(String merchantId, JsonObject running, Request r) {
        JsonObject a = activity(merchantId, r.get("id"));
        if (a != running) {
            throw new ApiError(59012, "活动已结束，不能修改");
        }
        long start = seconds(r, "activity_start_time", "请选择活动开始时间");
        long end = seconds(r, "activity_end_time", "请选择活动结束时间");
        if (start > Long.parseLong(Db.str(a, "start")) || end < Long.parseLong(Db.str(a, "end"))) {
            throw new ApiError(59013, "开始时间只能提前，结束时间只能延后");
        }
        String shops = shopIds(merchantId, r.get("shop_ids"));
        for (String id : Db.str(a, "shop_ids").split(",")) {
            if (!("," + shops + ",").contains("," + id + ",")) {
                throw new ApiError(59014, "已参与活动的门店不能取消");
            }
        }
        a.addProperty("start", String.valueOf(start));
        a.addProperty("end", String.valueOf(end));
        a.addProperty("shop_ids", shops);
        return Reply.ok("").withMsg("修改成功");
    }

    /** 活动的订单，shop_id 为空即全部门店 */
    private List<JsonObject> orders(JsonObject a, String shopId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.where("kemm_orders", "activity_id", Db.str(a, "id"))) {
            if (shopId == null || shopId.isEmpty() || shopId.equals(Db.str(o, "shop_id"))) {
                rows.add(o);
            }
        }
        return rows;
    }

    private static double decimal(JsonObject o, String field) {
        String s = Db.str(o, field);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    /** 顾客 -> 其订单（按时间先后） */
    private static Map<String, List<JsonObject>> byFan(List<JsonObject> orders) {
        List<JsonObject> sorted = new ArrayList<>(orders);
        sorted.sort(Comparator.comparingInt((JsonObject o) -> -Db.num(o, "days_ago")).thenComparing(o -> Db.num(o, "id")));
        Map<String, List<JsonObject>> fans = new LinkedHashMap<>();
        for (JsonObject o : sorted) {
            fans.computeIfAbsent(Db.str(o, "fan_id"), k -> new ArrayList<>()).add(o);
        }
        return fans;
    }

    /** 满 N 单的顾客返其前 N 单中最低一单：顾客 -> 返现额 */
    private static Map<String, Double> backs(JsonObject a, List<JsonObject> orders) {
        int n = Db.num(a, "achieve_number_back");
        Map<String, Double> backs = new LinkedHashMap<>();
        for (Map.Entry<String, List<JsonObject>> e : byFan(orders).entrySet()) {
            if (e.getValue().size() >= n) {
                double min = Double.MAX_VALUE;
                for (JsonObject o : e.getValue().subList(0, n)) {
                    min = Math.min(min, decimal(o, "price"));
                }
                backs.put(e.getKey(), min);
            }
        }
        return backs;
    }

    /** 一组订单的合计：应收、优惠券、服务费、实收（应收 - 优惠券 - 服务费 - 返现） */
    private static void totals(JsonObject into, List<JsonObject> orders, double rate, double back) {
        double fee = 0;
        double coupon = 0;
        for (JsonObject o : orders) {
            fee += decimal(o, "price");
            coupon += decimal(o, "coupon");
        }
        double commission = Math.round(fee * rate) / 100.0;
        into.addProperty("order_num", String.valueOf(orders.size()));
        into.addProperty("total_fee", money(fee));
        into.addProperty("merchant_discount_price", money(coupon));
        into.addProperty("dianlf_sum_commission", money(commission));
        into.addProperty("total_amount_paid", money(fee - coupon - commission - back));
        into.addProperty("yucun_total_money", money(0));
    }

    private static List<JsonObject> onDay(List<JsonObject> orders, int daysAgo) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            if (Db.num(o, "days_ago") == daysAgo) {
                rows.add(o);
            }
        }
        return rows;
    }

    /** 活动至今的统计（各 count 字段）；yesterday 为真时另给昨日单数与实收 */
    private JsonObject summary(JsonObject a, JsonObject kemm, String shopId) {
        List<JsonObject> orders = orders(a, shopId);
        double rate = decimal(kemm, "service_rate");
        Map<String, Double> backs = backs(a, orders);
        double back = 0;
        for (double b : backs.values()) {
            back += b;
        }
        int fans = byFan(orders).size();
        JsonObject s = new JsonObject();
        totals(s, orders, rate, back);
        JsonObject yesterday = new JsonObject();
        totals(yesterday, onDay(orders, 1), rate, 0);
        s.addProperty("kemm_merchant_activity_id", Db.str(a, "id"));
        s.addProperty("order_num_preday", yesterday.get("order_num").getAsString());
        s.addProperty("before_week_perday_order", String.valueOf(onDay(orders, 8).size()));
        s.addProperty("participants_number", String.valueOf(fans));
        s.addProperty("consumption_preperson", money(fans == 0 ? 0 : Double.parseDouble(s.get("total_fee").getAsString()) / fans));
        s.addProperty("have_back_total_person", String.valueOf(backs.size()));
        s.addProperty("have_back_total_money", money(back));
        s.addProperty("pre_deposit_total_money", money(0));
        s.addProperty("achieve_number_back", Db.str(a, "achieve_number_back"));
        String day = "yyyy/MM/dd";
        s.addProperty("activity_time", date(Db.str(a, "start"), day) + "~" + date(Db.str(a, "end"), day));
        s.add("yesterday_paid", yesterday.get("total_amount_paid"));
        return s;
    }

    private static String date(String seconds, String pattern) {
        return new java.text.SimpleDateFormat(pattern).format(new java.util.Date(Long.parseLong(seconds) * 1000));
    }

    private Reply stat(JsonObject a, JsonObject kemm, String merchantId, String shopId) {
        JsonObject count = summary(a, kemm, shopId);
        count.add("total_amount_paid", count.remove("yesterday_paid"));
        count.addProperty("is_history_acitvity", ended(merchantId, "").isEmpty() ? "0" : "1");
        count.addProperty("poster_id", Db.str(a, "poster_id"));
        count.addProperty("original_pic", Db.str(a, "poster_id").isEmpty() ? "" : "Uploads/kemm/poster" + Db.str(a, "id") + ".png");
        count.addProperty("activity_start_time", Db.str(a, "start"));
        count.addProperty("service_current_time", String.valueOf(System.currentTimeMillis() / 1000));
        List<JsonObject> orders = orders(a, shopId);
        double rate = decimal(kemm, "service_rate");
        Map<String, List<JsonObject>> fans = byFan(orders);
        JsonArray days = new JsonArray();
        for (int ago = 0; ago <= 30; ago++) {
            List<JsonObject> rows = onDay(orders, ago);
            if (rows.isEmpty()) {
                continue;
            }
            JsonObject day = new JsonObject();
            totals(day, rows, rate, 0);
            day.addProperty("day", LocalDate.now().minusDays(ago).toString());
            int fresh = 0;
            for (List<JsonObject> list : fans.values()) {
                fresh += Db.num(list.get(0), "days_ago") == ago ? 1 : 0;
            }
            day.addProperty("newly_add_participants_number", String.valueOf(fresh));
            days.add(day);
        }
        JsonObject data = new JsonObject();
        data.add("count_stat", count);
        data.add("arr_perday", days);
        return Reply.ok(data);
    }

    private Reply poster(JsonObject a, Request r) {
        if (!Db.str(a, "id").equals(r.get("kemm_id"))) {
            throw new ApiError(59003, "活动不存在");
        }
        a.addProperty("poster_id", "kp" + Db.str(a, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("poster_id", Db.str(a, "poster_id"));
        data.addProperty("original_pic", "Uploads/kemm/poster" + Db.str(a, "id") + ".png");
        return Reply.ok(data).withMsg("海报生成成功");
    }

    /** 参与顾客：sort 1/2 最近参与时间降/升序，3/4 参与次数降/升序；每页 10 人 */
    private Reply people(JsonObject a, Request r) {
        List<List<JsonObject>> fans = new ArrayList<>(byFan(orders(a, r.get("shop_id"))).values());
        String sort = r.get("sort");
        Comparator<List<JsonObject>> order = "3".equals(sort) || "4".equals(sort) ? Comparator.comparingInt(List::size)
                : Comparator.comparingInt(l -> -Db.num(l.get(l.size() - 1), "days_ago"));
        fans.sort("1".equals(sort) || "3".equals(sort) || sort.isEmpty() ? order.reversed() : order);
        int page = Math.max(1, r.get("page").matches("\\d+") ? Integer.parseInt(r.get("page")) : 1);
        JsonArray list = new JsonArray();
        for (List<JsonObject> fanOrders : fans.subList(Math.min(fans.size(), (page - 1) * 10), Math.min(fans.size(), page * 10))) {
            JsonObject item = new JsonObject();
            item.addProperty("nickname", Db.str(fanOrders.get(0), "nickname"));
            item.addProperty("count_num", String.valueOf(fanOrders.size()));
            item.addProperty("last_time", LocalDate.now().minusDays(Db.num(fanOrders.get(fanOrders.size() - 1), "days_ago")).toString());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** 返券明细：orderby 1/2 返现时间降/升序，3/4 金额降/升序；结余为已结束活动中未满单顾客的预留金额 */
    private Reply returns(JsonObject a, Request r) {
        List<JsonObject> orders = orders(a, r.get("shop_id"));
        Map<String, List<JsonObject>> fans = byFan(orders);
        Map<String, Double> backs = backs(a, orders);
        int n = Db.num(a, "achieve_number_back");
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        for (Map.Entry<String, Double> e : backs.entrySet()) {
            JsonObject last = fans.get(e.getKey()).get(n - 1);
            JsonObject item = new JsonObject();
            item.addProperty("name", Db.str(last, "nickname"));
            item.addProperty("openid", "fan-" + e.getKey());
            item.addProperty("order_price", money(e.getValue()));
            item.addProperty("create_time", LocalDate.now().minusDays(Db.num(last, "days_ago")).toString());
            rows.add(item);
            total += e.getValue();
        }
        String by = r.get("orderby");
        Comparator<JsonObject> order = "3".equals(by) || "4".equals(by) ? Comparator.comparingDouble(x -> decimal(x, "order_price"))
                : Comparator.comparing(x -> Db.str(x, "create_time"));
        rows.sort("2".equals(by) || "4".equals(by) ? order : order.reversed());
        double balance = 0;
        if ("1".equals(Db.str(a, "ended"))) {
            for (Map.Entry<String, List<JsonObject>> e : fans.entrySet()) {
                if (!backs.containsKey(e.getKey())) {
                    double min = Double.MAX_VALUE;
                    for (JsonObject o : e.getValue()) {
                        min = Math.min(min, decimal(o, "price"));
                    }
                    balance += min;
                }
            }
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("have_back_total_money", money(total));
        stat.addProperty("balance_total_money", money(balance));
        JsonObject data = new JsonObject();
        data.add("list", new com.google.gson.Gson().toJsonTree(rows));
        data.add("stat", stat);
        return Reply.ok(data);
    }

    private JsonObject historyItem(JsonObject a, JsonObject kemm, String shopId) {
        JsonObject item = summary(a, kemm, shopId);
        item.remove("yesterday_paid");
        item.addProperty("service_rate", Db.str(kemm, "service_rate"));
        item.addProperty("publishing_location", ",");
        item.addProperty("process_balance_money", money(0));
        JsonArray shops = new JsonArray();
        for (String id : Db.str(a, "shop_ids").split(",")) {
            JsonObject s = new JsonObject();
            s.addProperty("shop_id", id);
            s.addProperty("shop_name", Db.str(db.find("shops", "id", id), "name"));
            shops.add(s);
        }
        item.add("shop_ids", shops);
        return item;
    }

    /** 已结束的活动，新的在前；shop_id 只看有该门店参与的 */
    private List<JsonObject> ended(String merchantId, String shopId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : db.where("kemm_activities", "merchant_id", merchantId)) {
            if ("1".equals(Db.str(a, "ended")) && (shopId.isEmpty() || ("," + Db.str(a, "shop_ids") + ",").contains("," + shopId + ","))) {
                rows.add(0, a);
            }
        }
        return rows;
    }

    private Reply history(String merchantId, JsonObject kemm, String shopId) {
        JsonArray list = new JsonArray();
        for (JsonObject a : ended(merchantId, shopId)) {
            list.add(historyItem(a, kemm, shopId));
        }
        return Reply.ok(list);
    }

    private Reply endStat(String merchantId, JsonObject kemm, String shopId) {
        List<JsonObject> rows = ended(merchantId, shopId);
        if (rows.isEmpty()) {
            throw new ApiError(59015, "暂无已结束的活动");
        }
        return Reply.ok(historyItem(rows.get(0), kemm, shopId));
    }

    private Reply stop(JsonObject a) {
        if ("1".equals(Db.str(a, "ended"))) {
            throw new ApiError(59016, "活动已结束");
        }
        a.addProperty("ended", "1");
        a.addProperty("end", String.valueOf(System.currentTimeMillis() / 1000));
        return Reply.ok("").withMsg("活动已停止");
    }

    /** 关闭客满满：结束进行中的活动并记下原因 */
    private Reply close(JsonObject kemm, JsonObject running, Request r) {
        if (running != null) {
            stop(running);
        }
        kemm.addProperty("closed", "1");
        kemm.addProperty("stop_reason", r.get("stop_reason"));
        return Reply.ok("").withMsg("客满满已关闭");
    }
}
