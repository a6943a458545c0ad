/*
 * Represents one home-page module: its id, view type, names, and a Body with the module's
 * recommendation slots and program entries.
 */
package swl.com.requestframe.entity.home;

/**
 * 首页模块
 */
public class Module implements java.io.Serializable {
    public String modulesId;
    /**
     * Kept as free text; nothing in this class checks its value or links it to what body contains.
     */
    public String viewType;
    public String name;
    public String alias;
    public Body body;

    public String getModulesId() {
        return modulesId;
    }

    public void setModulesId(String modulesId) {
        this.modulesId = modulesId;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }
}
