// Stand-in for the merchant backend: the takeout switch, 蜂鸟 delivery switch and goods sales by period.
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 外卖区：shops 表的 switch_waimai（1 开）、ele_status（蜂鸟：0 未开通、1 审核中、2 已开通）与
 * ele_service_status（1 开、2 关）；销量按 orders 表中本店 waimai 单（拒单、取消的除外）的 food 字段
 * "名称:数量:单价,..."，下单日为今天减 days_ago 天。
 */
public class TakeoutApi extends Area {
    private static final int PAGE = 10;

    public TakeoutApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/Waimaimanage/operation", "MerchantApp/Delivery/switchDelivery",
                "MerchantApp/GoodsCount/countList"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject shop = shop(r);
        switch (endpoint.substring(endpoint.indexOf('/') + 1)) {
            case "Waimaimanage/operation":
                return switchTakeout(shop, r);
            case "Delivery/switchDelivery":
                return switchDelivery(shop, r);
            default:
                return sales(shop, r);
        }
    }

    /** begin_waimai 开、stop_waimai 关；没有售卖中的商品时不能开 */
    private Reply switchTakeout(JsonObject shop, Request r) {
        String type = r.get("type");
        if (!"begin_waimai".equals(type) && !"stop_waimai".equals(type)) {
            throw new ApiError(10001, "操作类型不正确");
        }
        if ("begin_waimai".equals(type)) {
            boolean selling = false;
            for (JsonObject g : db.where("goods", "shop_id", Db.str(shop, "id"))) {
                selling |= "1".equals(Db.str(g, "goods_status"));
            }
            if (!selling) {
                throw new ApiError(10001, "请先上架外卖商品，再开启外卖");
            }
        }
        shop.addProperty("switch_waimai", "begin_waimai".equals(type) ? "1" : "0");
        return Reply.ok("");
    }

    /** status 1 开、2 关；蜂鸟配送未开通（ele_status 不是 2）时 53001 */
    private Reply switchDelivery(JsonObject shop, Request r) {
        String status = r.get("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            throw new ApiError(10001, "状态不正确");
        }
        if (!"2".equals(Db.str(shop, "ele_status"))) {
            throw new ApiError(53001, "未开通配送服务");
        }
        shop.addProperty("ele_service_status", status);
        return Reply.ok("");
    }

    /** 按天（新的在前）列出 [time_begin, time_end] 内卖出的商品，空的起止时间为不限；没有销量时 2000 */
    private Reply sales(JsonObject shop, Request r) {
        String from = r.get("time_begin").isEmpty() ? "0000-00-00" : r.get("time_begin").substring(0, 10);
        String to = r.get("time_end").isEmpty() ? "9999-99-99" : r.get("time_end").substring(0, 10);
        TreeMap<String, Map<String, double[]>> days = new TreeMap<>();
        for (JsonObject o : db.where("orders", "shop_id", Db.str(shop, "id"))) {
            String day = LocalDate.now().minusDays(Db.num(o, "days_ago")).toString();
            if (!"waimai".equals(Db.str(o, "channel")) || "3".equals(Db.str(o, "status")) || "4".equals(Db.str(o, "status"))
                    || Db.str(o, "food").isEmpty() || day.compareTo(from) < 0 || day.compareTo(to) > 0) {
                continue;
            }
            for (String food : Db.str(o, "food").split(",")) {
                String[] f = food.split(":");
                double[] sold = days.computeIfAbsent(day, d -> new LinkedHashMap<>()).computeIfAbsent(f[0], n -> new double[2]);
                sold[0] += Integer.parseInt(f[1]);
                sold[1] = Double.parseDouble(f[2]);
            }
        }
        if (days.isEmpty()) {
            // data 须为对象，App 才能按 2000 解析出「暂无数据」
            return new Reply(2000, "暂无数据", new JsonObject());
        }
        List<JsonObject> rows = new ArrayList<>();
        int num = 0;
        double money = 0;
        for (Map.Entry<String, Map<String, double[]>> day : days.descendingMap().entrySet()) {
            JsonArray goods = new JsonArray();
            int dayNum = 0;
            double dayMoney = 0;
            for (Map.Entry<String, double[]> g : day.getValue().entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("goods_name", g.getKey());
                item.addProperty("goods_num", String.valueOf((int) g.getValue()[0]));
                item.addProperty("goods_price", String.format("%.2f", g.getValue()[1]));
                goods.add(item);
                dayNum += (int) g.getValue()[0];
                dayMoney += g.getValue()[0] * g.getValue()[1];
            }
            JsonObject row = new JsonObject();
            row.addProperty("time", day.getKey().replace("-", ""));
            row.add("date", goods);
            row.addProperty("shellNum", dayNum);
            row.addProperty("shellMoney", String.format("%.2f", dayMoney));
            rows.add(row);
            num += dayNum;
            money += dayMoney;
        }
        int page = r.get("p").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.get("p")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("pages", String.valueOf((rows.size() + PAGE - 1) / PAGE));
        data.addProperty("shellNum", num);
        data.addProperty("shellMoney", Math.round(money * 100) / 100.0);
        data.addProperty("time_begin", r.get("time_begin"));
        return Reply.ok(data);
    }
}
