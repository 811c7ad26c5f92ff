// Stand-in for the merchant backend: the workbench's order stream (水单), takeout order handling and order detail.
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 工作台区，按本店 orders 表算出。channel：waimai 外卖（status 1 待接单、2 进行中、3 已拒单、4 已取消、6 已送达），
 * instore 自助点单（1 未付款、3 已支付、4 已失效），scan 扫码。下单时间为今天减 days_ago 天、再减 minutes_ago 分钟
 * （不越过当天零点）。营业收入计入进行中/已送达的外卖、已支付的点单与扫码单，card_fee 为其中的储值卡部分。
 */
public class WorkbenchApi extends Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE_SIZE = 10;
    /** 请求的分类 type：1 全部、2 外卖、3 点单、4 扫码 */
    private static final String[] CHANNELS = {"", "", "waimai", "instore", "scan"};

    public WorkbenchApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/Bill/allOrderList", "MerchantApp/Bill/getDiffOrderNum",
                "MerchantApp/BillOut/getResonList", "MerchantApp/BillOut/updateOrder", "MerchantApp/Bill/orderDetail",
                "MerchantApp/Appstage/billState", "MerchantApp/BillOut/orderNoFinish", "MerchantApp/Bill/homeShow"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        switch (endpoint.substring(endpoint.indexOf('/') + 1)) {
            case "Bill/allOrderList":
                return list(r);
            case "Bill/getDiffOrderNum":
                return counts(r);
            case "BillOut/getResonList":
                shop(r);
                return Reply.ok(db.table("refuse_reasons"));
            case "BillOut/updateOrder":
                return update(r);
            case "Appstage/billState":
                return summary(r);
            case "BillOut/orderNoFinish":
                return pending(r);
            case "Bill/homeShow":
                return banner(r);
            default:
                return detail(r);
        }
    }

    static LocalDateTime created(JsonObject o) {
        LocalDate day = LocalDate.now().minusDays(Db.num(o, "days_ago"));
        LocalDateTime t = LocalDateTime.now().minusDays(Db.num(o, "days_ago")).minusMinutes(Db.num(o, "minutes_ago"));
        return t.toLocalDate().equals(day) ? t.withNano(0) : day.atStartOfDay();
    }

    private static LocalDateTime time(String s, LocalDateTime otherwise) {
        return s.trim().isEmpty() ? otherwise : LocalDateTime.parse(s.trim().replace('/', '-'), TIME);
    }

    private List<JsonObject> orders(Request r) {
        return orders(r, "time_begin", "time_end", "type");
    }

    /** 本店在时间段内、属于该分类的订单，新单在前；参数名随接口而异 */
    private List<JsonObject> orders(Request r, String begin, String end, String kind) {
        LocalDateTime from = time(r.get(begin), LocalDate.now().atStartOfDay());
        LocalDateTime to = time(r.get(end), LocalDate.now().atTime(23, 59, 59));
        if (to.isBefore(from)) {
            throw new ApiError(10001, "结束时间不能早于开始时间");
        }
        int type = r.get(kind).isEmpty() ? 1 : Integer.parseInt(r.get(kind));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.where("orders", "shop_id", Db.str(shop(r), "id"))) {
            LocalDateTime t = created(o);
            if (!t.isBefore(from) && !t.isAfter(to) && (type <= 1 || type > 4 || CHANNELS[type].equals(Db.str(o, "channel")))) {
                rows.add(o);
            }
        }
        rows.sort((a, b) -> created(b).compareTo(created(a)));
        return rows;
    }

    /** 状态筛选的格子：外卖 1 全部 2 待接单 3 进行中 4 已送达 5 其他；点单 1 全部 2 未付款 3 已支付 4 已失效 */
    private static int box(JsonObject o) {
        int s = Db.num(o, "status");
        if ("waimai".equals(Db.str(o, "channel"))) {
            return s == 1 ? 2 : s == 2 ? 3 : s == 6 ? 4 : 5;
        }
        return s == 1 ? 2 : s == 3 ? 3 : 4;
    }

    private static boolean income(JsonObject o) {
        int s = Db.num(o, "status");
        switch (Db.str(o, "channel")) {
            case "waimai":
                return s == 2 || s == 6;
            case "instore":
                return s == 3;
            default:
                return true;
        }
    }

    private static double money(JsonObject o, String field) {
        String v = Db.str(o, field);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private Reply list(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        String filter = r.get("type").equals("3") ? r.get("store_type") : r.get("wm_type");
        double total = 0;
        double card = 0;
        for (JsonObject o : orders(r)) {
            if (income(o)) {
                total += money(o, "total_fee");
                card += money(o, "card_fee");
            }
            if (filter.isEmpty() || "1".equals(filter) || filter.equals(String.valueOf(box(o)))) {
                rows.add(o);
            }
        }
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        JsonArray out = new JsonArray();
        for (JsonObject o : rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE), Math.min(rows.size(), page * PAGE_SIZE))) {
            out.add(row(o));
        }
        JsonObject count = new JsonObject();
        count.addProperty("total_price", String.format("%.2f", total));
        count.addProperty("total_fee", String.format("%.2f", total));
        count.addProperty("total_card_price", String.format("%.2f", card));
        count.addProperty("change_price", "0.00");
        JsonObject data = new JsonObject();
        data.add("count_num", count);
        data.addProperty("page", page);
        data.addProperty("total_page", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.add("order_list", out);
        return Reply.ok(data);
    }

    /** 待处理订单：待接单的外卖（orderW）与未付款的点单（orderD），没有的一类不给出 */
    private Reply pending(Request r) {
        JsonArray w = new JsonArray();
        JsonArray d = new JsonArray();
        for (JsonObject o : db.where("orders", "shop_id", Db.str(shop(r), "id"))) {
            if (Db.num(o, "status") == 1 && !"scan".equals(Db.str(o, "channel"))) {
                JsonObject item = new JsonObject();
                item.addProperty("order_num", Db.str(o, "order_no"));
                item.addProperty("wm_order_id", Db.str(o, "id"));
                item.addProperty("pay_time", created(o).format(TIME));
                ("waimai".equals(Db.str(o, "channel")) ? w : d).add(item);
            }
        }
        JsonObject list = new JsonObject();
        if (w.size() > 0) {
            list.add("orderW", w);
        }
        if (d.size() > 0) {
            list.add("orderD", d);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** 工作台 banner：banners 表中启用的广告，第一条为主图 */
    private Reply banner(Request r) {
        shop(r);
        JsonArray all = new JsonArray();
        for (JsonObject b : db.where("banners", "active", "1")) {
            JsonObject ad = new JsonObject();
            ad.addProperty("ad_cover_image_url", Db.str(b, "ad_cover_image_url"));
            ad.addProperty("ad_link_url", Db.str(b, "ad_link_url"));
            all.add(ad);
        }
        if (all.size() == 0) {
            throw new ApiError(10004, "暂无广告");
        }
        JsonObject data = new JsonObject();
        data.add("ad_cover_image_url", all.get(0).getAsJsonObject().get("ad_cover_image_url"));
        data.add("ad_link_url", all.get(0).getAsJsonObject().get("ad_link_url"));
        data.add("lb_ad_array", all);
        return Reply.ok(data);
    }

    /** 汇总统计：该时段、该分类计入营业收入的单数与金额（无优惠、退款、客满满返现，应收即实收） */
    private Reply summary(Request r) {
        int n = 0;
        double total = 0;
        double card = 0;
        for (JsonObject o : orders(r, "start_time", "end_time", "channel")) {
            if (income(o)) {
                n++;
                total += money(o, "total_fee");
                card += money(o, "card_fee");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_num", String.valueOf(n));
        data.addProperty("ying_fee", String.format("%.2f", total));
        data.addProperty("actual_fee", String.format("%.2f", total));
        data.addProperty("card_fee", String.format("%.2f", card));
        data.addProperty("total_card_price", String.format("%.2f", card));
        for (String zero : new String[]{"discount_fee", "kemm_back_fee", "refund_fee", "card_refund_fee", "yj_fee", "change_fee"}) {
            data.addProperty(zero, "0.00");
        }
        data.add("schedu", new JsonArray());
        return Reply.ok(data);
    }

    private static JsonObject row(JsonObject o) {
        String channel = Db.str(o, "channel");
        JsonObject row = new JsonObject();
        row.addProperty("id", Db.str(o, "id"));
        row.addProperty("order_num", Db.str(o, "order_no"));
        row.addProperty("total_price", Db.str(o, "total_fee"));
        row.addProperty("actual_price", Db.str(o, "total_fee"));
        row.addProperty("total_fee", Db.str(o, "total_fee"));
        row.addProperty("card_price", Db.str(o, "card_fee").isEmpty() ? "0.00" : Db.str(o, "card_fee"));
        row.addProperty("order_type", "waimai".equals(channel) ? 2 : "instore".equals(channel) ? 3 : 1);
        row.addProperty("status", Db.num(o, "status"));
        row.addProperty("pay_status", income(o) ? 1 : 0);
        row.addProperty("pay_type", "1");
        row.addProperty("create_time", created(o).format(TIME));
        row.addProperty("draft_id", Db.str(o, "id"));
        row.addProperty("wm_order_id", "waimai".equals(channel) ? Db.str(o, "id") : "");
        row.addProperty("stick_name", Db.str(o, "stick_name"));
        row.addProperty("store_is_tip", Db.num(o, "store_is_tip"));
        row.addProperty("refuse_reason", Db.str(o, "refuse_reason"));
        row.addProperty("shop_id", Db.str(o, "shop_id"));
        return row;
    }

    private Reply counts(Request r) {
        int[] store = new int[5];
        int[] wm = new int[6];
        for (JsonObject o : orders(r)) {
            if ("waimai".equals(Db.str(o, "channel"))) {
                wm[1]++;
                wm[box(o)]++;
            } else if ("instore".equals(Db.str(o, "channel"))) {
                store[1]++;
                store[box(o)]++;
            }
        }
        JsonObject storeNum = new JsonObject();
        for (int i = 1; i < store.length; i++) {
            storeNum.addProperty("store_num_" + i, store[i]);
        }
        JsonObject wmNum = new JsonObject();
        for (int i = 1; i < wm.length; i++) {
            wmNum.addProperty("wm_num_" + i, wm[i]);
        }
        JsonObject data = new JsonObject();
        data.add("store_num", storeNum);
        data.add("wm_num", wmNum);
        return Reply.ok(data);
    }

    private JsonObject order(Request r, String idField) {
        JsonObject o = db.find("orders", "id", need(r, idField, "订单不存在"));
        if (o == null || !Db.str(o, "shop_id").equals(Db.str(shop(r), "id"))) {
            throw new ApiError(10002, "订单不存在");
        }
        return o;
    }

    /** 外卖状态变更：2 接单、3 拒单（须带原因）、4 超时取消 只对待接单，6 确认送达 只对进行中 */
    private Reply update(Request r) {
        JsonObject o = order(r, "orderId");
        int to = Integer.parseInt(need(r, "order_status", "缺少订单状态"));
        int from = Db.num(o, "status");
        boolean ok = "waimai".equals(Db.str(o, "channel")) && (to == 6 ? from == 2 : (to >= 2 && to <= 4) && from == 1);
        if (!ok) {
            throw new ApiError(10003, "订单状态已变更，请刷新后再试");
        }
        if (to == 3 || to == 4) {
            o.addProperty("refuse_reason", need(r, "reason", "请选择拒单原因"));
        }
        o.addProperty("status", String.valueOf(to));
        o.addProperty("handled_at", LocalDateTime.now().format(TIME));
        return Reply.ok("");
    }

    /** 订单详情：外卖单带 wm_info（时间为秒级时间戳，送达要求为下单后 45 分钟）与下单店粉 member_info */
    private Reply detail(Request r) {
        JsonObject o = order(r, "draft_id");
        JsonObject data = row(o);
        data.addProperty("order_type", Db.num(data, "order_type"));
        data.addProperty("is_refund", "0");
        data.addProperty("merchant_discount_price", "0");
        long created = created(o).atZone(ZoneId.systemDefault()).toEpochSecond();
        JsonObject wm = new JsonObject();
        wm.addProperty("id", Db.str(o, "id"));
        wm.addProperty("receiver_name", Db.str(o, "receiver_name"));
        wm.addProperty("receiver_address", Db.str(o, "receiver_address"));
        wm.addProperty("create_time", String.valueOf(created));
        wm.addProperty("send_time", String.valueOf(created + 45 * 60));
        wm.addProperty("shipping_fee", Db.str(o, "shipping_fee"));
        wm.addProperty("refuse_reason", Db.str(o, "refuse_reason"));
        wm.addProperty("status", Db.num(o, "status"));
        JsonArray food = new JsonArray();
        for (String item : Db.str(o, "food").split(",")) {
            String[] f = item.split(":");
            if (f.length == 3) {
                JsonObject g = new JsonObject();
                g.addProperty("goods_name", f[0]);
                g.addProperty("goods_num", f[1]);
                g.addProperty("goods_price", f[2]);
                food.add(g);
            }
        }
        wm.add("food_list", food);
        data.add("wm_info", wm);
        JsonObject fan = db.find("fans", "id", Db.str(o, "fan_id"));
        JsonObject member = new JsonObject();
        member.addProperty("member_id", Db.str(fan, "id"));
        member.addProperty("member_name", Db.str(fan, "name"));
        member.addProperty("spendFee", fan == null ? "0" : Db.str(fan, "spend"));
        member.addProperty("spendNums", fan == null ? "0" : Db.str(fan, "visits"));
        member.addProperty("consume_space", fan == null ? -1 : Db.num(fan, "last_visit_days_ago"));
        member.addProperty("return_customer", Db.num(fan, "visits") > 1 ? "1" : "0");
        member.addProperty("potential_price", "0");
        member.addProperty("potential_money", "0");
        member.addProperty("potential_btn", 0);
        member.add("member_tags", new JsonArray());
        data.add("member_info", member);
        return Reply.ok(data);
    }
}
