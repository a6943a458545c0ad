/*
 * Holds the home page's columns and modules as two independent lists; each is null until set, and
 * nothing ties a module to a column.
 */
package swl.com.requestframe.entity.home;

public class HomeData implements java.io.Serializable {
    public java.util.List<Column_> columns;
    public java.util.List<Module> modules;

    public java.util.List<Column_> getColumns() {
        return columns;
    }

    public void setColumns(java.util.List<Column_> columns) {
        this.columns = columns;
    }

    public java.util.List<Module> getModules() {
        return modules;
    }

    public void setModules(java.util.List<Module> modules) {
        this.modules = modules;
    }
}
