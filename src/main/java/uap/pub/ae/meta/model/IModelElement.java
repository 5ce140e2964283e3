package uap.pub.ae.meta.model;

/**
 * 模型元素
 * 
 */
public interface IModelElement extends IMetaElement {

}
