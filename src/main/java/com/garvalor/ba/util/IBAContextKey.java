package com.garvalor.ba.util;

/**
 * 该接口存放着些BA端key的值.<br>
 */
public interface IBAContextKey {
    //功能ID
    String KEY_FUNC_ID = "ba_func_id";
    //功能中用到的组织
    String KEY_FUNC_ORG = "ba_func_org";
    //后台传递给前台的元数据sql
    String KEY_META_SQL = "ba_meta_sql";
    //后台传递给前台的元数据sql的Key
    String KEY_META_SQL_KEY = "meta_sql_key";
    //回传给客户端的权限用户
    String KEY_POWER_CURRENTUSER = "ba_power_currentuser";

  /**钻出时是否显示明细中的空记录**/
    String KEY_MEASURE_DRILLTHROUGH_SHOW_NULL_VALUE = "measure_show_null_value";

}
