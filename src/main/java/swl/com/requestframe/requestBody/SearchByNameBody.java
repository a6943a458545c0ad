/*
 * Holds a search by name with an int type and a list string, plus the inherited user token, user
 * name and portal code that the full constructor sets.
 */
package swl.com.requestframe.requestBody;

/**
 * 按类型搜索
 */
public class SearchByNameBody extends BaseRequestBody {
    /**
     * An int, unlike the String type of ColumnRecommendResourceBody; the empty constructor leaves
     * it at zero.
     */
    public int type;
    public String name;
    public String list;

    public SearchByNameBody() {
    }

    public SearchByNameBody(String userToken, String userName, String portalCode, int type, String name, String list) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.type = type;
        this.name = name;
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
