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
 * 菜品分类 instore_cats（sort_ids 为已上架菜品在该分类内的顺序），菜品的 cat_ids、attribute_ids 为逗号分隔的 id；
 * 属性组 instore_attribute_groups（option_type S 单选 / M 多选）。推广页的营销项（makeBusiness）与满减是否进行中
 * （reduce_events 的 status 1）也在这里。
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
                "onLineFood", "outLineFood", "outSellFood", "delFoodInfo", "orderList", "uploadFoodImg", "catList",
                "saveCatInfo", "delCatInfo", "getFoodInfo", "saveFoodInfo", "removeFoodImg", "sortFoodList"};
        String[] groups = {"getList", "addOne", "editOne", "delOne"};
        String[] out = new String[names.length + groups.length];
        for (int i = 0; i < names.length; i++) {
            out[i] = "MerchantApp/InStoreOrder/" + names[i];
        }
        for (int i = 0; i < groups.length; i++) {
            out[names.length + i] = "MerchantApp/AttributeGroup/" + groups[i];
        }
        String[] all = java.util.Arrays.copyOf(out, out.length + 2);
        all[out.length] = "MerchantApp/ServiceCenter/makeBusiness";
        all[out.length + 1] = "MerchantApp/Bill/MerchantReduceExist";
        return all;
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
            case "uploadFoodImg":
                return upload(r);
            case "catList":
                return categories(shopId);
            case "saveCatInfo":
                return saveCategory(shopId, r);
            case "delCatInfo":
                return deleteCategory(shopId, r);
            case "getFoodInfo":
                return Reply.ok(info(food(shopId, r)));
            case "saveFoodInfo":
                return saveFood(shopId, r);
            case "removeFoodImg":
                JsonObject pic = food(shopId, r);
                if (!need(r, "img_rel_id", "请选择图片").equals(Db.str(pic, "id"))) {
                    throw new ApiError(55001, "图片不存在");
                }
                pic.addProperty("img", "");
                return new Reply(200, "删除成功", MerchantBackend.GSON.toJsonTree(""));
            case "sortFoodList":
                return sort(shopId, r);
            case "getList":
                return Reply.ok(db.where("instore_attribute_groups", "shop_id", shopId));
            case "addOne":
            case "editOne":
                return saveGroup(shopId, r, endpoint.endsWith("editOne"));
            case "delOne":
                return deleteGroup(shopId, r);
            case "makeBusiness":
                return promotions(shopId);
            case "MerchantReduceExist":
                // data "2"：本店有进行中的满减活动（reduce_events），否则 "1"
                boolean running = false;
                for (JsonObject e : db.where("reduce_events", "shop_id", shopId)) {
                    running |= "1".equals(Db.str(e, "status"));
                }
                return Reply.ok(running ? "2" : "1");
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
                found.add(orderRow(db, o));
                fee += Double.parseDouble(Db.str(o, "total_fee"));
            }
        }
        found.sort((a, b) -> Db.str(b, "order_time").compareTo(Db.str(a, "order_time")));
        JsonObject data = page(found, r);
        data.addProperty("ordernum", String.valueOf(found.size()));
        data.addProperty("actual_fee", String.format("%.2f", fee));
        return Reply.ok(data);
    }

    /** 点单订单列表（ShopOrderListEntity）的一行：order_fee 为现金部分，card_fee 为储值卡部分 */
    static JsonObject orderRow(Db db, JsonObject o) {
        String status = Db.str(o, "status");
        double card = Db.str(o, "card_fee").isEmpty() ? 0 : Double.parseDouble(Db.str(o, "card_fee"));
        JsonObject fan = db.find("fans", "id", Db.str(o, "fan_id"));
        JsonObject row = new JsonObject();
        row.addProperty("draft_id", Db.str(o, "id"));
        row.addProperty("order_num", Db.str(o, "order_no"));
        row.addProperty("order_time", WorkbenchApi.created(o).format(TIME));
        row.addProperty("order_status", "3".equals(status) ? "已支付" : "1".equals(status) ? "已下单" : "已失效");
        row.addProperty("order_fee", String.format("%.2f", Double.parseDouble(Db.str(o, "total_fee")) - card));
        row.addProperty("card_fee", String.format("%.2f", card));
        row.addProperty("stick_name", Db.str(o, "stick_name"));
        row.addProperty("nickname", fan == null ? "顾客" : Db.str(fan, "name"));
        row.addProperty("headimg", "");
        return row;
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

    /** 已上架：按分类（表中顺序）分组 {list: [{cat_id, cat_name, sublist}]}，组内按分类的 sort_ids，其余在后 */
    private Reply onLine(String shopId) {
        JsonArray groups = new JsonArray();
        for (JsonObject cat : db.where("instore_cats", "shop_id", shopId)) {
            List<String> order = ids(Db.str(cat, "sort_ids"));
            List<JsonObject> foods = new ArrayList<>();
            for (JsonObject f : db.where("instore_foods", "shop_id", shopId)) {
                if ("1".equals(Db.str(f, "status")) && ids(Db.str(f, "cat_ids")).contains(Db.str(cat, "id"))) {
                    foods.add(f);
                }
            }
            foods.sort((a, b) -> Integer.compare(rank(order, a), rank(order, b)));
            if (foods.isEmpty()) {
                continue;
            }
            JsonObject group = new JsonObject();
            group.addProperty("cat_id", Db.str(cat, "id"));
            group.addProperty("cat_name", Db.str(cat, "cat_name"));
            group.add("sublist", new JsonArray());
            for (JsonObject f : foods) {
                group.getAsJsonArray("sublist").add(row(f));
            }
            groups.add(group);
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

    private static int rank(List<String> order, JsonObject f) {
        int i = order.indexOf(Db.str(f, "id"));
        return i < 0 ? order.size() + Integer.parseInt(Db.str(f, "id")) : i;
    }

    /** 逗号或 # 分隔的 id */
    private static List<String> ids(String value) {
        List<String> ids = new ArrayList<>();
        for (String id : value.split("[#,\\[\\]\"\\s]+")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** 图片 imgbyte（base64）与扩展名 ext：存为 Uploads/ 下的文件，明文回复三种尺寸的相对地址 */
    private Reply upload(Request r) {
        byte[] image;
        try {
            image = java.util.Base64.getMimeDecoder().decode(need(r, "imgbyte", "请选择图片"));
        } catch (IllegalArgumentException e) {
            throw new ApiError(55001, "图片数据无效");
        }
        JsonObject file = new JsonObject();
        file.addProperty("ext", r.get("ext"));
        file.addProperty("size", image.length);
        db.insert("uploads", file);
        String url = "Uploads/" + Db.str(file, "id") + "." + r.get("ext");
        file.addProperty("url", url);
        db.files.put("http://" + MerchantBackend.HOST + "/" + url, image);
        JsonObject data = new JsonObject();
        data.addProperty("goods_pic_id", Db.str(file, "id"));
        for (String size : new String[]{"origin", "middle", "small"}) {
            data.addProperty(size, url);
        }
        return Reply.ok(data).plain(true);
    }

    /** 分类列表 {id, cat_name, food_num}（菜品数含未上架的） */
    private Reply categories(String shopId) {
        JsonArray list = new JsonArray();
        for (JsonObject cat : db.where("instore_cats", "shop_id", shopId)) {
            JsonObject out = new JsonObject();
            out.addProperty("id", Db.str(cat, "id"));
            out.addProperty("cat_name", Db.str(cat, "cat_name"));
            out.addProperty("food_num", String.valueOf(foodsIn(shopId, Db.str(cat, "id"))));
            list.add(out);
        }
        return Reply.ok(list);
    }

    private int foodsIn(String shopId, String catId) {
        int n = 0;
        for (JsonObject f : db.where("instore_foods", "shop_id", shopId)) {
            n += ids(Db.str(f, "cat_ids")).contains(catId) ? 1 : 0;
        }
        return n;
    }

    private JsonObject category(String shopId, String id) {
        JsonObject cat = db.find("instore_cats", "id", id);
        if (cat == null || !shopId.equals(Db.str(cat, "shop_id"))) {
            throw new ApiError(55003, "分类不存在");
        }
        return cat;
    }

    /** 新增（cat_id 为空或 0）或改名；名称必填、最多 10 字、本店不重名；回复 {cat_id, cat_name} */
    private Reply saveCategory(String shopId, Request r) {
        String name = need(r, "cat_name", "请输入分类名称");
        if (name.length() > 10) {
            throw new ApiError(55003, "分类名称最多10个字");
        }
        String id = r.get("cat_id");
        JsonObject cat = id.isEmpty() || "0".equals(id) ? new JsonObject() : category(shopId, id);
        for (JsonObject other : db.where("instore_cats", "shop_id", shopId)) {
            if (other != cat && name.equals(Db.str(other, "cat_name"))) {
                throw new ApiError(55003, "分类名称已存在");
            }
        }
        cat.addProperty("shop_id", shopId);
        cat.addProperty("cat_name", name);
        if (!cat.has("id")) {
            cat.addProperty("sort_ids", "");
            db.insert("instore_cats", cat);
        }
        JsonObject data = new JsonObject();
        data.addProperty("cat_id", Db.str(cat, "id"));
        data.addProperty("cat_name", name);
        return Reply.ok(data);
    }

    /** 分类下还有菜品时 55001 */
    private Reply deleteCategory(String shopId, Request r) {
        JsonObject cat = category(shopId, need(r, "cat_id", "请选择分类"));
        if (foodsIn(shopId, Db.str(cat, "id")) > 0) {
            throw new ApiError(55001, "该分类下有商品，不能删除");
        }
        db.table("instore_cats").remove(cat);
        return Reply.ok("");
    }

    /** 菜品详情：ShopFoodInfoEntity 的字段 */
    private JsonObject info(JsonObject f) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Db.str(f, "id"));
        out.addProperty("food_name", Db.str(f, "food_name"));
        out.addProperty("food_price", Db.str(f, "origin_price"));
        out.addProperty("food_desc", Db.str(f, "food_desc"));
        out.addProperty("food_tag", Db.str(f, "food_tag"));
        out.addProperty("is_discount", Db.num(f, "is_discount"));
        out.addProperty("discount_fee", Db.str(f, "discount_fee"));
        out.addProperty("is_vip", Db.num(f, "is_vip"));
        out.addProperty("vip_price", Db.str(f, "vip_price"));
        out.addProperty("specs", Db.num(f, "specs"));
        out.addProperty("spes_str", Db.str(f, "spes_str"));
        JsonArray cats = new JsonArray();
        for (String id : ids(Db.str(f, "cat_ids"))) {
            JsonObject cat = db.find("instore_cats", "id", id);
            if (cat != null) {
                JsonObject c = new JsonObject();
                c.addProperty("id", id);
                c.addProperty("cat_name", Db.str(cat, "cat_name"));
                cats.add(c);
            }
        }
        out.add("cat_list", cats);
        JsonArray imgs = new JsonArray();
        if (!Db.str(f, "img").isEmpty()) {
            JsonObject img = new JsonObject();
            img.addProperty("food_img_id", Db.str(f, "id"));
            for (String size : new String[]{"origin", "middle", "small"}) {
                img.addProperty(size, Db.str(f, "img"));
            }
            imgs.add(img);
        }
        out.add("imgList", imgs);
        JsonArray attrs = new JsonArray();
        for (String id : ids(Db.str(f, "attribute_ids"))) {
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            attrs.add(a);
        }
        out.add("attribute_info", attrs);
        out.addProperty("has_attribute", attrs.size() > 0 ? 1 : 0);
        return out;
    }

    /** 新增（food_id 0）或修改菜品；is_online 1 上架、2 下架存储。名称、图片、本店分类必填；单规格要价格，多规格要 spes_str */
    private Reply saveFood(String shopId, Request r) {
        String id = r.get("food_id");
        JsonObject f = id.isEmpty() || "0".equals(id) ? new JsonObject() : food(shopId, r);
        String name = need(r, "food_name", "请输入商品名称");
        String img = need(r, "food_img", "请添加商品图片");
        List<String> cats = ids(r.get("food_cat"));
        if (cats.isEmpty()) {
            throw new ApiError(55003, "请至少选择一个分类");
        }
        for (String cat : cats) {
            category(shopId, cat);
        }
        List<String> attrs = "1".equals(r.get("has_attribute")) || !r.get("attribute_id").isEmpty() ? ids(r.get("attribute_id")) : new ArrayList<>();
        for (String a : attrs) {
            JsonObject g = db.find("instore_attribute_groups", "id", a);
            if (g == null || !shopId.equals(Db.str(g, "shop_id"))) {
                throw new ApiError(55003, "属性组不存在");
            }
        }
        boolean specs = "1".equals(r.get("specs"));
        String price;
        String sale;
        if (specs) {
            JsonArray rows;
            try {
                rows = new com.google.gson.JsonParser().parse(need(r, "spes_str", "请输入规格")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new ApiError(55003, "规格格式不正确");
            }
            if (rows.size() == 0) {
                throw new ApiError(55003, "请输入规格");
            }
            double low = Double.MAX_VALUE;
            for (int i = 0; i < rows.size(); i++) {
                low = Math.min(low, money(Db.str(rows.get(i).getAsJsonObject(), "food_price"), "规格价格格式不正确"));
            }
            price = String.format("%.2f", low);
            sale = price;
        } else {
            price = String.format("%.2f", money(need(r, "food_price", "请输入商品价格"), "商品价格格式不正确"));
            sale = price;
            if ("1".equals(r.get("is_discount"))) {
                double off = money(need(r, "discount_fee", "请输入优惠价格"), "优惠价格格式不正确");
                if (off >= Double.parseDouble(price)) {
                    throw new ApiError(55003, "优惠金额应小于售卖价格");
                }
                sale = String.format("%.2f", off);
            }
        }
        f.addProperty("shop_id", shopId);
        f.addProperty("food_name", name);
        f.addProperty("cat_ids", String.join(",", cats));
        f.addProperty("img", img.startsWith("http") ? img.substring(img.indexOf('/', 8) + 1) : img);
        f.addProperty("origin_price", price);
        f.addProperty("discount_fee", sale);
        f.addProperty("is_discount", !specs && "1".equals(r.get("is_discount")) ? "1" : "0");
        f.addProperty("is_vip", !specs && "1".equals(r.get("is_vip")) ? "1" : "0");
        f.addProperty("vip_price", r.get("vip_price"));
        f.addProperty("specs", specs ? "1" : "0");
        f.addProperty("spes_str", specs ? r.get("spes_str") : "");
        f.addProperty("food_desc", r.get("food_desc"));
        f.addProperty("food_tag", r.get("food_tag"));
        f.addProperty("attribute_ids", String.join(",", attrs));
        f.addProperty("status", "1".equals(r.get("is_online")) ? "1" : "0");
        if (!f.has("id")) {
            f.addProperty("is_sold_out", "0");
            f.addProperty("sell_num", "0");
            f.addProperty("time", java.time.LocalDate.now().toString());
            db.insert("instore_foods", f);
        }
        return Reply.ok("");
    }

    private static double money(String v, String message) {
        if (!v.matches("\\d{1,5}(\\.\\d{1,2})?")) {
            throw new ApiError(55003, message);
        }
        return Double.parseDouble(v);
    }

    /** sortdata: [{cat_id, food_id: [菜品 id]}]：分类按给出的顺序排在前，各分类记下菜品顺序 */
    private Reply sort(String shopId, Request r) {
        JsonArray data;
        try {
            data = new com.google.gson.JsonParser().parse(need(r, "sortdata", "请提交排序")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(55003, "排序数据格式不正确");
        }
        JsonArray cats = db.table("instore_cats");
        List<JsonObject> sorted = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JsonObject item = data.get(i).getAsJsonObject();
            JsonObject cat = category(shopId, Db.str(item, "cat_id"));
            List<String> foods = new ArrayList<>();
            for (com.google.gson.JsonElement e : item.getAsJsonArray("food_id")) {
                JsonObject f = db.find("instore_foods", "id", e.getAsString());
                if (f == null || !shopId.equals(Db.str(f, "shop_id"))) {
                    throw new ApiError(55001, "商品不存在");
                }
                foods.add(e.getAsString());
            }
            cat.addProperty("sort_ids", String.join(",", foods));
            sorted.add(cat);
        }
        for (JsonObject cat : sorted) {
            cats.remove(cat);
        }
        JsonArray rest = cats.deepCopy();
        while (cats.size() > 0) {
            cats.remove(0);
        }
        for (JsonObject cat : sorted) {
            cats.add(cat);
        }
        cats.addAll(rest);
        return Reply.ok("");
    }

    /** 新增或修改属性组：group_name 最多 10 字、本店不重名；option_type S 单选 / M 多选；option_item 为 {"选项": "加价"} */
    private Reply saveGroup(String shopId, Request r, boolean edit) {
        JsonObject g = edit ? group(shopId, r) : new JsonObject();
        String name = need(r, "group_name", "请输入组名称");
        String type = need(r, "option_type", "参数错误");
        if (name.length() > 10 || !type.matches("[SM]")) {
            throw new ApiError(55003, name.length() > 10 ? "组名称最多10个字" : "参数错误");
        }
        for (JsonObject other : db.where("instore_attribute_groups", "shop_id", shopId)) {
            if (other != g && name.equals(Db.str(other, "g_name"))) {
                throw new ApiError(55003, "该名称已存在");
            }
        }
        JsonArray items = new JsonArray();
        try {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e
                    : new com.google.gson.JsonParser().parse(need(r, "option_item", "请增加选项内容")).getAsJsonObject().entrySet()) {
                if (!e.getValue().getAsString().matches("[+-]?\\d{1,5}(\\.\\d{1,2})?")) {
                    throw new ApiError(55003, "选项金额格式不正确");
                }
                JsonObject item = new JsonObject();
                item.addProperty("option_name", e.getKey());
                item.addProperty("option_price", e.getValue().getAsString());
                items.add(item);
            }
        } catch (IllegalStateException | com.google.gson.JsonParseException e) {
            throw new ApiError(55003, "选项格式不正确");
        }
        if (items.size() == 0) {
            throw new ApiError(55003, "请增加选项内容");
        }
        g.addProperty("shop_id", shopId);
        g.addProperty("g_name", name);
        g.addProperty("option_type", type);
        g.add("option_item", items);
        if (!edit) {
            db.insert("instore_attribute_groups", g);
        }
        return new Reply(200, "保存成功", MerchantBackend.GSON.toJsonTree(""));
    }

    /** 有菜品用着的组不删 */
    private Reply deleteGroup(String shopId, Request r) {
        JsonObject g = group(shopId, r);
        for (JsonObject f : db.where("instore_foods", "shop_id", shopId)) {
            if (ids(Db.str(f, "attribute_ids")).contains(Db.str(g, "id"))) {
                throw new ApiError(55003, "有商品在使用该组，不能删除");
            }
        }
        db.table("instore_attribute_groups").remove(g);
        return new Reply(200, "删除成功", MerchantBackend.GSON.toJsonTree(""));
    }

    private JsonObject group(String shopId, Request r) {
        JsonObject g = db.find("instore_attribute_groups", "id", need(r, "group_id", "请选择组"));
        if (g == null || !shopId.equals(Db.str(g, "shop_id"))) {
            throw new ApiError(55003, "该组不存在");
        }
        return g;
    }

    /** 推广：一组营销项；储值卡（tags 7）在门店既未开通（card_open）也没有方案（cards）时 isfirst 为 1 */
    private Reply promotions(String shopId) {
        boolean cards = db.find("card_open", "shop_id", shopId) != null || !db.where("cards", "shop_id", shopId).isEmpty();
        JsonArray list = new JsonArray();
        String[][] items = {{"储值卡", "7", "顾客充值享优惠，锁定回头客"}, {"满减活动", "5", "满额立减，提升客单价"}, {"优惠券", "3", "发券引流，促进到店消费"}};
        for (String[] item : items) {
            JsonObject row = new JsonObject();
            row.addProperty("name", item[0]);
            row.addProperty("tags", item[1]);
            row.addProperty("introduction", item[2]);
            row.addProperty("isfirst", "7".equals(item[1]) && !cards ? 1 : 0);
            row.addProperty("icon_addr", "");
            row.addProperty("jump_link", "");
            list.add(row);
        }
        JsonObject group = new JsonObject();
        group.addProperty("title", "营销推广");
        group.add("list", list);
        JsonArray data = new JsonArray();
        data.add(group);
        return Reply.ok(data);
    }
}
