/*
 * A Serializable holder with a getter and a setter for each field, so instances can be built and
 * changed in code as well as loaded. All three fields are text.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;

/** A city of the local bank region list; sub holds its districts as JSON text. */
public class CityEntity implements Serializable {
    private String id;
    private String name;
    private String sub;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }
}
