/*
 * Pairs a file name with its raw byte contents. The setter stores the caller's array reference
 * itself, without copying, so later changes to that array show here.
 */
package nc.vo.iufo.pub;

public class FileObjectVO {
    private String m_strFileName;//文件名
    private byte[] m_byteContents;//文件内容
    /**
     * 设置文件内容
     */
    public void setContents(byte[] byteContents){
        m_byteContents = byteContents;
    }

    /**
     * 获取文件内容
     */
    public byte[] getContents(){
        return m_byteContents;
    }

    /**
     * 设置文件名称
     */
    public void setFileName(String strFileName){
        m_strFileName = strFileName;
    }

    /**
     * 获取文件名称
     */
    public String getFileName(){
        return m_strFileName;
    }
}
