// Stand-in for the merchant backend: the workbench's order stream (水单), takeout order handling and the takeout
// order list's tabs, order detail (dine-in changes, call to collect) and the ordering customer (coupon, tags, details).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
 * 下单店粉为 fans 表中 fan_id 那一行：当天送过券记 coupon_day，送的券记入 fan_coupons。
 */
public class WorkbenchApi extends Area {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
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
                "MerchantApp/Appstage/billState", "MerchantApp/BillOut/orderNoFinish", "MerchantApp/BillOut/orderList",
                "MerchantApp/Bill/homeShow", "MerchantApp/Bill/dailyEarnings",
                "MerchantApp/Bill/getFoodTip", "MerchantApp/BillOrder/changeOrder", "MerchantApp/BillOrder/changeOrderUp", "MerchantApp/BillOrder/changeOrderPrice",
                "MerchantApp/Coupons/sendPotentialCoupon", "MerchantApp/ShopMember/addCustomTag", "MerchantApp/ShopMember/addMemberInfo"};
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
            case "BillOut/orderList":
                return takeoutTab(r);
            case "Bill/homeShow":
                return banner(r);
            case "Bill/dailyEarnings":
                return dailyReport(r);
            case "Bill/getFoodTip":
                return callToCollect(r);
            case "BillOrder/changeOrder":
                return dishes(r);
            case "BillOrder/changeOrderUp":
                return changeDishes(r);
            case "BillOrder/changeOrderPrice":
                return changePrice(r);
            case "Coupons/sendPotentialCoupon":
            case "ShopMember/addCustomTag":
            case "ShopMember/addMemberInfo":
                return fan(endpoint, r);
            default:
                return detail(r);
        }
    }

    static LocalDateTime created(JsonObject o) {
        LocalDate day = LocalDate.now().minusDays(Db.num(o, "days_ago"));
        LocalDateTime t = LocalDateTime.now().minusDays(Db.num(o, "days_ago")).minusMinutes(Db.num(o, "minutes_ago"));
        return t.toLocalDate().equals(day) ? t.withNano(0) : day.atStartOfDay();
    }

    /** 顾客要求的送达时刻：下单后 45 分钟 */
    static LocalDateTime deliverBy(JsonObject o) {
        return created(o).plusMinutes(45);
    }

    /** 状态时刻：接单、送达或拒单时记下的 handled_at，种子里没有的为下单时间 */
    private static LocalDateTime handled(JsonObject o) {
        return Db.str(o, "handled_at").isEmpty() ? created(o) : LocalDateTime.parse(Db.str(o, "handled_at"), TIME);
    }

    /** 秒级时间戳（App 的 DateUtils 按秒读） */
    static String seconds(LocalDateTime t) {
        return String.valueOf(t.atZone(ZoneId.systemDefault()).toEpochSecond());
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
        String v = Db.str(o, field).trim();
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

    /**
     * 外卖订单页的 Tab（type 1 待接单、2 进行中、3 已送达、4 其他：拒单、取消与已全额退款的，后者 status 7），新单在前，
     * 每页 pageLen 条、页码 p，page 为总页数；已送达只列送达时刻在 [startTime, endTime] 内的（空为不限）。totalnum 为该 Tab 的单数，
     * totalIncome 为其实收（减去已退），totalHuitouNB / PB 为回头客（下单店粉到店多于一次）所占单数 / 实收的百分比。
     * 每单可退 actual_price 为实收减已退，账号有退款权限且还有可退时 refund_switch_status 为 1。
     */
    private Reply takeoutTab(Request r) {
        String refundPower = Db.str(session(r), "is_refund_power");
        int type = Integer.parseInt(need(r, "type", "缺少订单类型"));
        if (type < 1 || type > 4) {
            throw new ApiError(10001, "订单类型不正确");
        }
        int size = r.get("pageLen").isEmpty() ? 14 : Math.max(1, Integer.parseInt(r.get("pageLen")));
        LocalDateTime from = time(r.get("startTime"), LocalDateTime.MIN);
        LocalDateTime to = time(r.get("endTime"), LocalDateTime.MAX);
        List<JsonObject> rows = new ArrayList<>();
        double income = 0;
        double returning = 0;
        int returningNum = 0;
        for (JsonObject o : db.where("orders", "shop_id", Db.str(shop(r), "id"))) {
            if (!"waimai".equals(Db.str(o, "channel")) || tab(o) != type || type == 3 && (handled(o).isBefore(from) || handled(o).isAfter(to))) {
                continue;
            }
            rows.add(o);
            income += left(o);
            if (Db.num(db.find("fans", "id", Db.str(o, "fan_id")), "visits") > 1) {
                returning += left(o);
                returningNum++;
            }
        }
        rows.sort((a, b) -> created(b).compareTo(created(a)));
        int page = Math.max(1, r.get("p").isEmpty() ? 1 : Integer.parseInt(r.get("p")));
        JsonArray list = new JsonArray();
        for (JsonObject o : rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))) {
            double card = money(o, "card_fee");
            JsonObject row = new JsonObject();
            row.addProperty("order_id", Db.str(o, "id"));
            row.addProperty("wm_order_id", Db.str(o, "id"));
            row.addProperty("draft_id", Db.str(o, "id"));
            row.addProperty("order_num", Db.str(o, "order_no"));
            row.addProperty("receiver_name", Db.str(o, "receiver_name"));
            row.addProperty("headimgurl", "");
            row.addProperty("status", tab(o) == 4 && left(o) <= 0 ? "7" : String.valueOf(Db.num(o, "status")));
            row.addProperty("wm_create_time", seconds(created(o)));
            row.addProperty("status_create_time", seconds(handled(o)));
            row.addProperty("is_card", card > 0 ? 1 : 0);
            row.addProperty("total_fee", String.format("%.2f", money(o, "total_fee") - card));
            row.addProperty("card_fee", String.format("%.2f", card));
            row.addProperty("actual_price", String.format("%.2f", Math.max(0, left(o) - card)));
            row.addProperty("refund_switch_status", "1".equals(refundPower) && left(o) > 0 ? "1" : "0");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", (rows.size() + size - 1) / size);
        data.addProperty("totalnum", rows.size());
        data.addProperty("totalIncome", String.format("%.2f", income));
        data.addProperty("totalHuitouNB", String.format("%.1f", rows.isEmpty() ? 0 : 100.0 * returningNum / rows.size()));
        data.addProperty("totalHuitouPB", String.format("%.1f", income <= 0 ? 0 : 100 * returning / income));
        data.add("list", list);
        return Reply.ok(data);
    }

    /** 外卖单所在的 Tab：1 待接单、2 进行中、3 已送达、4 其他（拒单、取消，及接单后已全额退款的） */
    private static int tab(JsonObject o) {
        int s = Db.num(o, "status");
        return s == 1 ? 1 : left(o) <= 0 ? 4 : s == 2 ? 2 : s == 6 ? 3 : 4;
    }

    /** 实收减已退：还可退的钱 */
    private static double left(JsonObject o) {
        return money(o, "total_fee") - money(o, "refunded");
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

    /** 每日财报：账号的角色在经营功能 daily_report 的 groups 里才可看（check_status 1），地址为本店的日报页 */
    private Reply dailyReport(Request r) {
        String group = Db.str(session(r), "group_id");
        String shopId = Db.str(shop(r), "id");
        String groups = "";
        for (JsonElement s : db.table("service_sections")) {
            for (JsonElement i : s.getAsJsonObject().getAsJsonArray("items")) {
                if ("daily_report".equals(Db.str(i.getAsJsonObject(), "flag"))) {
                    groups = Db.str(i.getAsJsonObject(), "groups");
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("check_status", ("," + groups + ",").contains("," + group + ",") ? "1" : "0");
        data.addProperty("wap_url", "http://" + MerchantBackend.HOST + "/MerchantApp/Wap/daily_report?shop_id=" + shopId);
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
        row.addProperty("is_refund", money(o, "refunded") > 0 ? 1 : 0);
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

    /**
     * 订单详情：外卖单带 wm_info（时间为秒级时间戳，送达要求为下单后 45 分钟）与下单店粉 member_info；
     * draft_id 也可是本店一笔收款（payments.order_id，对账单的收款行）：金额、渠道、时刻与退款按这笔收款，店粉为付款人
     */
    private Reply detail(Request r) {
        JsonObject paid = db.find("payments", "order_id", r.get("draft_id"));
        JsonObject o = paid != null && Db.str(paid, "shop_id").equals(Db.str(shop(r), "id")) ? paid : order(r, "draft_id");
        JsonObject data = o == paid ? new JsonObject() : row(o);
        if (o == paid) {
            data.addProperty("id", Db.str(o, "order_id"));
            data.addProperty("order_num", Db.str(o, "order_id"));
            data.addProperty("total_price", Db.str(o, "price"));
            data.addProperty("total_fee", Db.str(o, "price"));
            data.addProperty("actual_price", SettlementApi.amount(o, "price").subtract(SettlementApi.amount(o, "refunded")).toPlainString());
        }
        data.addProperty("order_type", Db.num(data, "order_type"));
        data.addProperty("is_refund", "0");
        data.addProperty("merchant_discount_price", "0");
        JsonObject wm = new JsonObject();
        wm.addProperty("id", Db.str(o, "id"));
        wm.addProperty("receiver_name", Db.str(o, "receiver_name"));
        wm.addProperty("receiver_address", Db.str(o, "receiver_address"));
        wm.addProperty("create_time", seconds(created(o)));
        wm.addProperty("send_time", seconds(deliverBy(o)));
        wm.addProperty("shipping_fee", Db.str(o, "shipping_fee"));
        wm.addProperty("refuse_reason", Db.str(o, "refuse_reason"));
        wm.addProperty("status", Db.num(o, "status"));
        wm.add("food_list", goods(o));
        data.add("wm_info", wm);
        if ("instore".equals(Db.str(o, "channel"))) {
            instore(o, data);
        }
        if (o == paid || "scan".equals(Db.str(o, "channel"))) {
            CheckstandApi.paid(o, data);
        }
        JsonObject fan = o == paid ? CheckstandApi.payer(db, Db.str(o, "shop_id"), Db.str(o, "openid")) : db.find("fans", "id", Db.str(o, "fan_id"));
        JsonObject member = new JsonObject();
        member.addProperty("member_id", Db.str(fan, "id"));
        member.addProperty("member_name", Db.str(fan, "name"));
        member.addProperty("spendFee", fan == null ? "0" : Db.str(fan, "spend"));
        member.addProperty("spendNums", fan == null ? "0" : Db.str(fan, "visits"));
        member.addProperty("consume_space", fan == null ? -1 : Db.num(fan, "last_visit_days_ago"));
        member.addProperty("return_customer", Db.num(fan, "visits") > 1 ? "1" : "0");
        double each = fan == null ? 0 : money(fan, "spend") / Math.max(1, Db.num(fan, "visits"));
        member.addProperty("potential_price", String.format("%.2f", each));
        member.addProperty("potential_money", String.format("%.1f", Math.max(1, Math.round(each) / 10.0)));
        member.addProperty("potential_btn", fan == null || today().equals(Db.str(fan, "coupon_day")) ? 0 : 1);
        member.addProperty("openid", Db.str(fan, "openid"));
        for (String k : new String[]{"member_phone", "member_birthday", "member_invoice", "member_remark", "sex"}) {
            member.addProperty(k, Db.str(fan, k));
        }
        member.add("member_tags", fan != null && fan.has("tags") ? fan.getAsJsonArray("tags") : new JsonArray());
        data.add("member_info", member);
        return Reply.ok(data);
    }

    /** 外卖单的菜：food 为 名:份数:单价,...，每道给 goods_name、goods_num、goods_price */
    static JsonArray goods(JsonObject o) {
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
        return food;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /**
     * 点单的菜，与点单小票（MessageApi）同源：food 为下单时点的（名:份数:单价,...），add_food 为各次加菜（批次间以 | 分隔）；
     * 批次号 add_meal 0 为下单，每道菜的 id 为 "批次-序号"
     */
    private static List<List<JsonObject>> batches(JsonObject o) {
        List<String> raw = new ArrayList<>();
        raw.add(Db.str(o, "food"));
        raw.addAll(java.util.Arrays.asList(Db.str(o, "add_food").split("\\|")));
        List<List<JsonObject>> out = new ArrayList<>();
        for (String b : raw) {
            List<JsonObject> batch = new ArrayList<>();
            for (String item : b.split(",")) {
                String[] f = item.split(":");
                if (f.length == 3) {
                    JsonObject g = new JsonObject();
                    g.addProperty("id", out.size() + "-" + batch.size());
                    g.addProperty("food_id", out.size() + "-" + batch.size());
                    g.addProperty("food_name", f[0]);
                    g.addProperty("food_num", f[1]);
                    g.addProperty("food_price", f[2]);
                    g.addProperty("add_meal", String.valueOf(out.size()));
                    batch.add(g);
                }
            }
            if (!batch.isEmpty()) {
                out.add(batch);
            }
        }
        return out;
    }

    /** 写回 food / add_food，份数为 0 的菜与空的批次去掉 */
    private static void store(JsonObject o, List<List<JsonObject>> batches) {
        List<String> out = new ArrayList<>();
        for (List<JsonObject> batch : batches) {
            List<String> items = new ArrayList<>();
            for (JsonObject g : batch) {
                if (Db.num(g, "food_num") > 0) {
                    items.add(Db.str(g, "food_name") + ":" + Db.num(g, "food_num") + ":" + Db.str(g, "food_price"));
                }
            }
            if (!items.isEmpty()) {
                out.add(String.join(",", items));
            }
        }
        if (out.isEmpty()) {
            throw new ApiError(10001, "订单至少保留一道菜");
        }
        o.addProperty("food", out.get(0));
        o.addProperty("add_food", String.join("|", out.subList(1, out.size())));
    }

    /** 改单后的应收：菜价合计加餐具费（本店点单配置的每人餐具费 × 就餐人数），再减去改价少收的钱 */
    private double due(JsonObject o) {
        double sum = money(db.find("instore_settings", "shop_id", Db.str(o, "shop_id")), "cutlery_fee") * Db.num(o, "dining_nums");
        for (List<JsonObject> batch : batches(o)) {
            for (JsonObject g : batch) {
                sum += money(g, "food_price") * Db.num(g, "food_num");
            }
        }
        return sum - money(o, "change_price");
    }

    /** 点单详情：instore_info 的 food_list 按 add_meal 分组；change_price 为改价少收的钱（加价为负），已退完为 pay_status 2 */
    private void instore(JsonObject o, JsonObject data) {
        JsonArray food = new JsonArray();
        for (List<JsonObject> batch : batches(o)) {
            JsonArray group = new JsonArray();
            batch.forEach(group::add);
            food.add(group);
        }
        JsonObject info = new JsonObject();
        info.addProperty("instore_num", Db.str(o, "order_no"));
        info.addProperty("dining_nums", Db.str(o, "dining_nums"));
        info.addProperty("cutlery_fee", Db.str(db.find("instore_settings", "shop_id", Db.str(o, "shop_id")), "cutlery_fee"));
        info.addProperty("remark", Db.str(o, "remark"));
        info.add("food_list", food);
        data.add("instore_info", info);
        boolean refunded = money(o, "refunded") >= money(o, "total_fee") && income(o);
        data.addProperty("stick_code", Db.str(o, "stick_name"));
        data.addProperty("wm_order_id", Db.str(o, "id"));
        data.addProperty("total_price", String.format("%.2f", money(o, "total_fee") + money(o, "change_price")));
        data.addProperty("change_price", String.format("%.2f", money(o, "change_price")));
        data.addProperty("store_lose", Db.num(o, "status") == 4 ? 1 : 0);
        data.addProperty("pay_status", refunded ? 2 : income(o) ? 1 : 0);
        data.addProperty("fund_channe", income(o) ? "微信支付" : "");
        data.addProperty("is_expire", 1);
        data.addProperty("is_refund", income(o) && !refunded ? "0" : "2");
    }

    /** 叫号取餐：本店未失效的点单记为已呼叫（store_is_tip 1），App 随后播报桌贴名与单号后四位 */
    private Reply callToCollect(Request r) {
        JsonObject o = order(r, "draft_id");
        if (!"instore".equals(Db.str(o, "channel"))) {
            throw new ApiError(10003, "只有点单可以叫号取餐");
        }
        if (Db.num(o, "status") == 4) {
            throw new ApiError(10003, "订单已失效，不能叫号");
        }
        o.addProperty("store_is_tip", 1);
        return Reply.ok("").withMsg("呼叫成功");
    }

    /** 未付款的本店点单，改单、改价只对它 */
    private JsonObject unpaid(Request r) {
        JsonObject o = order(r, "order_id");
        if (!"instore".equals(Db.str(o, "channel")) || Db.num(o, "status") != 1) {
            throw new ApiError(10003, "订单已支付或已失效，不能修改");
        }
        return o;
    }

    private JsonObject stick(String shopId, String field, String value) {
        for (JsonObject t : db.where("table_sticks", field, value)) {
            if (shopId.equals(Db.str(t, "shop_id"))) {
                return t;
            }
        }
        return null;
    }

    /** 改单的底稿：各组菜（第一组为下单时的，其余为加菜）、就餐人数、当前桌贴与本店的全部桌贴 */
    private Reply dishes(Request r) {
        JsonObject o = unpaid(r);
        JsonArray groups = new JsonArray();
        for (JsonElement g : instoreGroups(o)) {
            JsonObject group = new JsonObject();
            int count = 0;
            for (JsonElement i : g.getAsJsonArray()) {
                count += Db.num(i.getAsJsonObject(), "food_num");
            }
            group.addProperty("food_count", count);
            group.addProperty("add_meal", Db.num(g.getAsJsonArray().get(0).getAsJsonObject(), "add_meal"));
            group.add("food_list", g);
            groups.add(group);
        }
        JsonArray sticks = new JsonArray();
        for (JsonObject t : db.where("table_sticks", "shop_id", Db.str(o, "shop_id"))) {
            JsonObject s = new JsonObject();
            s.addProperty("id", Db.str(t, "id"));
            s.addProperty("stick_name", Db.str(t, "stick_name"));
            s.addProperty("qr_code_num", Db.str(t, "qr_code_num"));
            sticks.add(s);
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", Db.str(o, "id"));
        data.addProperty("instore_order_id", Db.str(o, "id"));
        data.addProperty("dining_nums", Db.num(o, "dining_nums"));
        data.addProperty("stick_id", Db.str(stick(Db.str(o, "shop_id"), "stick_name", Db.str(o, "stick_name")), "id"));
        data.add("instore_food", groups);
        data.add("stick_arr", sticks);
        return Reply.ok(data);
    }

    private JsonArray instoreGroups(JsonObject o) {
        JsonObject d = new JsonObject();
        instore(o, d);
        return d.getAsJsonObject("instore_info").getAsJsonArray("food_list");
    }

    /** 提交改单：food_info 为 [{id, num}]（num 0 为删去该菜，至少留一道），另改就餐人数与桌贴；应收随之重算 */
    private Reply changeDishes(Request r) {
        JsonObject o = unpaid(r);
        String shopId = Db.str(o, "shop_id");
        if (!r.get("food_info").trim().isEmpty()) {
            List<List<JsonObject>> batches = batches(o);
            for (JsonElement e : new com.google.gson.JsonParser().parse(r.get("food_info")).getAsJsonArray()) {
                int num = Db.num(e.getAsJsonObject(), "num");
                if (num < 0) {
                    throw new ApiError(10001, "菜品数量不正确");
                }
                batches.forEach(batch -> batch.stream().filter(g -> Db.str(g, "id").equals(Db.str(e.getAsJsonObject(), "id")))
                        .forEach(g -> g.addProperty("food_num", num)));
            }
            store(o, batches);
        }
        int diners = Integer.parseInt(need(r, "dining_nums", "请输入就餐人数"));
        if (diners < 0) {
            throw new ApiError(10001, "就餐人数不正确");
        }
        o.addProperty("dining_nums", diners);
        if (!r.get("stick_id").isEmpty()) {
            JsonObject t = stick(shopId, "id", r.get("stick_id"));
            if (t == null) {
                throw new ApiError(10001, "桌贴不存在");
            }
            o.addProperty("stick_name", Db.str(t, "stick_name"));
        }
        o.addProperty("total_fee", String.format("%.2f", due(o)));
        return Reply.ok("");
    }

    /** 改价：change_price 为加收（负为少收）的钱，改后应收须大于 0 */
    private Reply changePrice(Request r) {
        JsonObject o = unpaid(r);
        double delta;
        try {
            delta = Double.parseDouble(need(r, "change_price", "请输入金额"));
        } catch (NumberFormatException e) {
            throw new ApiError(10001, "请输入正确的金额");
        }
        double after = money(o, "total_fee") + delta;
        if (delta == 0 || after <= 0) {
            throw new ApiError(10001, "改后价格必须大于0");
        }
        o.addProperty("total_fee", String.format("%.2f", after));
        o.addProperty("change_price", String.format("%.2f", money(o, "change_price") - delta));
        return Reply.ok("");
    }

    /** 本店的店粉 */
    private JsonObject member(Request r) {
        JsonObject fan = db.find("fans", "id", need(r, "member_id", "店粉不存在"));
        if (fan == null || !Db.str(fan, "shop_id").equals(Db.str(shop(r), "id"))) {
            throw new ApiError(10002, "店粉不存在");
        }
        return fan;
    }

    /** 对下单店粉：一键送券（每天一次，记入 fan_coupons）、加自定义标签、改资料 */
    private Reply fan(String endpoint, Request r) {
        JsonObject fan = member(r);
        if (endpoint.endsWith("sendPotentialCoupon")) {
            double amount;
            try {
                amount = Double.parseDouble(need(r, "money", "请输入优惠金额"));
            } catch (NumberFormatException e) {
                throw new ApiError(10001, "优惠金额不正确");
            }
            if (amount <= 0) {
                throw new ApiError(10001, "优惠金额必须大于0");
            }
            if (today().equals(Db.str(fan, "coupon_day"))) {
                throw new ApiError(10003, "今日已送券");
            }
            fan.addProperty("coupon_day", today());
            JsonObject c = new JsonObject();
            c.addProperty("fan_id", Db.str(fan, "id"));
            c.addProperty("shop_id", Db.str(fan, "shop_id"));
            c.addProperty("openid", r.get("openid"));
            c.addProperty("money", String.format("%.2f", amount));
            c.addProperty("day", today());
            db.insert("fan_coupons", c);
        } else if (endpoint.endsWith("addCustomTag")) {
            String title = need(r, "title", "请输入标签名称");
            if (!fan.has("tags")) {
                fan.add("tags", new JsonArray());
            }
            for (JsonElement t : fan.getAsJsonArray("tags")) {
                if (t.getAsString().equals(title)) {
                    throw new ApiError(10003, "标签已存在");
                }
            }
            fan.getAsJsonArray("tags").add(title);
        } else {
            String phone = r.get("member_phone").trim();
            if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
                throw new ApiError(10001, "手机号格式不正确");
            }
            fan.addProperty("name", need(r, "member_name", "请输入姓名"));
            fan.addProperty("member_phone", phone);
            for (String k : new String[]{"member_birthday", "member_invoice", "member_remark"}) {
                fan.addProperty(k, r.get(k).trim());
            }
        }
        return Reply.ok("");
    }
}
