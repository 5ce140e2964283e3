/*
 * Stamps audit fields on value objects: addData sets the creator and creation time, and updateData
 * sets the modifier and modified time, each to the current user id and time. A
 * CircularlyAccessibleValueObject is written by attribute name, otherwise the IAuditVO setters are
 * used, and null or any other type is left unchanged. The array forms skip a null or empty array
 * and stamp each element in turn.
 */
package nc.util.iufo.pub;

import java.util.Date;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.core.service.TimeService;
import nc.vo.pub.CircularlyAccessibleValueObject;
import nc.vo.pub.lang.UFDateTime;

public class AuditUtil {
	public static void addData(Object data) {
		if (data == null) {
			return;
		}
		// The attribute branch is tested first, so an object of both types is written through
		// setAttributeValue and never through the IAuditVO setters.
		if (data instanceof CircularlyAccessibleValueObject) {
			CircularlyAccessibleValueObject vo = (CircularlyAccessibleValueObject) data;
			vo.setAttributeValue("creator", getCurrentUser());
			// The user and time are fetched again for each field and each element, so elements of
			// one array may get slightly different times.
			vo.setAttributeValue("creationtime", getCurrentTime());
		} else if (data instanceof IAuditVO) {
			((IAuditVO) data).setCreator(getCurrentUser());
			((IAuditVO) data).setCreationtime(getCurrentTime());
		}
	}

	public static void addData(Object[] datas) {
		if ((datas == null) || (datas.length == 0)) {
			return;
		}
		for (int i = 0; i < datas.length; i++)
			addData(datas[i]);
	}

	public static void updateData(Object data) {
		if (data == null) {
			return;
		}
		if (data instanceof CircularlyAccessibleValueObject) {
			CircularlyAccessibleValueObject vo = (CircularlyAccessibleValueObject) data;
			vo.setAttributeValue("modifier", getCurrentUser());
			vo.setAttributeValue("modifiedtime", getCurrentTime());
		} else if (data instanceof IAuditVO) {
			((IAuditVO) data).setModifier(getCurrentUser());
			((IAuditVO) data).setModifiedtime(getCurrentTime());
		}
	}

	public static void updateData(Object[] datas) {
		if ((datas == null) || (datas.length == 0)) {
			return;
		}
		for (int i = 0; i < datas.length; i++)
			updateData(datas[i]);
	}

	public static String getCurrentUser() {
		return InvocationInfoProxy.getInstance().getUserId();
	}

	public static UFDateTime getCurrentTime() {
		// Date reads TimeService's value as epoch milliseconds before it is wrapped in a
		// UFDateTime.
		return new UFDateTime(new Date(TimeService.getInstance().getTime()));
	}
}
