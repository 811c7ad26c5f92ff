/*
 * Returns a new Object[] without the element at index, with later elements shifted down; an index
 * outside 0..length-1 throws IndexOutOfBoundsException.
 */
package selvania.wk.com.storeboxmerchant.utils;

import java.util.ArrayList;
import java.util.Arrays;

public class ArrayUtils {
    public static Object[] remove(Object[] arrayObj, int index) {
        ArrayList<Object> arrayList = new ArrayList<>(Arrays.asList(arrayObj));
        arrayList.remove(index);
        Object[] newStrings = arrayList.toArray();
        return newStrings;
    }
}
