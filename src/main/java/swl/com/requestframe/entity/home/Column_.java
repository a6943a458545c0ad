/*
 * Describes one home-page column with a numeric id and three text fields, each readable directly
 * or through its getter and setter.
 */
package swl.com.requestframe.entity.home;

/**
 * 首页栏目
 */
public class Column_ implements java.io.Serializable {
    /**
     * Primitive int, so a column whose id was never set reads as 0 rather than null.
     */
    public int id;
    public String name;
    public String alias;
    public String specialFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(String specialFlag) {
        this.specialFlag = specialFlag;
    }
}
