// Stand-in for the merchant backend: takeout goods (on-sale and unlisted lists, shelve, delete, edit), their categories and pictures,
// and the goods library that a scanned bar code or a name is looked up in.
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 外卖商品区，按本店 goods、goods_cats、goods_pics 表算出。goods_status 为 "1" 售卖中、"0" 未上架；
 * cat_ids、pic_ids 为逗号分隔的分类、图片 id。上下架与保存成功时 errcode 为 1（App 按 1 判断）。
 * 商品库 goods_library（bar_code、goods_name、goods_pic 相对地址）供扫码与按名称查找；查不到时 errmsg 为 "数据为空"（App 按此判断）。
 */
public class GoodsApi extends Area {
    private static final int PAGE = 10;

    public GoodsApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/Goodsinfo/goodsmanagelistsaleing", "MerchantApp/Goodsinfo/goodsmanagelist",
                "MerchantApp/Goodsinfo/goodsshelves", "MerchantApp/Goodsinfo/goodsmanagedel",
                "MerchantApp/Goodsinfo/goodsmanageedit", "MerchantApp/Goodscat/catmanagelist",
                "MerchantApp/Goodscat/catmanageedit", "MerchantApp/Goodscat/catmanagedel",
                "MerchantApp/Goodsinfo/goodsgallerylist", "MerchantApp/Goodspic/gallerysaveImages",
                "MerchantApp/Goodsinfo/operationsort", "MerchantApp/Goodsinfo/getGoodsinfoBarCode",
                "MerchantApp/Goodsinfo/getGoodsLibrarylist", "MerchantApp/Goodspic/saveImagesTo", "MerchantApp/Goodspic/delpic"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        String shopId = Db.str(shop(r), "id");
        switch (endpoint.substring(endpoint.indexOf('/') + 1)) {
            case "Goodsinfo/goodsmanagelistsaleing":
                return inSale(shopId);
            case "Goodsinfo/goodsmanagelist":
                return warehouse(shopId, r);
            case "Goodsinfo/goodsshelves":
                goods(shopId, r).addProperty("goods_status", "1".equals(r.get("goods_status")) ? "1" : "0");
                return new Reply(1, "操作成功", MerchantBackend.GSON.toJsonTree(""));
            case "Goodsinfo/goodsmanagedel":
                db.table("goods").remove(goods(shopId, r));
                return Reply.ok("");
            case "Goodsinfo/goodsmanageedit":
                return edit(shopId, r);
            case "Goodscat/catmanagelist":
                return categories(shopId, r);
            case "Goodscat/catmanageedit":
                return editCategory(shopId, r);
            case "Goodscat/catmanagedel":
                return deleteCategory(shopId, r);
            case "Goodsinfo/goodsgallerylist":
                return gallery(r);
            case "Goodspic/gallerysaveImages":
                return savePicture(shopId, r);
            case "Goodsinfo/operationsort":
                return sort(shopId, r);
            case "Goodsinfo/getGoodsinfoBarCode":
                return byBarCode(shopId, r);
            case "Goodsinfo/getGoodsLibrarylist":
                return library(r);
            case "Goodspic/saveImagesTo":
                return uploadPicture(shopId, r);
            case "Goodspic/delpic":
                return deletePicture(shopId, r);
            default:
                throw new ApiError(MerchantBackend.ERR_UNKNOWN, "接口不存在：" + endpoint);
        }
    }

    private JsonObject goods(String shopId, Request r) {
        for (JsonObject g : db.where("goods", "id", r.get("id"))) {
            if (shopId.equals(Db.str(g, "shop_id"))) {
                return g;
            }
        }
        throw new ApiError(10001, "商品不存在");
    }

    /** 售卖中：按分类分组，每组带本组售卖中的商品；没有售卖中商品的分类不列出 */
    private Reply inSale(String shopId) {
        JsonArray groups = new JsonArray();
        List<JsonObject> cats = db.where("goods_cats", "shop_id", shopId);
        cats.sort(java.util.Comparator.comparingInt(c -> Db.str(c, "sort").isEmpty() ? 1000 + Db.num(c, "id") : Db.num(c, "sort")));
        for (JsonObject cat : cats) {
            List<String> order = ids(cat, "goods_sort");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : db.where("goods", "shop_id", shopId)) {
                if ("1".equals(Db.str(g, "goods_status")) && ids(g, "cat_ids").contains(Db.str(cat, "id"))) {
                    goods.add(g);
                }
            }
            goods.sort(java.util.Comparator.comparingInt(g -> order.contains(Db.str(g, "id")) ? order.indexOf(Db.str(g, "id")) : 1000 + Db.num(g, "id")));
            JsonArray list = new JsonArray();
            for (JsonObject g : goods) {
                list.add(row(g));
            }
            if (list.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("cat_id", Db.str(cat, "id"));
                group.addProperty("name", Db.str(cat, "name"));
                group.add("goods_info", list);
                groups.add(group);
            }
        }
        return Reply.ok(groups);
    }

    /** 排序：str_cat_sort "分类id:名次,"，str_goods_ids "分类id:#商品id#商品id#,"（售卖中列表按此排列）；分类与商品须属于本店 */
    private Reply sort(String shopId, Request r) {
        List<String[]> cats = new ArrayList<>();
        for (String item : need(r, "str_cat_sort", "请提交排序").split(",")) {
            String[] kv = item.split(":");
            if (!item.isEmpty() && (kv.length != 2 || !kv[1].matches("\\d+"))) {
                throw new ApiError(10001, "排序数据格式不正确");
            }
            if (!item.isEmpty()) {
                cats.add(new String[]{kv[0], kv[1], ""});
            }
        }
        for (String item : r.get("str_goods_ids").split(",")) {
            String[] kv = item.split(":", 2);
            for (String[] c : cats) {
                if (kv.length == 2 && c[0].equals(kv[0])) {
                    for (String id : ids(kv[1])) {
                        JsonObject g = db.find("goods", "id", id);
                        if (g == null || !shopId.equals(Db.str(g, "shop_id"))) {
                            throw new ApiError(10001, "商品不存在");
                        }
                    }
                    c[2] = String.join(",", ids(kv[1]));
                }
            }
        }
        for (String[] c : cats) {
            r.params.put("id", c[0]);
            category(shopId, r);
        }
        for (String[] c : cats) {
            JsonObject cat = db.find("goods_cats", "id", c[0]);
            cat.addProperty("sort", c[1]);
            cat.addProperty("goods_sort", c[2]);
        }
        return Reply.ok("");
    }

    /** 商品仓库：按 goods_status（未给时为未上架）与商品名关键字筛选，每页 10 条 */
    private Reply warehouse(String shopId, Request r) {
        String status = r.get("goods_status").isEmpty() ? "0" : r.get("goods_status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : db.where("goods", "shop_id", shopId)) {
            if (status.equals(Db.str(g, "goods_status")) && Db.str(g, "goods_name").contains(r.get("goods_name"))) {
                found.add(row(g));
            }
        }
        return Reply.ok(page(found, r));
    }

    private Reply categories(String shopId, Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject cat : db.where("goods_cats", "shop_id", shopId)) {
            JsonObject out = cat.deepCopy();
            int n = 0;
            for (JsonObject g : db.where("goods", "shop_id", shopId)) {
                n += ids(g, "cat_ids").contains(Db.str(cat, "id")) ? 1 : 0;
            }
            out.addProperty("goods_nums", String.valueOf(n));
            found.add(out);
        }
        return Reply.ok(page(found, r));
    }

    /** 新增（无 id）或改名分类；名称必填且本店不重名，成功时 errcode 为 1 */
    private Reply editCategory(String shopId, Request r) {
        String name = need(r, "name", "请输入分类名称");
        JsonObject cat = r.get("id").isEmpty() ? new JsonObject() : category(shopId, r);
        for (JsonObject other : db.where("goods_cats", "shop_id", shopId)) {
            if (other != cat && name.equals(Db.str(other, "name"))) {
                throw new ApiError(10001, "分类名称已存在");
            }
        }
        cat.addProperty("shop_id", shopId);
        cat.addProperty("name", name);
        if (!cat.has("id")) {
            db.insert("goods_cats", cat);
        }
        return new Reply(1, "保存成功", MerchantBackend.GSON.toJsonTree(""));
    }

    /** 删除本店的分类；分类下还有商品时不删 */
    private Reply deleteCategory(String shopId, Request r) {
        JsonObject cat = category(shopId, r);
        for (JsonObject g : db.where("goods", "shop_id", shopId)) {
            if (ids(g, "cat_ids").contains(Db.str(cat, "id"))) {
                throw new ApiError(10001, "分类下存在商品，请先删除商品");
            }
        }
        db.table("goods_cats").remove(cat);
        return Reply.ok("");
    }

    private JsonObject category(String shopId, Request r) {
        JsonObject cat = db.find("goods_cats", "id", r.get("id"));
        if (cat == null || !shopId.equals(Db.str(cat, "shop_id"))) {
            throw new ApiError(10001, "分类不存在");
        }
        return cat;
    }

    /** 新增（无 id）或修改商品；名称、价格、分类、图片必填，分类与图片须属于本店 */
    private Reply edit(String shopId, Request r) {
        JsonObject g = r.get("id").isEmpty() ? new JsonObject() : goods(shopId, r);
        String name = need(r, "goods_name", "请填写商品名称");
        String price = need(r, "goods_price", "请填写商品价格");
        if (!price.matches("\\d+(\\.\\d{1,2})?")) {
            throw new ApiError(10001, "商品价格格式不正确");
        }
        if (ids(r.params, "cat_ids").isEmpty()) {
            throw new ApiError(10001, "请选择商品分类");
        }
        if (ids(r.params, "pic_ids").isEmpty()) {
            throw new ApiError(10001, "请添加商品图片");
        }
        for (String cat : ids(r.params, "cat_ids")) {
            JsonObject row = db.find("goods_cats", "id", cat);
            if (row == null || !shopId.equals(Db.str(row, "shop_id"))) {
                throw new ApiError(10001, "商品分类不存在");
            }
        }
        for (String pic : ids(r.params, "pic_ids")) {
            if (db.find("goods_pics", "id", pic) == null) {
                throw new ApiError(10001, "商品图片不存在");
            }
        }
        g.addProperty("shop_id", shopId);
        g.addProperty("goods_name", name);
        g.addProperty("goods_price", price);
        g.addProperty("cat_ids", String.join(",", ids(r.params, "cat_ids")));
        g.addProperty("pic_ids", String.join(",", ids(r.params, "pic_ids")));
        for (String f : new String[]{"goods_describe", "goods_tag", "lunch_box_price", "bar_code"}) {
            g.addProperty(f, r.get(f));
        }
        g.addProperty("is_discount", "1".equals(r.get("is_discount")) ? "1" : "0");
        g.addProperty("discount_price", r.get("discount_price").isEmpty() ? "0.00" : r.get("discount_price"));
        g.addProperty("goods_status", "1".equals(r.get("goods_status")) ? "1" : "0");
        if (!g.has("id")) {
            g.addProperty("sell_nums", "0");
            g.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            db.insert("goods", g);
        }
        return new Reply(1, "保存成功", MerchantBackend.GSON.toJsonTree(""));
    }

    /** 图库：gallery 表中名称含 name 的图片（pic_url 为相对地址），每页 10 条 */
    private Reply gallery(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.table("gallery")) {
            if (Db.str(e.getAsJsonObject(), "name").contains(r.get("name"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return Reply.ok(page(found, r));
    }

    /** 把图库里的一张图存为本店的商品图片（明文收发） */
    private Reply savePicture(String shopId, Request r) {
        String url = need(r, "pic_url", "图片地址不能为空");
        String host = "http://" + MerchantBackend.HOST + "/";
        JsonObject pic = new JsonObject();
        pic.addProperty("shop_id", shopId);
        pic.addProperty("small", url.startsWith(host) ? url.substring(host.length()) : url);
        db.insert("goods_pics", pic);
        JsonObject data = new JsonObject();
        data.addProperty("goods_pic_id", Db.str(pic, "id"));
        data.addProperty("small", Db.str(pic, "small"));
        return Reply.ok(data).plain(true);
    }

    /** 扫码比对：本店条码相同的商品（与列表同样的字段）；没有时 list 为空，App 再查商品库 */
    private Reply byBarCode(String shopId, Request r) {
        String code = need(r, "bar_code", "条码不能为空");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : db.where("goods", "shop_id", shopId)) {
            if (code.equals(Db.str(g, "bar_code"))) {
                found.add(row(g));
            }
        }
        return Reply.ok(page(found, r));
    }

    /** 商品库：按条码（相同）或名称（包含）查找，每页 10 条，图片为完整地址 */
    private Reply library(Request r) {
        String code = r.get("bar_code").trim();
        String name = code.isEmpty() ? need(r, "goods_name", "请输入商品名称") : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.table("goods_library")) {
            JsonObject g = e.getAsJsonObject();
            if (code.isEmpty() ? Db.str(g, "goods_name").contains(name) : code.equals(Db.str(g, "bar_code"))) {
                JsonObject item = new JsonObject();
                item.addProperty("bar_code", Db.str(g, "bar_code"));
                item.addProperty("goods_name", Db.str(g, "goods_name"));
                item.addProperty("goods_pic", "http://" + MerchantBackend.HOST + "/" + Db.str(g, "goods_pic"));
                found.add(item);
            }
        }
        return Reply.ok(page(found, r)).withMsg(found.isEmpty() ? "数据为空" : "成功");
    }

    /** 拍照或相册的图片（imgbyte 形如 "phone@<base64>@@thumbnail@"，明文收发）：存为 Uploads/goods/ 下的文件和本店的一张商品图片 */
    private Reply uploadPicture(String shopId, Request r) {
        byte[] image;
        try {
            image = java.util.Base64.getMimeDecoder().decode(need(r, "imgbyte", "请选择图片").split("@@")[0].split("@", 2)[1]);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            throw new ApiError(10040, "图片数据无效");
        }
        if (image.length == 0) {
            throw new ApiError(10040, "图片数据无效");
        }
        JsonObject pic = new JsonObject();
        pic.addProperty("shop_id", shopId);
        db.insert("goods_pics", pic);
        pic.addProperty("small", "Uploads/goods/" + Db.str(pic, "id") + "." + r.get("ext"));
        db.files.put("http://" + MerchantBackend.HOST + "/" + Db.str(pic, "small"), image);
        JsonObject data = new JsonObject();
        data.addProperty("goods_pic_id", Db.str(pic, "id"));
        data.addProperty("small", Db.str(pic, "small"));
        return Reply.ok(data).plain(true);
    }

    /** 删除本店的一张商品图片，并从用到它的商品中去掉 */
    private Reply deletePicture(String shopId, Request r) {
        JsonObject pic = db.find("goods_pics", "id", need(r, "id", "请选择图片"));
        if (pic == null || !shopId.equals(Db.str(pic, "shop_id"))) {
            throw new ApiError(10001, "图片不存在");
        }
        db.table("goods_pics").remove(pic);
        for (JsonObject g : db.where("goods", "shop_id", shopId)) {
            List<String> pics = ids(g, "pic_ids");
            pics.remove(Db.str(pic, "id"));
            g.addProperty("pic_ids", String.join(",", pics));
        }
        return Reply.ok("").withMsg("删除成功");
    }

    /** 一件商品的回复：表中字段，加上 arr_pic（图片）与 arr_cat_ids（分类） */
    private JsonObject row(JsonObject g) {
        JsonObject out = g.deepCopy();
        JsonArray pics = new JsonArray();
        for (String id : ids(g, "pic_ids")) {
            JsonObject p = db.find("goods_pics", "id", id);
            if (p != null) {
                JsonObject pic = new JsonObject();
                pic.addProperty("goods_pic_id", id);
                pic.addProperty("small", Db.str(p, "small"));
                pics.add(pic);
            }
        }
        JsonArray cats = new JsonArray();
        for (String id : ids(g, "cat_ids")) {
            JsonObject c = db.find("goods_cats", "id", id);
            if (c != null) {
                cats.add(c.deepCopy());
            }
        }
        out.add("arr_pic", pics);
        out.add("arr_cat_ids", cats);
        return out;
    }

    /** 分隔的 id：表中以逗号分隔，App 提交时写作 "#1#2#" */
    private static List<String> ids(JsonObject row, String field) {
        return ids(Db.str(row, field));
    }

    private static List<String> ids(Map<String, String> params, String field) {
        String v = params.get(field);
        return ids(v == null ? "" : v);
    }

    private static List<String> ids(String value) {
        List<String> ids = new ArrayList<>();
        for (String id : value.split("[#,]")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** {list, pages}：第 page 页（从 1 起，未给时为 1） */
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
}
