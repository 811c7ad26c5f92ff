/*
 * A mutable id and name pair with setters. Being Serializable lets a list of streets go into an
 * Intent or Bundle.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;

/** A street of a district. */
public class StreetEntity implements Serializable {
    private String id;
    private String name;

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
}
