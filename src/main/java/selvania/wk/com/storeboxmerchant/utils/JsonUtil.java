/*
 * Converts between JSON text and objects through one shared Gson instance, with HTML escaping off
 * and a custom String adapter. The adapter lets String fields accept any JSON value, so loosely
 * typed server fields still parse. toList parses a JSON array element by element into the given
 * class.
 */
package selvania.wk.com.storeboxmerchant.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON与实体互转（Gson）。字符串字段遇到对象或数组时保留其JSON文本，
 * 例如ErrmsgEntity的data既可能是"2"也可能是一个对象。
 */
public class JsonUtil {
    private static final Gson GSON = new GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapter(String.class, new TypeAdapter<String>() {
                @Override
                public void write(JsonWriter out, String value) throws IOException {
                    out.value(value);
                }

                @Override
                public String read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    if (token == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                        // An object or array is stored as its compact JSON text, e.g. {"a":1}
                        // becomes the string {"a":1}, so the caller can parse it again later.
                        return new JsonParser().parse(in).toString();
                    }
                    if (token == JsonToken.BOOLEAN) {
                        // Booleans become "true" or "false"; numbers fall through to nextString,
                        // which returns their text, e.g. 2 becomes "2".
                        return String.valueOf(in.nextBoolean());
                    }
                    return in.nextString();
                }
            })
            .create();

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String bean2Json(Object bean) {
        return GSON.toJson(bean);
    }

    public static String list2Json(List<?> list) {
        return GSON.toJson(list);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // Each element is converted separately, so the element class can be passed without a
        // TypeToken; input that is not a JSON array makes getAsJsonArray throw.
        for (com.google.gson.JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }
}
