package nc.util.iufo.xmlconf;

/*
 * 说明:定义用来描述每一条配置信息的接口
 */
public interface IXMLConfDescription {

}
