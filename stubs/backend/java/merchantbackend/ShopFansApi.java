// Stand-in for the merchant backend: the 店粉 tab (fan consumption graph, fan list).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 店粉区，按本店 fans 表算出。每个店粉的到店次数 visits 计入它常来的钟点 visit_hour（1–24）
 * 和最近一次到店（今天减 last_visit_days_ago）的星期。
 */
public class ShopFansApi extends Area {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public ShopFansApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/ShopMember/unionData", "MerchantApp/ShopMember/listNewData"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        return endpoint.endsWith("/unionData") ? graph(shop(r)) : list(shop(r), r);
    }

    /**
     * 店粉列表：flag 与概况的下标一致（0 全部、1 近 7 天到店、2 今日到店、3 今日新增、4/5 消费金额/次数 TOP10、
     * 6 回头客、7 待激活、8 已激活），search 按昵称筛选，orderfield（lasttime/nums/fee）与 ordertype 排序，p 为页码（每页 10 条）；
     * TOP10 按 topfield 降序，只有一页。
     */
    private Reply list(JsonObject shop, Request r) {
        String flag = r.get("flag");
        String search = r.get("search").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : db.where("fans", "shop_id", Db.str(shop, "id"))) {
            if (inGroup(f, flag) && Db.str(f, "name").contains(search)) {
                rows.add(f);
            }
        }
        boolean top = "4".equals(flag) || "5".equals(flag);
        String field = top ? r.get("topfield") : r.get("orderfield");
        Comparator<JsonObject> order = Comparator.comparingInt(f -> "fee".equals(field) ? Db.num(f, "spend")
                : "nums".equals(field) ? Db.num(f, "visits") : -Db.num(f, "last_visit_days_ago"));
        rows.sort("asc".equals(r.get("ordertype")) && !top ? order : order.reversed());
        int from = (Math.max(1, r.get("p").isEmpty() ? 1 : Integer.parseInt(r.get("p"))) - 1) * 10;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), top ? 10 : from + 10); i++) {
            JsonObject f = rows.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("member_id", Db.str(f, "id"));
            item.addProperty("openid", Db.str(f, "openid"));
            item.addProperty("nickname", Db.str(f, "name"));
            item.addProperty("headimgurl", "");
            item.addProperty("sex", Db.str(f, "sex"));
            item.addProperty("isnew", Db.num(f, "joined_days_ago") == 0 ? 1 : 0);
            item.addProperty("consume_count", String.valueOf(Db.num(f, "visits")));
            item.addProperty("consume_amount", String.format("%.2f", (double) Db.num(f, "spend")));
            item.addProperty("latest_consume_time", LocalDate.now().minusDays(Db.num(f, "last_visit_days_ago")).toString());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return list.size() == 0 ? Reply.ok(data).withMsg("数据为空") : Reply.ok(data);
    }

    /**
     * 消费时间与周期分布。峰值不到三分之一的为闲时：hourstr 是营业时间内最长的一段连续闲时钟点，
     * weekstr 是闲日（周1…周7，App 取"周"后的数字拼闲日红包的链接），以"、"分隔；有闲时（闲日）才给出建议发券的按钮。
     */
    private Reply graph(JsonObject shop) {
        int[] hours = new int[25];
        int[] days = new int[8];
        for (JsonObject f : db.where("fans", "shop_id", Db.str(shop, "id"))) {
            int visits = Db.num(f, "visits");
            hours[Math.max(0, Math.min(24, Db.num(f, "visit_hour")))] += visits;
            days[LocalDate.now().minusDays(Db.num(f, "last_visit_days_ago")).getDayOfWeek().getValue()] += visits;
        }
        int peakHour = peak(hours, 1);
        int peakDay = peak(days, 1);
        int open = Integer.parseInt(Db.str(shop, "business_start_time").split(":")[0]);
        int close = Integer.parseInt(Db.str(shop, "business_end_time").split(":")[0]);
        int runStart = 0;
        int runLength = 0;
        for (int h = Math.max(open, 1), start = h; h <= close; h++) {
            if (h == close || hours[h] * 3 >= hours[peakHour]) {
                if (h - start > runLength) {
                    runStart = start;
                    runLength = h - start;
                }
                start = h + 1;
            }
        }
        StringBuilder hourStr = new StringBuilder();
        for (int h = runStart; h < runStart + runLength; h++) {
            hourStr.append(hourStr.length() > 0 ? "、" : "").append(h);
        }
        StringBuilder weekStr = new StringBuilder();
        for (int d = 1; d <= 7; d++) {
            if (days[d] * 3 < days[peakDay]) {
                weekStr.append(weekStr.length() > 0 ? "、" : "").append("周").append(d);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("hourmax", hours[peakHour]);
        data.addProperty("weekmax", days[peakDay]);
        data.addProperty("peakday", String.valueOf(peakHour));
        data.addProperty("peakweek", WEEK[peakDay - 1]);
        data.addProperty("hourstr", hourStr.toString());
        data.addProperty("weekstr", weekStr.toString());
        data.addProperty("hourbtn", runLength > 0 ? 1 : 0);
        data.addProperty("weekbtn", weekStr.length() > 0 ? 1 : 0);
        data.add("hourlist", series(hours, "hour"));
        data.add("weeklist", series(days, "date"));
        return Reply.ok(data);
    }

    /** 与 MainApi 店粉概况同一口径：回头客为到店 2 次以上，待激活为近 7 天未到店的回头客 */
    static boolean inGroup(JsonObject f, String flag) {
        int visit = Db.num(f, "last_visit_days_ago");
        boolean returning = Db.num(f, "visits") > 1;
        switch (flag) {
            case "1":
                return visit < 7;
            case "2":
                return visit == 0;
            case "3":
                return Db.num(f, "joined_days_ago") == 0;
            case "6":
                return returning;
            case "7":
                return returning && visit >= 7;
            case "8":
                return returning && visit < 7;
            default:
                return true;
        }
    }

    private static int peak(int[] values, int from) {
        int best = from;
        for (int i = from; i < values.length; i++) {
            best = values[i] > values[best] ? i : best;
        }
        return best;
    }

    private static JsonArray series(int[] values, String name) {
        JsonArray list = new JsonArray();
        for (int i = 1; i < values.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty(name, i);
            item.addProperty("value", values[i]);
            list.add(item);
        }
        return list;
    }
}
