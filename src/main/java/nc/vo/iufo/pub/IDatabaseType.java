package nc.vo.iufo.pub;

/**
 * 功能描述 <b>数据库种类</b>。
 *
 * <p>
 *     <b>用法</b>
 *     <ul>
 *          <li>用于进行数据库比较</li>
 *          <li>通过比较，不同数据库提供不同的SQL语句</li>
 *     </ul>
 * </p>
 *
 * <pre class="code">
 *     <b>应用实例</b>
 *     String db = DatabaseDMO.getInstance(conn).getDatabaseName();
 *     if(DATABASE_DB2.equals(db)){
 *          sql ="";
 *     }else if(DATABASE_ORACLE.equals(db)){
 *          sql ="";
 *     }else if(DATABASE_SQLSERVER.equals(db)){
 *          sql ="";
 *     }else if(DATABASE_POSTGRESQL.equals(db)){
 *          sql ="";
 *     }
 * </pre>
 */
public interface IDatabaseType {
    /**
     * Values are lower case and compared with equals, which is case sensitive, so a database name
     * must be lower case to match.
     */
    public static final String DATABASE_ORACLE="oracle";
    public static final String DATABASE_SQLSERVER="sqlserver";
    public static final String DATABASE_DB2="db2";
    public static final String DATABASE_SYBASE = "sybase";
    public static final String DATABASE_POSTGRESQL = "postgresql";
    public static final String DATABASE_ALCEDO = "alcedo";
    /**
     * Alias of DATABASE_SQLSERVER, so changing that value changes the default too.
     */
    public static final String DATABASE_DEFAULTE=DATABASE_SQLSERVER;
}
