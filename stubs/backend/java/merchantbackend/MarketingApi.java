// Stand-in for the merchant backend: posters, promotions (宣传推广) and pushing them to shop fans (营销).
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 本店 posters 表（name、pic，coupon_id 为建券时生成的海报，ad_days 为在支付页广告位还展示的天数）；
 * promotions 表为宣传推广记录（type 1 文章、2 图片、3 精品、4 活动、5 链接，promoting 为 1 即已推广，thumb 为新建时上传的缩略图，
 * headline 为精品、活动页上的标题，title 为记录名）；
 * promotion_pushes 记下推给店粉的海报或推广（promotion_id、fan_id、days_ago），店粉一天只收一条。
 */
public class MarketingApi extends Area {
    static final String WEB = "http://" + MerchantBackend.HOST + "/Merchant/Poster/";

    public MarketingApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/Poster/posterlist", "MerchantApp/Poster/isShowHistory", "MerchantApp/Poster/posterdel",
                "MerchantApp/Poster/advertisingPosition", "MerchantApp/Poster/advertisingPositionReplace",
                "MerchantApp/Promotion/listData", "MerchantApp/Promotion/rename", "MerchantApp/Promotion/setPromotion",
                "MerchantApp/Shake/shakelist", "MerchantApp/Shake/editShake", "MerchantApp/Shake/addPage",
                "MerchantApp/Promotion/promotionOneInfo", "MerchantApp/Promotion/deletePromotion",
                "MerchantApp/Promotion/getPromotionMember", "MerchantApp/Promotion/memberPromotion",
                "MerchantApp/Promotion/saveImagesTo", "MerchantApp/Promotion/addPromotion"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        if (endpoint.endsWith("/saveImagesTo")) {
            return saveImages(r);
        }
        JsonObject shop = shop(r);
        switch (endpoint.substring(endpoint.indexOf('/') + 1)) {
            case "Poster/posterlist":
                return posters(shop, r);
            case "Poster/isShowHistory":
                JsonObject history = new JsonObject();
                history.addProperty("totalnum", db.where("promotions", "shop_id", Db.str(shop, "id")).size());
                return Reply.ok(history);
            case "Poster/posterdel":
                return deletePoster(shop, r);
            case "Poster/advertisingPosition":
                return advert(owned("posters", shop, need(r, "id", "请选择海报"), "海报不存在"));
            case "Poster/advertisingPositionReplace":
                return putOnAdSlot(shop, r);
            case "Promotion/listData":
                return promotions(shop, r);
            case "Promotion/rename":
                owned("promotions", shop, need(r, "promotion_id", "请选择推广"), "推广不存在")
                        .addProperty("title", need(r, "name", "标题不能为空"));
                return Reply.ok(new JsonObject());
            case "Promotion/setPromotion":
                return mark(shop, r);
            case "Shake/shakelist":
                return devices(shop, r);
            case "Shake/editShake":
                return shakePage(shop, device(shop, r));
            case "Shake/addPage":
                return setShakePage(shop, device(shop, r), r);
            case "Promotion/promotionOneInfo":
                return promotionInfo(owned("promotions", shop, need(r, "promotion_id", "请选择推广"), "推广不存在"));
            case "Promotion/deletePromotion":
                db.table("promotions").remove(owned("promotions", shop, need(r, "promotion_id", "请选择推广"), "推广不存在"));
                return Reply.ok("").withMsg("删除成功");
            case "Promotion/addPromotion":
                return addPromotion(shop, r);
            case "Promotion/getPromotionMember":
                return pushFans(shop, r);
            default:
                return push(shop, r);
        }
    }

    /** 本店的海报或推广；别家的或不存在的按不存在处理 */
    JsonObject owned(String table, JsonObject shop, String id, String message) {
        JsonObject row = db.find(table, "id", id);
        if (row == null || !Db.str(row, "shop_id").equals(Db.str(shop, "id"))) {
            throw new ApiError(10002, message);
        }
        return row;
    }

    /** 海报列表，新的在前，每页 10 张 */
    private Reply posters(JsonObject shop, Request r) {
        List<JsonObject> rows = db.where("posters", "shop_id", Db.str(shop, "id"));
        java.util.Collections.reverse(rows);
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            JsonObject p = rows.get(i);
            String id = Db.str(p, "id");
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("poster_name", Db.str(p, "name"));
            item.addProperty("thume_pic", "http://" + MerchantBackend.HOST + "/" + Db.str(p, "pic"));
            item.addProperty("original_pic", "http://" + MerchantBackend.HOST + "/" + Db.str(p, "pic"));
            boolean shown = !Db.str(p, "ad_days").isEmpty();
            item.addProperty("show_position", shown ? 1 : 0);
            item.addProperty("ad_end_date", shown ? java.time.LocalDate.now().plusDays(Db.num(p, "ad_days")).toString().replace('-', '/') : "");
            item.addProperty("posterdetail", WEB + "posterdetail/id/" + id);
            item.addProperty("posterupdate", WEB + "edit/id/" + id);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("nums", String.valueOf(rows.size()));
        data.addProperty("pages", Math.max(1, (rows.size() + 9) / 10));
        data.add("list", list);
        return Reply.ok(data);
    }

    /** 建券时生成的海报随券停用才删（55001） */
    private Reply deletePoster(JsonObject shop, Request r) {
        JsonObject p = owned("posters", shop, need(r, "id", "请选择海报"), "海报不存在");
        if (!Db.str(p, "coupon_id").isEmpty()) {
            throw new ApiError(55001, "优惠券海报不能删除");
        }
        db.table("posters").remove(p);
        return Reply.ok("");
    }

    /** 海报在广告位上的投放：在投的给出起止日期，未投的从今天起、结束日期待选 */
    private Reply advert(JsonObject p) {
        JsonObject data = new JsonObject();
        data.addProperty("poster_name", Db.str(p, "name"));
        data.addProperty("ad_start_date", java.time.LocalDate.now().toString());
        data.addProperty("ad_end_date", Db.str(p, "ad_days").isEmpty() ? "" : java.time.LocalDate.now().plusDays(Db.num(p, "ad_days")).toString());
        data.addProperty("set_path", "/" + Db.str(p, "pic"));
        data.addProperty("thum_path", "/" + Db.str(p, "pic"));
        return Reply.ok(data);
    }

    /** 广告位一店一张：投放这张（到 ad_end_date 为止，不早于今天），原来在投的撤下 */
    private Reply putOnAdSlot(JsonObject shop, Request r) {
        JsonObject p = owned("posters", shop, need(r, "id", "请选择海报"), "海报不存在");
        long days;
        try {
            days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(need(r, "ad_end_date", "请选择投放结束日期")));
        } catch (java.time.format.DateTimeParseException e) {
            throw new ApiError(10001, "投放结束日期格式不对");
        }
        if (days < 0) {
            throw new ApiError(10005, "投放结束日期不能早于今天");
        }
        for (JsonObject other : db.where("posters", "shop_id", Db.str(shop, "id"))) {
            other.remove("ad_days");
        }
        p.addProperty("ad_days", days);
        return Reply.ok("");
    }

    /** 宣传推广记录，新的在前，每页 12 条 */
    private Reply promotions(JsonObject shop, Request r) {
        List<JsonObject> rows = db.where("promotions", "shop_id", Db.str(shop, "id"));
        java.util.Collections.reverse(rows);
        int page = Math.max(1, r.get("p").isEmpty() ? 1 : Integer.parseInt(r.get("p")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 12; i < Math.min(rows.size(), page * 12); i++) {
            JsonObject p = rows.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", Db.str(p, "id"));
            item.addProperty("filename", Db.str(p, "title"));
            item.addProperty("thumpic", "http://" + MerchantBackend.HOST + "/" + Db.str(p, p.has("thumb") ? "thumb" : "pic"));
            item.addProperty("type", Db.str(p, "type"));
            item.addProperty("ispromoting", "1".equals(Db.str(p, "promoting")) ? "1" : "0");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pages", Math.max(1, (rows.size() + 11) / 12));
        data.add("list", list);
        return Reply.ok(data);
    }

    /** imgbyte 形如 "thumbnail@<base64>@@pic@<base64>"：存为 Uploads/promotion/ 下的图片，按键名明文回传地址 */
    private Reply saveImages(Request r) {
        try {
            session(r);
            JsonObject data = new JsonObject();
            for (String item : need(r, "imgbyte", "请选择图片").split("@@")) {
                String[] kv = item.split("@", 2);
                byte[] image = java.util.Base64.getMimeDecoder().decode(kv.length == 2 ? kv[1] : "");
                if (image.length == 0) {
                    throw new ApiError(10040, "图片数据无效");
                }
                JsonObject upload = db.insert("uploads", new JsonObject());
                String url = "Uploads/promotion/" + Db.str(upload, "id") + "." + r.get("ext");
                upload.addProperty("url", url);
                db.files.put("http://" + MerchantBackend.HOST + "/" + url, image);
                data.addProperty(kv[0], "http://" + MerchantBackend.HOST + "/" + url);
            }
            return Reply.ok(data).plain(true);
        } catch (IllegalArgumentException e) {
            return Reply.err(10040, "图片数据无效").plain(true);
        }
    }

    /** 新建推广：type 1-5，缩略图须是上传过的；filename 为记录名，setpromotion 为 1 即设为已推广 */
    private Reply addPromotion(JsonObject shop, Request r) {
        String type = need(r, "type", "请选择模板");
        if (!type.matches("[1-5]")) {
            throw new ApiError(10001, "模板类型不对");
        }
        String host = "http://" + MerchantBackend.HOST + "/";
        String thumb = need(r, "thumpic", "请上传缩略图");
        if (!thumb.startsWith(host) || !db.files.containsKey(thumb)) {
            throw new ApiError(10001, "缩略图不存在");
        }
        JsonObject p = new JsonObject();
        p.addProperty("shop_id", Db.str(shop, "id"));
        p.addProperty("type", type);
        p.addProperty("title", need(r, "filename", "请输入标题"));
        p.addProperty("content", r.get("content"));
        p.addProperty("pic", r.get("pic").replace(host, ""));
        p.addProperty("thumb", thumb.substring(host.length()));
        p.addProperty("product_name", r.get("productname"));
        p.addProperty("headline", r.get("title"));
        p.addProperty("starttime", r.get("starttime"));
        p.addProperty("endtime", r.get("endtime"));
        if ("1".equals(r.get("setpromotion"))) {
            p.addProperty("promoting", "1");
        }
        db.insert("promotions", p);
        JsonObject data = new JsonObject();
        data.addProperty("promotid", Db.str(p, "id"));
        return Reply.ok(data).withMsg("保存成功");
    }

    /** type remove 取消推广，否则设为已推广；还没推给过店粉的要确认（50505，road 为 1 即已确认） */
    private Reply mark(JsonObject shop, Request r) {
        JsonObject p = owned("promotions", shop, need(r, "promotion_id", "请选择推广"), "推广不存在");
        if ("remove".equals(r.get("type"))) {
            p.remove("promoting");
            return Reply.ok("");
        }
        if (db.where("promotion_pushes", "promotion_id", Db.str(p, "id")).isEmpty() && !"1".equals(r.get("road"))) {
            throw new ApiError(50505, "该推广还未推送给店粉");
        }
        p.addProperty("promoting", "1");
        return Reply.ok("");
    }

    /** 本店的摇一摇设备（云子），每页 10 个 */
    private Reply devices(JsonObject shop, Request r) {
        List<JsonObject> rows = db.where("shake_devices", "shop_id", Db.str(shop, "id"));
        int page = Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("yunzi_code", Db.str(rows.get(i), "yunzi_code"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pages", (rows.size() + 9) / 10);
        data.add("list", list);
        return Reply.ok(data);
    }

    private JsonObject device(JsonObject shop, Request r) {
        JsonObject d = db.find("shake_devices", "yunzi_code", need(r, "yunzi_code", "请选择云子"));
        if (d == null || !Db.str(d, "shop_id").equals(Db.str(shop, "id"))) {
            throw new ApiError(10002, "云子不存在");
        }
        return d;
    }

    /** 摇一摇页面：page_type 1 优惠券、2 个性海报、3 支付页、4 自定义（icon、title、url）；activity_id 为券或海报 */
    private Reply shakePage(JsonObject shop, JsonObject d) {
        String[] names = {"优惠券", "个性海报", "支付页面", "自定义页面"};
        String type = Db.str(d, "page_type").isEmpty() ? "3" : Db.str(d, "page_type");
        JsonArray types = new JsonArray();
        for (int i = 1; i <= names.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", i);
            t.addProperty("name", names[i - 1]);
            t.addProperty("checked", type.equals(String.valueOf(i)) ? 1 : 0);
            types.add(t);
        }
        JsonObject params = new JsonObject();
        params.addProperty("title", Db.str(d, "title"));
        params.addProperty("url", Db.str(d, "url"));
        params.addProperty("icon", Db.str(d, "icon"));
        params.addProperty("is_day", 1);
        JsonObject c = "1".equals(type) ? db.find("coupons", "id", Db.str(d, "activity_id")) : null;
        if (c != null) {
            params.addProperty("couponid", Db.str(c, "id"));
            params.addProperty("couponname", Db.str(c, "title"));
            params.addProperty("coupontype", Db.str(c, "type"));
            params.addProperty("couponmoney", Db.str(c, "amount"));
            params.addProperty("coupontotalnum", Db.str(c, "total"));
            params.addProperty("couponsurplusnum", Db.str(c, "left"));
            params.addProperty("expire_day", Db.str(c, "expire_day"));
        }
        JsonObject p = "2".equals(type) ? db.find("posters", "id", Db.str(d, "activity_id")) : null;
        if (p != null) {
            params.addProperty("id", Db.str(p, "id"));
            params.addProperty("poster_name", Db.str(p, "name"));
            params.addProperty("thume_pic", "http://" + MerchantBackend.HOST + "/" + Db.str(p, "pic"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("shopname", Db.str(shop, "name"));
        data.add("typelist", types);
        data.add("params", params);
        return Reply.ok(data);
    }

    /** 保存摇一摇页面：券须是本店发放中的，海报须是本店的，自定义页要有图标、标题和地址 */
    private Reply setShakePage(JsonObject shop, JsonObject d, Request r) {
        String type = need(r, "page_type", "请选择页面类型");
        if ("1".equals(type)) {
            JsonObject c = owned("coupons", shop, need(r, "activity_id", "请选择优惠券"), "优惠券不存在");
            if (!"1".equals(CouponApi.status(c))) {
                throw new ApiError(58601, "优惠券不可发放");
            }
        } else if ("2".equals(type)) {
            owned("posters", shop, need(r, "activity_id", "请选择个性海报"), "海报不存在");
        } else if ("4".equals(type)) {
            d.addProperty("icon", need(r, "icon", "请上传图标"));
            d.addProperty("title", need(r, "title", "请输入页面标题"));
            d.addProperty("url", need(r, "url", "请输入页面地址"));
        } else if (!"3".equals(type)) {
            throw new ApiError(10001, "页面类型不对");
        }
        d.addProperty("page_type", type);
        d.addProperty("activity_id", "1".equals(type) || "2".equals(type) ? r.get("activity_id") : "");
        return Reply.ok("");
    }

    /** 一条推广记录的内容 */
    private Reply promotionInfo(JsonObject p) {
        JsonObject data = new JsonObject();
        data.addProperty("shop_id", Db.str(p, "shop_id"));
        data.addProperty("type", Db.str(p, "type"));
        data.addProperty("title", Db.str(p, "headline").isEmpty() ? Db.str(p, "title") : Db.str(p, "headline"));
        data.addProperty("filename", Db.str(p, "title"));
        data.addProperty("content", Db.str(p, "content"));
        data.addProperty("promotion_pic", "http://" + MerchantBackend.HOST + "/" + Db.str(p, "pic"));
        data.addProperty("product_name", Db.str(p, "product_name"));
        data.addProperty("activite_starttime", Db.str(p, "starttime"));
        data.addProperty("activite_endtime", Db.str(p, "endtime"));
        data.addProperty("ispromoting", "1".equals(Db.str(p, "promoting")) ? "1" : "2");
        return Reply.ok(data);
    }

    /** 海报或推广：promotions 表里本店的，否则 posters 表里本店的 */
    private JsonObject promotion(JsonObject shop, Request r) {
        String id = need(r, "promotion_id", "请选择推送内容");
        JsonObject p = db.find("promotions", "id", id);
        return p != null && Db.str(p, "shop_id").equals(Db.str(shop, "id")) ? p : owned("posters", shop, id, "推送内容不存在");
    }

    /** flag 分组里按昵称 search 筛选、没收过这条也没在今天收过别的的店粉 */
    private List<JsonObject> receivers(JsonObject shop, Request r) {
        String id = Db.str(promotion(shop, r), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : db.where("fans", "shop_id", Db.str(shop, "id"))) {
            boolean got = false;
            for (JsonObject p : db.where("promotion_pushes", "fan_id", Db.str(f, "id"))) {
                got |= Db.str(p, "promotion_id").equals(id) || Db.num(p, "days_ago") == 0;
            }
            if (!got && ShopFansApi.inGroup(f, r.get("flag")) && Db.str(f, "name").contains(r.get("search").trim())) {
                rows.add(f);
            }
        }
        return rows;
    }

    /** 可推送的店粉，orderfield lasttime/nums/fee 与 ordertype 排序，page 为页码（每页 10 条） */
    private Reply pushFans(JsonObject shop, Request r) {
        List<JsonObject> rows = receivers(shop, r);
        JsonArray list = fanPage(rows, r, "page");
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total_page", String.valueOf((rows.size() + 9) / 10));
        data.addProperty("total_num", String.valueOf(rows.size()));
        return Reply.ok(data);
    }

    /** 推送：member_type 1 推给全部可推店粉、2 只推 member_ids、3 推给除 member_ids 外的 */
    private Reply push(JsonObject shop, Request r) {
        List<JsonObject> fans = receivers(shop, r);
        String type = r.get("member_type");
        List<String> ids = java.util.Arrays.asList(r.get("member_ids").replaceAll("[\\[\\]\" ]", "").split(","));
        fans.removeIf(f -> !"1".equals(type) && "2".equals(type) != ids.contains(Db.str(f, "id")));
        if (fans.isEmpty()) {
            throw new ApiError(10004, "没有可推送的店粉");
        }
        String id = Db.str(promotion(shop, r), "id");
        for (JsonObject f : fans) {
            JsonObject p = new JsonObject();
            p.addProperty("promotion_id", id);
            p.addProperty("fan_id", Db.str(f, "id"));
            p.addProperty("days_ago", 0);
            db.insert("promotion_pushes", p);
        }
        return Reply.ok("").withMsg("已推送" + fans.size() + "人");
    }
}
