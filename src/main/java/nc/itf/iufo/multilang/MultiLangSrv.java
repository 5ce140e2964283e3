package nc.itf.iufo.multilang;

public interface MultiLangSrv {
    /**
     * 获取多语言资源信息
     * @param cLangCode 多语言流水号
     * @param cLangName 多语言固定内容
     * @return 本地信息
     */
    public String getStringResource(String cLangCode, String cLangName);
    /**
     * Variant of the lookup that also passes an array of names with the code and fixed text.
     */
    public String getStringResource(String cLangCode, String cLangName, String[] strAllNames);
}
