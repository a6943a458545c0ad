package swl.com.requestframe.entity.home;

/**
 * 推荐位内容
 */
public class ContentList implements java.io.Serializable {
    private String type;
    private String url;
    private String name;
    private String alias;
    private String description;
    private Asset asset;
    private Channel channel;
    private swl.com.requestframe.entity.ChildColumn column;
    private java.util.List<swl.com.requestframe.entity.ShelvePoster> posterList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Asset getAsset() {
        return asset;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public swl.com.requestframe.entity.ChildColumn getColumn() {
        return column;
    }

    public void setColumn(swl.com.requestframe.entity.ChildColumn column) {
        this.column = column;
    }

    public java.util.List<swl.com.requestframe.entity.ShelvePoster> getPosterList() {
        return posterList;
    }

    public void setPosterList(java.util.List<swl.com.requestframe.entity.ShelvePoster> posterList) {
        this.posterList = posterList;
    }
}
