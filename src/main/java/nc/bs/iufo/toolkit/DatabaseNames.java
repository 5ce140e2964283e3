/*
 * Adds nothing to IDatabaseNames; it exposes the same members under this package.
 */
package nc.bs.iufo.toolkit;

import nc.vo.iufo.pub.IDatabaseNames;

public interface DatabaseNames extends IDatabaseNames {

}
