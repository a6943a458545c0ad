/*
 * Process-wide static holders for column ids, which start at -1, and for three ChildColumnList
 * references, which start null; any code reading them before assignment sees those initial values.
 */
package com.fenrelia.evvorix.bean;

import swl.com.requestframe.cyhd.response.ChildColumnList;

public class RootColumnId {
    /** root col id */
    public static int findId = -1;
    public static int mainId = -1;
    public static int rankId = -1;
    public static int tvId = -1;
    public static int specialId = -1;
    /** 主页所有栏目信息 */
    public static ChildColumnList mainColumn = null;
    /** tv栏目信息 */
    public static ChildColumnList tvColumn = null;
    /** 专题栏目信息 */
    public static ChildColumnList specialColumn = null;
}
