// Stand-in for the merchant backend: the store profile edited from the 我的 tab (门店管理 > 门店信息, 添加门店) and its industry picker.
package merchantbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import merchantbackend.MerchantBackend.Reply;
import merchantbackend.MerchantBackend.Request;

/**
 * 门店资料区：shopInfo 读出本商户的门店（区域名由 regions 表按 county_id 逐级拼出，行业名取 industries 表），
 * shopSave 校验后写回门店行（不带 shop_id 时新增一家门店），qr_code（码号的 JSON 数组）里的收款码绑到该店；
 * getDlfIndustry 给出行业选择页的大类（industries 里 parent_id 为 0）及其小类。
 */
public class WalletApi extends Area {
    private static final String[][] FIELDS = {{"name", "name"}, {"phone", "phone"}, {"photo_url", "photo_url"},
            {"address", "address"}, {"geocoder_address", "geocoder_address"}, {"province_id", "province_id"},
            {"city_id", "city_id"}, {"county_id", "county_id"}, {"industry_tag", "industry_tag"},
            {"start_business", "business_start_time"}, {"end_business", "business_end_time"},
            {"longitude", "longitude"}, {"latitude", "latitude"}};

    public WalletApi(MerchantBackend backend) {
        super(backend);
    }

    @Override
    public String[] endpoints() {
        return new String[]{"MerchantApp/InformationApp/shopInfo", "MerchantApp/MerchantProfessional/shopSave",
                "MerchantApp/ShopManage/getDlfIndustry"};
    }

    @Override
    public Reply handle(String endpoint, Request r) {
        JsonObject account = session(r);
        if (endpoint.endsWith("getDlfIndustry")) {
            return Reply.ok(industries());
        }
        JsonObject shop = null;
        if (!r.get("shop_id").isEmpty() || endpoint.endsWith("shopInfo")) {
            shop = db.find("shops", "id", need(r, "shop_id", "缺少门店"));
            if (shop == null || !Db.str(shop, "merchant_id").equals(Db.str(account, "merchant_id"))) {
                throw new ApiError(10021, "门店不存在");
            }
        }
        return endpoint.endsWith("shopInfo") ? Reply.ok(info(shop)) : save(account, shop, r);
    }

    private JsonObject info(JsonObject shop) {
        JsonObject d = new JsonObject();
        for (String[] f : FIELDS) {
            d.addProperty(f[0], Db.str(shop, f[1]));
        }
        if (Db.str(shop, "geocoder_address").isEmpty()) {
            d.addProperty("geocoder_address", Db.str(shop, "address"));
        }
        StringBuilder area = new StringBuilder();
        for (JsonObject region = db.find("regions", "id", Db.str(shop, "county_id")); region != null;
             region = db.find("regions", "id", Db.str(region, "parent_id"))) {
            area.insert(0, Db.str(region, "name"));
        }
        d.addProperty("shopcountryname", area.toString());
        JsonObject sub = db.find("industries", "id", Db.str(shop, "industry_tag"));
        d.addProperty("sub_industry_name", Db.str(sub, "name"));
        d.addProperty("main_industry_name", Db.str(db.find("industries", "id", Db.str(sub, "parent_id")), "name"));
        d.addProperty("latitude", Db.str(shop, "latitude"));
        d.addProperty("longitude", Db.str(shop, "longitude"));
        d.addProperty("reject_type", 0);
        return d;
    }

    private Reply save(JsonObject account, JsonObject shop, Request r) {
        need(r, "name", "请输入门店名称");
        if (!r.get("phone").trim().matches("[0-9-]{7,12}")) {
            throw new ApiError(10001, "请输入正确的手机号码");
        }
        need(r, "county_id", "请选择门店区域");
        need(r, "industry_tag", "请选择门店行业");
        String start = r.get("start_business"), end = r.get("end_business");
        if (!start.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d") || start.compareTo(end) >= 0) {
            throw new ApiError(10001, "营业时间有误");
        }
        List<JsonObject> codes = new ArrayList<>();
        if (!r.get("qr_code").isEmpty()) {
            for (JsonElement number : new JsonParser().parse(r.get("qr_code")).getAsJsonArray()) {
                codes.add(freeCode(number.getAsString()));
            }
        }
        if (shop == null) {
            shop = new JsonObject();
            shop.addProperty("merchant_id", Db.str(account, "merchant_id"));
            db.insert("shops", shop);
        }
        for (String[] f : FIELDS) {
            shop.addProperty(f[1], r.get(f[0]).trim());
        }
        for (JsonObject code : codes) {
            code.addProperty("shop_id", Db.str(shop, "id"));
        }
        return Reply.ok(Db.str(shop, "id"));
    }

    private JsonArray industries() {
        JsonArray groups = new JsonArray();
        for (JsonObject main : db.where("industries", "parent_id", "0")) {
            JsonArray subs = new JsonArray();
            for (JsonObject sub : db.where("industries", "parent_id", Db.str(main, "id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Db.str(sub, "id"));
                item.addProperty("i_name", Db.str(sub, "name"));
                subs.add(item);
            }
            JsonObject group = new JsonObject();
            group.addProperty("i_name", Db.str(main, "name"));
            group.addProperty("icon_path", Db.str(main, "icon_path"));
            group.add("sub_list", subs);
            groups.add(group);
        }
        return groups;
    }
}
